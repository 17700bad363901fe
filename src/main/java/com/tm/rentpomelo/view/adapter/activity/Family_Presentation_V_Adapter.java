/*
 * Shows exactly one card for a group's room, with its image, hot count and name, and enters the
 * room through a RoomListener when tapped. The room is fixed when the adapter is built, and
 * setRoomListener must be called before any tap. A locked room with power 4 asks for a password in
 * a popup and enters only when the entry matches the room's stored password. Other locked rooms
 * and unlocked rooms enter with an empty password.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
import com.tm.rentpomelo.bean.activity.Family_InfoBean;
import com.tm.rentpomelo.listener.RoomListener;
import com.tm.rentpomelo.view.popwindows.Micriopone_Password_Popwindows;

public class Family_Presentation_V_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Fixed for the adapter's life. There is no setter, so showing another room takes a new
    * adapter.
    */
   private Family_InfoBean.DataBean.GroupRoomBean  groupRoom;
   RoomListener roomListener;
    public Family_Presentation_V_Adapter(Family_InfoBean.DataBean.GroupRoomBean groupRoom){
      this.groupRoom=groupRoom;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_presentation_v_adapter, parent, false);
        return new Family_Presentation_V_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Family_Presentation_V_AdapterHolder adapterHolder=(Family_Presentation_V_AdapterHolder) holder;
        adapterHolder.showViewHolder();
    }
    public void setRoomListener(RoomListener roomListener){
          this.roomListener=roomListener;
    }

    @Override
    public int getItemCount() {
        // There is always one row, since the adapter shows a single room.
        return 1;
    }

    public class Family_Presentation_V_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_h_image;
        TextView num_tv;
        TextView room_name_tv;
        public Family_Presentation_V_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_h_image=(ImageView)itemView.findViewById(R.id.head_h_image);
            num_tv=(TextView)itemView.findViewById(R.id.num_tv);
            room_name_tv=(TextView)itemView.findViewById(R.id.room_name_tv);
        }
        void showViewHolder(){
            Glide.with(itemView.getContext()).load(groupRoom.getImg()).into(head_h_image);
            // Concatenating with an empty string turns the hot count into text. An int passed
            // directly to setText would be taken as a string resource id.
            num_tv.setText(""+groupRoom.getHot());
            room_name_tv.setText(groupRoom.getRoom_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(groupRoom.getIs_lock()==1){//如果房间上锁了
                        if(groupRoom.getPower()==4){//权限为4时要输入密码
                            // The popup is built with the row view as its anchor. Entering the
                            // room is left to the listener set below.
                            Micriopone_Password_Popwindows password_popwindows=new Micriopone_Password_Popwindows(itemView.getContext(),itemView);
                            password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows.PasswordListener() {
                                @Override
                                public void Onclick(String psd) {
                                    // The comparison is exact and case-sensitive. The entered text
                                    // is what gets passed on to the listener.
                                    if( psd.equals(groupRoom.getPassword())){
                                        roomListener.jinRoom(""+groupRoom.getRoom_id(),psd);
                                        // The popup closes only on a match, so after a wrong entry
                                        // it stays open for another try.
                                        password_popwindows.dismiss();
                                    }else {
                                        Toast.makeText(itemView.getContext(),"密码错误",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        }else {//其他权限不用输入密码
                            // An empty string is passed as the password.
                            roomListener.jinRoom(""+groupRoom.getRoom_id(),"");
                        }
                    }else {//房间没上锁
                        roomListener.jinRoom(""+groupRoom.getRoom_id(),"");

                    }
                }
            });
        }
    }
}
