/*
 * Shows the skills of the other user in a conversation as image-and-name tiles. Tapping a tile
 * either warns that the skill is in progress or opens the offer screen for that user and skill.
 * The target user's id is fixed at construction and sent with every offer, while setSkill_list
 * replaces the tiles.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsOffer_Activity;
import com.tm.rentpomelo.bean.login.SettingUserInfo;

import java.util.ArrayList;
import java.util.List;

public class Conversation_Server_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();
    /**
     * Id of the other user in the conversation, copied into every offer intent as user_id.
     */
    private String mTargetId;

    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        this.skill_list.clear();
        // The entries are copied into the adapter's own list, so the caller may reuse or change
        // its list without affecting the tiles until the next call.
        this.skill_list.addAll(skill_list);
        notifyDataSetChanged();
    }
    public Conversation_Server_Adapter(String mTargetId) {
        this.mTargetId =mTargetId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Conversation_Server_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_conversation_server,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Conversation_Server_AdapterHolder)holder).showConversation_Server_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return skill_list.size();
    }

    public class Conversation_Server_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView server_image;
        TextView class_name_tv;
        public Conversation_Server_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            server_image =itemView. findViewById(R.id.server_image);
            class_name_tv =itemView.findViewById(R.id.class_name_tv);
        }
        void showConversation_Server_AdapterHolder(final int position){
            Glide.with(itemView.getContext()).load(skill_list.get(position).getImg()).into(server_image);
            class_name_tv.setText(skill_list.get(position).getSkill_name());
            itemView.setOnClickListener(v -> {
                // Type 2 marks a skill already under way: the tile only shows the 当前技能进行中 toast
                // and opens nothing. Every other type opens the offer screen.
                if (skill_list.get(position).getType()==2){
                    Toast.makeText(itemView.getContext(),"当前技能进行中",Toast.LENGTH_SHORT).show();
                }else{
                    // skill_id is turned into a string before it is put, so both extras reach the
                    // offer screen as strings.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), DsOffer_Activity.class).putExtra("user_id",mTargetId).putExtra("skill_id",""+skill_list.get(position).getSkill_id()));

                }

            });

        }

    }

}
