/*
 * Runs a real-person photo check: it shows an example photo from the app server, lets the user
 * take a selfie, compresses it and uploads it to Qiniu storage, then sends the same local file as
 * base64 to a face service for detection, group search and enrolment before reporting the photo to
 * the app server. The face service token is requested in initData and kept in access_token, and
 * every face-service method returns without sending anything while it is empty. The Qiniu token
 * request sets mQNDominUrl and the upload sets head_url, and the later steps read both. When the
 * app server accepts the photo, the user is marked logged in and the main screen opens.
 */
package com.tm.rentpomelo.view.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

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
import com.tm.rentpomelo.bean.AddFaceBean;
import com.tm.rentpomelo.bean.FaceBean;
import com.tm.rentpomelo.bean.FaceverBean;
import com.tm.rentpomelo.bean.UserListeBean;
import com.tm.rentpomelo.bean.activity.True_Bean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.Tools;
import com.wgd.gdcp.gdcplibrary.GDCompressC;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.wgd.gdcp.gdcplibrary.GDConfig;
import com.ypx.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GirlTrueTiShiActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;


    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;

    /**
     * Holds the last parsed example-image response; only its example image URL is read, in
     * getExample.
     */
    BaseBean<True_Bean> true_Bean;

    /**
     * Stays null until getaccess_token succeeds. faceverify, faceverifySearch, faceverifyAdd,
     * faceverifyDelete and faceverifyGet each return early while it is empty, so no face request
     * is sent.
     */
    String access_token;
    // The face service's address; a run may point it elsewhere with the system property face.url.
    private final String faceUrl = System.getProperty("face.url", "https://aip.baidubce.com/");
    /**
     * Public URL of the uploaded photo, built as domain plus storage key in upToQN. changeUser
     * sends girl_img, id and score only when this is non-empty.
     */
    private String head_url;




    @Override
    public void initData() {
        // The token request and the example request start together, and their callbacks may finish
        // in any order. Each shows the loading dialog in onStart and stops it when its callback
        // ends.
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("真人验证");
        getaccess_token();
        getExample();

    }


    //获取示例图
    private void getExample() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETEXAMPLE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // A TypeToken keeps the generic argument True_Bean, so Gson can build the
                        // nested data object that a plain BaseBean.class would lose.
                        Type type1 = new TypeToken<BaseBean<True_Bean>>() {
                        }.getType();
                        true_Bean = GsonHelper.gson.fromJson(response.body(), type1);

                        // A failed response only shows the server message. Otherwise the example
                        // image loads into head_iv with a corner radius of 8.
                        if (!true_Bean.isSuccess()) {
                            UIhelper.ToastMessage(true_Bean.getMsg());

                        } else {
                            ImageLoaderUtil.getInstance().loadRoundImage(GirlTrueTiShiActivity.this,true_Bean.getData().getExample_img_reg(),head_iv,8);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(GirlTrueTiShiActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * The back icon closes the screen. The photo and the button start the same capture flow, so
     * after a rejection the "重拍" button simply runs the check again.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.head_iv,R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.head_iv:
            case R.id.next_tv:
                // The storage permission request is not awaited; the camera picker opens in the
                // same call, whatever the user answers.
                checkPermission();
                ImagePicker.takePhoto(this, null, false, images -> {
                    // An empty result from the picker does nothing and no loading dialog is shown.
                    if (images.size() > 0) {
                        UIhelper.showLoadingDialog(this);
                        // Reads the rotation stored in the photo. If it is non-zero, the bitmap is
                        // rotated, saved to the gallery and compressed from that saved path;
                        // otherwise the original path is compressed. Both branches use the same
                        // 1440 by 2580 target.
                        int rotate = ImageUtils.getBitmapDegree(images.get(0).getPath());
                        if (rotate != 0) {
                            Bitmap rotateBitmap = ImageUtils.rotateBitmap(ImageUtils.getBitmapFromUri(this, images.get(0).getUri()), rotate);
                            UIhelper.showLoadingDialog(this);
                            new GDCompressC(this, new GDConfig().setmPath(ImageUtils.saveWebImageToGallery(this, rotateBitmap)).setChangeWH(true).setWidth(1440).setHeight(2580), new GDCompressImageListener() {
                                @Override
                                public void OnSuccess(String path) {
                                    // The compressed file path is the only way into the upload and
                                    // verification chain, and that same path is later read again
                                    // for base64 encoding.
                                    getQNTk(path);
                                }

                                @Override
                                public void OnError(int code, String errorMsg) {
                                    // A compression failure ends the flow here; nothing is
                                    // uploaded.
                                    UIhelper.stopLoadingDialog();
                                }
                            });
                        } else {
                            UIhelper.showLoadingDialog(this);
                            new GDCompressC(this, new GDConfig().setmPath(images.get(0).getPath()).setChangeWH(true).setWidth(1440).setHeight(2580), new GDCompressImageListener() {
                                @Override
                                public void OnSuccess(String path) {
                                    getQNTk(path);
                                }

                                @Override
                                public void OnError(int code, String errorMsg) {
                                    UIhelper.stopLoadingDialog();
                                }
                            });
                        }

                    }
                });
                break;
        }
    }

    private void checkPermission() {
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When the permission is missing, a toast appears only if the system says a rationale
        // should be shown, and then the permission is requested either way.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            boolean mustNeed = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (mustNeed) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);//这里requestCode是自定义的
        }
    }

    /**
     * Domain prefix for uploaded files. getQNTk assigns it before calling upToQN, which prepends
     * it to the returned key.
     */
    String mQNDominUrl = "";

    /**
     * 获取七牛token
     */
    final void getQNTk(String fileCropUri) {
        HttpParams part = new HttpParams();
        Tools.getSign(part);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type1 = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> upImgQNBean = GsonHelper.gson.fromJson(response.body(), type1);
                        if (upImgQNBean.isSuccess()) {
                            //保存一个七牛图片域名
                            mQNDominUrl = upImgQNBean.getData().getUrl();
                            // The key is the current time in milliseconds as text, and upToQN
                            // appends ".jpg" to it. For example, key "12345" is stored as
                            // "12345.jpg".
                            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", upImgQNBean.getData().getToken(),fileCropUri);
                        } else {
                            Tools.showTip(GirlTrueTiShiActivity.this, upImgQNBean.getMsg());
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
     * 上传七牛
     *
     * @param _file 文件
     * @param key   文件名
     * @param token 七牛上传凭证
     */
    private void upToQN(File _file, String key, String token, String fileCropUri) {
        // Files are uploaded in chunks of 512 * 1024 = 524288 bytes over HTTPS to the fixed zone0
        // region, with a 10 s connect timeout and a 30 s response timeout.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 连接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时（秒）
                .zone(FixedZone.zone0)        // 设置七牛分区
                .build();
        UploadManager uploadManager = new UploadManager(config);

        // The callback passes on the key, the response info and the JSON body. Only a response
        // where info.isOK() is true continues to face detection.
        uploadManager.put(_file, key + ".jpg", token,
                (key1, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // The server-returned key is appended straight to the domain, with no
                            // separator inserted. For example, domain D and key "12345.jpg" give D
                            // + "12345.jpg".
                            String filePath = mQNDominUrl + res.getString("key");
                            head_url = filePath;
                            Log.i("this","head_url"+head_url);
                            // Once the activity is destroyed, the image is not shown and face
                            // detection is not started, so the chain stops here.
                            if (!isDestroyed()) {
                                ImageLoaderUtil.getInstance().loadImage(GirlTrueTiShiActivity.this, filePath, head_iv);
                                // Detection reads the local compressed file, not the uploaded URL.
                                faceverify(fileCropUri);
                            }
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + filePath);

                        } catch (JSONException e) {
                            // A body without "key" ends the chain and stops the dialog.
                            UIhelper.stopLoadingDialog();
                            e.printStackTrace();


                        }


                    } else {
                        UIhelper.stopLoadingDialog();
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + res);
                }, null);
    }

    //人脸检测
    private void faceverify(String fileCropUri) {
        if (Tools.isEmpty(access_token)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // 图片为本地文件的base64编码
            params.put("image", imageToBase64(fileCropUri));
            params.put("image_type", "BASE64");
            params.put("liveness_control", "NORMAL");
            params.put("face_type", "LIVE");
            params.put("face_field", "age,beauty,expression,face_shape,gender,glasses,quality,face_type,spoofing");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Concatenating with "" calls JSONObject.toString, which produces the JSON text of the
        // body.
        RequestBody body_post = RequestBody.create(JSON, params + "");

        // The token goes in the query string; the body carries only the image and options.
        OkGo.<String>post(faceUrl + "rest/2.0/face/v3/detect?access_token=" + access_token)
                .upRequestBody(body_post)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type1 = new TypeToken<FaceverBean>() {
                        }.getType();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            // getInt throws if error_code is missing, and the catch below then
                            // stops the dialog. Code 0 goes on to the attribute checks, 222204
                            // skips search and reports with score 0 and no id, 222202 shows a
                            // no-face message, and any other code shows the generic mismatch
                            // message.
                            if (jsonObject.getInt("error_code") == 0) {
                                FaceverBean faceverBean = GsonHelper.gson.fromJson(response.body(), type1);


                                // Only the first face in the list is judged. An empty list just
                                // stops the dialog.
                                if (faceverBean.getResult().getFace_list().size() > 0) {
                                    // A spoofing value above 0.00048 rejects the photo. For
                                    // example, 0.001 is rejected and 0.0002 passes to the gender
                                    // check.
                                    if (faceverBean.getResult().getFace_list().get(0).getSpoofing() > 0.00048) {
                                        UIhelper.stopLoadingDialog();
                                        Toast.makeText(GirlTrueTiShiActivity.this, "真人认证不符，请重新认证", Toast.LENGTH_SHORT).show();
                                        next_tv.setText("重拍");
                                        next_tv.setBackgroundResource(R.drawable.boder_all_gray_10);
                                        return;
                                    }
                                    // A gender type of exactly "male" rejects the photo. Any other
                                    // value passes, and the beauty value goes on to the group
                                    // search.
                                    if (faceverBean.getResult().getFace_list().get(0).getGender().getType().equals("male")) {
                                        UIhelper.stopLoadingDialog();
                                        Toast.makeText(GirlTrueTiShiActivity.this, "性别不符，请重新认证", Toast.LENGTH_SHORT).show();
                                        next_tv.setText("重拍");
                                        next_tv.setBackgroundResource(R.drawable.boder_all_gray_10);
                                        return;
                                    }

                                    faceverifySearch(fileCropUri,faceverBean.getResult().getFace_list().get(0).getBeauty());
                                } else {
                                    UIhelper.stopLoadingDialog();

                                }
                            } else if (jsonObject.getInt("error_code") == 222204) {
                                //更换
                                UIhelper.stopLoadingDialog();
                                changeUser(0,null);

                            } else if (jsonObject.getInt("error_code") == 222202) {
                                UIhelper.stopLoadingDialog();
                                next_tv.setText("重拍");
                                next_tv.setBackgroundResource(R.drawable.boder_all_gray_10);
                                Toast.makeText(GirlTrueTiShiActivity.this, "未检测到人脸，请重新认证", Toast.LENGTH_SHORT).show();

                            } else {
                                UIhelper.stopLoadingDialog();
                                next_tv.setText("重拍");
                                next_tv.setBackgroundResource(R.drawable.boder_all_gray_10);
                                Toast.makeText(GirlTrueTiShiActivity.this, "真人认证不符，请重新认证", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // This catch also covers null fields in the parsed bean, such as a
                            // missing gender. The button text stays as it was.
                            Log.v("this","error=="+e);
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
     * Requests a client-credentials token from the face service. A body without access_token
     * leaves the field null, and the face calls stay disabled.
     */
    private void getaccess_token() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(faceUrl + "oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            access_token = jsonObject.getString("access_token");
                            Log.v("this","access_token received");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(GirlTrueTiShiActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();

                    }
                });

    }


    /**
     * @desc: localPath是本地路径，转换成base64的string类型
     */
    public static String imageToBase64(String localPath) {
        String base64 = null;
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        FileInputStream inputStream = null;
        byte[] data = null;
        try {
            inputStream = new FileInputStream(localPath);
            data = new byte[inputStream.available()];
            inputStream.read(data);
            base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not the read succeeded; a failed close is
            // only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * Searches group "cute_1" for a matching face. A close match reuses the existing user id, and
     * no match enrols the face first; either way the result reaches changeUser with the detected
     * beauty value.
     */
    private void faceverifySearch(String fileCropUri,Double    beauty) {
        if (Tools.isEmpty(access_token)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // 图片为本地文件的base64编码


            params.put("image", imageToBase64(fileCropUri));
            params.put("image_type", "BASE64");
            params.put("liveness_control", "NORMAL");
            params.put("group_id_list", "cute_1");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body_post = RequestBody.create(JSON, params + "");

        OkGo.<String>post(faceUrl + "rest/2.0/face/v3/search?access_token=" + access_token)
                .upRequestBody(body_post)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type1 = new TypeToken<FaceBean>() {
                        }.getType();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            if (jsonObject.getInt("error_code") == 0) {
                                FaceBean faceverBean = GsonHelper.gson.fromJson(response.body(), type1);
                                if (faceverBean.getResult().getUser_list().size() > 0) {
                                    int is_change = -10;
                                    // Scans the user list in order and takes the first entry
                                    // scoring at least 80. For example, scores 75, 82 and 90
                                    // select index 1. Because -10 can never be an index, it marks
                                    // that no entry matched.
                                    for (int i = 0; i < faceverBean.getResult().getUser_list().size(); i++) {
                                        if (faceverBean.getResult().getUser_list().get(i).getScore() >= 80) {
                                            is_change = i;
                                            break;

                                        }
                                    }
                                    if (is_change != -10) {

                                        // The matched entry's user id is sent to the app server as
                                        // the id to reuse.
                                        changeUser(beauty,faceverBean.getResult().getUser_list().get(is_change).getUser_id());


                                    } else {
                                        // A non-empty list with no score of 80 or more leads to
                                        // enrolment. A zero error_code with an empty list does
                                        // nothing further.
                                        faceverifyAdd(fileCropUri,beauty);

                                    }
                                }

                            } else {
                                // Any non-zero search error_code also goes to enrolment instead of
                                // failing the check.
                                faceverifyAdd(fileCropUri,beauty);

                            }

                        } catch (JSONException e) {
                            UIhelper.stopLoadingDialog();
                            e.printStackTrace();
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
     * Enrols the photo into group "cute_1". On success it reports the photo with no old id; on a
     * non-zero code it shows the mismatch message.
     */
    private void faceverifyAdd(String fileCropUri, Double beauty) {
        if (Tools.isEmpty(access_token)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // 图片为本地文件的base64编码


            params.put("image", imageToBase64(fileCropUri));
            params.put("image_type", "BASE64");
            params.put("group_id", "cute_1");
            // The face user id is the first eight characters of the stored "token" preference. For
            // example, "abcdefghij" becomes "abcdefgh".
            params.put("user_id", Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body_post = RequestBody.create(JSON, params + "");

        OkGo.<String>post(faceUrl + "rest/2.0/face/v3/faceset/user/add?access_token=" + access_token)
                .upRequestBody(body_post)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type1 = new TypeToken<AddFaceBean>() {
                        }.getType();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            if (jsonObject.getInt("error_code") == 0) {
                                AddFaceBean faceverBean = GsonHelper.gson.fromJson(response.body(), type1);

                               changeUser(beauty,null);
                            } else {
                                UIhelper.stopLoadingDialog();
                                Toast.makeText(GirlTrueTiShiActivity.this, "真人认证不符，请重新认证", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Removes one user id from group "cute_1". The dialog is stopped on error_code 0, on a parse
     * failure or on a network error; other codes leave it unchanged.
     */
    private void faceverifyDelete(String user_id) {
        if (Tools.isEmpty(access_token)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", user_id);
            params.put("group_id", "cute_1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body_post = RequestBody.create(JSON, params + "");

        OkGo.<String>post(faceUrl + "rest/2.0/face/v3/faceset/user/delete?access_token=" + access_token)
                .upRequestBody(body_post)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type1 = new TypeToken<AddFaceBean>() {
                        }.getType();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            if (jsonObject.getInt("error_code") == 0) {
                                UIhelper.stopLoadingDialog();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Lists every user id in group "cute_1" and sends one separate delete request per id. Each
     * delete reports on its own, and nothing waits for all of them.
     */
    private void faceverifyGet() {
        if (Tools.isEmpty(access_token)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("group_id", "cute_1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body_post = RequestBody.create(JSON, params + "");

        OkGo.<String>post(faceUrl + "rest/2.0/face/v3/faceset/group/getusers?access_token=" + access_token)
                .upRequestBody(body_post)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type1 = new TypeToken<UserListeBean>() {
                        }.getType();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            if (jsonObject.getInt("error_code") == 0) {
                                UserListeBean faceverBean = GsonHelper.gson.fromJson(response.body(), type1);

                                for (int i = 0; i < faceverBean.getResult().getUser_id_list().size(); i++) {
                                    faceverifyDelete(faceverBean.getResult().getUser_id_list().get(i));

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Reports the verified photo to the app server. The destroyed check comes first because this
     * runs from network callbacks that may arrive after the screen has closed.
     */
    private void changeUser(double beauty, String old_id) {

        if (isDestroyed()) {
            return;
        }
        UIhelper.showLoadingDialog(this);
        HttpParams params = new HttpParams();
        // With an empty head_url, only the parameters added by Tools.getSign are posted.
        if (!Tools.isEmpty(head_url)) {
            params.put("girl_img", head_url);
            if (old_id != null) {
                params.put("id", old_id);
            }
            // The score is the detected beauty value. On the 222204 detection path it is 0.
            params.put("score", beauty);

        }
        Tools.getSign(params);

        OkGo.<String>post(URLs.USER_IMG)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // The raw BaseBean type is used because only the success flag, code and
                        // message are read.
                        Type type1 = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean upImgQNBean = GsonHelper.gson.fromJson(response.body(), type1);
                        // Success, or code 3081, counts as accepted. The app then stores "login",
                        // sets is_pay to 1, clears is_sex, sets MainActivity.changNum to 1 and
                        // posts "finishChange" on the default EventBus before starting
                        // MainActivity and closing this screen.
                        if (upImgQNBean.isSuccess() || upImgQNBean.getCode() == 3081) {
                            UIhelper.stopLoadingDialog();
                            Tools.setSharedPreferencesValues(GirlTrueTiShiActivity.this, "login", "login");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                            Tools.setSharedPreferencesValues(GirlTrueTiShiActivity.this,"is_sex", "");
                            MainActivity.changNum = 1;
                            EventBus.getDefault().post("finishChange");
                            startActivity(new Intent(GirlTrueTiShiActivity.this, MainActivity.class));
                            finish();
                        } else {
                            UIhelper.stopLoadingDialog();
                            UIhelper.ToastMessage(upImgQNBean.getMsg());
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
    @Override
    public int addContentView() {
        // Layout resource for this screen.
        return R.layout.girltruetishiactivity;
    }
}
