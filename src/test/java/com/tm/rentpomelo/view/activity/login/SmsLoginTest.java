/*
 * Logs in by SMS code on the screen behind the choice's second log-in button. Before each test,
 * the shared OkGo headers and AppManager's single instance are reset so earlier tests leave no
 * session or screens behind. One test reads the code the backend recorded and first submits a
 * different code, which must be refused with no token stored. It then submits the real code, which
 * must open the main screen and store a token. The other test checks that an unregistered phone
 * gets a toast but no code.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.awaitStarted;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.tapOpens;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in by SMS code (PsdLogin_Activity, the choice's second log-in button). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private Activity open() throws Exception {
        // signed out, as after a log-out: no token on the requests
        com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
        headers.put("token", "");
        com.lzy.okgo.OkGo.getInstance().addCommonHeaders(headers);
        // the screens of earlier tests (another Application) must not show this test's messages
        java.lang.reflect.Field screens = com.tm.rentpomelo.common.utils.AppManager.class.getDeclaredField("instance");
        screens.setAccessible(true);
        // setAccessible lets the reflective write through whatever access the instance field
        // declares. Writing null to a static field needs no target object.
        screens.set(null, null);
        Activity choice = start(new Intent(RuntimeEnvironment.getApplication(), Change_Login_Activity.class));
        Activity login = start(tapOpens(choice, R.id.login_tv2, PsdLogin_Activity.class));
        ((CheckBox) login.findViewById(R.id.xy_box)).setChecked(true);
        return login;
    }

    /**
     * Reads the stored token from the test application's shared preferences; the assertions use it
     * to tell signed in from signed out.
     */
    private static String token() {
        return Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
    }

    @Test
    public void aRegisteredPhoneLogsInByCodeAndAWrongCodeIsRefused() throws Exception {
        String phone = "13800000301";
        TestBackend.signUp(phone);
        Activity login = open();
        type(login, R.id.login_phone_edt, phone);
        tap(login, R.id.get_code_iv);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = TestBackend.get().codeFor(phone);

        // The wrong code is 000001 when the real one is 000000, and 000000 otherwise, so it never
        // matches.
        type(login, R.id.code_edt, code.equals("000000") ? "000001" : "000000");
        tap(login, R.id.login_tv);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Tools.isEmpty(token()));

        type(login, R.id.code_edt, code);
        tap(login, R.id.login_tv);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertFalse(Tools.isEmpty(token()));
    }

    @Test
    public void anUnknownPhoneGetsNoCode() throws Exception {
        String phone = "13800000302";
        Activity login = open();
        type(login, R.id.login_phone_edt, phone);
        tap(login, R.id.get_code_iv);
        // Waits for any toast, the only sign that the request finished, then checks that the
        // backend recorded no code.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(TestBackend.get().codeFor(phone));
    }
}
