/*
 * Lists users banned from a room, one fragment_banned_adapter row each. A row shows the avatar,
 * nickname, level, age on a sex-specific badge, update time and minute count. The holder gets its
 * views from ButterKnife. A tap on any row reports that row's position to the BannedOnclick set on
 * the adapter, so the host looks up the entry by index in the list it supplied.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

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
import com.tm.rentpomelo.bean.fragment.RoomBlackListBean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Banned_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RoomBlackListBean.DataBean> data = new ArrayList<>();

    BannedOnclick bannedOnclick;

    public void setBannedOnclick(BannedOnclick bannedOnclick) {
        this.bannedOnclick = bannedOnclick;
    }

    /**
     * Replaces the internal copy and refreshes all rows.
     */
    public void setData(List<RoomBlackListBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_banned_adapter, parent, false);

        return new Fragment_Banned_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Banned_AdapterHolder) holder).showFragment_Banned_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Banned_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.online_image)
        RoundImageView onlineImage;
        @BindView(R.id.online_image_tv)
        TextView onlineImageTv;
        @BindView(R.id.vip_num_tv)
        TextView vipNumTv;
        @BindView(R.id.ag_tv)
        TextView agTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.banned_time_tv)
        TextView bannedTimeTv;

        public Fragment_Banned_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the
            // Fragment_Banned_Adapter$Fragment_Banned_AdapterHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }


        void showFragment_Banned_AdapterHolder(final int position) {
            // Only sex 1 gets the boy background. A value of 2, 0 or anything else falls to the
            // girl background.
            if (data.get(position).getSex() == 1) {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.rpicon_sex_boy));

            } else {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.rpicon_sex_girl));

            }
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(onlineImage);
            onlineImageTv.setText(data.get(position).getNick_name());
            // Level and age are concatenated with an empty string because setText with a bare int
            // would treat the number as a string resource id.
            vipNumTv.setText(data.get(position).getLevel() + "");
            agTv.setText(data.get(position).getAge() + "");
            bannedTimeTv.setText(data.get(position).getUpdate_time());
            // Shows the minute count followed by the Chinese word for minutes, so 30 becomes
            // "30分钟".
            timeTv.setText(data.get(position).getMinute() + "分钟");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time, not the holder's current adapter
                    // position.
                    bannedOnclick.onClick(position);
                }
            });
        }
    }

    public interface BannedOnclick {
        void onClick(int position);
    }
}
