package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.BackendServer;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account job through the backend stand-in: sign up, then log in by SMS code and by password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static final String PHONE = "13812345678";
    private final BackendServer server = TestBackend.get();

    @Test
    public void signUpThenLogInByCodeAndByPassword() throws Exception {
        // Sign up: a code for the phone, a password, and the app goes on to fill in the profile.
        Activity register = Robolectric.buildActivity(Register_Activity.class, new Intent().putExtra("sex", 2)).setup().get();
        type(register, R.id.login_phone_edt, PHONE);
        register.findViewById(R.id.get_code_iv).performClick();
        await(() -> server.codeFor(PHONE) != null);
        type(register, R.id.code_edt, server.codeFor(PHONE));
        type(register, R.id.login_code_edt, "secret1");
        ((CheckBox) register.findViewById(R.id.xy_box)).setChecked(true);
        register.findViewById(R.id.login_tv).performClick();
        await(() -> nextStarted(register, CompleteActivity.class));

        // Log in by SMS code: a wrong code is refused with the server's message, the right one signs in.
        Activity byCode = Robolectric.buildActivity(PsdLogin_Activity.class).setup().get();
        type(byCode, R.id.login_phone_edt, PHONE);
        byCode.findViewById(R.id.get_code_iv).performClick();
        await(() -> server.codeFor(PHONE) != null);
        String code = server.codeFor(PHONE);
        type(byCode, R.id.code_edt, code.equals("000000") ? "000001" : "000000");
        ((CheckBox) byCode.findViewById(R.id.xy_box)).setChecked(true);
        byCode.findViewById(R.id.login_tv).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Tools.isEmpty(token()));
        type(byCode, R.id.code_edt, code);
        byCode.findViewById(R.id.login_tv).performClick();
        await(() -> !Tools.isEmpty(token()));
        String codeToken = token();

        // Log in by password.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
        Activity byPassword = Robolectric.buildActivity(Login_Activity.class).setup().get();
        type(byPassword, R.id.login_phone_edt, PHONE);
        type(byPassword, R.id.login_code_edt, "secret1");
        ((CheckBox) byPassword.findViewById(R.id.xy_box)).setChecked(true);
        byPassword.findViewById(R.id.login_tv).performClick();
        await(() -> !Tools.isEmpty(token()));
        assertNotEquals(codeToken, token());
        assertFalse(Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "r_token")));
    }

    private static String token() {
        return Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean nextStarted(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }

    /** Runs the main looper while the backend answers on other threads, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 500 && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(met);
    }
}
