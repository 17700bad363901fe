/*
 * Adapter listing users by nickname, where tapping one opens a private RongIM chat with that user.
 * setList replaces the rows with a copy of the given list and redraws them all.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.ServerBeam;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ServerAdaprer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ServerBeam> list =new ArrayList<>();
    public void setList(List<ServerBeam> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerAdaprerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.serveradaprer,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ServerAdaprerHolder)holder).showServerAdaprerHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ServerAdaprerHolder extends RecyclerView.ViewHolder{
        TextView suggest_tv;
        public ServerAdaprerHolder(@NonNull View itemView) {
            super(itemView);
            suggest_tv=itemView.findViewById(R.id.suggest_tv);
        }
        void showServerAdaprerHolder(int position){
            suggest_tv.setText(list.get(position).getNick_name());
            // Values are read from list at click time using the position from this bind; they
            // match because list changes only through setList, which rebinds all rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is turned into a string with "" + and used as the conversation
                    // target id, and the nickname is passed as the conversation title.
                    RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE,""+list.get(position).getUser_id(),""+list.get(position).getNick_name());
                }
            });

        }
    }
}
