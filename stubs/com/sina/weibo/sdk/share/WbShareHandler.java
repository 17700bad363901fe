// Stand-in for com.sina.weibo.sdk.share.WbShareHandler (the served Weibo SDK has none): Weibo can't be reached here, so a share fails.
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** Weibo can't be reached here: there is nothing to register with. */
    public void registerApp() {
    }

    /** Nothing is shared: an activity that listens for the result hears that the share failed. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) {
            ((WbShareCallback) activity).onWbShareFail();
        }
    }
}
