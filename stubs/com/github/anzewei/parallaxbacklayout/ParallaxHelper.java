// Stand-in for ParallaxBackLayout's ParallaxHelper: keeps one back layout per activity, made on request or, as the library does, for each activity marked @ParallaxBack, and none for activities that disable it.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;

import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;

import java.util.Map;
import java.util.WeakHashMap;

public class ParallaxHelper {
    private static final ParallaxHelper INSTANCE = new ParallaxHelper();
    private static final Map<Activity, ParallaxBackLayout> LAYOUTS = new WeakHashMap<>();
    private static final Map<Activity, Boolean> DISABLED = new WeakHashMap<>();

    public static ParallaxHelper getInstance() {
        return INSTANCE;
    }

    public static void disableParallaxBack(Activity activity) {
        DISABLED.put(activity, true);
        LAYOUTS.remove(activity);
    }

    public static ParallaxBackLayout getParallaxBackLayout(Activity activity, boolean create) {
        if ((create || activity.getClass().isAnnotationPresent(ParallaxBack.class)) && !DISABLED.containsKey(activity) && !LAYOUTS.containsKey(activity)) {
            LAYOUTS.put(activity, new ParallaxBackLayout(activity));
        }
        return LAYOUTS.get(activity);
    }
}
