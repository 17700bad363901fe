package com.brabevia.a.library.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main thread for delayed work, such as closing the loading dialog after a time.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        // Using the main looper means posted work runs on the UI thread, whichever thread creates
        // the handler.
        super(Looper.getMainLooper());
    }
}
