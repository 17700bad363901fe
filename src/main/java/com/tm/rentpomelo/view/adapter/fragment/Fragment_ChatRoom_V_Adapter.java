/*
 * Lists chat rooms as RecyclerView rows, each showing a rounded cover, a scrolling name, heat
 * text, the room type and a lock icon when the room is locked. setData copies a new list into the
 * adapter's own list, and each bind reads the record at its position. A tap passes a fast-repeat
 * guard and a login check. Locked rooms with power 4 then ask for a password in a popup; every
 * other room goes straight to the RoomListener's jinRoom with the room id and an empty password.
 * setRoomListener must be called before rows are tapped.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.text.TextUtils;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.ChatRoomHotBean;
import com.tm.rentpomelo.listener.RoomListener;
import com.tm.rentpomelo.utils.ButtonUtils;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.popwindows.Micriopone_Password_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChatRoom_V_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list, and setData changes its contents rather than the reference.
     */
    private List<ChatRoomHotBean.DataBean> data = new ArrayList<>();

    /**
     * Clearing before adding drops every old row. A null argument fails at addAll after the list
     * is already empty.
     */
    public void setData(List<ChatRoomHotBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_ChatRoom_V_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_chatroom_b_dapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_ChatRoom_V_AdapterHolder) holder).showFragment_ChatRoom_V_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    public class Fragment_ChatRoom_V_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_room_v_iv)
        ImageView chatRoomVIv;
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.hot_num_tv)
        TextView hotNumTv;
        @BindView(R.id.lock_iv)
        ImageView lock_iv;
        @BindView(R.id.cha_room_class_tv)
        TextView chaRoomClassTv;

        @BindView(R.id.first_child_top_right_iv)
        ImageView firstChildTopRightIv;

        public Fragment_ChatRoom_V_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_ChatRoom_V_AdapterHolder(int position) {
            // The top-right image comes from one fixed address that is the same for every row.
            Glide.with(itemView.getContext()).load("http://files.example/x3.gif").into(firstChildTopRightIv);

            // Rounds the cover's corners with a 10-pixel radius before it is shown.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(itemView.getContext()).load(data.get(position).getImg()).apply(options).into(chatRoomVIv);
            roomNameTv.setText(data.get(position).getRoom_name());
            // Marquee scrolling needs single-line mode and the selected state together; without
            // setSelected(true) a long name would be cut off without scrolling.
            roomNameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            roomNameTv.setSingleLine(true);
            roomNameTv.setSelected(true);
            roomNameTv.setFocusable(true);
            roomNameTv.setFocusableInTouchMode(true);
            hotNumTv.setText(data.get(position).getHot());
            // Visibility is set on both branches because the holder may be reused from a locked
            // row.
            if (data.get(position).getIs_lock() == 1) {
                lock_iv.setVisibility(View.VISIBLE);
            } else {
                lock_iv.setVisibility(View.GONE);
            }
            chaRoomClassTv.setText(data.get(position).getType());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ButtonUtils reports a fast repeat for the cover view's
                    // id, which is the same key for every row.
                    if (ButtonUtils.isFastDoubleClick(R.id.chat_room_v_iv)) return;
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        if (data.get(position).getIs_lock() == 1) {
                            // Only locked rooms with power 4 need a password. Other locked rooms
                            // enter with an empty password, just like unlocked ones.
                            if (data.get(position).getPower() == 4) {
                                Micriopone_Password_Popwindows password_popwindows = new Micriopone_Password_Popwindows(itemView.getContext(), itemView);
                                password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows.PasswordListener() {
                                    @Override
                                    public void Onclick(String psd) {
                                        // The typed text is compared with the password held in
                                        // this row's record. On a match the room is entered with
                                        // that text and the popup closes; otherwise a toast
                                        // appears and the popup stays open for another try.
                                        if (psd.equals(data.get(position).getPassword())) {
                                            // Appending an empty string passes the room id as a
                                            // String.
                                            roomListener.jinRoom(data.get(position).getRoom_id() + "", psd);
                                            password_popwindows.dismiss();
                                        } else {
                                            Toast.makeText(itemView.getContext(), "密码错误", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                roomListener.jinRoom(data.get(position).getRoom_id() + "", "");
                            }
                        } else {
                            roomListener.jinRoom(data.get(position).getRoom_id() + "", "");
                        }
                    }
                }
            });


        }
    }

    /**
     * Set by the owner and called without a null check on every entry path, so it must be present
     * before the first tap.
     */
    RoomListener roomListener;

    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
