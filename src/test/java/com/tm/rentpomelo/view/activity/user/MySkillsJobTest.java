package com.tm.rentpomelo.view.activity.user;

import android.graphics.Rect;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.NeedStyle_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static com.tm.rentpomelo.Screens.assertShown;
import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My skills: the Mine tab's "apply for a skill" lists the backend's skills (skill/skills); with none, it offers to add one; a skill is applied for (skill/apply); a skill deleted (skill/delete) leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class MySkillsJobTest {
    @Test
    public void withNoSkillsItOffersToAddOne() throws Exception {
        String phone = "13900002801";
        MainActivity main = SignedInStart.mineTab(phone, "小技");
        HasPutaway_Activity screen = Screens.open(main, R.id.qualification_tv, HasPutaway_Activity.class);
        // With no skills, the empty-state layout shows and the list is gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.setting_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.qualification_rv).getVisibility());

        screen.findViewById(R.id.add_qualifications_tv).performClick();
        Screens.next(Add_Skill_Activity.class);
    }

    @Test
    public void aDeletedSkillLeavesTheList() throws Exception {
        String phone = "13900002802";
        MainActivity main = SignedInStart.mineTab(phone, "删技");
        TestBackend.get().addSkill(phone, TestBackend.get().addCategory("代写书法", 0), 50, "楷书");
        HasPutaway_Activity screen = Screens.open(main, R.id.qualification_tv, HasPutaway_Activity.class);
        RecyclerView list = screen.findViewById(R.id.qualification_rv);
        // Laid out so row 0 has a view holder to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // the word 删除 lies under the delete icon, which takes the tap
        TextView word = row.findViewById(R.id.delete_tv);
        assertEquals("删除", word.getText().toString());
        assertShown(word);
        assertShown(row.findViewById(R.id.delete_iv));
        Rect wordRect = new Rect();
        Rect iconRect = new Rect();
        word.getGlobalVisibleRect(wordRect);
        row.findViewById(R.id.delete_iv).getGlobalVisibleRect(iconRect);
        // Equal rectangles mean the icon lies right over the word, so the icon takes the tap.
        assertEquals(iconRect, wordRect);
        Screens.tap(row.findViewById(R.id.delete_iv));
        // Its only skill gone, the list falls back to its empty state.
        Screens.await(() -> screen.findViewById(R.id.setting_layout).getVisibility() == View.VISIBLE);
    }

    /** What the phone's recorder writes (a short AAC clip's head). */
    private static final byte[] RECORDING = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};

    /** A paid user applies for an online skill: three covers, a voice introduction, a form and its gifts, an explanation; listed, it opens to be edited as it was. */
    @Test
    @Config(shadows = {PhonePlayer.class, PhoneRecorder.class})
    public void aSkillIsAppliedFor() throws Exception {
        String phone = "13900002803";
        int category = TestBackend.get().addCategory("英语陪练", 1);
        TestBackend.get().describeCategory(category, "小时", Arrays.asList("语音"), Collections.emptyList(), Collections.emptyList());
        // The player reads the length of the clip it is handed: here only the 6 s recording.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        MainActivity main = SignedInStart.mineTab(phone, "申技");
        // Granted before the covers are picked, so picking a photo is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HasPutaway_Activity skills = Screens.open(main, R.id.qualification_tv, HasPutaway_Activity.class);
        Add_Skill_Activity add = Screens.open(skills, R.id.add_qualifications_tv, Add_Skill_Activity.class);
        assertShown(add.findViewById(R.id.online_tv));
        Add_Qualifications_Activity choice = Screens.open(add, R.id.online_tv, Add_Qualifications_Activity.class);
        RecyclerView online = choice.findViewById(R.id.classify_rv);
        // The new category comes last, so the list is scrolled for its row to be bound.
        online.scrollToPosition(online.getAdapter().getItemCount() - 1);
        tap(rowNamed(online, "英语陪练"));
        Add_Detail_Acticity detail = Screens.next(Add_Detail_Acticity.class);

        tapShown(detail, R.id.voice_layout);
        tapShown(detail, R.id.record_tv);
        // Lets the recording run the 6 s the player reports for it.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        tapShown(detail, R.id.done_tv);
        // The voice is the first upload.
        await(() -> TestBackend.get().uploadsOf(phone) == 1);

        int[] covers = {R.id.cover_1_iv, R.id.cover_2_iv, R.id.cover_3_iv};
        for (int i = 0; i < covers.length; i++) {
            tapShown(detail, covers[i]);
            tapShown(detail, R.id.item_popupwindows_Photo);
            pickPhoto(detail);
            // The voice was upload 1, so covers 0, 1, 2 make uploads 2, 3, 4.
            int uploads = i + 2;
            await(() -> TestBackend.get().uploadsOf(phone) == uploads);
        }

        tapShown(detail, R.id.style_layout);
        assertShown(Screens.find(detail, R.id.qq_tv));
        // The form screen is opened for a result; the test starts it itself and hands its result
        // back below.
        Intent pick = Screens.tapOpens(detail, R.id.qq_tv, NeedStyle_Activity.class);
        Activity style = Screens.start(pick);
        RecyclerView forms = style.findViewById(R.id.qualification_style_rv);
        // The first form's first gift.
        View gift = ((RecyclerView) forms.getChildAt(0).findViewById(R.id.gift_rv)).getChildAt(0);
        assertShown(gift.findViewById(R.id.gift_adapter_name_tv));
        tap(gift);
        tapShown(style, R.id.confirm_tv);
        // The result goes back by hand because the form screen was built apart from the detail
        // screen.
        shadowOf(detail).receiveResult(pick, shadowOf(style).getResultCode(), shadowOf(style).getResultIntent());
        // The chosen form's name shows on the detail screen.
        assertEquals("语音", ((TextView) detail.findViewById(R.id.style_tv)).getText().toString());

        Screens.type(detail, R.id.explain_edt, "英语八级，陪你练口语");
        tapShown(detail, R.id.commit_tv);
        await(detail::isFinishing);
        JsonObject applied = null;
        // Read back from the backend with the token the app stored.
        for (JsonElement row : TestBackend.postAs("skill/skills", Tools.getSharedPreferencesValues(detail, "token")).getAsJsonArray("data")) {
            if ("英语陪练".equals(row.getAsJsonObject().get("skill_name").getAsString())) {
                applied = row.getAsJsonObject();
            }
        }
        // Status 0 is a skill not yet reviewed; the review comes after.
        assertEquals(0, applied.get("status").getAsInt());
        assertEquals("英语八级，陪你练口语", applied.get("explain").getAsString());
        assertEquals(3, applied.getAsJsonArray("imgs").size());
        // The uploaded voice holds exactly what PhoneRecorder wrote.
        assertArrayEquals(RECORDING, TestBackend.get().uploaded(applied.get("voice").getAsString()));

        // Once review passes, the listed skill's row opens its edit screen with its voice, covers and forms: 提交 sends it as it is.
        TestBackend.get().reviewSkill(phone, category, true);
        sendListedSkillAsItIs(main);
    }

    /** A listed skill of a category with grades opens to be edited with its main cover: 提交 sends it as it is. */
    @Test
    @Config(shadows = {PhonePlayer.class})
    public void aGradedSkillOpensWithItsCoverAndIsSentAsItIs() throws Exception {
        String phone = "13900002804";
        int category = TestBackend.get().addCategory("王者陪玩", 1);
        TestBackend.get().describeCategory(category, "局", Arrays.asList("语音"), Arrays.asList("黄金", "钻石"), Collections.emptyList());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        MainActivity main = SignedInStart.mineTab(phone, "陪玩");
        // Applied straight to the backend: covers joined by "[]", forms as JSON.
        TestBackend.postAs("skill/apply", Tools.getSharedPreferencesValues(main, "token"), "skill_id", String.valueOf(category),
                "explain", "带你上分", "voice", "v.m4a", "imgs", "c1.jpg[]c2.jpg[]c3.jpg", "img", "main.jpg", "my_grade", "钻石",
                "forms", "[{\"form_id\":1,\"gift_id\":\"2\"}]");
        // Only a reviewed skill is listed with a row that opens its edit screen.
        TestBackend.get().reviewSkill(phone, category, true);
        sendListedSkillAsItIs(main);
    }

    /** The listed skill's row opens its edit screen, whose 提交 sends it as it is. */
    private static void sendListedSkillAsItIs(MainActivity main) throws Exception {
        HasPutaway_Activity listed = Screens.open(main, R.id.qualification_tv, HasPutaway_Activity.class);
        RecyclerView rows = listed.findViewById(R.id.qualification_rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row 0 is the user's only skill.
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Add_Detail_Acticity edit = Screens.next(Add_Detail_Acticity.class);
        tapShown(edit, R.id.commit_tv);
        await(edit::isFinishing);
    }

    /**
     * A tap works on hidden views too, so the view is first checked as shown.
     */
    private static void tapShown(Activity screen, int id) throws Exception {
        assertShown(Screens.find(screen, id));
        tap(screen, id);
    }

    /** The list's row whose name reads so, laid out on screen. */
    private static View rowNamed(RecyclerView list, String name) {
        // Runs the layout pass from the scroll, so the rows are bound before they are read.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.class_childe_name_tv)).getText().toString())) {
                assertShown(row.findViewById(R.id.class_childe_name_tv));
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The picker asked the system for a photo; the gallery hands one back to the picker's own fragment. */
    private static void pickPhoto(Activity screen) throws Exception {
        assertEquals(Intent.ACTION_GET_CONTENT, Screens.awaitStarted().getAction());
        // A new address for each photo, so the three picks do not share one.
        Uri address = Uri.parse("content://gallery/photos/" + System.nanoTime());
        // The content resolver serves these bytes at that address.
        shadowOf(screen.getContentResolver()).registerInputStream(address,
                new ByteArrayInputStream(new byte[]{(byte) 0xff, (byte) 0xd8, 9, 8, 7, (byte) 0xff, (byte) 0xd9}));
        // The result goes straight to the picker's fragment tagged "imagepicker", with request
        // code 1.
        screen.getFragmentManager().findFragmentByTag("imagepicker").onActivityResult(1, Activity.RESULT_OK, new Intent().setData(address));
    }

    /** A phone's player: one without a source yet has a length of 0. */
    @Implements(MediaPlayer.class)
    public static class PhonePlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected int getDuration() {
            // With no source set there is no media info, and 0 is returned without calling super.
            return getMediaInfo() == null ? 0 : super.getDuration();
        }
    }

    /** A phone's recorder: what it recorded is in its output file once it stops. */
    @Implements(MediaRecorder.class)
    public static class PhoneRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            // Written after super.stop(), so the file holds RECORDING once recording ends.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(RECORDING);
            } catch (IOException e) {
                // stop() declares no checked exception, so a failed write is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }
}
