/*
 * Shows a full-screen, centred overlay that plays an SVGA animation loaded from a URL, together
 * with a sound clip, and then closes itself. The constructor inflates and displays the window
 * straight away. setAnimationFileName has to come after the constructor, because playback uses the
 * image view that init looks up. Every end of playback runs the same path: the optional ClossGif
 * callback fires first, then the window is dismissed. That covers a finished or paused animation,
 * a parse error, and an exception while starting the parse.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.PulicVoid;

import java.net.URL;

public class Svg_Popwindows extends PopupWindow {

    Context context;

    SVGAImageView mGiftAnimSIV;

    public Svg_Popwindows(Context context, View parent){
        super(context);
        // Kept so that setAnimationFileName can later hand it to the parser and the media player.
        this.context=context;
        init(context,parent);
    }


    public void setAnimationFileName(String name,String getGiftName){

        playGiftAnimation(name,context,getGiftName);
    }


    SVGAParser mSVGAParse;

    /**
     * Runs once from the constructor, so the window is already on screen when the constructor
     * returns.
     */
    void init(Context context, View parent){

        View view=View.inflate(context,R.layout.popwindows_svg,null);
        ButterKnife.bind(this,view);

        //加入动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // An empty drawable gives the window a non-null background that draws nothing, so the
        // content layout alone decides what is seen.
        BitmapDrawable bd=new BitmapDrawable();
        setBackgroundDrawable(bd);
        // The window is neither focusable nor closed by outside touches, so only the animation and
        // error callbacks below can close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setContentView(view);
        //设置弹窗位置（父布局）
        showAtLocation(parent, Gravity.CENTER,0,0);
        // Looked up after showAtLocation, and playGiftAnimation depends on this field being set.
        mGiftAnimSIV=view.findViewById(R.id.svg_iv);


    }



    private void playGiftAnimation(String name, Context mActivity,String getGiftName){
        mSVGAParse=new SVGAParser(mActivity);
        mGiftAnimSIV.setVisibility(View.VISIBLE);
        try {
            // The string is turned into a URL here. A malformed value throws before any parsing
            // starts and lands in the catch block, which notifies and dismisses.
            mSVGAParse.parse(new URL(name), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable=new SVGADrawable(svgaVideoEntity);
                    mGiftAnimSIV.setImageDrawable(drawable);
                    mGiftAnimSIV.startAnimation();
                    // The sound resource comes from PulicVoid.getPosition for the gift name and
                    // starts along with the animation. The player releases itself when the clip
                    // ends.
                    MediaPlayer mediaPlayer=MediaPlayer.create(mActivity, PulicVoid.getPosition(getGiftName));
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mediaPlayer.start();
                }
                @Override
                public void onError() {
                    Toast.makeText(mActivity, "动画加载错误", Toast.LENGTH_SHORT).show();
                    if (clossGif!=null){
                        clossGif.Onclick();
                    }
                    dismiss();
                }
            });
        }catch(Exception e) {
            if (clossGif!=null){
                clossGif.Onclick();
            }
            dismiss();
        }
        // onPause and onFinished both end the overlay in the same way. onRepeat and onStep are
        // empty, so repeats and frame progress change nothing.
        mGiftAnimSIV.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                if (clossGif!=null){
                    clossGif.Onclick();
                }
                dismiss();
            }
            @Override
            public void onFinished() {
                if (clossGif!=null){
                    clossGif.Onclick();
                }
                dismiss();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Optional: every end path checks it for null before calling Onclick, so the overlay also
     * works without one.
     */
    ClossGif clossGif;

    public void setClossGif(ClossGif clossGif) {
        this.clossGif = clossGif;
    }




    public interface ClossGif{
        void Onclick();
    }
}
