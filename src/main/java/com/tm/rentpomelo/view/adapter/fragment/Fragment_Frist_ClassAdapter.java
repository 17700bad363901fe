/*
 * Fills a category grid of at most ten cells from CateBean.Underline entries. When the list has
 * ten or more entries, the tenth cell is a fixed 全部 entry that opens YAboutPlayCenterAct. Every
 * other cell shows a bundled icon chosen by skill name, or the entry's own image drawn as a
 * circle, and opens Frist_Child_List_Activity for that skill. setOnline keeps the caller's list
 * and refreshes the grid.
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

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;
import com.tm.rentpomelo.view.yproject.act.YAboutPlayCenterAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一个按钮
 * */
public class Fragment_Frist_ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<CateBean.Underline> online = new ArrayList<>();

    /**
     * Stores the caller's list itself and redraws every cell.
     */
    public void setOnline(List<CateBean.Underline> online) {
        this.online = online;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell uses the fragment_frist_classadapter layout, whose about_play_image and
        // about_play_tv the holder looks up once.
        return new Fragment_Frist_ClassAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_classadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Fragment_Frist_ClassAdapterHolder fragment_classAdapterHolder = (Fragment_Frist_ClassAdapterHolder) holder;
        // The cast is valid because only this holder type is created.
        fragment_classAdapterHolder.showFragment_Frist_ClassAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        // Caps the grid at ten cells. 14 entries give 10 cells, with entries 9 to 13 not shown,
        // while 5 entries give 5 cells and no 全部 cell.
        return Math.min(online.size(), 10);
    }
    public class Fragment_Frist_ClassAdapterHolder extends RecyclerView.ViewHolder{
        ImageView about_play_image;
        TextView about_play_tv;

        public Fragment_Frist_ClassAdapterHolder(@NonNull View itemView) {
            super(itemView);
            about_play_image = itemView.findViewById(R.id.about_play_image);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
        }
        void showFragment_Frist_ClassAdapterHolder(int position){
            // Position 9 exists only when there are at least ten entries. The data of entry 9 is
            // never shown, because this cell is replaced by the 全部 shortcut.
            if (position==9){
                about_play_image.setImageResource(R.mipmap.quanbu);
                about_play_tv.setText("全部");
                // Listeners are set on every bind, so a recycled cell always opens the target of
                // its current position.
                itemView.setOnClickListener(v -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), YAboutPlayCenterAct.class));
                });
            }else {
                // Matches the exact skill name string, and a null name throws. Several names share
                // one icon, such as 语音聊天 and 连麦聊天, or the two 叫醒 variants.
                switch (online.get(position).getSkill_name()) {
                    case "和平精英":
                        about_play_image.setImageResource(R.mipmap.hepingjingying_a);
                        break;
                    case "共进晚餐":
                        about_play_image.setImageResource(R.mipmap.gongjinwancan_a);
                        break;
                    case "喝一杯":
                        about_play_image.setImageResource(R.mipmap.heyibei_a);
                        break;
                    case "看电影":
                        about_play_image.setImageResource(R.mipmap.kandianying_a);
                        break;
                    case "连麦聊天":
                        about_play_image.setImageResource(R.mipmap.lianmailiaotian_a);
                        break;
                    case "网吧开黑":
                        about_play_image.setImageResource(R.mipmap.wangbakaihei);
                        break;
                    case "王者荣耀":
                        about_play_image.setImageResource(R.mipmap.wangzherongyao_a);
                        break;
                    case "运动健身":
                        about_play_image.setImageResource(R.mipmap.yudongjianshen_a);
                        break;
                    case "语音聊天":
                        about_play_image.setImageResource(R.mipmap.lianmailiaotian_a);
                        break;
                    case "视频聊天":
                        about_play_image.setImageResource(R.mipmap.shipinliaotian_a);
                        break;
                    case "开车兜风":
                        about_play_image.setImageResource(R.mipmap.kaichedoufeng_a);
                        break;
                    case "其他游戏":
                        about_play_image.setImageResource(R.mipmap.qitayouxi_a);
                        break;
                    case "英雄联盟":
                        about_play_image.setImageResource(R.mipmap.yingxionglianmeng_a);
                        break;
                    case "给你唱歌":
                        about_play_image.setImageResource(R.mipmap.geinichangge_a);
                        break;
                    case "虚拟恋人":
                        about_play_image.setImageResource(R.mipmap.xunilianren_a);
                        break;
                    case "叫醒":
                    case "叫醒服务":
                        about_play_image.setImageResource(R.mipmap.jiaoxingfuwu_a);
                        break;
                    case "哄睡服务":
                    case "哄睡电台":
                        about_play_image.setImageResource(R.mipmap.hongshuifuwu_a);
                        break;
                    default:
                        // Any name not listed falls back to the entry's own image, drawn as a
                        // circle by ImageLoaderUtil.
                        ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), online.get(position).getImg(), about_play_image);
                        break;
                }

                about_play_tv.setText(online.get(position).getSkill_name());
                itemView.setOnClickListener(view -> {
                    // The skill id and type are turned into strings before they are put in the
                    // intent; the name is passed as it is.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Frist_Child_List_Activity.class).putExtra("id", online.get(position).getSkill_id() + "").putExtra("name", online.get(position).getSkill_name()).putExtra("type", online.get(position).getType() + ""));
                });
            }
        }
    }
}
