/*
 * Robolectric tests that start the host app from its loading screen, follow it into the bundled
 * app, and check the about screen and the customer-service chat. start() primes the test backend
 * and the first-run preferences, builds AppLoading, and pumps until AppLoading starts the bundled
 * main screen. open() taps a view and builds the screen it started, and pageOf() reads the address
 * the web screen loaded. Each step builds the activity that the step before it started, so the
 * steps must run in order.
 */
package com.brabevia.a.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.ui.act.YAAboutApp;
import com.brabevia.a.library.ui.act.YASetting;
import com.brabevia.a.library.ui.act.YAWebViewActivity;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.view.activity.home.AppLoading;
import com.tm.rentpomelo.view.activity.msg.ConversationActivity;
import com.tm.rentpomelo.view.activity.user.qingdan.BB_BeiAnActivity;
import com.tm.rentpomelo.view.activity.user.qingdan.BB_UserGetMsgListActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * About, agreements and customer service, reached from the program's
 * start on the bundled app's route. Every entry goes through the host app's ISkillImpl, which the
 * bundled app looks up through ARouter at "/app/ISkillImpl".
 */
@RunWith(RobolectricTestRunner.class)
public class YAAboutJobTest {
    /**
     * The Robolectric application: its preferences, package manager and queue of started
     * activities are what the helpers read and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the app for a user who agreed before: the backend's is_mkf 0 opens the bundled app. */
    private YAMainActivity start() throws Exception {
        TestBackend.get().setMkf(false);
        // Written with commit, which writes synchronously, so the values are in place before
        // AppLoading is built.
        app.getSharedPreferences("frist", Context.MODE_PRIVATE).edit().putBoolean("is", false).putBoolean("ok", true).commit();
        // The same intent a launcher would send, so AppLoading starts as it would on a normal
        // launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(AppLoading.class, launch).setup();
        Intent next = null;
        // Up to 200 rounds of pumping the backend, ending on the first round after which
        // AppLoading has started a screen.
        for (int i = 0; i < 200 && next == null; i++) {
            TestBackend.pump(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        // The launch must end on the bundled app's main screen, not on the host's own.
        assertEquals(YAMainActivity.class.getName(), next.getComponent().getClassName());
        YAMainActivity main = Robolectric.buildActivity(YAMainActivity.class, next).setup().get();
        // Lets the main screen's backend requests get their answers before the test taps anything.
        TestBackend.pump(500);
        return main;
    }

    /** Clicks the view and opens the screen that it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        // Uses YAJobsTest.tap, so the view must be on screen and at least 24 dp each way.
        YAJobsTest.tap(from.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String pageOf(Activity from, int id) {
        // Both agreement buttons open the web screen; the address its webView loaded last is the
        // result.
        WebView page = open(from, id, YAWebViewActivity.class).findViewById(R.id.webView);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void aboutShowsTheAppIconTheAgreementsAndTheCollectionLists() throws Exception {
        // Set before start() so the number is already in the backend's data when the app first
        // loads.
        TestBackend.get().setIcp("粤ICP备00000001号");
        YAMainActivity main = start();
        YAJobsTest.tap(main.findViewById(R.id.rb_3));
        // A second of main-looper time so the tab's views are laid out before the next tap checks
        // their size.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        YAAboutApp about = open(open(main, R.id.tv_settingBtn, YASetting.class), R.id.tv_aboutBtn, YAAboutApp.class);
        ImageView logo = about.findViewById(R.id.rv_logoImg);
        // Compares the resource id the drawable was created from, so the logo must be the host
        // app's icon.
        assertEquals(com.tm.rentpomelo.R.mipmap.app_icon, shadowOf(logo.getDrawable()).getCreatedFromResId());
        String agreement = pageOf(about, R.id.tv_xyBtn);
        assertEquals("file:///android_asset/user_protocol.html", agreement);
        String privacy = pageOf(about, R.id.tv_ysBtn);
        assertEquals("file:///android_asset/比心隐私政策.html", privacy);
        for (String page : new String[]{agreement, privacy}) {
            about.getAssets().open(page.substring("file:///android_asset/".length())).close();
        }
        LinearLayout list = open(about, R.id.tv_collection, BB_UserGetMsgListActivity.class).findViewById(R.id.list_layout);
        // The collection screen must fill its list layout with exactly 9 rows.
        assertEquals(9, list.getChildCount());
        BB_BeiAnActivity beian = open(about, R.id.tv_beian, BB_BeiAnActivity.class);
        // The number set on the backend at the start must reach the filing screen unchanged.
        assertEquals("粤ICP备00000001号", ((TextView) beian.findViewById(R.id.beian_tv)).getText().toString());
    }

    @Test
    public void customerServiceOpensItsChatAndStaysInTheMessageList() throws Exception {
        YAMainActivity main = start();
        YAJobsTest.tap(main.findViewById(R.id.rb_3));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        YAJobsTest.tap(main.findViewById(R.id.tv_keBtn));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertNotNull("no chat opened", chat);
        // The chat intent is checked by resolving it through the package manager, and its target
        // is the targetId parameter of its data address.
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals("CUSTOMER_SERVICE_USER_ID", chat.getData().getQueryParameter("targetId"));
        // visible() attaches the window, so the send button can pass the on-screen check.
        ConversationActivity service = Robolectric.buildActivity(ConversationActivity.class, chat).setup().visible().get();
        TestBackend.pump(300);
        // the input bar is on screen: a message written there goes to 客服
        service.<EditText>findViewById(com.tm.rentpomelo.R.id.rc_edit_text).setText("你好");
        Screens.assertShown(service.findViewById(com.tm.rentpomelo.R.id.rc_send_toggle));
        Screens.tap(service.findViewById(com.tm.rentpomelo.R.id.rc_send_toggle));
        ShadowLooper.idleMainLooper();
        // Reads the private conversation back from the IM client; its newest message, the last in
        // the list, must be the text just sent.
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "CUSTOMER_SERVICE_USER_ID");
        assertEquals("你好", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
        YAJobsTest.tap(main.findViewById(R.id.rb_2));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView messages = main.findViewById(R.id.recyclerViewMsg);
        // Row 0 has a view holder only once the list has laid out, hence the idle above.
        View row = messages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("在线客服", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        YAJobsTest.tap(row.findViewById(R.id.ll_subBtn));
        // The row must open the same conversation address that the service button opened.
        assertEquals(chat.getData(), shadowOf(main).getNextStartedActivity().getData());
    }
}
