/*
 * Renders a list of CateBean.Underline entries as rows, each with a circular image, a skill name
 * and a player count, and reports row taps to a registered WarmListener by position. setData
 * replaces the adapter's own list and redraws everything. Each bind then reads its entry from that
 * list by position. The holder is an inner class, so it reads the adapter's list and listener
 * directly.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragement_About_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Fragment fragment;
    /**
     * Owned by the adapter: setData copies the caller's entries into it and does not keep the
     * caller's list object.
     */
    private List<CateBean.Underline> data = new ArrayList<>();
    private String type = "1";
    WarmListener warmListener;


    public Fragement_About_Adapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Clears before adding, so an empty list leaves zero rows; a null list makes ArrayList.addAll
     * throw before notifyDataSetChanged runs.
     */
    public void setData(List<CateBean.Underline> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the item layout's size parameters apply.
        return new Fragement_About_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragement_about_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragement_About_AdapterHolder) holder).showFragement_About_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Fragement_About_AdapterHolder extends RecyclerView.ViewHolder {

        TextView num_tv;
        TextView hot_tv;
        TextView about_play_tv;
        ImageView about_play_image;

        public Fragement_About_AdapterHolder(View itemView) {
            super(itemView);
            num_tv = itemView.findViewById(R.id.num_tv);
            hot_tv = itemView.findViewById(R.id.hot_tv);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
            about_play_image = itemView.findViewById(R.id.about_play_image);


        }

        @SuppressLint("SetTextI18n")
        void showFragement_About_AdapterHolder(int position) {
            // Shows the label on rows 0 and 1 and hides it on every other row, so a recycled
            // holder doesn't carry it over.
            if (position == 0 || position == 1){
                hot_tv.setVisibility(View.VISIBLE);
            } else {
                hot_tv.setVisibility(View.GONE);
            }
            // The score is joined with a suffix meaning "people playing", so a score of 12 shows
            // "12人在玩".
            num_tv.setText(data.get(position).getScore() + "人在玩");

            // The image loads through the shared ImageLoaderUtil instance, cropped to a circle.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getImg(), about_play_image);
            about_play_tv.setText(data.get(position).getSkill_name());
            // A fresh listener is set on every bind and holds the position from that bind.
            // setWarmListener must have been called before a row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    warmListener.Onclick(position);
                }
            });
        }
    }

    /**
     * Callback for row taps; it receives the adapter position of the tapped row.
     */
    public interface WarmListener {
        void Onclick(int position);
    }

    public void setWarmListener(WarmListener warmListener) {
        this.warmListener = warmListener;
    }
}
