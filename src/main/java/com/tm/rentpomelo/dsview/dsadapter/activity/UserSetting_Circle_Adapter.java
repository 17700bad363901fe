/*
 * Lists a user's rooms and family groups in one RecyclerView, with rooms first and groups after
 * them. Each of the two setters replaces its own list and refreshes. getItemCount and
 * onBindViewHolder map each position to a room or a group, and the holder fills the row and
 * installs a click handler. Tapping a room asks the RoomListener to enter it; if the room is
 * locked and its power value is 4, a password popup comes first. Tapping a group opens its group
 * chat through RongIM if the user has joined, and otherwise opens the family presentation screen.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.tm.rentpomelo.view.activity.user.Family_Presentation_Activity;
import com.tm.rentpomelo.view.popwindows.Micriopone_Password_Popwindows;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.listener.RoomListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Circle_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives room-entry requests. Every call site checks it for null, so without a listener a
     * room tap has no effect.
     */
    RoomListener roomListener;
    /**
     * group_list and room_list are the adapter's own copies. Each setter clears and refills only
     * its own list.
     */
    private List<SettingUserInfo.GroupListBean> group_list = new ArrayList<>();
    private List<SettingUserInfo.RoomListBean> room_list = new ArrayList<>();

    /**
     * Replaces the groups and rebinds every row. The room list is left unchanged.
     */
    public void setGroup_list(List<SettingUserInfo.GroupListBean> group_list) {
        this.group_list.clear();
        this.group_list.addAll(group_list);
        notifyDataSetChanged();

    }

    /**
     * Replaces the rooms and rebinds every row. The group list is left unchanged.
     */
    public void setRoom_list(List<SettingUserInfo.RoomListBean> room_list) {
        this.room_list.clear();
        this.room_list.addAll(room_list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UserSetting_Circle_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.usersetting_circle_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserSetting_Circle_AdapterHolder userSettingCircleAdapterHolder = (UserSetting_Circle_AdapterHolder) viewHolder;
        // rooms are listed first, followed by groups
        if (group_list.size() > 0) {
            if (room_list.size() > position) {
                userSettingCircleAdapterHolder.showUserSetting_Circle_AdapterHolder(null, room_list.get(position), position);
            } else {
                userSettingCircleAdapterHolder.showUserSetting_Circle_AdapterHolder(group_list.get(position - room_list.size()), null, position);
            }
        } else {
            // With no groups, every position is a room. This matches getItemCount, which then
            // counts rooms only.
            userSettingCircleAdapterHolder.showUserSetting_Circle_AdapterHolder(null, room_list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same test on group_list.size() as onBindViewHolder, so the count and the
        // position mapping agree.
        if (group_list.size() > 0) {
            return room_list.size() + group_list.size();
        } else {
            return room_list.size();
        }
    }

    public class UserSetting_Circle_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.u_circle_image)
        RoundImageView uCircleImage;
        @BindView(R.id.circle_name_tv)
        TextView circleNameTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.right_iv)
        ImageView right_iv;
        @BindView(R.id.room_t)
        TextView room_t;

        public UserSetting_Circle_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Exactly one of group and room arrives non-null, as chosen by onBindViewHolder. The same
         * group-size and position tests are repeated here to pick which branch fills the row, so
         * each branch uses the argument that the caller filled.
         */
        void showUserSetting_Circle_AdapterHolder(SettingUserInfo.GroupListBean group, SettingUserInfo.RoomListBean room, int position) {
            // Hides the indicator first, so a recycled row that once showed it does not keep it.
            // It is shown again only when getOnRoom() returns 1.
            right_iv.setVisibility(View.GONE);
            if (group_list.size() > 0) {
                if (room_list.size() > position) {
                    if(room.getOnRoom()==1){
                        right_iv.setVisibility(View.VISIBLE);
                        // Glide loads the animated indicator from a fixed remote address into
                        // right_iv, replacing any earlier request on that view.
                        Glide.with(itemView.getContext()).load("http://files.appcdn.example/x3.gif").into(right_iv);
                    }
                    // Room row: image, room name, a type label with the house icon, and the hot
                    // count followed by a suffix.
                    Glide.with(itemView.getContext()).load(room.getImg()).into(uCircleImage);
                    circleNameTv.setText("" + room.getRoom_name());
                    classNameTv.setText("房间");
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.icon_house);
                    // setCompoundDrawables draws nothing unless the drawable already has bounds.
                    // So the bounds are set first, from its intrinsic width and minimum height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    classNameTv.setCompoundDrawables(drawable, null, null, null);
                    numTv.setText("" + room.getHot() + "人气");
                    // Each bind replaces the row's click listener, so a tap always acts on the
                    // room bound most recently.
                    itemView.setOnClickListener(v -> {
                        // There are three outcomes. A locked room with power 4 opens a password
                        // popup. A locked room with any other power value enters at once with an
                        // empty password. An unlocked room also enters at once with an empty
                        // password.
                        if (room.getIs_lock() == 1) {
                            if (room.getPower() == 4) {
                                // The popup is anchored to the row view. Its listener compares the
                                // typed text with the room's password using equals.
                                Micriopone_Password_Popwindows micriopone_password_popwindows = new Micriopone_Password_Popwindows(itemView.getContext(), itemView);
                                micriopone_password_popwindows.setPasswordListener(result -> {
                                    // Correct input enters the room with the typed text, and the
                                    // popup is closed only when a listener is set. Wrong input
                                    // shows a short toast and leaves the popup open for another
                                    // try.
                                    if (result.equals(room.getPassword())) {
                                        if (roomListener != null) {
                                            // The room id is turned into a string by concatenating
                                            // it with an empty string.
                                            roomListener.jinRoom("" + room.getRoom_id(), result);
                                            micriopone_password_popwindows.dismiss();
                                        }
                                    } else {
                                        Toast.makeText(itemView.getContext(), "密码错误", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                if (roomListener != null) {
                                    roomListener.jinRoom("" + room.getRoom_id(), "");
                                }
                            }
                        } else {
                            if (roomListener != null) {
                                roomListener.jinRoom("" + room.getRoom_id(), "");
                            }
                        }
                    });
                } else {
                    // Group row in the mixed list: image, group name, a family label with its own
                    // icon, and the member count with a suffix.
                    Glide.with(itemView.getContext()).load(group.getImg()).into(uCircleImage);
                    circleNameTv.setText("" + group.getGroup_name());
                    classNameTv.setText("家族");
                    numTv.setText(group.getNum() + "人");
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.rpicon_lab);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    classNameTv.setCompoundDrawables(drawable, null, null, null);

                    itemView.setOnClickListener(v -> {
                        // When getIs_join() returns 1, the tap opens the group conversation, keyed
                        // by the group id as a string. For any other value, it starts
                        // Family_Presentation_Activity with that id under the extra 'id'.
                        if (group.getIs_join() == 1) {
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.GROUP, "" + group.getGroup_id() + "", group.getGroup_name());
                        } else {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), Family_Presentation_Activity.class).putExtra("id", "" + group.getGroup_id() + ""));
                        }
                    });
                }

            } else if(group!=null){
                // Same group rendering and click rules as the mixed-list branch. This branch is
                // taken when the group list is empty and a non-null group is passed in.
                Glide.with(itemView.getContext()).load(group.getImg()).into(uCircleImage);
                circleNameTv.setText("" + group.getGroup_name());
                classNameTv.setText("家族");
                numTv.setText(group.getNum() + "人");
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.rpicon_lab);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                classNameTv.setCompoundDrawables(drawable, null, null, null);

                itemView.setOnClickListener(v -> {
                    if (group.getIs_join() == 1) {
                        RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.GROUP, "" + group.getGroup_id() + "", group.getGroup_name());
                    } else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Family_Presentation_Activity.class).putExtra("id", "" + group.getGroup_id() + ""));
                    }
                });
            }else{
                // Rooms-only row. It uses the same indicator rule as the mixed-list room row.
                if(room.getOnRoom()==1){
                    right_iv.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load("http://files.appcdn.example/x3.gif").into(right_iv);
                }
                // Only this rooms-only branch writes room_t, which shows the room type in square
                // brackets.
                room_t.setText("["+room.getType()+"]");
                Glide.with(itemView.getContext()).load(room.getImg()).into(uCircleImage);
                circleNameTv.setText("" + room.getRoom_name());
                classNameTv.setText("房间");
                // Again, bounds are set before setCompoundDrawables, otherwise the house icon
                // would not be drawn.
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.icon_house);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                classNameTv.setCompoundDrawables(drawable, null, null, null);
                numTv.setText("" + room.getHot() + "人气");
                // Same entry rules as the mixed-list room click: a password popup only for a
                // locked room with power 4, and immediate entry with an empty password otherwise.
                itemView.setOnClickListener(v -> {
                    if (room.getIs_lock() == 1) {
                        if (room.getPower() == 4) {
                            Micriopone_Password_Popwindows micriopone_password_popwindows = new Micriopone_Password_Popwindows(itemView.getContext(), itemView);
                            micriopone_password_popwindows.setPasswordListener(result -> {
                                if (result.equals(room.getPassword())) {
                                    if (roomListener != null) {
                                        roomListener.jinRoom("" + room.getRoom_id(), result);
                                        micriopone_password_popwindows.dismiss();
                                    }
                                } else {
                                    Toast.makeText(itemView.getContext(), "密码错误", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            if (roomListener != null) {
                                roomListener.jinRoom("" + room.getRoom_id(), "");
                            }
                        }
                    } else {
                        if (roomListener != null) {
                            roomListener.jinRoom("" + room.getRoom_id(), "");
                        }
                    }
                });
            }
        }
    }

    /**
     * Can be set at any time. Click handlers read the field when the tap happens, not when the row
     * is bound.
     */
    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
