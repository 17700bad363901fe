/*
 * Shows a full-screen popup with a password field and reports the entry through PasswordListener
 * once the text is exactly four characters long. The close icon dismisses the popup. Entering a
 * code does not close it, which leaves that to the caller.
 */
package com.tm.rentpomelo.view.popwindows;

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

public class Micriopone_Password_Popwindows extends PopupWindow {


    EditText password_edt;
    ImageView close_iv;

    public Micriopone_Password_Popwindows(Context context, View anchor) {
        super(context);
        init(context, anchor);
    }

    PasswordListener passwordListener;

    void init(final Context mContext, View anchor) {
        View view = View.inflate(mContext, R.layout.popwindows_micriopone_password, null);
        ButterKnife.bind(this, view);

        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        password_edt = view.findViewById(R.id.password_edt);
        close_iv = view.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs after every edit. Empty text is ignored. For example, typing "1234" calls
        // Onclick("1234") at the fourth character, and a fifth character shows the four-digit
        // toast instead. Deleting back to four characters calls Onclick again with that code.
        password_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Tools.isEmpty(s.toString())) {
                    if (s.toString().length() == 4) {
                        passwordListener.Onclick(s.toString());
                    } else if (s.toString().length() > 4) {
                        Toast.makeText(mContext, "请输入4位密码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * The watcher calls this listener directly, so it is expected to be set before the user types.
     */
    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener{
        void Onclick(String code);
    }


}
