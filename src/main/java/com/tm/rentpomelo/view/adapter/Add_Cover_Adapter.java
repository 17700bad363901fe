/*
 * Shows cover image slots from a list of URL strings. A slot that Tools.isEmpty reports as empty
 * shows an upload placeholder and no close icon; a filled slot shows the rounded image and a close
 * icon. The adapter keeps the caller's list reference, so the caller's edits appear after setImgs
 * or another notify. Taps report the position and a type code to one listener.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;

import java.util.List;

public class Add_Cover_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Add_Cover_AdapterListener add_cover_adapterListener;

    /**
     * A null list makes getItemCount throw, so the constructor or setImgs must get a non-null
     * list.
     */
    private List<String> imgs;


    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    public Add_Cover_Adapter(List<String> imgs) {
        this.imgs = imgs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Add_Cover_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_cover_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Add_Cover_AdapterHolder) holder).showAdd_Cover_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class Add_Cover_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView cover_1_iv, close_1_iv;

        public Add_Cover_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            cover_1_iv = itemView.findViewById(R.id.cover_1_iv);
            close_1_iv = itemView.findViewById(R.id.close_1_iv);
        }

        void showAdd_Cover_AdapterHolder(int position) {
            // Placeholder slots hide the close icon, so only filled slots can send type 2.
            if (Tools.isEmpty(imgs.get(position))) {
                cover_1_iv.setImageResource(R.mipmap.shangchuanzhaopian);
                close_1_iv.setVisibility(View.GONE);
            } else {

                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), imgs.get(position), cover_1_iv, 6);
                close_1_iv.setVisibility(View.VISIBLE);
            }
            // Type 2 means the close icon and type 1 means the whole slot. The listener must be
            // set before either is tapped.
            close_1_iv.setOnClickListener(view -> add_cover_adapterListener.onclick(position, 2));
            itemView.setOnClickListener(view -> add_cover_adapterListener.onclick(position, 1));
        }
    }

    public interface Add_Cover_AdapterListener {
        void onclick(int position, int type);
    }

    public void setAdd_cover_adapterListener(Add_Cover_AdapterListener add_cover_adapterListener) {
        this.add_cover_adapterListener = add_cover_adapterListener;
    }
}
