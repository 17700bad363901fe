package com.tm.rentpomelo.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.user.About_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about page's agreement opens the asset page in the web screen (job 36). */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void aboutPageOpensTheUserAgreementPage() {
        About_Activity about = Robolectric.buildActivity(About_Activity.class).setup().get();
        about.onViewClicked(about.findViewById(R.id.user_xieyi_layout));
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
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
