/*
 * Shows a group's members in a list whose last two entries are action tiles rather than members.
 * The second-to-last tile opens member removal and the last opens member adding, both in
 * Manage_Friend_Actiivty with the group id. The caller's list must already hold those two trailing
 * entries, and setData passes in the management flag with it. Call setGroupid before a tile is
 * tapped, or the empty default id is sent. Tapping a member opens the settings screen when that
 * member matches the stored token prefix, and otherwise opens that member's profile.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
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
import com.tm.rentpomelo.bean.activity.Family_Bean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.msg.Manage_Friend_Actiivty;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;

import java.util.ArrayList;
import java.util.List;

public class Family_Manage_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Family_Bean.RowsBean> data=new ArrayList<>();
    /**
     * Starts empty. Both action tiles send it as the "groupid" extra.
     */
    private String groupid="";
    /**
     * Management flag set by setData. Only the value 1 lets the remove tile open its screen, and
     * the starting value -1 denies it.
     */
    int is_shield=-1;
  public void setGroupid(String groupid){
      this.groupid=groupid;
  }
    /**
     * The flag is stored before the redraw, so the rebound tiles see the new value.
     */
    public void setData(List<Family_Bean.RowsBean> bean,int is_shield){
        data.clear();
        data.addAll(bean);
        this.is_shield=is_shield;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_family_manage, parent, false);
        return new Family_Manage_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Family_Manage_AdapterHolder holder1=(Family_Manage_AdapterHolder)holder;
        holder1.showFamily_Manage_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Family_Manage_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView member_image;
        TextView member_tv;
        public Family_Manage_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            member_image=(ImageView) itemView.findViewById(R.id.member_image);
            member_tv=(TextView) itemView.findViewById(R.id.member_tv);
        }
        void showFamily_Manage_AdapterHolder(final int position){
            // Tiles are picked by counting back from the end. With five entries, positions 0 to 2
            // are members, 3 is the remove tile and 4 is the add tile. With a single entry,
            // position 0 is the add tile and no remove tile appears.
            if(position==data.size()-1){
                // The name is cleared because this view may have shown a member before it was
                // reused.
                member_tv.setText("");
                member_image.setImageResource(R.mipmap.add_image);
                member_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      itemView.getContext().startActivity(new Intent(itemView.getContext(), Manage_Friend_Actiivty.class).putExtra("groupid",groupid));
                    }
                });
            }else if(position==data.size()-2){
                member_tv.setText("");
                member_image.setImageResource(R.mipmap.icon_minus);
                member_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     if(is_shield==1){
                         // The extra "delete" with value "delete" opens the same screen for
                         // removal instead of adding.
                         itemView.getContext().startActivity(new Intent(itemView.getContext(), Manage_Friend_Actiivty.class).putExtra("delete","delete").putExtra("groupid",groupid));
                     }else {
                         // Without permission the tap shows a short toast and opens nothing.
                         Toast.makeText(itemView.getContext(),"没有管理权限",Toast.LENGTH_SHORT).show();

                     }
                    }
                });
            }else {
                Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(member_image);
                member_tv.setText(data.get(position).getNick_name());
                member_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // The value stored under "token" is read on each tap, so a change to it
                      // takes effect without rebinding.
                      String user_id= Tools.getSharedPreferencesValues(AppContext.applicationContext,"token");
                      // The first eight characters of that value are compared with the member's
                      // user id to tell the current user apart from other members.
                      if(user_id.substring(0,8).equals(data.get(position).getUser_id())){
                          itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));

                      }else {
                          itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
                      }

                    }
                });
            }



        }
    }
}
