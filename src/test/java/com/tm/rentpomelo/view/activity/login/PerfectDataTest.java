/*
 * Fills in the photo profile form as though the sign-up had opened it, reusing the sign-up's
 * intent but aimed at Perfect_Data_Activity. The test grants storage permission, picks a birthday
 * through the date dialog's confirm button, and hands a photo to the image-picker fragment through
 * a registered content stream. Once the upload lands, it submits the form and checks what the
 * backend stored: the nickname, sex and photo bytes. It also checks the stored token.
 */
package com.tm.rentpomelo.view.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.awaitStarted;
import static com.tm.rentpomelo.Screens.assertShown;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile form with a photo (Perfect_Data_Activity, which nothing in the app opens): started as the
 * sign-up hands on its session, it uploads the picked photo and stores the profile with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectDataTest {
    @Test
    public void aNewUserUploadsHisPhotoAndStoresHisProfile() throws Exception {
        String phone = "13960000701";
        Intent signedUp = RegisterTest.signedUp(phone, 1);
        // The sign-up's session extras (token, r_token, uuid), which the screen keeps until the profile is stored.
        Activity screen = start(new Intent(signedUp).setClassName(signedUp.getComponent().getPackageName(), Perfect_Data_Activity.class.getName()));
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        type(screen, R.id.nick_name_edt, "小柚");
        ((RadioButton) screen.findViewById(R.id.man_radiobtn)).setChecked(true);
        tap(screen, R.id.birthday_edt);
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text in the newest dialog's view tree, and the first
        // match is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();

        assertShown(screen.findViewById(R.id.perfect_image));
        tap(screen, R.id.perfect_image);
        tap(screen, R.id.item_popupwindows_Photo);
        // Gives the tapped photo choice time to run before the picker fragment is looked up by its
        // imagepicker tag.
        TestBackend.pump(100);
        // The upload is compared byte for byte against this array.
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Uri address = Uri.parse("content://gallery/photos/1");
        shadowOf(screen.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(photo));
        // The result goes straight to the picker fragment with request code 1 and the registered
        // address as its data, so the screen reads the photo from the stream registered above.
        screen.getFragmentManager().findFragmentByTag("imagepicker").onActivityResult(1, Activity.RESULT_OK, new Intent().setData(address));
        // Waits until exactly one upload is recorded for this phone, then pumps so the screen
        // takes the upload's reply before submitting.
        await(() -> TestBackend.get().uploadsOf(phone) == 1);
        TestBackend.pump(300);

        tap(screen, R.id.login_tv);
        // Submitting takes two taps, login_tv and then qq_tv, before the main screen starts.
        tap(screen, R.id.qq_tv);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("小柚", TestBackend.get().profileOf(phone, "nick_name"));
        assertEquals("1", TestBackend.get().profileOf(phone, "sex"));
        assertArrayEquals(photo, TestBackend.get().uploaded(TestBackend.get().profileOf(phone, "header_img")));
        assertEquals(signedUp.getStringExtra("token"), Tools.getSharedPreferencesValues(screen, "token"));
    }
}
