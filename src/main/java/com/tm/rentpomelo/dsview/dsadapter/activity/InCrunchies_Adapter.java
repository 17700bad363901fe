/*
 * Draws a ranked list of users, each row with a rank number, nickname, avatar, sex icon, a total
 * and a title or level tag. The constructor's string chooses how the total is labelled, and
 * setData replaces the list that every holder reads by position. Tapping a row opens
 * DsUserInfoActivity for that user.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.bean.CrunBean;

import java.util.ArrayList;
import java.util.List;

public class InCrunchies_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created empty in the constructor, so setData can clear and fill it without a null check.
     */
    private List<CrunBean.DataBean> data;
    /**
     * Compared with "魅力榜" on every bind, so it must not be null.
     */
    private String from;

    public void setData(List<CrunBean.DataBean> crunList) {
        data.clear();
        data.addAll(crunList);
        notifyDataSetChanged();
    }

    /**
     * Stores the label mode and creates the empty list that setData later fills.
     */
    public InCrunchies_Adapter(String srt) {
        from=srt;
        data=new ArrayList<>();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Crunchies_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crunchies_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Crunchies_AdapterHolder) holder).showCrunchies_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Crunchies_AdapterHolder extends RecyclerView.ViewHolder{
        TextView num_tv, level_tv, name_tv, m_num_tv;
        ImageView online_image,sex_iv;
        public Crunchies_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            num_tv = itemView.findViewById(R.id.num_tv);
            level_tv = itemView.findViewById(R.id.level_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            m_num_tv = itemView.findViewById(R.id.m_num_tv);
            online_image = itemView.findViewById(R.id.online_image);
            sex_iv=itemView.findViewById(R.id.sex_iv);
        }
        void showCrunchies_AdapterHolder(int position){
            // Ranks are one-based and follow list order, so position 0 shows "no.1". The list must
            // already be sorted by rank.
            num_tv.setText("no." + (position+1));
            name_tv.setText(data.get(position).getUserInfo().getNick_name());
            Glide.with(itemView.getContext()).load(data.get(position).getUserInfo().getHeader_img()).into(online_image);
            // Only sex value 1 gets ic_sex_box. Every other value, including unknown ones, gets
            // ic_sex_girl.
            if(data.get(position).getUserInfo().getSex()==1){
                sex_iv.setImageResource(R.mipmap.ic_sex_box);
            }else{
                sex_iv.setImageResource(R.mipmap.ic_sex_girl);
            }
            // With the "魅力榜" mode the total gets the "魅力值 " prefix. Any other mode string gets "钻石
            // ".
            if(from.equals("魅力榜")) m_num_tv.setText("魅力值 "+data.get(position).getTotal());
            else  m_num_tv.setText("钻石 "+data.get(position).getTotal());
            // Visibility is reset first because a recycled holder may have been hidden by the last
            // branch below.
            level_tv.setVisibility(View.VISIBLE);
            // Noble ids 1 to 5 map to fixed titles and take priority over the level. For example,
            // noble_id 3 shows "亲王" even when a level is present.
            if(data.get(position).getNoble_id()==1){//贵族id
                level_tv.setText("藩王");
            }else  if(data.get(position).getNoble_id()==2){//贵族id
                level_tv.setText("郡王");
            }else  if(data.get(position).getNoble_id()==3){//贵族id
                level_tv.setText("亲王");
            }else  if(data.get(position).getNoble_id()==4){//贵族id
                level_tv.setText("皇帝");
            }else  if(data.get(position).getNoble_id()==5){//贵族id
                level_tv.setText("上神");
            }else if(!Tools.isEmpty(data.get(position).getLevel())){
                level_tv.setText(""+data.get(position).getLevel());
            }else level_tv.setVisibility(View.GONE);
            // Opens the profile of the row's user and passes the id as a String extra under
            // "user_id".
            itemView.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(),DsUserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
            });
        }
    }

}
