/*
 * Lists songs with a cover image, singer, song name and a state icon, driven by a numeric
 * music_state on each item. Binding maps that number to an icon, a spinning or still cover, and
 * either the progress bar or the music_v view. A tap changes the icon at once and passes the
 * DownListener the position and the next requested state. Nothing here writes music_state, so the
 * row reverts on its next bind unless the caller updates the bean and refreshes the adapter.
 * Holder views are found by Butter Knife in the holder constructor.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class Change_Music_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MusicBean.DataBean> data = new ArrayList<>();

    /**
     * Copies into the adapter's own list and redraws every row; later changes to the caller's list
     * are not seen.
     */
    public void setData(List<MusicBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Change_Music_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_music_adapter, parent, false));
    }


    public class Change_Music_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.music_iv)
        ImageView musicIv;
        @BindView(R.id.music_tv)
        TextView musicTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.state_iv)
        ImageView stateIv;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.music_v)
        View music_v;

        public Change_Music_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showChange_Music_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(musicIv);
            // Concatenating with an empty string turns any value into text, and a null value into
            // the word "null".
            nameTv.setText("" + data.get(position).getSinger());
            musicTv.setText("" + data.get(position).getSong_name());
            // States: 0 not downloaded, 1 paused, 2 and 5 playing with the cover rotating, 3
            // paused, 4 downloading with the progress bar shown. Any other value changes no view,
            // so a recycled row keeps its previous look.
            if (data.get(position).getMusic_state() == 0) {
                stateIv.setImageResource(R.mipmap.rpic_down);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                music_v.setVisibility(View.VISIBLE);
                // Clearing matters because a recycled holder may still be rotating from a playing
                // row.
                musicIv.clearAnimation();
            } else if (data.get(position).getMusic_state() == 1) {
                stateIv.setImageResource(R.mipmap.rpic_play);
                progressBar.setVisibility(View.GONE);
                music_v.setVisibility(View.VISIBLE);
                musicIv.clearAnimation();
            } else if (data.get(position).getMusic_state() == 2) {
                stateIv.setImageResource(R.mipmap.rpic_playing);
                progressBar.setVisibility(View.GONE);
                music_v.setVisibility(View.VISIBLE);
                // Posting starts the rotation on the view's message queue after this bind returns,
                // rather than in the middle of it.
                musicIv.post(new Runnable() {
                    @Override
                    public void run() {
                        Animation rotateAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.image_rotate_360);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        musicIv.startAnimation(rotateAnimation);
                    }
                });
            } else if (data.get(position).getMusic_state() == 3) {
                stateIv.setImageResource(R.mipmap.rpic_play);
                music_v.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                musicIv.clearAnimation();
            } else if (data.get(position).getMusic_state() == 4) {
                stateIv.setImageResource(R.mipmap.rpic_down);
                music_v.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                musicIv.clearAnimation();
                // The value comes from getOnProgress, and ProgressBar clamps it to the range zero
                // to max.
                progressBar.setProgress(data.get(position).getOnProgress());
            } else if (data.get(position).getMusic_state() == 5) {
                // Clears any running rotation first, then restarts it from the beginning in the
                // posted task.
                musicIv.clearAnimation();
                stateIv.setImageResource(R.mipmap.rpic_playing);
                progressBar.setVisibility(View.GONE);
                music_v.setVisibility(View.VISIBLE);
                musicIv.post(() -> {
                    Animation rotateAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.image_rotate_360);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    musicIv.startAnimation(rotateAnimation);
                });
            }
            //下载或切换播放/暂停
            itemView.setOnClickListener(v -> {
                // The state is read at tap time from the list, using the position captured when
                // the row was bound.
                if (data.get(position).getMusic_state() == 0) {
                    stateIv.setImageResource(R.mipmap.rpic_down);
                    music_v.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(data.get(position).getOnProgress());
                    // setDownListener must have been called before any tap that reaches this
                    // branch or the others below.
                    downListener.Onclick(position, 4);
                } else if (data.get(position).getMusic_state() == 1) {
                    stateIv.setImageResource(R.mipmap.rpic_playing);
                    downListener.Onclick(position, 2);
                } else if (data.get(position).getMusic_state() == 2) {
                    stateIv.setImageResource(R.mipmap.rpic_play);
                    downListener.Onclick(position, 3);
                } else if (data.get(position).getMusic_state() == 3) {
                    stateIv.setImageResource(R.mipmap.rpic_playing);
                    downListener.Onclick(position, 5);
                } else if (data.get(position).getMusic_state() == 5) {
                    stateIv.setImageResource(R.mipmap.rpic_play);
                    downListener.Onclick(position, 3);
                }

            });
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Change_Music_AdapterHolder) holder).showChange_Music_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the tapped position and the requested state, numbered as in music_state.
     */
    DownListener downListener;

    public void setDownListener(DownListener downListener) {
        this.downListener = downListener;
    }

    public interface DownListener {
        void Onclick(int position, int state);
    }
}
