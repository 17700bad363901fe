/*
 * Lists the rows of a SocketBean as cards, each with an avatar, name, age badge, order count,
 * rating, distance, description, price and voice length. setData copies the rows and rebinds every
 * card. Each bind fills the views and sets three click actions: the voice label passes the voice
 * path to the playVoiceListener, the avatar opens either the own settings screen or another user's
 * profile, and the whole card opens the detail screen for its apply_id.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
import com.tm.rentpomelo.bean.activity.SocketBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;

import java.util.ArrayList;
import java.util.List;

public class Call_okami_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SocketBean.RowsBean> rows = new ArrayList<>();

    public void setData(List<SocketBean.RowsBean> data) {
        rows.clear();
        rows.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Call_okami_AdapterHlder(LayoutInflater.from(parent.getContext()).inflate(R.layout.call_okami_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Call_okami_AdapterHlder mHolder = (Call_okami_AdapterHlder) holder;
        // The row object itself is passed instead of its position, so the click handlers set
        // during the bind keep the data they were bound with.
        mHolder.showCall_okami_Adapter(rows.get(position));
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Call_okami_AdapterHlder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_image)
        RoundImageView headImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.receiving_tv)
        TextView receivingTv;
        @BindView(R.id.posture_rb)
        RatingBar postureRb;
        @BindView(R.id.posture_tv)
        TextView postureTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.voice_tv)
        TextView voiceTv;
        @BindView(R.id.user_content_tv)
        TextView userContentTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.age_tv)
        TextView age_tv;

        public Call_okami_AdapterHlder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields; construction throws if any listed id is
            // missing from call_okami_adapter.
            ButterKnife.bind(this, itemView);
        }

        void showCall_okami_Adapter(final SocketBean.RowsBean data) {
            Glide.with(itemView.getContext()).load(data.getHeader_img()).into(headImage);
            nameTv.setText(data.getNick_name());
            age_tv.setText(data.getAge() + "");
            receivingTv.setText("接单" + data.getNum() + "次");
            // A sex value of 1 selects the boy badge; every other value selects the girl badge.
            if (data.getSex() == 1) {
                age_tv.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_sex_boy));
            } else {
                age_tv.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_sex_girl));
            }
            if (!Tools.isEmpty(data.getScore())) {
                // The score must parse as a float; for example "4.5" sets the bar to 4.5 and the
                // text to 4.5.
                postureRb.setRating(Float.valueOf(data.getScore()));
                postureTv.setText(data.getScore() + "");

            } else {
                // postureTv is cleared too, so a recycled row does not keep the previous row's
                // score text.
                postureRb.setRating(0);
                postureTv.setText("");
            }
            if (Tools.isEmpty(data.getDistance() + "")) {
                addressTv.setVisibility(View.GONE);
            } else {
                // The distance is rounded to two decimals, so 3.14159 shows as "距离:3.14km".
                String s = String.format("%.2f", data.getDistance());
                addressTv.setText("距离:" + s + "km");
            }
            userContentTv.setText(data.getExplain());
            priceTv.setText(data.getMini_price() + "钻/" + data.getSpec());
            if (!Tools.isEmpty(data.getVoice())) {
                // The voice value needs at least three parts separated by underscores. The third
                // part is cut at ".mp3", and split reads that as a regex in which the dot matches
                // any character. For "a_b_12.mp3" the third part is "12.mp3", which becomes "12"
                // and the label "12S".
                String[] s = data.getVoice().split("_")[2].split(".mp3");
                voiceTv.setText(s[0] + "S");
            } else {
                voiceTv.setText("");
            }
            // playVoiceListener must be set through setPlayVoiceListener before any tap, because
            // it is called without a null check.
            voiceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playVoiceListener.onclick(data.getVoice());
                }
            });
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compares the first 8 characters of the stored "token" preference with the
                    // row's user_id. A match opens the own settings screen; anything else opens
                    // the profile screen with user_id as a string extra. If the token is shorter
                    // than 8 characters, substring throws.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.getUser_id())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                    }else{
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",data.getUser_id()+""));
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // apply_id is sent as a string extra named "apply_id".
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class).putExtra("apply_id", data.getApply_id() + ""));
                }
            });
        }
    }

    playVoiceListener playVoiceListener;

    public void setPlayVoiceListener(Call_okami_Adapter.playVoiceListener playVoiceListener) {
        this.playVoiceListener = playVoiceListener;
    }

    public interface playVoiceListener {
        void onclick(String voice);
    }
}
