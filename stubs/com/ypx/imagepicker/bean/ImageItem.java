// Stand-in for ypx ImagePicker's ImageItem: one picked file, as a local copy (path), its source (uri) and, after a crop, the cropped file.
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {
    private final String path;
    private final Uri uri;
    private final String mimeType;
    private String cropUrl;

    public ImageItem(String path, Uri uri, String mimeType) {
        this.path = path;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
