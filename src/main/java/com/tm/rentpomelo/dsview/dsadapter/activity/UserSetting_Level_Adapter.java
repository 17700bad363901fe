/*
 * Shows a list of skills, each as a Glide-loaded image with a name, and opens
 * DsServer_Detail_Activity for the tapped skill. setSkill_list replaces the adapter's copy of the
 * skills and refreshes the list. setShowAll switches between showing every skill and showing at
 * most eight. getItemCount applies that cap, so onBindViewHolder only reads indexes below it.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsServer_Detail_Activity;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Level_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setSkill_list copies element references into it, so later changes to
     * the caller's list appear only after another setSkill_list call.
     */
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();

    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        // Clearing before addAll makes each call a replacement rather than an append.
        this.skill_list.clear();
        this.skill_list.addAll(skill_list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Level_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.usersetting_level_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserSetting_Level_AdapterHolder viewHolder = (UserSetting_Level_AdapterHolder) holder;
        viewHolder.showUserSetting_Level_AdapterHolder(skill_list.get(position));

    }

    /**
     * Starts false, so a new adapter shows the shorter list until setShowAll(true) is called.
     */
    private boolean showAll = false;

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // A full refresh is needed because the item count changes with this flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Collapsed view shows at most 8 skills
        if (!showAll && skill_list.size() > 8) return 8;
        // For example, 12 skills give 8 rows while showAll is false and 12 rows when it is true,
        // while 5 skills give 5 rows either way.
        return skill_list.size();
    }

    public static class UserSetting_Level_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.level_image)
        RoundImageView levelImage;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public UserSetting_Level_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void showUserSetting_Level_AdapterHolder(SettingUserInfo.SkillListBean bean) {
            Glide.with(itemView.getContext()).load(bean.getImg()).into(levelImage);
            // Appending an empty string turns a null name into the text "null" instead of passing
            // null to setText.
            nameTv.setText(bean.getSkill_name() + "");

            // The listener is replaced on every bind, so a recycled row always opens the skill it
            // currently shows. Both ids are sent as strings under apply_id and skill_id.
            itemView.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DsServer_Detail_Activity.class)
                        .putExtra("apply_id", bean.getApply_id() + "")
                        .putExtra("skill_id", bean.getSkill_id() + ""));

            });
        }
    }
}
