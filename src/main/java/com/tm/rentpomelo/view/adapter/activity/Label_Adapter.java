/*
 * Shows tag names from TagBean.TagsDTO as a list of bordered chips. Which chips look selected
 * comes from the static list Change_UserInfo_labe_Popwindows.chenck, indexed by adapter position,
 * and this adapter only reads it. A tap just passes the position to LabelInterface, so the
 * receiver has to update chenck and refresh the adapter before a chip changes its look.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.TagBean;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_labe_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class Label_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set through setLabel_adapter before rows are tapped, because the click handler calls it
     * without a null check.
     */
    LabelInterface labelInterface;
    private List<TagBean.TagsDTO> data = new ArrayList<>();

    /**
     * Copies the tags into the adapter's own list and redraws every row; chenck must be at least
     * as long as the new list.
     */
    public void setData(List<TagBean.TagsDTO> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    public void setLabel_adapter(LabelInterface labelInterface) {
        this.labelInterface = labelInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Label_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.expect_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Label_AdapterHolder label_adapterHolder = (Label_AdapterHolder) holder;
        label_adapterHolder.showLabel_AdapterHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Label_AdapterHolder extends RecyclerView.ViewHolder {
        TextView label_tv;

        public Label_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            label_tv = itemView.findViewById(R.id.label_tv);
        }

        void showLabel_AdapterHolder(TagBean.TagsDTO dataBean, int position) {
            label_tv.setText( dataBean.getTag() + "");
            // A selected chip gets dark text on the blue-bordered background; any other chip gets
            // grey text on the plain border.
            if (Change_UserInfo_labe_Popwindows.chenck.get(position)) {
                label_tv.setTextColor(Color.parseColor("#333333"));
                label_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all__13_blue));
            } else {
                label_tv.setTextColor(Color.parseColor("#666666"));
                label_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all__13));
            }
            // The position is captured at bind time, so items must not move without a full refresh
            // such as setData.
            itemView.setOnClickListener(v -> labelInterface.Onclick(position));
        }
    }


    public interface LabelInterface {
        void Onclick(int position);
    }
}
