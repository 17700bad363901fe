/*
 * Shows a full-screen focusable popup from its constructor for editing one contact handle. Type 2
 * gives a plain text field with the WeChat hint and icon, and any other type gives a numeric field
 * with the QQ hint and icon. Non-empty content prefills the field. Confirm passes the typed text
 * and the same type to PopOnClick.Onclick, and cancel calls Dismiss. Neither button closes the
 * popup itself, so whoever holds the callback must call dismiss().
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class Change_LX_PopupWindows extends PopupWindow {
    public Change_LX_PopupWindows(Context mContext, View parent, String content, int type) {
        super(mContext);
        init(mContext,parent, content, type);
    }
    ImageView type_icon;
    EditText qq_edt;
    TextView cancel_tv;
    TextView confirm_tv;

    void init(final Context mContext, View parent , String content, int type){
        View view = View.inflate(mContext, R.layout.changelx_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Focusable so the EditText can take keyboard input; outside touches close the popup
        // without any callback.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent,Gravity.BOTTOM, 0, 0);
        type_icon = (ImageView) view.findViewById(R.id.type_icon);
        qq_edt = (EditText) view.findViewById(R.id.qq_edt);
        cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
        if (type==2){
            qq_edt.setInputType(InputType.TYPE_CLASS_TEXT);
            qq_edt.setHint("请输入微信号");
        }else{
            qq_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
            qq_edt.setHint("请输入QQ号");
        }
        // With empty content the field stays blank and its hint shows; otherwise the current
        // handle is shown for editing.
        if (!Tools.isEmpty(content)){
            qq_edt.setText(content);
        }
        if (type==2){
            type_icon.setImageResource(R.mipmap.lx_wx_icon);
        }else{
            type_icon.setImageResource(R.mipmap.lx_qq_icon);
        }
        cancel_tv.setOnClickListener(view1 -> {
            popOnClick.Dismiss();
        });
        // The text goes out exactly as typed, with no trimming or check, and the type is the one
        // given to the constructor; setPopOnClick must be called before either button is tapped.
        confirm_tv.setOnClickListener(view1 -> {
            popOnClick.Onclick(qq_edt.getText().toString(),type);
        });
    }
    PopOnClick popOnClick;

    public void setPopOnClick(PopOnClick popOnClick) {
        this.popOnClick = popOnClick;
    }

    public interface PopOnClick{
        public void Onclick(String content,int type);
        public void Dismiss();
    }
}
