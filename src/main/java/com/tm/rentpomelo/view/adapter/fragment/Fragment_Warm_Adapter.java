/*
 * Shows a list of CateBean.Underline entries as rows, each with an image, a name and a count of
 * players, and marks the first rows with a hot badge. setData replaces the owned list, and setType
 * changes how the third row is marked. Taps are passed on by position to the WarmListener given to
 * setWarmListener.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Warm_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CateBean.Underline> data = new ArrayList<>();

    public void setData(List<CateBean.Underline> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    Fragment fragment;

    public Fragment_Warm_Adapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Defaults to "1". Only the value "0" turns on the NEW badge at position 2.
     */
    private String type = "1";

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Warm_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragement_about_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Fragment_Warm_AdapterHolder vh = (Fragment_Warm_AdapterHolder) holder;
        vh.showFragment_Warm_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Warm_AdapterHolder extends RecyclerView.ViewHolder {
        TextView about_play_tv;
        TextView num_tv;
        TextView hot_tv;
        ImageView about_play_image;
        /**
         * Badge text and background as first inflated. They are kept so that each bind can undo
         * the NEW styling a recycled holder may still carry.
         */
        private final CharSequence hotText;
        private final Drawable hotBackground;

        public Fragment_Warm_AdapterHolder(View itemView) {
            super(itemView);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            hot_tv = itemView.findViewById(R.id.hot_tv);
            about_play_image = itemView.findViewById(R.id.about_play_image);
            hotText = hot_tv.getText();
            hotBackground = hot_tv.getBackground();
        }

        void showFragment_Warm_AdapterHolder(final int position) {
            // Resets the badge to hidden with its original look before choosing, because a holder
            // last bound at position 2 may still show NEW.
            hot_tv.setVisibility(View.GONE);
            hot_tv.setText(hotText);
            hot_tv.setBackground(hotBackground);
            // Positions 0 and 1 show the badge with its layout text. Position 2 shows it as NEW
            // with a yellow border only when type is "0"; with type "1", position 2 gets no badge.
            if (position == 0 || position == 1) {
                hot_tv.setVisibility(View.VISIBLE);
            }
            if (position == 2 && type.equals("0")) {
                hot_tv.setVisibility(View.VISIBLE);
                hot_tv.setText("NEW");
                hot_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_yell_2));
            }
            // The score is shown with a fixed suffix, so a score of 12 reads as "12人在玩".
            num_tv.setText(data.get(position).getScore()+"人在玩");
            about_play_tv.setText(data.get(position).getSkill_name());
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getImg(), about_play_image);
            // The lambda captures this bind's position and passes it to the listener, which must
            // be set before any row is tapped.
            itemView.setOnClickListener(view -> warmListener.Onclick(position));

        }
    }

    WarmListener warmListener;

    public void setWarmListener(WarmListener warmListener) {
        this.warmListener = warmListener;
    }

    public interface WarmListener {
        void Onclick(int position);
    }
}
