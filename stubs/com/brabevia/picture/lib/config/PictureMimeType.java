// Stand-in for PictureSelector's PictureMimeType: which kind of media a selection opens (images only are asked for).
package com.brabevia.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
