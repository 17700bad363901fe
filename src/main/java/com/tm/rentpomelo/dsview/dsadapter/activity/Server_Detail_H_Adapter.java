/*
 * Shows a list of reviews, one row per Detail_Bean.DataBean, with an avatar, a name, a time, a
 * star rating, a gift line and the comment text. setData replaces the adapter's own list and
 * redraws every row. Each holder binds its views with ButterKnife and, on bind, reads the entry at
 * its position from the adapter's list. Tapping the avatar opens DsUserInfoActivity with the
 * entry's user id unless the name marks an anonymous review.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.bean.home.Detail_Bean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Server_Detail_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own copy, so later changes to a caller's list are not shown until
     * setData runs again.
     */
    private List<Detail_Bean.DataBean> data = new ArrayList<>();

    public void setData(List<Detail_Bean.DataBean> data) {
        this.data.clear();
        // A null argument makes addAll throw a NullPointerException here.
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Detail_H_AdapterHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_server_detail_h, parent, false));


    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder is this inner class and the cast holds.
        Server_Detail_H_AdapterHolder viewholder = (Server_Detail_H_AdapterHolder) holder;
        viewholder.showServer_Detail_H_AdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return this.data.size();

    }

    /**
     * This is an inner, non-static class so it can read the adapter's data list directly by
     * position.
     */
    public class Server_Detail_H_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.server_comment_image)
        RoundImageView serverCommentImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.server_h_rb)
        RatingBar serverHRb;
        @BindView(R.id.gift_tv)
        TextView giftTv;
        @BindView(R.id.label_rv)
        RecyclerView label_rv;

        @BindView(R.id.comment_detail_tv)
        TextView commentDetailTv;

        public Server_Detail_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        void showServer_Detail_H_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(serverCommentImage);

            // Appending an empty string turns a null name into the text null instead of throwing.
            nameTv.setText(data.get(position).getNick_name() + "");

            timeTv.setText(data.get(position).getFormatTime() + "");
            // The score is passed to the RatingBar unchanged.
            serverHRb.setRating(data.get(position).getScore());
            // The gift name and count are joined by a literal x, so the name Rose with count 3
            // shows Rosex3.
            giftTv.setText(data.get(position).getGift_name() + "x" + data.get(position).getNum());
            serverCommentImage.setOnClickListener(v -> {
                // Rows whose nick name equals this literal get no profile link. The click handler
                // reads the name again when tapped, and a null name counts as not equal.
                if (!"匿名用户".equals(data.get(position).getNick_name())) {
                    // The user id is sent as a string extra under the key user_id, and the
                    // empty-string append converts it to text.
                    itemView.getContext()
                            .startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class)
                                    .putExtra("user_id", data.get(position).getUser_id() + ""));

                }


            });


            commentDetailTv.setText(data.get(position).getContent());


        }

    }
}
