/*
 * Lets the user view and edit their profile. Setup fetches the current profile and the tag list
 * from the server, fills the form, and builds a birthday picker that runs from January 1 sixty
 * years back to the day eighteen years ago. Edits from the picker, the tag popup, the profession
 * screen and the avatar upload are kept in fields, and the confirm button posts only those that
 * differ from the fetched profile. An avatar takes two network steps, a token request and then a
 * Qiniu upload, whose completion stores the resulting URL in header_img for the next save. The
 * fetched profile in userInfoBaseBean is the baseline for every comparison, so saving sends
 * nothing until that fetch has returned data.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.MyAndroidKeyboardHeight;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.dsview.dspopwindows.Change_UserInfo_Head_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.Change_UserInfo_labe_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.Gift_T_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.PopupWindows;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.bean.login.TagBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.textpic.Bimp;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;

/**
 * Relies on the BaseActivity hooks addContentView and initData for the layout and the setup work,
 * and on ButterKnife to fill the bound views and route clicks to onViewClicked.
 */
public class DsChange_User_Info_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.u_head_image)
    RoundImageView uHeadImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    /**
     * Shows the chosen emotional tag; the tag text itself is kept in the tag field.
     */
    @BindView(R.id.label_tv)
    TextView label;
    /**
     * The signature is an EditText and so is typed in directly, while the other values come from
     * pickers or other screens.
     */
    @BindView(R.id.sign_tv)
    EditText signTv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.birthday_tv)
    TextView birthday_tv;
    @BindView(R.id.profession_tv)
    TextView profession_tv;
    @BindView(R.id.change_user_info_layout)
    RelativeLayout change_user_info_layout;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;
    @BindView(R.id.label_layout)
    RelativeLayout labelLayout;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.profession_layout)
    RelativeLayout professionLayout;


    /**
     * Request code passed to startActivityForResult for the profession screen and checked again in
     * onActivityResult.
     */
    public static final int PROFESSION = 111;
    private String nick_name;//用户昵称
    private String birthday;//出生年月日
    /**
     * Holds the profession text, either from the server profile or from the classname extra
     * returned by the profession screen, and is sent as the job parameter.
     */
    private String jobId = "";//用户职业
    private String sign;//签名
    private String tag;//标签
    private  String header_img;//头像
    /**
     * Set when the user starts picking an avatar, so the upload callback knows the new URL belongs
     * to the head image; it is cleared once that URL is applied.
     */
    private boolean isheader = false;
    /**
     * Built once in initTimePicker and reused each time the birthday row is tapped.
     */
    TimePickerView pvTime;
    /**
     * Server copy of the profile, used as the baseline that changeUserInfo compares edits against;
     * it stays null until UserInfo succeeds in parsing a response.
     */
    BaseBean<SettingUserInfo> userInfoBaseBean;
    /**
     * Tag list from getTAG; the label popup only opens once this holds data.
     */
    BaseBean<TagBean> tagBean;
    /**
     * Domain returned with the upload token; upToQN prefixes it to the uploaded key to form the
     * public URL.
     */
    String mQNDominUrl = "";
    /*用户头像*/
    private String userHead = "";

    @Override
    public int addContentView() {
        return R.layout.activity_change_user_info;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        MyAndroidKeyboardHeight.assistActivity(this, change_user_info_layout);
        activityTitleIncludeCenterTv.setText("编辑资料");
        // Passes a limit of one photo to Bimp, matching the single avatar image.
        Bimp.setSelectMaxPhoto(1);
        initTimePicker();
        UserInfo();
        getTAG();
        // Posting to the layout defers the notice popup until the view has been attached and laid
        // out, because the popup is anchored to this layout; its listener does nothing.
        change_user_info_layout.post(() ->
                new Gift_T_Popwindows(DsChange_User_Info_Activity.this, change_user_info_layout,
                        "任何头像、形象照、昵称、签名的修改，我们都会进行审核，一旦发现有违反星语个人信息保护声明的操作，我们将删除您发布的数据，情节严重的将会对您的进行封号处理！")
                        .setTg_listener(() -> {


                        }));


    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.profession_layout,
            R.id.affirm_tv, R.id.birthday_layout,R.id.label_layout,R.id.u_head_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.affirm_tv:
                // A blank field leaves the earlier value in place, so clearing the nickname or
                // signature cannot erase it on the server. The nickname is trimmed but the
                // signature is taken as typed.
                if (!Tools.isEmpty(nameTv.getText().toString().trim())){
                    nick_name = nameTv.getText().toString().trim();
                }
                if (!Tools.isEmpty(signTv.getText().toString())) {
                    sign = signTv.getText().toString();
                }

                changeUserInfo();
                break;
            case R.id.label_layout://情感标签选择
                // If the tag request has not returned yet, or returned no data, the click is
                // ignored.
                if (tagBean != null && tagBean.getData() != null) {
                    new Change_UserInfo_labe_Popwindows(this, change_user_info_layout,
                            tagBean.getData().getTags()).setLabelInterface(tag -> {
                                label.setText(tag);
                                DsChange_User_Info_Activity.this.tag = tag;
                    });
                }
                break;
            case R.id.birthday_layout:
                pvTime.show(change_user_info_layout);
                break;
            case R.id.profession_layout://职业选择
                // The chosen profession comes back through onActivityResult under the PROFESSION
                // request code.
                startActivityForResult(new Intent(DsChange_User_Info_Activity.this, Profession_Activity.class), PROFESSION);
                break;
            case R.id.u_head_image://更换头像
                Change_UserInfo_Head_Popwindows popwindows = new Change_UserInfo_Head_Popwindows(this, change_user_info_layout, userHead);
                popwindows.setChangeHeadOnclick(() -> {
                    // Nested flow: the head popup offers a change action, which opens a second
                    // menu for camera or gallery; either path hands the file path to getQNTk,
                    // which uploads it.
                    PopupWindows windows = new PopupWindows(this, change_user_info_layout, this);
                    windows.setHasDelete(false);
                    windows.setShowPhoto(position -> {
                        // Set before either picker starts so the asynchronous upload callback
                        // treats its result as the avatar.
                        isheader = true;
                        // Position 1 is the camera and position 2 the gallery; any other position
                        // only dismisses the head popup.
                        if (position == 1) {//第一个点击拍照
                            ImagePicker.takePhoto(this, null, true, imageItem -> {
                                if (imageItem.size() > 0) {
                                    getQNTk(imageItem.get(0).getPath());
                                }
                            });
                        } else if (position == 2) {//第二个点击从相册中选择图片
                            // 单选的筛选效果
                            ImagePicker.withMulti(new WeChatPresenter())
                                    //设置最大选择数
                                    .setMaxCount(1)
                                    //设置列数
                                    .setColumnCount(4)
                                    //需要显示并可以选择的文件类型。
                                    .mimeTypes(MimeType.ofImage())
                                    //需要过滤的文件类型
                                    .filterMimeTypes(MimeType.GIF)
                                    //是否显示相机
                                    .showCamera(false)
                                    //是否预览大图
                                    .setPreview(true)
                                    //预览视频
                                    .setPreviewVideo(true)
                                    //单图已选的情况下隐藏其他文件
                                    .setSinglePickImageOrVideoType(true)
                                    //单图点击后是否自动完成选择
                                    .setSinglePickWithAutoComplete(false)
                                    //原图按钮隐藏
                                    .setOriginal(false)
                                    //默认选中原图
                                    .setDefaultOriginal(false)
                                    //选择模式，多选单选
                                    .setSelectMode(0)
                                    //已选中图片
                                    .setLastImageList(null)
                                    //屏蔽的图片list
                                    .setShieldList(null)
                                    //开始选择
                                    .pick(DsChange_User_Info_Activity.this, imageItems -> {
                                if (imageItems.size() > 0) {
                                    getQNTk(imageItems.get(0).getPath());
                                }
                            });
                        }
                        // Runs right after a picker is launched, not after an image is chosen, so
                        // the head popup is gone whichever option was taken.
                        popwindows.dismiss();
                    });
                });


                break;
            default:
                break;
        }
    }

    /*修改用户信息接口*/
    private void changeUserInfo() {
        // Without the fetched profile there is no baseline, so nothing is sent. Each field below
        // is added only when it is non-empty and differs from the server value, so an unchanged
        // form still posts, carrying only the device model.
        if (userInfoBaseBean != null && userInfoBaseBean.getData() != null) {
            // The phone model from Build.MODEL goes with every save request whenever it is
            // non-empty.
            String userName = Build.MODEL; // 手机型号
            HttpParams params = new HttpParams();

            if (!Tools.isEmpty(nick_name)) {
                if (!userInfoBaseBean.getData().getNick_name().equals(nick_name)) {
                    params.put("nick_name", nick_name);
                }
            }
            if (!Tools.isEmpty(header_img)) {
                if (!userInfoBaseBean.getData().getHeader_img().equals(header_img)) {
                    params.put("header_img", header_img);
                }
            }

            if (!Tools.isEmpty(birthday)) {
                // Here the local value is the receiver of equals, so a null server birthday counts
                // as a change.
                if (!birthday.equals(userInfoBaseBean.getData().getBirthday())) {
                    params.put("birthday", birthday);
                }
            }

            if (!Tools.isEmpty(userName)){
                params.put("model",userName);
            }

            if (!Tools.isEmpty(jobId)) {
                if (!userInfoBaseBean.getData().getJob().equals(jobId)) {
                    params.put("job", jobId);
                }
            }

            if (!Tools.isEmpty(sign)) {
                if (!userInfoBaseBean.getData().getSign().equals(sign)) {
                    params.put("sign", sign);
                }
            }

            if (!Tools.isEmpty(tag)) {
                if (!userInfoBaseBean.getData().getTag().equals(tag)) {
                    params.put("tag", tag);
                }
            }

            // The reply's message is shown in any case, and the screen closes only when the server
            // reports success.
            OkGo.<String>post(URLs.CHANGE_USER)
                    .params(params)
                    .execute(new StringCallback() {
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
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            UIhelper.showLoadingDialog(DsChange_User_Info_Activity.this);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UIhelper.stopLoadingDialog();
                        }
                    });
        }

    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The current date is formatted as "yyyy,MM,dd" and split on commas, giving year, month
        // and day as three strings in that order.
        SimpleDateFormat format = new SimpleDateFormat("yyyy,MM,dd"); //设置时间格式
        String bjTime = format.format(System.currentTimeMillis());//直接获取时间
        Log.i("format", bjTime);
        Calendar startDate = Calendar.getInstance();
        String[] time = bjTime.split(",");
        // Calendar months are zero-based, so month 0 with day 1 is January 1 of the year sixty
        // years before the current one.
        startDate.set(Integer.parseInt(time[0]) - 60, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is today's month and day eighteen years back. The month is reduced by
        // one because MM is one-based: "03" becomes 2, which Calendar reads as March.
        endDate.set(Integer.parseInt(time[0]) - 18, Integer.parseInt(time[1]) - 1, Integer.parseInt(time[2]));
        // The picked date is formatted by getTime and stored in birthday, which changeUserInfo
        // later compares with the server value.
        pvTime = new TimePickerBuilder(DsChange_User_Info_Activity.this, (date, v) -> {//选中事件回调
            birthday = getTime(date);
            birthday_tv.setText(birthday + "");
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        // In dialog mode the picker has its own Dialog; its content is stretched to full width and
        // pinned to the bottom with a slide animation. The initial selection is the latest allowed
        // date.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            pvTime.setDate(endDate);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //设置动画
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //修改位置
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern ends with a space, so the result is the date followed by one trailing space.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        String date1 = format.format(date);
        return date1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any return that carries a classname extra sets the
        // profession, and one without that extra changes nothing.
        if (requestCode == PROFESSION) {
            if (data != null) {
                if (data.hasExtra("classname")) {
                    profession_tv.setText(data.getStringExtra("classname"));
                    jobId = data.getStringExtra("classname");
                }
            }
        }
    }


    /**
     * Fetches the profile, keeps the whole response as the baseline in userInfoBaseBean, and
     * copies each non-empty field into both its view and its local field so an untouched field
     * matches the baseline when saving.
     */
    private void UserInfo() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.GET_USER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<SettingUserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userInfoBaseBean.isSuccess()) {
                            Glide.with(DsChange_User_Info_Activity.this).load(userInfoBaseBean.getData().getHeader_img()).into(uHeadImage);
                            // Kept so the head popup can show the current avatar.
                            userHead = userInfoBaseBean.getData().getHeader_img();
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getNick_name())) {
                                nick_name = userInfoBaseBean.getData().getNick_name();
                                nameTv.setText(userInfoBaseBean.getData().getNick_name());
                            }

                            if (!Tools.isEmpty(userInfoBaseBean.getData().getSign())) {
                                sign = userInfoBaseBean.getData().getSign();
                                signTv.setText(userInfoBaseBean.getData().getSign());
                            }

                            if (!Tools.isEmpty(userInfoBaseBean.getData().getTag())) {
                                tag = userInfoBaseBean.getData().getTag();
                                label.setText(userInfoBaseBean.getData().getTag());
                            }

                            // Appending an empty string turns the sex value into text, which is
                            // never empty, so this branch always runs: 1 shows male and any other
                            // value female. Sex is shown here but not offered for editing.
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getSex()+"")) {
                                if (userInfoBaseBean.getData().getSex() == 1) {
                                    sex_tv.setText("男");
                                } else {
                                    sex_tv.setText("女");
                                }
                            }

                            // A missing birthday leaves the local value unset.
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getBirthday())) {
                                birthday = userInfoBaseBean.getData().getBirthday()+"";
                                birthday_tv.setText(userInfoBaseBean.getData().getBirthday());
                            }

                            if (!Tools.isEmpty(userInfoBaseBean.getData().getJob()+"")) {
                                jobId = userInfoBaseBean.getData().getJob();
                                profession_tv.setText(userInfoBaseBean.getData().getJob());
                            }
                        } else {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsChange_User_Info_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Loads the tag choices with get_wish_object set to 1 and stores them for the label popup; on
     * failure only the server message is shown.
     */
    private void getTAG() {
        HttpParams params = new HttpParams();
        params.put("get_wish_object", 1);
        OkGo.<String>post(URLs.TAG_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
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
                        UIhelper.showLoadingDialog(DsChange_User_Info_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Requests an upload token and domain for the image at the given path. On success the domain
     * is kept in mQNDominUrl and the upload starts with the current time in milliseconds as the
     * file name; on failure the server message is shown as a tip and nothing is uploaded.
     */
    private void getQNTk(String fileCropUri) {
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {}.getType();
                        BaseBean<QNBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            mQNDominUrl = baseBean.getData().getUrl();
                            upToQN(new File(fileCropUri),System.currentTimeMillis()+"",baseBean.getData().getToken());
                        } else {
                            Tools.showTip(DsChange_User_Info_Activity.this,baseBean.getMsg());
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

    private void upToQN(File file ,String name,String mQNTK) {
        // Files larger than 1024 * 1024 bytes (1 MiB) are uploaded in chunks of 512 * 1024 bytes
        // (512 KiB), so a 1.5 MiB image takes three chunks. Connection timeout is 10 seconds and
        // response timeout 30, over HTTPS to a fixed zone.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时（秒）
                .zone(FixedZone.zone0) // 设置区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The key is the millisecond name plus ".jpg", for example a name of 1700 gives the key
        // "1700.jpg"; the trailing null means no extra upload options.
        uploadManager.put(file, name + ".jpg", mQNTK,
                (key, info, res) -> {
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // The public URL is the stored domain followed directly by the key
                            // from the upload response, with no separator inserted between them.
                            String uploadUrl = mQNDominUrl + res.getString("key");
                            // Only an avatar upload updates header_img and the visible head image;
                            // the new URL is sent to the server only when the user later confirms.
                            if (isheader){
                                header_img = uploadUrl;
                                userHead = uploadUrl;
                                Glide.with(this).load(header_img).into(uHeadImage);
                                isheader = false;
                            }
                            Log.e("QNUPUPUPUP","最后上传文件路径："+uploadUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }
                    // Logs the key, status and response body whether the upload succeeded or
                    // failed.
                    Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);

                }, null);
    }

}
