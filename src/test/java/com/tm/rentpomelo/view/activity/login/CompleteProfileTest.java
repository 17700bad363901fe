/*
 * Robolectric tests of the profile screen that follows sign-up. fillIn starts the screen from the
 * intent that RegisterTest.signedUp returns, enters a name, confirms the birthday dialog's default
 * and submits, which brings up the survey. One test finishes the survey and expects the main
 * screen along with the stored token, nickname and survey value. The other ends the session first
 * by signing the same phone up again, and expects a sign-in toast with no screen started.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.tm.rentpomelo.Screens.awaitStarted;
import static com.tm.rentpomelo.Screens.assertShown;
import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.find;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Completing the profile that sign-up leads to (CompleteActivity), with the one-time survey. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {
    /** Opens the profile screen, gives a name and the picker's first birthday, and submits: the survey shows. */
    static Activity fillIn(Intent complete, String name) throws Exception {
        Activity screen = start(complete);
        type(screen, R.id.nick_name_edt, name);
        assertShown(screen.findViewById(R.id.birthday_layout));
        tap(screen, R.id.birthday_layout);
        ArrayList<View> ok = new ArrayList<>();
        // Collects the views in the latest dialog whose text matches the confirm label. get(0)
        // throws if the picker shows none.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // Only after the birthday is confirmed is the form submitted.
        tap(screen, R.id.login_tv);
        return screen;
    }

    @Test
    public void aNewUserNamesHerselfPicksABirthdayAndReachesTheMainScreen() throws Exception {
        Intent complete = RegisterTest.signedUp("13800000701", 2);
        Activity screen = fillIn(complete, "小美");
        type(screen, R.id.estmate_edt, "很好用");
        assertShown(find(screen, R.id.commit_tv));
        tap(screen, R.id.commit_tv);

        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The stored token must be the one the sign-up intent carried.
        assertEquals(complete.getStringExtra("token"), Tools.getSharedPreferencesValues(screen, "token"));
        assertEquals("小美", Tools.getSharedPreferencesValues(screen, "nick_name"));
        assertEquals("4", Tools.getSharedPreferencesValues(screen, "survey"));
    }

    @Test
    public void aRefusedProfileStaysOnItsScreen() throws Exception {
        Intent complete = RegisterTest.signedUp("13800000702", 2);
        TestBackend.signUp("13800000702"); // the phone signs in elsewhere, which ends this session
        Activity screen = fillIn(complete, "小丽");
        // Closing the survey is what leads to the refused submit's toast.
        tap(screen, R.id.close_iv);

        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Null means nothing was started, so the screen stays where it is.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
