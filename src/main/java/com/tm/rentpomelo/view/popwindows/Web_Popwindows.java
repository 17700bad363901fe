/*
 * Shows a full-screen notice popup whose text view renders the constructor's URL argument as HTML
 * markup. The constructor builds and displays the window at once. qq_tv acts as the close button.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class Web_Popwindows extends PopupWindow {

    LinearLayout tg_p_layout;
    TextView qq_tv;
    TextView content_tv;

    /**
     * URL is treated as markup text to display, not as an address to load: tags such as <b> become
     * styled spans, and plain text shows as it is.
     */
    public Web_Popwindows(Context context, View view, String URL) {
        super(context);
        init(context, view, URL);
    }

    void init(Context mContext, View view, String URL) {
        View v = View.inflate(mContext, R.layout.web_popwindows, null);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        tg_p_layout = v.findViewById(R.id.tg_p_layout);
        qq_tv = v.findViewById(R.id.qq_tv);
        content_tv = v.findViewById(R.id.content_tv);
        // 提示内容按 HTML 显示
        Spanned sp = Html.fromHtml(URL);

        content_tv.setText(sp);
        // qq_tv only dismisses; the popup passes no result back to the caller.
        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Web_Popwindows.this.dismiss();
            }
        });

    }


}
