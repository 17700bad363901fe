/*
 * Shows a full-screen popup for choosing a top-up payment method with two mutually exclusive check
 * boxes. When the has_wechat preference is not "1", the chat_layout row is hidden. cancel_tv acts
 * as confirmation and reports the chosen method as a number to the Pay_SignListener without
 * closing the popup, while tapping tg_layout closes it.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

public class Member_Pay_Popwindows extends PopupWindow {


    /**
     * 充值方式选择POPWINDOWS
     */

    RelativeLayout chat_layout;
    /**
     * Looked up from R.id.tg_layout; a tap on it dismisses the popup.
     */
    View tg_p_layout;
    TextView cancel_tv;
    CheckBox weichatCheckBox;
    CheckBox alipayCheckBox;
    public Member_Pay_Popwindows(Context context,View parent){
        super(context);
        init(context,parent);
    }

    void init(final Context mContext,View parent){
        View view = View.inflate(mContext,R.layout.member_pay_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable( true );
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        tg_p_layout=view.findViewById(R.id.tg_layout);
        cancel_tv=view.findViewById(R.id.cancel_tv);
        weichatCheckBox=view.findViewById(R.id.weichat_checkBox);
        alipayCheckBox=view.findViewById(R.id.alipay_checkBox);
        chat_layout=view.findViewById(R.id.chat_layout);

        // Any value other than exactly "1" hides the row, and the stored value must be non-null
        // for equals to be called.
        if (!Tools.getSharedPreferencesValues(AppContext.applicationContext,"has_wechat").equals("1")){
            chat_layout.setVisibility(View.GONE);
        }
        // Checking one box unchecks the other, so at most one is checked; unchecking a box leaves
        // the other alone, so both may end up unchecked.
        weichatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    alipayCheckBox.setChecked(false);

                }
            }
        });
        alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    weichatCheckBox.setChecked(false);

                }
            }
        });
        tg_p_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The weichat box is tested first and maps to 2, the alipay box maps to 1, and
                // with neither checked a toast asks for a method and no callback fires.
                if (weichatCheckBox.isChecked()){
                    pay_signListener.getSign(2);

                }else if (alipayCheckBox.isChecked()){
                    pay_signListener.getSign(1);

                }else {
                    Toast.makeText(mContext, "请选择充值方式", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Must be set before cancel_tv is tapped with a box checked, since it is called without a null
     * check.
     */
    Pay_SignListener pay_signListener;

    public void setPay_signListener(Pay_SignListener pay_signListener) {
        this.pay_signListener = pay_signListener;
    }

    public interface Pay_SignListener{
        void getSign(int payType);
    }

}
