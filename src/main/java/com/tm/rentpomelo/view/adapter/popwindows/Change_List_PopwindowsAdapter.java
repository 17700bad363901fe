/*
 * Renders one checkbox row per entry in a list of booleans and reports user toggles by position to
 * a ChangeListOnclick listener. The boolean list decides both the row count and each checkbox's
 * state, and the adapter never writes back to it, so the owner must update and resubmit the list
 * through setBooleanList to move a check. setPopString does not refresh, so it should be called
 * before setBooleanList or before the list first draws.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Change_List_PopwindowsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String popString="";
    private List<Boolean> booleanList=new ArrayList<>();
    @SuppressLint("NotifyDataSetChanged")
    public void setBooleanList(List<Boolean> booleanList) {
        this.booleanList.clear();
        this.booleanList.addAll(booleanList);
        notifyDataSetChanged();
    }
    ChangeListOnclick changeListOnclick;
    public void setChangeListOnclick(ChangeListOnclick changeListOnclick){
        this.changeListOnclick=changeListOnclick;
    }

    public void setPopString(String popString) {
        this.popString = popString;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Change_List_PopwindowsAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_list_popwindowsadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Change_List_PopwindowsAdapterHolder)holder).showChange_List_PopwindowsAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return booleanList.size();
    }

    public class Change_List_PopwindowsAdapterHolder extends  RecyclerView.ViewHolder{
         private TextView change_tv;
         private CheckBox time_check;
        public Change_List_PopwindowsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            change_tv=itemView.findViewById(R.id.change_tv);
            time_check=itemView.findViewById(R.id.time_check);
        }
        void showChange_List_PopwindowsAdapterHolder(int position){
            // Numbers rows from 1: position 2 with popString "X" shows "3次  X".
            change_tv.setText((position+1)+"次  "+popString);
            // Runs while the previous bind's listener is still attached; that listener's isPressed
            // check keeps this programmatic change from being reported.
            time_check.setChecked(booleanList.get(position));
            time_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only toggles made by touch are forwarded; setChecked calls during binding
                    // leave the button unpressed and are ignored.
                    if (compoundButton.isPressed()){
                        // position is the value captured at bind time, and a listener must be set
                        // before the user taps.
                        changeListOnclick.Onclick(position);
                    }
                }
            });


        }
    }
    public interface  ChangeListOnclick{
        void Onclick(int position);
    }
}
