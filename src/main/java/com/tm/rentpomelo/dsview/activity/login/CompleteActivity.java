/*
 * Collects a new user's profile (nickname, avatar, birthday, height, weight, job, hobby tag and
 * wished partner type) and submits it before opening the verification screen. initData reads sex
 * and tokens from the launching intent, builds the birthday picker and starts two independent
 * requests: the tag lists and the WeChat app id. An avatar goes through three steps: crop the
 * picked image, fetch an upload token and domain, then upload and keep the resulting URL in
 * header_ing. Submitting validates every field in order, may first show an estimate popup whose
 * callbacks lead to changeUser, and on success opens True_Verify_Activity. The back key clears the
 * stored tokens and the shared token header.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.dsview.activity.user.Profession_Activity;
import com.tm.rentpomelo.dsview.dspopwindows.Change_UserInfo_expect_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.Change_UserInfo_labe_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.ComletePopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.DsBirthdayPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.Main_Estimate_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.WeightPopWiondow;
import com.tm.rentpomelo.bean.AppIdBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.bean.login.TagBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;

/**
 * 完善信息
 */
public class CompleteActivity extends BaseActivity implements Main_Estimate_Popwindows.EstimateListener {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.nick_name_edt)
    EditText nickNameEdt;
    @BindView(R.id.comple_iv)
    ImageView compleIv;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.stature_layout)
    RelativeLayout statureLayout;
    @BindView(R.id.weight_layout)
    RelativeLayout weightLayout;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.stature_tv)
    TextView statureTv;
    @BindView(R.id.weight_tv)
    TextView weightTv;
    @BindView(R.id.job_tv)
    TextView job_tv;
    @BindView(R.id.love_tv)
    TextView love_tv;
    @BindView(R.id.love_layout)
    RelativeLayout love_layout;
    @BindView(R.id.complete_layout)
    LinearLayout complete_layout;
    @BindView(R.id.expect_tv)
    TextView expect_tv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    /**
     * Stays 1 unless the intent carries "sex". A value of 1 picks the man list of wished partners
     * and any other value picks the woman list. It is also forwarded to the verification screen.
     */
    private int sex = 1;
    /**
     * Remains empty until an upload succeeds in upToQN, so the submit check asks for an avatar
     * until then.
     */
    private String header_ing = "";
    /**
     * Each of these stays null until its picker or popup callback fires. The submit handler tests
     * each one with Tools.isEmpty before sending.
     */
    private String nick_name,stature,weight,birthday,jobId,tag;
    /**
     * These are assigned only when the intent has a "token" extra and are otherwise left null.
     * They are passed on unchanged to the verification screen.
     */
    private String token,r_token,uuid;
    private String wish_object;
    //七牛图片域名
    String mQNDominUrl = "";
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private Uri imageUri;
    /**
     * Null until getTAG succeeds, so taps on the hobby or wished-partner rows before the response
     * arrives do nothing.
     */
    BaseBean<TagBean> tagBean;

    /**
     * Request code for the job picker, matched again in onActivityResult.
     */
    public static final int PROFESSION = 111;

    @Override
    public int addContentView() {
        return R.layout.completeactivity;
    }

    @Override
    public void initData() {
        // The hasExtra guard keeps the default of 1 when no sex was passed.
        if (getIntent().hasExtra("sex")) {
            sex = getIntent().getIntExtra("sex", 1);
        }
        // r_token and uuid are read only inside this branch, so without a token all three stay
        // null.
        if (getIntent().hasExtra("token")) {
            token = getIntent().getStringExtra("token");
            r_token = getIntent().getStringExtra("r_token");
            uuid = getIntent().getStringExtra("uuid");

        }
        activityTitleIncludeCenterTv.setText("基本信息");
        // The picker is built once here so that the birthday row can simply show it on each tap.
        initTimePicker();
        // Both requests run asynchronously and independently, and neither blocks the screen.
        getTAG();
        weiChatAppId();
    }

    /**
     * Posts with no parameters. The app id is stored and registered only when the response code
     * equals 1; any other code shows the server message. Transport errors are left to the
     * superclass.
     */
    private void weiChatAppId() {
        HttpParams params = new HttpParams();

        OkGo.<String>post(URLs.getWechatAppId)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type = new TypeToken<BaseBean<AppIdBean>>() {
                        }.getType();
                        // The parsed response is kept in the appIdBean field, not in a local
                        // variable.
                        appIdBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (appIdBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", appIdBean.getData().getAppid());

                            AppContext.registToWX(appIdBean.getData().getAppid());

                        } else {
                            UIhelper.ToastMessage(appIdBean.getMsg());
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
     * Requests the tag data with get_wish_object=1. The stored data is read later for both getTags
     * (hobbies) and getWish_object (wished partners). A failed result only shows its message and
     * still leaves tagBean set.
     */
    private void getTAG() {
        HttpParams params = new HttpParams();
        params.put("get_wish_object", 1);
        OkGo.<String>post(URLs.TAG_LIST) // 请求方式和请求url
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<TagBean>>() {
                        }.getType();
                        tagBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (!tagBean.isSuccess()) {
                            UIhelper.ToastMessage(tagBean.getMsg());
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
     * One handler serves every clickable row, and view.getId() picks the action.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.job_tv, R.id.comple_iv, R.id.birthday_layout, R.id.stature_layout, R.id.weight_layout, R.id.love_layout, R.id.login_tv, R.id.expect_layout})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.birthday_layout:
                // The dialog-style picker built in initTimePicker reports its choice through
                // onTimeSelect, which fills birthday.
                pvTime.show(complete_layout);

                break;
            case R.id.comple_iv:
                hideSoftInput();
                // The popup's callback passes a type. Type 1 skips the image picker; any other
                // value opens a picker that filters out GIFs and crops to a 1:1 frame.
                new ComletePopWiondow(CompleteActivity.this, complete_layout, sex).setTg_listener(type -> {

                    if (type != 1) {
                        ImagePicker.withMulti(new WeChatPresenter())//设置代理，实现自己的图片加载逻辑
                                .mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
                                .filterMimeTypes(MimeType.GIF)//设置要过滤的文件类型
                                .cropSaveInDCIM(false)//裁剪后不保存到相册
                                .setCropRatio(1, 1)//裁剪框宽高比
                                .cropRectMinMargin(50)//裁剪框最小边距
                                .setOriginal(false)//是否开启原图
                                .cropStyle(1)//裁剪框的形状
                                .cropGapBackgroundColor(Color.TRANSPARENT)//设置裁剪框间隙部分的颜色
                                .crop(CompleteActivity.this, images -> {
                                    // Only the first cropped image is used. The loading dialog
                                    // started here is stopped either by a failure in getQNTk or by
                                    // the upload callback in upToQN.
                                    if (images.size() > 0) {
                                        UIhelper.showLoadingDialog(CompleteActivity.this);
                                        getQNTk(images.get(0).getCropUrl());
                                    }

                                });//启动裁剪
                    }

                });

                break;
            case R.id.expect_layout:
                if (tagBean != null && tagBean.getData() != null) {
                    // When sex is 1 the man list is offered, otherwise the woman list. The chosen
                    // text is both displayed and kept for submission.
                    new Change_UserInfo_expect_Popwindows(CompleteActivity.this, complete_layout, sex == 1 ? tagBean.getData().getWish_object().getMan() : tagBean.getData().getWish_object().getWoman()).setLabelInterface(wishObject -> {
                        expect_tv.setText(wishObject);
                        wish_object = wishObject;
                    });
                }
                break;
            case R.id.job_tv:
                // The chosen job comes back through onActivityResult under PROFESSION.
                startActivityForResult(new Intent(CompleteActivity.this, Profession_Activity.class), PROFESSION);
                break;
            case R.id.love_layout:
                if (tagBean != null) {
                    if (tagBean.getData() != null) {
                        // The lambda parameter shadows the tag field, so the field has to be
                        // written through CompleteActivity.this.
                        new Change_UserInfo_labe_Popwindows(CompleteActivity.this, complete_layout, tagBean.getData().getTags()).setLabelInterface(tag -> {
                            love_tv.setText(tag);
                            CompleteActivity.this.tag = tag;
                        });
                    }
                }

                break;

            case R.id.stature_layout:

                // This popup's callback delivers the height string, which is shown and later sent
                // as "height".
                new DsBirthdayPopWiondow(this, complete_layout).setTg_listener(stature_tag -> {
                    stature = stature_tag;
                    statureTv.setText(stature_tag);
                });

                break;
            case R.id.weight_layout:

                new WeightPopWiondow(this, complete_layout).setTg_listener(weight -> {
                    CompleteActivity.this.weight = weight;
                    weightTv.setText(weight);
                });

                break;

            case R.id.login_tv:
                // The checks run in a fixed order and stop at the first missing value, so the user
                // sees only one prompt per tap.
                nick_name = nickNameEdt.getText().toString().trim();

                if (Tools.isEmpty(nick_name)) {
                    Toast.makeText(CompleteActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(header_ing)) {
                    Toast.makeText(CompleteActivity.this, "请上传头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(birthday)) {
                    Toast.makeText(CompleteActivity.this, "请选择生日", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(stature)) {
                    Toast.makeText(CompleteActivity.this, "请选择身高", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(weight)) {
                    Toast.makeText(CompleteActivity.this, "请选择体重", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(jobId)) {
                    Toast.makeText(CompleteActivity.this, "请选择职业", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(tag)) {
                    Toast.makeText(CompleteActivity.this, "请选择爱好", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(wish_object)) {
                    Toast.makeText(CompleteActivity.this, "请选择期望对象", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The "survey" preference decides the path. If it is absent or parses below 4 (for
                // example "2"), the estimate popup is shown and its callbacks submit later. At 4
                // or above, the profile is submitted at once. FeedBack writes "4", so later
                // submits skip the popup.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey") != null) {
                    if (Integer.parseInt(Objects.requireNonNull(Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey"))) < 4) {
                        new Main_Estimate_Popwindows(this, complete_layout).setEstimateListener(CompleteActivity.this);
                    } else {
                        changeUser();
                    }
                } else {
                    new Main_Estimate_Popwindows(this, complete_layout).setEstimateListener(CompleteActivity.this);
                }


                break;
        }
    }

    /**
     * Sends the collected fields plus the device model string to the change-user endpoint. It is
     * reached from the submit handler, from mainDis or after a successful FeedBack, so every path
     * that submits shows the loading dialog first.
     */
    private void changeUser() {
        UIhelper.showLoadingDialog(this);

        String model = android.os.Build.MODEL;
        HttpParams params = new HttpParams();
        params.put("nick_name", nick_name);
        params.put("header_img", header_ing);
        params.put("birthday", birthday);
        params.put("job", jobId);
        params.put("tag", tag);
        params.put("model", model);
        params.put("height", stature);
        params.put("weight", weight);
        params.put("wish_object", wish_object);


        PostRequest<String> stringPostRequest = OkGo.<String>post(URLs.CHANGE_USER).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is stopped as soon as any response arrives, so a failure message
                // appears without the spinner.
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);

                if (baseBean.isSuccess()) {
                    UIhelper.stopLoadingDialog();

                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", nick_name);
                    // On success the nickname is cached and the verification screen is started
                    // with the profile values, sex and tokens. This activity stays on the back
                    // stack. Because uuid is concatenated with "", a null uuid arrives as the text
                    // "null".
                    startActivity(new Intent(CompleteActivity.this, True_Verify_Activity.class)
                            .putExtra("nick_name", nick_name)
                            .putExtra("header_img", header_ing)
                            .putExtra("birthday", birthday)
                            .putExtra("height", stature)
                            .putExtra("weight", weight)
                            .putExtra("jobId", jobId)
                            .putExtra("tag", tag)
                            .putExtra("sex", sex)
                            .putExtra("token", token)
                            .putExtra("r_token", r_token)
                            .putExtra("uuid", "" + uuid)
                    );


                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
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
     * Back is consumed here, not passed to the superclass. Both stored tokens are blanked and the
     * common token header is overwritten with an empty value, so later OkGo requests stop carrying
     * the old token, and then the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", "");

            HttpHeaders headers = new HttpHeaders();
            headers.put("token", "");
            OkGo.getInstance().addCommonHeaders(headers);

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the job picker result is handled. A cancelled pick with null data or no "classname"
        // leaves jobId unchanged. The same classname string serves as both the displayed text and
        // the jobId that is submitted.
        if (requestCode == PROFESSION) {

            if (data != null) {
                if (data.hasExtra("classname")) {
                    job_tv.setText(data.getStringExtra("classname"));
                    jobId = data.getStringExtra("classname");

                }
            }
        }
    }


    /**
     * s is the local path of the cropped image. The response supplies both the URL domain and the
     * upload token. The file is named after the current millisecond count, so a value of 1234567
     * becomes "1234567.jpg". On failure the message is shown and the loading dialog is closed.
     */
    private void getQNTk(String s) {
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    mQNDominUrl = ((QNBean) baseBean.getData()).getUrl();
                    upToQN(new File(s), System.currentTimeMillis() + "", ((QNBean) baseBean.getData()).getToken());
                } else {
                    Tools.showTip(CompleteActivity.this, baseBean.getMsg());
                    UIhelper.stopLoadingDialog();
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
     * With this configuration, files larger than 1024*1024 bytes upload in 512*1024-byte chunks
     * and smaller ones in a single request. The connect timeout is 10 seconds and the response
     * timeout is 30 seconds, over HTTPS, to a fixed zone.
     */
    private void upToQN(File file, String qn_file_name, String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时（秒）
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, qn_file_name + ".jpg", token,
                (key, info, res) -> {
                    // The dialog is stopped on every outcome, success or failure.
                    UIhelper.stopLoadingDialog();
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // The avatar URL is the saved domain followed by the key the server
                            // returns. A failed upload leaves header_ing as it was, so the submit
                            // check still blocks.
                            String s = mQNDominUrl + res.getString("key");
                            header_ing = s;
                            // The callback can arrive after the activity has been destroyed, and
                            // Glide refuses to load into a destroyed activity. The URL is still
                            // saved either way.
                            if (!isDestroyed()) {
                                Glide.with(CompleteActivity.this).load(s).into(compleIv);
                            }
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }

                    Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);

                }, null);
    }

    /**
     * Built in initTimePicker and shown by the birthday row.
     */
    TimePickerView pvTime;

    /**
     * Today's date is formatted as "yyyy,MM,dd" and split into parts so the year can be shifted.
     * The range runs from January 1 sixty years back to today's month and day eighteen years back.
     * For a current year Y, month 03 and day 15, the range is Y-60 Jan 1 through Y-18 Mar 15.
     */
    private void initTimePicker() {


        String dateformat = "yyyy,MM,dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateformat);


        String format = simpleDateFormat.format(System.currentTimeMillis());
        Log.i("format",format);
        Calendar startDate = Calendar.getInstance();
        String[] split = format.split(",");
        startDate.set(Integer.parseInt(split[0])-60,0,1);


        Calendar endDate = Calendar.getInstance();
            // The month is reduced by 1 because Calendar months are zero-based, so "03" becomes 2,
            // which is March.
            endDate.set(Integer.parseInt(split[0])-18,Integer.parseInt(split[1])-1,Integer.parseInt(split[2]));


        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthday = getTime(date);
                birthdayTv.setText("" + birthday);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //以对话框形式显示
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The picker content is pinned full-width to the bottom of its dialog with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // The preselected value is the latest allowed date, which is exactly eighteen years
            // before today.
            pvTime.setDate(endDate);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }


    }


    /**
     * Converts the picked date into the birthday string that is displayed and submitted.
     */
    private String getTime(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern ends with a space, so every result is ten date characters followed by a
        // trailing blank, and that blank is sent as part of birthday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);

    }

    /**
     * Holds the last parsed app-id response from weiChatAppId.
     */
    BaseBean<AppIdBean> appIdBean;

    /**
     * Feedback text typed in the estimate popup is sent first. Submission follows only if that
     * request succeeds.
     */
    @Override
    public void EstimateClick(String s) {
        FeedBack(s);
    }

    /**
     * The popup's other callback submits the profile directly without sending feedback.
     */
    @Override
    public void mainDis() {
        changeUser();
    }

    /**
     * The market value joins the channel meta-data and the app name with "-", and the request uses
     * type 2. Only a successful response stores survey "4" and submits the profile. A failed
     * result or a transport error sends nothing further, so the user must tap submit again.
     */
    private void FeedBack(String s) {

        HttpParams params = new HttpParams();
        params.put("market", AppContext.getAppMetaData(this, "UMENG_CHANNEL") + "-" + Tools.getAppName(this));
        params.put("content", s);
        params.put("type", 2);
        PostRequest<String> stringPostRequest = OkGo.<String>post(URLs.FEEDBACK).params(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);

                if (baseBean.isSuccess()) {
                    Tools.setSharedPreferencesValues(CompleteActivity.this, "survey", "4");
                    changeUser();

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


}
