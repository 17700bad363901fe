/*
 * Shows the skills of a DyBean entry as hashtag labels, and each label opens that skill's service
 * detail screen when tapped.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsServer_Detail_Activity;
import com.tm.rentpomelo.bean.DyBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicSkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private List<DyBean.DataEntity.SkillsEntity> skills = new ArrayList<>();

    public DynamicSkillAdapter() {
    }

    public void setSkills(List<DyBean.DataEntity.SkillsEntity> skills) {
        // The caller's list itself is kept, not copied, and no change is signalled. Callers must
        // therefore call setSkills before the adapter is attached, or call notifyDataSetChanged
        // themselves, and later edits to that list appear on the next layout pass.
        this.skills = skills;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicSkillAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_skill_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DynamicSkillAdapterHolder)holder).showDynamicSkillAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    public class DynamicSkillAdapterHolder extends RecyclerView.ViewHolder{
        TextView skill_name_tv;
        public DynamicSkillAdapterHolder(@NonNull View itemView) {
            super(itemView);
            skill_name_tv =itemView.findViewById(R.id.skill_name_tv);

        }
        void showDynamicSkillAdapterHolder(int position){
            // A skill named Sing is shown as #Sing.
            skill_name_tv.setText("#"+skills.get(position).getSkill_name());
            itemView.setOnClickListener(v -> {
                // apply_id is put as a string extra, the same way the provider list opens this
                // detail screen.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DsServer_Detail_Activity.class)
                        .putExtra("apply_id",""+skills.get(position).getApply_id()));
            });

        }
    }
}
