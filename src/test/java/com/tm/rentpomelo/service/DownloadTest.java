/*
 * Serves a local com.sun HttpServer on a free port and points DownloadService and DownloadApk at
 * it. The server answers any path with the 16 bytes of BODY, or with 404 and no body when the path
 * contains missing. It starts before and stops after each test, and base holds its URL. The song
 * test polls the file system for up to 5 seconds; the update tests call run directly and then
 * drain the main looper before checking the dialog and any installer intent.
 */
package com.tm.rentpomelo.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.tm.rentpomelo.dialogview.AppUpdateProgressDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The downloads of the music screen and of the app update. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private static final byte[] BODY = "0123456789abcdef".getBytes();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = !exchange.getRequestURI().getPath().contains("missing");
            // A length of -1 tells HttpServer that no body follows, which suits the 404 branch.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(BODY);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** ChangeMusicActivity finds a song by the "<music_id>_" start of the file name in cutechat/. */
    @Test
    public void songIsSavedUnderItsNameWithTheLinksExtension() throws Exception {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service.onBind(new Intent());
        // The path ends in a.mp3 and a query follows; the expected name is the given name plus
        // .mp3, so the extension comes from the path, not the query.
        binder.startDownload(base + "/songs/a.mp3?sign=1", "42_Song");
        File dir = new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat");
        File song = new File(dir, "42_Song.mp3");
        // At most 100 checks 50 ms apart, 5 seconds in all, ending early once the file exists.
        for (int i = 0; i < 100 && !song.exists(); i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(BODY, Files.readAllBytes(song.toPath()));
        // cutechat must hold just this one file.
        assertEquals(1, dir.list().length);
    }

    @Test
    public void updateApkIsHandedToTheInstaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdateProgressDialog dialog = new AppUpdateProgressDialog(activity);
        dialog.show();
        // run is called on the test thread; the idle then processes whatever it left on the main
        // looper.
        new DownloadApk(activity, dialog, base + "/app.apk").run();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").length() == BODY.length);
    }

    @Test
    public void failedUpdateStartsNoInstaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdateProgressDialog dialog = new AppUpdateProgressDialog(activity);
        dialog.show();
        new DownloadApk(activity, dialog, base + "/missing.apk").run();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
