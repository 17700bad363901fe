package com.tm.rentpomelo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Authentication_Activity;
import com.tm.rentpomelo.view.activity.user.User_Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.tapOpens;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job A8, verification with photo upload: the Mine tab's settings → identity check, three photos through the upload service. */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A photo as the gallery hands it back: a small JPEG behind a content address. */
    static byte[] pickPhoto(Activity screen, Intent request, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri photo = Uri.parse("content://gallery/photos/" + System.nanoTime());
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        // The picker's own fragment waits for the system screen's answer.
        screen.getFragmentManager().findFragmentByTag("imagepicker").onActivityResult(1, Activity.RESULT_OK, new Intent().setData(photo));
        return jpeg.toByteArray();
    }

    @Test
    public void anIdentityCheckWithThreeUploadedPhotosWaitsForReview() throws Exception {
        String phone = "13960000802";
        MainActivity main = SignedInStart.mainScreen(phone);
        // The settings entries are for users who paid the certification (the test's own say; nothing pays here).
        Tools.setSharedPreferencesValues(app, "is_pay", 1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.main_tab_mine).performClick();
        TestBackend.pump(500);
        Activity settings = start(tapOpens(main, R.id.u_set_layout, User_Setting_Activity.class));
        Activity check = start(tapOpens(settings, R.id.authentication_layout, Authentication_Activity.class));

        type(check, R.id.name_edt, "张三");
        type(check, R.id.id_card_edt, "11010519491231002X");
        int[] slots = {R.id.id_card_z_image, R.id.id_card_f_image, R.id.zp_image};
        byte[][] photos = new byte[3][];
        for (int i = 0; i < 3; i++) {
            tap(check, slots[i]);
            tap(check, R.id.item_popupwindows_Photo);
            TestBackend.pump(100);
            ShadowActivity.IntentForResult gallery = shadowOf(check).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
            photos[i] = pickPhoto(check, gallery.intent, 0xff000000 | (i * 0x404040));
            int uploaded = i;
            await(() -> TestBackend.get().uploadsOf(phone) > uploaded);
            TestBackend.pump(300); // the answer reaches the screen, which fills the slot tapped last
        }
        tap(check, R.id.commit_tv);
        await(() -> TestBackend.get().identityCheckOf(phone) != null);

        Map<String, Object> application = TestBackend.get().identityCheckOf(phone);
        assertEquals(-1, application.get("status"));
        assertEquals("张三", application.get("real_name"));
        assertArrayEquals(photos[1], TestBackend.get().uploaded((String) application.get("back")));
        assertNotNull(TestBackend.get().uploaded((String) application.get("img")));
    }
}
