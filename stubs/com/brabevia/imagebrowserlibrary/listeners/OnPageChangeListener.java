// Stand-in for MNImageBrowser's OnPageChangeListener: told which image the browser turned to.
package com.brabevia.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
