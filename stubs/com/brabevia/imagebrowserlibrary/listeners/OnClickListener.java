// Stand-in for MNImageBrowser's OnClickListener: told which image of the browser was tapped.
package com.brabevia.imagebrowserlibrary.listeners;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface OnClickListener {
    void onClick(FragmentActivity activity, ImageView view, int position, String url);
}
