/*
 * Checks that ChangeMusicActivity downloads a song the test backend lists and, on a later visit,
 * hands the downloaded file back as its result. A local HTTP server on a free port answers every
 * path with four fixed bytes, and the song's URL points at it. DownloadService is created through
 * Robolectric and bound by hand, so the activity's bind reaches a real service. The song helper
 * lays out the list and finds the row by its title. The server is stopped in finally, so a failing
 * assertion still releases it.
 */
package com.tm.rentpomelo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tm.rentpomelo.service.DownloadService;
import com.tm.rentpomelo.view.activity.home.ChangeMusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A room's songs: ChangeMusicActivity (its room screen is missing) lists api/musicList, downloads a tapped song and hands a downloaded one back. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMusicJobTest {
    @Test
    public void aSongIsDownloadedThenChosen() throws Exception {
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            // The declared length of 4 matches the four bytes written, and try-with-resources
            // closes the body so each exchange completes.
            exchange.sendResponseHeaders(200, 4);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[]{1, 2, 3, 4});
            }
        });
        files.start();
        try {
            String id = TestBackend.get().addSong("晴天", "小周", "http://127.0.0.1:" + files.getAddress().getPort() + "/qingtian.mp3");
            SignedInStart.signIn("13970002701");
            Application app = RuntimeEnvironment.getApplication();
            // Granted before the screen starts, because the download writes to external storage.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
            // Robolectric does not run bindService on its own, so this answers a bind for
            // DownloadService with the created service's binder.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(new Intent()));

            // On the first visit the file is not on disk yet, so tapping the row starts the
            // download.
            song(start(new Intent(app, ChangeMusicActivity.class))).performClick();
            // Expected path: the app's external Downloads directory, then cutechat, then
            // "<id>_晴天.mp3".
            File song = new File(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat"), id + "_晴天.mp3");
            await(song::exists);

            // A fresh instance of the screen sees the file already downloaded, so the tap below
            // sets a result instead of downloading again.
            Activity again = start(new Intent(app, ChangeMusicActivity.class));
            song(again).performClick();
            // The result code is compared exactly as the screen sets it; the "music" extra must be
            // the file's path.
            assertEquals(11112, shadowOf(again).getResultCode());
            assertEquals(song.getPath(), shadowOf(again).getResultIntent().getStringExtra("music"));
        } finally {
            files.stop(0);
        }
    }

    private static View song(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.music_rv);
        Screens.assertShown(list);
        // Measuring and laying out make the RecyclerView bind its rows; without layout,
        // findViewHolderForAdapterPosition has no holder to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Each adapter position is checked by the text in its music_tv; if no title matches, an
        // AssertionError is thrown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("晴天".equals(((TextView) row.findViewById(R.id.music_tv)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no song 晴天");
    }
}
