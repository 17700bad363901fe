package com.tm.rentpomelo.utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;

/**
 * Plays an SVGA animation from the assets (name + ".svga", e.g. the "wang" and "huang" head
 * frames) on an SVGAImageView.
 */
public class SvgaUtils {

    private final Context context;
    private final SVGAImageView imageView;
    private SVGAParser parser;

    public SvgaUtils(Context context, SVGAImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    public void initAnimator() {
        // Needed before startAnimator; without it, parser is null there and the call throws
        // NullPointerException.
        parser = new SVGAParser(context);
    }

    /**
     * Shows the animation name.svga from the assets and starts it; initAnimator must have run.
     * When the asset can't be read nothing is shown.
     */
    public void startAnimator(String name) {
        try {
            // The asset name doubles as the parser's cache key. The final true has the parser
            // close the asset stream.
            parser.decodeFromInputStream(context.getAssets().open(name + ".svga"), name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    imageView.setImageDrawable(new SVGADrawable(videoItem));
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, true);
        } catch (IOException e) {
            // A missing asset is only logged; the view keeps what it showed.
            e.printStackTrace();
        }
    }
}
