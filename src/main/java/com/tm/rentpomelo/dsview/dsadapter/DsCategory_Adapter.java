/*
 * Lists offer rows as an image plus a skill name and reports taps by row position. setRows
 * replaces the adapter's contents and refreshes. Each bind loads the image with Glide, sets the
 * name, and installs a click listener that calls categoryOnclik, so that listener is expected to
 * be set before any row can be tapped.
 */
package com.tm.rentpomelo.dsview.dsadapter;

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

public class DsCategory_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    CategoryOnclik categoryOnclik;
    /**
     * Owned by the adapter: setRows copies elements into it rather than keeping the caller's list.
     */
    private List<OfferBean.RowsBean> rows = new ArrayList<OfferBean.RowsBean>();

    public void setRows(List<OfferBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    public void setCategoryOnclik(CategoryOnclik categoryOnclik) {
        this.categoryOnclik = categoryOnclik;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Category_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragement_about_item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Category_AdapterHolder)holder).showCategory_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Category_AdapterHolder extends RecyclerView.ViewHolder{

        ImageView about_play_image ;
        TextView about_play_tv ;

        public Category_AdapterHolder(@NonNull View itemView) {
            super(itemView);

            about_play_image = (ImageView)itemView.findViewById(R.id.about_play_image);
            about_play_tv = (TextView)itemView.findViewById(R.id.about_play_tv);

        }

        void showCategory_AdapterHolder(int position){
            // Forced visible on every bind, whatever state the inflated layout or an earlier bind
            // left it in.
            about_play_image.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(rows.get(position).getImg()).into(about_play_image);
            about_play_tv.setText(rows.get(position).getSkill_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Passes the position captured when this row was bound, which matches rows as of
                // that bind.
                categoryOnclik.Onclick(position);
                }
            });
        }
    }

    /**
     * Receives the tapped row's index into the rows set through setRows.
     */
    public interface CategoryOnclik{
        void Onclick(int position);
    }
}
