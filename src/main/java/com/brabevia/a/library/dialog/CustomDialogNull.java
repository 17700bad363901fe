/*
 * Works the same way as CustomDialog, but inflates dialog_ya_root_null_layout instead, inside the
 * same YADialogTheme. An optional caller view goes into the LinearLayout content area, and the
 * window is centred with the decor padding removed. More views, the content width and the title
 * can be set afterwards. On touch-down, a focused EditText loses the soft keyboard when the touch
 * lands outside its bounds.
 */
package com.brabevia.a.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseApplication;

/**
 * 自定义Dialog
 */
public class CustomDialogNull extends Dialog {

    private LinearLayout contentView;
    private TextView titleTextView;

    public CustomDialogNull(Context context) {
        // A null view leaves the content area empty.
        this(context, null);
    }

    public CustomDialogNull(Context context, View contentView) {
        super(context, R.style.YADialogTheme);

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_ya_root_null_layout, null);
        this.contentView = (LinearLayout) rootView.findViewById(R.id.dialog_content_layout);
        titleTextView = (TextView) rootView.findViewById(R.id.dialog_title_textview);
        // This checks the parameter, which shadows the field of the same name.
        if (contentView != null) {
            this.contentView.addView(contentView);
        }
        setContentView(rootView);

        Window window = getWindow();
        // Zero decor padding lets the layout fill the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public LinearLayout getContentView() {
        return contentView;
    }

    public void setContentViewWidth(int width) {
        // Needs the layout params set at inflation, and the width is in pixels or a LayoutParams
        // constant.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = width;
        this.contentView.setLayoutParams(params);
    }

    public void setTitleText(String title, boolean isVisible) {
        if (isVisible) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        // The text is kept while hidden and shows once the title is made visible.
        titleTextView.setText(title);
    }

    public void addDetailsView(View detailsView) {
        if (this.contentView != null) {
            this.contentView.addView(detailsView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // The keyboard service comes from the application context.
                InputMethodManager imm = (InputMethodManager) YABaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Non-down events bypass Dialog's own dispatch. Exceptions are ignored, and onTouchEvent
        // receives unconsumed events.
        try {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // This is a strict inside test. With the field at (0,100) sized 200 by 40, a touch at
            // (100,120) is inside and returns false, while a touch at (100,140) is on the edge and
            // returns true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        } else {
            return false;
        }
    }
}
