/*
 * Shows skill entries in a RecyclerView, one row per entry of an internal list that setSkill_list
 * fills. Each row picks an icon, a name and an explanation for its entry. A tap on a row opens a
 * detail screen with that entry's apply and skill ids. The row at position 9 instead shows a fixed
 * tile, and a tap on it opens the all-categories screen. setShowAll stores a flag and redraws
 * every row.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.Activiity_AllClassify;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Level_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the entries; setSkill_list clears it and adds the given ones, so a
     * null argument fails in addAll.
     */
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();

    private boolean showAll = false ;
    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        this.skill_list.clear();
        this.skill_list.addAll(skill_list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Level_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_level_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Level_AdapterHolder) holder).showUserSetting_Level_AdapterHolder(skill_list.get(position), position);
    }
    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {

        // The count is the full list size, so a list of ten or more entries shows the tile at
        // position 9 in place of that entry's icon and name.
        return skill_list.size();
    }

    public class UserSetting_Level_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.level_image)
        RoundImageView levelImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.singn_tv)
        TextView singn_tv;
        @BindView(R.id.p_tv)
        TextView p_tv;
        @BindView(R.id.p_tv1)
        TextView p_tv1;
        @BindView(R.id.yue_tv)
        TextView yue_tv;

        public UserSetting_Level_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every bind sets the image, texts, visibility and click listener afresh because holders
         * are reused across positions.
         */
        void showUserSetting_Level_AdapterHolder(final SettingUserInfo.SkillListBean skillListBean, final int position) {

            // The tenth slot is shown as the "all categories" tile
            if (position == 9) {
                levelImage.setImageResource(R.mipmap.quanbu);
                nameTv.setText("全部");
                // Tapping this tile opens the all-categories screen.
                itemView.setOnClickListener(view -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Activiity_AllClassify.class));
                });
            } else {
                // Known skill names map to bundled icons, and several names share one icon. Any
                // other name falls to the default, which passes the entry's img value and
                // levelImage to ImageLoaderUtil.loadCircleImage.
                switch (skill_list.get(position).getSkill_name()) {
                    case "王者荣耀":
                        levelImage.setImageResource(R.mipmap.wangzherongyao_a);
                        break;
                    case "英雄联盟":
                        levelImage.setImageResource(R.mipmap.yingxionglianmeng_a);
                        break;
                    case "看电影":
                        levelImage.setImageResource(R.mipmap.kandianying_a);
                        break;
                    case "开车兜风":
                        levelImage.setImageResource(R.mipmap.kaichedoufeng_a);
                        break;
                    case "虚拟恋人":
                        levelImage.setImageResource(R.mipmap.xunilianren_a);
                        break;
                    case "其他游戏":
                        levelImage.setImageResource(R.mipmap.qitayouxi_a);
                        break;
                    case "连麦聊天":
                        levelImage.setImageResource(R.mipmap.lianmailiaotian_a);
                        break;
                    case "和平精英":
                        levelImage.setImageResource(R.mipmap.hepingjingying_a);
                        break;
                    case "运动健身":
                        levelImage.setImageResource(R.mipmap.yudongjianshen_a);
                        break;
                    case "网吧开黑":
                        levelImage.setImageResource(R.mipmap.wangbakaihei);
                        break;
                    case "喝一杯":
                        levelImage.setImageResource(R.mipmap.heyibei_a);
                        break;
                    case "共进晚餐":
                        levelImage.setImageResource(R.mipmap.gongjinwancan_a);
                        break;
                    case "给你唱歌":
                        levelImage.setImageResource(R.mipmap.geinichangge_a);
                        break;
                    case "叫醒":
                        levelImage.setImageResource(R.mipmap.jiaoxingfuwu_a);
                        break;
                    case "哄睡服务":
                        levelImage.setImageResource(R.mipmap.hongshuifuwu_a);
                        break;
                    case "视频聊天":
                        levelImage.setImageResource(R.mipmap.shipinliaotian_a);
                        break;
                    case "哄睡电台":
                        levelImage.setImageResource(R.mipmap.hongshuifuwu_a);
                        break;
                    case "语音聊天":
                        levelImage.setImageResource(R.mipmap.lianmailiaotian_a);
                        break;
                    case "叫醒服务":
                        levelImage.setImageResource(R.mipmap.jiaoxingfuwu_a);
                        break;
                    default:
                        ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), skill_list.get(position).getImg(), levelImage);
                        break;
                }
                nameTv.setText(skill_list.get(position).getSkill_name());
            }
            // The explanation comes from the bound bean even at position 9, so the tile still
            // shows the tenth entry's text; a null explanation becomes the text null.
            singn_tv.setText(""+skillListBean.getExplain());
            // Both price views are hidden on every bind, whatever a reused holder showed before.
            p_tv.setVisibility(View.GONE);
            p_tv1.setVisibility(View.GONE);
            // For any other position, this listener replaces the tile listener that a reused
            // holder may still carry. A tap then opens the detail screen with apply_id and
            // skill_id passed as strings, read from skill_list at tap time using the position from
            // bind time.
            if (position != 9) {
                itemView.setOnClickListener(view -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class)
                            .putExtra("apply_id", ""+skill_list.get(position).getApply_id())
                            .putExtra("skill_id", ""+skill_list.get(position).getSkill_id()));
                });
            }
        }
    }
}
