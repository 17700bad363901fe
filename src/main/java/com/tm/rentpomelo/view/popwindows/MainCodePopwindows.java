/*
 * Shows a full-screen popup where the user enters a phone number, requests an SMS code and submits
 * the pair for verification. init inflates the layout, shows the window at once and wires two
 * buttons. The code button starts a 60-second countdown and calls getCode. The submit button
 * checks both fields and calls changeUser. The countdown is a loop between runnable and mHander,
 * which share the count field. A successful verification stores is_verify = 1, calls the
 * MainCodeListener and dismisses the popup, so setMainCodeListener has to be called before
 * submission.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;

public class MainCodePopwindows  extends PopupWindow{
    EditText loginPhoneEdt;
    EditText code_edt;
    TextView getCodeIv;
    Context mContext;

    RelativeLayout main_v;
    TextView commit_tv;
    public MainCodePopwindows(Context context, View parent) {
        super(context);
        mContext=context;

        init(context, parent);
    }

    void init(final Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.maincodepopwindowstwo, null);
        ButterKnife.bind(this,view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window is focusable so the EditTexts can take keyboard input, and outside touches
        // are not set to dismiss it; the only dismiss in this class follows a successful
        // verification.
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(false);
        setContentView(view);

        // The window is shown before the child views are looked up, so the listeners below are
        // attached to a popup that is already visible.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);



         loginPhoneEdt = view.findViewById(R.id.login_phone_edt);
         code_edt = view.findViewById(R.id.code_edt);
         main_v = view.findViewById(R.id.main_v);

         getCodeIv  = view.findViewById(R.id.get_code_iv);
         commit_tv = view.findViewById(R.id.commit_tv);


        // The phone is read into the shared phone field on every tap; an empty number only shows a
        // toast, so neither the countdown nor the request starts.
        getCodeIv.setOnClickListener((view1) -> {
            phone = loginPhoneEdt.getText().toString();
            if (Tools.isEmpty(phone)) {
                Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabling the button keeps a second tap from starting a parallel countdown; it is
            // enabled again only when the handler receives a count of 0.
            getCodeIv.setEnabled(false);

            // The first tick fires one second later and shows 60, while the code request goes out
            // at once without waiting for it.
            mHander.postDelayed(runnable, 1000);
            getCode(phone);
        });
            // Both fields must be non-empty before changeUser is called; it takes no parameters
            // and reads the phone and code fields set here.
            commit_tv.setOnClickListener(view1 -> {
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                code= code_edt.getText().toString();
                if (Tools.isEmpty(code)) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                    changeUser();
            });



    }
    /**
     * Written by the click listeners and read by changeUser, so they hold whatever was typed at
     * the last tap.
     */
    String phone;
    String code;

    /**
     * Posts phone and code to URLs.verifyPhone after passing the params through Tools.getSign. The
     * server message is toasted whatever the outcome; only when isSuccess is true does it persist
     * is_verify, call the listener and close the popup.
     */
    private void changeUser() {

        HttpParams params = new HttpParams();
        params.put("phone",phone);
        params.put("code",code);

        Tools.getSign(params);
        PostRequest postRequest = (PostRequest) OkGo.post(URLs.verifyPhone).
                params(params);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean versionBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(versionBean.getMsg());
                if (versionBean.isSuccess()) {
                 Tools.setSharedPreferencesValues(AppContext.applicationContext,"is_verify",1);
                    mainCodeListener.onclick();
                    dismiss();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Seconds left to show: runnable posts the current value and then decrements it, and mHander
     * sets it back to 60 when a 0 arrives.
     */
    private int count = 60;//倒计时秒数

    /**
     * Each run wraps the current count in a message for mHander. Example: the first run sends 60
     * and leaves the field at 59, so the label shows 60, 59 … 1, and the 61st run sends 0, which
     * ends the loop.
     */
    Runnable runnable = new Runnable() {

        public void run() {

            Message msg = new Message();
            msg.what = 0;

            Bundle b = new Bundle();// 存放数据
            b.putInt("count", count--);
            msg.setData(b);
            mHander.sendMessage(msg);
        }
    };
    /**
     * A non-zero count updates the label and schedules the next tick through the button's own
     * postDelayed. At 0 it restores the label, enables the button and resets the field through
     * MainCodePopwindows.this, because the local count shadows it.
     */
    private android.os.Handler mHander = new android.os.Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle b = msg.getData();
                    int count = b.getInt("count");

                    if (count != 0) {
                        getCodeIv.setText(count + " 秒后重发");
                        getCodeIv.postDelayed(runnable, 1000);


                    } else {
                        getCodeIv.setSelected(false);
                        getCodeIv.setText("重新发送");

                        getCodeIv.setEnabled(true);
                        MainCodePopwindows.this.count = 60;
                    }
                    break;
            }
        }
    };
    /**
     * Called without a null check after a successful verification, so it has to be set beforehand.
     */
    MainCodeListener mainCodeListener;

    public void setMainCodeListener(MainCodeListener mainCodeListener) {
        this.mainCodeListener = mainCodeListener;
    }

    public interface MainCodeListener {
        void onclick();

    }


    /**
     * Requests a verification code for phone from URLs.GETCODE, sending fixed name and key values
     * with it. onStart shows a loading dialog, which success or error closes, and the server
     * message is toasted in both the success and failure branches.
     */
    private void getCode(String phone) {

        HttpParams params = new HttpParams();

        params.put("phone",phone);
        params.put("name","示例科技");
        params.put("key","smsid5");
        Tools.getSign(params);
        PostRequest postRequest = (PostRequest) OkGo.post(URLs.GETCODE).
                params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean versionBean = GsonHelper.gson.fromJson(response.body(), type);
                if (versionBean.isSuccess()) {
                    Toast.makeText(mContext, versionBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.ToastMessage(versionBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(mContext);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


}
