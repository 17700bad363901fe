/*
 * Shows a list of family messages, one row per user, with avatar, name, age, a noble title or
 * level, and ignore and agree buttons. Callers fill rows through setData. Each bind writes one
 * bean into a recycled holder and rebinds its click handlers. A tap on the row opens that user's
 * profile. The two buttons send the user id and an action code to the ItemOnclickListener set on
 * the adapter.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.bean.activity.MsgBean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class InFamily_Msg_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies entries into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private List<MsgBean.DataBean>data=new ArrayList<>();

    /**
     * The list is cleared first so a new result replaces the old rows instead of being appended. A
     * null argument makes addAll throw after the clear, which leaves the adapter empty.
     */
    public void setData(List<MsgBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.family_msg_adapter,viewGroup,false);
        // Only this holder type is ever created, so the cast in onBindViewHolder always succeeds.
        return new Family_Msg_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
           ((Family_Msg_AdapterHolder)viewHolder).showFamily_Msg_AdapterHolder(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public   class Family_Msg_AdapterHolder extends RecyclerView.ViewHolder{
        // 关注图片
        @BindView(R.id.attention_image)
        RoundImageView attentionImage;
        //名称
        @BindView(R.id.name_tv)
        TextView nameTv;
        //忽略
        @BindView(R.id.neglect_tv)
        TextView neglectTv;
        // 同意
        @BindView(R.id.consent_tv)
        TextView consentTv;
        @BindView(R.id.age_tv)
        TextView age_tv;
        @BindView(R.id.level_tv)
        TextView levelTv;
        public Family_Msg_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Every view and listener is set again on each bind, because a recycled holder still
         * carries the previous user's values and click targets.
         */
        void showFamily_Msg_AdapterHolder(MsgBean.DataBean dataBean){
            Glide.with(itemView.getContext()).load(dataBean.getHeader_img()).into(attentionImage);
            nameTv.setText(dataBean.getNick_name());
            age_tv.setText(dataBean.getAge()+"");
            // Only sex 1 gets the boy icon. Any other value, such as 0 or 2, falls through to the
            // girl icon.
            if(dataBean.getSex()==1){
                 Drawable drawable=itemView.getContext().getResources().getDrawable(R.mipmap.ic_boy);
                 drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                 age_tv.setBackground(drawable);
            }else {
                Drawable drawable=itemView.getContext().getResources().getDrawable(R.mipmap.ic_girl);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                age_tv.setBackground(drawable);
            }
            // Noble ids 1 to 5 each show a fixed title. Any other id, for example 0, shows the
            // numeric level, so level 12 is shown as "12".
            if(dataBean.getNoble_id()==1) {
                levelTv.setText("藩王");
            }else if(dataBean.getNoble_id()==2) {
                levelTv.setText("郡王");
            }else if(dataBean.getNoble_id()==3) {
                levelTv.setText("亲王");
            }else if(dataBean.getNoble_id()==4) {
                levelTv.setText("皇帝");
            }else if(dataBean.getNoble_id()==5) {
                levelTv.setText("上神");
            }else {
                levelTv.setText(dataBean.getLevel()+"");
            }
            // The user id is passed as a string extra under "user_id" for the profile screen to
            // read.
            itemView.setOnClickListener(view-> itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id",dataBean.getUser_id()+"")));
            // Ignore sends code 2 and agree sends code 1 with the same user id.
            // setItemOnclickListener must be called before a button is tapped, because the
            // listener is read at tap time.
            neglectTv.setOnClickListener(view->{
                itemOnclickListener.itenOnclick(2,dataBean.getUser_id());
            });
            consentTv.setOnClickListener(view->{
                itemOnclickListener.itenOnclick(1,dataBean.getUser_id());
            });
        }
    }
    ItemOnclickListener itemOnclickListener;

    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    /**
     * The first argument is the action code (1 agree, 2 ignore) and the second is the user id of
     * the row.
     */
    public interface ItemOnclickListener{
        void itenOnclick(int i,String user_id);
    }
}
