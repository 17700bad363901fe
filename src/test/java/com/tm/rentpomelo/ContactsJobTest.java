/*
 * Tests the contacts features against the test backend: unblocking someone from the blacklist
 * opened off the messages tab, liking back from the likes list, and the fans and follows pages.
 * Each test first seeds the backend with postAs calls, which record what other screens would have
 * sent. It then drives the screen and checks both the rows shown and the backend's stored state.
 * messagesTab and laidOut are shared helpers, and GroupsJobTest also calls laidOut. firstName
 * hosts a lone page in a plain FragmentActivity.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.dsview.fragment.inmain.Fragment_Msg;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.msg.Contacts_Activity;
import com.tm.rentpomelo.view.activity.msg.LikeListActivity;
import com.tm.rentpomelo.view.fragment.main.contacts.Fragment_Attention;
import com.tm.rentpomelo.view.fragment.main.contacts.Fragment_Fans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Contacts and likes; the blacklist (follow/blackList, follow/removeBlack) opened from the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {
    /** The messages tab's page, tapped from the start. */
    static View messagesTab(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        // Pumping lets the tab switch and its page's loading run before the fragment manager is
        // searched.
        TestBackend.pump(300);
        // Only a Fragment_Msg counts; if none is attached, the AssertionError below fails the
        // test.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Fragment_Msg) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no messages tab");
    }

    static RecyclerView laidOut(Activity screen, int id) throws Exception {
        RecyclerView rows = screen.findViewById(id);
        // Exact specs of 1080 by 2000 give the list a real size, so the layout binds rows that
        // callers then read with getChildAt.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        // Work posted while binding runs before the rows are read.
        TestBackend.pump(100);
        return rows;
    }

    @Test
    public void aPaidUserUnblocksSomeoneFromTheBlacklist() throws Exception {
        // otherUser returns the user's id, which is what follow/pullBlack is given as "id".
        String blocked = SignedInStart.otherUser("13920000012", "小黑", 1);
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid("13920000011"));
        // what UserInfoActivity's block (follow/pullBlack) leaves
        TestBackend.postAs("follow/pullBlack", Tools.getSharedPreferencesValues(main, "token"), "id", blocked);
        // The title bar's right icon must be visible before it is tapped.
        Screens.assertShown(messagesTab(main).findViewById(R.id.activity_title_include_right_iv));
        // messagesTab is called again: it taps tab 3 again and looks the page up afresh before the
        // click.
        messagesTab(main).findViewById(R.id.activity_title_include_right_iv).performClick();
        Intent next = Screens.awaitStarted();
        assertEquals(Contacts_Activity.class.getName(), next.getComponent().getClassName());
        // Robolectric records started activities without running them, so the captured intent is
        // built into a screen by hand.
        Activity blacklist = Robolectric.buildActivity(Contacts_Activity.class, next).setup().visible().get();
        RecyclerView rows = blacklist.findViewById(R.id.attention_iv);
        // The single blocked user must arrive as one row before the layout reads it.
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = laidOut(blacklist, R.id.attention_iv).getChildAt(0);
        assertEquals("小黑", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        Screens.assertShown(row.findViewById(R.id.remove_tv));
        row.findViewById(R.id.remove_tv).performClick();
        // Tapping remove must empty the list. The backend's blacklist for the paid user must then
        // be empty, and the empty-state layout must show.
        Screens.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(Collections.emptyList(), TestBackend.get().blacklisted("13920000011"));
        assertTrue(blacklist.findViewById(R.id.invite_no_layout).getVisibility() == View.VISIBLE);
    }
    @Test
    public void aPaidUserLikesBackSomeoneWhoLikesThem() throws Exception {
        String fan = TestBackend.signUp("13920000052");
        TestBackend.postAs("user/editInfo", fan, "nick_name", "小桃", "sex", "2", "birthday", "2001-01-01");
        SignedInStart.mainScreen(SignedInStart.paid("13920000051"));
        // The fan likes the signed-in user, which is what puts the fan on the likes list.
        TestBackend.postAs("follow/likes", fan, "id", String.valueOf(TestBackend.get().uuidOf("13920000051")));
        // nothing in the app opens LikeListActivity: started as its own code reads it (no extras)
        Activity likes = Robolectric.buildActivity(LikeListActivity.class).setup().visible().get();
        View screen = likes.getWindow().getDecorView();
        // Each poll measures and lays out the whole window again, because rows that arrive late
        // must be laid out before like_iv can count as shown.
        Screens.await(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 2000);
            return Screens.shows(likes, R.id.like_iv);
        });
        assertEquals("小桃", ((TextView) StartProgram.find(likes, R.id.name_tv)).getText().toString());
        StartProgram.find(likes, R.id.like_iv).performClick();
        // Waits until the backend records any follow by the paid user, then checks that the follow
        // is exactly the fan.
        Screens.await(() -> !TestBackend.get().followed("13920000051").isEmpty());
        assertEquals(Collections.singletonList(TestBackend.get().uuidOf("13920000052")), TestBackend.get().followed("13920000051"));
    }
    @Test
    public void fansAndFollowsAreListedFromTheLikes() throws Exception {
        String fan = TestBackend.signUp("13920000093");
        TestBackend.postAs("user/editInfo", fan, "nick_name", "粉丝", "sex", "2", "birthday", "2001-01-01");
        SignedInStart.otherUser("13920000092", "偶像", 2);
        SignedInStart.signIn("13920000091");
        String me = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        // The signed-in user follows the idol, and below the fan follows the signed-in user. So
        // the fans page must show only the fan, and the follows page only the idol.
        TestBackend.postAs("follow/likes", me, "id", String.valueOf(TestBackend.get().uuidOf("13920000092")));
        TestBackend.postAs("follow/likes", fan, "id", String.valueOf(TestBackend.get().uuidOf("13920000091")));
        // nothing in the app hosts the contacts pages: each in a plain screen
        assertEquals("粉丝", firstName(Fragment_Fans.newInstance("粉丝")));
        assertEquals("偶像", firstName(Fragment_Attention.newInstance("关注")));
    }

    /**
     * The page is added to android.R.id.content with commitNow, so its view exists at once. The
     * list must hold exactly one row, whose name_tv text is returned.
     */
    private static String firstName(Fragment page) throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rows = page.getView().findViewById(R.id.attention_iv);
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.name_tv)).getText().toString();
    }
}
