/*
 * Shows order-broadcast messages as rows, each a Message whose TextMessage holds order JSON in its
 * content and a type in its extra. Binding parses both, then decides the status from the order's
 * age and the grabbed ids kept in OrderMgsListActivity.beanOrderMsgCheckBeans. It also fills the
 * avatar, skill, remark and either a fast-order price line or a room line. A click on an
 * in-progress row hands the Message to the OrderListListener.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.OrderMsgsBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.msg.OrderMgsListActivity;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderMgsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OrderListListener orderListListener;
    private String head = "";

    /**
     * Copies the messages into the adapter's own list and refreshes all rows.
     */
    public void setMessages(List<Message> messages, String head) {
        this.messages.clear();
        this.messages.addAll(messages);
        this.head = head;
        notifyDataSetChanged();
    }

    List<Message> messages = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderMgsListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ordermgslistadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderMgsListAdapterHolder orderMgsListAdapterHolder = (OrderMgsListAdapterHolder) holder;
        orderMgsListAdapterHolder.showOrderMgsListAdapterHolder(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOrderListListener(OrderListListener orderListListener) {
        this.orderListListener = orderListListener;
    }

    public interface OrderListListener {
        /**
         * Called with the clicked row's Message, only while that row shows the in-progress status.
         */
        void ItemListener(Message message);
    }

    public class OrderMgsListAdapterHolder extends RecyclerView.ViewHolder {
        TextView status_tv, stype_tv, skill_name_tv, time_tv, time_long_tv, price_tv, remark_tv;
        ImageView head_image, qiang_iv;
        private Drawable qiang_default;

        public OrderMgsListAdapterHolder(View itemView) {
            super(itemView);
            status_tv = itemView.findViewById(R.id.status_tv);
            stype_tv = itemView.findViewById(R.id.stype_tv);
            skill_name_tv = itemView.findViewById(R.id.skill_name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            head_image = itemView.findViewById(R.id.head_image);
            qiang_iv = itemView.findViewById(R.id.qiang_iv);
            // The layout's own icon is captured once, so in-progress rows can restore it after a
            // recycled holder had been switched to the grabbed icon.
            qiang_default = qiang_iv.getDrawable();
            time_long_tv = itemView.findViewById(R.id.time_long_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            remark_tv = itemView.findViewById(R.id.remark_tv);
        }

        void showOrderMgsListAdapterHolder(final Message mgs) {
            // Every message in the list must carry a TextMessage, since the content is cast
            // without checking.
            TextMessage myMessage = (TextMessage) mgs.getContent();


            Type type = new TypeToken<MegTextBean>() {
            }.getType();
            // The extra JSON supplies only the type, which later picks the fast layout or the room
            // layout.
            MegTextBean megTextBean = GsonHelper.gson.fromJson(myMessage.getExtra(), type);

            Type type1 = new TypeToken<OrderMsgsBean>() {
            }.getType();
            OrderMsgsBean orderMsgsBean = GsonHelper.gson.fromJson(myMessage.getContent(), type1);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            // The current time is formatted and parsed back through DateUtil.dateToTimeStamp, so
            // both timestamps are parsed the same way and divided by the same 1000 before
            // subtracting.
            String str = formatter.format(curDate);
            long curtime = DateUtil.dateToTimeStamp(str) / 1000;
            long create_time = DateUtil.dateToTimeStamp(orderMsgsBean.getCreate_time()) / 1000;
            // orders stay open for six minutes after creation
            long ral_time = curtime - create_time - 60 * 6;
            // Example: created at 10:00:00 and bound at 10:04:00 gives 240 - 360 = -120, so the
            // row shows in progress. At 10:06:00 the result is 0, so it shows ended.
            if (ral_time < 0) {
                status_tv.setText("进行中");
                qiang_iv.setImageDrawable(qiang_default);
            } else {
                status_tv.setText("已结束");
                qiang_iv.setImageResource(R.mipmap.ic_qiang);
            }
            // Empty remarks clear the text view, so a recycled row does not show an earlier row's
            // remark.
            if (!Tools.isEmpty(orderMsgsBean.getRemark())) {
                remark_tv.setText(orderMsgsBean.getRemark());
            } else {
                remark_tv.setText("");
            }
            // This check runs after the time check, so a message id found in the shared grabbed
            // list overrides either time-based status. Each bind scans the whole list.
            if (OrderMgsListActivity.beanOrderMsgCheckBeans.size() > 0) {
                for (int i = 0; i < OrderMgsListActivity.beanOrderMsgCheckBeans.size(); i++) {
                    if (OrderMgsListActivity.beanOrderMsgCheckBeans.get(i).getId() == mgs.getMessageId()) {
                        status_tv.setText("已抢单");
                        qiang_iv.setImageResource(R.mipmap.ic_qiang);
                    }
                }
            }

            time_long_tv.setText(orderMsgsBean.getCreate_time());
            Glide.with(itemView.getContext()).load(orderMsgsBean.getImg()).into(head_image);
            skill_name_tv.setText("" + orderMsgsBean.getSkill_name() + "[" + orderMsgsBean.getForm_name() + "]");
            // Any type other than "fast" uses the room layout: the price is hidden with INVISIBLE,
            // keeping its space, and the room name is appended to the style label.
            if (megTextBean.getType().equals("fast")) {
                price_tv.setVisibility(View.VISIBLE);
                price_tv.setText(orderMsgsBean.getMini_price() + "钻");
                stype_tv.setText("闪电抢单");
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.ic_sd);
                // The bounds must be set before setCompoundDrawables, which draws the drawable at
                // its current bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getMinimumHeight());
                stype_tv.setCompoundDrawables(drawable, null, null, null);
                time_tv.setText("" + orderMsgsBean.getContent());
            } else {
                price_tv.setVisibility(View.INVISIBLE);
                time_tv.setText("" + orderMsgsBean.getContent());
                stype_tv.setText("房间[点单]" + orderMsgsBean.getRoom().getRoom_name());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status is read from the text at click time, so ended or grabbed rows ignore
                    // clicks. After notifying, the icon switches to the grabbed image, but the
                    // status text stays as it was until the next bind.
                    if (status_tv.getText().toString().equals("进行中")) {
                        orderListListener.ItemListener(mgs);
                        qiang_iv.setImageResource(R.mipmap.ic_qiang);
                    }
                }
            });
        }
    }
}
