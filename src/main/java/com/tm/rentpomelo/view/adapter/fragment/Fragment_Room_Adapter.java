/*
 * Lists rooms in a RecyclerView and decides how a tap enters one. setData copies the rooms into
 * the adapter's own list, and each row shows the room image, title, type and popularity count. On
 * a tap, the room's lock flag and power value decide whether to enter directly or ask for a
 * password first. Entry itself goes to the RoomListener supplied through setRoomListener, so that
 * listener has to be set before rows are tapped.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.RoomBean;
import com.tm.rentpomelo.listener.RoomListener;
import com.tm.rentpomelo.view.popwindows.Micriopone_Password_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Room_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RoomBean.DataBean> data = new ArrayList<>();
    /**
     * Receives jinRoom calls with the room id converted to a String plus the password, or an empty
     * string when no password was asked for.
     */
    RoomListener roomListener;

    public void setData(List<RoomBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_room_adapter, parent, false);
        return new Fragment_Room_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Room_AdapterHolder) holder).showFragment_Room_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Room_AdapterHolder extends RecyclerView.ViewHolder {


        TextView title_tv;

        TextView time_tv;
        ImageView attention_image;
        TextView name_tv;

        public Fragment_Room_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            title_tv = itemView.findViewById(R.id.title_tv);

            time_tv = itemView.findViewById(R.id.time_tv);
            attention_image = itemView.findViewById(R.id.attention_image);
        }

        void showFragment_Room_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(attention_image);
            title_tv.setText(data.get(position).getRoom_name());

            name_tv.setText(data.get(position).getType());

            // Appends the popularity suffix to the hot value; for example, 120 becomes "120人气".
            time_tv.setText(data.get(position).getHot() + "人气");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There are three outcomes. When is_lock is 1 and power is 4, the password
                    // popup opens. When is_lock is 1 with any other power, or is_lock is not 1,
                    // the room is entered at once with an empty password.
                    if (data.get(position).getIs_lock() == 1) {
                        //加密房间
                        if (data.get(position).getPower() == 4) {
                            //需要密码
                            Micriopone_Password_Popwindows password_popwindows = new Micriopone_Password_Popwindows(itemView.getContext(),itemView);
                            password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows.PasswordListener() {
                                @Override
                                public void Onclick(String psd) {
                                    // The typed text must exactly equal the room's stored
                                    // password. On a match the room is entered and the popup is
                                    // closed; otherwise a toast appears and the popup stays open
                                    // for another attempt.
                                    if (psd.equals(data.get(position).getPassword())) {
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
                        //公开房间
                        roomListener.jinRoom(data.get(position).getRoom_id() + "", "");
                    }
                }
            });
        }

    }

    /**
     * This must be called before any row is tapped, because every entry path calls the listener
     * directly.
     */
    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }

}
