/*
 * Lists the benefits unlocked by one of two plans. Each row shows an icon loaded as a circle, plus
 * a name and a description from Login_Pay_Bean unlock entries. setPower replaces the list and mode
 * together, setItem switches the mode alone, and both rebind every row. Mode 1 describes rows with
 * their extra text instead of the brief. In either mode the last row is replaced by a fixed title,
 * text and local icon.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Login_Pay_Bean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class HeartTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes to it show after the
     * next rebind.
     */
    private List<Login_Pay_Bean.Power.Unlock> lock = new ArrayList<>();

    /**
     * Mode switch. 1 selects the extra texts and one local last-row icon; any other value selects
     * the brief texts and the other icon.
     */
    private int item = 0;

    public void setPower(List<Login_Pay_Bean.Power.Unlock> lock, int item) {
        this.lock = lock;
        this.item = item;
        notifyDataSetChanged();
    }

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeartTAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hearttadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeartTAdapterHolder) holder).showHeartTAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return lock.size();
    }

    public class HeartTAdapterHolder extends RecyclerView.ViewHolder {
        ImageView icon_iv;
        TextView title_tv;
        TextView content_tv;

        public HeartTAdapterHolder(View itemView) {
            super(itemView);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            title_tv = itemView.findViewById(R.id.title_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
        }

        void showHeartTAdapterHolder(int position) {
            // Name, brief and remote icon are set first on every bind, so a recycled holder that
            // last showed the last row is reset.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), lock.get(position).getIcon(), icon_iv);
            title_tv.setText(lock.get(position).getName());
            content_tv.setText(lock.get(position).getBrief());
            if (item == 1) {
                content_tv.setText(lock.get(position).getExtra());
                // For a one-entry list the only row is also the last one and shows just the fixed
                // content.
                if (position == lock.size() - 1) {
                    title_tv.setText("专属图标");
                    content_tv.setText("尊享专属神豪标识");
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.czsh, icon_iv);
                }
            } else {
                if (position == lock.size() - 1) {
                    title_tv.setText("专属图标");
                    content_tv.setText("尊享专属超级标识");
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.czcjhy, icon_iv);
                }
            }
        }
    }
}
