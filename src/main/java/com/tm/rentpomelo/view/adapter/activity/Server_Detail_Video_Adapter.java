/*
 * Shows exactly one row holding a video player whose URL and thumbnail come from setVideo. Each
 * bind builds a fresh controller and player config. It then loads the thumbnail into the
 * controller's thumb view, using white for both placeholder and error images. Finally it hands the
 * URL, an empty title and the controller to the player.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.tm.rentpomelo.R;

public class Server_Detail_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String video;
    private String video_img;

    /**
     * Only stores the two strings without notifying the adapter, so it must run before the row is
     * bound, or the caller must refresh the adapter itself.
     */
    public void setVideo(String video, String video_img) {
        this.video = video;
        this.video_img = video_img;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Server_Detail_Video_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Server_Detail_Video_AdapterHolder) holder).showServer_Detail_Video_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one whether or not a video was set.
        return 1;
    }

    public class Server_Detail_Video_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_player)
        IjkVideoView video_player;
        private StandardVideoController controller;
        private PlayerConfig playerConfig;

        public Server_Detail_Video_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Creates new controller and config objects on each call, replacing any the holder kept
         * from an earlier bind.
         */
        void showServer_Detail_Video_AdapterHolder() {
            int screenWidth = itemView.getResources().getDisplayMetrics().widthPixels;
            controller = new StandardVideoController(itemView.getContext());
            playerConfig = new PlayerConfig.Builder().addToPlayerManager().build();

            Glide.with(itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().placeholder(android.R.color.white).error(android.R.color.white))
                    .load(video_img).into(controller.getThumb());

            video_player.setPlayerConfig(playerConfig);
            video_player.setUrl(video);
            video_player.setTitle("");
            video_player.setVideoController(controller);
        }
    }
}
