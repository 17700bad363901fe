package com.tm.rentpomelo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.List;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tapOpens;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job A27, my photos: the Mine tab's profile page asks a user without photos for one; it goes through the upload service (user/editImg). */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoJobTest {
    @Test
    public void aUserWithoutPhotosAddsOne() throws Exception {
        String phone = "13960002701";
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = SignedInStart.mainScreen(phone);
        Tools.setSharedPreferencesValues(app, "is_pay", 1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.main_tab_mine).performClick();
        TestBackend.pump(500);
        Activity profile = start(tapOpens(main, R.id.wallet_tv, UserSetting_activity.class));

        // user/selfInfo has no photos: the page offers to add one.
        StartProgram.find(profile, R.id.head_iv).performClick();
        TestBackend.pump(100);
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 9, 8, 7, (byte) 0xff, (byte) 0xd9};
        Uri address = Uri.parse("content://gallery/photos/2701");
        shadowOf(profile.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(photo));
        profile.getFragmentManager().findFragmentByTag("imagepicker").onActivityResult(1, Activity.RESULT_OK, new Intent().setData(address));

        TextView count = profile.findViewById(R.id.phone_num_tv);
        await(() -> "（共1张）".equals(count.getText().toString()));
        List<String> photos = TestBackend.get().photosOf(phone);
        assertArrayEquals(photo, TestBackend.get().uploaded(photos.get(0)));
    }
}
