/*
 * Shows one user's avatar, name, age and WeChat number in a popup that appears at the bottom of
 * the anchor view as soon as it is constructed. The copy button puts the raw WeChat number on the
 * system clipboard, shows a short toast and closes. The share button notifies the listener and
 * closes. The user object is read during construction, so it must be non-null.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.LoginPayUserBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

/**
 * 使用优惠券之后
 */
public class Login_PayPopWiondow3 extends PopupWindow {
    ImageView head_iv;
    TextView name_tv, age_tv, wei_tv, copy_tv, again_share_tv;
    SurveyPopListener surveyPopListener;

    /**
     * All user fields are read once here; later changes to userBean do not update the popup.
     */
    public Login_PayPopWiondow3(Context mContext, View v, LoginPayUserBean userBean) {
        super(mContext);
        init(mContext, v, userBean);
    }

    void init(Context mContext, View v, LoginPayUserBean userBean) {
        View view = View.inflate(mContext, R.layout.login_paypopwiondow3, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        head_iv = view.findViewById(R.id.head_iv);
        wei_tv = view.findViewById(R.id.wei_tv);
        copy_tv = view.findViewById(R.id.copy_tv);
        name_tv = view.findViewById(R.id.name_tv);
        age_tv = view.findViewById(R.id.age_tv);
        again_share_tv = view.findViewById(R.id.again_share_tv);
        // Loads the avatar URL or path into head_iv as a circular image through the shared loader
        // singleton.
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, userBean.getHeader_img(), head_iv);
        name_tv.setText(userBean.getNick_name());
        // Concatenation converts the age to a String, so setText receives text whatever type
        // getAge returns.
        age_tv.setText(userBean.getAge() + "");
        // The displayed text has a label prefix, but the copy handler below copies only the bare
        // number.
        wei_tv.setText("微信号:" + userBean.getWx_number());
        copy_tv.setOnClickListener(view1 -> {
            // Gets the system clipboard service and sets a plain-text clip holding just the WeChat
            // number.
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clip = ClipData.newPlainText("Label", userBean.getWx_number());
            //添加ClipData对象到剪切板中
            clipboard.setPrimaryClip(clip);
            // Confirms the copy with a short toast, then closes the popup.
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        again_share_tv.setOnClickListener(v_CLick -> {
            // The listener must be registered before this tap, because it is called before
            // dismiss.
            surveyPopListener.Onclick();
            dismiss();
        });

    }

    public void setSurveyPopListener(SurveyPopListener surveyPopListener) {
        this.surveyPopListener = surveyPopListener;
    }

    public interface SurveyPopListener {
        void Onclick();
    }
}
