package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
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
        // Resolves the screen class from the intent's component, which must be set; asSubclass
        // fails fast if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so isShown, sizes and global rects are real for the
        // asserts that follow.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        // Lets the screen's first backend requests answer before the caller reads it.
        TestBackend.pump(200);
        return activity;
    }

    /** Taps a view (in any window) and returns the screen that this opens, which must be the one named. */
    public static Intent tapOpens(Activity activity, int button, Class<? extends Activity> next) throws Exception {
        tap(activity, button);
        Intent intent = awaitStarted();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a view and builds the screen that this opens, which must be the one named. */
    public static <T extends Activity> T open(Activity activity, int button, Class<T> next) throws Exception {
        return next.cast(start(tapOpens(activity, button, next)));
    }

    /** Builds the next screen that anyone started, which must be the one named. */
    public static <T extends Activity> T next(Class<T> screen) throws Exception {
        Intent intent = awaitStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return screen.cast(start(intent));
    }

    /**
     * Clicks the view that find picks (a popup's before the screen's), then pumps so that the
     * click's work runs.
     */
    public static void tap(Activity activity, int id) throws Exception {
        tap(find(activity, id));
        TestBackend.pump(20);
    }

    /** Clicks a view, bound by ButterKnife or not. */
    /** The main screen's messages tab: its conversation list (newest first), laid out. */
    public static ListView conversations(Activity main) throws Exception {
        // Child 3 of main_tabs is the messages tab.
        tap(((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3));
        TestBackend.pump(300);
        return shownConversations(main);
    }

    /** The messages tab's list as the screen (320x470) lays it out; its first row's name and text have a width and lie on screen. */
    public static ListView shownConversations(Activity main) {
        ShadowLooper.idleMainLooper();
        // The conversation list is rong_content's first child.
        ListView list = (ListView) ((ViewGroup) main.findViewById(R.id.rong_content)).getChildAt(0);
        if (list.getChildCount() > 0) {
            assertTrue("the first conversation shows no name or text", reads(list.getChildAt(0).findViewById(R.id.rc_content)) > 0);
        }
        return list;
    }

    /** Counts the texts on show under the view, each asserted to have a width and to lie on screen. */
    private static int reads(View view) {
        int read = 0;
        // Only non-empty texts that are on show count; empty or hidden ones are neither counted
        // nor checked.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            assertTrue("not on screen: " + ((TextView) view).getText(), view.getWidth() > 0 && view.getGlobalVisibleRect(new Rect()));
            read++;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            read += reads(((ViewGroup) view).getChildAt(i));
        }
        return read;
    }

    public static void tap(View view) throws Exception {
        // Without this a click can be dropped by a debounce left closed, and the test fails far
        // from the cause.
        openClicks();
        view.performClick();
    }

    /**
     * ButterKnife's click debounce is static and re-opened by a runnable on the main looper, which an
     * earlier test may have left queued when the looper was reset: a new process starts with it open.
     */
    static void openClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Whether a view of the id shows in any window (popups too). */
    public static boolean shows(Activity activity, int id) {
        try {
            // Wraps the checked exception so that callers, such as an await condition, need not
            // declare it.
            return StartProgram.find(activity, id) != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view is on show, laid out with a size that a finger can tap. */
    public static void assertShown(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue("not on show: " + view.getResources().getResourceEntryName(view.getId()),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    public static void type(Activity activity, int id, String text) throws Exception {
        ((EditText) find(activity, id)).setText(text);
    }

    /** A view on show in the newest window that holds one (a popup before the screens under it), else the screen's own. */
    public static View find(Activity activity, int id) throws Exception {
        List<View> windows = StartProgram.windows();
        // The newest window is last, so walking backwards lets a popup win over the screen under
        // it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            // Windows left behind may still hold the id; only a view on show counts.
            if (view != null && view.isShown()) {
                return view;
            }
        }
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** The next screen started by anyone, waiting for the backend's answers. */
    public static Intent awaitStarted() throws Exception {
        Intent next = null;
        // At most 150 pumps of 20 each (3000 in all) before it fails.
        for (int i = 0; i < 150 && next == null; i++) {
            TestBackend.pump(20);
            // getNextStartedActivity consumes the intent, so a screen read here is not returned
            // again.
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
        // The latest toast is put in the failure message, where the backend's error often shows.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
