package com.tm.rentpomelo.textpic;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps the photos picked for a form as JPEG files in one folder (SDPATH).
 */
public class FileUtils {

    public static final String SDPATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + "/formats/";

    /**
     * Writes bm to SDPATH + picName + ".JPEG"; nothing is written when the folder can't be made.
     */
    public static void saveBitmap(Bitmap bm, String picName) {
        File dir = new File(SDPATH);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File f = new File(SDPATH, picName + ".JPEG");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
