// Stand-in for DKPlayer's IjkVideoView: no video engine; it shows its controller's thumbnail as a still picture and keeps the playing state that start/stopPlayback/release set.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {
    private String url;
    private boolean playing;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
    }

    public void setPlayerConfig(PlayerConfig config) {
    }

    public void setVideoController(StandardVideoController controller) {
        removeAllViews();
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void start() {
        // Only a flag changes here, whereas the library opens the URL and starts decoding.
        playing = url != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void release() {
        playing = false;
    }
}
