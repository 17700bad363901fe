/*
 * Shows a grid of group members followed by two action cells. The last position is an add button
 * and the one before it is a remove button. setData supplies the rows together with a permission
 * flag, and setGroupid supplies the group id passed to DsManage_Friend_Actiivty. Member cells open
 * either the user's own settings or another user's profile, depending on whether the row's id
 * matches the start of the stored "token" value.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.dsview.activity.msg.DsManage_Friend_Actiivty;
import com.tm.rentpomelo.dsview.activity.user.UserSetting_activity;
import com.tm.rentpomelo.bean.activity.Family_Bean;
import com.tm.rentpomelo.common.AppContext;

import java.util.ArrayList;
import java.util.List;

public class InFamily_Manage_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Family_Bean.RowsBean> data = new ArrayList<>();
    /**
     * Passed as the "groupid" extra by both action cells. It stays empty until setGroupid is
     * called.
     */
    private String groupid = "";
    /**
     * Only the value 1 allows the remove action. The default -1 means no permission until setData
     * gives a value.
     */
    int is_shield = -1;

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * Replaces the rows and the permission flag together, then redraws every cell so the action
     * cells pick up the new flag.
     */
    public void setData(List<Family_Bean.RowsBean> mlist, int is) {
        data.clear();
        data.addAll(mlist);
        this.is_shield = is;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Family_Manage_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_family_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Family_Manage_AdapterHolder) holder).showFamily_Manage_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Family_Manage_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView member_image;
        TextView member_tv;
        public Family_Manage_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            member_image=itemView.findViewById(R.id.member_image);
            member_tv=itemView.findViewById(R.id.member_tv);
        }
        void showFamily_Manage_AdapterHolder(int position){
            // The last two positions are chosen by index, not by content, so whatever beans sit
            // there are never shown. With one row, position 0 counts as last and becomes the add
            // cell.
            if (position == data.size() - 1) {//最后
                // The text is cleared because the holder may have been recycled from a member
                // cell.
                member_tv.setText("");
                member_image.setImageResource(R.mipmap.rpadd_image);
                member_image.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), DsManage_Friend_Actiivty.class).putExtra("groupid", groupid)));
            } else if (position == data.size() - 2) {
                member_tv.setText("");
                member_image.setImageResource(R.mipmap.icon_minus);
                // With is_shield 1 this opens the member screen with the extra "delete" set to
                // "delete". Any other flag only shows the "没有管理权限" toast.
                member_image.setOnClickListener(view -> {
                    if (is_shield == 1) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsManage_Friend_Actiivty.class).putExtra("delete", "delete").putExtra("groupid", groupid));
                    } else {
                        Toast.makeText(itemView.getContext(), "没有管理权限", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Only real member positions load an avatar and nickname from the bean.
                Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(member_image);
                member_tv.setText(data.get(position).getNick_name());
                member_image.setOnClickListener(view -> {
                    //点击自己 跳转个人资料
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(position).getUser_id())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                    } else
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id",""+ data.get(position).getUser_id()));
                });
            }
        }
    }
}
