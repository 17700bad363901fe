/*
 * Lists a user's skills as rows with an image and a name, for one target user id given at
 * construction. setSkill_list copies the given skills into the adapter's own list and redraws.
 * Each bind loads the image and name for its position and installs a click listener. A tap on a
 * skill of type 2 only shows a short message. Any other type first calls the registered
 * ServerOnclick, then opens Offer_Activity with the target user id and the skill id.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.Offer_Activity;

import java.util.ArrayList;
import java.util.List;

public class Conversation_Server_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list, created empty in the constructor and only refilled by setSkill_list, so it is
     * never null.
     */
    private List<SettingUserInfo.SkillListBean> skill_list;
    private ServerOnclick serverOnclick;
    private String mTargetId;

    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        // Clearing before adding replaces the whole list instead of appending to it, and
        // notifyDataSetChanged then rebinds every visible row.
        this.skill_list.clear();
        this.skill_list.addAll(skill_list);
        notifyDataSetChanged();
    }

    public Conversation_Server_Adapter(String mTargetId) {
        skill_list=new ArrayList<>();
        // Sent as the user_id extra on every tap that opens Offer_Activity.
        this.mTargetId = mTargetId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Conversation_Server_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_conversation_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Conversation_Server_AdapterHolder) holder).showConversation_Server_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return skill_list.size();
    }

    public class Conversation_Server_AdapterHolder extends RecyclerView.ViewHolder {
        public Conversation_Server_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            server_image=itemView.findViewById(R.id.server_image);
            class_name_tv=itemView.findViewById(R.id.class_name_tv);
        }

        ImageView server_image;
        TextView class_name_tv;

        void showConversation_Server_AdapterHolder(int position){
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),skill_list.get(position).getImg(),server_image);
            class_name_tv.setText(skill_list.get(position).getSkill_name());

            itemView.setOnClickListener(view -> {
                    // The position is captured when the row is bound. Type 2 is treated as a skill
                    // already in progress, and it blocks the offer screen.
                    if (skill_list.get(position).getType() == 2)
                        Toast.makeText(itemView.getContext(), "当前技能进行中", Toast.LENGTH_SHORT).show();
                else {
                    // Runs before the activity starts. serverOnclick must be set through
                    // setServerOnclick first, because it is not checked for null.
                    serverOnclick.Onclick();
                    // The skill id becomes text by concatenation with an empty string, so 15 is
                    // sent as "15".
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Offer_Activity.class)
                                .putExtra("user_id", mTargetId)
                                .putExtra("skill_id", skill_list.get(position).getSkill_id() + ""));
                }
            });
        }
    }


    public interface ServerOnclick{
        void Onclick();
    }
    public void setServerOnclick(ServerOnclick serverOnclick) {
        this.serverOnclick = serverOnclick;
    }

}
