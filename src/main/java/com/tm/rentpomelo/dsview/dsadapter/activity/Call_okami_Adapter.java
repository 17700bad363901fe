/*
 * Lists SocketBean rows as provider cards showing avatar, name, age, order count, rating,
 * distance, price, description and voice length. setData replaces the rows, and binding fills
 * every view from one entry. Tapping the voice label passes the voice URL to playVoiceListener.
 * Tapping the avatar opens either the user's own settings screen or another user's profile, and
 * tapping elsewhere on the row opens the service detail screen.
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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsServer_Detail_Activity;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.dsview.activity.user.UserSetting_activity;
import com.tm.rentpomelo.bean.activity.SocketBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Call_okami_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private List<SocketBean.RowsBean> rows = new ArrayList<>();
    /**
     * Receives the voice URL when a voice label is tapped. It has no default, so
     * setPlayVoiceListener must be called before rows can be tapped.
     */
    playVoiceListener playVoiceListener;

    public void setData(List<SocketBean.RowsBean> rows){
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Call_okami_AdapterHlder(LayoutInflater.from(parent.getContext()).inflate(R.layout.call_okami_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Call_okami_AdapterHlder)holder).showCall_okami_Adapter(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Call_okami_AdapterHlder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);

        }
        void showCall_okami_Adapter(final SocketBean.RowsBean bean){
            Glide.with(itemView.getContext()).load(bean.getHeader_img()).into(headImage);
            nameTv.setText(bean.getNick_name());
            // Prefixing an empty string turns the age into text for the label.
            age_tv.setText(""+bean.getAge());
            receivingTv.setText("接单"+bean.getNum()+"次");
            // A sex value of 1 puts the boy icon behind the age, and any other value, 0 included,
            // puts the girl icon.
            if (bean.getSex()==1){
                age_tv.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.rpicon_sex_boy));
            }else{
                age_tv.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.rpicon_sex_girl));
            }
            // The score arrives as a string. When present it is parsed for the rating bar and
            // shown as it is, so "4.5" gives four and a half stars. An empty score resets both
            // views, so a reused row shows no old rating.
            if (!Tools.isEmpty(bean.getScore())){
                postureRb.setRating(Float.valueOf(bean.getScore()));
                postureTv.setText(""+bean.getScore());
            }else{
                postureRb.setRating(0);
                postureTv.setText("");
            }
            if (Tools.isEmpty(""+bean.getDistance())){
                addressTv.setVisibility(View.GONE);
            }else{
                // The distance is formatted with two decimals, so 3.456 is shown as 距离:3.46km.
                String one = String.format("%.2f", bean.getDistance());
                addressTv.setText("距离:"+one+"km");
            }
            userContentTv.setText(bean.getExplain());
            priceTv.setText(bean.getMini_price()+"钻"+"/"+bean.getSpec());
            if (!Tools.isEmpty(bean.getVoice())){
                String url = bean.getVoice();
                // The voice length is read from the file name. For "v_u_12.mp3", splitting on
                // underscores gives "12.mp3" as the third piece, splitting that on .mp3 leaves
                // "12", and the label reads 12S. The URL therefore needs at least two underscores
                // before the length.
                String[] split = url.split("_");
                String s = split[2];
                String[] split1 = s.split(".mp3");
                voiceTv.setText(split1[0]+"S");
            }else{
                voiceTv.setText("");
            }
            voiceTv.setOnClickListener(v -> {
                playVoiceListener.onclick(bean.getVoice());
            });
            headImage.setOnClickListener(v -> {
                // The first eight characters of the stored token preference are compared with the
                // row's user id to decide whether the avatar belongs to the current user.
                String token_user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                String substring = token_user_id.substring(0, 8);
                if (substring.equals(bean.getUser_id())){
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                }else{
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id",""+bean.getUser_id()));

                }
            });
            itemView.setOnClickListener(v -> {
                // apply_id is put as a string extra, so the detail screen has to read it as a
                // string.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DsServer_Detail_Activity.class).putExtra("apply_id",""+bean.getApply_id()));
            });
        }
    }

    public interface playVoiceListener{
        void onclick(String voice);
    }

    public void setPlayVoiceListener(playVoiceListener playVoiceListener) {
        this.playVoiceListener = playVoiceListener;
    }
}
