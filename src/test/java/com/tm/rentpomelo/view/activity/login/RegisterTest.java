/*
 * Signs new phones up through the real screens and holds helpers that other login tests reuse.
 * choiceFromStart launches the splash with the launcher intent, accepts the agreement and returns
 * the log-in choice. signUp picks a sex, fills the form using the code the backend recorded, ticks
 * the agreement and submits. signedUp waits for the started screen and asserts that it is
 * CompleteActivity. The tests cover the sign-up's extras, a second user who must not inherit the
 * first user's verification marks after a log-out, and a phone that is already taken.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.AppLoading;
import com.tm.rentpomelo.view.activity.user.User_Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.awaitStarted;
import static com.tm.rentpomelo.Screens.next;
import static com.tm.rentpomelo.Screens.open;
import static com.tm.rentpomelo.Screens.assertShown;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign up (Register_Activity, opened from the sex choice with the chosen sex). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A first start, signed out, as AppStartTest takes it: the launcher, the agreement accepted
     * (which sets the empty token on the requests), then the log-in choice.
     */
    static Activity choiceFromStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.get().setMkf(true);
        Activity splash = Robolectric.buildActivity(AppLoading.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The pump gives the splash time to finish its startup work before the agreement button is
        // tapped.
        TestBackend.pump(300);
        tap(splash, R.id.agree_tv);
        return next(Change_Login_Activity.class);
    }

    /** From the start: sign up, the chosen sex, its popup's button, then the form. */
    private static Activity signUp(String phone, int sex) throws Exception {
        return signUp(choiceFromStart(), phone, sex);
    }

    private static Activity signUp(Activity choice, String phone, int sex) throws Exception {
        Activity sexes = open(choice, R.id.register_tv, Change_Sex_Activity.class);
        // Sex 2 picks nv_iv and any other value picks nan_iv; the same choice drives both the
        // assert and the tap.
        assertShown(sexes.findViewById(sex == 2 ? R.id.nv_iv : R.id.nan_iv));
        tap(sexes, sex == 2 ? R.id.nv_iv : R.id.nan_iv);
        tap(sexes, R.id.login_tv);
        Activity register = open(sexes, R.id.add_friend_tv, Register_Activity.class);
        type(register, R.id.login_phone_edt, phone);
        tap(register, R.id.get_code_iv);
        // The backend keeps the code it sent for each phone. The test polls until that code
        // exists, then types it in; the password goes into login_code_edt.
        await(() -> TestBackend.get().codeFor(phone) != null);
        type(register, R.id.code_edt, TestBackend.get().codeFor(phone));
        type(register, R.id.login_code_edt, "secret1");
        ((CheckBox) register.findViewById(R.id.xy_box)).setChecked(true);
        tap(register, R.id.login_tv);
        // Returns the form without waiting. Callers then await either the started screen or the
        // refusal toast.
        return register;
    }

    /** Signs a new phone up (sex 1 or 2) and returns the profile screen that this opens. */
    static Intent signedUp(String phone, int sex) throws Exception {
        signUp(phone, sex);
        // Sign-up must start CompleteActivity. Its intent carries the sex and session extras that
        // PerfectDataTest and TrueVerifyTest reuse.
        Intent complete = awaitStarted();
        assertEquals(CompleteActivity.class.getName(), complete.getComponent().getClassName());
        return complete;
    }

    @Test
    public void aNewPhoneSignsUpAndGoesOnToItsProfile() throws Exception {
        Intent complete = signedUp("13980000501", 2);
        assertEquals(2, complete.getIntExtra("sex", 0));
        assertFalse(complete.getStringExtra("token").isEmpty());
    }

    @Test
    public void aNewUserAfterAnothersLogOutHasHerOwnChecks() throws Exception {
        String first = "13980000503";
        String token = TestBackend.signUp(first);
        // The first user gets an approved identity check and an approved real-person check
        // straight through the backend, so the main screen's start must store is_real 1 and a
        // positive ID.
        TestBackend.postAs("api/check", token, "real_name", "王五", "ID_num", "11010519491231002X", "face", "f.jpg", "back", "b.jpg", "img", "i.jpg");
        TestBackend.get().reviewIdentity(first, true);
        TestBackend.postAs("user/girl_img", token, "girl_img", "face.jpg", "score", "90", "id", "");
        TestBackend.get().reviewRealPerson(first, true);
        MainActivity main = SignedInStart.mainScreen(first);
        assertEquals(1, Tools.getSharedPreferencesValues(main, "is_real", 0));
        assertTrue(Tools.getSharedPreferencesValues(main, "ID", 0) > 0);

        // 我的, 编辑资料 (the settings), 退出登陆: the log-in choice
        tap(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        // Lets the Mine tab load before its settings entry is opened.
        TestBackend.pump(500);
        Activity settings = open(main, R.id.u_set_layout, User_Setting_Activity.class);
        assertShown(settings.findViewById(R.id.quit_tv));
        tap(settings, R.id.quit_tv);
        // Quitting leads to MainActivity and then to the log-in choice, where the second phone
        // signs up.
        next(MainActivity.class);
        signUp(next(Change_Login_Activity.class), "13980000504", 2);
        assertEquals(CompleteActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Both marks must be back at their zero defaults after the second sign-up, read from the
        // same shared preferences.
        assertEquals(0, Tools.getSharedPreferencesValues(main, "is_real", 0));
        assertEquals(0, Tools.getSharedPreferencesValues(main, "ID", 0));
    }

    @Test
    public void aPhoneThatHasAnAccountIsRefused() throws Exception {
        TestBackend.signUp("13980000502");
        // The phone is registered in the backend first, so the form's submission meets an existing
        // account and the refusal toast is awaited.
        signUp("13980000502", 2);
        await(() -> "该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
