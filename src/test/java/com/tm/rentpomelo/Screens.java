package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.rentpomelo.utils.Tools;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Walks the screens as a user does: start one as its caller does, type, tap, wait for the backend. */
public final class Screens {
    private Screens() {
    }

    /** Starts the screen that an intent names, as the system does for startActivity. */
    public static Activity start(Intent intent) throws Exception {
        TestBackend.get(); // before URLs first loads: it keeps the host it loads with
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.pump(200);
        return activity;
    }

    /** A phone signed up through the backend and signed in, as a start with its stored token leaves the app. */
    public static String signedIn(String phone, String password) throws Exception {
        String token = TestBackend.signUp(phone, password);
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token", token);
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        OkGo.getInstance().addCommonHeaders(headers);
        return token;
    }

    /** Taps a view (in any window) and returns the screen that this opens, which must be the one named. */
    public static Intent tapOpens(Activity activity, int button, Class<? extends Activity> next) throws Exception {
        tap(activity, button);
        Intent intent = awaitStarted();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void tap(Activity activity, int id) throws Exception {
        SignedIn.tap(find(activity, id));
        TestBackend.pump(20);
    }

    /** Whether a view of the id shows in any window (popups too). */
    public static boolean shows(Activity activity, int id) {
        try {
            return StartProgram.find(activity, id) != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void type(Activity activity, int id, String text) throws Exception {
        ((EditText) find(activity, id)).setText(text);
    }

    private static android.view.View find(Activity activity, int id) throws Exception {
        // The screen's own views first: screens started earlier stay open and reuse the ids.
        android.view.View view = activity.findViewById(id);
        if (view == null || !view.isShown()) {
            view = StartProgram.find(activity, id);
        }
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** The next screen started by anyone, waiting for the backend's answers. */
    public static Intent awaitStarted() throws Exception {
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            TestBackend.pump(20);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen opened", next);
        return next;
    }

    /** Runs the main looper until the backend's answer has made the condition hold. */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            TestBackend.pump(20);
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
