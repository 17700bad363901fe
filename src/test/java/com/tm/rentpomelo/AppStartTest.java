/*
 * Starts the app from its launcher intent on the splash screen with the test backend's is_mkf
 * switch set, taps the agreement popup, and checks which screen the splash opens next: the log-in
 * choice when the switch is on, the bundled YAMainActivity when it is off, and MainActivity when
 * an agreement and a token are already stored. One test closes the first ask and agrees on the
 * second.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brabevia.a.library.YAMainActivity;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.AppLoading;
import com.tm.rentpomelo.view.activity.login.Change_Login_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: the agreement, the server's is_mkf switch, a logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the app as the launcher does, taps "agree" if the popup shows, returns the intent of the next screen. */
    private Intent launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry is not the splash screen, since every test
        // here starts from it.
        assertEquals(AppLoading.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(AppLoading.class, launch).setup().get();
        TestBackend.pump(300);
        View agree = StartProgram.find(splash, R.id.agree_tv);
        // The popup may not show, as when the agreement was stored before, so agree is tapped only
        // if it is found.
        if (agree != null) {
            agree.performClick();
        }
        Intent next = null;
        // Polls up to 200 times, pumping 20 each time, and stops at the first activity the app
        // starts.
        for (int i = 0; i < 200 && next == null; i++) {
            TestBackend.pump(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no screen opened", next);
        return next;
    }

    @Test
    public void agreeingOpensTheLogInChoiceOnTheMainServer() throws Exception {
        TestBackend.get().setMkf(true);
        assertEquals(Change_Login_Activity.class.getName(), launch().getComponent().getClassName());
        // the statistics SDK starts on agreeing (it toasts a failure without its asms library)
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreeingOnTheSecondAskAlsoOpensTheLogInChoice() throws Exception {
        TestBackend.get().setMkf(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(AppLoading.class, launch).setup().get();
        TestBackend.pump(300);
        // Closing the first ask leads to the second ask looked for below.
        StartProgram.find(splash, R.id.close_tv).performClick();
        TestBackend.pump(100);
        // the second ask lies over the first: its 同意 is the last one on show
        View agree = null;
        for (View root : StartProgram.windows()) {
            View view = root.findViewById(R.id.agree_tv);
            if (view != null && view.isShown()) {
                agree = view;
            }
        }
        assertNotNull(agree);
        agree.performClick();
        assertEquals(Change_Login_Activity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void agreeingOpensTheBundledAppOtherwise() throws Exception {
        TestBackend.get().setMkf(false);
        assertEquals(YAMainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserWhoAgreedBeforeReachesTheMainScreen() throws Exception {
        TestBackend.get().setMkf(true);
        // Stores the flags is=false and ok=true in the "frist" preferences, which this test takes
        // as an agreement given before.
        app.getSharedPreferences("frist", Context.MODE_PRIVATE).edit().putBoolean("is", false).putBoolean("ok", true).commit();
        // Stores a fresh account's token, so the start counts as signed in.
        Tools.setSharedPreferencesValues(app, "token", TestBackend.signUp("13900000001"));
        Intent main = launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestBackend.pump(500);
        // The home tab's title shows that the main screen opened on its first tab.
        assertEquals("首页", screen.changeTabTitle);
    }
}
