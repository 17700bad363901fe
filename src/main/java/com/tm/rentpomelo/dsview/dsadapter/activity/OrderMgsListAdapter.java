/*
 * Renders chat messages that carry order requests, and decides per row whether the order can still
 * be taken. Each TextMessage is parsed twice with GsonHelper: its extra into MegTextBean for the
 * order type, and its content into OrderMsgsBean for the order details. A row's status first comes
 * from the order's age. A static list on DsOrderMgsListActivity then overrides it. A tap reaches
 * OrderListListener only while the row still shows the first status.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.msg.DsOrderMgsListActivity;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.OrderMsgsBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderMgsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String head="";
    List<Message> messages=new ArrayList<>();
    /**
     * Copies the messages into the adapter's own list, stores uId alongside them, and refreshes
     * every row.
     */
    public void setMessages(List<Message> message,String uId){
        messages.clear();
        messages.addAll(message);
        this.head=uId;
        notifyDataSetChanged();
    }
    OrderListListener orderListListener;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderMgsListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ordermgslistadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderMgsListAdapterHolder)holder).showOrderMgsListAdapterHolder(messages.get(position));

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class OrderMgsListAdapterHolder extends RecyclerView.ViewHolder {
        TextView status_tv;
        TextView stype_tv;
        TextView skill_name_tv;
        TextView time_tv;
        ImageView head_image;
        ImageView qiang_iv;
        private Drawable qiang_default;
        TextView  price_tv;
        TextView time_long_tv,remark_tv;
        public OrderMgsListAdapterHolder(@NonNull View itemView) {
            super(itemView);
            status_tv=itemView.findViewById(R.id.status_tv);
            stype_tv=itemView.findViewById(R.id.stype_tv);
            skill_name_tv=itemView.findViewById(R.id.skill_name_tv);
            time_tv=itemView.findViewById(R.id.time_tv);
            head_image=itemView.findViewById(R.id.head_image);
            qiang_iv=itemView.findViewById(R.id.qiang_iv);
            // Keeps the layout's original image so that a recycled row can be reset to it when its
            // order is back in the first state.
            qiang_default=qiang_iv.getDrawable();
            time_long_tv=itemView.findViewById(R.id.time_long_tv);
            price_tv=itemView.findViewById(R.id.price_tv);
            remark_tv=itemView.findViewById(R.id.remark_tv);
        }
        void showOrderMgsListAdapterHolder(Message message){
            // Every message content is expected to be a TextMessage. Any other content type fails
            // this cast.
            TextMessage textMessage = (TextMessage) message.getContent();
            Type type = new TypeToken<MegTextBean>(){}.getType();
            MegTextBean mand = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
            Type types = new TypeToken<OrderMsgsBean>(){}.getType();
            OrderMsgsBean orderMsgsBean = GsonHelper.gson.fromJson(textMessage.getContent(), types);
            // The current time goes through the same format and DateUtil.dateToTimeStamp path as
            // the order's create_time string, so both values share one conversion.
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String sysTime=dateFormat.format(new Date());
            // Suppose the two timestamps, each divided by 1000, differ by 100. Then beanTime is
            // 100 - 360 = -260, which is below zero and takes the first branch. A difference of
            // 400 gives 40 and takes the second branch.
            long beanTime=(DateUtil.dateToTimeStamp(sysTime)/1000)-(DateUtil.dateToTimeStamp(orderMsgsBean.getCreate_time())/1000)-360;
            if (beanTime<0){
                status_tv.setText("进行中");
                // Both branches set the image because a recycled holder may still show the other
                // state's image.
                qiang_iv.setImageDrawable(qiang_default);
            }else{
                status_tv.setText("已结束");
                qiang_iv.setImageResource(R.mipmap.rpic_qiang);
            }
            if (!Tools.isEmpty(orderMsgsBean.getRemark())){
                remark_tv.setText(orderMsgsBean.getRemark());
            }else{
                remark_tv.setText("");
            }
            // Runs after the age check, so a message whose id appears in the activity's static
            // list shows the third status whatever its age.
            if (DsOrderMgsListActivity.beanOrderMsgCheckBeans.size()>0){
                for (int z=0;z<DsOrderMgsListActivity.beanOrderMsgCheckBeans.size();z++){
                    if (DsOrderMgsListActivity.beanOrderMsgCheckBeans.get(z).getId()==message.getMessageId()){
                        status_tv.setText("已抢单");
                        qiang_iv.setImageResource(R.mipmap.rpic_qiang);
                    }
                }
            }
            time_long_tv.setText(orderMsgsBean.getCreate_time());
            Glide.with(itemView.getContext()).load(orderMsgsBean.getImg()).into(head_image);
            skill_name_tv.setText(orderMsgsBean.getSkill_name()+"["+orderMsgsBean.getForm_name()+"]");
            // The value "fast" shows the price and puts an icon on the type label. Any other type
            // hides the price and shows the room name.
            if (mand.getType().equals("fast")){
                price_tv.setVisibility(View.VISIBLE);
                price_tv.setText(orderMsgsBean.getMini_price()+"钻");
                stype_tv.setText("闪电抢单");
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.rpic_sd);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set from the drawable's own size first.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                stype_tv.setCompoundDrawables(drawable,null,null,null);
                time_tv.setText(""+orderMsgsBean.getContent());
            }else{
                price_tv.setVisibility(View.INVISIBLE);
                time_tv.setText(""+orderMsgsBean.getContent());
                stype_tv.setText("房间[点单]"+orderMsgsBean.getRoom().getRoom_name());
            }
            itemView.setOnClickListener(v->{
                // Compares against the displayed status text, so rows in the second or third state
                // ignore taps. The listener must be set before a tap.
                if (status_tv.getText().toString().equals("进行中")){
                    orderListListener.ItemListener(message);
                    // The image changes at once, but the status text stays the same until the row
                    // is bound again.
                    qiang_iv.setImageResource(R.mipmap.rpic_qiang);
                }
            });
        }
    }
    public interface OrderListListener{
        void ItemListener(Message message);
    }
    public void setOrderListListener(OrderListListener orderList){
        this.orderListListener=orderList;
    }
}
