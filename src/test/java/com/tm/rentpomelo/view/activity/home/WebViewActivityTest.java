package com.tm.rentpomelo.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.user.About_Activity;
import com.tm.rentpomelo.view.activity.user.User_Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about page's agreement opens the asset page in the web screen (job 36), from the start: Mine
 * tab, settings, about. The other two start the web screen with the extras of callers that the
 * start does not reach with them: a home banner (none comes from the backend) and the Mine tab's
 * agreement links, which read a "privacy" value that only the other version's splash stores.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void aboutPageOpensTheUserAgreementPage() throws Exception {
        MainActivity main = SignedInStart.mineTab("13980003601", "小约");
        User_Setting_Activity settings = Screens.open(main, R.id.u_set_layout, User_Setting_Activity.class);
        About_Activity about = Screens.open(settings, R.id.about_layout, About_Activity.class);
        WebViewActivity web = Screens.open(about, R.id.user_xieyi_layout, WebViewActivity.class);
        assertEquals("file:///android_asset/user_protocol.html", shadowOf(web.web).getLastLoadedUrl());
    }

    @Test
    public void givenTitleStaysAndBackClosesTheScreen() {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/user_protocol.html").putExtra("title", "会员服务协议");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("会员服务协议", ((TextView) web.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        web.onViewClicked(web.findViewById(R.id.activity_title_include_left_iv));
        assertTrue(web.isFinishing());
    }

    @Test
    public void serverAgreementLinkIsShownUnderItsName() {
        Intent intent = new Intent().putExtra("privacy", "https://agreements.example/privacy.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://agreements.example/privacy.html", shadowOf(web.web).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
    }
}
