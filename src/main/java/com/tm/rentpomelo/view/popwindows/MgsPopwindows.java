/*
 * Shows a short banner popup at the top of the parent's window holding the given message text.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class MgsPopwindows extends PopupWindow {
    LinearLayout tg_p_layout;
    TextView  content_tv;
     public MgsPopwindows(Context context,View parent,String mgs){
         super(context);
         init(context,parent,mgs);
     }

    void init(final Context mContext, View parent,String mgs){
        View view = View.inflate(mContext,R.layout.mgspopwindows, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // setHeight takes pixels, so the banner is 70 px tall whatever the screen density.
        setHeight(70);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable( true );
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.TOP, 0, 0);

        tg_p_layout=view.findViewById(R.id.tg_p_layout);
        content_tv=view.findViewById(R.id.content_tv);
        // Concatenating with "" turns a null mgs into the text "null" rather than failing.
        content_tv.setText(""+mgs);
    }
}
