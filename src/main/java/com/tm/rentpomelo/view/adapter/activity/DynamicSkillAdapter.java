/*
 * Shows a post's skills as hashtag-style labels and opens a skill's detail screen on tap. Each
 * bind puts "#" before the skill name and sets a listener. That listener starts
 * Server_Detail_Activity with the skill's apply id as a string extra.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;

import java.util.ArrayList;
import java.util.List;

public class DynamicSkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount works before any data is set.
     */
    private List<DyBean.DataEntity.SkillsEntity> skills;

    public void setSkills(List<DyBean.DataEntity.SkillsEntity> skills) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here. This setter triggers no redraw, so the caller refreshes the adapter after calling
        // it.
        this.skills = skills;
    }

    public DynamicSkillAdapter() {
        skills=new ArrayList<>();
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
        public DynamicSkillAdapterHolder(@NonNull View itemView) {
            super(itemView);
            skill_name_tv=itemView.findViewById(R.id.skill_name_tv);
        }

        TextView skill_name_tv;

        void showDynamicSkillAdapterHolder(int position){

            skill_name_tv.setText("#"+skills.get(position).getSkill_name());

            // The apply id is sent as text, so 7 becomes "7".
            itemView.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class)
                    .putExtra("apply_id",""+skills.get(position).getApply_id())));

        }
    }
}
