package com.brabevia.a.library.views;

import android.content.Context;

/**
 * Glide blur with the given radius; the blurring is glide-transformations' own.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {

    public BlurTransformation(Context context, int radius) {
        // The radius goes to the parent unchanged; larger values blur more.
        super(radius);
    }
}
