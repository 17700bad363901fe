/*
 * Drives the identity check and the real-person check through the app's own screens against the
 * test backend, then reads back what the backend stored. Each test builds the main screen for a
 * paid user, opens the Mine tab and its settings, and walks into a check screen. Photos reach the
 * app by answering the image picker's fragment directly with a generated JPEG registered on the
 * shadow content resolver. After each pick the test waits for the backend to count the upload
 * before going on, so uploads happen one after another. The real-person test switches backend
 * options on and resets them in a finally block.
 */
package com.tm.rentpomelo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.GirlTrueTiShiActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification with photo upload, from the Mine tab's settings: the identity check and the real-person check. */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills a 40x30 bitmap with one colour and compresses it to JPEG at quality 90; different
     * colours give different bytes, which lets a test tell which upload landed in which field.
     */
    private static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** The system screen that the picker started answers: its own fragment takes the result. */
    private static void answerPicker(Activity screen, Intent data) {
        // Request code 1 and RESULT_OK go straight to the fragment tagged "imagepicker" on the
        // platform fragment manager; if the screen has not added that fragment, findFragmentByTag
        // returns null and this call throws.
        screen.getFragmentManager().findFragmentByTag("imagepicker").onActivityResult(1, Activity.RESULT_OK, data);
    }

    /** A photo as the gallery hands it back: a small JPEG behind a content address. */
    private static byte[] pickPhoto(Activity screen, int color) {
        byte[] photo = jpeg(color);
        // System.nanoTime() makes each address distinct, so several picks in one test never
        // register over one another's stream.
        Uri address = Uri.parse("content://gallery/photos/" + System.nanoTime());
        // Robolectric's shadow resolver hands these bytes to the app when it opens the address, as
        // the gallery's content provider would.
        shadowOf(screen.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(photo));
        answerPicker(screen, new Intent().setData(address));
        return photo;
    }

    @Test
    public void anIdentityCheckWithThreeUploadedPhotosWaitsForReview() throws Exception {
        String phone = "13960000802";
        // The settings entries are for users who paid the certification (the test's own say; nothing pays here).
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid(phone));
        // Granted before any slot is tapped; the real-person test grants write access instead, for
        // its camera path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.main_tab_mine).performClick();
        // Gives the Mine tab's requests time to answer before its settings entry is tapped.
        TestBackend.pump(500);
        Activity settings = start(tapOpens(main, R.id.u_set_layout, User_Setting_Activity.class));
        Screens.assertShown(settings.findViewById(R.id.authentication_layout));
        Activity check = start(tapOpens(settings, R.id.authentication_layout, Authentication_Activity.class));

        type(check, R.id.name_edt, "张三");
        type(check, R.id.id_card_edt, "11010519491231002X");
        // Slot order decides where each photo must end up: the upload picked for index 1
        // (id_card_f_image) is the one the application must store under "back".
        int[] slots = {R.id.id_card_z_image, R.id.id_card_f_image, R.id.zp_image};
        byte[][] photos = new byte[3][];
        for (int i = 0; i < 3; i++) {
            Screens.assertShown(check.findViewById(slots[i]));
            tap(check, slots[i]);
            tap(check, R.id.item_popupwindows_Photo);
            TestBackend.pump(100);
            // The started request must be ACTION_GET_CONTENT before its result is faked, proving
            // the popup's photo item took the gallery path rather than the camera.
            ShadowActivity.IntentForResult gallery = shadowOf(check).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
            // The colour for i is 0xff000000 | i*0x404040: 0xff000000, 0xff404040 and 0xff808080,
            // three opaque greys whose JPEG bytes differ.
            photos[i] = pickPhoto(check, 0xff000000 | (i * 0x404040));
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable; await then holds until the backend has counted i+1 uploads for this phone,
            // e.g. 1 after the first pick.
            int uploaded = i;
            await(() -> TestBackend.get().uploadsOf(phone) > uploaded);
            TestBackend.pump(300); // the answer reaches the screen, which fills the slot tapped last
        }
        tap(check, R.id.commit_tv);
        // Waits until commit_tv's request has reached the backend and an identity check exists for
        // this phone.
        await(() -> TestBackend.get().identityCheckOf(phone) != null);

        Map<String, Object> application = TestBackend.get().identityCheckOf(phone);
        // A fresh application carries status -1, which the test's name reads as waiting for
        // review.
        assertEquals(-1, application.get("status"));
        assertEquals("张三", application.get("real_name"));
        // Byte equality proves the second slot's own photo, not just any upload, sits behind
        // "back"; "img" is only checked to resolve to a stored upload.
        assertArrayEquals(photos[1], TestBackend.get().uploaded((String) application.get("back")));
        assertNotNull(TestBackend.get().uploaded((String) application.get("img")));
    }

    @Test
    public void aPhotoStillUploadingWhenTheNextSlotIsTappedFillsItsOwnSlot() throws Exception {
        String phone = "13960000803";
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid(phone));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.main_tab_mine).performClick();
        TestBackend.pump(500);
        Activity settings = start(tapOpens(main, R.id.u_set_layout, User_Setting_Activity.class));
        Activity check = start(tapOpens(settings, R.id.authentication_layout, Authentication_Activity.class));

        type(check, R.id.name_edt, "张三");
        type(check, R.id.id_card_edt, "11010519491231002X");
        int[] slots = {R.id.id_card_z_image, R.id.id_card_f_image, R.id.zp_image};
        byte[][] photos = new byte[3][];
        // Only the first slot is tapped before the loop; each later slot is tapped right after the
        // previous pick, while that upload is still in flight, so the slot tapped last changes
        // before the answer arrives.
        tap(check, slots[0]);
        for (int i = 0; i < 3; i++) {
            tap(check, R.id.item_popupwindows_Photo);
            TestBackend.pump(100);
            // The request is taken off the queue unchecked, so the next iteration's call sees only
            // the newer one.
            shadowOf(check).getNextStartedActivityForResult();
            photos[i] = pickPhoto(check, 0xff000000 | (i * 0x404040));
            if (i < 2) {
                Screens.tap(check.findViewById(slots[i + 1])); // the next slot, while this photo still uploads
            }
            int uploaded = i;
            await(() -> TestBackend.get().uploadsOf(phone) > uploaded);
            TestBackend.pump(300);
        }
        tap(check, R.id.commit_tv);
        await(() -> TestBackend.get().identityCheckOf(phone) != null);

        Map<String, Object> application = TestBackend.get().identityCheckOf(phone);
        // Each field must hold exactly its own slot's bytes; if an answer filled whichever slot
        // was tapped last, photos[0] would show up under "back" instead.
        assertArrayEquals(photos[0], TestBackend.get().uploaded((String) application.get("face")));
        assertArrayEquals(photos[1], TestBackend.get().uploaded((String) application.get("back")));
        assertArrayEquals(photos[2], TestBackend.get().uploaded((String) application.get("img")));
    }

    @Test
    public void theRealPersonCheckUploadsThePhotoTaken() throws Exception {
        String phone = "13960000801";
        // Auto-check and a face answer of a female face scoring 72.5 apply to this test only; the
        // finally block resets both even when an assertion fails.
        TestBackend.get().setAutoCheck(true);
        TestBackend.face().showFace("female", 72.5);
        try {
            // The new user's nickname and sex "2" are set on the backend before the main screen is
            // built.
            TestBackend.postAs("user/editInfo", TestBackend.signUp(phone), "nick_name", "小红", "sex", "2");
            MainActivity main = SignedInStart.mainScreen(SignedInStart.paid(phone));
            // Write access rather than read access, since this check takes its photo with the
            // camera.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            main.findViewById(R.id.main_tab_mine).performClick();
            TestBackend.pump(500);
            Activity settings = start(tapOpens(main, R.id.u_set_layout, User_Setting_Activity.class));
            Activity intro = start(tapOpens(settings, R.id.true_layout, GirlTrueActivity.class));
            Activity check = start(tapOpens(intro, R.id.next_tv, GirlTrueTiShiActivity.class));
            TestBackend.pump(300); // the face service's access token

            tap(check, R.id.head_iv);
            TestBackend.pump(100);
            Intent camera = shadowOf(check).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The camera writes its photo where the picker asked.
            Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The bytes are registered at the EXTRA_OUTPUT address the app chose, so when the app
            // reads its output it finds a JPEG there.
            shadowOf(check.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg(0xff808080)));
            // A null result Intent, as a camera that wrote to EXTRA_OUTPUT answers; the picker
            // must find the photo at the address it asked for.
            answerPicker(check, null);
            // Uploaded, the photo goes to the face service (detect, search, add to the face set), then to user/girl_img.
            await(() -> !TestBackend.get().profileOf(phone, "girl_img").isEmpty());

            // girl_img must name a stored upload, and score must be the face answer's 72.5 kept as
            // the string "72.5".
            assertNotNull(TestBackend.get().uploaded(TestBackend.get().profileOf(phone, "girl_img")));
            assertEquals("72.5", TestBackend.get().profileOf(phone, "score"));
            String token = Tools.getSharedPreferencesValues(app, "token");
            // is_real is read through user/getUser with the token the app saved; with auto-check
            // on, the finished check must leave it at 2.
            assertEquals(2, TestBackend.postAs("user/getUser", token).getAsJsonObject("data").get("is_real").getAsInt());
        } finally {
            TestBackend.get().setAutoCheck(false);
            TestBackend.face().showFace(null, 0);
        }
    }
}
