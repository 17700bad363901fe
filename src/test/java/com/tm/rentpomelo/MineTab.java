package com.tm.rentpomelo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.robolectric.Robolectric;

import java.util.List;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in, paying user (is_pay 1, as login/refresh stores it) on MainActivity's "我的" tab. */
public final class MineTab {
    public final Application app = RuntimeEnvironment.getApplication();
    public final String phone;
    public final String token;
    public final MainActivity main;

    public MineTab(String phone, String nickName) throws Exception {
        this.phone = phone;
        token = TestBackend.signUp(phone);
        TestBackend.postAs("user/editInfo", token, "nick_name", nickName, "sex", "1");
        Tools.setSharedPreferencesValues(app, "token", token);
        Tools.setSharedPreferencesValues(app, "is_pay", 1);
        // What the log-in screens do on success: later requests carry the token.
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        OkGo.getInstance().addCommonHeaders(headers);
        MainActivity.changNum = 4;
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        TestBackend.pump(500);
    }

    /** Taps a view of the tab and returns the screen it starts, built and given time for its answers. */
    public <T extends Activity> T open(int id, Class<T> screen) throws Exception {
        View view = main.findViewById(id);
        assertNotNull("no view to tap", view);
        view.performClick();
        return start(screen);
    }

    /** A view in the newest window on show that holds one (a popup before the screens under it). */
    public static View find(int id) throws Exception {
        List<View> windows = StartProgram.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Builds the next started screen, which must be the given one. */
    public <T extends Activity> T start(Class<T> screen) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", next);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        TestBackend.pump(500);
        return activity;
    }
}
