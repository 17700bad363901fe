/*
 * Collects an ID number, a real name and three ID photos (front, back and handheld), uploads each
 * photo to Qiniu storage, and submits the resulting URLs for identity review. initData fetches an
 * explanation text for the screen. Tapping a photo slot records it in type and opens a popup that
 * leads to the camera or a one-image gallery pick. The picked path goes to getQNTk, which fetches
 * an upload token and domain; upToQN then uploads the file and stores the returned URL in face,
 * back or img and shows it in the matching image view. The commit click checks all five values
 * before submitCheck posts them.
 */
package com.tm.rentpomelo.view.activity.user;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tm.rentpomelo.bean.activity.Authent_Bean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Authentication_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.cd_card_tv)
    TextView cd_card_tv;
    @BindView(R.id.id_card_edt)
    EditText idCardEdt;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.id_card_z_image)
    ImageView idCardZImage;
    @BindView(R.id.id_card_f_image)
    ImageView idCardFImage;
    @BindView(R.id.zp_image)
    ImageView zpImage;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    /**
     * Read from the edit texts only on commit, right before submitCheck uses them.
     */
    String ID_num;
    String real_name;
    @BindView(R.id.aithentication_layout)
    RelativeLayout aithentication_layout;

    private Uri imageUri;
    private static final int TAKE_PICTURE = 0;
    private Uri cropImageUri;
    /**
     * Domain taken from the latest token response; upToQN puts it directly in front of the
     * uploaded key to build the stored URL.
     */
    String mQNDominUrl = "";
    /**
     * Which photo slot the next upload fills: 1 front, 2 back, 3 handheld; -1 until a slot is
     * tapped. getQNTk reads it when the photo is picked, so tapping another slot while the upload
     * runs does not change where the result lands.
     */
    private int type = -1;
    /**
     * face, back and img stay null until their upload completes, and commit refuses to submit
     * while any of them is empty.
     */
    String face;
    String back;
    String img;

    @Override
    public int addContentView() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("身份认证");
        // Runs each time the screen starts; its loading dialog is closed by either onSuccess or
        // onError.
        getCheckview();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.id_card_z_image, R.id.id_card_f_image, R.id.zp_image, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.id_card_z_image:
                type = 1;
                showPopwindows();
                break;
            case R.id.id_card_f_image:
                type = 2;
                showPopwindows();
                break;
            case R.id.zp_image:
                type = 3;
                showPopwindows();
                break;
            case R.id.commit_tv:
                // The checks run in a fixed order (ID number, name, front, back, handheld), and
                // each stops at the first empty value with its own toast.
                ID_num = idCardEdt.getText().toString();
                if (Tools.isEmpty(ID_num)) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                real_name = nameEdt.getText().toString();
                if (Tools.isEmpty(real_name)) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(face)) {
                    Toast.makeText(this, "请上传正面照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(back)) {
                    Toast.makeText(this, "请上传反面照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(img)) {
                    Toast.makeText(this, "请上传手持身份证照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitCheck();
                break;
        }
    }

    void showPopwindows() {
        // A new popup is built on every tap, anchored to the root layout, with its delete option
        // turned off.
        PopupWindows popupWindows = new PopupWindows(this, aithentication_layout, this);
        popupWindows.setHasDelete(false);
        popupWindows.setShowPhoto(new PopupWindows.showPhoto() {
            // Inside this callback, type is the popup's parameter and hides the slot field: 1
            // opens the camera, 2 opens the gallery, and any other value does nothing.
            @Override
            public void onclick(int type) {
                if (type == 1) {
                    ImagePicker.takePhoto(Authentication_Activity.this, null, true, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            // Only the first item is used; an empty result leaves the slot as it
                            // was.
                            if (items.size() > 0) {
                                getQNTk(items.get(0).getPath());
                            }
                        }
                    });
                } else if (type == 2) {
                    // The gallery picker allows one image, filters out GIF files and shows no
                    // camera tile.
                    ImagePicker.withMulti(new WeChatPresenter()).setMaxCount(1).setColumnCount(4)
                            .mimeTypes(MimeType.ofImage()).filterMimeTypes(MimeType.GIF).showCamera(false).
                            setPreview(true).setPreviewVideo(true).setSinglePickImageOrVideoType(true).setSinglePickWithAutoComplete(false)
                            .setOriginal(false).setDefaultOriginal(false).setSelectMode(0).setLastImageList(null).setShieldList(null)
                            .pick(Authentication_Activity.this, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                    if (items.size() > 0) {
                                        getQNTk(items.get(0).getPath());
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Posts the two typed values and the three upload URLs together, after the commit checks have
     * passed.
     */
    private void submitCheck() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ID_num", ID_num);
        httpParams.put("real_name", real_name);
        httpParams.put("face", face);
        httpParams.put("back", back);
        httpParams.put("img", img);
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.CHECK)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        // The stored "check" counter goes up by one on every successful HTTP
                        // response, before the body is parsed and whatever the server decides; a
                        // missing value counts as 0, so the first response stores 1.
                        int check = Tools.getSharedPreferencesValues(Authentication_Activity.this, "check", 0) + 1;
                        Tools.setSharedPreferencesValues(Authentication_Activity.this, "check", check);
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(bean.getMsg());
                        // Only an accepted submission closes the screen; a rejection keeps the
                        // entered data and photos for another try.
                        if (bean.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Authentication_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    private void getCheckview() {
        // No fields are added before signing, so only what Tools.getSign adds is sent.
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.CHECKVIEW)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Authent_Bean>>() {
                        }.getType();
                        BaseBean<Authent_Bean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // An empty explanation hides the text view rather than leaving a blank
                            // line.
                            if (Tools.isEmpty(bean.getData().getCheck_explain())) {
                                cd_card_tv.setVisibility(View.GONE);
                            } else {
                                cd_card_tv.setText(bean.getData().getCheck_explain());
                            }

                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Authentication_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    private void getQNTk(final String fileCropUri) {
        // The slot tapped for this photo; tapping another slot while it uploads does not move it.
        final int slot = type;
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        // The token and the domain come from the same response; on failure the
                        // message goes to Tools.showTip and no upload starts.
                        if (bean.isSuccess()) {
                            mQNDominUrl = bean.getData().getUrl();
                            //上传到七牛上去
                            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", bean.getData().getToken(), slot);
                        } else {
                            Tools.showTip(Authentication_Activity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The token request shows no dialog, so onStart and onError only defer to
                        // the base class.
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void upToQN(File file, String fileName, final String token, final int slot) {
        // Uploads go over HTTPS to a fixed zone in chunks of 512 * 1024 = 524288 bytes, with a
        // 10-second connect timeout and a 30-second response timeout.
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)
                .connectTimeout(10).useHttps(true)
                .responseTimeout(30)
                .zone(FixedZone.zone0).build();
        UploadManager uploadManager = new UploadManager(config);
        // The object key is the millisecond timestamp plus ".jpg", so 12345 becomes "12345.jpg";
        // the null final argument passes no extra upload options.
        uploadManager.put(file, fileName + ".jpg", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        // The stored URL is the domain followed directly by the key the server
                        // returns, with no separator added: domain "D/" and key "12345.jpg" give
                        // "D/12345.jpg".
                        String path = mQNDominUrl + res.getString("key");
                        // Any slot other than 1-3 leaves all three paths unchanged even after a
                        // successful upload.
                        if (slot == 1) {
                            // Each slot shows its photo with corners rounded to radius 8 and keeps
                            // the URL that commit will send.
                            ImageLoaderUtil.getInstance().loadRoundImage(Authentication_Activity.this, path, idCardZImage, 8);
                            face = path;
                        } else if (slot == 2) {
                            ImageLoaderUtil.getInstance().loadRoundImage(Authentication_Activity.this, path, idCardFImage, 8);
                            back = path;
                        } else if (slot == 3) {
                            ImageLoaderUtil.getInstance().loadRoundImage(Authentication_Activity.this, path, zpImage, 8);
                            img = path;
                        }
                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("qiniu", "Upload Fail");

                }
                // Logged after both outcomes, with the key, the response info and the JSON body.
                Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }
}
