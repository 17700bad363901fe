// Stand-in for com.sina.weibo.sdk.api.ImageObject (the served one has no setImageObject): a Weibo post's image.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap image;

    public void setImageObject(Bitmap image) {
        this.image = image;
    }
}
