/*
 * Shows one web page. The title and the url come from intent extras, and the back icon leaves
 * through onBackPressedAct.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;

/**
 * Web page (extras "title", "url"; "barColor" true gives the title bar a white background).
 */
public class YAWebViewActivity extends YABaseActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private FrameLayout fl_titleViewBG;
    private WebView webView;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_web_view;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        fl_titleViewBG = findViewById(R.id.fl_titleViewBG);
        webView = findViewById(R.id.webView);
    }

    @Override
    protected void initData() {
        tv_title.setText(getIntent().getStringExtra("title"));
        // When the extra is absent, false is used and the layout's own title bar background stays.
        if (getIntent().getBooleanExtra("barColor", false)) {
            fl_titleViewBG.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // With a WebViewClient set, links clicked in the page load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // The page loads after the client is set, so even its first navigation goes through that
        // client.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        }
    }
}
