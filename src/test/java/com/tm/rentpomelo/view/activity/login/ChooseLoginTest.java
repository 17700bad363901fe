/*
 * Drives the log-in choice screen straight from an intent and checks where each of its three
 * buttons leads, then walks the sex choice on to the sign-up form. Each test starts its own choice
 * screen from the shared intent. tapOpens returns the intent that the tap started, and the second
 * test starts that intent in turn to reach the sex screen.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.tm.rentpomelo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tm.rentpomelo.Screens.assertShown;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.tapOpens;
import static org.junit.Assert.assertEquals;

/** The log-in choice (where the start leads a signed-out user) and the sex choice before signing up. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLoginTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own intent aimed at
     * the Robolectric application.
     */
    private final Intent choice = new Intent(RuntimeEnvironment.getApplication(), Change_Login_Activity.class);

    @Test
    public void theChoiceOpensLogInByPasswordByCodeAndSignUp() throws Exception {
        Activity screen = start(choice);
        tapOpens(screen, R.id.login_tv, Login_Activity.class);
        tapOpens(screen, R.id.login_tv2, PsdLogin_Activity.class);
        tapOpens(screen, R.id.register_tv, Change_Sex_Activity.class);
    }

    @Test
    public void signingUpCarriesTheChosenSex() throws Exception {
        Activity sex = start(tapOpens(start(choice), R.id.register_tv, Change_Sex_Activity.class));
        assertShown(sex.findViewById(R.id.nv_iv));
        // The second sex image is selected and its popup's button confirmed before going on. The
        // sign-up intent must then carry 2 as its sex; 0 is the default, so a missing extra fails
        // the check.
        tap(sex, R.id.nv_iv);
        tap(sex, R.id.login_tv);
        Intent register = tapOpens(sex, R.id.add_friend_tv, Register_Activity.class);
        assertEquals(2, register.getIntExtra("sex", 0));
    }
}
