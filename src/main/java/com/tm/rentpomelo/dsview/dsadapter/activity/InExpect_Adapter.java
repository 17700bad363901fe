/*
 * Shows selectable expectation labels as checkboxes, with the checked state kept in the static
 * list Change_UserInfo_expect_Popwindows.chenck, indexed like data. Touch changes go to the
 * LabelInterface set through setLabel_adapter, and checking a fourth label is refused with a
 * toast. That list must hold at least data.size() entries before binding.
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
import com.tm.rentpomelo.dsview.dspopwindows.Change_UserInfo_expect_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class InExpect_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private List<String> data = new ArrayList<>();


    /**
     * Must be set before the user touches a checkbox, because the listener calls it without a null
     * check.
     */
    LabelInterface labelInterface;
    public void setData(List<String> list1) {
        data.clear();
        data.addAll(list1);
        notifyDataSetChanged();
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

    /**
     * Receives the row index and the new checked state after a touch change has been accepted.
     */
    public interface LabelInterface {
        void Onclick(int pos, boolean b);
    }

    public class Label_AdapterHolder extends RecyclerView.ViewHolder{
        CheckBox alipay_check;
        TextView label_tv;
        public Label_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            label_tv = itemView.findViewById(R.id.label_tv);
            alipay_check = itemView.findViewById(R.id.alipay_check);
        }
        void showLabel_AdapterHolder(int pos){
            label_tv.setText("" + data.get(pos));
            // The state comes from the shared list, not from the view, so recycled rows show the
            // right state.
            alipay_check.setChecked(Change_UserInfo_expect_Popwindows.chenck.get(pos));
            alipay_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // isPressed is true only for a user touch, so setChecked calls made during binding
                // or to undo a change do not reach the callback.
                if (buttonView.isPressed()) {
                    int num = 0;
                    // Counts the labels already marked checked in the shared list. The row being
                    // checked is not yet counted there, so num 2 means this is the third.
                    for (int i = 0; i < data.size(); i++) {
                        if (Change_UserInfo_expect_Popwindows.chenck.get(i)) num += 1;
                    }
                    if (buttonView.isChecked()) {
                        // For a check, up to two existing checks forward the change. With three
                        // already checked the box is unchecked again and a toast is shown. An
                        // uncheck is always forwarded.
                        if(num<=2)    labelInterface.Onclick(pos, buttonView.isChecked());
                        else {
                            alipay_check.setChecked(false);
                            Toast.makeText(itemView.getContext(), "期望最多选择三个", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        labelInterface.Onclick(pos, buttonView.isChecked());
                    }
                }
            });
        }
    }
}
