package com.tm.rentpomelo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start command (README): starts the backend stand-in, launches the manifest's
 * launcher activity under Robolectric as a phone's launcher would, and follows the screens it
 * opens, printing each with its visible text and saving a PNG of it in target/screens.
 * -Dis_mkf=1 (default) takes the main app's route, 0 the bundled app's; -Dagree=true (default)
 * taps "agree" on the agreement popup. Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * Numbers the saved PNGs across all screens of a run: 01, 02, and so on.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        BackendServer server = TestBackend.get();
        // Any value but "0" takes the main app's route.
        server.setMkf(!"0".equals(System.getProperty("is_mkf", "1")));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Follows at most 4 screens, and stops early once a screen starts nothing.
        for (int screen = 0; intent != null && screen < 4; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            TestBackend.pump(1000);
            // the screens' own delayed work (a list's refresh after 500 ms) runs on the looper's clock
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            show(activity);
            View agree = find(activity, R.id.agree_tv);
            // The popup is tapped only when the property parses as true. Any other value leaves
            // the popup up.
            if (agree != null && Boolean.parseBoolean(System.getProperty("agree", "true"))) {
                System.out.println("-- tap " + ((TextView) agree).getText());
                agree.performClick();
            }
            intent = null;
            // Waits up to 100 × 50 ms, about 5 s, for the screen to start the next one.
            for (int i = 0; i < 100 && intent == null; i++) {
                TestBackend.pump(50);
                intent = shadowOf(app).getNextStartedActivity();
            }
            // The last screen is shown again, so its state after the taps and the wait is printed
            // and saved too.
            if (intent == null) {
                show(activity);
            }
        }
    }

    /** The root views of every window on show: the activity's and its popups'. */
    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        // Reads WindowManagerGlobal's hidden mViews list by reflection, so dialogs and popups are
        // seen as well as the activity. The list is copied, so later window changes don't touch
        // the caller's loop.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /**
     * Searches every window, not just the activity's. It returns the first shown match in window
     * order, or null.
     */
    static View find(Activity activity, int id) throws Exception {
        for (View root : windows()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (View root : windows()) {
            // Skips hidden windows and windows not yet laid out, since a bitmap of width 0 cannot
            // be created.
            if (!root.isShown() || root.getWidth() == 0) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            collect(root, text);
            System.out.println(text.toString().trim());
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(saved " + file + ")");
        }
    }

    /**
     * Appends the non-empty texts depth first, each followed by " | ". A hidden view's whole
     * subtree is left out.
     */
    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
