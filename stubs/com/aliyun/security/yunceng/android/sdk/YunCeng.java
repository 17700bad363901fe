// Stand-in for com.aliyun.security.yunceng.android.sdk.YunCeng (no registry serves it): the security service can't be reached here, so init fails and there is no session token.
package com.aliyun.security.yunceng.android.sdk;

public class YunCeng {
    public interface InitCallback {
        void onInit(int result);
    }

    public interface SessionCallback {
        void onSession(String token);
    }

    /** Reports -1: not initialised. */
    public static void initExWithCallback(String appKey, String group, InitCallback callback) {
        callback.onInit(-1);
    }

    /** Reports no token (null). */
    public static void GetSessionWithCallback(SessionCallback callback) {
        callback.onSession(null);
    }
}
