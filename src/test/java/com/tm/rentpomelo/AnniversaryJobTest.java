/*
 * Signs a new user in, sets 37 offer places on the test backend and opens the offer screen
 * directly, then checks the countdown, the places shown and that its VIP button opens the recharge
 * screen.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tm.rentpomelo.view.activity.AnniversaryActivity;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tapOpens;
import static org.junit.Assert.assertEquals;

/** The new users' offer: AnniversaryActivity (nothing opens it) counts down three days from the sign-up, shows the places left and leads to the recharge. */
@RunWith(RobolectricTestRunner.class)
public class AnniversaryJobTest {
    @Test
    public void aNewUserHasThreeDaysLeft() throws Exception {
        TestBackend.get().setOfferPlaces(37);
        SignedInStart.signIn("13970003001");
        Activity screen = start(new Intent(RuntimeEnvironment.getApplication(), AnniversaryActivity.class));
        // Three days are 72 hours, so a countdown that has just started reads 71:59:ss; await
        // waits until the text first shows that.
        await(() -> text(screen, R.id.time_tv).startsWith("71:59:"));
        assertEquals("37", text(screen, R.id.num_tv));
        Screens.assertShown(screen.findViewById(R.id.open_vip_tv));
        tapOpens(screen, R.id.open_vip_tv, HeartBRechargeActivity.class);
    }

    /**
     * Reads a TextView's text by id; the cast throws if the view is another kind.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
