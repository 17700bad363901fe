// Stand-in for the Qiniu Android SDK's Zone (see storage/UploadManager): a storage region, which names the upload address.
package com.qiniu.android.common;

public abstract class Zone {
    /** The address that form uploads go to, over https or plain http. */
    public abstract String upUrl(boolean useHttps);
}
