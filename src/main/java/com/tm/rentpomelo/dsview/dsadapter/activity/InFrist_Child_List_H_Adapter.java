/*
 * Draws a horizontal strip of text tabs and highlights the one whose index is in item. Each tab is
 * sized from the screen width, so five tabs fill the width. A tap reports the tab index to the
 * FristInterface. The strip does not change its own selection: the caller must call setItem for
 * the highlight to move.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.textpic.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class InFrist_Child_List_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String>stringList=new ArrayList<>();
    /**
     * The selected tab index, 0 by default, so the first tab starts highlighted. A value outside
     * the list range leaves no tab highlighted.
     */
    private int item=0;

    /**
     * Every row is rebound because both the old and the new selected tab must be redrawn.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setStringList(List<String> stringList) {
        this.stringList.clear();
        this.stringList.addAll(stringList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frist_child_kist_h_adapter,viewGroup,false);
        return new Frist_Child_List_H_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Frist_Child_List_H_AdapterHolder)viewHolder).showFrist_Child_List_H_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class Frist_Child_List_H_AdapterHolder extends RecyclerView.ViewHolder {

        TextView h_tv;
        View h_v;
        RelativeLayout item_layout;
        public Frist_Child_List_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            h_tv=itemView.findViewById(R.id.h_tv);
            h_v=itemView.findViewById(R.id.h_v);
            item_layout=itemView.findViewById(R.id.item_layout);

        }

        void showFrist_Child_List_H_AdapterHolder(int i){
            // Width is screen width / 5. Height scales 40 units on a 375-unit-wide screen. On a
            // 1080 px screen: 1080/5 = 216 px wide, and 1080*40/375 = 115 px tall (integer
            // division drops .2). Multiplying before dividing keeps this from rounding down to a
            // multiple of 1080/375.
            item_layout.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidthPix(itemView.getContext())/5,ScreenUtil.getScreenWidthPix(itemView.getContext())*40/375));
            h_tv.setText(stringList.get(i));
            // The selected tab gets a larger, darker text and a visible indicator. The others get
            // smaller grey text and no indicator, with GONE so it takes no space. Both branches
            // set every property because holders are recycled.
            if(item==i){
                h_tv.setTextSize(17);
                h_tv.setTextColor(Color.parseColor("#202020"));
                h_v.setVisibility(View.VISIBLE);
            }else {
                h_tv.setTextSize(15);
                h_tv.setTextColor(Color.parseColor("#999999"));
                h_v.setVisibility(View.GONE);
            }
            // setFristInterface must be called before any tab is tapped, because the field is read
            // at tap time.
            item_layout.setOnClickListener(view->{
                fristInterface.Onclick(i);
            });
        }
    }
    public void setFristInterface( FristInterface  fristInterface){
         this.fristInterface=fristInterface;
    }
     FristInterface fristInterface;
    public interface  FristInterface{
         void Onclick(int i);
    }
}
