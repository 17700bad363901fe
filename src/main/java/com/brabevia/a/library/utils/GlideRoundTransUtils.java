/*
 * Wraps Glide loads of URLs into image views, each with a placeholder or error image. With
 * DiskCacheStrategy.RESOURCE, only the decoded and transformed result is cached on disk, not the
 * original data. Several methods tie the request to the application instance from
 * YABaseApplication instead of the given context, so those loads are not paused or cleared with an
 * activity's lifecycle. loadGaussianHeadImg adds a blur transformation.
 */
package com.brabevia.a.library.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseApplication;
import com.brabevia.a.library.views.BlurTransformation;

public class GlideRoundTransUtils {

    public static int defaultHead(int genre) {
        return 0;
    }

    /**
     * The caller's resource serves as both the placeholder and the error image, and the request
     * follows the lifecycle of cont.
     */
    public static void loadImg(Context cont, int resId, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(resId).error(resId).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(cont).load(url).apply(options).into(imageView);
    }

    /**
     * 加载签名头像
     */
    public static void loadSignHeadImg(Context cont, ImageView imageView, String url) {
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ya_sctx)
                    .error(R.mipmap.ya_sctx)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // Uses cont, unlike the card, zone and head variants, and silently ignores any
            // exception thrown while starting the request.
            Glide.with(cont).load(url).apply(options).into(imageView);
        } catch (Exception ignored) {
        }
    }

    public static void loadCardHeadImg(Context cont, ImageView imageView, String url) {
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ya_sctx)
                    .error(R.mipmap.ya_sctx)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // Loads with the application instance, so cont is not used; any failure while starting
            // the request is silently ignored.
            Glide.with(YABaseApplication.getInstance()).load(url).apply(options).into(imageView);
        } catch (Exception ignored) {
        }
    }

    public static void loadZoneImg(Context cont, ImageView imageView, String url) {
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ya_sctx)
                    .error(R.mipmap.ya_sctx)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Same request as loadCardHeadImg, bound to the application instance.
            Glide.with(YABaseApplication.getInstance()).load(url).apply(options).into(imageView);
        } catch (Exception ignored) {
        }
    }

    public static void loadHeadImg(Context cont, ImageView imageView, String url) {
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ya_sctx)
                    .error(R.mipmap.ya_sctx)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(YABaseApplication.getInstance()).load(url).apply(options).into(imageView);

        } catch (Exception e) {
            // Unlike the silent variants, a failure to start this request is logged.
            Log.e("TAG", "loadHeadImg=:" + e.getMessage());
        }
    }

    /**
     * 加载高斯模糊头像，resId 为模糊半径
     */
    public static void loadGaussianHeadImg(Context cont, int resId, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ya_sctx);
        // bitmapTransform makes the blur the only transformation, and with RESOURCE caching it is
        // the blurred bitmap that is stored on disk.
        RequestOptions options2 = RequestOptions.bitmapTransform(new BlurTransformation(YABaseApplication.getInstance(), resId))
                .error(R.mipmap.ya_sctx)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(YABaseApplication.getInstance()).load(url).apply(options2).into(imageView);
    }
}
