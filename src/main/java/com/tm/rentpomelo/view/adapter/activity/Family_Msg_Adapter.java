/*
 * Shows a list of users, each with avatar, name, age on a background chosen by sex, and a title or
 * level badge. Two buttons in each row report an action code and the user id to a listener set by
 * the caller. setData copies rows in, each holder is bound with one item, and ButterKnife fills
 * the holder's view fields when it is built. Tapping the row itself opens that user's profile
 * screen. Set the listener with setItemOnclickListener before either button is tapped.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MsgBean;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Family_Msg_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced as a whole by setData, which keeps the same list object and redraws every row.
     */
    private List<MsgBean.DataBean> data=new ArrayList<>();
    public void setData(List<MsgBean.DataBean> bean){
        data.clear();
        data.addAll(bean);
        notifyDataSetChanged();
    }
    /**
     * Receives 1 from the consent button and 2 from the neglect button, each with the row's user
     * id.
     */
    ItemOnclickListener itemOnclickListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_msg_adapter, parent, false);
        return new Family_Msg_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Family_Msg_AdapterHolder holder1=(Family_Msg_AdapterHolder)holder;
        // The item is passed rather than its position, so the click handlers keep the item they
        // were bound with.
        holder1.showFamily_Msg_AdapterHolder(data.get(position));

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Family_Msg_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attention_image)
        RoundImageView attentionImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.neglect_tv)
        TextView neglectTv;
        @BindView(R.id.age_tv)
        TextView age_tv;
        @BindView(R.id.consent_tv)
        TextView consentTv;
        @BindView(R.id.level_tv)
        TextView levelTv;

        public Family_Msg_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. This must run before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
        void showFamily_Msg_AdapterHolder(final MsgBean.DataBean bean){
            Glide.with(itemView.getContext()).load(bean.getHeader_img()).into(attentionImage);
            nameTv.setText(bean.getNick_name());
            age_tv.setText(""+bean.getAge());
            // A sex value of 1 picks the boy image. Any other value, including 0, picks the girl
            // image.
            if(bean.getSex()==1){
                Drawable nan = itemView.getContext().getResources().getDrawable(R.mipmap.ic_boy);
                nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                age_tv.setBackground(nan);
            }else {
                Drawable nv = itemView.getContext().getResources().getDrawable(R.mipmap.ic_girl);
                nv.setBounds(0, 0, nv.getIntrinsicWidth(), nv.getMinimumHeight());
                age_tv.setBackground(nv);
            }
            // Noble ids 1 to 5 map to fixed title strings. Any other id, such as 0, shows the
            // numeric level instead, so level 12 shows "12".
            if(bean.getNoble_id()==1){
                levelTv.setText("藩王");

            }else if(bean.getNoble_id()==2){
                levelTv.setText("郡王");

            }else if(bean.getNoble_id()==3){
                levelTv.setText("亲王");

            }else if(bean.getNoble_id()==4){
                levelTv.setText("皇帝");

            } else if(bean.getNoble_id()==5){
                levelTv.setText("上神");

            }else {
                levelTv.setText(""+bean.getLevel());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+bean.getUser_id()));
                }
            });
            neglectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The interface's first parameter carries this action code, not a row
                    // position.
                    itemOnclickListener.itenOnclick(2,bean.getUser_id());
                }
            });
            consentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    itemOnclickListener.itenOnclick(1,bean.getUser_id());
                }
            });
        }
    }
    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener){
        this.itemOnclickListener=itemOnclickListener;
    }
    public interface ItemOnclickListener{
        /**
         * The first argument is an action code, 1 for consent and 2 for neglect, as sent by the
         * holder.
         */
        void itenOnclick(int position,String uers_id);
    }
}
