/*
 * Lets the user edit profile fields (nickname, avatar, birthday, height, weight, desired partner,
 * tag, job) and submit only the ones that changed. On start it sends two requests, one for the
 * current profile and one for the choice lists, and neither waits for the other. The profile
 * response fills both the screen and the local fields, and the stored profile snapshot is the
 * baseline that later edits are compared against. Each picker popup writes into a local field and
 * its text view. An avatar goes through an image picker, an upload-token request and a Qiniu
 * upload, ending with header_img holding the hosted URL. Pressing confirm passes a form of the
 * differences through Tools.getSign and posts it, closing the screen when the server reports
 * success.
 */
package com.tm.rentpomelo.view.activity.user;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.bean.login.TagBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.textpic.Bimp;
import com.tm.rentpomelo.utils.MyAndroidKeyboardHeight;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.popwindows.BirthdayPopWiondow;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_Head_Popwindows;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_Job_Popwindows;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_expect_Popwindows;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_labe_Popwindows;
import com.tm.rentpomelo.view.popwindows.Gift_T_Popwindows;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.tm.rentpomelo.view.popwindows.WeightPopWiondow;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All view fields below are ButterKnife bindings into the layout named by addContentView, so they
 * are only usable once binding has happened.
 */
public class Change_User_Info_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.u_head_image)
    RoundImageView uHeadImage;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.label_tv)
    TextView label;
    @BindView(R.id.birthday_tv)
    TextView birthday_tv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.t_tv)
    TextView t_tv;
    @BindView(R.id.s_tv)
    TextView s_tv;
    @BindView(R.id.profession_layout)
    RelativeLayout professionLayout;
    @BindView(R.id.change_user_info_layout)
    RelativeLayout change_user_info_layout;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.label_layout)
    RelativeLayout labelLayout;
    @BindView(R.id.profession_tv)
    TextView profession_tv;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;
    /**
     * jobId holds whatever the job popup reports as its id, or the server's job value once the
     * profile loads; it is compared with the profile's job before being sent.
     */
    private String imgId = "", jobId = "";
    /**
     * nick_name starts as the profile nickname and is replaced on confirm only by a non-blank
     * entry from the name box.
     */
    private String nick_name;
    /**
     * These start empty, are overwritten from the profile response and then by the popups;
     * changeUserInfo sends each only when it is non-empty and differs from the snapshot.
     * header_img is set only by a successful avatar upload.
     */
    private String stature, weight, wish_object, tag, header_img;
    /**
     * Raised when the user picks an avatar source and cleared once the upload result is applied;
     * the upload callback writes header_img only while it is true.
     */
    private boolean isheader = false;
    /**
     * Domain prefix from the latest token response, prepended to the uploaded object key to form
     * the image URL.
     */
    String mQNDominUrl = "";
    private List<ImgsBean> imgsBeanList = new ArrayList<>();
    /**
     * Birthday text, either from the profile or from the date picker via getTime.
     */
    private String birthday;
    BaseBean<SensitiveBean> sensitiveBaseBean;
    private Uri imageUri;
    /**
     * Choice lists from getTAG; null until that response arrives, so the wish, tag and job popups
     * do nothing before then.
     */
    BaseBean<TagBean> tagBean;
    /**
     * Built once in initTimePicker during initData, before any click can show it.
     */
    TimePickerView pvTime;
    /**
     * Avatar URL handed to the avatar preview popup; replaced by the uploaded URL after a
     * successful upload.
     */
    private String userHead = "";
    /**
     * Profile snapshot from UserInfo; changeUserInfo does nothing while it is null or holds no
     * data, and the tag and job popups also require it.
     */
    BaseBean<SettingUserInfo> userInfoBaseBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        MyAndroidKeyboardHeight.assistActivity(this, change_user_info_layout);
        activityTitleIncludeCenterTv.setText("编辑资料");
        Bimp.setSelectMaxPhoto(1);
        // The picker is built before the requests go out, so the birthday row works even while
        // they are pending.
        initTimePicker();
        // Both requests are fired here without ordering; popups that need the profile and the
        // choice lists stay inert until both have answered.
        UserInfo();
        getTAG();
        // Posted to the root layout so the notice popup is shown only after the layout is
        // attached; its listener is empty, so dismissing it triggers nothing else.
        change_user_info_layout.post(() -> new Gift_T_Popwindows(Change_User_Info_Activity.this, change_user_info_layout, "任何头像、形象照、昵称、签名的修改，我们都会进行审核，一旦发现有违反伴心个人信息保护声明的操作，我们将删除您发布的数据，情节严重的将会对您的进行封号处理！")
                .setTg_listener(() -> {
                }));
        nameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns; the text is not truncated. Typing a seventh character shows the
                // toast and every further edit shows it again, while the hard stop is in
                // changeUserInfo.
                if (!Tools.isEmpty(s.toString())) {
                    if (s.toString().length() > 6) {
                        Toast.makeText(Change_User_Info_Activity.this, "昵称不能超过6个字符", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // A cached sensitive-word list, when present, is parsed with the same BaseBean envelope as
        // network responses and kept only if its success flag is set.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String str = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(str, type);
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }
    }

    /**
     * Rows of the cached sensitive-word list; stays null when nothing was cached or the cached
     * envelope was not a success.
     */
    private List<String> sensitiveRowsBeanList;

    @OnClick({R.id.activity_title_include_left_iv, R.id.s_layout, R.id.sex_layout, R.id.label_layout, R.id.t_layout, R.id.profession_layout, R.id.u_head_image, R.id.birthday_layout, R.id.affirm_tv})
    public void onViewClicked(View view) {
        // Each picker popup reports back through a lambda that updates both a local field and its
        // label, keeping the screen and the pending submission in step.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.affirm_tv://立即审核
                // A blank name box leaves nick_name at the profile value, so clearing the box
                // never sends an empty name.
                if (!Tools.isEmpty(nameTv.getText().toString().trim())) {//修改昵称
                    nick_name = nameTv.getText().toString().trim();
                }
                changeUserInfo();//网络提交
                break;
            case R.id.s_layout://身高
                // Height is chosen through BirthdayPopWiondow; its callback value is stored as
                // stature and later sent as height.
                new BirthdayPopWiondow(this, change_user_info_layout).setTg_listener(stature -> {
                    this.stature = stature;
                    s_tv.setText(stature);
                });
                break;
            case R.id.t_layout://体重
                new WeightPopWiondow(this, change_user_info_layout).setTg_listener(weight -> {
                    this.weight = weight;
                    t_tv.setText(weight);
                });
                break;
            case R.id.sex_layout://心仪对象
                // Ignored until getTAG has returned data; the chosen value is shown and stored for
                // submission.
                if (tagBean != null && tagBean.getData() != null) {
                    List<String> sexlist = tagBean.getData().getWish_object();
                    new Change_UserInfo_expect_Popwindows(this, change_user_info_layout, sexlist).setLabelInterface(wish_object -> {
                        sex_tv.setText(wish_object);
                        this.wish_object = wish_object;
                    });

                }

                break;
            case R.id.label_layout://标签
                // Needs both the choice lists and the profile snapshot; the chosen value becomes
                // the pending tag.
                if (tagBean != null && tagBean.getData() != null && userInfoBaseBean != null && userInfoBaseBean.getData() != null) {
                    List<TagBean.TagsDTO> labelList = tagBean.getData().getTags();
                    userInfoBaseBean.getData().getSex();
                    new Change_UserInfo_labe_Popwindows(this, change_user_info_layout, labelList).setLabelInterface(index -> {
                        label.setText(index);
                        tag = index;
                    });

                }
                break;
            case R.id.profession_layout://职业
                if (tagBean != null && tagBean.getData() != null && userInfoBaseBean != null && userInfoBaseBean.getData() != null) {
                    List<TagBean.JobsDTO> professionList = tagBean.getData().getJobs();
                    // The profile's sex value is passed to the job popup along with the job list.
                    // The callback's second argument is both shown and stored as jobId.
                    int sex = userInfoBaseBean.getData().getSex();
                    new Change_UserInfo_Job_Popwindows(this, change_user_info_layout, professionList, sex).setLabelInterface((label, id) -> {
                        profession_tv.setText(id);
                        jobId = id;
                    });

                }
                break;
            case R.id.birthday_layout://生日
                pvTime.show(change_user_info_layout);
                break;
            case R.id.u_head_image://更改头像
                Change_UserInfo_Head_Popwindows popwindows = new Change_UserInfo_Head_Popwindows(this, change_user_info_layout, userHead);
                // The preview popup's change action opens a source chooser: type 1 takes a photo,
                // type 2 opens a single-image album picker that excludes GIFs. Either way the
                // first picked path goes to getQNTk.
                popwindows.setChangeHeadOnclick(() -> {

                    PopupWindows photoPopwindows = new PopupWindows(this, change_user_info_layout, this);
                    photoPopwindows.setHasDelete(false);

                    photoPopwindows.setShowPhoto((type) -> {
                        // Set before picking so the later upload result is applied as the avatar.
                        isheader = true;
                        if (type == 1) {//拍照

                            OnImagePickCompleteListener iLoaderListener = list -> {
                                // An empty result uploads nothing; otherwise only the first image
                                // is used.
                                if (list.size() > 0) {
                                    getQNTk(list.get(0).getPath());
                                }
                            };
                            ImagePicker.takePhoto(this, (String) null, true, iLoaderListener);
                        } else if (type == 2) {//相册
                            ImagePicker.withMulti(new WeChatPresenter())
                                    .setMaxCount(1)
                                    //每行数量
                                    .setColumnCount(4)
                                    .mimeTypes(MimeType.ofImage())
                                    //设置过滤的图片
                                    .filterMimeTypes(MimeType.GIF)
                                    //如果不想要相机功能
                                    .showCamera(false)
                                    //预览
                                    .setPreview(true)
                                    //预览视频
                                    .setPreviewVideo(true)
                                    //单选图片或者视频时点击即返回
                                    .setSinglePickImageOrVideoType(true)
                                    //单选时返回，默认是添加完毕后返回
                                    .setSinglePickWithAutoComplete(false)
                                    //设置原图显示
                                    .setOriginal(false)
                                    //默认原图
                                    .setDefaultOriginal(false)
                                    //单选多选的方式
                                    .setSelectMode(0)
                                    //回显列表
                                    .setLastImageList(null)
                                    //屏蔽列表，其中的图片不可选
                                    .setShieldList(null)
                                    .pick(Change_User_Info_Activity.this, list -> {
                                        if (list.size() > 0) {
                                            getQNTk(list.get(0).getPath());
                                        }
                                    });

                        }
                        // The preview popup is dismissed right after a picker is launched, not
                        // after it returns a result.
                        popwindows.dismiss();
                    });

                });
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void changeUserInfo() {
        // Skips entirely until the profile snapshot has loaded, because every comparison below
        // reads it.
        if (userInfoBaseBean!=null&&userInfoBaseBean.getData()!=null) {
            // The device model is added to every submission where it is non-empty, so even an
            // unchanged form posts this one field.
            String ret = Build.MODEL;
            HttpParams params = new HttpParams();
            // The name is put before the length check, but the early return abandons the whole
            // form, so an over-long name sends nothing at all and its counter is not bumped.
            if (!Tools.isEmpty(nick_name) && !userInfoBaseBean.getData().getNick_name().equals(nick_name)) {
                params.put("nick_name", nick_name);
                if (nick_name.length() > 6) {
                    Toast.makeText(this, "昵称不能超过6个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Per-field change counters in shared preferences default to 1, so the first
                // recorded change stores 2 and the next 3.
                Tools.setSharedPreferencesValues(this, "nickName_int", Tools.getSharedPreferencesValues(this,"nickName_int",1)+1);
            }
            // The avatar is sent only after an upload produced a URL that differs from the profile
            // avatar.
            if (!Tools.isEmpty(header_img) && !userInfoBaseBean.getData().getHeader_img().equals(header_img)) {
                Tools.setSharedPreferencesValues(this, "head_int", Tools.getSharedPreferencesValues(this,"head_int",1)+1);
                params.put("header_img", header_img);
            }
            if (!Tools.isEmpty(birthday) && !birthday.equals(userInfoBaseBean.getData().getBirthday())) {
                Tools.setSharedPreferencesValues(this, "birthday_int", Tools.getSharedPreferencesValues(this,"birthday_int",1)+1);
                params.put("birthday", birthday);
            }
            if (!Tools.isEmpty(ret)) {
                params.put("model", ret);
            }
            // Job, wish object, tag, height and weight follow the same rule: non-empty and
            // different from the snapshot.
            if (!Tools.isEmpty(jobId) && !userInfoBaseBean.getData().getJob().equals(jobId)) {
                Tools.setSharedPreferencesValues(this, "job_int", Tools.getSharedPreferencesValues(this,"job_int",1)+1);
                params.put("job", jobId);
            }
            if (!Tools.isEmpty(wish_object) && !wish_object.equals(userInfoBaseBean.getData().getWish_object())) {
                params.put("wish_object", wish_object);
            }
            if (!Tools.isEmpty(tag) && !userInfoBaseBean.getData().getTag().equals(tag)) {
                params.put("tag", tag);
            }
            if (!Tools.isEmpty(stature) && !userInfoBaseBean.getData().getHeight().equals(stature)) {
                params.put("height", stature);
            }
            if (!Tools.isEmpty(weight) && !userInfoBaseBean.getData().getWeight().equals(weight)) {
                params.put("weight", weight);
            }
            // Called after every field has been put, so it receives the complete form.
            Tools.getSign(params);
            OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    UIhelper.showLoadingDialog(Change_User_Info_Activity.this);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    UIhelper.stopLoadingDialog();
                    Type type = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                    UIhelper.ToastMessage(baseBean.getMsg());
                    if (baseBean.isSuccess()) {
                        finish();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A transport error only closes the loading dialog; no message is shown and
                    // the screen stays open.
                    super.onError(response);
                    UIhelper.stopLoadingDialog();
                }
            });
        }
    }

    //初始化时间选择器
    private void initTimePicker() {
        //获得当前日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy,MM,dd");
        // Builds a bottom-sheet year, month and day picker limited to ages 18 to 60. The range
        // starts on 1 January of the current year minus 60 and ends on today's month and day in
        // the current year minus 18. Example: with today formatted as Y,06,15 the range runs from
        // (Y-60)-01-01 to (Y-18)-06-15.
        String format = simpleDateFormat.format(System.currentTimeMillis());
        Log.i("format", format);
        //开始年月日
        Calendar startData = Calendar.getInstance();
        String[] split = format.split(",");
        int startYear = Integer.parseInt(split[0]) - 60;
        // Calendar months are zero-based, so 1 - 1 is January.
        int startMonth = 1 - 1;
        int startDay = 1;
        startData.set(startYear, startMonth, startDay);
        //结束年月日
        Calendar endData = Calendar.getInstance();
        int endYear = Integer.parseInt(split[0]) - 18;
        // The parsed month is one-based, hence the minus one; "06" becomes 5, which Calendar reads
        // as June.
        int endMonth = Integer.parseInt(split[1]) - 1;
        int endDay = Integer.parseInt(split[2]);
        endData.set(endYear, endMonth, endDay);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date becomes both the pending birthday and its label.
                birthday = getTime(date);
                birthday_tv.setText(birthday + "");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setRangDate(startData, endData)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .build();

        // The dialog is restyled only if the builder created one, which isDialog(true) above
        // requests.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Full width, anchored to the bottom of the dialog container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The initial selection is the latest allowed date, the 18-year bound.
            pvTime.setDate(endData);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }


    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern ends with a space, so the result reads as year-month-day followed by a
        // space, and that trailing space is kept in birthday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        //参数date为java.util.Date类型
        return format.format(date);
    }

    /**
     * 用户信息
     */
    private void UserInfo() {
        // Posts a form containing only what getSign adds; the response both fills the screen and
        // becomes the baseline that changeUserInfo diffs against.
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_USER_INFO).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Change_User_Info_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<SettingUserInfo>>() {
                }.getType();
                // Local fields are copied from the snapshot, so until a popup changes them they
                // equal it and are not resent.
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (userInfoBaseBean.isSuccess()) {
                    Glide.with(Change_User_Info_Activity.this).load(userInfoBaseBean.getData().getHeader_img()).into(uHeadImage);
                    // userHead follows the loaded avatar so the preview popup opens with it.
                    userHead = userInfoBaseBean.getData().getHeader_img();
                    if (!Tools.isEmpty(userInfoBaseBean.getData().getNick_name())) {
                        nick_name = userInfoBaseBean.getData().getNick_name();
                        nameTv.setText(userInfoBaseBean.getData().getNick_name());
                    }
                    if (!Tools.isEmpty(userInfoBaseBean.getData().getTag())) {
                        tag = userInfoBaseBean.getData().getTag();
                        label.setText(userInfoBaseBean.getData().getTag());
                    }
                    if (!Tools.isEmpty(userInfoBaseBean.getData().getWeight())) {
                        weight = userInfoBaseBean.getData().getWeight();
                        t_tv.setText(weight);

                    }
                    if (!Tools.isEmpty(userInfoBaseBean.getData().getHeight())) {
                        stature = userInfoBaseBean.getData().getHeight();
                        s_tv.setText(stature);
                    }
                    if (!Tools.isEmpty(userInfoBaseBean.getData().getWish_object())) {
                        wish_object = userInfoBaseBean.getData().getWish_object();
                        sex_tv.setText(userInfoBaseBean.getData().getWish_object());
                    }
                    if (userInfoBaseBean.getData().getBirthday() != null && !Tools.isEmpty( userInfoBaseBean.getData().getBirthday() + "")) {
                        birthday = userInfoBaseBean.getData().getBirthday() + "";
                        birthday_tv.setText(userInfoBaseBean.getData().getBirthday());

                    }
                    if (!Tools.isEmpty("" + userInfoBaseBean.getData().getJob())) {
                        jobId = userInfoBaseBean.getData().getJob();
                        profession_tv.setText(userInfoBaseBean.getData().getJob());
                    }
                } else {
                    // On failure the server message is shown and the fields stay empty; the failed
                    // envelope is still stored, and changeUserInfo then checks getData.
                    UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void getTAG() {
        HttpParams params = new HttpParams();
        // Requests the choice lists for the sex stored in shared preferences, using 1 when none is
        // stored.
        params.put("sex", Tools.getSharedPreferencesValues(this, "sex", 1));
        Tools.getSign(params);
        OkGo.<String>post(URLs.getTag).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Change_User_Info_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<TagBean>>() {
                }.getType();
                // The envelope is kept even on failure; the popups check getData before using it.
                tagBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!tagBean.isSuccess()) {
                    UIhelper.ToastMessage(tagBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 获取七牛token
     *
     * @param fileCropUri
     */
    private void getQNTk(String fileCropUri) {
        // The loading dialog opened in onStart stays up through the upload when the token request
        // succeeds and is closed by upToQN's callback; it is closed here only when the token
        // request fails or errors.
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Change_User_Info_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            // The domain from this response is remembered for building the final
                            // URL once the upload finishes.
                            mQNDominUrl = ((QNBean) baseBean.getData()).getUrl();
                            // The current time in milliseconds is the object name, and upToQN
                            // appends .jpg to it.
                            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", ((QNBean) baseBean.getData()).getToken());
                        } else {
                            UIhelper.stopLoadingDialog();
                            Tools.showTip(Change_User_Info_Activity.this, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    private void upToQN(File filePath, String name, String token) {

        // Uploads in 512 * 1024 = 524288-byte chunks over HTTPS to zone0, with a 10-second connect
        // timeout and a 30-second response timeout.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(30)
                .zone(FixedZone.zone0)
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // The object key is name plus .jpg; the final null passes no extra upload options.
        uploadManager.put(filePath, name + ".jpg", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            UIhelper.stopLoadingDialog();
                            Log.i("qiniu", "Upload Success");
                            try {
                                // The URL is the token domain concatenated directly with the
                                // returned key, with no separator added: domain D and key N.jpg
                                // give DN.jpg.
                                String filelName = mQNDominUrl + res.getString("key");
                                // Applied only while isheader is set. Nothing reaches the profile
                                // here; header_img is sent later by changeUserInfo if it differs
                                // from the profile avatar.
                                if (isheader) {//设头像
                                    header_img = filelName;
                                    userHead = header_img;
                                    Glide.with(Change_User_Info_Activity.this).load(header_img).into(uHeadImage);
                                    isheader = false;
                                }


                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + filelName);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A failed upload only closes the dialog and logs; isheader stays set
                            // and header_img keeps its previous value.
                            UIhelper.stopLoadingDialog();
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);

    }

    @Override
    public int addContentView() {
        return R.layout.activity_change_user_info;
    }
}
