/*
 * Shows an image grid for composing a post. Every position except the last shows a rounded picture
 * from the list, and the last position shows a fixed add icon with a caption. The caller supplies
 * the list through setList, and its last entry stands for the add slot. A tap on any cell reports
 * the position through PublishListener, so the caller can tell the add slot apart by comparing the
 * position with the list size.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.List;

public class PubushDynamicAadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount reads it directly, so it has to be set before
     * the adapter is attached.
     */
    private List<ImgsBean> list;

    /**
     * Does not notify the view, so the caller has to call notifyDataSetChanged after setting or
     * changing the list.
     */
    public void setList(List<ImgsBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View   view= LayoutInflater.from(parent.getContext()).inflate(R.layout.pubshdynamicadapter,parent,false);
        return new PubushDynamicAadapterListener(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PubushDynamicAadapterListener)holder).showPubushDynamicAadapterListener(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public  interface PublishListener{
        void Onclick(int position);
    }
    PublishListener publishListener;

    public void setPublishListener(PublishListener publishListener) {
        this.publishListener = publishListener;
    }

    public  class  PubushDynamicAadapterListener extends  RecyclerView.ViewHolder{
        ImageView publish_iv;
        TextView publish_tv;

        public PubushDynamicAadapterListener(View itemView) {
            super(itemView);
            publish_iv=itemView.findViewById(R.id.publish_iv);
            publish_tv=itemView.findViewById(R.id.publish_tv);
        }

        void  showPubushDynamicAadapterListener(int position){
            // The last index is the add slot. With 3 entries, positions 0 and 1 load images and
            // position 2 shows the icon and caption, so the last entry's own image is never
            // displayed.
            if (position==list.size()-1){
                // Both branches set the caption's visibility because one holder can be reused for
                // the add slot and for image cells.
                publish_tv.setVisibility(View.VISIBLE);
                publish_iv.setImageResource(R.mipmap.xxz);
            }else{
                publish_tv.setVisibility(View.GONE);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),list.get(position).getImg(),publish_iv,6);
            }
            // Fires for image cells and the add slot alike; only the position tells them apart.
            itemView.setOnClickListener(view -> {
              publishListener.Onclick(position);
            });
        }
    }
}
