// Stand-in for PictureSelector's PictureSelectionModel: the settings of one selection; forResult starts the system picker or camera, and result() turns its answer into LocalMedia.
package com.brabevia.picture.lib;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.brabevia.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static PictureSelectionModel started;
    private static Intent resultData;
    private static List<LocalMedia> result;

    private final Activity activity;
    private final boolean camera;
    private Uri output;
    private int maxSelectNum = 9;
    private boolean enableCrop;
    private boolean compress;
    private boolean gif = true;
    private int aspectX = 1;
    private int aspectY = 1;
    private int cropQuality = 90;
    private int minimumCompressKb = 100;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** 1 picks a single image, 2 several. */
    public PictureSelectionModel selectionMode(int mode) {
        if (mode == 1) {
            maxSelectNum = 1;
        }
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        enableCrop = crop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        cropQuality = quality;
        return this;
    }

    /** Images smaller than this many kilobytes keep their bytes when compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressKb = kb;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    // Settings of the library's own grid, preview and crop screens: the system picker has none of them.
    public PictureSelectionModel theme(int style) { return this; }
    public PictureSelectionModel minSelectNum(int min) { return this; }
    public PictureSelectionModel imageSpanCount(int count) { return this; }
    public PictureSelectionModel previewImage(boolean preview) { return this; }
    public PictureSelectionModel previewVideo(boolean preview) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean preview) { return this; }
    public PictureSelectionModel isCamera(boolean show) { return this; }
    public PictureSelectionModel glideOverride(int width, int height) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }
    public PictureSelectionModel openClickSound(boolean sound) { return this; }
    public PictureSelectionModel previewEggs(boolean eggs) { return this; }
    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean free) { return this; }
    public PictureSelectionModel showCropFrame(boolean show) { return this; }
    public PictureSelectionModel showCropGrid(boolean show) { return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) { return this; }
    public PictureSelectionModel isZoomAnim(boolean zoom) { return this; }
    public PictureSelectionModel imageFormat(String suffix) { return this; }
    public PictureSelectionModel setOutputCameraPath(String path) { return this; }
    public PictureSelectionModel synOrAsy(boolean sync) { return this; }
    public PictureSelectionModel rotateEnabled(boolean rotate) { return this; }
    public PictureSelectionModel scaleEnabled(boolean scale) { return this; }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        started = this;
        result = null;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike the library, which reads the list that the result intent carries in its extras, this
     * rebuilds it from the last selection started and caches it per intent. Calling it twice with
     * the same intent therefore copies the files only once.
     */
    static List<LocalMedia> result(Intent data) {
        if (result == null || data != resultData) {
            resultData = data;
            result = started == null ? new ArrayList<>() : started.read(data);
        }
        return result;
    }

    private List<LocalMedia> read(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (output != null) {
            uris.add(output);
        } else if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> media = new ArrayList<>();
        File dir = new File(activity.getCacheDir(), "pictureselector");
        dir.mkdirs();
        for (Uri uri : uris) {
            // The system picker has no cap for a multiple pick, so items past maxSelectNum are
            // dropped here after the pick. GIFs are also skipped here when isGif(false) is set.
            if (media.size() >= maxSelectNum || (!gif && "image/gif".equals(activity.getContentResolver().getType(uri)))) {
                continue;
            }
            try {
                LocalMedia item = new LocalMedia(copy(activity, uri, new File(dir, System.nanoTime() + ".img")).getPath());
                if (enableCrop) {
                    item.setCutPath(write(crop(BitmapFactory.decodeFile(item.getPath())), new File(dir, "cut_" + System.nanoTime() + ".jpg"), cropQuality));
                }
                if (compress) {
                    String source = enableCrop ? item.getCutPath() : item.getPath();
                    // Compression is a plain JPEG re-encode at quality 60 rather than the
                    // library's compressor. A file under minimumCompressSize keeps its source path
                    // as compressPath.
                    item.setCompressPath(new File(source).length() < minimumCompressKb * 1024L ? source
                            : write(BitmapFactory.decodeFile(source), new File(dir, "compress_" + System.nanoTime() + ".jpg"), 60));
                }
                media.add(item);
            } catch (Exception e) {
                // An unreadable file is left out of the result.
            }
        }
        return media;
    }

    private Bitmap crop(Bitmap bitmap) {
        // There is no crop screen here: the crop is the largest centred box of the aspect ratio.
        // For example, a 4000x3000 image at 1:1 gives a 3000x3000 box starting at x 500, y 0.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectX / aspectY);
        int height = width * aspectY / aspectX;
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    private static String write(Bitmap bitmap, File file, int quality) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file.getPath();
    }

    private static File copy(Context context, Uri uri, File file) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
