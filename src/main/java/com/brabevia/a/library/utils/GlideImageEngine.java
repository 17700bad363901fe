/*
 * Loads images for the image browser library through Glide, choosing a GIF request or a bitmap
 * request from the URL's suffix. The same placeholder and error image stand in while an image
 * loads or after it fails. The given progress view is hidden when a bitmap load ends, and at once
 * for a GIF.
 */
package com.brabevia.a.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brabevia.a.library.R;
import com.brabevia.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressBar) {
        // Only a suffix equal to "gif" takes the animated path; any other suffix decodes a single
        // bitmap.
        if (AccountValidatorUtil.parseSuffix(url).equals("gif")) {
            // The GIF request has no listener, so the progress view is hidden before loading
            // starts rather than when it ends.
            progressBar.setVisibility(View.GONE);
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .error(R.mipmap.ya_sctx)
                    .placeholder(R.mipmap.ya_sctx)
                    .into(imageView);
        } else {
            // fitCenter scales the bitmap to fit inside the view while keeping its aspect ratio.
            Glide.with(context).asBitmap().load(url)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .error(R.mipmap.ya_sctx)
                            .placeholder(R.mipmap.ya_sctx))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide go on to show the error image on the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide set the loaded bitmap on the view as
                            // usual.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }
}
