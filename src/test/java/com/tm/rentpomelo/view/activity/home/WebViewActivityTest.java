package com.tm.rentpomelo.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.user.About_Activity;
import com.tm.rentpomelo.view.activity.user.User_Setting_Activity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The about page's agreement opens the asset page in the web screen, from the start: Mine
 * tab, settings, about; a home banner opens its page under its title. The last starts the web
 * screen itself: the Mine tab's links to the server's agreements read a "privacy" value that only
 * the other version's splash stores, so no route from the start passes one.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Walks the real route from the start: Mine tab, then settings, then about, then the
     * agreement.
     */
    @Test
    public void aboutPageOpensTheUserAgreementPage() throws Exception {
        MainActivity main = SignedInStart.mineTab("13980003601", "小约");
        User_Setting_Activity settings = Screens.open(main, R.id.u_set_layout, User_Setting_Activity.class);
        About_Activity about = Screens.open(settings, R.id.about_layout, About_Activity.class);
        WebViewActivity web = Screens.open(about, R.id.user_xieyi_layout, WebViewActivity.class);
        // The agreement is a local asset page, not a server address.
        assertEquals("file:///android_asset/user_protocol.html", shadowOf(web.web).getLastLoadedUrl());
    }

    @Test
    public void aHomeBannerOpensItsPageUnderItsTitleAndBackClosesIt() throws Exception {
        // The banner must be on the backend before the main screen starts, so the home list loads
        // it.
        TestBackend.get().addBanner("15", "会员服务协议", "file:///android_asset/user_protocol.html");
        MainActivity main = SignedInStart.mainScreen("13980003602");
        // The banner pager is the first child of the home list. It has no pages to tap until it is
        // laid out.
        ViewPager banners = (ViewPager) ((ViewGroup) Screens.find(main, R.id.recycler)).getChildAt(0);
        banners.measure(0, 0);
        banners.layout(0, 0, 1080, 400);
        Screens.tap(banners.getChildAt(0));
        WebViewActivity web = Screens.next(WebViewActivity.class);
        assertEquals("file:///android_asset/user_protocol.html", shadowOf(web.web).getLastLoadedUrl());
        assertEquals("会员服务协议", ((TextView) web.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        Screens.assertShown(web.findViewById(R.id.activity_title_include_left_iv));
        Screens.tap(web, R.id.activity_title_include_left_iv);
        // The title bar's left icon closes the web screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void serverAgreementLinkIsShownUnderItsName() throws Exception {
        // The extra's key, "privacy", picks the title 隐私政策, and its value is loaded as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("privacy", "https://agreements.example/privacy.html");
        WebViewActivity web = (WebViewActivity) Screens.start(intent);
        assertEquals("https://agreements.example/privacy.html", shadowOf(web.web).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
    }
}
