/*
 * Full-screen video player: initData reads the "url" extra, points an IjkVideoView at it with the
 * library's standard controller and starts playback at once, while onDestroy stops and releases
 * the player. The close icon simply finishes the activity.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

public class Player_Activity extends BaseActivity {
   @BindView(R.id.play_player)
   IjkVideoView playPlayer;
   @BindView(R.id.close_iv)
    ImageView closeIv;
    private  String url;
    private  StandardVideoController controller;//自带的控制器
    private  PlayerConfig playerConfig;//播放器配置管理
    @Override
    public int addContentView() {
        return R.layout.activity_player;
    }

    @Override
    public void initData() {
        url=getIntent().getStringExtra("url");
        controller = new StandardVideoController(this);
        playerConfig=new PlayerConfig.Builder()
                .addToPlayerManager()
                .build();
        // The same url is given to Glide to fill the controller's thumbnail; white is shown while
        // it loads and if it fails.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(android.R.color.white)
                .error(android.R.color.white)).load(url).into(controller.getThumb());
        // Configuration, source, an empty title and the controller are all set before start() is
        // called last.
        playPlayer.setPlayerConfig(playerConfig);
        playPlayer.setUrl(url);
        playPlayer.setTitle("");
        playPlayer.setVideoController(controller);//设置控制器;
        playPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playPlayer != null) {
            // Playback is stopped and released whether it is playing, paused or finished.
            playPlayer.stopPlayback();
            playPlayer.release();
        }
    }


    @OnClick(R.id.close_iv)
    public void onViewClicked(View view) {
        // Only close_iv is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.close_iv:
                  finish();
                break;
        }
    }
}
