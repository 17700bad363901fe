/*
 * Shows a list of comment rows, each with avatar, nick name, time, star rating, a gift line and
 * the comment text. The rows come from a list that setData replaces wholesale, and the adapter
 * keeps its own copy of that list. Each holder reads the list by position when bound, and an
 * avatar click opens UserInfoActivity with the row's user id passed as a string extra.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.Detail_Bean;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Server_Detail_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Detail_Bean.DataBean> data = new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list and redraws every row; a null argument
     * fails in addAll after the old items have already been cleared.
     */
    public void setData(List<Detail_Bean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Server_Detail_H_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_h, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Server_Detail_H_AdapterHolder) holder).showServer_Detail_H_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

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

        public Server_Detail_H_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads every field from data at the given position, so it must only be called with a
         * position below getItemCount.
         */
        void showServer_Detail_H_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(serverCommentImage);
            // Concatenating with an empty string turns the value into a String, so a null nick
            // name is shown as the text "null".
            nameTv.setText("" + data.get(position).getNick_name());
            timeTv.setText("" + data.get(position).getFormatTime());
            serverHRb.setRating(data.get(position).getScore());
            // Name and count are joined by a bare x with no spaces; for example a gift name "Rose"
            // with num 3 shows "Rosex3".
            giftTv.setText(data.get(position).getGift_name() + "x" + data.get(position).getNum());
            // The listener is replaced on every bind and looks the row up again at click time,
            // using the position captured here.
            serverCommentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar opens the profile only when the nick name is not the literal
                    // "匿名用户"; a null nick name counts as not equal.
                    if (!"匿名用户".equals(data.get(position).getNick_name())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                    }
                }
            });
            commentDetailTv.setText(data.get(position).getContent());
        }
    }
}
