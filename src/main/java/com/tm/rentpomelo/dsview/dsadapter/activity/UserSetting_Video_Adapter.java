/*
 * Shows at most four video covers from a user's list. When there are more than four videos, the
 * fourth cell hides its play icon and shows how many videos are left out. Tapping any cell opens
 * DsBig_vidoe_Activity with the whole list and the tapped position. setVod replaces the adapter's
 * list and refreshes. The holder is an inner class so it can read that list when a row is bound.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsBig_vidoe_Activity;
import com.tm.rentpomelo.bean.login.SettingUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    SettingInterface settingInterface;
    public void setSettingInterface(SettingInterface settingInterface) {
        this.settingInterface = settingInterface;
    }

    /**
     * Kept as the concrete ArrayList type, which lets it go straight into Intent.putExtra as a
     * Serializable extra.
     */
    private ArrayList<SettingUserInfo.VodBean> vod = new ArrayList<>();


    /**
     * Clears and copies the given videos, so a call replaces the list rather than adding to it.
     */
    public void setVod(List<SettingUserInfo.VodBean> vod) {
        this.vod.clear();
        this.vod.addAll(vod);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Video_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.usersetting_video_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserSetting_Video_AdapterHolder viewHolder = (UserSetting_Video_AdapterHolder) holder;
        viewHolder.showUserSetting_Video_AdapterHolder(vod.get(position),position);


    }

    @Override
    public int getItemCount() {
        // For example, 3 videos give 3 cells, 4 give 4, and 7 still give 4.
        if (vod.size()<=4) return vod.size();
        return 4;
    }


    /**
     * Not static because binding reads the outer vod list for the overflow count and the click
     * extras.
     */
    public class UserSetting_Video_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_image)
        ImageView cover_image;
        @BindView(R.id.play_iv)
        ImageView play_iv;
        @BindView(R.id.cover_bc_image)
        ImageView cover_bc_image;
        @BindView(R.id.video_num_tv)
        TextView video_num_tv;

        public UserSetting_Video_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The overflow branch hides the play icon and shows the badge; every other bind restores
         * the play icon and hides the badge.
         */
        void showUserSetting_Video_AdapterHolder(SettingUserInfo.VodBean bean, int position) {

            Glide.with(itemView.getContext()).load(bean.getImg()).into(cover_image);
            // The last visible cell shows how many more videos are hidden
            if (vod.size()>4 && position==3){
                play_iv.setVisibility(View.GONE);
                cover_bc_image.setVisibility(View.VISIBLE);
                video_num_tv.setVisibility(View.VISIBLE);

                        // For example, 7 videos make the fourth cell read "+3".
                        video_num_tv.setText("+"+(vod.size()-4));
            } else {
                play_iv.setVisibility(View.VISIBLE);
                cover_bc_image.setVisibility(View.GONE);
                video_num_tv.setVisibility(View.GONE);
            }

            // The full list is sent, not just the four shown, so position indexes the same list
            // the adapter holds. The position is the one captured when this row was bound.
            itemView.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DsBig_vidoe_Activity.class)
                .putExtra("vod",vod)
                .putExtra("position",position));
            });
        }
    }
    public interface SettingInterface{
        void Onclick(String cover, String video, int position);
    }
}
