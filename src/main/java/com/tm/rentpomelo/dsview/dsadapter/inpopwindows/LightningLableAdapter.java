/*
 * Lists tag names as selectable chips. Their checked state lives in the static list
 * Frist_Child_List_Activity.lightingLableBeans and is matched to tags by index, so that list must
 * hold at least as many entries as tags. A tap toggles the entry there, under a limit of three
 * checked tags, and then calls the listener. The adapter does not rebind itself, so backgrounds
 * change only when it is next refreshed, for example through setTags or setItem.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.Frist_Child_List_Activity;
import com.tm.rentpomelo.bean.home.CateDetailBean;

import java.util.ArrayList;
import java.util.List;

public class LightningLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An owned copy: setTags clears and refills it, so later changes to the caller's list do not
     * show until setTags is called again.
     */
    private List<CateDetailBean.TagsBean> tags = new ArrayList<>();

    public void setTags(List<CateDetailBean.TagsBean> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    private int item = -1;

    public void setLightningLableListener(LightningLableListener lightningLableListener) {
        this.lightningLableListener = lightningLableListener;
    }

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    LightningLableListener lightningLableListener;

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

        public LightningLableAdapterHolder(@NonNull View itemView) {
            super(itemView);
            child_list_tv = itemView.findViewById(R.id.child_list_tv);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }

        void showLightningLableAdapterHolder(int position) {

            // The background comes from the shared check flag at the same index, not from the tags
            // list.
            if (Frist_Child_List_Activity.lightingLableBeans.get(position).isCheck()) {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.dsserach_sex_icon));
            } else {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));
            }


            child_list_tv.setText(tags.get(position).getTag_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts checked entries across the whole shared list, not just the tags shown
                    // here.
                    int cc = 0;
                    for (int i = 0; i < Frist_Child_List_Activity.lightingLableBeans.size(); i++) {
                        if (Frist_Child_List_Activity.lightingLableBeans.get(i).isCheck()) {
                            cc++;
                        }
                    }
                    // With fewer than three checked, any tap toggles. At three or more, only a
                    // checked tag can be tapped, which unchecks it; an unchecked tag is refused
                    // with a toast. Example: with three checked, tapping a fourth leaves the count
                    // at three, while tapping a checked one drops it to two.
                    if (cc < 3) {
                        Frist_Child_List_Activity.lightingLableBeans.get(position).setCheck(!Frist_Child_List_Activity.lightingLableBeans.get(position).isCheck());
                        // The listener must be set before any tap. It is told the index only after
                        // the flag has changed.
                        lightningLableListener.Onclick(position);
                    } else {
                        if (Frist_Child_List_Activity.lightingLableBeans.get(position).isCheck()) {
                            Frist_Child_List_Activity.lightingLableBeans.get(position).setCheck(!Frist_Child_List_Activity.lightingLableBeans.get(position).isCheck());
                            lightningLableListener.Onclick(position);
                        } else {
                            Toast.makeText(itemView.getContext(), "最多选择三个标签", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

    }

    public interface LightningLableListener {
        void Onclick(int position);
    }
}
