/*
 * Covers daily sign-in from the Mine tab's sign-in button. Opening the screen signs today in, and
 * the backend's records and the screen's day count are checked. After earlier sign-ins set up in
 * the backend, the round's reward form sends a phone number for the top-up, and the backend must
 * record that number and clear the sign-ins.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Daily sign-in: the Mine tab's sign-in button opens the screen, which signs today in; a full round earns a phone top-up (user.user/receive). */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {
    @Test
    public void openingTheScreenSignsTodayIn() throws Exception {
        String phone = "13900003201";
        MainActivity main = SignedInStart.mineTab(phone, "小签");
        Screens.assertShown(Screens.find(main, R.id.qd_iv));
        SignInActivity screen = Screens.open(main, R.id.qd_iv, SignInActivity.class);
        // The backend keeps sign-ins as ISO date strings, so one sign-in today is a list holding
        // only today's date.
        assertEquals(Collections.singletonList(LocalDate.now().toString()), TestBackend.get().signsOf(phone));
        assertEquals("1", ((TextView) screen.findViewById(R.id.days_tv2)).getText().toString());
        // the count's two digits read as a number of days
        ViewGroup count = (ViewGroup) screen.findViewById(R.id.days_tv2).getParent();
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < count.getChildCount(); i++) {
            words.append(((TextView) count.getChildAt(i)).getText());
        }
        assertEquals("已签到01天", words.toString());
    }

    @Test
    public void aFullRoundEarnsATopUpOfThePhoneGiven() throws Exception {
        String phone = "13900003202";
        MainActivity main = SignedInStart.mineTab(phone, "满签");
        // Six earlier sign-ins are recorded before the screen opens, and opening it signs today in
        // as well.
        TestBackend.get().signedBefore(phone, 6);
        SignInActivity screen = Screens.open(main, R.id.qd_iv, SignInActivity.class);
        Screens.tap(screen, R.id.sign_tv);
        Screens.type(screen, R.id.phone_edt, "13900003203");
        Screens.tap(screen, R.id.sig_in_tv);
        Screens.await(screen::isFinishing);
        // The reward goes to the phone typed into the form, not the signed-in user's phone, and
        // afterwards the user's sign-ins are empty, so the next round starts from zero.
        assertEquals(Collections.singletonList("13900003203"), TestBackend.get().roundRewards());
        assertEquals(Collections.emptyList(), TestBackend.get().signsOf(phone));
    }
}
