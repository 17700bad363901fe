/*
 * Picks one address from the intent extras, sets the title bar and loads the address into a
 * WebView with scripts and DOM storage turned on. The title comes from the extras when one
 * applies; otherwise each page's title, reported through onReceivedTitle, fills the bar. The back
 * arrow walks the WebView's history before closing the screen, and onDestroy releases the WebView.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;

/**
 * Shows one web page: an asset page (file:///android_asset/...) or a link, given as the "url"
 * extra, or as "user_protocol" / "privacy" (the agreement links the server hands out). The
 * "title" extra names the page; without one the page's own title is shown.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.my_web)
    WebView web;
    @BindView(R.id.fragment_web_layout)
    LinearLayout fragmentWebLayout;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;

    @Override
    public int addContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // url wins when it is set; otherwise user_protocol is used, then privacy. Either fallback
        // also fixes the title and replaces any title extra: with only user_protocol and a title
        // of "A", the bar shows 用户协议.
        if (Tools.isEmpty(url) && !Tools.isEmpty(getIntent().getStringExtra("user_protocol"))) {
            url = getIntent().getStringExtra("user_protocol");
            title = "用户协议";
        } else if (Tools.isEmpty(url) && !Tools.isEmpty(getIntent().getStringExtra("privacy"))) {
            url = getIntent().getStringExtra("privacy");
            title = "隐私政策";
        }
        // Declared final so the chrome client below can read it; when it is true, page titles are
        // not shown in the bar.
        final boolean fixedTitle = !Tools.isEmpty(title);
        if (fixedTitle) {
            activityTitleIncludeCenterTv.setText(title);
        }
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms the page out so that its full width fits the
        // screen.
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!fixedTitle) {
                    activityTitleIncludeCenterTv.setText(pageTitle);
                }
            }
        });
        // With no address, nothing is loaded and the view stays blank.
        if (!Tools.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        // Back goes through the page history first, then closes the screen.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        web.destroy();
        super.onDestroy();
    }
}
