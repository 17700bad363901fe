/*
 * Lists the items won from opening, one row per OpenedBean, showing the item's image, its name
 * and, when non-zero, its count. setOpenedBeanList copies the beans into the adapter's own list
 * and refreshes. Each bind loads the image through Glide and fills the two text views from that
 * bean.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.OpenedBean;
import com.tm.rentpomelo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class Mic_Open_Egg_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OpenedBean> openedBeanList = new ArrayList<>();

    public void setOpenedBeanList(List<OpenedBean> openedBeanList) {
        // Clearing before adding replaces the previous contents rather than appending. Passing an
        // empty list empties the grid.
        this.openedBeanList.clear();
        this.openedBeanList.addAll(openedBeanList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Mic_Open_Egg_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mic_open_egg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Mic_Open_Egg_AdapterHolder mic_open_egg_adapterHolder = (Mic_Open_Egg_AdapterHolder) holder;
        mic_open_egg_adapterHolder.showMic_Open_Egg_AdapterHolder(openedBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return openedBeanList.size();
    }

    public class Mic_Open_Egg_AdapterHolder extends RecyclerView.ViewHolder {
        TextView gift_name_tv, gift_num_tv;
        ImageView gift_iv;

        public Mic_Open_Egg_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            gift_name_tv = itemView.findViewById(R.id.gift_name_tv);
            gift_num_tv = itemView.findViewById(R.id.gift_num_tv);
            gift_iv = itemView.findViewById(R.id.gift_iv);
        }

        void showMic_Open_Egg_AdapterHolder(OpenedBean openedBean) {
            // When Tools.isMainThread reports false, the method returns before touching any view.
            // The row then keeps whatever a recycled holder showed before.
            if (!Tools.isMainThread()) return;
            Glide.with(itemView.getContext()).load(openedBean.getImg()).into(gift_iv);
            gift_name_tv.setText(openedBean.getName());
            // A count of 0 hides the count view entirely with GONE. Any other value, including a
            // negative one, is shown as plain digits, for example 3 as "3".
            if (openedBean.getNum() != 0) {
                gift_num_tv.setVisibility(View.VISIBLE);
                gift_num_tv.setText("" + openedBean.getNum());
            } else {
                gift_num_tv.setVisibility(View.GONE);
            }
        }
    }
}
