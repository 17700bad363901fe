// Stand-in for the Qiniu Android SDK's ResponseInfo (see storage/UploadManager): how an upload ended.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** The HTTP status, or -1 when no answer came (network error, unreadable file). */
    public final int statusCode;
    /** The storage service's "error", or what went wrong on this side; null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status " + statusCode + (error == null ? "" : ", error " + error) + "}";
    }
}
