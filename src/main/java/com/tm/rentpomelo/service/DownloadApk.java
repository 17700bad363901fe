package com.tm.rentpomelo.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tm.rentpomelo.dialogview.AppUpdateProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's apk (run on its own thread), shows the progress in the dialog, and
 * then hands the apk to the system installer.
 */
public class DownloadApk implements Runnable {
    private final Activity activity;
    private final AppUpdateProgressDialog dialog;
    private final String apkUrl;

    public DownloadApk(Activity activity, AppUpdateProgressDialog dialog, String apkUrl) {
        this.activity = activity;
        this.dialog = dialog;
        this.apkUrl = apkUrl;
    }

    /**
     * execute() blocks, so this must run off the main thread. Every dialog and toast call goes
     * through runOnUiThread.
     */
    @Override
    public void run() {
        // Fixed name, so each download overwrites the last one.
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, and the progress then stays at
            // 0.
            long total = response.body().contentLength();
            long done = 0;
            int shown = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // long math keeps done * 100 from overflowing. Example: 4,000,000 of 8,000,000
                    // bytes gives 50.
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posts only when the whole percent changes, so at most about 101 updates.
                    if (percent != shown) {
                        shown = percent;
                        activity.runOnUiThread(() -> dialog.setProgress(percent));
                    }
                }
            }
            // Runs after both streams are closed, so the file is complete before it is installed.
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                install(apk);
            });
        } catch (Exception e) {
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            });
        }
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared as package name + ".FileProvider" whose
        // paths cover this folder.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
