/*
 * Shows a row of images in which the last position is always drawn as the upload icon instead of
 * an entry's image. Every other position loads its ImgsBean image with rounded corners. Every tap,
 * including a tap on the icon cell, goes to PublishListener with the position.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.bean.login.ImgsBean;

import java.util.List;

public class PubushDynamicAadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImgsBean> list;
    /**
     * Keeps the caller's list itself, not a copy, and triggers no refresh. The list must be set
     * before the RecyclerView asks for getItemCount.
     */
    public void setList(List<ImgsBean> list){
        this.list=list;
    }
    PublishListener publishListener;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PubushDynamicAadapterListener(LayoutInflater.from(parent.getContext()).inflate(R.layout.pubshdynamicadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PubushDynamicAadapterListener)holder).showPubushDynamicAadapterListener(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PubushDynamicAadapterListener extends RecyclerView.ViewHolder {
        ImageView publish_iv;
        public PubushDynamicAadapterListener(@NonNull View itemView) {
            super(itemView);
            publish_iv=itemView.findViewById(R.id.publish_iv);
        }
        void showPubushDynamicAadapterListener(int position){
            // With four entries, positions 0 to 2 show images and position 3 shows the icon, so
            // the last entry's own image is never displayed.
            if (position==list.size()-1){
                publish_iv.setImageResource(R.mipmap.dsshangchuan);
            }else{
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),list.get(position).getImg(),publish_iv,6);
            }
            itemView.setOnClickListener(v->{
                // Reports the position captured at bind time. The listener is read at tap time, so
                // setPublishListener must come first.
                publishListener.Onclick(position);
            });
        }
    }
    public interface PublishListener{
        void Onclick(int position);
    }
    public void setPublishListener(PublishListener publishListeners){
        this.publishListener=publishListeners;
    }
}
