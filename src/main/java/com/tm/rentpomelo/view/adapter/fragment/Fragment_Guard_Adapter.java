/*
 * Shows a ranked list of guard entries in a RecyclerView, one row per element of a list the
 * adapter owns. `setData` replaces the list contents and redraws, and `onCreateViewHolder`
 * inflates a row whose holder binds its views through ButterKnife. `onBindViewHolder` passes the
 * row position to the holder, which reads the entry from the enclosing adapter's list. Each bind
 * sets the rank badge, title label, level, gift total, both names and both avatars. It also
 * attaches click handlers that open either the settings screen or a user profile after a login
 * check.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.Guard_ListBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Guard_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is never reassigned. `setData` copies into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private List<Guard_ListBean.DataBean> data = new ArrayList<>();


    /**
     * Clears the list, copies every element and redraws all rows. A null argument makes `addAll`
     * throw after the old contents are already cleared.
     */
    public void setData(List<Guard_ListBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_Guard_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_guard_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Guard_AdapterHolder) holder).showFragment_Guard_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * This is a non-static inner class so the bind code can read the enclosing adapter's data list
     * directly.
     */
    public class Fragment_Guard_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_true_love_right_image)
        RoundImageView chatTrueLoveRightImage;
        @BindView(R.id.ranking_iv)
        ImageView rankingIv;
        @BindView(R.id.ranking_tv)
        TextView rankingTv;
        @BindView(R.id.ranking_layout)
        RelativeLayout rankingLayout;
        @BindView(R.id.chat_true_love_left_image)
        RoundImageView chatTrueLoveLeftImage;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.vip_level_tv)
        TextView vipLevelTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;
        @BindView(R.id.love_tv)
        TextView loveTv;
        @BindView(R.id.gift_name_tv)
        TextView giftNameTv;
        @BindView(R.id.love_room_name_tv)
        TextView loveRoomNameTv;

        public Fragment_Guard_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Guard_AdapterHolder(final int position) {
            // Positions 0 to 2 show a medal image and hide the number. Every other row shows the
            // one-based rank as text, e.g. position 3 shows "4". Both views are set on every path
            // because a recycled holder keeps its earlier visibility.
            if (position == 0) {
                rankingIv.setVisibility(View.VISIBLE);
                rankingTv.setVisibility(View.GONE);
                rankingIv.setImageResource(R.mipmap.img_first);
            } else if (position == 1) {
                rankingIv.setVisibility(View.VISIBLE);
                rankingTv.setVisibility(View.GONE);
                rankingIv.setImageResource(R.mipmap.img_second);
            } else if (position == 2) {
                rankingIv.setVisibility(View.VISIBLE);
                rankingTv.setVisibility(View.GONE);
                rankingIv.setImageResource(R.mipmap.img_third);
            } else {
                rankingIv.setVisibility(View.GONE);
                rankingTv.setVisibility(View.VISIBLE);
                rankingTv.setText(position + 1 + "");
            }


            // `noble_id` values 1 to 5 each map to a fixed title label. Any other value, including
            // 0, gets the fallback label.
            if (data.get(position).getNoble_id() == 1) {
                levelTv.setText("藩王");
            } else if (data.get(position).getNoble_id() == 2) {
                levelTv.setText("郡王");
            } else if (data.get(position).getNoble_id() == 3) {
                levelTv.setText("亲王");
            } else if (data.get(position).getNoble_id() == 4) {
                levelTv.setText("皇帝");
            } else if (data.get(position).getNoble_id() == 5) {
                levelTv.setText("上神");
            } else {
                levelTv.setText("暂无");
            }

            vipLevelTv.setText(data.get(position).getLevel() + "");
            // `%.0f` rounds to a whole number with no decimals, e.g. 1234.5 becomes "1235".
            // `getTotal` must yield a float or double, or `format` throws.
            String s = String.format("%.0f", data.get(position).getTotal());
            giftNumTv.setText(s + "钻");
            nameTv.setText(data.get(position).getNick_name());
            giftNameTv.setText(data.get(position).getTo_nick_name());
            // This view is hidden on every bind, so this row never shows the room name.
            loveRoomNameTv.setVisibility(View.GONE);


            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(chatTrueLoveLeftImage);
            Glide.with(itemView.getContext()).load(data.get(position).getTo_header_img()).into(chatTrueLoveRightImage);


            // Listeners capture the position of this bind and are replaced on each rebind. Nothing
            // happens when `checkLogin` returns false.
            chatTrueLoveRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        // Compares the first 8 characters of the stored token with the row's
                        // to_user; a token shorter than 8 characters throws
                        // StringIndexOutOfBoundsException.
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(position).getTo_user() + "")) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        } else {
                            // The right image opens the receiving user, and the own-profile
                            // check above compares against to_user.
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getTo_user() + ""));
                        }
                    }
                }
            });
            chatTrueLoveLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        // Uses the same own-profile test as the right image, but against the row's
                        // `user_id` instead of `to_user`. The left avatar therefore opens the
                        // `user_id` profile.
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(position).getUser_id())) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        } else {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                        }
                    }
                }
            });
        }
    }
}
