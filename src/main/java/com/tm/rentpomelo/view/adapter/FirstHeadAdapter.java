/*
 * Shows a row of user avatars from a skill list, loaded through ImageLoaderUtil's loadCircleImage,
 * and opens the user-info screen for the tapped user. Unlike FirstHeadAdapte, every entry gets a
 * row. setData swaps in the caller's list by reference and triggers no redraw, so the caller must
 * notify the adapter afterwards.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SkillBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class FirstHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<SkillBean.DataBean> data=new ArrayList<SkillBean.DataBean>();

    public void setData(List<SkillBean.DataBean> data) {
        this.data = data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FirstHeadAdapteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.firstheadadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FirstHeadAdapteHolder)holder).showFirstHeadAdapteHolder(position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FirstHeadAdapteHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;

        public FirstHeadAdapteHolder(@NonNull View itemView) {
            super(itemView);

            head_iv = itemView.findViewById(R.id.head_iv);

        }

        void showFirstHeadAdapteHolder(int position) {


            ImageLoaderUtil imageLoaderUtil=ImageLoaderUtil.getInstance();
            imageLoaderUtil.loadCircleImage(itemView.getContext(),data.get(position).getHeader_img(),head_iv);

            // Sends the user id as a string extra under "user_id", built with "" + id, the same
            // key FirstHeadAdapte uses.
            itemView.setOnClickListener(view ->
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                            .putExtra("user_id",""+data.get(position).getUser_id()))
            );
        }
    }
}
