/*
 * Shows nobility members in a RecyclerView. setData replaces the adapter's own list and redraws
 * it. Each row holder reads its entry by position to load an avatar, fill in the name, status and
 * signature, and choose a rank label and badge image from the noble id. The holder's view fields
 * are filled by ButterKnife through the binding class, and tapping a row opens that member's
 * profile once a login check passes.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.NobilityBean;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Nobility_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list, and only setData changes it, by copying the caller's entries in.
     * Later edits to the caller's list do not reach the rows until setData runs again.
     */
    private List<NobilityBean.DataBean> data=new ArrayList<>();
    public void setData(List<NobilityBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Nobility_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_nobility_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Nobility_AdapterHolder)holder).showFragment_Nobility_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This is an inner class rather than a static one, so it can read the adapter's data list
     * directly both when binding and when a row is clicked.
     */
    public class Fragment_Nobility_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nobility_image)
        RoundImageView nobilityImage;
        @BindView(R.id.nobility_name_tv)
        TextView nobilityNameTv;
        @BindView(R.id.v_class_tv)
        TextView levelTv;
        @BindView(R.id.sign_tv)
        TextView signTv;
        @BindView(R.id.online_tv)
        TextView onlineTv;
        @BindView(R.id.member_rv_image)
        ImageView memberRvImage;

        public Fragment_Nobility_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showFragment_Nobility_AdapterHolder(int position){
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(nobilityImage);
            nobilityNameTv.setText(data.get(position).getNick_name());
            onlineTv.setText(data.get(position).getStatus());
            signTv.setText(data.get(position).getSign());
            // Noble ids 1 to 5 each get their own label and badge. Any other value, such as 0 or
            // 6, falls through to the final branch's default label and image. For example, id 3
            // sets the third label and the img_qw badge.
            if(data.get(position).getNoble_id()==1){
                levelTv.setText("藩王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_pw).into(memberRvImage);
            }else if(data.get(position).getNoble_id()==2){
                levelTv.setText("郡王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_jw).into(memberRvImage);
            }else if(data.get(position).getNoble_id()==3){
                levelTv.setText("亲王");
                Glide.with(itemView.getContext()).load(R.mipmap.img_qw).into(memberRvImage);
            }else if(data.get(position).getNoble_id()==4){
                levelTv.setText("皇帝");
                Glide.with(itemView.getContext()).load(R.mipmap.img_hd).into(memberRvImage);
            }else if(data.get(position).getNoble_id()==5){
                levelTv.setText("上神");
                Glide.with(itemView.getContext()).load(R.mipmap.img_god).into(memberRvImage);
            }else {
                levelTv.setText("暂无");
                Glide.with(itemView.getContext()).load(R.mipmap.img_zw).into(memberRvImage);
            }
            // Each bind replaces the previous listener on the recycled view, so a tap uses the
            // position from the latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile opens only when checkLogin returns true. String concatenation
                    // turns the id into the String extra sent under user_id.
                    if(Login_Activity.checkLogin(itemView.getContext())){
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));

                    }
                }
            });
        }

    }
}
