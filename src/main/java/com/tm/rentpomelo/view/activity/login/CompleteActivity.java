/*
 * Collects a new user's profile (avatar, nickname, birthday, job, tag and wish object) and submits
 * it to the server. initData reads the sex and login credentials from the launching intent, loads
 * a cached sensitive-word list and builds the birthday picker. It also starts two background
 * requests, one for the option lists and one for app-id and payment settings. Choosing an avatar
 * runs image pick and crop, then an upload-token request (getQNTk), then the upload (upToQN),
 * which leaves the image URL in header_ing. Submitting validates the nickname and birthday and
 * calls changeUser, either directly or after a survey popup. On success, sex 1 moves on to
 * True_Verify_Activity; any other value stores the credentials when r_token is present, connects
 * to RongIM and opens MainActivity.
 */
package com.tm.rentpomelo.view.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.tm.rentpomelo.bean.AppIdBean;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.bean.login.TagBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.utils.WordFilter;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_Job_Popwindows;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_expect_Popwindows;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_labe_Popwindows;
import com.tm.rentpomelo.view.popwindows.ComletePopWiondow;
import com.tm.rentpomelo.view.popwindows.Main_Estimate_Popwindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the survey popup's listener, so the popup can hand back either feedback text
 * (EstimateClick) or a plain dismissal (mainDis); both paths end in changeUser.
 */
public class CompleteActivity extends BaseActivity implements Main_Estimate_Popwindows.EstimateListener {
    @BindView(R.id.comple_iv)
    ImageView compleIv;
    @BindView(R.id.nick_name_edt)
    EditText nickNameEdt;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_layout)
    LinearLayout birthdayLayout;
    @BindView(R.id.love_tv)
    TextView love_tv;
    @BindView(R.id.love_layout)
    RelativeLayout love_layout;
    @BindView(R.id.complete_layout)
    LinearLayout complete_layout;
    @BindView(R.id.job_tv)
    TextView job_tv;
    @BindView(R.id.expect_tv)
    TextView expect_tv;


    @BindView(R.id.login_tv)
    TextView loginTv;
    /**
     * Defaults to 1 when the intent carries no "sex" extra. It is sent with the tag request and
     * picks the branch taken after a successful profile submit.
     */
    private int sex = 1;
    /**
     * Filled only by picker and popup callbacks, so any of them can still be null when changeUser
     * puts them into the request.
     */
    private String nick_name, birthday, tag, jobId,wish_object;
    /**
     * Request code that onActivityResult matches before reading a "classname" extra into the job
     * fields.
     */
    public static final int PROFESSION = 111;
    /**
     * Credentials passed from the login screen. They are written to preferences only after a
     * successful submit, and only when sex is not 1 and r_token is non-empty.
     */
    private String token, r_token, uuid;
    TimePickerView pvTime;
    BaseBean<SensitiveBean> sensitiveBaseBean;
    private List<String> sensitiveRowsBeanList;
    /**
     * filter_jk_info2 marks matched words with <mgc> tags, and the submit check looks for those
     * tags.
     */
    private WordFilter mKeywordFilter;
    private Uri imageUri;

    @Override
    public int addContentView() {
        return R.layout.completeactivity;
    }


    @Override
    public void initData() {
        darkImmerseFontColor();
        // The hasExtra guard keeps the default of 1 rather than relying on the fallback argument.
        if (getIntent().hasExtra("sex")) {
            sex = getIntent().getIntExtra("sex", 1);
        }
        // All three credentials are read only when "token" is present; otherwise they stay null.
        if (getIntent().hasExtra("token")) {
            token = getIntent().getStringExtra("token");
            r_token = getIntent().getStringExtra("r_token");
            uuid = getIntent().getStringExtra("uuid");
        }
        mKeywordFilter = new WordFilter();
        // The "Sensitive" preference holds a JSON-serialized BaseBean<SensitiveBean>. Parsing is
        // skipped when it is empty, and the rows are kept only when the cached bean reports
        // success.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sensitive = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitive, type);
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }
        nickNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // initTimePicker must run here because the birthday click calls pvTime.show directly.
        // getTAG and weiChatAppId are asynchronous, so tagBean stays null until its response
        // arrives.
        initTimePicker();
        getTAG();
        weiChatAppId();
    }

    BaseBean<AppIdBean> appIdBean;

    /**
     * Fetches the app id and three payment flags into preferences and registers the app id with
     * AppContext. On any code other than 1 it writes the fallback values appId "", payOne "0",
     * payTwo "1", payThree "1" and payFour "0".
     */
    private void weiChatAppId() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.getWechatAppId).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<AppIdBean>>() {
                }.getType();
                appIdBean = GsonHelper.gson.fromJson(response.body(), type);
                // Success is tested here by code 1, while the other responses in this class use
                // isSuccess.
                if (appIdBean != null && appIdBean.getCode() == 1) {
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", appIdBean.getData().getAppid());
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", appIdBean.getData().getAppid());
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "payOne", appIdBean.getData().getOne());
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "payTwo", appIdBean.getData().getTwo());
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "payThree", appIdBean.getData().getThree());
                    AppContext.registToWX(appIdBean.getData().getAppid());
                } else {
                    UIhelper.ToastMessage(appIdBean.getMsg());
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", "");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "payOne", "0");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "payTwo", "1");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "payThree", "1");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "payFour", "0");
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

    BaseBean<TagBean> tagBean;

    /**
     * Requests the wish-object, job and tag option lists for the current sex. The parsed bean is
     * kept in tagBean for the three popups; a failed result only shows its message.
     */
    private void getTAG() {
        HttpParams params = new HttpParams();
        params.put("sex", sex);
        Tools.getSign(params);
        OkGo.<String>post(URLs.getTag).params(params).execute(new StringCallback() {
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
     * Domain prefix returned with the upload token; upToQN prepends it to the uploaded key to
     * build the avatar URL.
     */
    String mQNDominUrl = "";


    /**
     * Avatar URL sent as header_img. It stays "" until an upload succeeds, and changeUser sends it
     * either way.
     */
    private String header_ing = "";

    /**
     * Single click dispatcher for the back arrow, the avatar, birthday, tag, job and wish-object
     * fields, and the submit button.
     */
    @OnClick({R.id.love_layout, R.id.job_tv, R.id.activity_title_include_left_iv, R.id.birthday_layout, R.id.login_tv, R.id.comple_iv, R.id.expect_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.birthday_layout://出生日期
                // Anchors the picker to the root layout. The "birthday_int" flag is set when the
                // picker opens, even if no date is then chosen.
                pvTime.show(complete_layout);
                Tools.setSharedPreferencesValues(CompleteActivity.this, "birthday_int", 1);
                break;
            case R.id.comple_iv:
                hideSoftInput();
                // The popup reports a choice type; only a type other than 1 opens the image
                // picker, and type 1 does nothing here.
                new ComletePopWiondow(CompleteActivity.this, complete_layout, sex).setTg_listener(new ComletePopWiondow.Tg_Listener() {
                    @Override
                    public void Onclick(int type) {
                        if (type != 1) {
                            // Images only, GIFs filtered out, with a 1:1 crop whose completion
                            // returns the cropped file path.
                            ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                    .mimeTypes(MimeType.ofImage())//设置要加载的文件类型,可指定单一类型
                                    .filterMimeTypes(MimeType.GIF)//过滤去某种文件
                                    .cropSaveInDCIM(false)
                                    .setPreview(true) //预览开关
                                    .setPreviewVideo(true)
                                    .setCropRatio(1, 1)
                                    .cropRectMinMargin(50)
                                    .setOriginal(false) //原图开关
                                    .setDefaultOriginal(false)//原图默认是否选中
                                    .cropStyle(1) //裁剪样式
                                    .cropGapBackgroundColor(0) //裁剪比例外壁的颜色透明或者背景色
                                    .crop(CompleteActivity.this, new OnImagePickCompleteListener() {
                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            // Only the first item's crop path is uploaded. The
                                            // loading dialog shown here is stopped when getQNTk
                                            // fails or when the upload completes.
                                            if (items.size() > 0) {
                                                UIhelper.showLoadingDialog(CompleteActivity.this);
                                                getQNTk(items.get(0).getCropUrl());
                                            }
                                        }
                                    });
                        }
                    }
                });
                break;
            case R.id.expect_layout://期望对象
                // All three option popups are skipped until getTAG has stored a bean with data, so
                // early taps do nothing.
                if(tagBean!=null&&tagBean.getData()!=null) {
                    new Change_UserInfo_expect_Popwindows(CompleteActivity.this, complete_layout, tagBean.getData().getWish_object()).setLabelInterface(new Change_UserInfo_expect_Popwindows.LabelInterface() {
                        @Override
                        public void Onclick(String str) {
                            expect_tv.setText(str);
                            expect_tv.setTextColor(Color.parseColor("#333333"));
                            wish_object = str;
                        }
                    });
                }
                break;
            case R.id.job_tv:
                if(tagBean!=null&&tagBean.getData()!=null) {
                    new Change_UserInfo_Job_Popwindows(CompleteActivity.this, complete_layout, tagBean.getData().getJobs(), sex).setLabelInterface(new Change_UserInfo_Job_Popwindows.LabelInterface() {
                        @Override
                        public void Onclick(String jobLabel, String jobId) {
                            // The text view and the jobId field both receive the callback's second
                            // argument.
                            job_tv.setText(jobId);
                            job_tv.setTextColor(Color.parseColor("#333333"));
                            CompleteActivity.this.jobId = jobId;
                        }
                    });
                }
                break;
            case R.id.love_layout:
                if(tagBean!=null&&tagBean.getData()!=null) {
                    new Change_UserInfo_labe_Popwindows(CompleteActivity.this, complete_layout, tagBean.getData().getTags()).setLabelInterface(new Change_UserInfo_labe_Popwindows.LabelInterface() {
                        @Override
                        public void Onclick(String str) {
                            love_tv.setText(str);
                            love_tv.setTextColor(Color.parseColor("#333333"));
                            tag = str;
                        }
                    });
                }
                break;
            case R.id.login_tv:
                nick_name = nickNameEdt.getText().toString().trim();
                // Matched sensitive words come back wrapped in <mgc>…</mgc>, so either tag being
                // present rejects the nickname before any other check.
                String filter_jk_info2 = mKeywordFilter.filter_jk_info2(nick_name);
                if (filter_jk_info2.contains("<mgc>") || filter_jk_info2.contains("</mgc>")) {//包含敏感词
                    Toast.makeText(this, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The "nickName_int" flag is written as soon as the nickname is non-empty, before
                // the length check, so a too-long name still sets it.
                if (Tools.isEmpty(nick_name)) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Tools.setSharedPreferencesValues(this, "nickName_int", 1);
                }
                // length() counts UTF-16 units after trimming: six Chinese characters pass and a
                // seventh is rejected.
                if (nick_name.length() > 6) {
                    Toast.makeText(this, "昵称最大6位，请修改", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(birthday)) {
                    Toast.makeText(this, "请选择生日", Toast.LENGTH_SHORT).show();
                    return;
                }


                // An empty "survey" value shows the survey popup. A numeric value of 4 or more
                // goes straight to changeUser, and a lower one shows the popup again. FeedBack
                // stores "4", so after one successful feedback later submits skip the popup.
                // parseInt needs the stored value to be numeric.
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey"))) {
                    new Main_Estimate_Popwindows(CompleteActivity.this, complete_layout).setEstimateListener(CompleteActivity.this);
                } else if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey") != null && Integer.parseInt(Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey")) >= 4) {
                    changeUser();//修改资料
                } else {
                    new Main_Estimate_Popwindows(CompleteActivity.this, complete_layout).setEstimateListener(CompleteActivity.this);
                }
                break;
        }
    }

    /**
     * Posts the collected fields plus Build.MODEL, signed by Tools.getSign. On success it caches
     * nick_name, then branches on sex; on failure it shows the server message; on a network error
     * it only closes the dialog.
     */
    private void changeUser() {
        UIhelper.showLoadingDialog(CompleteActivity.this);
        String model = android.os.Build.MODEL;
        HttpParams params = new HttpParams();
        params.put("nick_name", nick_name);
        params.put("header_img", header_ing);
        params.put("birthday", birthday);
        params.put("job", jobId);
        params.put("tag", tag);
        params.put("model", model);
        params.put("wish_object",wish_object);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);

                if (baseBean.isSuccess()) {
                    UIhelper.stopLoadingDialog();
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", nick_name);

                    if (sex == 1) {
                        // The uuid extra is built as "" + uuid, so a null uuid is passed as the
                        // text "null", while the other extras are passed as they are.
                        startActivity(new Intent(CompleteActivity.this, True_Verify_Activity.class).putExtra("nick_name", nick_name).putExtra("header_img", header_ing).putExtra("birthday", birthday).putExtra("jobId", jobId).putExtra("tag", tag).putExtra("sex", sex).putExtra("token", token).putExtra("r_token", r_token).putExtra("uuid", "" + uuid));
                    } else {
                        // 补充token
                        if (!Tools.isEmpty(r_token)) {
                            // Writes is_real 0 with the credentials and sex before connecting, so
                            // MainActivity can read them from preferences.
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", 0);
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", token);
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", r_token);
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", uuid);
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "sex", sex);
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", nick_name);
                            connect(r_token);
                        }
                    }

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
     * Connects only when the current process name equals the package name, so secondary processes
     * of the app skip the RongIM connection.
     */
    private void connect(String token) {
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.e("LoginActivity", "--onTokenIncorrect" + "token错误");
                    // onTokenIncorrect and onSuccess do the same steps: set changNum to 1 and post
                    // "finishChange". If "is_mkf" is 0 they reset changNum to 0 before
                    // MainActivity starts. For example, is_mkf 0 means MainActivity is opened with
                    // changNum 0, and any other value leaves it at 1.
                    MainActivity.changNum = 1;
                    EventBus.getDefault().post("finishChange");
                    Tools.setSharedPreferencesValues(CompleteActivity.this, "is_sex", "sex");
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                        startActivity(new Intent(CompleteActivity.this, MainActivity.class));
                    } else {
                        MainActivity.changNum = 0;
                        startActivity(new Intent(CompleteActivity.this, MainActivity.class));
                    }
                    finish();
                }

                /**
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("LoginActivity", "--onSuccess" + userid);
                    MainActivity.changNum = 1;
                    EventBus.getDefault().post("finishChange");
                    Tools.setSharedPreferencesValues(CompleteActivity.this, "is_sex", "sex");
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                        startActivity(new Intent(CompleteActivity.this, MainActivity.class));
                    } else {
                        MainActivity.changNum = 0;
                        startActivity(new Intent(CompleteActivity.this, MainActivity.class));
                    }
                    finish();
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Failure is only logged, so the user stays on this screen with the profile
                    // already saved.
                    Log.e("LoginActivity", "--onSuccess" + errorCode);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // The back key clears the stored tokens and sets OkGo's shared "token" header to an empty
        // value before closing, so later requests carry no session token.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//设置监听事件为'返回键'
            //退出当前的Activity
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", "");
            HttpHeaders head = new HttpHeaders();
            head.put("token", "");
            OkGo.getInstance().addCommonHeaders(head);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Copies the returned "classname" into both the job text and jobId, the same pairing the
        // job popup uses.
        if (requestCode == PROFESSION && null != intent && intent.hasExtra("classname")) {
            job_tv.setText(intent.getStringExtra("classname"));
            jobId = intent.getStringExtra("classname");
        }
    }


    /**
     * Requests an upload token and domain. On success it passes the cropped file, a
     * millisecond-timestamp name and the token to upToQN; on failure it shows the message and
     * stops the loading dialog.
     */
    private void getQNTk(String fileCropUri) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    mQNDominUrl = baseBean.getData().getUrl();
                    // The key is the current millis plus ".jpg"; for example 1234567890123 becomes
                    // "1234567890123.jpg".
                    upToQN(new File(fileCropUri), System.currentTimeMillis() + "", baseBean.getData().getToken());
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
     * Uploads in 512 KB chunks over HTTPS to the fixed zone0 region, with 10-second connect and
     * 30-second response timeouts.
     */
    private void upToQN(File fileLj, String currentTimeMillis, String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone0)   //指定上传区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(fileLj, currentTimeMillis + ".jpg", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含上传后的key等信息
                        UIhelper.stopLoadingDialog();
                        // On success the avatar URL is the domain prefix plus the "key" from the
                        // response JSON. On failure only a log line is written, so header_ing
                        // keeps its previous value.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                header_ing = mQNDominUrl + res.getString("key");
                                // The completion can arrive after the activity is closed, so the
                                // image is not loaded into a destroyed activity.
                                if (!isDestroyed())
                                    ImageLoaderUtil.getInstance().loadCircleImage(CompleteActivity.this, header_ing, compleIv);
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + header_ing);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n "
                                + info + ",\r\n "
                                + res);
                    }
                }, null);
    }


    /**
     * 时间选择器
     */
    private void initTimePicker() {
        //可选范围：60 年前的 1 月 1 日至 18 年前的今天
        Calendar startDate = Calendar.getInstance();
        // Today's date is formatted as "yyyy,MM,dd" and split. Start is January 1 of year-60 and
        // end is today's month and day in year-18. For example "Y,05,20" gives an end of (Y-18,
        // month index 4, day 20).
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy,MM,dd");
        String format = simpleDateFormat.format(System.currentTimeMillis());
        Log.i("format", format);
        // Calendar months are zero-based, so 0 is January and the parsed month needs the -1 on the
        // next line.
        startDate.set(Integer.parseInt(format.split(",")[0]) - 60, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(format.split(",")[0]) - 18, Integer.parseInt(format.split(",")[1]) - 1, Integer.parseInt(format.split(",")[2]));

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The stored birthday keeps the trailing space from getTime's pattern and is sent
                // to the server that way.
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
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否显示为对话框样式
                .build();

        // Stretches the dialog to full width at the bottom and opens it on endDate, which is the
        // latest selectable birthday.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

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
        // Produces "yyyy-MM-dd " with a trailing space; the date parts come from the default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    /**
     * Survey text goes to FeedBack, which calls changeUser only if the feedback is accepted.
     */
    @Override
    public void EstimateClick(String data) {
        FeedBack(data);
    }

    /**
     * Dismissing the survey submits the profile directly and leaves "survey" unchanged, so the
     * popup appears again on the next submit.
     */
    @Override
    public void mainDis() {

        changeUser();
    }

    /**
     * Posts the survey text as type 2 with a market string of the UMENG_CHANNEL meta-data, "-" and
     * the app name. Success stores survey "4" and then submits the profile; a failure result or
     * error does nothing, so that path does not submit the profile.
     */
    private void FeedBack(String data) {
        HttpParams params = new HttpParams();
        String market = AppContext.getAppMetaData(CompleteActivity.this, "UMENG_CHANNEL") + "-" + Tools.getAppName(CompleteActivity.this);
        params.put("market", market);
        params.put("content", data);
        params.put("type", 2);
        Tools.getSign(params);
        OkGo.<String>post(URLs.FEEDBACK).params(params).execute(new StringCallback() {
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
