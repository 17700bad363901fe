package com.tm.rentpomelo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a full-screen (immersive) layout above the soft keyboard: while the keyboard is up the
 * layout is cut to the visible height, and given back its full height when it goes.
 */
public class MyAndroidKeyboardHeight {

    public static void assistActivity(Activity activity, View content) {
        // The instance is kept alive only by the layout listener it registers on content.
        new MyAndroidKeyboardHeight(content);
    }

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    private int usableHeightPrevious;
    private final int originalHeight;

    private MyAndroidKeyboardHeight(View content) {
        mChildOfContent = content;
        layoutParams = content.getLayoutParams();
        // With no layout params nothing is ever resized, since possiblyResizeChildOfContent
        // returns early.
        originalHeight = layoutParams != null ? layoutParams.height : ViewGroup.LayoutParams.MATCH_PARENT;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skips passes where the visible bottom has not moved, so the requestLayout below doesn't
        // loop.
        if (usableHeightNow == usableHeightPrevious || layoutParams == null) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeightNow;
        // Less than a quarter of the root hidden counts as no keyboard (such as a navigation bar).
        // On a 2000 px root, 600 px hidden means the keyboard is up.
        if (keyboardHeight > fullHeight / 4) {
            // the keyboard is showing
            layoutParams.height = usableHeightNow;
        } else {
            layoutParams.height = originalHeight;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom is measured from the screen top, so it is the height the content may use even
        // when it starts under the status bar.
        return r.bottom;
    }
}
