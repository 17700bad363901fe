// Stand-in for com.huawei.hms.aaid.HmsInstanceId (no registry serves it): Huawei's push service can't be reached here, so no push token.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("no push service here");
    }
}
