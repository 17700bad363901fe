/*
 * Logs a signed-up phone in by password from the log-in choice, reached through the real start. A
 * wrong password must be refused with no session stored; the right one must open the main screen
 * and store a session.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.widget.CheckBox;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.awaitStarted;
import static com.tm.rentpomelo.Screens.open;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log in by password (Login_Activity, the choice's first log-in button). */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    @Test
    public void aRegisteredPhoneLogsInByPasswordAndAWrongOneIsRefused() throws Exception {
        String phone = "13980000401";
        TestBackend.signUp(phone, "secret1");
        // The agreement box is ticked before typing. The password goes into login_code_edt, the
        // field this screen uses for it.
        Activity login = open(RegisterTest.choiceFromStart(), R.id.login_tv, Login_Activity.class);
        ((CheckBox) login.findViewById(R.id.xy_box)).setChecked(true);
        type(login, R.id.login_phone_edt, phone);

        type(login, R.id.login_code_edt, "secret2");
        tap(login, R.id.login_tv);
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No token may be stored after the refusal, so the success check below shows that the
        // token came from the correct password.
        assertTrue(Tools.isEmpty(Tools.getSharedPreferencesValues(login, "token")));

        type(login, R.id.login_code_edt, "secret1");
        tap(login, R.id.login_tv);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // After success, the stored uuid must be exactly eight characters long and the token
        // non-empty.
        assertEquals(8, Tools.getSharedPreferencesValues(login, "uuid").length());
        assertTrue(!Tools.isEmpty(Tools.getSharedPreferencesValues(login, "token")));
    }
}
