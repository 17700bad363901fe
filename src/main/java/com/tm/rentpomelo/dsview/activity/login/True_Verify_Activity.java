/*
 * Runs a photo-based identity check after login and then finishes sign-in. On open it reads sex,
 * nickname and login tokens from the launching Intent and fetches an example image, showing the
 * variant that matches sex. Taking a photo rotates it upright if needed, gets a Qiniu upload token
 * and domain, uploads the file, and sends the resulting URL as girl_img to the change-user
 * endpoint; the skip link calls that endpoint with no photo. On success with a RongCloud token,
 * tokens and profile go to shared preferences and RongIM connects; on connect MainActivity opens
 * on a tab chosen from sex and the pay switch in the example response.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.fragment.inmain.fristchild.Fragment_Frist_Child;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.bean.activity.True_Bean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class True_Verify_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.shoushi_iv)
    ImageView shoushiIv;
    @BindView(R.id.shoushi_example_iv)
    ImageView shoushiExampleIv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.tiaoguo_tv)
    TextView tiaoguoTv;
    @BindView(R.id.up_head_layout)
    RelativeLayout up_head_layout;
    @BindView(R.id.true_verify_layout)
    LinearLayout true_verify_layout;
    /**
     * token, r_token and uuid are set only when the Intent carries a "token" extra, and are
     * written to preferences in changeUser only when r_token is non-empty.
     */
    private String token;//登录token
    private String r_token;//融云token
    private String uuid;
    /**
     * Defaults to 1 when the Intent has no "sex" extra; the value 2 hides the skip link, selects
     * example_img_reg and sends MainActivity to tab 1 after connecting.
     */
    private int sex = 1;
    /**
     * Empty until a Qiniu upload succeeds; changeUser sends it only when non-empty, so skipping
     * sends no photo.
     */
    private String girl_img;
    private String nick_name;
    String mQNDominUrl = "";
    /**
     * Kept after getExample because connect's success handler reads its pay switch for users whose
     * sex is not 2.
     */
    BaseBean<True_Bean> true_Bean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        // nick_name is read only together with "sex", so without that extra it stays null and is
        // saved as null.
        if (getIntent().hasExtra("sex")) {
            sex = getIntent().getIntExtra("sex", 1);
            nick_name = getIntent().getStringExtra("nick_name");
        }
        if (getIntent().hasExtra("token")) {
            token = getIntent().getStringExtra("token");
            r_token = getIntent().getStringExtra("r_token");
            uuid = getIntent().getStringExtra("uuid");
        }
        activityTitleIncludeCenterTv.setText("真人验证");
        tiaoguoTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tiaoguoTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // With the skip link gone, sex 2 users can continue only by uploading a photo.
        if (sex == 2) {
            tiaoguoTv.setVisibility(View.GONE);
        }
        getExample();
    }

    @Override
    public int addContentView() {
        return R.layout.rrue_verify_activity;
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.login_tv, R.id.tiaoguo_tv, R.id.up_head_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.up_head_layout:
                break;
            case R.id.login_tv:
                // The callback uses only the first captured item; an empty list does nothing and
                // opens no loading dialog.
                ImagePicker.takePhoto(this,
                        null,
                        true,
                        imageItems -> {
                            if (imageItems.size() > 0) {
                                UIhelper.showLoadingDialog(True_Verify_Activity.this);
                                // A nonzero degree from ImageUtils.getBitmapDegree means the image
                                // is decoded from its URI, rotated, saved to the gallery, and the
                                // saved path uploaded; a zero degree uploads the original path.
                                int bitmapDegree = ImageUtils.getBitmapDegree(((ImageItem) imageItems.get(0)).getPath());
                                if (bitmapDegree != 0) {
                                    Bitmap cropImageUri = ImageUtils.rotateBitmap(ImageUtils.getBitmapFromUri(True_Verify_Activity.this, ((ImageItem) imageItems.get(0)).getUri()), bitmapDegree);
                                    String fileCropUri = ImageUtils.saveImageToGallery(True_Verify_Activity.this, cropImageUri);
                                    getQNTk(fileCropUri);
                                } else {
                                    getQNTk(((ImageItem) imageItems.get(0)).getPath());
                                }
                            }
                        });
                break;
            case R.id.tiaoguo_tv:
                // Skipping calls changeUser with girl_img still empty unless an earlier upload
                // already set it.
                changeUser();
                break;
        }
    }

    /**
     * 获取七牛的token
     */
    private void getQNTk(final String fileCropUri) {
        // The loading dialog opened by the photo callback is closed here on a failed response or
        // a network error.
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // the data as a QNBean rather than a map.
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (qnBeanBaseBean.isSuccess()) {
                            mQNDominUrl = qnBeanBaseBean.getData().getUrl();
                            File file = new File(fileCropUri);
                            // The key is the current time in milliseconds; upToQN appends ".jpg",
                            // so 1234 becomes "1234.jpg".
                            String name = System.currentTimeMillis() + "";
                            upToQN(file, name, qnBeanBaseBean.getData().getToken());
                        } else {
                            Tools.showTip(True_Verify_Activity.this, qnBeanBaseBean.getMsg());
                            UIhelper.stopLoadingDialog();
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
     * 上传到七牛
     *
     * @param file    要上传的文件
     * @param keyAuto 文件名（不含扩展名）
     * @param token   七牛上传token
     */
    private void upToQN(File file, String keyAuto, String token) {
        // Files above 1024 * 1024 bytes upload in 512 KiB chunks; smaller files go in a single
        // request.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // A successful upload leaves the loading dialog open; changeUser reopens it and closes it
        // on its own response.
        uploadManager.put(file, keyAuto + ".jpg", token, (key, info, response) -> {
            if (info.isOK()) {
                Log.i("qiniu", "Upload Success");
                try {
                    // The stored key comes from the upload response JSON; if "key" is missing, a
                    // JSONException closes the dialog and no profile update is sent.
                    String string_url = response.getString("key");
                    string_url = mQNDominUrl + string_url;
                    girl_img = string_url;
                    // If the activity was destroyed during the upload, changeUser is not called
                    // and the URL is only logged.
                    if (!True_Verify_Activity.this.isDestroyed()) {
                        changeUser();
                    }

                    Log.e("QNUPUPUPUP", "最后上传文件路径：" + string_url);
                } catch (JSONException e) {
                    UIhelper.stopLoadingDialog();
                    e.printStackTrace();
                }
            } else {
                UIhelper.stopLoadingDialog();
                Log.i("qiniu", "Upload Fail");
            }
            Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + response);
        }, null);
    }

    /**
     * 获取示例图
     */
    private void getExample() {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>post(URLs.GETEXAMPLE)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // getExample opens its own loading dialog at request start and closes it
                        // on both success and error.
                        UIhelper.showLoadingDialog(True_Verify_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<True_Bean>>() {
                        }.getType();
                        true_Bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (true_Bean.isSuccess()) {
                            // The parsed response is stored in true_Bean before this check, so a
                            // later connect can still read it even if no image was loaded.
                            if (True_Verify_Activity.this.isDestroyed()) {
                                return;
                            }
                            // sex 2 shows example_img_reg; every other value shows
                            // example_img_reg_1, both in shoushiIv.
                            if (sex == 2) {
                                Glide.with(True_Verify_Activity.this).load(true_Bean.getData().getExample_img_reg()).into(shoushiIv);
                            } else
                                Glide.with(True_Verify_Activity.this).load(true_Bean.getData().getExample_img_reg_1()).into(shoushiIv);
                        } else {
                            UIhelper.ToastMessage(true_Bean.getMsg());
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
     * 完善个人信息
     */
    private void changeUser() {
        // The dialog is opened here because changeUser is reached both from the skip link and from
        // the upload callback.
        UIhelper.showLoadingDialog(True_Verify_Activity.this);
        HttpParams httpParams = new HttpParams();
        // girl_img is the only parameter, so a skipped check posts an empty parameter set.
        if (!Tools.isEmpty(girl_img))
            httpParams.put("girl_img", girl_img, new boolean[0]);
        OkGo.<String>post(URLs.CHANGE_USER)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // A raw BaseBean is enough because only the success flag and message are
                        // read.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            UIhelper.stopLoadingDialog();
                            // With an empty r_token nothing is saved and RongIM is not connected,
                            // so the dialog closes and the user stays on this screen.
                            if (!Tools.isEmpty(r_token)) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", token);
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", r_token);
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", uuid);
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "sex", sex);
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", nick_name);
                                connect(r_token);
                            }
                        } else {
                            UIhelper.stopLoadingDialog();
                            UIhelper.ToastMessage(baseBean.getMsg());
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
     * 连接融云服务器
     *
     * @param token 融云token
     */
    private void connect(String token) {
        // Connecting happens only when the current process name equals the package name; in any
        // other process the call does nothing.
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // Token and connection errors are only logged; the dialog is already closed
                    // and the user stays on this screen.
                    Log.e("LoginActivity", "--onTokenIncorrecttoken错误");
                }

                /**
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("LoginActivity", "--onSuccess" + userid);
                    // sex 2, or a closed pay switch, saves "login" and is_pay = 1 and picks tab 1
                    // for sex 2, else 0; sex 1 with the switch open instead sets the refresh flag
                    // and tab 0. For example, sex 1 with pay_switch true takes the else branch and
                    // writes no "login" value.
                    if (sex == 2 || !true_Bean.getData().isPay_switch()) {//女生或支付开关关闭
                        Tools.setSharedPreferencesValues(True_Verify_Activity.this, "login", "login");
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                        if (sex == 2) {
                            MainActivity.changNum = 1;
                        } else {
                            MainActivity.changNum = 0;
                        }
                    } else {
                        Fragment_Frist_Child.refresh = true;
                        MainActivity.changNum = 0;
                    }
                    // The "finishChange" string event goes out before MainActivity starts, so
                    // String subscribers on EventBus can react first; this activity then finishes.
                    EventBus.getDefault().post("finishChange");
                    startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                    finish();
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("LoginActivity", "--onSuccess" + errorCode);
                }
            });
        }
    }
}
