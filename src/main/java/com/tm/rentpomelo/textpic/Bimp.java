package com.tm.rentpomelo.textpic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos picked for a form: drr holds their paths, bmp the bitmaps made so far, and max how
 * many of drr have been turned into bitmaps.
 */
public class Bimp {

    /**
     * These fields are static, so the picks outlive any one screen until they are cleared.
     */
    public static int max = 0;
    public static List<String> drr = new ArrayList<>();
    public static List<Bitmap> bmp = new ArrayList<>();

    /**
     * How many photos one pick may choose.
     */
    private static int selectMaxPhoto = 9;

    public static void setSelectMaxPhoto(int count) {
        selectMaxPhoto = count;
    }

    /**
     * Decodes the file at path scaled down by powers of two until both sides are at most 1000
     * pixels.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, with no pixels.
        options.inJustDecodeBounds = true;
        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(path))) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int scale = 1;
        // Example: 3000x2000 makes the scale 4 and decodes 750x500. If the size can't be read it
        // is -1, and the scale stays 1.
        while ((options.outWidth / scale) > 1000 || (options.outHeight / scale) > 1000) {
            scale *= 2;
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        // Opened again because the first pass used up its stream.
        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
