/*
 * Shows a list of label strings, each with a check box, and caps the selection at four. The
 * checked state is not kept here but in the static list LabelActivity.labelboolean, which is read
 * on each bind and written on each accepted tap. That list is indexed by the same position as
 * data, so it must be at least as long as data. Each accepted tap is first reported through
 * LabelInterFace.Onclick and only then written to the flag list, so setLabeladapter must be called
 * before any box can be tapped.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.msg.LabelActivity;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the position of every accepted tap; it is called without a null check.
     */
    LabelInterFace labeladapter;

    public void setLabeladapter(LabelInterFace labeladapter) {
        this.labeladapter = labeladapter;
    }
    private List<String> data = new ArrayList<>();

    /**
     * Copies the items into the adapter's own list and redraws every row; the checked flags in
     * LabelActivity.labelboolean are not touched here.
     */
    public void setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.labeladapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelAdapterHolder labelAdapterHolder = (LabelAdapterHolder) holder;
        labelAdapterHolder.showLabelAdapterHolder(data.get(position),position);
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

        void showLabelAdapterHolder(String s,int position) {
            label_tv.setText(s);
            // On a recycled holder this setChecked can fire the listener left from the previous
            // bind; the isPressed test below makes that call do nothing.
            label_checkBox.setChecked(LabelActivity.labelboolean.get(position));
            label_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only user touches count; a setChecked made in code leaves isPressed false
                    // and is ignored.
                    if (buttonView.isPressed()) {
                        // at most four labels may be selected at once
                        int lenth = 0;
                        for (int i=0;i<LabelActivity.labelboolean.size();i++){
                            if (LabelActivity.labelboolean.get(i)){
                                lenth++;
                            }
                        }
                        // Fewer than four flags are set, so the tap is accepted and the flag is
                        // flipped; Onclick runs first and still sees the old value. Example: with
                        // three set, checking another makes four, and the next check is refused.
                        if (lenth <=3){
                            labeladapter.Onclick(position);
                            LabelActivity.labelboolean.set(position,!LabelActivity.labelboolean.get(position));
                        }else {
                            // With four or more set, unchecking is still allowed, while a new
                            // check shows the toast and undoes the tick.
                            if (!isChecked){
                                labeladapter.Onclick(position);
                                LabelActivity.labelboolean.set(position,isChecked);
                            }else {
                                Toast.makeText(LabelAdapterHolder.this.itemView.getContext(), "最多选择4个标签", Toast.LENGTH_SHORT).show();
                                // Reverts the box with the listener detached, so this call does not
                                // re-enter the handling above.
                                label_checkBox.setOnCheckedChangeListener(null);
                                label_checkBox.setChecked(false);
                                label_checkBox.setOnCheckedChangeListener(this);
                            }
                        }
                    }
                }
            });
        }
    }

    public interface LabelInterFace {
        void Onclick(int position);
    }
}
