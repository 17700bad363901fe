/*
 * Lists tag entries with a checkbox each. The checked state is read by position from the static
 * list Change_UserInfo_labe_Popwindows.chenck. On a user tap it counts the selected flags across
 * data's size and either reports the change through LabelInterface.Onclick or unchecks the box.
 * This adapter never writes to chenck, so the count changes only when something else updates that
 * list.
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
import com.tm.rentpomelo.dsview.dspopwindows.Change_UserInfo_labe_Popwindows;
import com.tm.rentpomelo.bean.login.TagBean;

import java.util.ArrayList;
import java.util.List;

public class Label_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TagBean.TagsEntity> data = new ArrayList<>();
    /**
     * Called without a null check on every reported tap, so it must be set through
     * setLabel_adapter before the user can tap a box.
     */
    LabelInterface labelInterface;

    public void setData(List<TagBean.TagsEntity> data) {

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.label_adapter, parent, false);

        return new Label_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Label_AdapterHolder) holder).showLabel_AdapterHolder(data.get(position) , position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Label_AdapterHolder extends RecyclerView.ViewHolder {
        TextView label_tv;
        CheckBox alipay_check;
        public Label_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            label_tv = itemView.findViewById(R.id.label_tv);
            alipay_check = itemView.findViewById(R.id.alipay_check);
        }

        void showLabel_AdapterHolder(TagBean.TagsEntity tagsEntity , final int i ){
            label_tv.setText(""+tagsEntity.getTag());
            // chenck must have an entry for every position in data. The loop below reads indexes
            // up to data.size() - 1.
            alipay_check.setChecked(Change_UserInfo_labe_Popwindows.chenck.get(i));
            alipay_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only the user's own taps are handled; setChecked calls made in code, including
                // the one just above, do nothing here.
                if (buttonView.isPressed()) {
                    int a  = 0;
                    for (int j = 0; j < data.size(); j++) {
                        if(Change_UserInfo_labe_Popwindows.chenck.get(j)){
                            a++;
                        }
                    }
                    if(buttonView.isChecked()){//原本是未选中的 点击了要变成选中
                        // a counts the flags in chenck, which still hold the state before this
                        // tap. With four selected, a is 4 and a fifth is allowed; with five
                        // selected, a is 5 and the box is unchecked again.
                        if(a <= 4){
                            labelInterface.Onclick(i,buttonView.isChecked());
                        }else {
                            alipay_check.setChecked(false);
                            Toast.makeText(itemView.getContext() , "爱好最多选择五个", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Unchecking is always reported, whatever the count.
                        labelInterface.Onclick(i,buttonView.isChecked());
                    }

                }
            });
        }
    }

    /**
     * Gets the row position and the box's new checked state.
     */
    public interface LabelInterface{
        void Onclick(int pos , boolean b);
    }
}
