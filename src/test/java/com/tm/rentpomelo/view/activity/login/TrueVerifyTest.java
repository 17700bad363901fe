/*
 * Follows a man's sign-up through the completed profile to the real-person check, skips the check
 * and lands on the paid join screen. It reuses RegisterTest.signedUp with sex 1 and
 * CompleteProfileTest.fillIn. It then checks the shown price, that the sign-up's token is stored,
 * and that is_pay stays 0.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tm.rentpomelo.Screens.next;
import static com.tm.rentpomelo.Screens.assertShown;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.tapOpens;
import static org.junit.Assert.assertEquals;

/** The real-person check that a man's completed profile leads to (True_Verify_Activity). */
@RunWith(RobolectricTestRunner.class)
public class TrueVerifyTest {
    @Test
    public void aManWhoSkipsTheCheckIsSignedInAndOfferedToJoinUnpaid() throws Exception {
        Intent complete = RegisterTest.signedUp("13800000801", 1);
        Activity profile = CompleteProfileTest.fillIn(complete, "阿强");
        // Closing the filled profile must start True_Verify_Activity; the returned intent is then
        // started to get the check screen.
        Intent verify = tapOpens(profile, R.id.close_iv, True_Verify_Activity.class);
        Activity check = start(verify);
        assertShown(check.findViewById(R.id.tiaoguo_tv));
        tap(check, R.id.tiaoguo_tv);

        Login_Pay_Activity pay = next(Login_Pay_Activity.class);
        assertEquals("30", ((TextView) pay.findViewById(R.id.price_tv)).getText().toString());
        assertEquals(complete.getStringExtra("token"), Tools.getSharedPreferencesValues(check, "token"));
        assertEquals(0, Tools.getSharedPreferencesValues(check, "is_pay", 0));
    }
}
