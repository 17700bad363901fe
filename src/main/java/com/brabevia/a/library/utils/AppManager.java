package com.brabevia.a.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brabevia.a.library.YAMainActivity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The mini app's open screens (YABaseActivity adds each one, and takes it out when it finishes),
 * and the moves between them.
 */
public class AppManager {

    /**
     * Milliseconds allowed between the two back presses.
     */
    private static final long EXIT_INTERVAL = 2000;

    /**
     * The stack is static, so every caller shares it whatever instance it goes through.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;
    /**
     * This starts at 0, so the first press always shows the message.
     */
    private long lastBackTime = 0;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The screen last opened and still in the stack, null when there is none.
     */
    public Activity currentActivity() {
        // The last element is the screen added most recently.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Takes the screen out of the stack and finishes it.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // A screen that is already finishing is skipped, so it is not finished twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen of this class.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids a ConcurrentModificationException. Only
                // exact class matches close; subclasses stay open.
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * Whether a screen whose class has this simple name is open.
     */
    public boolean isExistMainActivity(String simpleName) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The open YAMainActivity, null when it is not open.
     */
    public YAMainActivity getMainActivity() {
        for (Activity activity : activityStack) {
            if (activity instanceof YAMainActivity) {
                // If several main screens are open, this returns the first one added.
                return (YAMainActivity) activity;
            }
        }
        return null;
    }

    /**
     * Opens cls with the extras in bundle (which may be null).
     */
    public void jumpActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task,
            // otherwise Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Back on the main screen: the first press shows msg, a second one within two seconds closes
     * every screen of the mini app.
     */
    public void safetyExitApp(Activity activity, String msg) {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            CustomToast.INSTANCE.showToast(activity, msg);
        } else {
            // The reset makes the next press start the two-press sequence again.
            lastBackTime = 0;
            while (!activityStack.isEmpty()) {
                // finishActivity takes the top screen out, so the stack shrinks each pass and the
                // loop ends.
                finishActivity(activityStack.peek());
            }
            activity.finish();
        }
    }
}
