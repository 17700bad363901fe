package com.tm.rentpomelo.view.activity.home;

import android.widget.ImageView;

import butterknife.BindView;

import com.tm.rentpomelo.R;

/**
 * The web page screen on the layout with the scroll-aware web view; it shows the page given by
 * its extras as WebViewActivity does.
 */
public class NewWebViewActivity extends WebViewActivity {
    /**
     * The layout must hold an ImageView with this id, or binding fails when the screen opens.
     */
    @BindView(R.id.web_layout)
    ImageView web_layout;

    /**
     * Only the layout differs; loading the page is left to WebViewActivity.
     */
    @Override
    public int addContentView() {
        return R.layout.activity_new_web_view;
    }
}
