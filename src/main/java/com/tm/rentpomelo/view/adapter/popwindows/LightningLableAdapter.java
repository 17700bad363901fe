/*
 * Shows a tag chooser in which row text comes from the tags list, but the checked state lives in
 * the static lightingLableBeans list on Frist_Child_List_Activity, so the two lists must line up
 * by index. A tap counts the checked entries in that shared list. If allowed, it toggles the
 * tapped entry and notifies LightningLableListener; otherwise it shows a toast. Each bind picks
 * the row background from the shared checked flag.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateDetailBean;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;

import java.util.ArrayList;
import java.util.List;

public class LightningLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index stored by setItem, starting at -1. Setting it redraws every row.
     */
    private int item=-1;
    /**
     * The adapter's own copy of the tag rows. setTags clears and refills it, then redraws.
     */
    private List<CateDetailBean.TagsBean> tags = new ArrayList<>();

    public void setTags(List<CateDetailBean.TagsBean> tags){
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    public void setLightningLableListener(LightningLableListener lightningLableListener) {
        this.lightningLableListener = lightningLableListener;
    }

    /**
     * Notified with the position after each toggle. It is not called when a tap is refused.
     */
    LightningLableListener lightningLableListener;

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LightningLableAdapterHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.frist_child_lst_pop_adapter,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LightningLableAdapterHolder bbb = (LightningLableAdapterHolder) holder;
        bbb.showLightningLableAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }


    public class LightningLableAdapterHolder extends RecyclerView.ViewHolder{
        TextView child_list_tv;
        LinearLayout linearLayout;

        public LightningLableAdapterHolder(View view){
            super(view);
            child_list_tv = view.findViewById(R.id.child_list_tv);
            linearLayout = view.findViewById(R.id.linearLayout);
        }
        void showLightningLableAdapterHolder(int position){
            // The background follows the shared checked flag at this position, not any field of
            // tags.
            if (Frist_Child_List_Activity.lightingLableBeans.get(position).isCheck()){
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.serach_sex_icon));
            }else{
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));
            }
             child_list_tv.setText(tags.get(position).getTag_name());
             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // at most three tags may be checked; a checked tag can always be unchecked
                     int size = 0;
                     // Counts every checked entry in the shared list, including entries for rows
                     // not on screen.
                     for (int i=0;i<Frist_Child_List_Activity.lightingLableBeans.size();i++){
                         if (Frist_Child_List_Activity.lightingLableBeans.get(i).isCheck()){
                             size++;
                         }
                     }
                     // With fewer than three checked, a tap toggles freely. For example, with 2
                     // checked, tapping an unchecked tag raises the count to 3.
                     if (size<3) {
                         Frist_Child_List_Activity.lightingLableBeans.get(position).setCheck(!Frist_Child_List_Activity.lightingLableBeans.get(position).isCheck());
                         lightningLableListener.Onclick(position);
                     }else{
                         // At three checked, only an already checked tag can toggle, which drops
                         // the count back to 2. Tapping an unchecked tag shows a toast and fires
                         // no callback.
                         if (Frist_Child_List_Activity.lightingLableBeans.get(position).isCheck()){
                             Frist_Child_List_Activity.lightingLableBeans.get(position).setCheck(!Frist_Child_List_Activity.lightingLableBeans.get(position).isCheck());
                             lightningLableListener.Onclick(position);
                         }else{
                             Toast.makeText(itemView.getContext(),"最多选择三个标签",Toast.LENGTH_SHORT).show();
                         }
                     }
                 }
             });
        }
    }



    public interface LightningLableListener{
        void Onclick(int position);
    }



}
