/*
 * Lists tags as selectable chips and allows at most three to be checked at once. The chip text
 * comes from the adapter's own tag list, but the checked state lives in
 * SendOrder_Activity.lightingLableBeans. That static list is read and written by position, so it
 * must line up with the tags and be at least as long. A tap flips that state and reports the
 * position to the registered listener. The row's background changes only when the row is bound
 * again.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateDetailBean;
import com.tm.rentpomelo.view.activity.home.SendOrder_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪电订单标签适配器
 */
public class SendLightningLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned copy of the tags, replaced as a whole by setTags.
     */
    private List<CateDetailBean.TagsBean> tags = new ArrayList<>();
    private int item = -1;
    public void setTags(List<CateDetailBean.TagsBean> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }
    /**
     * Receives the position of each accepted tap. It must be set before any row is clicked,
     * because the click handler calls it without a null check.
     */
    public interface LightningLableListener{
        void Onclick(int i);
    }
    LightningLableListener lightningLableListener;

    public void setLightningLableListener(SendLightningLableAdapter.LightningLableListener lightningLableListener) {
        this.lightningLableListener = lightningLableListener;
    }

    /**
     * Rebinds all rows, which redraws each background from the shared checked state.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LightningLableAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frist_child_lst_pop_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LightningLableAdapterHolder) holder).showLightningLableAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }


    public class LightningLableAdapterHolder extends RecyclerView.ViewHolder {
        TextView child_list_tv;
        LinearLayout linearLayout;

        public LightningLableAdapterHolder(View itemView) {
            super(itemView);
            child_list_tv = itemView.findViewById(R.id.child_list_tv);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }

        void showLightningLableAdapterHolder(int position) {

            // The background reflects the shared checked flag at this position, not anything held
            // in the tag itself.
            if (SendOrder_Activity.lightingLableBeans.get(position).isCheck()){
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.serach_sex_icon));
            }else{  linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));

            }


            child_list_tv.setText(tags.get(position).getTag_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Counts the checked entries across the whole shared list, not only the
                    // visible rows.
                    int weigui = 0;
                    for (int i = 0; i <SendOrder_Activity.lightingLableBeans.size() ; i++) {
                        if (SendOrder_Activity.lightingLableBeans.get(i).isCheck()){
                            weigui++;
                        }
                    }
                    // With fewer than three checked, any tap toggles. With three or more, only
                    // unchecking is allowed. For example, with entries 0, 2 and 4 checked, tapping
                    // 2 unchecks it and the count drops to 2, while tapping 1 shows the limit
                    // toast and changes nothing.
                    if (weigui < 3){
                        SendOrder_Activity.lightingLableBeans.get(position).setCheck(!SendOrder_Activity.lightingLableBeans.get(position).isCheck());
                        lightningLableListener.Onclick(position);
                    }else {
                        if (SendOrder_Activity.lightingLableBeans.get(position).isCheck()){
                            SendOrder_Activity.lightingLableBeans.get(position).setCheck(!SendOrder_Activity.lightingLableBeans.get(position).isCheck());
                            lightningLableListener.Onclick(position);
                        }else
                            Toast.makeText(itemView.getContext(), "最多选择三个标签", Toast.LENGTH_SHORT).show();

                        }
                    }

            });
        }
    }
}
