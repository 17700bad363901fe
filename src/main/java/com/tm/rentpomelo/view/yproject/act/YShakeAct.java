/*
 * Runs a shake-to-match screen. The accelerometer listener registered in onResume watches for a
 * strong jolt, then checks the sex, payment, membership and verification flags held in shared
 * preferences against a daily shake count. If the checks pass, it asks the server for one nearby
 * user and shows that user in a dialog. initData picks the visual style, loads the signed-in
 * user's profile and balance, and fetches today's count; each match then raises the server count
 * and loads the shown user's details for the dialog's unlock flow. The isShake flag is shared by
 * the sensor handler and the dialog callbacks, so no further shake is handled until one of them
 * sets it back.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.QQWXbean;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.user.Authentication_Activity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;
import com.brabevia.a.library.dialog.CustomDialog;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.ent.SaveOkBean;
import com.tm.rentpomelo.view.yproject.ent.SaveOkTwoBean;
import com.brabevia.a.library.dialog.voice.MediaManager;

import java.lang.reflect.Type;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class YShakeAct extends BaseActivity implements View.OnClickListener, SensorEventListener {

    @BindView(R.id.fl_topView)
    FrameLayout fl_topView;

    @BindView(R.id.riv_img)
    ImageView riv_img;
    @BindView(R.id.fl_specialBtn)
    FrameLayout fl_specialBtn;
    @BindView(R.id.fl_bgView)
    LinearLayout fl_bgView;
    @BindView(R.id.v_bg)
    View v_bg;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_txt)
    TextView tv_txt;

    /**
     * Signed-in user's profile from getUserInfo. It is null until that request parses, and
     * OnUnlockClick returns early while it is null. UNLOCK lowers its free_nums after a successful
     * unlock.
     */
    private BaseBean<UserInfo> selfUserinfo;
    /**
     * Latest balance from getBalance. Its total is shown in the unlock windows and compared with
     * unlock_money; UNLOCK calls getBalance again so this reflects the spend.
     */
    private BaseBean<BalanceBean> balanceBeanBaseBean;

    /**
     * Obtained in initData. onResume registers this activity on it and onPause unregisters it, so
     * shake events arrive only while the screen is in the foreground.
     */
    private SensorManager mSensorMgr;
    private Vibrator mVibrator;
    @BindView(R.id.iv_backBtn)
    ImageView iv_backBtn;
    /**
     * Next result page for getShakeUser. It is post-incremented per request, so successive shakes
     * ask for page 1, 2, 3 and so on rather than the same users again.
     */
    private int page = 1;
    /**
     * Details of the user shown in the shake dialog, filled by UserInfo after the dialog opens.
     * OnUnlockClick reads its skill list to choose a price, and UNLOCK marks it unlocked.
     */
    private BaseBean<OtherUserInfoBean> userInfoBaseBean;
    /**
     * Latch for the sensor handler: true lets the next strong reading through, and it is cleared
     * at once so further readings from the same shake are ignored. It is set back to true after a
     * one-second delay on blocked paths, on a failed or empty search, or when the user opens the
     * profile or cancels the match dialog.
     */
    private boolean isShake = true;
    /**
     * Price string read from preferences in OnUnlockClick. The paid branch parses it as a double,
     * so it has to hold a number there.
     */
    private String unlock_money = "";
    /**
     * Shakes used today. It is loaded from the server by getShakeNum(true) and incremented locally
     * when a shake passes the limit checks; it is 0 until that request answers.
     */
    private int shake_num = 0;


    @Override
    public int addContentView() {
        // Layout inflated for this screen; the bound views below come from it.
        return R.layout.lay_y_shake;
    }

    @Override
    public void initData() {
        // Users with sex value 1 who have paid and are members get style 2. Everyone else gets
        // style 1, and for sex value 1 without both flags the special button stays visible as the
        // upgrade entry.
        int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
        if (sex == 1) {
            int pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
            if (pay == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member").equals("1")) {
                setModelStyle(2);
            } else {
                setModelStyle(1);
                fl_specialBtn.setVisibility(View.VISIBLE);
            }
        } else {
            setModelStyle(1);
            // Has to run after setModelStyle(1), which sets the special button VISIBLE; reversing
            // the two lines would show the button to these users.
            fl_specialBtn.setVisibility(View.GONE);
        }
        // 获取传感器管理服务
        mSensorMgr = (SensorManager) this
                .getSystemService(Context.SENSOR_SERVICE);
        // 震动
        mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Both requests run in the background. selfUserinfo and balanceBeanBaseBean stay null
        // until they return, and OnUnlockClick does nothing while either is null.
        getUserInfo();
        getBalance();
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Loads the avatar URL stored under header_img, showing the app icon while loading or when
        // the load fails.
        Glide.with(this).load(Tools.getSharedPreferencesValues(this, "header_img")).apply(options).into(riv_img);

        // After 500 ms starts an endless rocking of the shake icon, rotating from -10 to 20 and
        // back to -10 degrees over 1.5 seconds per cycle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(iv_img, "rotation", -10, 20, -10);
                animator.setDuration(1500);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.reverse();
                animator.start();
            }
        }, 500);
        // Seeds shake_num from the server. Until it answers the local count is 0, so early shakes
        // pass the limit checks.
        getShakeNum(true);

    }

    /**
     * With isGet true it reads today's shake count into shake_num; with isGet false it asks the
     * server to add one and ignores the reply. Both forms send the same key and differ only in
     * endpoint. getShakeUser calls the false form once a matched user is shown, so the server
     * count rises only for shakes that produced a match.
     */
    public void getShakeNum(boolean isGet) {
        HttpParams params = new HttpParams();
        if (isGet) {
            params.put("key", "shake_conut");
            Tools.getSign(params);
            OkGo.<String>post(URLs.Shake_Num)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                SaveOkTwoBean saveOkBean = (new Gson()).fromJson(response.body(), SaveOkTwoBean.class);
                                // A missing body, a code other than 1, or a parse failure caught
                                // below leaves shake_num unchanged.
                                if (saveOkBean != null && saveOkBean.getCode() == 1) {
                                    shake_num = saveOkBean.getData();
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        } else {
            params.put("key", "shake_conut");
            Tools.getSign(params);
            OkGo.<String>post(URLs.Shake_Dayincr)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float[] values = event.values;
                // Treats a reading above 13 m/s² on any axis as a shake. Resting gravity alone
                // gives about 9.8 on one axis, so a phone lying still does not trigger it, while a
                // reading of 15 on the x axis does.
                if (Math.abs(values[0]) > 13 || Math.abs(values[1]) > 13 || Math.abs(values[2]) > 13) {
                    if (isShake) {
                        // Cleared before the checks so that readings from the same motion, which
                        // keep arriving while the checks and the search request run, are dropped.
                        isShake = false;
                        // Plays the shake sound from a remote file and pauses the player when it
                        // finishes.
                        MediaManager.playSound("http://file.shake-audio.example/audio/yyy.mp3", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                MediaManager.pause();
                            }
                        });
                        // Sex value 1 is limited by payment and membership. Unpaid users get 3
                        // shakes a day before being handed to goToCertification, paid non-members
                        // get 6 before the VIP dialog, and paid members skip both checks.
                        int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
                        if (sex == 1) {
                            int pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                            if (pay == 0) {
                                // Example: with shake_num 3 the fourth shake of the day is
                                // blocked; with 2 it passes and shake_num becomes 3.
                                if (shake_num >= 3) {
                                    mVibrator.vibrate(500);
                                    // Re-arms the latch after one second so the blocked user can
                                    // shake again; the vibration gives feedback that the shake was
                                    // noticed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isShake = true;
                                        }
                                    }, 1000);
                                    goToCertification(this);
                                    // Returning here skips the local increment and the search.
                                    return;
                                }
                            } else {
                                if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member").equals("1")) {
                                    if (shake_num >= 6) {
                                        // Shows the daily-limit toast for six shakes.
                                        Toast.makeText(this, "每日6次机会已用完", Toast.LENGTH_SHORT).show();
                                        mVibrator.vibrate(500);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                isShake = true;
                                            }
                                        }, 1000);
                                        // The VIP dialog's single button opens
                                        // HeartBRechargeActivity.
                                        DialogUtils.getInstance().showOpenToVIPToastDialog(this, new DialogUtils.DialogOneBtnClickListener() {
                                            @Override
                                            public void OnOneClick() {
                                                startActivity(new Intent(YShakeAct.this, HeartBRechargeActivity.class));
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                            // Counts the shake locally so the next check sees it without waiting
                            // for the server.
                            shake_num++;
                        } else {
                            // Other sex values must pass two verification checks read from
                            // preferences. An is_real value of 0 opens GirlTrueActivity and 2
                            // shows the pending-review toast; then an ID of 0 or -2 opens
                            // Authentication_Activity and -1 shows the same pending toast. Only
                            // after both checks pass does the daily limit of 3 apply.
                            int ID = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_real", 0);
                            if (ID == 0) {
                                startActivity(new Intent(this, GirlTrueActivity.class));
                                mVibrator.vibrate(500);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isShake = true;
                                    }
                                }, 1000);
                                return;
                            } else if (ID == 2) {
                                Toast.makeText(this, "认证审核中，请耐心等待", Toast.LENGTH_SHORT).show();
                                mVibrator.vibrate(500);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isShake = true;
                                    }
                                }, 1000);
                                return;
                            }
                            // Read with default 0, so an absent key opens Authentication_Activity.
                            int id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "ID", 0);
                            if (id == 0 || id == -2) {
                                startActivity(new Intent(this, Authentication_Activity.class));
                                mVibrator.vibrate(500);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isShake = true;
                                    }
                                }, 1000);
                                return;
                            } else if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "ID", -1) == -1) {
                                Toast.makeText(this, "认证审核中，请耐心等待", Toast.LENGTH_SHORT).show();
                                mVibrator.vibrate(500);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isShake = true;
                                    }
                                }, 1000);
                                return;
                            }
                            // Same daily limit of 3 as unpaid users of sex value 1. Example:
                            // shake_num 2 passes and becomes 3, and the next shake is blocked with
                            // the daily-limit toast.
                            if (shake_num >= 3) {
                                Toast.makeText(this, "每日3次机会已用完", Toast.LENGTH_SHORT).show();
                                mVibrator.vibrate(500);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isShake = true;
                                    }
                                }, 1000);
                                return;
                            }
                            shake_num++;
                        }
                        // Vibration confirms the accepted shake. isShake stays false until
                        // getShakeUser's reply or the dialog callbacks set it back.
                        mVibrator.vibrate(500);
                        getShakeUser();
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Style 1 is the pink theme with a visible special button and an opaque overlay. Style 2
     * clears the top bar and hides the special button while keeping its space (INVISIBLE). It also
     * dims the overlay to half alpha and switches the text to white. Values other than 1 and 2
     * change nothing.
     */
    public void setModelStyle(int model) {
        switch (model) {
            case 1:
                fl_topView.setBackgroundColor(Color.parseColor("#FF7A9D"));
                fl_bgView.setBackgroundResource(R.mipmap.y_zz_yy1_yoayiyaobeijing1);
                fl_specialBtn.setVisibility(View.VISIBLE);
                v_bg.setAlpha(1);
                iv_img.setImageResource(R.mipmap.y_zz_yy1_yaoyiyaotubiao);
                tv_txt.setTextColor(Color.parseColor("#632636"));
                break;
            case 2:
                fl_topView.setBackgroundColor(Color.parseColor("#00000000"));
                fl_bgView.setBackgroundResource(R.mipmap.y_zz_yy2_yoayiyaobeijing1);
                fl_specialBtn.setVisibility(View.INVISIBLE);
                v_bg.setAlpha(0.5f);
                iv_img.setImageResource(R.mipmap.y_zz_yy2_yaoyiyaotubiao);
                tv_txt.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Fetches the signed-in user's profile into selfUserinfo, which OnUnlockClick and UNLOCK read
     * for coin_sort and the free unlock counts. A parse failure is swallowed and leaves the
     * previous value in place.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Type jsonType = new TypeToken<BaseBean<UserInfo>>() {
                            }.getType();
                            selfUserinfo = GsonHelper.gson.fromJson(response.body(), jsonType);
                            if (selfUserinfo != null) {
                                if (selfUserinfo.isSuccess()) {
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fetches the balance into balanceBeanBaseBean and toasts the server message when the code is
     * not 1. It is called from initData and again after each successful UNLOCK.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BaseBean<BalanceBean>>() {
                        }.getType();
                        balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        // A response that parses to null would make this throw inside the
                        // callback; a code of 1 means the balance is usable.
                        if (balanceBeanBaseBean.getCode() != 1) {
                            UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume, so the accelerometer is not
        // sampled while the screen is in the background.
        super.onPause();
        // 取消监听
        try {
            mSensorMgr.unregisterListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Pauses and releases MediaManager, which played the shake sound and any voice clip.
        super.onDestroy();
        MediaManager.pause();
        MediaManager.release();
    }

    @Override
    protected void onResume() {
        // Runs after initData has set mSensorMgr. A failure is swallowed, which leaves the screen
        // without shake detection.
        super.onResume();
        try {
            // 注册监听
            mSensorMgr.registerListener(this,
                    mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.iv_backBtn, R.id.fl_specialBtn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBtn:
                finish();
                break;
            case R.id.fl_specialBtn:
                int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
                if (sex == 1) {
                    int pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                    if (pay == 0) {
                        goToCertification(this);
                        return;
                    } else if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member").equals("1")) {
                        DialogUtils.getInstance().showOpenToVIPToastDialog(this, new DialogUtils.DialogOneBtnClickListener() {
                            @Override
                            public void OnOneClick() {
                                startActivity(new Intent(YShakeAct.this, HeartBRechargeActivity.class));
                            }
                        });
                        return;
                    }
                    setModelStyle(2);
                }
                break;

        }
    }

    /**
     * Requests one page of three users in the stored city, flagged as a shake search, and shows
     * the first one in the shake dialog. On success it also loads that user's details through
     * UserInfo and raises the server's daily count through getShakeNum(false). An empty list, a
     * code other than 1 or a network error re-arms isShake instead.
     */
    public void getShakeUser() {
        HttpParams params = new HttpParams();
        // Sends the current page and then advances it, so the first shake asks for page 1 and the
        // next for page 2.
        params.put("page", page++);
        params.put("pageSize", 3);
        params.put("city", Tools.getSharedPreferencesValues(this, "City"));
        params.put("order", "city");
        params.put("shake", "1");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE_SCREEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(final Response<String> response) {
                        BaseBean<First_ChildBean> info = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean<First_ChildBean>>() {
                        }.getType());
                        if (info != null && info.getCode() == 1) {
                            // Only the first of up to three results is shown; the rest of the page
                            // is skipped, and the next shake moves on to the next page.
                            if (info.getData().getData().size() > 0) {
                                DialogUtils.getInstance().showShakeUserToastDialog(YShakeAct.this, info.getData().getData().get(0), new DialogUtils.DialogShakeClickListener() {
                                    @Override
                                    public void OnFindClick(First_ChildBean.DataBean userInfo, CustomDialog customDialog) {
                                        int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
                                        if (sex == 1) {
                                            int pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                                            if (pay == 0) {
                                                goToCertification(YShakeAct.this);
                                                return;
                                            } else if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member").equals("1")) {
                                                DialogUtils.getInstance().showOpenToVIPToastDialog(YShakeAct.this, new DialogUtils.DialogOneBtnClickListener() {
                                                    @Override
                                                    public void OnOneClick() {
                                                        startActivity(new Intent(YShakeAct.this, HeartBRechargeActivity.class));
                                                    }
                                                });
                                                return;
                                            }
                                            startActivity(new Intent(YShakeAct.this, UserInfoActivity.class).
                                                    putExtra("user_id", "" + userInfo.getUser_id()));
                                            customDialog.cancel();
                                            isShake = true;
                                        } else {
                                            startActivity(new Intent(YShakeAct.this, UserInfoActivity.class).
                                                    putExtra("user_id", "" + userInfo.getUser_id()));
                                            customDialog.cancel();
                                            isShake = true;
                                        }
                                    }

                                    @Override
                                    public void OnCancelClick() {
                                        isShake = true;
                                        MediaManager.pause();
                                        MediaManager.release();
                                    }

                                    @Override
                                    public void OnVoiceClick(First_ChildBean.DataBean userInfo, TextView time, ImageView view) {
                                        view.setImageResource(R.drawable.play_volume_anim);
                                        AnimationDrawable ad = (AnimationDrawable) view.getDrawable();
                                        ad.start();
                                        MediaManager.playSound(userInfo.getVoice(), new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                view.setImageResource(R.drawable.y_zz_play_yuyin3);
                                                MediaManager.pause();
                                            }
                                        });
                                    }

                                    @Override
                                    public void OnUnlockClick(int type, First_ChildBean.DataBean userInfo, TextView unlockTxt, TextView unlockBtn) {
                                        int level = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                                        if (level == 0) {
                                            goToCertification(YShakeAct.this);
                                        } else {
                                            if (userInfoBaseBean == null || selfUserinfo == null || balanceBeanBaseBean == null) {
                                                return;
                                            }
                                            // 根据首个技能类型选择解锁价格
                                            if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                                if (userInfoBaseBean.getData().getSkill_list().get(0).getType() == 1) {
                                                    unlock_money = Tools.getSharedPreferencesValues(YShakeAct.this, "unlock_money_line");
                                                } else {
                                                    unlock_money = Tools.getSharedPreferencesValues(YShakeAct.this, "unlock_money");
                                                }
                                            } else {
                                                // An empty skill list falls back to the line price,
                                                // the same as a first skill of type 1.
                                                unlock_money = Tools.getSharedPreferencesValues(YShakeAct.this, "unlock_money_line");
                                            }
                                            // 是否还有免费解锁次数
                                            if (selfUserinfo.getData().getCoin_sort() == 5 && ((selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num()) > 0) ||
                                                    (selfUserinfo.getData().getFree_nums() > 0)) {
                                                // The condition groups as (coin_sort 5 and free_nums
                                                // + free_num > 0) or free_nums > 0. Example:
                                                // coin_sort 5 with free_nums 0 and free_num 2 gives
                                                // 2 and opens the free window; coin_sort 3 with the
                                                // same counts gives false and opens the paid window.
                                                // The count shown in the window follows the same
                                                // sum-or-single rule.
                                                UserQQPopWiondow wiondow = new UserQQPopWiondow(YShakeAct.this, unlockTxt,
                                                        type == 1 ? "wx" : "qq", unlock_money,
                                                        selfUserinfo.getData().getCoin_sort() == 5 ?
                                                        selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num()
                                                        : selfUserinfo.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                                                // On confirm, recomputes the free count and calls
                                                // UNLOCK for the first search result, which is the
                                                // user shown in the dialog.
                                                wiondow.setTg_listener(result -> {
                                                    wiondow.dismiss();
                                                    int count = 0;
                                                    if (selfUserinfo.getData().getCoin_sort() == 5)
                                                        count = selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num();
                                                    else
                                                        count = selfUserinfo.getData().getFree_nums();
                                                    if (count > 0) {
                                                        if (type == 1) {
                                                            UNLOCK(info.getData().getData().get(0).getUser_id(), "wx", unlockTxt, unlockBtn);
                                                        } else {
                                                            UNLOCK(info.getData().getData().get(0).getUser_id(), "qq", unlockTxt, unlockBtn);
                                                        }
                                                    }
                                                });
                                            } else {
                                                SkiillNoNumPopWiondow wiondow = new SkiillNoNumPopWiondow(YShakeAct.this, unlockTxt,
                                                        type == 1 ? "wx" : "qq", unlock_money,
                                                        selfUserinfo.getData().getCoin_sort() == 5 ?
                                                        selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num()
                                                        : selfUserinfo.getData().getFree_nums(), balanceBeanBaseBean.getData().getTotal());
                                                // On confirm, compares the balance total with the
                                                // price as doubles. With total 30 and price 20 it
                                                // unlocks. With total 10, members get a toast and
                                                // Top_Uping_Activity, and others get a
                                                // NoMoneyWiondow whose button opens the same screen.
                                                wiondow.setTg_listener(result -> {
                                                    wiondow.dismiss();
                                                    if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(unlock_money)) {
                                                        if (type == 1) {
                                                            UNLOCK(info.getData().getData().get(0).getUser_id(), "wx", unlockTxt, unlockBtn);
                                                        } else {
                                                            UNLOCK(info.getData().getData().get(0).getUser_id(), "qq", unlockTxt, unlockBtn);
                                                        }
                                                    } else {
                                                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                                            Toast.makeText(YShakeAct.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                                            startActivity(new Intent(YShakeAct.this, Top_Uping_Activity.class));
                                                        } else {
                                                            NoMoneyWiondow moneyWiondow = new NoMoneyWiondow(YShakeAct.this, unlockTxt, "钻石不足，请充值！");
                                                            moneyWiondow.setTg_listener(() -> {
                                                                startActivity(new Intent(YShakeAct.this, Top_Uping_Activity.class));
                                                            });
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }

                                });
                                // Loads the shown user's details after the dialog opens, so an
                                // unlock tapped before this reply arrives returns without action.
                                UserInfo(info.getData().getData().get(0).getUser_id());
                                // Raises the server's daily count only for shakes that found a
                                // user.
                                getShakeNum(false);
                            } else {
                                // Nothing more on this page: shows a toast and re-arms so the user
                                // can shake again. page has already advanced, so the next shake
                                // asks for the following page.
                                Toast.makeText(YShakeAct.this, "附近暂无更多用户", Toast.LENGTH_SHORT).show();
                                isShake = true;
                            }
                        } else {
                            // A code other than 1 re-arms shaking without a message.
                            isShake = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Re-arms on network failure so a failed search does not lock out further
                        // shakes.
                        isShake = true;
                    }
                });
    }

    /**
     * Fetches the given user's profile with getPublish 1 into userInfoBaseBean, replacing the
     * previous match's details.
     */
    private void UserInfo(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("getPublish", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.OTHERINFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BaseBean<OtherUserInfoBean>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Asks the server to reveal the given user's wx or qq contact, sending decMoney 1. On code 1
     * it records the remaining free count, posts a QQWXbean on EventBus with the user id and type,
     * and marks the shown user unlocked. It then writes the returned text into unlockTxt, hides
     * unlockBtn and reloads the balance. Any other code shows the server message as a toast.
     */
    private void UNLOCK(String user_id, String types, TextView unlockTxt, TextView unlockBtn) {
        HttpParams params = new HttpParams();
        params.put("type", types);
        params.put("id", user_id);
        params.put("decMoney", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.UNLOCK)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        SaveOkBean saveOkBean = (new Gson()).fromJson(response.body(), SaveOkBean.class);
                        if (saveOkBean.getCode() == 1) {
                            // Stores the pre-unlock free count minus one under Free_nums. Example:
                            // coin_sort 5 with free_nums 2 and free_num 1 stores 2, while
                            // coin_sort 3 with free_nums 2 stores 1.
                            Tools.setSharedPreferencesValues(YShakeAct.this, "Free_nums",
                                    (selfUserinfo.getData().getCoin_sort() == 5 ?
                                    selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num()
                                    : selfUserinfo.getData().getFree_nums()) - 1);
                            QQWXbean xbean = new QQWXbean();
                            xbean.setUser_id(user_id);
                            xbean.setTypes(types);
                            EventBus.getDefault().post(xbean);
                            // Only free_nums is lowered in memory, so the next OnUnlockClick
                            // computes its count from the reduced value.
                            selfUserinfo.getData().setFree_nums(selfUserinfo.getData().getFree_nums() - 1);
                            userInfoBaseBean.getData().setHave_up_power(1);
                            // Both contact types put the returned data into unlockTxt and hide the
                            // unlock button.
                            if (types.equals("wx")) {
                                unlockTxt.setText(saveOkBean.getData());
                                unlockBtn.setVisibility(View.GONE);
                            } else {
                                unlockTxt.setText(saveOkBean.getData());
                                unlockBtn.setVisibility(View.GONE);
                            }
                            // Refreshes balanceBeanBaseBean so the next paid unlock compares
                            // against the new total.
                            getBalance();
                        } else {
                            Toast.makeText(YShakeAct.this, "" + saveOkBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
