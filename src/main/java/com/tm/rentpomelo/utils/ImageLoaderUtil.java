/*
 * Hands each picture to Glide through one lazily made instance; the three loaders differ only in
 * the transform applied before the image reaches the view, and the model may be anything Glide can
 * load, such as a url, a file path or a resource id.
 */
package com.tm.rentpomelo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture (url, file path or resource id) into an image view through Glide.
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    public static ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    public void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public void loadCircleImage(Context context, Object model, ImageView imageView) {
        // The circle crop cuts the image to the largest centred circle, so non-square pictures
        // lose their sides or their top and bottom.
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Center-cropped, with corners rounded by radius pixels.
     */
    public void loadRoundImage(Context context, Object model, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image
        // that fills the view, not on the source's own edges.
        Glide.with(context).load(model)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }
}
