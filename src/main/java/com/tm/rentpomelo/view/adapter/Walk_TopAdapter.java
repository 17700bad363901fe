/*
 * Shows one row per entry of the list given to the constructor: the entry's icon as a circle
 * image, its name as the title and its brief as the content text. onCreateViewHolder inflates
 * walk_topadapter into a holder that finds its three views once. onBindViewHolder then passes only
 * the position to that holder, which reads the entry from the adapter's list. The constructor
 * keeps the list reference it is given.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Login_Pay_Bean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.List;

public class Walk_TopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Login_Pay_Bean.Power.Unlock> unlock;

    public Walk_TopAdapter(List<Login_Pay_Bean.Power.Unlock> unlock) {
        this.unlock = unlock;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Login_Pay_TopAdapterHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.walk_topadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Login_Pay_TopAdapterHoder) holder).showLogin_Pay_TopAdapterHoder(position);
    }

    @Override
    public int getItemCount() {
        // A null list throws here on the first layout pass, and an empty list shows no rows.
        return unlock.size();
    }

    public class Login_Pay_TopAdapterHoder extends RecyclerView.ViewHolder {
        ImageView top_iv;
        TextView content_tv;
        TextView title_tv;

        public Login_Pay_TopAdapterHoder(@NonNull View itemView) {
            super(itemView);
            content_tv = itemView.findViewById(R.id.content_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            top_iv = itemView.findViewById(R.id.top_iv);

        }

        /**
         * Reads unlock.get(position) three times, so the position must be below the list size when
         * the row is bound.
         */
        void showLogin_Pay_TopAdapterHoder(int position){
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),unlock.get(position).getIcon(),top_iv);
            title_tv.setText(unlock.get(position).getName());
            content_tv.setText(unlock.get(position).getBrief());
        }
    }
}
