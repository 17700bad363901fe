/*
 * Shows one video under a title bar. initData reads a video address and a thumbnail address from a
 * Bundle in the launching intent. It loads the thumbnail into the controller's cover image with
 * Glide, then gives the player its config and controller and starts playback. The back icon
 * finishes the activity, and onDestroy stops and releases the player.
 */
package com.tm.rentpomelo.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

//视频播放为第三方库
public class VideoPlay_Activity extends BaseActivity {

    /**
     * Both addresses stay null when the intent has no "video" extra, and the null values are then
     * passed to Glide and to the player as they are.
     */
    private String video;
    private String video_img;
    /**
     * The controller is created in initData and attached to the player before start, so its
     * thumbnail is already loading when playback begins.
     */
    private StandardVideoController mycontroller;
    /**
     * Built with addToPlayerManager, so this player is registered with the library's player
     * manager.
     */
    private PlayerConfig myplayerConfig;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.video_player)
    IjkVideoView videoPlayer;

    @Override
    public int addContentView() {
        return R.layout.videoplay_activity;
    }

    /**
     * Order matters: the config and the controller are set on the player before start, and the URL
     * is set before start so that start has something to play.
     */
    @Override
    public void initData() {
        //将状态栏中的字体颜色和状态栏背景色着色变成深色
        darkImmerseFontColor();

        if(getIntent().hasExtra("video")){
            // The extra is a nested Bundle stored under the key "video", and it holds the keys
            // "video" and "video_img".
            Bundle video_bu = getIntent().getBundleExtra("video");
            video = video_bu.getString("video");
            video_img = video_bu.getString("video_img");
        }
        //设置文字
        activityTitleIncludeCenterTv.setText("视频");
        //创建视频播放控制器，用于配置视频播放的样式
        mycontroller = new StandardVideoController(this);
        //将配置播放添加到播放器管理
        myplayerConfig = new PlayerConfig.Builder()
                .addToPlayerManager()
                .build();
        //控制器加载视频缩略图
        RequestOptions options = new RequestOptions()
                .placeholder(android.R.color.white)
                .error(android.R.color.white);
        //Glide图片加载框架去加载图片
        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(video_img)
                .into(mycontroller.getThumb());

        //将配置好的对象放入播放视频的控件中去
        videoPlayer.setPlayerConfig(myplayerConfig);
        //同样视频播放器加载视频
        videoPlayer.setUrl(video);
        //设置播放器标题为空
        videoPlayer.setTitle("");
        //将控制器配置给播放器
        videoPlayer.setVideoController(mycontroller);
        //开始播放
        videoPlayer.start();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        // Only the back icon is handled; any other id falls through the switch and nothing
        // happens.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();//如果为点击返回的按钮就结束起当前的activity
                break;
        }
    }

    //释放资源
    @Override
    protected void onDestroy() {
        // The null check skips release when the player field is not set.
        super.onDestroy();

        // Playback is stopped and released whether it is playing, paused or finished.
        if (null != videoPlayer) {
            videoPlayer.stopPlayback();
            // Playback is halted first, and then the player's resources are freed.
            videoPlayer.release();
        }
    }
}
