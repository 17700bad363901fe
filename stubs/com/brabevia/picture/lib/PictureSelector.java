// Stand-in for PictureSelector: opens the system's image picker or camera for the caller's onActivityResult, then reads that result into LocalMedia (copied, cropped and compressed as the selection asked).
package com.brabevia.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        // mimeType is ignored; PictureSelector also opens video and audio.
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The media of the last selection started, read from the result it sent back. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return PictureSelectionModel.result(data);
    }
}
