// Stand-in for com.sina.weibo.sdk.share.WbShareCallback (the served one has other methods): how a Weibo share ended.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
