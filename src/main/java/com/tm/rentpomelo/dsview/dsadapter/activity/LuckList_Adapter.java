/*
 * Lists prize records, one row per entry, showing the winner's avatar, name, noble title and
 * level, where the prize came from, the prize's name, image and count, and when it was won.
 * setData replaces the list and rebinds it. Each row is filled from its DataBean when it is bound,
 * and tapping the avatar opens that user's profile page.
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
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.bean.activity.LuckBean;

import java.util.ArrayList;
import java.util.List;

public class LuckList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LuckBean.DataBean> data  = new ArrayList<>();

    /**
     * Copies the given elements into the adapter's own list and rebinds; a null list throws.
     */
    public void setData(List<LuckBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new LuckList_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucklist_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ( (LuckList_AdapterHolder)holder).showLuckList_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static holder: it needs no adapter state, only the DataBean passed in at bind time.
     */
    public static class  LuckList_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView gift_iv,chat_true_love_right_image;
        TextView name_tv,level_tv,get_iv,time_tv,get_num_tv,gift_name_tv,vip_level_tv;


        public LuckList_AdapterHolder(@NonNull View itemView) {
             super(itemView);
            chat_true_love_right_image=itemView.findViewById(R.id.chat_true_love_right_image);
             level_tv = itemView.findViewById(R.id.level_tv);
             vip_level_tv = itemView.findViewById(R.id.vip_level_tv);
             name_tv = itemView.findViewById(R.id.name_tv);
             gift_iv = itemView.findViewById(R.id.gift_iv);
             time_tv = itemView.findViewById(R.id.time_tv);
             get_iv = itemView.findViewById(R.id.get_iv);
             gift_name_tv = itemView.findViewById(R.id.gift_name_tv);
             get_num_tv = itemView.findViewById(R.id.get_num_tv);
        }
        void  showLuckList_AdapterHolder(LuckBean.DataBean dataBean){
            Glide.with(itemView.getContext()).load(dataBean.getHeader_img()).into(chat_true_love_right_image);

            Glide.with(itemView.getContext()).load(dataBean.getImg()).into(gift_iv);
            name_tv.setText(dataBean.getNick_name());
            // Noble ids 1 to 5 each pick a title label; any other value, including 0, shows the
            // fallback label.
            if(dataBean.getNoble_id()==1){
                level_tv.setText("藩王");
            }else  if(dataBean.getNoble_id()==2){
                level_tv.setText("郡王");
            }else  if(dataBean.getNoble_id()==3){
                level_tv.setText("亲王");
            }else  if(dataBean.getNoble_id()==4){
                level_tv.setText("皇帝");
            }else if(dataBean.getNoble_id()==5){
                level_tv.setText("上神");
            }else {
                level_tv.setText("暂无");
            }

            vip_level_tv.setText(dataBean.getLevel()+"");
            // Source of the prize
            switch (dataBean.getClassX()) {
                case 1:
                    get_iv.setText("砸金蛋");
                    break;
                case 4:
                    get_iv.setText("铜宝箱");
                    break;
                case 5:
                    get_iv.setText("银宝箱");
                    break;
                case 6:
                    get_iv.setText("金宝箱");
                    break;

            }
            // The prize name gets a "won" prefix and the count an "X" prefix, so num 3 shows "X3".
            gift_name_tv.setText("获得"+dataBean.getName());
            get_num_tv.setText("X"+dataBean.getNum());
            time_tv.setText(dataBean.getFormat_time());


            chat_true_love_right_image.setOnClickListener(view -> {
                // The user id goes to the profile screen as a string extra named "user_id", built
                // with +"".
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id",dataBean.getUser_id()+""));
            });
        }

    }
}
