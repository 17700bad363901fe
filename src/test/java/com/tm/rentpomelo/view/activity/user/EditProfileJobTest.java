/*
 * Robolectric tests of the profile screen that the Mine tab's wallet_tv opens, each for a fresh
 * phone. They cover the QQ popup, the signature screen and the nickname form, each checked against
 * what TestBackend stored. They also cover the voice player across a leave-and-return lifecycle, a
 * video upload that follows a short recording, and a new recording that keeps the WeChat text.
 * herMineTab sets the shared media-info provider before any player exists and gives the user sex 2
 * plus one profile field. recordVoice walks the voice menu and holds the recording for the given
 * time by advancing the main looper.
 */
package com.tm.rentpomelo.view.activity.user;

import android.Manifest;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.ProfilePhotoJobTest;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit my profile: the Mine tab's settings entry opens it with the backend's profile; edits are stored. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {
    @Test
    public void showsMyProfileAndStoresANewQqNumber() throws Exception {
        String phone = "13900002701";
        // mineTab signs the phone up with this nickname, which the profile screen must show.
        MainActivity main = SignedInStart.mineTab(phone, "阿青");
        UserSetting_activity screen = Screens.open(main, R.id.wallet_tv, UserSetting_activity.class);
        assertEquals("阿青", ((TextView) screen.findViewById(R.id.user_name)).getText().toString());

        screen.findViewById(R.id.look_QQ_tv).performClick();
        // The QQ editor is a popup, so it is looked up through the main window rather than the
        // profile screen.
        EditText qq = (EditText) Screens.find(main, R.id.qq_edt);
        qq.setText("1234567");
        Screens.assertShown(Screens.find(main, R.id.confirm_tv));
        Screens.find(main, R.id.confirm_tv).performClick();
        TestBackend.pump(500);
        // Checks both the backend record and the screen's own text after the confirm.
        assertEquals("1234567", TestBackend.get().profileOf(phone, "qq_number"));
        assertEquals("1234567", ((TextView) screen.findViewById(R.id.qq_tv)).getText().toString());
    }

    @Test
    public void aNewSignatureIsKept() throws Exception {
        MainActivity main = SignedInStart.mineTab("13900002703", "阿签");
        UserSetting_activity screen = Screens.open(main, R.id.wallet_tv, UserSetting_activity.class);
        screen.findViewById(R.id.change_sign_tv).performClick();
        ChangeSignActivity sign = Screens.next(ChangeSignActivity.class);
        ((EditText) sign.findViewById(R.id.sign_tv)).setText("今天也很开心");
        Screens.tap(sign, R.id.activity_title_include_right_tv);
        // Waits for the signature screen to close. A fresh profile screen is then opened, so the
        // value is read back through the backend rather than from the old view.
        Screens.await(sign::isFinishing);
        UserSetting_activity again = Screens.open(main, R.id.wallet_tv, UserSetting_activity.class);
        assertEquals("今天也很开心", ((TextView) again.findViewById(R.id.signature_tv)).getText().toString());
    }

    @Test
    public void theProfileFormShowsAndStoresMyNickName() throws Exception {
        String phone = "13900002702";
        MainActivity main = SignedInStart.mineTab(phone, "阿明");
        UserSetting_activity screen = Screens.open(main, R.id.wallet_tv, UserSetting_activity.class);
        screen.findViewById(R.id.change_user_tv).performClick();
        Change_User_Info_Activity form = Screens.next(Change_User_Info_Activity.class);
        EditText name = form.findViewById(R.id.name_tv);
        // The form must open prefilled with the current nickname before it is edited.
        assertEquals("阿明", name.getText().toString());

        name.setText("明明");
        form.findViewById(R.id.affirm_tv).performClick();
        TestBackend.pump(500);
        assertEquals("明明", TestBackend.get().profileOf(phone, "nick_name"));
        // A successful save also closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    @Config(shadows = MySkillsJobTest.PhonePlayer.class)
    public void herVoicePlaysAgainWhenSheComesBack() throws Exception {
        MainActivity main = herMineTab("13900002704", "voice", "http://files.example/voice.m4a");
        // The activity is built from the intent the tap would start, so the test holds a
        // controller that can drive the lifecycle.
        ActivityController<UserSetting_activity> page = Robolectric.buildActivity(UserSetting_activity.class,
                Screens.tapOpens(main, R.id.wallet_tv, UserSetting_activity.class)).setup().visible();
        // Playback starts by itself once the screen is visible, given the 6 s clip the provider
        // reports.
        Screens.await(() -> page.get().mediaPlayer.isPlaying());
        // as on a phone, a call that the player's state does not allow throws
        shadowOf(page.get().mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // A full leave-and-return cycle. With ASSERT set, any player call made in a state that
        // does not allow it fails the test.
        page.pause().stop().restart().start().resume();
        Screens.tap(page.get(), R.id.yy_layout);
        Screens.tap(page.get(), R.id.delete_Photo); // 播放
        // After returning, play must start again rather than throw or stay silent.
        assertTrue(page.get().mediaPlayer.isPlaying());
    }

    @Test
    @Config(shadows = {MySkillsJobTest.PhonePlayer.class, MySkillsJobTest.PhoneRecorder.class})
    public void aVideoAfterATooShortRecordingIsUploadedAsAVideo() throws Exception {
        String phone = "13900002705";
        MainActivity main = herMineTab(phone, "nick_name", "阿音");
        // Lets the video picker read files before the upload is tried.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserSetting_activity page = Screens.open(main, R.id.wallet_tv, UserSetting_activity.class);
        // 3 s is the recording the test name calls too short. It comes before the video steps, so
        // the video path runs after it.
        recordVoice(page, 3);
        GridView videos = page.findViewById(R.id.voide_gridview);
        // Clicks the first cell of the video grid, which leads to the upload option.
        videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
        Screens.tap(page, R.id.up_tv);
        ProfilePhotoJobTest.pickVideo(page, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Exactly one video must end up stored for her.
        Screens.await(() -> TestBackend.get().videosOf(phone).size() == 1);
    }

    @Test
    @Config(shadows = {MySkillsJobTest.PhonePlayer.class, MySkillsJobTest.PhoneRecorder.class})
    public void aNewVoiceLeavesHerWeChatShown() throws Exception {
        String phone = "13900002706";
        UserSetting_activity page = Screens.open(herMineTab(phone, "wx_number", "wx_a12345"), R.id.wallet_tv, UserSetting_activity.class);
        // A 6 s recording matches the clip length that the provider reports.
        recordVoice(page, 6);
        // Waits until the backend holds a voice for her, then lets the screen refresh before the
        // WeChat text is read.
        Screens.await(() -> !TestBackend.get().profileOf(phone, "voice").isEmpty());
        TestBackend.pump(200);
        assertEquals("wx_a12345", ((TextView) page.findViewById(R.id.wei_tv)).getText().toString());
    }

    /** A woman on the Mine tab, with the field of her profile given; the player reads a 6 s clip from any source it is handed. */
    private static MainActivity herMineTab(String phone, String field, String value) throws Exception {
        // Any non-null source is reported as 6000 ms long. A null source gets no info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source == null ? null : new ShadowMediaPlayer.MediaInfo(6000, 0));
        MainActivity main = SignedInStart.mineTab(phone, "阿音");
        // Sets sex 2 together with the field under test in one editInfo call, using the token the
        // sign-in stored.
        TestBackend.postAs("user/editInfo", Tools.getSharedPreferencesValues(main, "token"), "sex", "2", field, value);
        return main;
    }

    /** She records her voice introduction (重新录音 in the voice menu) for the seconds given and taps done. */
    private static void recordVoice(UserSetting_activity page, int seconds) throws Exception {
        Screens.tap(page, R.id.yy_layout);
        Screens.tap(page, R.id.item_popupwindows_camera);
        Screens.tap(page, R.id.record_tv);
        // Advances the main looper clock by the given seconds, so the recording lasts that long
        // before done is tapped.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        Screens.tap(page, R.id.done_tv);
    }
}
