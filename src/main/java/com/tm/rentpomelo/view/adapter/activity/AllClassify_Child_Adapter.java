/*
 * Shows skill category tiles from a list owned by the adapter and turns each tap into either a
 * screen change or a callback. setData replaces the list and notifies, and onBindViewHolder hands
 * the entry and its position to the holder. An entry with status 9 gets the quanbu image and a
 * fixed label, and a tap on it opens Activiity_AllClassify. Every other entry gets an icon chosen
 * by its skill name, or its img loaded as a circle image if the name has no match. Taps on those
 * entries go to AllClassInteface.
 */
package com.tm.rentpomelo.view.adapter.activity;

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

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.Activiity_AllClassify;

import java.util.ArrayList;
import java.util.List;

public class AllClassify_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * setData copies into this list, so the rows don't follow later edits to the caller's list.
     */
    private List<CateBean.Underline> data = new ArrayList<>();
    AllClassInteface allClassInteface;

    /**
     * The click handlers read this field at tap time, so replacing the listener also affects rows
     * that are already bound.
     */
    public void setAllClassInteface(AllClassInteface all){
         allClassInteface = all;
    }

    /**
     * A null list throws at addAll after the old rows are already cleared, and no notify is sent.
     */
    public void setData(List<CateBean.Underline> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllClassify_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_allclassify_child,parent,false));
    }

    /**
     * The holder gets the entry and its position. Its else branch reads the same entry again
     * through data.get(position).
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((AllClassify_Child_AdapterHolder)holder).showAdapter(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class AllClassify_Child_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.classify_child_image)
        ImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;

        public AllClassify_Child_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showAdapter(CateBean.Underline dataBean, int position){
            // Status 9 is checked before the name, so such an entry never reaches the name switch,
            // whatever its skill name is.
            if (dataBean.getStatus() == 9){
                classifyChildImage.setImageResource(R.mipmap.quanbu);
                classChildeNameTv.setText("全部");

                // The method returns after setting this listener, so it stays in place.
                itemView.setOnClickListener(view -> {
                    // The Intent carries no data from the entry. It only opens the screen from the
                    // item's context.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Activiity_AllClassify.class));
                });
                return;

            }else {
                // A switch on a String calls hashCode on it, so a null skill name throws
                // NullPointerException here. Some names share one image: both case pairs that use
                // hongshuifuwu_a and jiaoxingfuwu_a, and the two cases that use lianmailiaotian_a.
                switch (data.get(position).getSkill_name()){
                    case "虚拟恋人":
                        classifyChildImage.setImageResource(R.mipmap.xunilianren_a);
                        break;
                    case "哄睡服务":
                        classifyChildImage.setImageResource(R.mipmap.hongshuifuwu_a);
                        break;
                    case "哄睡电台":
                        classifyChildImage.setImageResource(R.mipmap.hongshuifuwu_a);
                        break;
                    case "给你唱歌":
                        classifyChildImage.setImageResource(R.mipmap.geinichangge_a);
                        break;
                    case "视频聊天":
                        classifyChildImage.setImageResource(R.mipmap.shipinliaotian_a);
                        break;
                    case "语音聊天":
                        classifyChildImage.setImageResource(R.mipmap.lianmailiaotian_a);
                        break;
                    case "叫醒":
                        classifyChildImage.setImageResource(R.mipmap.jiaoxingfuwu_a);
                        break;
                    case "叫醒服务":
                        classifyChildImage.setImageResource(R.mipmap.jiaoxingfuwu_a);
                        break;
                    case "开车兜风":
                        classifyChildImage.setImageResource(R.mipmap.kaichedoufeng_a);
                        break;
                    case "看电影":
                        classifyChildImage.setImageResource(R.mipmap.kandianying_a);
                        break;
                    case "喝一杯":
                        classifyChildImage.setImageResource(R.mipmap.heyibei_a);
                        break;
                    case "共进晚餐":
                        classifyChildImage.setImageResource(R.mipmap.gongjinwancan_a);
                        break;
                    case "和平精英":
                        classifyChildImage.setImageResource(R.mipmap.hepingjingying_a);
                        break;
                    case "英雄联盟":
                        classifyChildImage.setImageResource(R.mipmap.yingxionglianmeng_a);
                        break;
                    case "王者荣耀":
                        classifyChildImage.setImageResource(R.mipmap.wangzherongyao_a);
                        break;
                    case "网吧开黑":
                        classifyChildImage.setImageResource(R.mipmap.wangbakaihei);
                        break;
                    case "连麦聊天":
                        classifyChildImage.setImageResource(R.mipmap.lianmailiaotian_a);
                        break;
                    case "运动健身":
                        classifyChildImage.setImageResource(R.mipmap.yudongjianshen_a);
                        break;
                    case "其他游戏":
                        classifyChildImage.setImageResource(R.mipmap.qitayouxi_a);
                        break;
                        // Only names outside the case list use the entry's img value. Matched
                        // names show a bundled mipmap and ignore img.
                        default:
                            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getImg(),classifyChildImage);
                            break;
                }
                classChildeNameTv.setText(data.get(position).getSkill_name());
                // This listener and the one set after the if-else make the same call with the same
                // arguments, so the tap result is the same whichever listener stays.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       allClassInteface.onclick(""+dataBean.getSkill_id(),dataBean.getSkill_name(),dataBean.getType());
                    }
                });

            }
            // Set last for every row except status 9. Taps on those rows therefore go to the
            // listener, with type passed as int, and a missing listener throws.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allClassInteface.onclick(""+dataBean.getSkill_id(),dataBean.getSkill_name(),dataBean.getType());
                }
            });
        }
    }


    /**
     * id is the skill id turned into text, name is the skill name, and type is the entry's getType
     * value passed on unchanged.
     */
    public interface AllClassInteface{
        void onclick(String id,String name,int type);
    }
}
