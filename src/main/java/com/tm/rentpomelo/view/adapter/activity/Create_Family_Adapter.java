/*
 * Shows a row of member avatars for building a family, with the last entry drawn as an add button.
 * setDataBeanList copies the given friends into the adapter's own list and redraws. Each bind
 * chooses the add image or loads the avatar, then sets or clears the tap listener according to the
 * entry's room id. A tap on an eligible entry calls the registered AddMember callback.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.FrendBean;

import java.util.ArrayList;

public class Create_Family_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list. Its last entry is always drawn with the add image instead of its avatar, so the
     * caller's list should end with the entry meant for the add button.
     */
    ArrayList<FrendBean.DataBean> dataBeanList;
    AddMember addMember;

    public void setDataBeanList(ArrayList<FrendBean.DataBean> dataBeanList) {
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    public Create_Family_Adapter() {
        dataBeanList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Create_Family_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_create_family, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Create_Family_AdapterHolder) holder).showCreate_Family_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class Create_Family_AdapterHolder extends RecyclerView.ViewHolder {
        public Create_Family_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            family_iv = (ImageView) itemView.findViewById(R.id.family_iv);
        }

        ImageView family_iv;

        void showCreate_Family_AdapterHolder(int position) {
            // With 4 entries, position 3 shows the add icon and positions 0 to 2 show avatars.
            // With a single entry, that entry is the add icon.
            if (position == dataBeanList.size() - 1)
                family_iv.setImageResource(R.mipmap.add_image);
            else
                Glide.with(itemView.getContext()).load(dataBeanList.get(position).getHeader_img()).into(family_iv);

            // Only entries with room_id -1 get a click listener; other entries have it cleared.
            // A tap calls addMember, which must be set first.
            if (dataBeanList.get(position).getRoom_id() == -1) {
                family_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addMember.addOnclick();
                    }
                });
            } else {
                // Clearing matters because holders are recycled. Without it, a row reused for
                // another entry would keep the earlier listener.
                family_iv.setOnClickListener(null);
            }
        }
    }

    public interface AddMember {
        void addOnclick();
    }

    public void setAddMember(AddMember addMember) {
        this.addMember = addMember;
    }
}
