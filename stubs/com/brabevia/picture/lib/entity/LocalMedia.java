// Stand-in for PictureSelector's LocalMedia: one selected image as a local copy (path), its cropped copy (cutPath) and its compressed copy (compressPath).
package com.brabevia.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private String cutPath;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        // Follows compressPath; PictureSelector keeps a separate flag.
        return compressPath != null;
    }
}
