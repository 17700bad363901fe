// Stand-in for ypx ImagePicker's MimeType: the file types a pick may show (ofImage/ofVideo/ofAll) or filter out (GIF).
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp"), BMP("image/bmp"),
    MP4("video/mp4"), MPEG("video/mpeg"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"), WEBM("video/webm");

    public final String type;

    MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.range(JPEG, BMP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.range(MP4, WEBM);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
