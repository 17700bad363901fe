/*
 * Lists income records as single lines of text, each holding the related user's nick name, the
 * record title, a fixed label and the amount.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.IncomsBean;

import java.util.List;

public class ShareDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Held by reference from the constructor or setDataDTOS; getItemCount reads its size, so it
     * must not be null.
     */
    private List<IncomsBean.DataDTO> dataDTOS;

    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller must do that for the
     * rows to update.
     */
    public void setDataDTOS(List<IncomsBean.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    public ShareDetailAdapter(List<IncomsBean.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sharedetailadapter,parent,false);
        return new ShareDetailAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareDetailAdapterHolder viewHolder = (ShareDetailAdapterHolder) holder;
        viewHolder.showShareDetailAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return dataDTOS.size();
    }
    public class ShareDetailAdapterHolder extends RecyclerView.ViewHolder{
        TextView detail_tv;
        public ShareDetailAdapterHolder(@NonNull View itemView) {
            super(itemView);
            detail_tv = itemView.findViewById(R.id.detail_tv);
        }
        void showShareDetailAdapterHolder(int position)
        {
            // Joins the parts with no separator before the label, and the record's relation user
            // must be non-null.
            detail_tv.setText(dataDTOS.get(position).getRelation_user().getNick_name()+dataDTOS.get(position).getTitle()+",返现"+dataDTOS.get(position).getAmount());
        }
    }
}
