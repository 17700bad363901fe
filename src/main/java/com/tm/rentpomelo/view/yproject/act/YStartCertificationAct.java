/*
 * Drives a certification request form whose title, labels, hints and visible fields depend on the
 * integer "type" extra of the launching intent, from 1 to 5. Each of the two photo slots is filled
 * from the camera or a gallery pick and previewed with Glide. The photo is then uploaded in two
 * steps: getQNTk fetches an upload token and a domain, and upToQN sends the file to Qiniu and
 * stores the resulting URL in imgPath1 or imgPath2. Submitting checks the text fields, both stored
 * URLs and the agreement checkbox for the current type. goToApply then posts everything to the
 * apply endpoint, and on a response code of 1 it opens the confirmation screen and closes this
 * one. The image URLs and the domain string are shared between the asynchronous upload callbacks
 * and the submit check, so a submit only passes once both uploads have stored a URL.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.tm.rentpomelo.view.yproject.ent.ApplyBean;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Implements View.OnClickListener so one onClick serves the ButterKnife click bindings, and the
 * activity is also passed as the third argument to each PopupWindows it creates.
 */
public class YStartCertificationAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_y_back)
    ImageView iv_y_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_title4)
    TextView tv_title4;
    /**
     * Main description field; its text is validated per type and sent as main_desc.
     */
    @BindView(R.id.tv_cont1)
    EditText tv_cont1;
    /**
     * Preview for the first photo slot despite its name; Glide loads the picked local file into
     * it.
     */
    @BindView(R.id.tv_cont2)
    ImageView tv_cont2;
    /**
     * Preview for the second photo slot; it is filled the same way as tv_cont2.
     */
    @BindView(R.id.tv_cont3)
    ImageView tv_cont3;
    /**
     * Secondary description; made visible only for type 5, but its text is sent as second_desc for
     * every type.
     */
    @BindView(R.id.tv_cont4)
    EditText tv_cont4;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.checkBoxTxt)
    TextView checkBoxTxt;
    @BindView(R.id.ll_imgBtn1)
    FrameLayout ll_imgBtn1;
    @BindView(R.id.ll_imgBtn2)
    FrameLayout ll_imgBtn2;
    /**
     * Kept hidden unless type is 5.
     */
    @BindView(R.id.fl_viewView)
    FrameLayout fl_viewView;

    /**
     * Replaced with a new instance each time either photo slot is tapped.
     */
    private PopupWindows popupWindows;
    /**
     * Upload domain from the latest token response; both slots share it, and it is prefixed to the
     * stored key to build the image URL.
     */
    private String mQNDominUrl = "";

    /**
     * URL of the uploaded first photo; it stays empty until an upload for slot 1 succeeds, and the
     * submit checks rely on that.
     */
    private String imgPath1 = "";
    /**
     * URL of the uploaded second photo, filled only by uploads with isFrom other than 1.
     */
    private String imgPath2 = "";

    @Override
    public int addContentView() {
        return R.layout.lay_y_start_certification;
    }

    @Override
    public void initData() {

        // Defaults to 0 when the extra is missing; no case matches then, so the layout's own texts
        // stay as they are.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                tv_title.setText("汽车认证");
                tv_title1.setText("汽车名称");
                tv_title2.setText("汽车照片");
                tv_title3.setText("行驶证照片");
                tv_cont1.setHint("请填写您的汽车品牌及型号");
                break;
            case 2:
                tv_title.setText("房产认证");
                tv_title1.setText("房屋位置及大小");
                tv_title2.setText("房屋照片");
                tv_title3.setText("房屋产权照片");
                tv_cont1.setHint("请输入您的房屋位置及大小");
                break;
            case 3:
                tv_title.setText("身份认证");
                tv_title1.setText("身份名称");
                tv_title2.setText("添加身份认证照片");
                // Types 3, 4 and 5 hide the second photo title; type 5 also reveals the extra
                // description section below.
                tv_title3.setVisibility(View.GONE);
                tv_cont1.setHint("请填写您的身份名称");

                break;
            case 4:
                tv_title.setText("特长认证");
                tv_title1.setText("特长名称");
                tv_title2.setText("特长相关照片");
                tv_title3.setVisibility(View.GONE);
                tv_cont1.setHint("请填写您的特长名称");

                break;
            case 5:

                tv_title.setText("定制认证");
                tv_title1.setText("专属荣誉名称");
                tv_title2.setText("专属荣誉相关照片");
                tv_title3.setVisibility(View.GONE);
                tv_title4.setVisibility(View.VISIBLE);
                fl_viewView.setVisibility(View.VISIBLE);
                tv_cont1.setHint("请填写您的专属荣誉名称");
                tv_cont4.setVisibility(View.VISIBLE);
                tv_cont4.setHint("请填写您的专属荣誉描述文案");
                break;
        }

    }

    /**
     * 去审批
     */
    public void goToApply() {


        // The order is fixed: slot 1's URL comes first and slot 2's second, and an empty string
        // stands for a slot that has no upload.
        List<String> list = new ArrayList<>();
        list.clear();
        list.add(imgPath1);
        list.add(imgPath2);

        HttpParams params = new HttpParams();
        params.put("type", getIntent().getIntExtra("type", 0));
        Gson gson = new Gson();

        // The list is sent as a two-element JSON array string, for example ["<url1>","<url2>"].
        params.put("imgs", gson.toJson(list));
        params.put("main_desc", tv_cont1.getText().toString());
        params.put("second_desc", tv_cont4.getText().toString());
        // Called only after all four fields are in params, so whatever it adds is based on the
        // full request.
        Tools.getSign(params);

        PostRequest<String> post = OkGo.<String>post(URLs.Apply)
                .params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Reuses the Gson instance created above, which the anonymous callback
                    // captures because it is effectively final.
                    ApplyBean bean = gson.fromJson(response.body(), ApplyBean.class);
                    // Only a non-null body with code 1 moves on; any other code just closes the
                    // loading dialog and the user stays on the form.
                    if (null != bean && bean.getCode() == 1) {
                        Intent int1 = new Intent(YStartCertificationAct.this, YConfirmCertificationAct.class);
                        // Forwards the same type, plus the server's advance id, price and pay
                        // flag, to the confirmation screen.
                        int1.putExtra("type", getIntent().getIntExtra("type", 0));
                        int1.putExtra("advance_id", bean.getData().getAdvance_id());
                        int1.putExtra("price", bean.getData().getPrice());
                        int1.putExtra("is_pay", bean.getData().getIs_pay());
                        startActivity(int1);
                        // Finishing means that pressing back on the confirmation screen does not
                        // return to this filled form.
                        finish();
                    }

                } catch (Exception e1) {

                } finally {
                    // Runs on every onSuccess path (navigation, other code, or a parse exception),
                    // so the dialog opened in onStart is always dismissed.
                    UIhelper.stopLoadingDialog();
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is opened here and closed either in onSuccess's finally block
                // or in onError.
                UIhelper.showLoadingDialog(YStartCertificationAct.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });

    }

    /**
     * 获取七牛token值
     */
    private void getQNTk(int isFrom, String fileCropUri) {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        PostRequest<String> post = OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A TypeToken is needed because a plain class literal cannot carry the generic
                // argument of BaseBean<QNBean>.
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // The domain is saved before the upload starts because the upload callback reads
                // mQNDominUrl to build the final URL.
                if (bean.isSuccess()) {
                    mQNDominUrl = bean.getData().getUrl();
                    // The storage key is the current millisecond clock plus ".jpg"; for example, a
                    // clock value of 1234567890123 gives the key 1234567890123.jpg.
                    upToQN(isFrom, new File(fileCropUri), System.currentTimeMillis() + "",
                            bean.getData().getToken());
                } else {
                    // On failure the server message is shown, and the slot's stored URL keeps its
                    // earlier value.
                    Tools.showTip(YStartCertificationAct.this, bean.getMsg());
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
     * 上传七牛
     */
    private void upToQN(int isFrom, File file, String sp, String token) {
        // The settings use 512 × 1024 = 524288-byte chunks for chunked upload, HTTPS, and the
        // fixed zone0 upload region.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时
                .useHttps(true)                // 是否使用https上传域名
                .responseTimeout(30)         // 服务器响应超时
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // The completion lambda runs asynchronously after the transfer; the trailing null passes
        // no extra upload options.
        uploadManager.put(file, sp + ".jpg", token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // isFrom picks the slot: 1 writes imgPath1, and any other value writes
                            // imgPath2.
                            if (isFrom == 1) {
                                // The URL is the domain followed directly by the returned key,
                                // with no separator added; for example, domain "D/" and key
                                // "123.jpg" give "D/123.jpg".
                                imgPath1 = mQNDominUrl + res.getString("key");
                            } else {
                                imgPath2 = mQNDominUrl + res.getString("key");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                }, null);
    }


    @Override
    @OnClick({R.id.iv_y_back, R.id.ll_imgBtn1, R.id.ll_imgBtn2, R.id.tv_btn, R.id.checkBoxTxt})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_y_back:
                finish();
                break;
            case R.id.ll_imgBtn1:
                // The popup is anchored at the tapped slot's frame; in its callback position 1
                // takes a photo and position 2 opens the gallery.
                popupWindows = new PopupWindows(this, ll_imgBtn1, this);
                popupWindows.setHasDelete(false);
                popupWindows.setShowPhoto(position -> {
                    if (position == 1) {
                        ImagePicker.takePhoto(YStartCertificationAct.this, null, false, items -> {
                            // An empty result, such as a cancelled capture, leaves the preview and
                            // the stored URL untouched.
                            if (items.size() > 0) {
                                Glide.with(this).load(items.get(0).getPath())
                                        .placeholder(R.mipmap.app_icon)
                                        .error(R.mipmap.app_icon)
                                        .into(tv_cont2);
                                // The preview shows the local file right away, while the URL for
                                // slot 1 is only set later, when the upload callback succeeds.
                                getQNTk(1, items.get(0).getPath());
                            }
                        });
                    } else if (position == 2) {
                        // Gallery picker limited to one image, with GIFs filtered out and no
                        // camera tile, so items holds at most one entry.
                        ImagePicker.withMulti(new WeChatPresenter())
                                .setMaxCount(1)
                                .setColumnCount(4)
                                .mimeTypes(MimeType.ofImage())
                                .filterMimeTypes(MimeType.GIF)
                                .showCamera(false)
                                .setPreview(true)
                                .setPreviewVideo(true)
                                .setSinglePickImageOrVideoType(true)
                                .setSinglePickWithAutoComplete(false)
                                .setOriginal(false)
                                .setDefaultOriginal(false)
                                .setSelectMode(0)
                                .setLastImageList(null)
                                .setShieldList(null)
                                .pick(YStartCertificationAct.this, items -> {
                                    if (items.size() > 0) {
                                        Glide.with(this).load(items.get(0).getPath())
                                                .placeholder(R.mipmap.app_icon)
                                                .error(R.mipmap.app_icon)
                                                .into(tv_cont2);
                                        getQNTk(1, items.get(0).getPath());
                                    }
                                });
                    }
                });
                break;
            case R.id.ll_imgBtn2:
                // Same flow as the first slot, except that it previews into tv_cont3 and uploads
                // with isFrom 2, so the result lands in imgPath2.
                popupWindows = new PopupWindows(this, ll_imgBtn2, this);
                popupWindows.setHasDelete(false);
                popupWindows.setShowPhoto(position -> {
                    if (position == 1) {
                        ImagePicker.takePhoto(YStartCertificationAct.this, null, false, items -> {
                            if (items.size() > 0) {
                                Glide.with(this).load(items.get(0).getPath())
                                        .placeholder(R.mipmap.app_icon)
                                        .error(R.mipmap.app_icon)
                                        .into(tv_cont3);
                                getQNTk(2, items.get(0).getPath());
                            }
                        });
                    } else if (position == 2) {
                        ImagePicker.withMulti(new WeChatPresenter())
                                .setMaxCount(1)
                                .setColumnCount(4)
                                .mimeTypes(MimeType.ofImage())
                                .filterMimeTypes(MimeType.GIF)
                                .showCamera(false)
                                .setPreview(true)
                                .setPreviewVideo(true)
                                .setSinglePickImageOrVideoType(true)
                                .setSinglePickWithAutoComplete(false)
                                .setOriginal(false)
                                .setDefaultOriginal(false)
                                .setSelectMode(0)
                                .setLastImageList(null)
                                .setShieldList(null)
                                .pick(YStartCertificationAct.this, items -> {
                                    if (items.size() > 0) {
                                        Glide.with(this).load(items.get(0).getPath())
                                                .placeholder(R.mipmap.app_icon)
                                                .error(R.mipmap.app_icon)
                                                .into(tv_cont3);
                                        getQNTk(2, items.get(0).getPath());
                                    }
                                });
                    }
                });
                break;
            case R.id.tv_btn:

                // The type is read again from the intent; for 0 or any unknown value, every
                // per-type check is skipped and only the checkbox is tested.
                if (getIntent().getIntExtra("type", 0) == 1) {
                    // The checks run in order, and the first one that fails shows its own toast
                    // and returns, so only one message appears per tap.
                    if (Tools.isEmpty(tv_cont1.getText().toString())) {
                        Toast.makeText(YStartCertificationAct.this, "请填写您的汽车品牌及型号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath1)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传汽车照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath2)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传行驶证照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (getIntent().getIntExtra("type", 0) == 2) {
                    if (Tools.isEmpty(tv_cont1.getText().toString())) {
                        Toast.makeText(YStartCertificationAct.this, "请输入您的房屋位置及大小", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath1)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传房屋照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath2)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传房屋产权照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (getIntent().getIntExtra("type", 0) == 3) {
                    if (Tools.isEmpty(tv_cont1.getText().toString())) {
                        Toast.makeText(YStartCertificationAct.this, "请填写您的身份名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath1)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传身份认证照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For type 3 both slot URLs must be set before the request is sent, even
                    // though the second photo title is hidden.
                    if (Tools.isEmpty(imgPath2)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传身份认证照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (getIntent().getIntExtra("type", 0) == 4) {
                    if (Tools.isEmpty(tv_cont1.getText().toString())) {
                        Toast.makeText(YStartCertificationAct.this, "请填写您的特长名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath1)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传特长相关照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath2)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传特长相关照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (getIntent().getIntExtra("type", 0) == 5) {

                    if (Tools.isEmpty(tv_cont1.getText().toString())) {
                        Toast.makeText(YStartCertificationAct.this, "请填写您的专属荣誉名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Type 5 also requires the secondary description, and checks it before either
                    // photo.
                    if (Tools.isEmpty(tv_cont4.getText().toString())) {
                        Toast.makeText(YStartCertificationAct.this, "请填写您的专属荣誉描述文案", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath1)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传专属荣誉相关照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Tools.isEmpty(imgPath2)) {
                        Toast.makeText(YStartCertificationAct.this, "请上传专属荣誉相关照片", Toast.LENGTH_SHORT).show();
                        return;
                    }


                }

                // The agreement checkbox is checked only after every per-type field passes.
                if (!checkBox.isChecked()) {
                    Toast.makeText(YStartCertificationAct.this, "请同意勾选用户隐私协议并认真阅读", Toast.LENGTH_SHORT).show();
                    return;
                }
                goToApply();
                break;

            case R.id.checkBoxTxt:

                // Opens a bundled HTML page from the app's assets in WebViewActivity, passed
                // through the "url" extra.
                startActivity(new Intent(YStartCertificationAct.this, WebViewActivity.class)
                        .putExtra("url", "file:///android_asset/比心隐私政策.html"));
                break;
        }

    }
}
