/*
 * Lists offer categories as an image and a skill name, and reports the tapped row's position to a
 * CategoryOnclik listener. setRows copies the given list into the adapter's own list and redraws
 * every row. Each bind reads that list by position, so the listener receives an index into the
 * rows held at bind time.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.OfferBean;

import java.util.ArrayList;
import java.util.List;

public class Category_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and starts empty, so nothing shows until setRows runs.
     */
    private List<OfferBean.RowsBean> rows = new ArrayList<>();
    CategoryOnclik categoryOnclik;

    public void setRows(List<OfferBean.RowsBean> rows) {
        // clear runs first, so a null argument empties the rows and then throws at addAll.
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Category_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragement_about_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Category_AdapterHolder) holder).showCategory_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Category_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView about_play_image;
        TextView about_play_tv;

        public Category_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            about_play_image = itemView.findViewById(R.id.about_play_image);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
        }

        void showCategory_AdapterHolder(int position) {
            // Forces the image visible on every bind, whatever visibility the inflated layout
            // gives it.
            about_play_image.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(rows.get(position).getImg()).into(about_play_image);
            about_play_tv.setText(rows.get(position).getSkill_name());
            // The listener must be set before a tap, or this throws NullPointerException. The
            // position passed is the one captured at bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryOnclik.Onclick(position);
                }
            });
        }
    }

    public void setCategoryOnclik(CategoryOnclik categoryOnclik) {
        this.categoryOnclik = categoryOnclik;
    }

    /**
     * Receives the index into the rows list of the tapped row.
     */
    public interface CategoryOnclik {
        public void Onclick(int position);

    }
}
