/*
 * Runs a photo verification screen as a chain of asynchronous requests. When it starts, it posts a
 * request for an example image and shows that image with rounded corners. Tapping login_tv opens
 * the camera; the first photo's path goes to getQNTk, which fetches an upload token and a domain.
 * upToQN then uploads the file under a timestamp key and joins the domain with the returned key
 * into girl_img. changeUser posts that URL and, on success, opens MainActivity. The fields
 * mQNDominUrl and girl_img carry values from one callback to the next, so each step depends on the
 * one before it having finished.
 */
package com.tm.rentpomelo.view.activity.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tm.rentpomelo.bean.activity.True_Bean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TwoTrueActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.comple_iv)
    ImageView comple_iv;

    @BindView(R.id.shoushi_example_iv)
    ImageView shoushiExampleIv;
    @BindView(R.id.up_head_layout)
    RelativeLayout upHeadLayout;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.true_verify_layout)
    LinearLayout true_verify_layout;
    /**
     * Filled by getExample's success callback; null until that response arrives.
     */
    BaseBean<True_Bean> true_Bean;
    private String girl_img;

    /**
     * Starts empty and is set by getQNTk before the upload begins, because upToQN's completion
     * callback reads it.
     */
    String mQNDominUrl = "";

    @Override
    public int addContentView() {
        return R.layout.girl_true_layout;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv.setText("真人验证");
        darkImmerseFontColor();
        // Runs after the views are bound, because its success callback writes into comple_iv.
        getExample();
    }

    private void getExample() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETEXAMPLE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(TwoTrueActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<True_Bean>>() {
                }.getType();
                // Parsed as a BaseBean envelope; if isSuccess is false, only the server message is
                // shown and no image loads.
                true_Bean = GsonHelper.gson.fromJson(response.body(), type);
                if (true_Bean.isSuccess()) {
                    // The last argument, 7, is the corner rounding passed to loadRoundImage.
                    ImageLoaderUtil.getInstance().loadRoundImage(TwoTrueActivity.this,
                            true_Bean.getData().getExample_img_reg(), comple_iv, 7);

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

    private void getQNTk(final String fileCropUri) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (qnBeanBaseBean.isSuccess()) {
                    // Stored before the upload starts so the upload's completion handler can
                    // prefix it to the stored key.
                    mQNDominUrl = qnBeanBaseBean.getData().getUrl();
                    // The key base is the current time in milliseconds as text, so a time of
                    // 123456 gives the object key "123456.jpg".
                    upToQN(new File(fileCropUri),
                            System.currentTimeMillis() + "", qnBeanBaseBean.getData().getToken());
                } else {
                    Tools.showTip(TwoTrueActivity.this, qnBeanBaseBean.getMsg());
                    // On a failed token response the chain ends here, so the dialog is closed at
                    // this point.
                    UIhelper.stopLoadingDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.login_tv:
                // If the picker returns an empty list, nothing is uploaded.
                ImagePicker.takePhoto(this, null, true, new OnImagePickCompleteListener() {
                    @Override public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items.size() > 0) {
                            // Only the first photo's path is used, even if several are returned.
                            getQNTk(items.get(0).getPath());
                        }
                    }
                });
                break;
        }
    }

    private void upToQN(File file, String time_string, String tk) {
        // The chunk size works out to 524288 bytes; the connect timeout is 10 and the response
        // timeout is 30.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .connectTimeout(10)      //链接超时
                .useHttps(true)         //是否使用Https
                .responseTimeout(30)    //服务器响应超时
                .zone(FixedZone.zone0) //选择不同的区域
                .build();

        //生成上传管理器
        UploadManager uploadManager = new UploadManager(config);
        // The trailing null passes no extra upload options.
        uploadManager.put(file, time_string + ".jpg", tk, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject
                    res) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        // The two strings are joined with no separator, so if the domain is D and
                        // the key is 123456.jpg, the URL is D123456.jpg.
                        String fileUrl = mQNDominUrl + res.getString("key");
                        girl_img = fileUrl;
                        // The upload can finish after the activity is destroyed; in that case the
                        // profile update is skipped.
                        if (!isDestroyed())
                            changeUser();
                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileUrl);
                    } catch (JSONException e) {
                        // On these failure paths the dialog is stopped.
                        UIhelper.stopLoadingDialog();
                        e.printStackTrace();
                    }
                } else {
                    UIhelper.stopLoadingDialog();
                    Log.i("qiniu", "Upload Fail");
                }
                // Logged on both success and failure, after the branch above.
                Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }

    private void changeUser() {
        HttpParams params = new HttpParams();
        // girl_img is set only by upToQN's success path, so changeUser must not run before an
        // upload completes.
        params.put("girl_img", this.girl_img);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean info = GsonHelper.gson.fromJson(response.body(), type);
                if (info.isSuccess()) {
                    UIhelper.ToastMessage("提交成功");
                    // The static MainActivity.changNum is reset before MainActivity starts.
                    MainActivity.changNum = 0;
                    startActivity(new Intent(TwoTrueActivity.this, MainActivity.class));
                    // Finishing removes this screen, so Back from MainActivity does not return to
                    // it.
                    finish();
                } else {
                    UIhelper.ToastMessage(info.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the user stays on this screen and can take the photo again.
                UIhelper.stopLoadingDialog();
            }
        });
    }

}
