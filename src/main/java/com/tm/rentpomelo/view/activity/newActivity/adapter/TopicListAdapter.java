/*
 * Shows the members posting under one topic as RecyclerView rows, one per SquareBean.DataBean.
 * Each bind fills its row with avatar, nickname, a " | "-joined profile line, signature, an image
 * grid and the topic title. It takes like and comment counts from AppLoading.newUserBeanList by
 * matching the user id, and styles the like label by whether that id is in the "attention"
 * preference, which is reread on every bind. Tapping a row opens TopicDetailActivity with the item
 * and title; tapping the report label opens Report_Activity with the user id.
 */
package com.tm.rentpomelo.view.activity.newActivity.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.AppLoading;
import com.tm.rentpomelo.view.activity.home.Report_Activity;
import com.tm.rentpomelo.view.activity.newActivity.TopicDetailActivity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SquareBean.DataBean> data;
    /**
     * Same title for every row; it fills the topic label and is passed on to the detail screen.
     */
    private  String title;

    public TopicListAdapter(String title) {
        this.title = title;
        // Starting with an empty list keeps getItemCount at 0 until setData is called.
        data = new ArrayList<>();
    }

    public void setData(List<SquareBean.DataBean> data) {
        // Swaps in the caller's list reference; nothing here notifies the RecyclerView, so the
        // caller has to refresh it afterwards.
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topiclistadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TopicListAdapterHolder)holder).showTopicListAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class TopicListAdapterHolder extends RecyclerView.ViewHolder{
        ImageView first_child_iv;
        TextView name_tv,content_tv,age_tv,topic_tv,topicly_tv,topicxih_tv,jb_tv;
        RecyclerView chilldImRv;
        Fragment_Child_Img_Adapter adapter;
        /**
         * Cached per holder; the contains check below reads it as a comma-separated list of user
         * ids.
         */
        private String attention;

        public TopicListAdapterHolder(@NonNull View itemView) {
            super(itemView);
            first_child_iv = itemView.findViewById(R.id.first_child_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
            topic_tv = itemView.findViewById(R.id.topic_tv);
            chilldImRv = itemView.findViewById(R.id.chilld_im_rv);
            topicly_tv = itemView.findViewById(R.id.topicly_tv);
            topicxih_tv = itemView.findViewById(R.id.topicxih_tv);
            jb_tv = itemView.findViewById(R.id.jb_tv);
        }
        void showTopicListAdapterHolder(int position){
            attention = Tools.getSharedPreferencesValues(AppContext.applicationContext, "attention");
            //评论数，点赞数
            for (int i = 0; i < AppLoading.newUserBeanList.size(); i++) {
                // The loop does not stop at a match, so if several entries share the id, the last
                // one sets the counts.
                if (AppLoading.newUserBeanList.get(i).getId().equals(data.get(position).getUser_id())){
                    topicxih_tv.setText(AppLoading.newUserBeanList.get(i).getLike_num());
                    // Appending "" turns the size into a String for setText.
                    topicly_tv.setText(AppLoading.newUserBeanList.get(i).getMsg_listSize()+"");
                }
            }
            // Whole ids are compared, so a user id that is contained inside a longer stored id
            // does not count as a match.
            if (!Tools.isEmpty(attention)&&("," + attention + ",").contains("," + data.get(position).getUser_id() + ",")){
                // Both branches set the icon and the text color, so a recycled row never keeps the
                // previous row's like style.
                topicxih_tv.setTextColor(Color.parseColor("#FB677C"));
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.xih_);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                topicxih_tv.setCompoundDrawables(drawable, null, null, null);
            }else {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.xihuan);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                topicxih_tv.setTextColor(Color.parseColor("#B1B6BF"));
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(),first_child_iv);
            name_tv.setText(data.get(position).getNick_name());
            // Builds the profile line: sex 1, age 25, no job and status "在线" give " | 男 | 25岁 |
            // 活跃"; any sex other than 1 shows 女.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(" | ");
            stringBuffer.append(data.get(position).getSex()==1?"男":"女");
            stringBuffer.append(" | ");
            stringBuffer.append(data.get(position).getAge());
            stringBuffer.append("岁");

            if (!Tools.isEmpty(data.get(position).getJob())){
                stringBuffer.append(" | ");
                stringBuffer.append(data.get(position).getJob());
            }
            // A status containing "在线" has it replaced by "活跃", any other non-empty status gets
            // "活跃" appended, and an empty one shows "最近活跃".
            if (!Tools.isEmpty(data.get(position).getStatus())){
                stringBuffer.append(" | ");
                String replace = "";
                if (data.get(position).getStatus().contains("在线")) {
                    replace = data.get(position).getStatus().replace("在线", "活跃");
                }else {
                    replace = data.get(position).getStatus() + "活跃";
                }
                stringBuffer.append(replace);
            }else {
                stringBuffer.append(" | ");
                stringBuffer.append("最近活跃");
            }
            age_tv.setText(stringBuffer);
            content_tv.setText("" + data.get(position).getSign());
            if (data.get(position).getImgs().size()>0){
                chilldImRv.setVisibility(View.VISIBLE);
                // A fresh child adapter and three-column grid are set on each bind, so a recycled
                // row shows only this item's images; rows without images hide the grid.
                adapter = new Fragment_Child_Img_Adapter();
                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(position).getImgs());
            }else {
                chilldImRv.setVisibility(View.GONE);
            }
            topic_tv.setText("# “" + title + "”");
            // The listeners capture the bind-time position; the whole item travels under the key
            // "id" together with the title.
            itemView.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), TopicDetailActivity.class).putExtra("id", data.get(position)).putExtra("title",title));
            });
            // The report screen receives only the user id, under "user_id".
            jb_tv.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id",data.get(position).getUser_id()));
            });
        }
    }
}
