package com.tm.rentpomelo.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities: BaseActivity adds each one when its view is set and removes it
 * on destroy, so the top is the one in front.
 */
public class AppManager {

    /**
     * Static, so every caller shares one stack. Stack is a synchronized Vector.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Created on first use and then kept for the life of the process.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity last added and still open, null when there is none.
     */
    public Activity currentActivity() {
        // The emptiness check is needed because lastElement throws on an empty stack; the top is
        // the last one added.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
