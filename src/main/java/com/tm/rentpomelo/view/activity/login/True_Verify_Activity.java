/*
 * Runs the real-person verification step. On start it reads identity extras and fetches a
 * verification example, keeping the reply in true_Bean. Tapping the photo or next button takes a
 * camera photo once storage read permission is held, straightens it if needed, gets an upload
 * token and domain, and uploads the image to Qiniu. The resulting URL goes into girl_img and then
 * to changeUser. The skip link calls changeUser at once, without an image. If the change succeeds
 * and a chat token was passed in, the credentials are saved and a handler message starts connect.
 * That chat login picks the next screen from sex, the example's pay switch and stored preferences.
 */
package com.tm.rentpomelo.view.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tm.rentpomelo.bean.activity.True_Bean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.fragment.main.fristchild.Fragment_Frist_Child;
import com.ypx.imagepicker.ImagePicker;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * @Description: 真人认证界面
 */
public class True_Verify_Activity extends BaseActivity {


    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.tiaoguo_tv)
    TextView tiaoguo_tv;
    private String girl_img;
    /**
     * The example reply from getExample. The connect callbacks read getData().isPay_switch() from
     * it.
     */
    BaseBean<True_Bean> true_Bean;

    /**
     * Defaults to 1 unless a "sex" extra is present. The value 2 always takes the route that skips
     * the payment screen.
     */
    private int sex = 1;
    private String token, r_token, uuid, nick_name;
    /**
     * Domain prefix. The key returned by the upload is appended to it to form the stored image
     * URL.
     */
    String mQNDominUrl = "";//七牛云文件访问域名
    /**
     * Any message posted here, whatever its what value, starts connect with the current r_token.
     * changeUser posts 111.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            connect(r_token);
        }
    };

    @Override
    public int addContentView() {
        return R.layout.rrue_verify_activity;
    }

    @Override
    public void initData() {

        darkImmerseFontColor();

        // nick_name is read only when a "sex" extra is also present.
        if (getIntent().hasExtra("sex")) {
            sex = getIntent().getIntExtra("sex", 1);
            nick_name = getIntent().getStringExtra("nick_name");
        }

        // token, r_token and uuid are read only together. Without them r_token stays null, and
        // changeUser's success then never starts connect.
        if(getIntent().hasExtra("token")){
            token= getIntent().getStringExtra("token");
            r_token= getIntent().getStringExtra("r_token");
            uuid= getIntent().getStringExtra("uuid");
        }


        activityTitleIncludeCenterTv.setText("真人验证");
        //下划线
        tiaoguo_tv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
        // Fetched on entry so that true_Bean is filled before connect's callbacks read its pay
        // switch.
        getExample();
    }

    @OnClick({R.id.head_iv, R.id.activity_title_include_left_iv, R.id.tiaoguo_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.head_iv:
            // The head image and the next button share the same photo-and-upload path.
            case R.id.next_tv:
                //拍照并上传
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Only read permission is checked. After asking, this tap ends, and a photo is
                    // taken only on a later tap once permission is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    ImagePicker.takePhoto(this, null, true, list -> {
                        // An empty result, for example a cancelled camera, does nothing and shows
                        // no dialog. Only the first photo is used.
                        if (list.size() > 0) {
                            // This dialog is closed by the failure paths in getQNTk or upToQN, or
                            // by changeUser's reply.
                            UIhelper.showLoadingDialog(this);
                            int degree = ImageUtils.getBitmapDegree(list.get(0).getPath());
                            // When the photo reports a rotation, for example 90, the bitmap is
                            // rotated, saved as a new image, and that saved path is uploaded. At 0
                            // the original path is uploaded.
                            if (degree != 0) {
                                Bitmap photoBitmap = ImageUtils.getBitmapFromUri(this, list.get(0).getUri());
                                String name = ImageUtils.saveImageToGallery(this, ImageUtils.rotateBitmap(photoBitmap, degree));
                                getQNTk(name);
                            } else {
                                getQNTk(list.get(0).getPath());
                            }
                        }

                    });
                }
                break;
            case R.id.tiaoguo_tv:
                changeUser();
                break;
        }
    }


    /**
     * Fetches an upload token and file-access domain, then uploads the photo at the given path. On
     * a reply that is not a success, it shows the server message and closes the loading dialog. On
     * a network error it closes the loading dialog opened by the photo callback.
     */
    private void getQNTk(String fileCropUri) {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (qnBeanBaseBean.isSuccess()) {
                    mQNDominUrl = qnBeanBaseBean.getData().getUrl();
                    File file = new File(fileCropUri);
                    // The upload key is the current time in milliseconds, and upToQN adds ".jpg",
                    // so 12345 becomes 12345.jpg.
                    upToQN(file, System.currentTimeMillis() + "", qnBeanBaseBean.getData().getToken());
                } else {
                    Tools.showTip(True_Verify_Activity.this, qnBeanBaseBean.getMsg());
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

    private void upToQN(File file, String fileName, String upToken) {
        // Chunks are 512 × 1024 = 524288 bytes. The connect timeout is 10 s, the response timeout
        // is 30 s, and the region is fixed to zone0.
        Configuration configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时（秒）
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        UploadManager uploadManager = new UploadManager(configuration);
        uploadManager.put(file, fileName + ".jpg", upToken,
                (key, info, res) -> {
                    if (info.isOK()) {// 上传成功
                        Log.i("qiniu", "Upload Success");
                        try {
                            // The public URL is mQNDominUrl followed by the "key" field of the
                            // upload response.
                            String fileUrl = mQNDominUrl + res.getString("key");
                            girl_img = fileUrl;
                            // The follow-up runs only while the activity is alive.
                            if (!isDestroyed()) {
                                // Counts successful uploads under "true_int" in preferences,
                                // starting from 0, so the first success stores 1.
                                int true_int = Tools.getSharedPreferencesValues(this, "true_int", 0);
                                true_int++;
                                Tools.setSharedPreferencesValues(this, "true_int", true_int);
                                changeUser();
                            }
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileUrl);
                        } catch (JSONException e) {
                            UIhelper.stopLoadingDialog();
                            e.printStackTrace();
                        }

                    } else {
                        // A failed upload only closes the dialog, so the user can tap again to
                        // retry.
                        UIhelper.stopLoadingDialog();
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                }, null
        );
    }


    /**
     * 真人验证范例
     */
    private void getExample() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GETEXAMPLE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the dialog opened in onStart, whatever the reply says.
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<True_Bean>>() {
                }.getType();
                true_Bean = GsonHelper.gson.fromJson(response.body(), type);
                // A failure only shows the server message, but true_Bean still holds the failed
                // reply.
                if (!true_Bean.isSuccess()) {
                    UIhelper.ToastMessage(true_Bean.getMsg());
                }
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(True_Verify_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    //修改用户头像
    private void changeUser() {
        // Shown again here because the skip path reaches this method without the photo flow's
        // dialog. The reply or error closes it.
        UIhelper.showLoadingDialog(this);
        HttpParams params = new HttpParams();
        // The skip link leaves girl_img empty, so only the signed parameters are sent.
        if (!Tools.isEmpty(girl_img)) {
            params.put("girl_img", girl_img);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean changeUserBean = GsonHelper.gson.fromJson(response.body(), type);
                if (changeUserBean.isSuccess()) {
                    UIhelper.stopLoadingDialog();
                    // Credentials are saved only when r_token came in the intent. Otherwise
                    // success just closes the dialog and the user stays on this screen.
                    if (!Tools.isEmpty(r_token)){
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", token);
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", r_token);
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", uuid);
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "sex", sex);
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name",nick_name);
                        // Hands the chat login to the handler rather than calling connect directly
                        // from this callback.
                        handler.obtainMessage(111).sendToTarget();
                    }
                } else {
                    UIhelper.stopLoadingDialog();
                    UIhelper.ToastMessage(changeUserBean.getMsg());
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



    private void connect(String token) {
        // The chat connection is made only when the current process name equals the package name,
        // that is, in the app's main process.
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("LoginActivity", "--onTokenIncorrecttoken错误");
                    // A wrong chat token navigates exactly as a success does. Sex 2 or a disabled
                    // pay switch marks the user logged in with is_pay set to 1 and opens
                    // MainActivity; sex 2 also selects changNum 1, otherwise 0. Other users go to
                    // Login_Pay_Activity when reg_jump_type is 0. For example, sex 1 with the pay
                    // switch on and reg_jump_type 0 opens the payment screen.
                    if (sex == 2 || !true_Bean.getData().isPay_switch()) {
                        Tools.setSharedPreferencesValues(True_Verify_Activity.this, "login", "login");
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                        if (sex == 2) {
                            MainActivity.changNum = 1;
                        } else {
                            MainActivity.changNum = 0;
                        }
                        // Broadcasts "finishChange" over EventBus before opening the main screen.
                        EventBus.getDefault().post("finishChange");
                        if ((int) Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                            startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                        }
                        finish();
                    } else {
                        // A nonzero reg_jump_type sends such users straight to the main screen
                        // instead, with the home fragment flagged to refresh.
                        if ((int) Tools.getSharedPreferencesValues(AppContext.applicationContext, "reg_jump_type", 0) == 0) {
                            startActivity(new Intent(True_Verify_Activity.this, Login_Pay_Activity.class));
                        } else {
                            Fragment_Frist_Child.refresh = true;
                            MainActivity.changNum = 0;
                            EventBus.getDefault().post("finishChange");
                            if ((int) Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                                startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                            }
                        }
                        finish();
                    }
                }

                @Override
                public void onSuccess(String userid) {
                    Log.e("LoginActivity", "--onSuccess" + userid);
                    // Same routing as onTokenIncorrect, applied after a successful chat login.
                    if (sex == 2 || !true_Bean.getData().isPay_switch()) {
                        Tools.setSharedPreferencesValues(True_Verify_Activity.this, "login", "login");
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                        if (sex == 2) {
                            MainActivity.changNum = 1;
                        } else {
                            MainActivity.changNum = 0;
                        }
                        EventBus.getDefault().post("finishChange");
                        if ((int) Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                            startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                        }
                        finish();
                    } else {
                        if ((int) Tools.getSharedPreferencesValues(AppContext.applicationContext, "reg_jump_type", 0) == 0) {
                            startActivity(new Intent(True_Verify_Activity.this, Login_Pay_Activity.class));
                        } else {
                            Fragment_Frist_Child.refresh = true;
                            MainActivity.changNum = 0;
                            EventBus.getDefault().post("finishChange");
                            if ((int) Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
                                startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(True_Verify_Activity.this, MainActivity.class));
                            }
                        }
                        finish();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // A connection error is only logged. No screen is opened and this activity
                    // stays open.
                    Log.e("LoginActivity", "--onSuccess" + errorCode);
                }
            });
        }
    }


}
