package com.brabevia.a.library.base;

import android.app.Application;
import android.content.Context;

/**
 * The bundled app's Application: the host app's AppContext extends it, so one instance serves both.
 */
public class YABaseApplication extends Application {
    public static Context applicationContext;
    private static YABaseApplication instance;

    public static YABaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and applicationContext stay null until onCreate has run, so getInstance returns
        // null before that.
        instance = this;
        applicationContext = getApplicationContext();
    }
}
