/*
 * Shows selectable labels whose selected state is kept outside the adapter, in the static chenck
 * list of Change_UserInfo_expect_Popwindows. setData copies the label texts and redraws, and each
 * bind colors a label by the flag at the same position. A tap only reports the position to
 * LabelInterface and changes no state in the adapter. The listener is therefore the one that
 * updates the flags and refreshes the list.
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
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_expect_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class Expect_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list of label texts, replaced as a whole by setData. Its size is the item count.
     */
    private List<String> data;
    LabelInterface labelInterface;

    public void setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public Expect_Adapter() {
        data = new ArrayList<>();
    }

    public void setLabel_adapter(LabelInterface labelInterface) {
        this.labelInterface = labelInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Label_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.label_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Label_AdapterHolder) holder).showLabel_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Label_AdapterHolder extends RecyclerView.ViewHolder {
        public Label_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            label_tv = itemView.findViewById(R.id.label_tv);
        }

        TextView label_tv;

        void showLabel_AdapterHolder(int position) {
            label_tv.setText("" + data.get(position));
            // The static flag list is indexed by position, so it must hold at least as many
            // entries as data. A true flag gives dark text with the blue border, and false gives
            // grey text with the plain border.
            if (Change_UserInfo_expect_Popwindows.chenck.get(position)) {
                label_tv.setTextColor(Color.parseColor("#333333"));
                label_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all__13_blue));
            } else {
                label_tv.setTextColor(Color.parseColor("#666666"));
                label_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all__13));
            }

            // labelInterface must be set through setLabel_adapter before a tap, because it is not
            // checked for null.
            itemView.setOnClickListener(view -> {
                labelInterface.Onclick(position);
            });
        }
    }

    public interface LabelInterface {
        void Onclick(int position);
    }
}
