/*
 * Shows a list of gift records in which one user sent a gift to another in a room. Each row shows
 * both avatars, the gift image, names, level, noble title, room name and time. setData replaces
 * the contents, and each bind fills the row from the item at that position. Tapping an avatar
 * opens that user's profile, and tapping the row joins the room through a RoomListener. Both
 * actions first pass a login check, and a locked room may first ask for a password.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Activity;
import com.tm.rentpomelo.dsview.dspopwindows.Micriopone_Password_Popwindows;
import com.tm.rentpomelo.bean.fragment.True_Love_Bean;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.listener.RoomListener;

import java.util.ArrayList;
import java.util.List;

public class Fragment_True_Love_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setData copies into it, so later changes to the caller's list do
     * not reach the rows until setData is called again.
     */
    private List<True_Love_Bean.DataBean> data = new ArrayList<>();

    /**
     * This clears and refills the list, then redraws everything. An empty list gives zero rows. A
     * null argument makes addAll throw, after the old items are already cleared.
     */
    public void setData(List<True_Love_Bean.DataBean> datas) {
        this.data.clear();
        this.data.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row's XML layout params apply. attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        return new Fragment_True_Love_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_true_love_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Fragment_True_Love_AdapterHolder) viewHolder).showFragment_True_Love_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Fragment_True_Love_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_true_love_right_image)
        RoundImageView chatTrueLoveRightImage;
        @BindView(R.id.chat_true_love_left_image)
        RoundImageView chatTrueLoveLeftImage;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.vip_level_tv)
        TextView vipLevelTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.love_gift_iv)
        ImageView loveGiftIv;
        @BindView(R.id.send_gift_time_tv)
        TextView sendGiftTimeTv;
        @BindView(R.id.love_tv)
        TextView loveTv;
        @BindView(R.id.gift_name_tv)
        TextView giftNameTv;
        @BindView(R.id.love_room_name_tv)
        TextView loveRoomNameTv;

        public Fragment_True_Love_AdapterHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * This is called on every bind, including when a recycled holder is reused. For that
         * reason every text, image and click listener is set again here rather than in the
         * constructor.
         */
        void showFragment_True_Love_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(chatTrueLoveLeftImage);
            Glide.with(itemView.getContext()).load(data.get(position).getTo_header_img()).into(chatTrueLoveRightImage);
            Glide.with(itemView.getContext()).load(data.get(position).getThumbnail()).into(loveGiftIv);
            // Prefixing with "" turns the level into a String. If the getter returns an int,
            // passing it directly would select TextView's resource-id overload instead.
            vipLevelTv.setText("" + data.get(position).getLevel());
            nameTv.setText(data.get(position).getNick_name());
            giftNameTv.setText(data.get(position).getTo_nick_name());
            loveRoomNameTv.setText(data.get(position).getRoom_name());
            sendGiftTimeTv.setText(data.get(position).getFormatTime());

            // noble_id values 1 to 5 each map to a fixed title. Any other value, including 0,
            // shows the fallback label, so a recycled row never keeps an old title.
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

            chatTrueLoveRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A profile opens only when the login check passes. The user id is sent as a
                    // String extra, built with "" +, so the receiving screen reads it as a string.
                    if (DsLogin_Activity.checkLogin(itemView.getContext())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", "" + data.get(position).getTo_user()));
                    }
                }
            });
            chatTrueLoveLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DsLogin_Activity.checkLogin(itemView.getContext())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", "" + data.get(position).getUser_id()));
                    }
                }
            });
            // Row tap decision: if is_lock is 1 and power is 4, a password popup opens. Every
            // other combination joins at once with an empty password. For example, is_lock 1 with
            // power 2 skips the popup, and is_lock 0 always skips it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DsLogin_Activity.checkLogin(itemView.getContext())) {
                        if (data.get(position).getIs_lock() == 1) {
                            if (data.get(position).getPower() == 4) {
                                Micriopone_Password_Popwindows password_popwindows = new Micriopone_Password_Popwindows(itemView.getContext(), itemView);
                                password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows.PasswordListener() {
                                    @Override
                                    public void Onclick(String password) {
                                        // The typed text is compared with the item's stored
                                        // password. On a match the room is joined with that
                                        // password and the popup closes. On a mismatch a toast
                                        // appears and the popup stays open for another try.
                                        if (password.equals(data.get(position).getPassword())) {
                                            roomListener.jinRoom("" + data.get(position).getRoom_id(), password);
                                            password_popwindows.dismiss();
                                        } else {
                                            Toast.makeText(itemView.getContext(), "密码错误", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                roomListener.jinRoom("" + data.get(position).getRoom_id(), "");
                            }
                        } else {
                            roomListener.jinRoom("" + data.get(position).getRoom_id(), "");
                        }
                    }
                }
            });

        }
    }

    /**
     * Receives room-join requests from row taps. It must be set through setRoomListener before any
     * row is tapped, because the click handlers call it directly.
     */
    RoomListener roomListener;

    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
