/*
 * Shows a list of groups, each with a rounded logo, title, tag line, member count and a label, and
 * reports a row tap to a RecycleListener. The list is kept by reference, so changes the caller
 * makes to it appear after the next notify call.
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
import com.tm.rentpomelo.bean.PrivacyBean;
import com.tm.rentpomelo.listener.RecycleListener;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.List;

public class PrivacyChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held without copying; the adapter never adds or removes items itself.
     */
    private final List<PrivacyBean.Data> data;
    public PrivacyChildAdapter(List<PrivacyBean.Data> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivacyChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.privacychildadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PrivacyChildAdapterHolder)holder).showPrivacyChildAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    private RecycleListener recycleListener;

    public void setRecycleListener(RecycleListener recycleListener) {
        this.recycleListener = recycleListener;
    }
    public class PrivacyChildAdapterHolder extends RecyclerView.ViewHolder{
        ImageView head_iv;
        TextView name_tv,sign_tv,per_num_tv,price_tv;
        public PrivacyChildAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv=itemView.findViewById(R.id.head_iv);
            name_tv=itemView.findViewById(R.id.name_tv);
            sign_tv=itemView.findViewById(R.id.sign_tv);
            per_num_tv=itemView.findViewById(R.id.per_num_tv);
            price_tv=itemView.findViewById(R.id.price_tv);
        }
        void showPrivacyChildAdapterHolder(int i){
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),data.get(i).getLogo(),head_iv,20);
            name_tv.setText(data.get(i).getTitle());
            // The short brief "限免" is shown in its longer form "限时免费"; any other brief is shown as
            // it comes.
            if (data.get(i).getBrief().equals("限免")){
                sign_tv.setText("限时免费");
            }else {
                sign_tv.setText(data.get(i).getBrief());
            }
            // Appends a plus to the count, so nums 50 shows as 成员50+.
            per_num_tv.setText("成员"+data.get(i).getNums()+"+");
            price_tv.setText(data.get(i).getTag());
            // The callback takes no position, so the listener cannot tell which row was tapped;
            // recycleListener must be set before any tap.
            itemView.setOnClickListener(v -> {
                recycleListener.onclick();
            });
        }
    }
}
