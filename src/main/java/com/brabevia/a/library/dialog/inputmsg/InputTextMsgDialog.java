/*
 * Bottom-anchored input dialog. The constructor inflates the layout, pins the window to the bottom
 * at full width, and wires the field and the button to an optional listener. Each edit reports the
 * field's whole text through onInputTextString. A send reports the trimmed text through
 * onClickSend, then empties the field and dismisses. showKeyboard focuses the field before it asks
 * the input method for the keyboard.
 */
package com.brabevia.a.library.dialog.inputmsg;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevia.a.library.R;

/**
 * Input bar at the bottom of the screen: a text field and a send button that hands the text to
 * the listener and closes the dialog.
 */
public class InputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onClickSend(String msg);

        /**
         * Gets the field's full current text after every change, not just the changed part.
         */
        void onInputTextString(String msg);
    }

    private final EditText et_input_message;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.ya_dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width, with a height only as tall as the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        et_input_message = findViewById(R.id.et_input_message);
        et_input_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onInputTextString(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextView tv_sendBtn = findViewById(R.id.tv_sendBtn);
        tv_sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTextSendListener != null) {
                    // The trimmed text is sent even when it is empty; the listener decides what to
                    // do with blank input.
                    mOnTextSendListener.onClickSend(et_input_message.getText().toString().trim());
                }
                // Clearing the field also fires onTextChanged, so the listener gets
                // onInputTextString("") before the dialog closes, and the next show starts with an
                // empty field.
                et_input_message.setText("");
                dismiss();
            }
        });
    }

    public void setHint(String hint) {
        et_input_message.setHint(hint);
    }

    public void showKeyboard() {
        // The field needs focus first, because showSoftInput targets that view.
        et_input_message.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(et_input_message, 0);
        }
    }

    /**
     * A null listener turns both callbacks off; the null checks above let it be set or replaced at
     * any time.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }
}
