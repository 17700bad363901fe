/*
 * Resets a signed-up phone's password on the SMS-code screen, started directly by intent, and
 * proves the change by logging in with the new password. The test backend records the code it
 * sends, so the test reads it back. It first submits a different six-digit code to see the
 * refusal, then the real one, which must finish the screen.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tm.rentpomelo.Screens.assertShown;
import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.awaitStarted;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Resetting the password by SMS code (ForgetPsd_Activity; no screen of the view/ app opens it). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPsdTest {
    @Test
    public void aCodeSetsANewPasswordThatLogsInAndAWrongCodeIsRefused() throws Exception {
        String phone = "13800000601";
        TestBackend.signUp(phone, "secret1");
        Activity forget = start(new Intent(RuntimeEnvironment.getApplication(), ForgetPsd_Activity.class));
        type(forget, R.id.login_phone_edt, phone);
        assertShown(forget.findViewById(R.id.get_code_iv));
        tap(forget, R.id.get_code_iv);
        await(() -> TestBackend.get().codeFor(phone) != null);
        String code = TestBackend.get().codeFor(phone);
        type(forget, R.id.login_code_edt, "secret9");

        // Any code other than the real one serves as the wrong code. Choosing 000001 only when the
        // real code is 000000 keeps the two apart.
        type(forget, R.id.code_edt, code.equals("000000") ? "000001" : "000000");
        assertShown(forget.findViewById(R.id.login_tv));
        tap(forget, R.id.login_tv);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the screen open. The success case below has finishing as its only
        // signal, so an early finish would hide a failure.
        assertFalse(forget.isFinishing());

        type(forget, R.id.code_edt, code);
        tap(forget, R.id.login_tv);
        await(forget::isFinishing);

        // The new password goes into login_code_edt, the field this login screen uses for the
        // password. The agreement box is ticked before submitting.
        Activity login = start(new Intent(forget, Login_Activity.class));
        ((CheckBox) login.findViewById(R.id.xy_box)).setChecked(true);
        type(login, R.id.login_phone_edt, phone);
        type(login, R.id.login_code_edt, "secret9");
        tap(login, R.id.login_tv);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
