/*
 * Profile-completion screen that collects nickname, sex, birthday and avatar, and in one mode also
 * a phone number with an SMS code, then submits them and moves on to the main screen. The avatar
 * flows from a popup choice through the camera or gallery picker to an upload-token request, then
 * a Qiniu upload, whose resulting URL becomes header_ing and is shown in the round image.
 * Submission goes through a confirmation popup and field checks, then changeUser; on success the
 * tokens received through the intent are saved and the RongIM connection is opened, and only a
 * successful connect starts MainActivity. The SMS resend countdown is driven by runnable and
 * mHander, which share the count field. Leaving through the back key or the title back icon clears
 * the saved tokens and the common token header.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.MyAndroidKeyboardHeight;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.fragment.main.fristchild.Fragment_Frist_Child;
import com.tm.rentpomelo.view.popwindows.Gift_T_Popwindows;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Behaviour depends on whether the launching intent carries a "header_ing" extra: with it, the
 * form is prefilled and the phone and code rows are shown and required.
 */
public class Perfect_Data_Activity extends BaseActivity {
    @BindView(R.id.perfect_image)
    RoundImageView perfectImage;
    @BindView(R.id.nick_name_edt)
    EditText nickNameEdt;
    @BindView(R.id.man_radiobtn)
    RadioButton man_radiobtn;
    @BindView(R.id.woman_radiobtn)
    RadioButton woman_radiobtn;
    @BindView(R.id.login_tv)
    TextView loginTv;
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * token, r_token and uuid come from intent extras and are written to preferences only after
     * changeUser succeeds with a non-empty r_token.
     */
    private String token;
    private String r_token;
    private String uuid;
    private String nick_name;
    /**
     * Holds "1" when the man button is checked and "2" otherwise; it is read from the radio
     * buttons when the submit button is tapped.
     */
    private String sex;
    /**
     * Avatar URL, either prefilled from the intent or set by a finished upload; submission is
     * refused while it is empty.
     */
    private String header_ing;
    /**
     * phone is captured when a code is requested, and code is read at submit time only in the
     * "header_ing" mode; both are sent only in that mode.
     */
    private String phone;
    private String code;
    @BindView(R.id.phone_layout)
    LinearLayout phone_layout;
    @BindView(R.id.pas_layout)
    RelativeLayout pas_layout;
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.activity_login_code_tv)
    TextView activityLoginCodeTv;
    @BindView(R.id.login_code_edt)
    EditText loginCodeEdt;
    @BindView(R.id.login_code_v)
    View loginCodeV;
    @BindView(R.id.login_code_iv)
    ImageView loginCodeIv;
    @BindView(R.id.perfect_layout)
    LinearLayout perfect_layout;
    /**
     * Built once by initTimePicker in initData; the birthday click calls show on it without a null
     * check, so it must exist before any click.
     */
    TimePickerView pvTime;
    @BindView(R.id.birthday_edt)
    TextView birthdayEdt;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    /**
     * Set only by the picker, formatted by getTime; submission is refused while it is empty.
     */
    private String birthday;
    /**
     * Base URL returned with the upload token; upToQN prefixes it to the uploaded key to form the
     * avatar URL.
     */
    String mQNDominUrl = "";


    @Override
    public int addContentView() {
        return R.layout.activity_perfect_data;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("完善资料");
        MyAndroidKeyboardHeight.assistActivity(this, perfect_layout);
        // The presence of "header_ing" switches on prefill mode: nickname, avatar and sex come
        // from the intent, and the phone and code rows become visible.
        if (getIntent().hasExtra("header_ing")) {
            nick_name = getIntent().getStringExtra("nick_name");
            header_ing = getIntent().getStringExtra("header_ing");
            sex = getIntent().getStringExtra("sex");
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions()).load(header_ing).into(perfectImage);
            // Only the value "1" checks the man button; any other value checks the woman button.
            if (sex.equals("1")) {
                man_radiobtn.setChecked(true);
                woman_radiobtn.setChecked(false);
            } else {
                man_radiobtn.setChecked(false);
                woman_radiobtn.setChecked(true);
            }
            nickNameEdt.setText("" + nick_name);
            phone_layout.setVisibility(View.VISIBLE);
            pas_layout.setVisibility(View.VISIBLE);
        }
        // These values are only kept in fields here; storing them is deferred until the profile is
        // saved.
        if (getIntent().hasExtra("token")) {
            token = getIntent().getStringExtra("token");
            r_token = getIntent().getStringExtra("r_token");
            uuid = getIntent().getStringExtra("uuid");
        }
        initTimePicker();
    }


    /**
     * Seconds left on the resend countdown; runnable decrements it on each tick and mHander resets
     * it to 60 when it reaches zero.
     */
    private int count = 60;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The message carries the value before the post-decrement, so the first tick reports
            // 60 and leaves count at 59.
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    @OnClick({R.id.birthday_edt, R.id.perfect_image, R.id.login_tv, R.id.activity_login_code_tv, R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday_edt:
                pvTime.show(perfect_layout);
                break;
            case R.id.perfect_image:
                showPopwindows();
                break;
            case R.id.login_tv:
                // Sex is read from the radio buttons before the confirmation popup opens, so
                // changeUser sends the value chosen at tap time.
                if (man_radiobtn.isChecked()) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                // Validation runs only after the user confirms this warning, checking nickname,
                // avatar, birthday and then the code in prefill mode; the first failing check
                // shows a toast and returns without saving.
                new Gift_T_Popwindows(this, perfect_layout,"提示：完善资料后性别不可再次修改").setTg_listener(new Gift_T_Popwindows.Tg_Listener() {
                    @Override
                    public void Onclick() {
                        nick_name = nickNameEdt.getText().toString();
                        if (Tools.isEmpty(nick_name)) {
                            Toast.makeText(Perfect_Data_Activity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (Tools.isEmpty(header_ing)) {
                            Toast.makeText(Perfect_Data_Activity.this, "请上传头像", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (Tools.isEmpty(birthday)) {
                            Toast.makeText(Perfect_Data_Activity.this, "请选择生日", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Repeats the intent check from initData, so the code is required only
                        // when the phone rows were shown.
                        if (getIntent().hasExtra("header_ing")) {
                            code = loginCodeEdt.getText().toString();
                            if (Tools.isEmpty(code)) {
                                Toast.makeText(Perfect_Data_Activity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        changeUser(nick_name, header_ing);
                    }
                });
                break;
            case R.id.activity_login_code_tv:
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button stays disabled until the countdown reaches zero, so repeated taps
                // cannot start parallel countdowns; the code request itself is sent right away,
                // while the first tick comes one second later.
                activityLoginCodeTv.setEnabled(false);
                mHander.postDelayed(runnable, 1000);
                getCode(phone);
                break;
            case R.id.activity_title_include_left_iv:
                // Clearing both stored tokens and setting the common OkGo token header to empty
                // keeps later requests from using this unfinished session; onKeyDown performs the
                // same steps.
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", "");
                HttpHeaders headers = new HttpHeaders();
                headers.put("token", "");
                OkGo.getInstance().addCommonHeaders(headers);
                finish();
                break;
        }
    }

    /**
     * Created on the thread that builds the activity, so the text view updates run there.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int coun = msg.getData().getInt("count");
                // Each non-zero tick shows the remaining seconds and schedules runnable again one
                // second later through the text view. Traced from the tap, 60 appears after 1 s, 1
                // after 60 s, and the zero message at 61 s re-enables the button as "重新发送" and
                // resets count to 60.
                if (coun != 0) {
                    activityLoginCodeTv.setText(coun + " 秒后重发");
                    activityLoginCodeTv.setTextColor(Color.parseColor("#3A3708"));
                    activityLoginCodeTv.postDelayed(runnable, 1000);
                } else {
                    activityLoginCodeTv.setSelected(false);
                    activityLoginCodeTv.setText("重新发送");
                    activityLoginCodeTv.setEnabled(true);
                    count = 60;
                    activityLoginCodeTv.setTextColor(Color.parseColor("#3A3708"));
                }
            }
        }
    };


    private void getCode(String phone) {
        // Requests an SMS code for the entered phone, sending fixed name and key values with it.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("name", "示例科技");
        params.put("key", "smsid5");
        // Called after every parameter is put, so it works on the complete set.
        Tools.getSign(params);
        PostRequest<String> post = OkGo.post(URLs.GETCODE);
        post.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // The body is parsed as a plain BaseBean; on success the server message is
                // toasted, and on failure it goes through UIhelper.
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    Toast.makeText(Perfect_Data_Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in onSuccess and in onError.
                UIhelper.showLoadingDialog(Perfect_Data_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    void showPopwindows() {
        // The popup is created without a delete option; position 1 means camera and position 2
        // means gallery.
        PopupWindows popupWindows = new PopupWindows(this, perfect_layout, this);
        popupWindows.setHasDelete(false);
        popupWindows.setShowPhoto(new PopupWindows.showPhoto() {
            @Override
            public void onclick(int position) {
                if (position == 1) {
                    // Only the first returned item is used, and its local path is handed to
                    // getQNTk to start the upload.
                    ImagePicker.takePhoto(Perfect_Data_Activity.this, null, true, items -> {
                        if (items.size() > 0) {
                            getQNTk(items.get(0).getPath());
                        }
                    });
                } else if (position == 2) {
                    // A single-image gallery pick with GIFs filtered out and no camera tile, so
                    // items holds at most one image.
                    ImagePicker.withMulti(new WeChatPresenter())
                            .setMaxCount(1)
                            .setColumnCount(4)
                            .mimeTypes(MimeType.ofImage())
                            .filterMimeTypes(MimeType.GIF)
                            .showCamera(false)
                            .setPreview(true)
                            .setPreviewVideo(true)
                            .setSinglePickImageOrVideoType(true)
                            .setSinglePickWithAutoComplete(false)
                            .setOriginal(false)
                            .setDefaultOriginal(false)
                            .setSelectMode(0)
                            .setLastImageList(null)
                            .setShieldList(null)
                            .pick(Perfect_Data_Activity.this, items -> {
                                if (items.size() > 0) {
                                    getQNTk(items.get(0).getPath());
                                }
                            });
                }
            }

        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key logs out the same way the title back icon does, and returning true consumes
        // the event; any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", "");
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", "");
            OkGo.getInstance().addCommonHeaders(headers);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }


    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The comma pattern is split into year, month and day strings so that the picker range can
        // be built from today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy,MM,dd");
        String format = sdf.format(System.currentTimeMillis());
        Log.i("format", format);
        Calendar startDate = Calendar.getInstance();
        String[] split = format.split(",");
        // The range starts on 1 January (month index 0) of the year 60 years before the current
        // one.
        startDate.set(Integer.parseInt(split[0]) - 60, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The range ends on today's month and day 18 years ago; Calendar months are zero-based, so
        // a month string of "05" becomes index 4.
        endDate.set(Integer.parseInt(split[0]) - 18, Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is stored as birthday and shown in the birthday field.
                birthday = getTime(date);
                birthdayEdt.setText("" + birthday);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = pvTime.getDialog();
        // getDialog returns a dialog only in dialog mode; its container is stretched to full width
        // and pinned to the bottom.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // The picker opens on the latest allowed date, exactly 18 years before today.
            pvTime.setDate(endDate);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern ends with a space, so every stored and sent birthday carries a trailing
        // space; it uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }


    /**
     * The parameters shadow the fields of the same names; header_ing is sent under the key
     * "header_img", together with sex, birthday and the device model.
     */
    private void changeUser(final String nick_name, String header_ing) {
        String model = Build.MODEL;
        HttpParams params = new HttpParams();
        params.put("nick_name", nick_name);
        params.put("sex", sex);
        params.put("header_img", header_ing);
        params.put("birthday", birthday);
        params.put("model", model);
        // Phone and code are added only in prefill mode, which matches the rule that makes the
        // code required.
        if (getIntent().hasExtra("header_ing")) {
            params.put("phone", phone);
            params.put("code", code);
        }
        Tools.getSign(params);
        PostRequest<String> post = OkGo.post(URLs.CHANGE_USER);
        post.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                // After success, tokens are saved and the chat connection is opened only when the
                // intent supplied a non-empty r_token; without one, nothing further happens beyond
                // closing the loading dialog.
                if (bean.isSuccess()) {
                    if (!Tools.isEmpty(r_token)) {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", token);
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", r_token);
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", uuid);
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", nick_name);
                        // Passes r_token into connect, whose parameter is named token.
                        connect(r_token);
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Perfect_Data_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void connect(String token) {
        // Connects only when running in the app's main process, judged by comparing the package
        // name with the current process name; in any other process nothing happens.
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String userid) {
                    Log.e("LoginActivity", "--onSuccess" + userid);
                    // A successful connect marks the login in preferences, resets
                    // MainActivity.changNum, sets Fragment_Frist_Child.refresh, posts
                    // "finishChange" on EventBus, then opens MainActivity and closes this screen.
                    Tools.setSharedPreferencesValues(Perfect_Data_Activity.this, "login", "login");
                    MainActivity.changNum = 0;
                    Fragment_Frist_Child.refresh = true;
                    EventBus.getDefault().post("finishChange");
                    startActivity(new Intent(Perfect_Data_Activity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // A failed connect is only logged, and onTokenIncorrect does nothing, so the
                    // user stays on this screen.
                    Log.e("LoginActivity", "--onSuccess" + errorCode);
                }
            });
        }
    }


    /**
     * 用于获取七牛云token的方法
     */
    private void getQNTk(String fileCropUri) {
        // On success the returned domain is stored in mQNDominUrl before the upload starts, so the
        // upload callback can build the full URL; a failure shows the server message as a tip.
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> post = OkGo.post(URLs.GET_QIUNIU_PIC_TOKEN);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    mQNDominUrl = bean.getData().getUrl();
                    // The current time in milliseconds is used as the file name, and upToQN
                    // appends ".jpg" to it.
                    upToQN(new File(fileCropUri), System.currentTimeMillis() + "", bean.getData().getToken());
                } else {
                    Tools.showTip(Perfect_Data_Activity.this, bean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }


    /**
     * 上传文件
     */
    private void upToQN(File file, final String fileName, String tk) {
        // Uploads are sent over HTTPS in 512 KiB chunks, with a 10 s connect timeout, a 30 s
        // response timeout and a fixed zone; a new UploadManager is built for each upload.
        Configuration configuration = new Configuration.Builder
                ()
                .chunkSize(512 * 1024)
                // 分片上传时，每片的大小
                .connectTimeout(10)
                // 链接超时
                .useHttps(true)
                // 是否使用https上传域名
                .responseTimeout(30)
                // 服务器响应超时
                .zone(FixedZone.zone0)
                // 选择机房
                .build();
        UploadManager uploadManager = new UploadManager(configuration);
        // The key is always the given name plus ".jpg", whatever the real image format, and the
        // final null passes no upload options.
        uploadManager.put(file, fileName + ".jpg", tk, new
                UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        // On success the avatar URL becomes the stored domain plus the returned
                        // key, and it replaces header_ing so the submit check passes. A failed
                        // upload is only logged and leaves the previous avatar in place.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                String fileUrl = mQNDominUrl + res.getString("key");
                                header_ing = fileUrl;
                                // Glide refuses to start a load for a destroyed activity, so the
                                // preview is skipped if the screen was closed during the upload.
                                if (!isDestroyed()) {
                                    Glide.with(Perfect_Data_Activity.this).load(fileUrl).into(perfectImage);
                                }
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }
}
