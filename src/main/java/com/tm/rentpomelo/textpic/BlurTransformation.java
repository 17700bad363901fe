package com.tm.rentpomelo.textpic;

import android.content.Context;

/**
 * Glide's blur (glide-transformations) taking the context that callers pass along.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {

    /**
     * Only radius and sampling reach the library's blur.
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        super(radius, sampling);
    }
}
