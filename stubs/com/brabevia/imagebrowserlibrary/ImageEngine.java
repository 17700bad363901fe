// Stand-in for MNImageBrowser's ImageEngine: loads one image of the browser into its view and hides the progress view when done.
package com.brabevia.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
