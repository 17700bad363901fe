package com.tm.rentpomelo;

import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;
import android.app.Activity;
import android.widget.RadioGroup;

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

/** Job A36 from the start: the Mine tab's 编辑资料 opens the settings; cancelling the account (user/cancellation) ends the session and reaches the log-in choice. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void cancellingTheAccountEndsItsSession() throws Exception {
        MainActivity main = SignedInStart.mainScreen("13970003601");
        String token = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        Activity settings = settings(main);
        // each row's value stands beside the row's own name
        String[][] rows = {{"提现", "withdraw_tv"}, {"修改电话", "phone_tv"}, {"真人认证", "true_tv"}, {"验证身份证", "authentication_tv"}};
        for (String[] row : rows) {
            View value = settings.findViewById(settings.getResources().getIdentifier(row[1], "id", settings.getPackageName()));
            TextView name = (TextView) ((ViewGroup) value.getParent()).getChildAt(0);
            assertEquals(row[0], name.getText().toString());
            assertTrue(name.isShown());
        }
        tap(settings, R.id.logout_layout);
        start(tapOpens(settings, R.id.add_friend_tv, MainActivity.class));
        next(Change_Login_Activity.class);
        assertTrue(Tools.isEmpty(Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token")));
        assertEquals(0, TestBackend.postAs("user/getUser", token).get("code").getAsInt());
    }

    private static Activity settings(MainActivity main) throws Exception {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        TestBackend.pump(500);
        return start(tapOpens(main, R.id.u_set_layout, User_Setting_Activity.class));
    }
}
