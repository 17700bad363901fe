package com.tm.rentpomelo;

import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.AppLoading;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The program's start for a signed-in user, as AppStartTest takes it: splash, agreement, MainActivity. */
public final class SignedInStart {
    /**
     * Tokens of users made by otherUser, keyed by phone. publishNeed reads its token here, so a
     * phone must go through otherUser first. Otherwise the token is null and the request goes out
     * with no token header.
     */
    private static final Map<String, String> TOKENS = new HashMap<>();

    private SignedInStart() {
    }

    /** Signs the phone up, starts the app from its launcher and returns the main screen it opens. */
    public static MainActivity mainScreen(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the main app's route, the same as -Dis_mkf=1 does for StartProgram.
        TestBackend.get().setMkf(true);
        signIn(phone);
        // Uses commit rather than apply, so the flags are written before AppLoading is built on
        // the next line.
        app.getSharedPreferences("frist", Context.MODE_PRIVATE).edit().putBoolean("is", false).putBoolean("ok", true).commit();
        Robolectric.buildActivity(AppLoading.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // If nothing starts within about 4 s, next is null and the following line throws rather
        // than failing the assert.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Lets the main screen's first requests answer before the caller looks at it.
        TestBackend.pump(500);
        return main;
    }

    /**
     * A user with a profile who has paid (the test's own call to the backend, which login/refresh then
     * reports at the start), on MainActivity's "我的" tab.
     */
    public static MainActivity mineTab(String phone, String nickName) throws Exception {
        // The profile and payment are made before mainScreen, so the start's login/refresh already
        // reports them.
        TestBackend.postAs("user/editInfo", TestBackend.signUp(phone), "nick_name", nickName, "sex", "1");
        TestBackend.get().grantPaid(phone, 0);
        MainActivity main = mainScreen(phone);
        // Child 4 of the tab group is taken as the "我的" tab, so this depends on the tab order in
        // the layout.
        Screens.tap(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        TestBackend.pump(500);
        return main;
    }

    /** A phone whose account the backend reports paid (is_pay 1 at login/refresh): the test's own payment call. */
    public static String paid(String phone) throws Exception {
        TestBackend.signUp(phone);
        TestBackend.get().grantPaid(phone, 0);
        return phone;
    }

    /** Signs the phone up and leaves what a sign-in leaves (Login_Activity): the stored tokens, the token on every request. */
    public static String signIn(String phone) throws Exception {
        // An empty password, as a code-only sign-in sends it.
        return signIn(phone, "");
    }

    /** The same for a phone signed up with a password, as the register screen does. */
    public static String signIn(String phone, String password) throws Exception {
        Screens.openClicks();
        String token = TestBackend.signUp(phone, password);
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token", token);
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "uuid", String.valueOf(TestBackend.get().uuidOf(phone)));
        // the IM token that log-in gets (login/login's r_token is the user id)
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "r_token", String.valueOf(TestBackend.get().uuidOf(phone)));
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        // Every OkGo request the app makes from now on carries this user's token.
        OkGo.getInstance().addCommonHeaders(headers);
        return token;
    }

    /** Signs another user up and fills in a profile (user/editInfo); returns the user's id. */
    public static String otherUser(String phone, String nickName, int sex) throws IOException {
        return otherUser(phone, nickName, sex, "2000-01-01");
    }

    /**
     * Uses its own post rather than TestBackend.postAs, so the sign-up calls can go out with no
     * token header at all.
     */
    public static String otherUser(String phone, String nickName, int sex, String birthday) throws IOException {
        post("index/sms3", null, "phone", phone);
        JsonObject data = post("login/login", null, "phone", phone, "code", TestBackend.get().codeFor(phone)).getAsJsonObject("data");
        TOKENS.put(phone, data.get("token").getAsString());
        post("user/editInfo", data.get("token").getAsString(), "nick_name", nickName, "sex", String.valueOf(sex), "birthday", birthday);
        return data.get("uuid").getAsString();
    }

    /** An other user publishes a need through invite/publish, for tomorrow. */
    public static void publishNeed(String phone, int categoryId, int price) throws IOException {
        // order_time is in seconds, a day ahead: for example, now 1,700,000,000 gives
        // 1,700,086,400.
        post("invite/publish", TOKENS.get(phone), "skill_id", String.valueOf(categoryId),
                "order_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "price", String.valueOf(price), "remark", "", "is_top", "0");
    }

    private static JsonObject post(String path, String token, String... params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // params are name/value pairs. An odd count throws when the last name has no value.
        for (int i = 0; i < params.length; i += 2) {
            body.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(TestBackend.get().http() + TestBackend.get().host() + "/" + path).post(body.build());
        if (token != null) {
            request.header("token", token);
        }
        // The answer must be a JSON object; any other body makes the parse throw.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The next screen the app asked to start, after pumping a while for it. */
    public static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        // At most 200 rounds of 20 ms, so at least about 4 s pass before null is returned.
        for (int i = 0; i < 200 && next == null; i++) {
            TestBackend.pump(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }
}
