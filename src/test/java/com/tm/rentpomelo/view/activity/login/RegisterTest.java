package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.awaitStarted;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job A5: sign up (Register_Activity, opened from the sex choice with the chosen sex). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static Activity signUp(String phone, int sex) throws Exception {
        Activity register = start(new Intent(RuntimeEnvironment.getApplication(), Register_Activity.class).putExtra("sex", sex));
        type(register, R.id.login_phone_edt, phone);
        tap(register, R.id.get_code_iv);
        await(() -> TestBackend.get().codeFor(phone) != null);
        type(register, R.id.code_edt, TestBackend.get().codeFor(phone));
        type(register, R.id.login_code_edt, "secret1");
        ((CheckBox) register.findViewById(R.id.xy_box)).setChecked(true);
        tap(register, R.id.login_tv);
        return register;
    }

    /** Signs a new phone up (sex 1 or 2) and returns the profile screen that this opens. */
    static Intent signedUp(String phone, int sex) throws Exception {
        signUp(phone, sex);
        Intent complete = awaitStarted();
        assertEquals(CompleteActivity.class.getName(), complete.getComponent().getClassName());
        return complete;
    }

    @Test
    public void aNewPhoneSignsUpAndGoesOnToItsProfile() throws Exception {
        Intent complete = signedUp("13800000501", 2);
        assertEquals(2, complete.getIntExtra("sex", 0));
        assertFalse(complete.getStringExtra("token").isEmpty());
    }

    @Test
    public void aPhoneThatHasAnAccountIsRefused() throws Exception {
        TestBackend.signUp("13800000502");
        signUp("13800000502", 2);
        await(() -> "该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
