/*
 * Plays a gift animation from an SVGA file at a URL over the screen, with a matching sound, and
 * closes itself when the animation ends or fails. The constructor only shows an empty centred
 * window holding the SVGAImageView. Nothing plays until setAnimationFileName passes the URL and
 * gift name to playGiftAnimation. That method parses the file and, on success, starts the drawable
 * and a MediaPlayer. A parse error, a thrown exception, a pause or the end of playback calls the
 * optional ClossGif listener and dismisses the window.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
    SVGAImageView mGiftAnimSIV;
    SVGAParser mSVGAParse;
    /**
     * Kept from the constructor so that setAnimationFileName can build the parser and show toasts
     * without a context argument.
     */
    Context context;

    /**
     * This listener is optional; every close path checks it for null before calling it.
     */
    ClossGif clossGif;
    public Svg_Popwindows(Context context, View pview) {
        super(context);
        this.context=context;
        init(context,pview);
    }
    /**
     * s must be a full URL string, and getGiftName picks the sound resource.
     */
    public   void setAnimationFileName(String s, String getGiftName){
        playGiftAnimation(s,context,getGiftName);
    }
    void init(Context mContext, View pview){
        View view = View.inflate(mContext, R.layout.popwindows_svg, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setBackgroundDrawable(new BitmapDrawable());
        // The window is neither focusable nor outside-touchable, so it does not take key focus and
        // stays up until the animation path dismisses it.
        setFocusable(false);
        setOutsideTouchable(false);
        setContentView(view);
        showAtLocation(pview, Gravity.CENTER, 0, 0);
        mGiftAnimSIV = (SVGAImageView) view.findViewById(R.id.svg_iv);


    }


    private void playGiftAnimation(String animationFileName, final Context mActivity, String getGiftName){
        // A new parser is created on each call.
        mSVGAParse = new SVGAParser(mActivity);
        mGiftAnimSIV.setVisibility(View.VISIBLE);

        try {

            // new URL throws MalformedURLException for a string without a valid scheme, and that
            // exception lands in the catch block below.
            mSVGAParse.parse(new URL(animationFileName), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity mSVGAVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(mSVGAVideoEntity);
                    mGiftAnimSIV.setImageDrawable(drawable);
                    mGiftAnimSIV.startAnimation();
                    // Sound starts together with the animation; the resource comes from the gift
                    // name. The player is released when the sound ends.
                    MediaPlayer mediaPlayer = MediaPlayer.create(mActivity,PulicVoid.getPosition(getGiftName));
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();
                }

                @Override
                public void onError() {
                    Toast.makeText(mActivity,"动画加载错误",Toast.LENGTH_SHORT).show();
                    if(clossGif!=null){
                        clossGif.Onclick();
                    }
                    dismiss();
                }
            });
        }catch (Exception e)
        {
            // Any exception thrown while starting the parse closes the overlay the same way
            // onError does.
            if(clossGif!=null){
                clossGif.Onclick();
            }
            dismiss();
        }
        // The callback is registered on every call, after the parse has been started. Both pause
        // and finish count as the end of the gift and close the overlay.
        mGiftAnimSIV.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                if(clossGif!=null){
                    clossGif.Onclick();
                }
                dismiss();
            }

            @Override
            public void onFinished() {
                if(clossGif!=null){
                    clossGif.Onclick();
                }
                dismiss();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }
    /**
     * Notified whenever the overlay closes itself, whether playback ended or failed.
     */
    public interface ClossGif{
        void Onclick();
    }

    public void setClossGif(ClossGif clossGif){
        this.clossGif=clossGif;
    }
}
