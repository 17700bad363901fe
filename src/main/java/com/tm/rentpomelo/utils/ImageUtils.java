package com.tm.rentpomelo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picked photos: their EXIF rotation, loading, turning upright and saving to a file for upload.
 */
public class ImageUtils {

    /**
     * The rotation in degrees (0, 90, 180 or 270) that the photo's EXIF data asks for.
     */
    public static int getBitmapDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as normal. Mirrored orientations (flip, transpose, transverse)
            // fall to the default and give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as upright.
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // null when the uri can't be opened or the data is not an image. The picture is
            // decoded at full size.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Returns the same object when there is nothing to turn, else a new bitmap; the input is
        // left as it is.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter smooths the turned pixels. Width and height swap for 90 and 270.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Saves the bitmap as a PNG in the app's pictures folder and returns its path, or "" when it
     * could not be written.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.PNG, ".png");
    }

    /**
     * Saves the bitmap as a JPEG in the app's pictures folder and returns its path, or "".
     */
    public static String saveWebImageToGallery(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    private static String save(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String ext) {
        // The app's own external folder needs no storage permission. It is null when external
        // storage is unavailable; the internal files folder is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // Named by the current millisecond, so two saves in the same millisecond share one file
        // and the later one overwrites.
        File file = new File(dir, System.currentTimeMillis() + ext);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG is lossless and ignores it.
            bitmap.compress(format, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
