/*
 * Runs a photo check step: when the screen starts it fetches an example image and shows it, and
 * tapping login_tv opens the camera picker. The captured photo then goes through three chained
 * asynchronous calls. getQNTk requests an upload token and a domain, upToQN pushes the file to
 * Qiniu storage, and changeUser posts the resulting address as girl_img, then opens MainActivity
 * and closes this screen. The chain passes its data through fields. The token response must set
 * mQNDominUrl before the upload callback reads it, and that callback must set girl_img before
 * changeUser sends it.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.content.Intent;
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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.bean.activity.True_Bean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * The fields marked with BindView are filled by TwoTrueActivity_ViewBinding, which also sends
 * clicks on the back icon and on login_tv to onViewClicked.
 */
public class TwoTrueActivity extends BaseActivity {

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
    @BindView(R.id.up_head_layout)
    RelativeLayout upHeadLayout;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.tiaoguo_tv)
    TextView tiaoguoTv;
    @BindView(R.id.true_verify_layout)
    LinearLayout true_verify_layout;
    /**
     * Holds the last parsed example response. It is assigned only in getExample's success callback
     * and is null until then.
     */
    BaseBean<True_Bean>true_Bean;
    @Override
    public void initData() {
        activityTitleIncludeCenterTv.setText("真人验证");
        tiaoguoTv.setVisibility(View.GONE);
        darkImmerseFontColor();
        getExample();
    }
    /**
     * Posts with empty params. The dialog shown in onStart is closed on both success and error. On
     * success the example_img_reg address from the response is loaded into shoushiIv with Glide;
     * otherwise the server message is toasted.
     */
    private void getExample(){
        HttpParams params=new HttpParams();
        OkGo.<String>post(URLs.GETEXAMPLE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type=new TypeToken<BaseBean<True_Bean>>(){}.getType();
                        true_Bean=GsonHelper.gson.fromJson(response.body(),type);
                        if (true_Bean.isSuccess()){
                            Glide.with(TwoTrueActivity.this).load(true_Bean.getData().getExample_img_reg()).into(shoushiIv);
                        }else{
                            UIhelper.ToastMessage(true_Bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(TwoTrueActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    @Override
    public int addContentView() {
        return R.layout.rrue_verify_activity;
    }
    @OnClick({R.id.activity_title_include_left_iv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.login_tv:
                // Only the first captured item is used. An empty result starts neither the token
                // request nor the upload.
                ImagePicker.takePhoto(this, null, true, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items.size()>0){
                            getQNTk(items.get(0).getPath());
                        }
                     }
                });
                break;
        }
    }
    /**
     * Base address returned with the upload token. The final image address is this value followed
     * directly by the storage key, with no separator inserted between them.
     */
    String mQNDominUrl = "";
    /**
     * Requests an upload token. On success it stores the domain and starts the upload, with the
     * current time in milliseconds as the file name. On a failed response it shows the message and
     * closes the loading dialog, and the chain stops there.
     */
    private void getQNTk(String fc) {
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>(){}.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if(bean.isSuccess()){
                            mQNDominUrl = bean.getData().getUrl();
                            upToQN(new File(fc),System.currentTimeMillis()+"", bean.getData().getToken());
                        }else{
                            Tools.showTip(TwoTrueActivity.this,bean.getMsg());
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
                    }
                });
    }
    private void upToQN(File file, String files_name, String token) {
        // Chunks are 512 KiB (524288 bytes), and files above the 1 MiB (1048576 byte) put
        // threshold are sent in chunks. The upload uses HTTPS with a 10 second connect timeout and
        // a 30 second response timeout, to the fixed zone0 region.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(30)
                .zone(FixedZone.zone0)
                .build();
        // The storage key is files_name plus ".jpg", so a name of 123 gives the key 123.jpg.
        UploadManager uploadManager = new UploadManager(config);
        // 上传文件
        uploadManager.put(file, files_name+".jpg", token,
                (key, info, response) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if(info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // Builds the address from the stored domain and the key echoed back in
                            // the response JSON. If that key is absent, getString throws and the
                            // dialog is closed instead.
                            String str = mQNDominUrl+response.getString("key");
                            girl_img =str;
                            // The upload can finish after the screen has gone. changeUser runs
                            // only while the activity is not destroyed, so no new screen is
                            // started from a dead one.
                            if (!TwoTrueActivity.this.isDestroyed()) {
                                changeUser();
                            }
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + girl_img);
                        } catch (JSONException e) {
                            UIhelper.stopLoadingDialog();
                            e.printStackTrace();
                        }
                    } else {
                        UIhelper.stopLoadingDialog();
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key + ",\r\n "+info + ",\r\n " + response);
                },null);
    }
    /**
     * Set by the upload callback and read by changeUser, which sends it as the girl_img parameter.
     */
    private String girl_img;
    /**
     * On success it resets MainActivity.changNum to 0, opens MainActivity and finishes this
     * screen. On a failed response the server message is toasted and the user stays here and can
     * capture again.
     */
    private void changeUser() {
        HttpParams params = new HttpParams();
        params.put("girl_img",girl_img,new boolean[0]);
        OkGo.<String>post(URLs.CHANGE_USER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type=new TypeToken<BaseBean>(){}.getType();
                        BaseBean baseBean=GsonHelper.gson.fromJson(response.body(),type);
                        if(baseBean.isSuccess()){
                            UIhelper.ToastMessage("提交成功");
                            MainActivity.changNum = 0;
                            startActivity(new Intent(TwoTrueActivity.this, MainActivity.class));
                            TwoTrueActivity.this.finish();
                        }else{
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
}
