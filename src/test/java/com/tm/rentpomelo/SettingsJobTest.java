/*
 * Two tests reach User_Setting_Activity from the main screen through settings(). Each ends the
 * session in its own way: cancelling the account or logging out. In both, MainActivity starts
 * again and then opens Change_Login_Activity. The test checks that the log-in screen was started
 * with NEW_TASK and CLEAR_TASK and that the stored token is empty. The cancellation test also
 * checks the row labels, and that the backend no longer accepts the old token.
 */
package com.tm.rentpomelo;

import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Change_Login_Activity;
import com.tm.rentpomelo.view.activity.user.User_Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tm.rentpomelo.Screens.next;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.tapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the start: the Mine tab's 编辑资料 opens the settings; cancelling the account (user/cancellation) ends the session and reaches the log-in choice, as 退出登陆 does, with no signed-in screen left under it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void cancellingTheAccountEndsItsSession() throws Exception {
        MainActivity main = SignedInStart.mainScreen("13970003601");
        // The token is read before cancelling, so it can be tried against the backend afterwards.
        String token = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        Activity settings = settings(main);
        // each row's value stands beside the row's own name
        String[][] rows = {{"提现", "withdraw_tv"}, {"修改电话", "phone_tv"}, {"真人认证", "true_tv"}, {"验证身份证", "authentication_tv"}};
        for (String[] row : rows) {
            // Each value view is looked up by the name of its id; the first child of the value's
            // parent is taken as the row's label.
            View value = settings.findViewById(settings.getResources().getIdentifier(row[1], "id", settings.getPackageName()));
            TextView name = (TextView) ((ViewGroup) value.getParent()).getChildAt(0);
            assertEquals(row[0], name.getText().toString());
            assertTrue(name.isShown());
        }
        // The logout row opens a confirmation, and Screens.find reaches its add_friend_tv button
        // through the newest window that holds it.
        tap(settings, R.id.logout_layout);
        start(tapOpens(settings, R.id.add_friend_tv, MainActivity.class));
        // The restarted MainActivity starts the log-in screen itself; next waits for that start.
        assertClearsTheTask(next(Change_Login_Activity.class));
        assertTrue(Tools.isEmpty(Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token")));
        // A code of 0 from user/getUser with the old token shows that the backend no longer
        // accepts it.
        assertEquals(0, TestBackend.postAs("user/getUser", token).get("code").getAsInt());
    }

    @Test
    public void loggingOutLeavesNoSignedInScreenUnderTheLogIn() throws Exception {
        MainActivity main = SignedInStart.mainScreen("13970003602");
        Activity settings = settings(main);
        View quit = settings.findViewById(R.id.quit_tv);
        // the settings scroll down to 退出登陆
        ((ScrollView) quit.getParent().getParent()).scrollTo(0, quit.getBottom());
        Screens.assertShown(quit);
        Rect onScreen = new Rect();
        // A visible height equal to the full height means the scroll view does not cut the button
        // off.
        assertTrue(quit.getGlobalVisibleRect(onScreen) && onScreen.height() == quit.getHeight());
        start(tapOpens(settings, R.id.quit_tv, MainActivity.class));
        assertClearsTheTask(next(Change_Login_Activity.class));
        assertTrue(Tools.isEmpty(Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token")));
    }

    /** The log-in screen opens in a task of its own, so the signed-in MainActivity under it ends (back leaves the app). */
    private static void assertClearsTheTask(Activity login) {
        // NEW_TASK is 0x10000000 and CLEAR_TASK is 0x00008000. Masking ignores any other flags: an
        // intent with only NEW_TASK gives 0x10000000, which is not 0x10008000, so the check fails.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, login.getIntent().getFlags() & flags);
    }

    private static Activity settings(MainActivity main) throws Exception {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        TestBackend.pump(500);
        return start(tapOpens(main, R.id.u_set_layout, User_Setting_Activity.class));
    }
}
