/*
 * Shows pair records as RecyclerView rows, each with two avatars and names, an end time and a
 * badge chosen from the record's type. setData copies a new list into the adapter's own list and
 * redraws it, and each bind reads the record at the holder's position from that list. A tap on
 * either avatar passes a login check first. It then opens the user's own settings screen when the
 * first eight characters of the stored token equal that side's user id, and otherwise opens the
 * profile screen for that id.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.CPbean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_CP_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list, and setData replaces its contents rather than the reference, so
     * the caller's list is never kept.
     */
    private List<CPbean.DataBean> data = new ArrayList<>();

    /**
     * Clearing before adding means no rows from an earlier call remain. A null argument fails at
     * addAll after the list has already been emptied.
     */
    public void setData(List<CPbean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return new Fragment_CP_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_cp_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_CP_AdapterHolder) holder).showFragment_CP_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder is an inner, non-static class so each bind can read the adapter's data list
     * directly.
     */
    public class Fragment_CP_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cp_left_image)
        RoundImageView cpLeftImage;
        @BindView(R.id.left_name_tv)
        TextView leftNameTv;
        @BindView(R.id.cp_right_image)
        RoundImageView cpRightImage;
        @BindView(R.id.right_name_tv)
        TextView rightNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.cp_iv)
        ImageView cp_iv;


        public Fragment_CP_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is refilled on each bind because holders are reused across rows.
         */
        void showFragment_CP_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(cpLeftImage);
            leftNameTv.setText(data.get(position).getNick_name());
            Glide.with(itemView.getContext()).load(data.get(position).getGuard_header_img()).into(cpRightImage);
            rightNameTv.setText(data.get(position).getGuard_nick_name());
            timeTv.setText(data.get(position).getEnd_time());
            // Types 1, 2 and 3 pick a badge image, and any other type leaves cp_iv as it was.
            switch (data.get(position).getType()){
                case 1:
                    cp_iv.setImageResource(R.mipmap.meng_icon);
                    break;
                case 2:
                    cp_iv.setImageResource(R.mipmap.tx_icon);
                    break;
                case 3:
                    cp_iv.setImageResource(R.mipmap.cp_icon);
                    break;
                default:
                    break;
            }
            // The listener captures this bind's position, and each bind replaces the previous
            // listener on the reused view.
            cpLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        // Compares the token's first eight characters with the left user id. For
                        // example, the token abcd1234xyz gives abcd1234, so a row whose user id is
                        // abcd1234 opens settings instead of a profile.
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(position).getUser_id())) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        } else {
                            // Appending an empty string makes the user_id extra always a String,
                            // whatever type the getter returns.
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                        }
                    }
                }
            });
            cpRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follows the same flow as the left avatar, but is keyed on the guard user id
                    // and gated by isLogin rather than checkLogin.
                    if (Login_Activity.isLogin(itemView.getContext())) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(position).getGuard_user())) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        } else {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getGuard_user() + ""));
                        }
                    }
                }
            });
        }
    }
}
