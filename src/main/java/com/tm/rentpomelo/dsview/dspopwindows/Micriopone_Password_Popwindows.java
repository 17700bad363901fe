/*
 * Shows a full-screen popup with a password field and reports the password once the user has typed
 * exactly four characters. The constructor calls init, which inflates the layout, starts a fade-in
 * animation on it, shows the window and attaches a TextWatcher; only afterTextChanged does any
 * work. The close icon only dismisses, and reporting a password does not dismiss the popup.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

/**
 * 麦上 锁麦弹窗
 */
public class Micriopone_Password_Popwindows extends PopupWindow {


    ImageView close_iv;
    EditText password_edt;


    public Micriopone_Password_Popwindows(final Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context mContext, View view) {

        View views = View.inflate(mContext, R.layout.popwindows_micriopone_password, null);
        ButterKnife.bind(this, views);
        views.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        //设置popwindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //在外点击，取消popwindow
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(views);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        password_edt = views.findViewById(R.id.password_edt);
        close_iv = views.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        password_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit. Empty text returns early, lengths 1 to 3 do nothing, length
                // 4 reports the text, and any longer length shows a toast asking for a 4-digit
                // password without reporting. Because it fires on each edit, typing 1234, then 5,
                // then deleting the 5 sends 1234 a second time.
                if (Tools.isEmpty(editable.toString())) {
                    return;
                }
                if (editable.toString().length() == 4) {
                    passwordListener.Onclick(editable.toString());
                } else if (editable.toString().length() > 4) {
                    Toast.makeText(mContext, "请输入4位密码", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Must be set before the field reaches four characters, since afterTextChanged calls it
     * directly.
     */
    PasswordListener passwordListener;

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener {
        void Onclick(String password);
    }
}
