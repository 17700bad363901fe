// Stand-in for the Qiniu Android SDK's UpCompletionHandler (see UploadManager).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** On the main thread: the key, how the upload ended and the service's answer (null when there was none). */
    void complete(String key, ResponseInfo info, JSONObject response);
}
