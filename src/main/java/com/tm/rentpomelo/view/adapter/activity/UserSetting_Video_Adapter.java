/*
 * Shows a list of video entries as square thumbnail cells and opens a full video screen when one
 * is tapped. setVod copies the given list into the adapter's own list and redraws every row.
 * onBindViewHolder hands each entry and its position to the holder, which loads the rounded cover,
 * sizes the three image views from the screen width and the total item count, and sets a click
 * that sends the whole list plus the tapped position to Big_vidoe_Activity.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.Big_vidoe_Activity;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as an ArrayList because it is put whole into the Intent as a Serializable extra, so its
     * entries must be serializable too.
     */
    private ArrayList<SettingUserInfo.VodBean> vod = new ArrayList<>();

    public void setSettingInterface(SettingInterface settingInterface) {
        this.settingInterface = settingInterface;
    }

    SettingInterface settingInterface;

    public interface SettingInterface {
        public void Onclick(String whites, String phones, int position);
    }

    /**
     * Clears before copying, so a null argument makes addAll throw after the list is already
     * emptied, leaving the adapter empty but not yet redrawn.
     */
    public void setVod(List<SettingUserInfo.VodBean> vod) {
        this.vod.clear();
        this.vod.addAll(vod);
        // A full refresh is needed because every cell's size depends on the item count, so all
        // rows can change when the count crosses three.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout gets proper layout params.
        return new UserSetting_Video_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_video_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only this holder type is ever created, so the cast holds for every row.
        UserSetting_Video_AdapterHolder userSetting_Vid_Adapters = (UserSetting_Video_AdapterHolder) holder;
        userSetting_Vid_Adapters.showUserSetting_Video_AdapterHolder(vod.get(position), position);
    }

    @Override
    public int getItemCount() {
        return vod.size();
    }

    public class UserSetting_Video_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.play_iv)
        ImageView play_iv;
        @BindView(R.id.cover_image)
        ImageView cover_image;
        @BindView(R.id.cover_bc_image)
        ImageView cover_bc_image;
        @BindView(R.id.video_num_tv)
        TextView video_num_tv;

        public UserSetting_Video_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the adapter's current list size, not just this entry, so the same size rule
         * applies to every cell in one pass.
         */
        void showUserSetting_Video_AdapterHolder(SettingUserInfo.VodBean vodBean, int position) {
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), vodBean.getImg(), cover_image, 18);
            // With more than three videos the cells are made smaller
            if (vod.size() > 3) {

                ViewGroup.LayoutParams params1 = play_iv.getLayoutParams();
                // Play icon is a third of the screen minus 60 px; for a 1080 px wide screen that
                // is 360 - 60 = 300 px square.
                params1.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 60;
                params1.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 60;
                // Setting the params back is what requests a relayout; changing the object alone
                // would not resize the view.
                play_iv.setLayoutParams(params1);

                ViewGroup.LayoutParams params2 = cover_image.getLayoutParams();
                Drawable drawable2 = itemView.getResources().getDrawable(R.mipmap.gd);
                // Cover and background first subtract the gd drawable's minimum width, then take a
                // third minus 55; for 1080 px and a 60 px drawable, (1080 - 60) / 3 - 55 = 285 px.
                params2.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable2.getMinimumWidth()) / 3 - 55;
                params2.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable2.getMinimumWidth()) / 3 - 55;
                cover_image.setLayoutParams(params2);

                ViewGroup.LayoutParams params3 = cover_bc_image.getLayoutParams();
                Drawable drawable3 = itemView.getResources().getDrawable(R.mipmap.gd);
                params3.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable3.getMinimumWidth()) / 3 - 55;
                params3.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable3.getMinimumWidth()) / 3 - 55;
                cover_bc_image.setLayoutParams(params3);

            } else {
                ViewGroup.LayoutParams params1 = play_iv.getLayoutParams();
                // With three or fewer entries all three views share one size, a third of the
                // screen minus 50; 1080 px gives 310 px.
                params1.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                params1.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                play_iv.setLayoutParams(params1);

                ViewGroup.LayoutParams params2 = cover_image.getLayoutParams();
                params2.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                params2.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                cover_image.setLayoutParams(params2);

                ViewGroup.LayoutParams params = cover_bc_image.getLayoutParams();
                params.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                params.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                cover_bc_image.setLayoutParams(params);
            }

            // Position is captured at this bind, so it marks which entry of the passed list the
            // video screen opens on.
            itemView.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_vidoe_Activity.class)
            .putExtra("vod",vod)
            .putExtra("position",position)));

        }
    }


}
