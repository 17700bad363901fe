package com.tm.rentpomelo.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads songs into the app's download folder, under cutechat/, as "<name><extension of the
 * link>": the music screen finds them there by the name's "<music_id>_" start.
 */
public class DownloadService extends Service {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {
        /**
         * Each call gets its own thread. The result toast goes through the main-thread handler.
         */
        public void startDownload(final String url, final String name) {
            new Thread(() -> {
                boolean ok = download(url, name);
                handler.post(() -> Toast.makeText(DownloadService.this, ok ? "下载完成" : "下载失败", Toast.LENGTH_SHORT).show());
            }).start();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private boolean download(String url, String name) {
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat");
        // A folder that can't be created counts as a failed download.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Drops the query first. Example: "x/song.mp3?t=1" gives ".mp3", and "x.y/song" gives ""
        // because its dot is before the last slash.
        String path = url.split("\\?")[0];
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        File target = new File(dir, name + extension);
        // Writes to a hidden ".part" file and renames it only when complete, so the "<music_id>_"
        // lookup never finds a half-written song.
        File part = new File(dir, "." + target.getName() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(target);
        } catch (IOException | IllegalArgumentException e) {
            part.delete();
            return false;
        }
    }
}
