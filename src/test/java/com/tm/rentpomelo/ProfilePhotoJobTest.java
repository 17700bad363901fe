package com.tm.rentpomelo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.PubushDynamicActivity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.tapOpens;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

/** Photos: from the Mine tab's profile page a photo of my own (user/editImg), a video of my own (vod/addVod) and a dynamic with a photo (post/publish) go through the upload service. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoJobTest {
    /** The Mine tab's profile page of a signed-in user who paid the certification (the test's own say). */
    private static Activity profilePage(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid(phone));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.main_tab_mine).performClick();
        TestBackend.pump(500);
        return start(tapOpens(main, R.id.wallet_tv, UserSetting_activity.class));
    }

    /** The gallery hands the picker a photo: its own fragment takes the result. */
    private static byte[] pickPhoto(Activity screen) {
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 9, 8, 7, (byte) 0xff, (byte) 0xd9};
        Uri address = Uri.parse("content://gallery/photos/" + System.nanoTime());
        shadowOf(screen.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(photo));
        screen.getFragmentManager().findFragmentByTag("imagepicker").onActivityResult(1, Activity.RESULT_OK, new Intent().setData(address));
        return photo;
    }

    @Test
    public void aUserWithoutPhotosAddsOne() throws Exception {
        String phone = "13960002701";
        Activity profile = profilePage(phone);
        // user/selfInfo has no photos: the page offers to add one.
        StartProgram.find(profile, R.id.head_iv).performClick();
        TestBackend.pump(100);
        byte[] photo = pickPhoto(profile);

        TextView count = profile.findViewById(R.id.phone_num_tv);
        await(() -> "（共1张）".equals(count.getText().toString()));
        // the grid shows all its rows: after the photo, the + tile's picture for the next one lies within it
        GridView grid = profile.findViewById(R.id.gridview);
        await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // a frame passes, so the grid's layout runs
            android.view.View plus = grid.getChildAt(grid.getAdapter().getCount() - 1);
            android.view.View picture = plus == null ? null : plus.findViewById(R.id.item_grida_image);
            return picture != null && picture.isShown() && picture.getHeight() > 0 && plus.getTop() + picture.getBottom() <= grid.getHeight();
        });
        List<String> photos = TestBackend.get().photosOf(phone);
        assertArrayEquals(photo, TestBackend.get().uploaded(photos.get(0)));
    }

    @Test
    public void aUserAddsAVideo() throws Exception {
        String phone = "13960002702";
        Activity profile = profilePage(phone);
        GridView videos = profile.findViewById(R.id.voide_gridview);
        videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
        tap(profile, R.id.up_tv);
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        pickVideo(profile, video);

        await(() -> TestBackend.get().videosOf(phone).size() == 1);
        assertArrayEquals(video, TestBackend.get().uploaded(TestBackend.get().videosOf(phone).get(0)));
    }

    @Test
    public void aDynamicIsPublishedWithItsPhoto() throws Exception {
        String phone = "13960002501";
        Activity profile = profilePage(phone);
        // No dynamics yet: the entry opens the publishing screen.
        Activity publish = start(tapOpens(profile, R.id.dynamic_layout, PubushDynamicActivity.class));
        RecyclerView photos = publish.findViewById(R.id.phone_rv);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1920);
        photos.getChildAt(0).performClick();
        TestBackend.pump(100);
        byte[] photo = pickPhoto(publish);
        await(() -> TestBackend.get().uploadsOf(phone) == 1);
        TestBackend.pump(300);
        type(publish, R.id.dynamic_edt, "湖边的晚霞");
        Screens.assertShown(publish.findViewById(R.id.login_tv));
        tap(publish, R.id.login_tv);
        await(publish::isFinishing);

        JsonObject post = TestBackend.postAs("post/lists", Tools.getSharedPreferencesValues(publish, "token"))
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("湖边的晚霞", post.get("title").getAsString());
        assertArrayEquals(photo, TestBackend.get().uploaded(post.getAsJsonArray("imgs").get(0).getAsString()));
    }

    /** The gallery hands the video picker a video: what a device's MediaMetadataRetriever reads from the picker's copy, a 12 s clip. */
    public static void pickVideo(Activity page, byte[] video) {
        Uri address = Uri.parse("content://gallery/videos/" + System.nanoTime());
        shadowOf(page.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(video) {
            @Override
            public void close() {
                for (File copy : new File(page.getCacheDir(), "imagepicker").listFiles()) {
                    ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
                    ShadowMediaMetadataRetriever.addFrame(copy.getPath(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
                }
            }
        });
        page.getFragmentManager().findFragmentByTag("imagepicker").onActivityResult(1, Activity.RESULT_OK, new Intent().setData(address));
    }
}
