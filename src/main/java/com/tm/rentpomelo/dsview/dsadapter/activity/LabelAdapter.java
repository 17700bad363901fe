/*
 * Lists label strings, each with a checkbox whose checked state is stored in the static list
 * DsLabelActivity.labelboolean at the row's position. That list must have at least as many entries
 * as data. A user tap is first checked against a limit of four selected labels, then reported
 * through LabelInterFace.Onclick, and then the flag is updated.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.msg.DsLabelActivity;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> data = new ArrayList<>();
    /**
     * Called without a null check on every accepted tap, so it must be set through setLabeladapter
     * before the user can tap a box.
     */
    LabelInterFace labeladapter;

    public void setLabeladapter(LabelInterFace labeladapter) {
        this.labeladapter = labeladapter;
    }

    public void setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.labeladapter, parent, false);
        return new LabelAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LabelAdapterHolder)holder).showLabelAdapterHolder(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class LabelAdapterHolder extends RecyclerView.ViewHolder {
        TextView label_tv;
        CheckBox label_checkBox;
        public LabelAdapterHolder(@NonNull View itemView) {
            super(itemView);
            label_tv = itemView.findViewById(R.id.label_tv);
            label_checkBox = itemView.findViewById(R.id.label_checkBox);
        }
        void showLabelAdapterHolder(String str, final int i){
            label_tv.setText(str);
            // This setChecked can trigger a listener left over from the row's previous binding,
            // but that listener ignores it because the box is not pressed.
            label_checkBox.setChecked(DsLabelActivity.labelboolean.get(i));
            label_checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only taps by the user pass this check; changes made with setChecked in code are
                // ignored.
                if (buttonView.isPressed()) {
                    // a counts the selected flags as they were before this tap.
                    int a  = 0;
                    for (int j = 0; j < DsLabelActivity.labelboolean.size(); j++) {
                        if (DsLabelActivity.labelboolean.get(j) == true){
                            a++;

                        }
                    }
                    // With three labels selected, a is 3, so a tap is reported and the flag is
                    // flipped. With four selected, a is 4: unchecking still goes through the next
                    // branch, but checking a fifth shows the toast and reverts the box.
                    if(a <= 3){
                        labeladapter.Onclick(i);
                        DsLabelActivity.labelboolean.set(i,!DsLabelActivity.labelboolean.get(i));
                    }else if(!isChecked){
                        labeladapter.Onclick(i);
                        DsLabelActivity.labelboolean.set(i,isChecked);
                    }else {
                        Toast.makeText(itemView.getContext() , "最多选择4个标签", Toast.LENGTH_SHORT).show();
                        // Reverting the box does not fire this branch again because the view is
                        // unpressed before setChecked.
                        label_checkBox.setPressed(false);
                        label_checkBox .setChecked(false);
                    }
                }
            });

        }
    }
    /**
     * Gets the position of each accepted tap, before labelboolean is changed.
     */
    public interface LabelInterFace {
        void Onclick(int pos);
    }
}
