/*
 * Shows a list of unlock entries, each with a circular icon, a name as title and a brief as body
 * text. The list is passed in the constructor and read directly on every bind and count. It must
 * not be null, and changes to it appear only after the adapter is notified.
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

public class Login_Pay_TopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
private List<Login_Pay_Bean.Power.Unlock> unlock;

    public Login_Pay_TopAdapter(List<Login_Pay_Bean.Power.Unlock> unlock) {
        this.unlock = unlock;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Login_Pay_TopAdapterHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_pay_topadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Login_Pay_TopAdapterHoder) holder).showLogin_Pay_TopAdapterHoder(position);
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list as it is now, so items added to it later are counted once
        // a refresh runs.
        return unlock.size();
    }

    public class Login_Pay_TopAdapterHoder extends RecyclerView.ViewHolder {
        TextView content_tv;
        TextView title_tv;
        ImageView top_iv;

        public Login_Pay_TopAdapterHoder(@NonNull View itemView) {
            super(itemView);
            content_tv = itemView.findViewById(R.id.content_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            top_iv = itemView.findViewById(R.id.top_iv);
        }

        void showLogin_Pay_TopAdapterHoder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), unlock.get(position).getIcon(), top_iv);
            title_tv.setText(unlock.get(position).getName());
            content_tv.setText(unlock.get(position).getBrief());
        }
    }

}
