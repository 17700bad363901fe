/*
 * Shows a fixed three-row chooser of guard tiers in a popup. Each row gets a selected or plain
 * icon, a tier label, a price built from GuardBean, and, when url is set, an avatar. Taps are
 * reported through OnitemCheck. The selection lives in onClockItem, and setOnClockItem rebinds
 * every row so that only the matching row shows its selected icon. setGuardBeanBaseBean must run
 * before rows bind, because the price text reads that bean.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.GuardBean;
import com.tm.rentpomelo.utils.Tools;

import java.util.List;

public class Guard_Popwindow_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tap callback. It must be set before any row is tapped.
     */
    OnitemCheck onitemCheck;
    /**
     * Supplies the three tier prices and their unit. It is read on every bind.
     */
    GuardBean guardBeanBaseBean;
    List<Integer> data;
    /**
     * Avatar address loaded into each row. setUrl does not redraw rows, so a new value shows only
     * on the next bind.
     */
    String url;

    public void setOnitemCheck(OnitemCheck onitemCheck) {
        this.onitemCheck = onitemCheck;
    }

    public void setGuardBeanBaseBean(GuardBean guardBeanBaseBean, List<Integer> data) {
        this.guardBeanBaseBean = guardBeanBaseBean;
        this.data = data;
        notifyDataSetChanged();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stores the selected row index and redraws all rows. For example, setOnClockItem(2) makes row
     * 2 show its selected icon and rows 0 and 1 show their plain ones.
     */
    public void setOnClockItem(int onClockItem) {
        this.onClockItem = onClockItem;
        notifyDataSetChanged();
    }

    /**
     * Index of the selected row, starting at the first tier. Any value outside 0..2 leaves every
     * row unselected.
     */
    private int onClockItem = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Guard_Popwindow_AdapterHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.guard_popwindow_adapter,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
          Guard_Popwindow_AdapterHolder bbb = (Guard_Popwindow_AdapterHolder) holder;
          bbb.showGuard_Popwindow_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The count is always three rows, one per tier, matching the three position branches in
        // the holder.
        return 3;
    }


    public class  Guard_Popwindow_AdapterHolder extends RecyclerView.ViewHolder{
           ImageView guard_iv,guard_iv1,online_image;
           TextView name_tv,price_tv;
        public  Guard_Popwindow_AdapterHolder(View view){
            super(view);
            guard_iv=view.findViewById(R.id.guard_iv);
            guard_iv1=view.findViewById(R.id.guard_iv1);
            online_image=view.findViewById(R.id.online_image);
            name_tv=view.findViewById(R.id.name_tv);
            price_tv=view.findViewById(R.id.price_tv);
        }
        void showGuard_Popwindow_AdapterHolder(int position){
           guard_iv.setVisibility(View.GONE);
           guard_iv1.setVisibility(View.VISIBLE);
           // Positions 0, 1 and 2 each pick an icon pair. guard_iv holds the selected image and
           // guard_iv1 holds the plain one.
           if (position==0){
               guard_iv.setImageResource(R.mipmap.xmx_selected);
               guard_iv1.setImageResource(R.mipmap.xmx);

           }else  if (position==1){
               guard_iv.setImageResource(R.mipmap.xtx_selected);
               guard_iv1.setImageResource(R.mipmap.xtx);
           }else  if (position==2){
               guard_iv.setImageResource(R.mipmap.cp_selected);
               guard_iv1.setImageResource(R.mipmap.cp);
           }
           guard_iv.setVisibility(View.GONE);
           guard_iv1.setVisibility(View.VISIBLE);
           // The reset above hides the selected icon on every holder, including recycled ones.
           // This swap then shows it only on the row equal to onClockItem.
           if(position==onClockItem) {
               guard_iv.setVisibility(View.VISIBLE);
               guard_iv1.setVisibility(View.GONE);
           }
           if (position==0){
               name_tv.setText("小萌新");
               // The price is built from the tier value, a fixed suffix text and the bean's unit.
               // For example, a guard_1 of 10 shows 10, then the suffix, then the unit.
               price_tv.setText(guardBeanBaseBean.getGuard_1()+"钻/"+guardBeanBaseBean.getUnit());
           }else  if (position==1){
               name_tv.setText("小甜心");
               price_tv.setText(guardBeanBaseBean.getGuard_2()+"钻/"+guardBeanBaseBean.getUnit());
           }else  if (position==2){
               name_tv.setText("CP");
               price_tv.setText(guardBeanBaseBean.getGuard_3()+"钻/"+guardBeanBaseBean.getUnit());
           }
            // The avatar is loaded only when url passes Tools.isEmpty. Otherwise the image view is
            // left unchanged.
            if (!Tools.isEmpty(url)) {
                Glide.with(itemView.getContext()).load(url).into(online_image);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onitemCheck.itemCheck(position);
                }
            });
        }
    }


    public interface OnitemCheck{
        void itemCheck(int position);
    }
}
