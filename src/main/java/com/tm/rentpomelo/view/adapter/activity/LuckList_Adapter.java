/*
 * Lists prize records from LuckBean.DataBean, each with an avatar and a gift image loaded through
 * Glide, a nickname, a noble title, a level, where the prize came from, the prize name, a count
 * and a time. setData replaces the adapter's own copy and redraws every row. Tapping the avatar
 * opens UserInfoActivity for that record's user.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
import com.tm.rentpomelo.bean.activity.LuckBean;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class LuckList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list; setData clears and refills it, so the caller's list is never held.
     */
    private List<LuckBean.DataBean> data = new ArrayList<>();

    public void setData(List<LuckBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LuckList_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucklist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LuckList_AdapterHolder luckList_adapterHolder = (LuckList_AdapterHolder) holder;
        luckList_adapterHolder.showLuckList_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class LuckList_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView chat_true_love_right_image, gift_iv;
        TextView level_tv, vip_level_tv, name_tv, time_tv, get_iv, gift_name_tv, get_num_tv;

        public LuckList_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            chat_true_love_right_image = itemView.findViewById(R.id.chat_true_love_right_image);
            level_tv = itemView.findViewById(R.id.level_tv);
            vip_level_tv = itemView.findViewById(R.id.vip_level_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            gift_iv = itemView.findViewById(R.id.gift_iv);
            time_tv = itemView.findViewById(R.id.time_tv);
            get_iv = itemView.findViewById(R.id.get_iv);
            gift_name_tv = itemView.findViewById(R.id.gift_name_tv);
            get_num_tv = itemView.findViewById(R.id.get_num_tv);
        }

        void showLuckList_AdapterHolder(LuckBean.DataBean dataBean) {
            // Each bind starts new Glide loads into the same two ImageViews, which replace loads
            // begun for the row's previous item.
            Glide.with(itemView.getContext()).load(dataBean.getHeader_img()).into(chat_true_love_right_image);
            Glide.with(itemView.getContext()).load(dataBean.getImg()).into(gift_iv);
            name_tv.setText(dataBean.getNick_name());
            // noble_id values 1 to 5 each map to a fixed title; any other value, 0 included, shows
            // the fallback text.
            if (dataBean.getNoble_id() == 1) {
                level_tv.setText("藩王");
            } else if (dataBean.getNoble_id() == 2) {
                level_tv.setText("郡王");
            }else if (dataBean.getNoble_id() == 3) {
                level_tv.setText("亲王");
            }else if (dataBean.getNoble_id() == 4) {
                level_tv.setText("皇帝");
            }else if (dataBean.getNoble_id() == 5) {
                level_tv.setText("上神");
            }else {
                level_tv.setText("暂无");
            }
            // Level is a number, turned into text by joining it with an empty string.
            vip_level_tv.setText(dataBean.getLevel() + "");

            // classX values 1, 4, 5 and 6 each map to a source label; for any other value no text
            // is set, so get_iv keeps the text it already had.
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
                default:
                    break;
            }

            // Name and count get fixed prefixes; for example a num of 3 shows as "X3".
            gift_name_tv.setText("获得" + dataBean.getName());
            get_num_tv.setText("X" + dataBean.getNum());
            time_tv.setText(dataBean.getFormat_time());

            chat_true_love_right_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // user_id is passed as a String extra under the key "user_id", turned into
                    // text with + "".
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", dataBean.getUser_id() + ""));
                }
            });
        }
    }


}
