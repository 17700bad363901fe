/*
 * Runs an identity-verification screen with three photo slots: front of the ID card, back of the
 * ID card and a selfie. On start it posts to CHECKVIEW to load example images and explanation
 * text. Tapping a slot stores its number in the type field and opens a camera-or-gallery popup.
 * The picked file path goes to getQNTk, which fetches an upload token and records the slot under
 * the upload name in uploadSlots. Then upToQN sends the file and writes the returned URL into
 * face, back or img, and shows it in the tapped slot. Commit checks every field and every URL,
 * then posts them all to CHECK.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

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
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.dsview.dspopwindows.PopupWindows;
import com.tm.rentpomelo.bean.activity.Authent_Bean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DsAuthentication_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.explain_rv)
    RecyclerView explainRv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.id_card_edt)
    EditText idCardEdt;
    @BindView(R.id.id_card_z_image)
    RoundImageView idCardZImage;
    @BindView(R.id.id_card_f_image)
    RoundImageView idCardFImage;
    @BindView(R.id.zp_image)
    RoundImageView zpImage;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.aithentication_layout)
    RelativeLayout aithentication_layout;
    /**
     * ID_num and real_name are read from the edit texts only when commit is tapped. face, back and
     * img start unset and each is filled only by a successful upload for its slot, so commit
     * blocks until Tools.isEmpty passes for all three.
     */
    String ID_num, real_name, face, back, img;
    @BindView(R.id.img_idcard_iv)
    ImageView img_idcard_iv;
    @BindView(R.id.img_idcard_fm_iv)
    ImageView img_idcard_fm_iv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.cd_card_tv)
    TextView cd_card_tv;
    //七牛空间域名
    String mQNDominUrl = "";
    //裁剪图片文件，上传成功后删除
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Written by the click handler just before the popup opens and read once by getQNTk when an
     * image arrives; it stays -1 until a slot has been tapped.
     */
    private int type = -1;//1-正面照 ，2.反面照 3.自拍照
    // Slot chosen for each pending upload, keyed by the upload name passed to upToQN.
    private final HashMap<String, Integer> uploadSlots = new HashMap<>();

    @Override
    public int addContentView() {
        return R.layout.activity_authentication;
    }

    /**
     * Starts the example-content request as soon as the screen initialises, after the status-bar
     * font is darkened and the title is set.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("身份认证");
        getCheckview();

    }

    /**
     * One handler serves five views: back closes the screen, the three image views pick a slot,
     * and commit validates and submits.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.id_card_z_image, R.id.id_card_f_image, R.id.zp_image, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.id_card_z_image:
                // The slot must be set before the popup opens, because getQNTk captures this value
                // later when the picker returns.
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
                // Checks run in a fixed order: ID number, real name, front URL, back URL, selfie
                // URL. The first empty one shows a toast and returns, so getCash runs only when
                // all five pass.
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
                    Toast.makeText(this, "请输上传生活照", Toast.LENGTH_SHORT).show();
                    return;
                }
                getCash();

                break;
        }
    }

    /**
     * The popup reports a choice through setShowPhoto. Inside the lambda, type is that choice and
     * not the slot field. A value of 1 opens the camera and 2 opens a single-image gallery picker.
     * Both pass the first returned path to getQNTk, and any other value does nothing.
     */
    void showPopwindows() {
        PopupWindows popWindow = new PopupWindows(this, aithentication_layout, this);
        popWindow.setHasDelete(false);
        popWindow.setShowPhoto(type -> {
            if (type == 1) {
                ImagePicker.takePhoto(DsAuthentication_Activity.this, null, true, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // An empty list, as when the user cancels, starts no upload and leaves the
                        // slot's previous URL in place.
                        if (items.size() > 0) {
                            getQNTk(items.get(0).getPath());
                        }
                    }
                });
            } else if (type == 2) {
                // Limits the picker to one still image with GIFs excluded and no camera tile, so
                // items holds at most one entry.
                ImagePicker.withMulti(new WeChatPresenter())
                        .setMaxCount(1)//设置选择图片最大数
                        .setColumnCount(4)//设置每行显示数量
                        .mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
                        .filterMimeTypes(MimeType.GIF)//设置需要过滤掉的文件类型
                        .showCamera(false)//是否显示拍照按钮
                        .setPreview(true)//是否打开预览
                        .setPreviewVideo(true)//是否支持视频预览
                        .setSinglePickImageOrVideoType(true)//设置单独选择视频还是图片
                        .setSinglePickWithAutoComplete(false)//单选后是否直接返回
                        .setOriginal(false)//设置原图按钮是否显示
                        .setDefaultOriginal(false)//设置原图按钮默认选中状态
                        .setSelectMode(0)
                        .setLastImageList(null)//当你从预览界面返回时，需要你手动把已选中列表传进来，这样才能回显选择状态
                        .setShieldList(null)//设置黑名单,该集合中的item将不显示在界面中
                        .pick(DsAuthentication_Activity.this, items -> {
                            if (items.size() > 0) {
                                getQNTk(items.get(0).getPath());
                            }
                        });

            }
        });
    }


    /**
     * Posts the five collected values as form parameters. A loading dialog shows from onStart
     * until success or error.
     */
    private void getCash() {
        HttpParams params = new HttpParams();
        params.put("ID_num", ID_num);
        params.put("real_name", real_name);
        params.put("face", face);
        params.put("back", back);
        params.put("img", img);


        OkGo.<String>post(URLs.CHECK)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();

                        // The body is parsed as a plain BaseBean. Its message is toasted whether
                        // or not the call succeeded, and only success closes the screen.
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsAuthentication_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    /**
     * Sends an empty-parameter post. On success, Glide loads the face, back and self example URLs
     * into the three example image views. The explanation text view is hidden when the returned
     * explanation is empty. On failure, the server message is toasted.
     */
    private void getCheckview() {
        HttpParams params = new HttpParams();

        OkGo.<String>post(URLs.CHECKVIEW)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Authent_Bean>>() {
                        }.getType();

                        BaseBean<Authent_Bean> baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        if (baseBean.isSuccess()) {
                            Glide.with(DsAuthentication_Activity.this).load(baseBean.getData().getFace_example()).into(img_idcard_iv);

                            Glide.with(DsAuthentication_Activity.this).load(baseBean.getData().getBack_example()).into(img_idcard_fm_iv);

                            Glide.with(DsAuthentication_Activity.this).load(baseBean.getData().getSelf_example()).into(head_iv);

                            if (Tools.isEmpty(baseBean.getData().getCheck_explain())) {
                                cd_card_tv.setVisibility(View.GONE);
                            } else {
                                cd_card_tv.setText(baseBean.getData().getCheck_explain());
                            }

                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsAuthentication_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    /**
     * Fetches an upload token for one picked file and then hands off to upToQN. Token failures
     * show the server message through Tools.showTip, and network errors reach only the superclass
     * handler, so the slot keeps its old value.
     */
    private void getQNTk(String filePath) {
        // Copied now because the type field can change if another slot is tapped before the
        // asynchronous token response arrives.
        final int slot = type;

        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Type type = new TypeToken<BaseBean<QNBean>>() {

                }.getType();

                BaseBean<QNBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);

                if (baseBean.isSuccess()) {

                    // This shared field is overwritten by every token response and read later in
                    // upToQN's completion handler to build the final URL.
                    mQNDominUrl = baseBean.getData().getUrl();

                    String name = System.currentTimeMillis() + "";
                    // The entry links the upload name to its slot. For example, name 12345 with
                    // slot 2 is uploaded as key 12345.jpg, and on completion the handler finds
                    // slot 2 and fills back.
                    uploadSlots.put(name, slot);
                    upToQN(new File(filePath), name, baseBean.getData().getToken());
                } else {
                    Tools.showTip(DsAuthentication_Activity.this, baseBean.getMsg());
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
     * Uploads the file to Qiniu under the key name + ".jpg". The key comes from getQNTk as the
     * current time in milliseconds, so two uploads started in the same millisecond would share a
     * key. The success callback uses the slot that was selected when the image was picked, so
     * tapping another image slot before the upload finishes does not change where the URL lands.
     */
    private void upToQN(File file, String name, String mToken) {
        // The sizes are in bytes: 512*1024 = 524288 per chunk and 1024*1024 = 1048576 as the
        // threshold. So only files larger than 1048576 bytes go up in chunks. The two timeouts are
        // 10 and 30.
        Configuration config = new Configuration.Builder()
                // chunkSize 分片上传时，每片的大小
                .chunkSize(512 * 1024)
                // putThreshhold 启用分片上传阀值
                .putThreshhold(1024 * 1024)
                // connectTimeout 链接超时
                .connectTimeout(10)
                // useHttps 是否使用https上传域名
                .useHttps(true)
                // responseTimeout 服务器响应超时
                .responseTimeout(30)
                // zone 设置七牛云机房的上传hostip、备用域名、上传协议、是否加速上传。
                .zone(FixedZone.zone0).build();

        // A new UploadManager is built for each upload, with the configuration above.
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, (name + ".jpg"), mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        // Removing the entry keeps the map holding only uploads still in flight.
                        // If no entry exists, the slot becomes -1 and nothing is stored.
                        Integer pendingSlot = uploadSlots.remove(name);
                        int slot = pendingSlot == null ? -1 : pendingSlot;
                        // res 包含hash、key等信息，具体字段取决于上传策略的设置。
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // The URL is the saved domain prefix followed by the key the
                                // server returns. For a prefix P and key 12345.jpg, the URL is
                                // P12345.jpg.
                                String fileUrl = mQNDominUrl + res.getString("key");
                                // The slot selects which of the three slots gets this URL: 1
                                // is the front of the ID card, 2 the back, 3 the selfie. With any
                                // other value, including the initial -1, the URL is logged but not
                                // stored.
                                if (slot == 1) {
                                    Glide.with(DsAuthentication_Activity.this).load(fileUrl).into(idCardZImage);
                                    face = fileUrl;
                                } else if (slot == 2) {
                                    Glide.with(DsAuthentication_Activity.this).load(fileUrl).into(idCardFImage);
                                    back = fileUrl;
                                } else if (slot == 3) {
                                    Glide.with(DsAuthentication_Activity.this).load(fileUrl).into(zpImage);
                                    img = fileUrl;

                                }
                                // The crop file at the fixed external-storage path is removed only
                                // after a successful upload whose response included a key.
                                if (fileCropUri.exists()) {
                                    fileCropUri.delete();
                                }
                                //图片路径即为fileUrl
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A failed upload is only logged; the slot's stored URL and image
                            // remain unchanged.
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info
                                + ",\r\n " + res);
                    }
                }, null);
    }

}
