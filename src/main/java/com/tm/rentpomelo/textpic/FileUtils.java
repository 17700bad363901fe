package com.tm.rentpomelo.textpic;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the picked pictures, kept in the temporary folder (the app's cache on a device).
 */
public class FileUtils {

    /**
     * Writes bm as picName.JPEG (quality 90) into the folder "formats" there; a write error is only
     * logged.
     */
    public static void saveBitmap(Bitmap bm, String picName) {
        // The mkdirs result is not checked. A missing folder shows up as the logged write error.
        File dir = new File(System.getProperty("java.io.tmpdir"), "formats");
        dir.mkdirs();
        // The same picName overwrites the earlier file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, picName + ".JPEG"))) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
