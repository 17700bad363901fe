// Stand-in for the Qiniu Android SDK's UploadOptions (see UploadManager): the callers pass none (null).
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
