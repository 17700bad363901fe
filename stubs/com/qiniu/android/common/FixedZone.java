// Stand-in for the Qiniu Android SDK's FixedZone (see storage/UploadManager): a region with one fixed upload host.
package com.qiniu.android.common;

public final class FixedZone extends Zone {
    /**
     * The system property that names the upload address of every zone instead of its own host (a
     * full URL such as http://127.0.0.1:8080/qiniu/): a run points the SDK at a storage stand-in with it.
     */
    public static final String UPLOAD_URL_PROPERTY = "qiniu.upload.url";

    /** East China. */
    public static final Zone zone0 = new FixedZone("upload.qiniup.com");

    private final String host;

    public FixedZone(String host) {
        this.host = host;
    }

    @Override
    public String upUrl(boolean useHttps) {
        String url = System.getProperty(UPLOAD_URL_PROPERTY);
        return url != null ? url : (useHttps ? "https://" : "http://") + host + "/";
    }
}
