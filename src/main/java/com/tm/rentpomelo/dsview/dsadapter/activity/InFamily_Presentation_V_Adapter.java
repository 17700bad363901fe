/*
 * Shows exactly one card for a family's group room: cover image, hot count and room name, all read
 * from the bean given to the constructor. A tap on the card does something only for a locked room
 * whose power value is 4. In that case it opens a password popup and checks what the user types
 * against the room's password.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
import com.tm.rentpomelo.dsview.dspopwindows.Micriopone_Password_Popwindows;
import com.tm.rentpomelo.bean.activity.Family_InfoBean;

public class InFamily_Presentation_V_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime and read on every bind and click. The constructor must get
     * a non-null room, or the first bind throws.
     */
    private Family_InfoBean.DataBean.GroupRoomBean groupRoom;

    public InFamily_Presentation_V_Adapter(Family_InfoBean.DataBean.GroupRoomBean groupRoom) {
        this.groupRoom=groupRoom;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.family_presentation_v_adapter,viewGroup,false);
        return new Family_Presentation_V_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ((Family_Presentation_V_AdapterHolder)viewHolder).showViewHolder();
    }

    @Override
    public int getItemCount() {
        // The count is always 1, whatever the room data holds, so position is ignored when
        // binding.
        return 1;
    }

    public  class Family_Presentation_V_AdapterHolder extends RecyclerView.ViewHolder {

        ImageView head_h_image;
        TextView num_tv;
        TextView room_name_tv;
        public Family_Presentation_V_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_h_image=itemView.findViewById(R.id.head_h_image);
            num_tv=itemView.findViewById(R.id.num_tv);
            room_name_tv=itemView.findViewById(R.id.room_name_tv);
        }

        void showViewHolder(){
            Glide.with(itemView.getContext()).load(groupRoom.getImg()).into(head_h_image);
            // The hot value is turned into a string so setText shows the number, for example "37".
            num_tv.setText(groupRoom.getHot()+"");
            room_name_tv.setText(groupRoom.getRoom_name());
            itemView.setOnClickListener(view -> {
                    // Both conditions must hold. An unlocked room, or a locked room with any other
                    // power value, ignores the tap.
                    if(groupRoom.getIs_lock()==1&&groupRoom.getPower()==4){
                        Micriopone_Password_Popwindows popwindows=new Micriopone_Password_Popwindows(itemView.getContext(),itemView);
                        popwindows.setPasswordListener(content -> {
                            // The typed text is compared exactly, with case and spaces counted.
                            // Only a match dismisses the popup. A wrong entry shows a toast and
                            // leaves the popup open for another try.
                            if(content.equals(groupRoom.getPassword())){
                                popwindows.dismiss();

                            }else {
                                Toast.makeText(itemView.getContext(),"密码错误",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
            });
        }
    }
}
