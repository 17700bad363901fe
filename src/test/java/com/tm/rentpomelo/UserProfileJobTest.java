package com.tm.rentpomelo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Activiity_AllClassify;
import com.tm.rentpomelo.view.activity.home.Report_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's profile (user/otherInfo) and liking them (follow/likes, follow/cancelLike). */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobTest {
    /** Opens the profile from its card on the home tab's list, newest first, as HomeListJobTest does. */
    private static UserInfoActivity profile(MainActivity main) throws Exception {
        // StartProgram.find looks through the root view of every window for a shown view with this
        // id, so it reaches the list inside the main screen's tab fragment.
        RecyclerView list = (RecyclerView) StartProgram.find(main, R.id.first_child_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // findViewByPosition(0) returns the first adapter item only after the layout above; on an
        // empty list it is null.
        Screens.tap(list.getLayoutManager().findViewByPosition(0));
        UserInfoActivity screen = Screens.next(UserInfoActivity.class);
        // Screens.next returns before the profile's own requests have answered, so the pump gives
        // them time before any field is read.
        TestBackend.pump(500);
        return screen;
    }

    @Test
    public void aPaidUserLikesAndUnlikesTheProfileShown() throws Exception {
        // otherUser returns the account's id as a string; the profile's user_id extra is compared
        // with it, and it is later parsed as an Integer for the backend's followed list.
        String id = SignedInStart.otherUser("13980001302", "阿柚", 2);
        TestBackend.signUp("13980001301");
        TestBackend.get().grantPaid("13980001301", 0);
        UserInfoActivity screen = profile(SignedInStart.mainScreen("13980001301"));
        assertEquals(id, screen.getIntent().getStringExtra("user_id"));
        assertEquals("阿柚", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
        TextView like = screen.findViewById(R.id.cont_tv);
        Screens.assertShown(like);
        Screens.tap(like);
        TestBackend.pump(500);
        // After one tap the backend holds exactly one followed id, the profile's own user.
        assertEquals(Collections.singletonList(Integer.valueOf(id)), TestBackend.get().followed("13980001301"));
        // The same view changes its text to 取消喜欢, so tapping it a second time unlikes instead of
        // liking again.
        assertEquals("取消喜欢", like.getText().toString());
        Screens.tap(like);
        TestBackend.pump(500);
        assertTrue(TestBackend.get().followed("13980001301").isEmpty());
    }

    @Test
    public void anUnpaidUserCannotLike() throws Exception {
        SignedInStart.otherUser("13980001304", "小橙", 2);
        UserInfoActivity screen = profile(SignedInStart.mainScreen("13980001303"));
        assertEquals("小橙", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
        Screens.tap(screen.findViewById(R.id.cont_tv));
        TestBackend.pump(500);
        // The unpaid tap records no follow; what it brings up instead is checked through the
        // latest dialog.
        assertTrue(TestBackend.get().followed("13980001303").isEmpty());
        // instead the join offer shows its plans (increase.join/priceConfig); the picked one is ordered, unpaid
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.rv_price);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        Screens.assertShown(plans.getChildAt(0).findViewById(R.id.sl_subBtn));
        Screens.tap(plans.getChildAt(0).findViewById(R.id.sl_subBtn));
        // rb_btn1 is found in whatever dialog is newest after the plan tap, not in the plans
        // dialog.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_btn1));
        TestBackend.pump(1000);
        // The order is stored with the value "join:1" for the first plan. is_pay stays 0, and the
        // default 0 also covers a preference that was never written.
        assertTrue(TestBackend.get().orders().containsValue("join:1"));
        assertEquals(0, Tools.getSharedPreferencesValues(screen, "is_pay", 0));
    }

    /** A woman whose real-person check passed taps 聊天 on a man's profile: user/canChat lets her through and the conversation opens. */
    @Test
    public void aVerifiedWomanChatsFromAMansProfile() throws Exception {
        String me = TestBackend.signUp("13980001309");
        TestBackend.postAs("user/editInfo", me, "nick_name", "小桃", "sex", "2");
        // The real-person check is submitted and then passed by review, and the account is paid,
        // all before the main screen loads.
        TestBackend.postAs("user/girl_img", me, "girl_img", "face.jpg", "score", "90", "id", "");
        TestBackend.get().reviewRealPerson("13980001309", true);
        TestBackend.get().grantPaid("13980001309", 0);
        String id = SignedInStart.otherUser("13980001310", "阿木", 1);
        MainActivity main = SignedInStart.mainScreen("13980001309");
        // The main screen is already open here, so "sex" is written into preferences by hand as 2.
        Tools.setSharedPreferencesValues(main, "sex", 2); // as log-in stores it
        UserInfoActivity screen = profile(main);
        assertEquals("阿木", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
        Screens.assertShown(screen.findViewById(R.id.connection_tv));
        // The click goes to userinfo_bottom_layout, not to the connection_tv checked just above.
        Screens.tap(screen, R.id.userinfo_bottom_layout);
        Intent chat = Screens.awaitStarted();
        assertEquals(id, chat.getData().getQueryParameter("targetId"));
        // The chat intent is resolved through the package manager to find which activity it opens,
        // so the check covers the manifest's match for it.
        assertEquals("com.tm.rentpomelo.view.activity.msg.ConversationActivity",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
    }

    /** The profile's skill tile shows the skill's explanation and opens the skill (Server_Detail_Activity, its apply_id). */
    @Test
    public void theProfilesSkillShowsItsExplanationAndOpens() throws Exception {
        SignedInStart.otherUser("13980001312", "小桃", 2);
        // addSkill returns the skill's apply id, which the tile's tap must pass on as the apply_id
        // extra.
        int applyId = TestBackend.get().addSkill("13980001312", TestBackend.get().addCategory("陪你聊天", 1), 20, "晚上有空");
        UserInfoActivity screen = profile(SignedInStart.mainScreen(SignedInStart.paid("13980001311")));
        RecyclerView skills = screen.findViewById(R.id.Level_rv);
        // one skill: 全部 is hidden and the list stands under its heading 个人技能
        assertTrue(skills.getTop() >= screen.findViewById(R.id.c_tv).getBottom());
        skills.measure(0, 0);
        skills.layout(0, 0, 1080, 600);
        // findViewHolderForAdapterPosition works only after the 600-pixel layout has created the
        // first tile.
        View tile = skills.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晚上有空", ((TextView) tile.findViewById(R.id.singn_tv)).getText().toString());
        Screens.tap(tile);
        assertEquals(String.valueOf(applyId), Screens.awaitStarted().getStringExtra("apply_id"));
    }

    /** A profile with ten skills: the tenth tile, 全部, opens all the categories (Activiity_AllClassify). */
    @Test
    public void theTenthSkillTileOpensAllCategories() throws Exception {
        SignedInStart.otherUser("13980001322", "小杏", 2);
        // Ten skills, each in a fresh category, give the list enough entries for a tenth tile.
        for (int i = 0; i < 10; i++) {
            TestBackend.get().addSkill("13980001322", TestBackend.get().addCategory("技能" + i, 1), 20, "有空");
        }
        UserInfoActivity screen = profile(SignedInStart.mainScreen(SignedInStart.paid("13980001321")));
        RecyclerView skills = screen.findViewById(R.id.Level_rv);
        skills.measure(0, 0);
        // A 3000-pixel layout makes room for every tile up to position 9; a shorter one could
        // leave it unbound and null.
        skills.layout(0, 0, 1080, 3000);
        // Position 9 is the tenth tile; its name_tv must read 全部 in place of a tenth skill's name.
        View tile = skills.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("全部", ((TextView) tile.findViewById(R.id.name_tv)).getText().toString());
        Screens.tap(tile);
        assertEquals(Activiity_AllClassify.class.getName(), Screens.awaitStarted().getComponent().getClassName());
    }

    /** A paid user with coins unlocks the profile's WeChat at index/version's price (user.user/unlockV2), then likes it (user.user/up). */
    @Test
    public void aPaidUserUnlocksTheWeChatThenLikesTheProfile() throws Exception {
        // This profile is a woman's with a WeChat number set, which is what the unlock later
        // reveals.
        TestBackend.postAs("user/editInfo", TestBackend.signUp("13980001308"), "nick_name", "小梨", "sex", "2", "birthday", "2000-01-01", "wx_number", "pear1234");
        // Fifteen coins cover the price of 10 checked below.
        TestBackend.get().creditCoins(SignedInStart.paid("13980001307"), 15);
        UserInfoActivity screen = profile(SignedInStart.mainScreen("13980001307"));
        Screens.assertShown(screen.findViewById(R.id.look_wei_layout));
        Screens.tap(screen, R.id.look_wei_layout);
        assertEquals("10", ((TextView) Screens.find(screen, R.id.price_tv)).getText().toString());
        // qq_tv confirms the unlock; after the pump the profile must show the number stored at
        // sign-up.
        Screens.tap(screen, R.id.qq_tv);
        TestBackend.pump(500);
        assertEquals("pear1234", ((TextView) screen.findViewById(R.id.wei_tv)).getText().toString());
        Screens.assertShown(screen.findViewById(R.id.zan_num_tv));
        Screens.tap(screen, R.id.zan_num_tv);
        TestBackend.pump(500);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    }

    /** A man's profile hides its contact rows with lx_layout, which holds them. */
    @Test
    public void aMansProfileShowsNoContactRows() throws Exception {
        // This man's profile has a WeChat number set, yet look_wei_layout must not be shown.
        TestBackend.postAs("user/editInfo", TestBackend.signUp("13980001314"), "nick_name", "阿梨", "sex", "1", "birthday", "2000-01-01", "wx_number", "pear5678");
        UserInfoActivity screen = profile(SignedInStart.mainScreen(SignedInStart.paid("13980001313")));
        assertEquals("阿梨", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
        assertFalse(Screens.shows(screen, R.id.look_wei_layout));
    }

    /** The profile's "more" popup opens the report screen; a report with a photo reaches the backend (api/report). */
    @Test
    public void aPaidUserReportsTheProfileWithAPhoto() throws Exception {
        String id = SignedInStart.otherUser("13980001306", "小柿", 2);
        UserInfoActivity screen = profile(SignedInStart.mainScreen(SignedInStart.paid("13980001305")));
        // Grants read storage before the report screen opens, so picking from the gallery is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.tap(screen, R.id.more_iv);
        Report_Activity report = Screens.open(screen, R.id.report_tv, Report_Activity.class);
        ((GridView) report.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        Screens.tap(report, R.id.item_popupwindows_Photo);
        // The test compares these exact bytes with what the backend stored, so the upload must
        // keep them unchanged.
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 4, 5, 6, (byte) 0xff, (byte) 0xd9};
        // nanoTime makes the content address unique within the run, so a stream registered by
        // another test cannot answer it.
        Uri address = Uri.parse("content://gallery/photos/" + System.nanoTime());
        shadowOf(report.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(photo));
        // The pick result goes straight to the "imagepicker" fragment with request code 1 and
        // RESULT_OK, in place of a real gallery's answer.
        report.getFragmentManager().findFragmentByTag("imagepicker").onActivityResult(1, Activity.RESULT_OK, new Intent().setData(address));
        // The report is typed and sent only once exactly one upload is recorded for this account.
        Screens.await(() -> TestBackend.get().uploadsOf("13980001305") == 1);
        TestBackend.pump(300);
        Screens.type(report, R.id.report_edt, "冒充他人");
        Screens.tap(report, R.id.commit_tv);
        Screens.await(() -> !TestBackend.get().reports().isEmpty());
        // The first recorded report must name the profile's id and the typed reason, and its imgs
        // value must be the key of the uploaded bytes.
        Map<String, Object> sent = TestBackend.get().reports().get(0);
        assertEquals(id, sent.get("id"));
        assertEquals("冒充他人", sent.get("reason"));
        assertArrayEquals(photo, TestBackend.get().uploaded((String) sent.get("imgs")));
    }
}
