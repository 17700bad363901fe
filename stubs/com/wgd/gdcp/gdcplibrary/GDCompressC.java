// Stand-in for GDCompress's GDCompressC: scales the image down to fit the configured size and writes it as a JPEG in the cache folder, off the main thread; the listener is called on the main thread.
package com.wgd.gdcp.gdcplibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GDCompressC {

    public GDCompressC(Context context, GDConfig config, GDCompressImageListener listener) {
        File dir = context.getCacheDir();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String path = compress(config, dir);
                main.post(() -> listener.OnSuccess(path));
            } catch (Exception e) {
                main.post(() -> listener.OnError(-1, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static String compress(GDConfig config, File dir) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(config.path);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + config.path);
        }
        int width = config.width;
        int height = config.height;
        if (config.changeWH && (bitmap.getWidth() > bitmap.getHeight()) != (width > height)) {
            width = config.height;
            height = config.width;
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File file = new File(dir, "gdcp_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }
}
