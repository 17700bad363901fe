/*
 * Lets the user write a post with text plus either up to four uploaded images or one video, and
 * sends it to the publish endpoint. When the adapter reports a tapped cell, Onclick opens the
 * picker. A chosen image goes through getQNTk, which fetches a token, and then upvideo_imgToQN. A
 * video goes getFileQNTk → upVideoToQN, which stores its URL in url and then uploads a frame as a
 * cover image by the same image path. list starts with one placeholder entry; each image upload
 * fills the tapped entry and appends a new placeholder. onViewClicked joins the filled URLs into
 * imgs and calls publish.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.FileSizeUtils;
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.adapter.activity.PubushDynamicAadapter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Registered with the adapter as its PublishListener, so a tap on a grid cell arrives in Onclick
 * with that cell's index.
 */
public class PubushDynamicActivity extends BaseActivity implements PubushDynamicAadapter.PublishListener {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.dynamic_edt)
    EditText dynamicEdt;
    @BindView(R.id.phone_rv)
    RecyclerView phoneRv;
    @BindView(R.id.login_tv)
    TextView login_tv;

    PubushDynamicAadapter adapter;

    /**
     * Grid entries; an entry with an empty img and id -1 is a placeholder, so size counts it: size
     * 1 means nothing uploaded yet, size 5 means four images.
     */
    private List<ImgsBean> list;
    /**
     * Index of the tapped cell, set in Onclick before picking and read later in the upload
     * callback to decide which entry gets the URL.
     */
    private int position = 0;
    /**
     * Set by onViewClicked just before publish reads them.
     */
    private String title, imgs;

    /**
     * Base URL returned with the image token; the uploaded key is appended to it to form each
     * image URL.
     */
    private String mQNDominUrl;

    /**
     * Parsed in initData from the cached JSON under key "Sensitive"; sensitiveRowsBeanList stays
     * null when nothing is cached or the cached response was not a success.
     */
    BaseBean<SensitiveBean> sensitiveBaseBean;
    private List<String> sensitiveRowsBeanList;//所有的敏感词
    /**
     * url stays empty until a video upload succeeds; once set, publish sends type 2 and Onclick
     * refuses further picks. mVideoQNDominUrl is the base URL that the video key is appended to.
     */
    private String mVideoQNDominUrl = "",url;

    @Override
    public int addContentView() {
        return R.layout.pubushdynamicactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("发布动态");

        phoneRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PubushDynamicAadapter();
        phoneRv.setAdapter(adapter);

        // Seeds the grid with a single placeholder so the user has one cell to tap.
        ImgsBean bean = new ImgsBean();
        bean.setImg("");
        bean.setImg_id(-1);
        list = new ArrayList<>();
        list.add(bean);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        adapter.setPublishListener(this);

        dynamicEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The publish button is highlighted only when there is text and at least one entry
                // besides the placeholder, for example size 2 after one upload. upvideo_imgToQN
                // repeats this check because an upload changes the list without any text change.
                if (dynamicEdt.getText().toString().length() > 0&&list.size()>1) {
                    login_tv.setBackground(getResources().getDrawable(R.drawable.boder_register_yell_15));
                } else {
                    login_tv.setBackground(getResources().getDrawable(R.drawable.boder_register_15));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Parsing is skipped when nothing is cached; getData() is read only after isSuccess().
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sensitive = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");

            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitive, type);
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.login_tv:
                // Trimmed, so text made only of spaces counts as empty and is rejected.
                title = dynamicEdt.getText().toString().trim();
                if (Tools.isEmpty(title)) {
                    Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Collects the URLs of non-placeholder entries, each followed by a comma; for
                // example "a" and "b" give "a,b,".
                imgs = "";
                for (ImgsBean bean : list) {
                    if (!Tools.isEmpty(bean.getImg())) {
                        if (Tools.isEmpty(imgs)) {
                            imgs = bean.getImg() + ",";
                        } else {
                            imgs += bean.getImg() + ",";
                        }
                    }
                }
                // An empty result means no entry held a URL; any collected URL plus its comma is
                // at least two characters long.
                if (imgs.length() < 2) {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Drops the trailing comma, so "a,b," becomes "a,b".
                imgs = imgs.substring(0, imgs.length() - 1);
                publish();
                break;
        }
    }

    /**
     * Requires title and imgs to be set by onViewClicked; the signature is computed after every
     * parameter has been added.
     */
    public void publish() {
        UIhelper.showLoadingDialog(this);
        HttpParams params = new HttpParams();
        params.put("title", title);
        params.put("imgs", imgs);
        if (!Tools.isEmpty(url)){
            params.put("url", url);
            params.put("type", 2);//类型 1 动态2视频
        }else {
            params.put("type", 1);//类型 1 动态2视频
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.PUBLISH)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Parsed without a data type, since only msg and the success flag are
                        // read. The message is shown either way, but the screen closes only on
                        // success.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.stopLoadingDialog();
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the loading dialog is dismissed on error, so the screen and the
                        // entered content remain for another attempt.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    @Override
    public void Onclick(int position) {
        // Both checks enforce one video or four images: a stored video URL blocks any pick, and
        // size 5 means four images plus the placeholder.
        if (!Tools.isEmpty(url)){
            Toast.makeText(this,"最多可上传一个视频，或4张照片",Toast.LENGTH_SHORT).show();
            return;
        }else {
            if (list.size()>=5){
                Toast.makeText(this,"最多可上传一个视频，或4张照片",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Saved before picking because the upload callback that fills the entry runs later.
        this.position = position;
        // 已有图片时只允许继续选择图片
        if (list.size() > 1&&Tools.isEmpty(url)) {
            ImagePicker.withMulti(new WeChatPresenter())
                    .setMaxCount(1)
                    .setColumnCount(4)
                    .mimeTypes(MimeType.ofImage())//只显示图片
                    .filterMimeTypes(MimeType.GIF)//过滤动图
                    .showCamera(false)//显示拍照
                    .setPreview(true)//预览功能
                    .setPreviewVideo(true)//预览视频
                    .setSinglePickImageOrVideoType(true)//是否视频与图片单独选择
                    .setSinglePickWithAutoComplete(false)//单选自动返回
                    .setOriginal(false)//原图显示
                    .setDefaultOriginal(false)//原图默认值
                    .setSelectMode(0)//选择模式
                    .setLastImageList(null)//已选照片路径
                    .setShieldList(null)//禁选照片路径
                    .pick(this, images -> {
                        if (images.size() > 0) {
                            UIhelper.showLoadingDialog(this);
                            if (images.get(0).isVideo()) {
                                //上传视频
                                if (getVideoDuration(images.get(0).getPath()) >= 5 && getVideoDuration(images.get(0).getPath()) <= 60) {
                                    String mVideoExtStr = getFileExtensionFromUrl(images.get(0).getPath());
                                    // Size and extension are sent with the token request; the file
                                    // itself is uploaded only after the token arrives.
                                    getFileQNTk(FileSizeUtils.getFileOrFilesSize(images.get(0).getPath(), 3) + "", mVideoExtStr, new File(images.get(0).getPath()));
                                } else {
                                    Toast.makeText(this, "视频上传时长限制5-60秒", Toast.LENGTH_SHORT).show();
                                    UIhelper.stopLoadingDialog();
                                }

                            } else {
                                //上传图片
                                int degree = ImageUtils.getBitmapDegree(images.get(0).getPath());
                                // With a non-zero rotation, the image is decoded, rotated, saved
                                // as a copy, and that copy's path is uploaded; otherwise the
                                // picked file is uploaded as it is.
                                if (degree != 0)
                                    getQNTk(ImageUtils.saveImageToGallery(this, ImageUtils.rotateBitmap(ImageUtils.getBitmapFromUri(this, images.get(0).getUri()), degree)));
                                else
                                    getQNTk(images.get(0).getPath());


                            }
                        }
                    });
        } else {
            // First pick: no mime filter is set, so either a video or an image may be chosen.
            ImagePicker.withMulti(new WeChatPresenter())
                    .setMaxCount(1)
                    .setColumnCount(4)
                    .filterMimeTypes(MimeType.GIF)//过滤动图
                    .showCamera(false)//显示拍照
                    .setPreview(true)//预览功能
                    .setPreviewVideo(true)//预览视频
                    .setSinglePickImageOrVideoType(true)//是否视频与图片单独选择
                    .setSinglePickWithAutoComplete(false)//单选自动返回
                    .setOriginal(false)//原图显示
                    .setDefaultOriginal(false)//原图默认值
                    .setSelectMode(0)//选择模式
                    .setLastImageList(null)//已选照片路径
                    .setShieldList(null)//禁选照片路径
                    .pick(this, images -> {
                        if (images.size() > 0) {
                            UIhelper.showLoadingDialog(this);
                            if (images.get(0).isVideo()) {
                                //上传视频
                                if (getVideoDuration(images.get(0).getPath()) >= 5 && getVideoDuration(images.get(0).getPath()) <= 60) {
                                    String mVideoExtStr = getFileExtensionFromUrl(images.get(0).getPath());
                                    getFileQNTk(FileSizeUtils.getFileOrFilesSize(images.get(0).getPath(), 3) + "", mVideoExtStr, new File(images.get(0).getPath()));
                                } else {
                                    Toast.makeText(this, "视频上传时长限制5-60秒", Toast.LENGTH_SHORT).show();
                                    UIhelper.stopLoadingDialog();
                                }

                            } else {
                                //上传图片
                                int degree = ImageUtils.getBitmapDegree(images.get(0).getPath());
                                // Same rotation handling as the image-only branch.
                                if (degree != 0)
                                    getQNTk(ImageUtils.saveImageToGallery(this, ImageUtils.rotateBitmap(ImageUtils.getBitmapFromUri(this, images.get(0).getUri()), degree)));
                                else
                                    getQNTk(images.get(0).getPath());


                            }
                        }
                    });
        }
    }

    /**
     * //视频上传七牛云凭证
     */
    private void getFileQNTk(String mStrSize, final String mStrExt, final File mFile) {
        // Requests a video upload token, sending the size and extension given by the picker
        // callback.
        HttpParams httpParams = new HttpParams();
        httpParams.put("size", mStrSize);
        httpParams.put("ext", mStrExt);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(PubushDynamicActivity.this);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // Stored before the upload starts, because the upload callback builds
                            // url from this base.
                            mVideoQNDominUrl = bean.getData().getUrl();
                            // The object key is the current time in milliseconds plus the original
                            // extension, for example "1700000000000.mp4".
                            upVideoToQN(mFile, "" + System.currentTimeMillis(), mStrExt, bean.getData().getToken());
                        } else {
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
     * //视频上传到七牛云
     */
    private void upVideoToQN(final File data, String img, final String mVideoExtStr, String mToken) {
        // 512 KiB chunks, 10 s connect timeout and 30 s response timeout, uploading over HTTPS to
        // a fixed zone; upvideo_imgToQN uses the same settings.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);

        // The loading dialog is left open on success, because the cover image upload started here
        // closes it when it finishes.
        uploadManager.put(data, img + "." + mVideoExtStr, mToken, (key, info, response) -> {
            //res包含hash、key等信息
            if (info.isOK()) {
                try {
                    url = mVideoQNDominUrl + response.getString("key");
                    Log.i("qiniu", "Upload Success" + url);
                    // 取视频第2秒的帧作为封面上传
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(data.getPath());
                    // 2000000 microseconds is the two-second mark; OPTION_CLOSEST_SYNC takes the
                    // nearest key frame.
                    Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(2000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // saveBitmap also starts the cover upload, which fills the tapped grid entry,
                    // so the cover URL ends up in imgs next to the video url.
                    saveBitmap(bitmap, "_" + System.currentTimeMillis());
                } catch (JSONException e) {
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
     * Writes the frame as a JPEG at quality 90 to the app's external DCIM directory, replacing any
     * file with the same name. It then asks the media scanner to index the file and starts the
     * image upload. The returned path is not used by the caller.
     */
    private String saveBitmap(Bitmap bm, String picName) {
        File f = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + "/" + picName + ".jpg");
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
            }
            Uri uri = Uri.fromFile(f);
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // Runs only after the write, so the upload reads the finished file.
            getQNTk(f.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f.getPath();
    }

    /**
     * Gets an image upload token. The object key is built from the stored user id ("uid"), an
     * underscore and the current time.
     */
    private void getQNTk(final String path) {
        //获取七牛云上传图片需要的token
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(PubushDynamicActivity.this);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // Kept in a field because the upload callback builds the image URL
                            // from it.
                            mQNDominUrl = bean.getData().getUrl();
                            upvideo_imgToQN(new File(path), Tools.getSharedPreferencesValues(PubushDynamicActivity.this, "uid") + "_" + System.currentTimeMillis(), bean.getData().getToken());
                        } else {
                            UIhelper.stopLoadingDialog();
                            // On a failed token response, the server message is shown as well as
                            // the dialog being dismissed.
                            Tools.showTip(PubushDynamicActivity.this, bean.getMsg());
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
     * //图片上传到七牛云
     */
    private void upvideo_imgToQN(final File data, String img, String mToken) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);

        // Every image key gets ".png", including the JPEG cover frame.
        uploadManager.put(data, img + ".png", mToken, (key, info, response) -> {
            //res包含hash、key等信息
            if (info.isOK()) {
                try {
                    String mQNImgUrl = mQNDominUrl + response.getString("key");
                    Log.i("qiniu", "Upload Success" + mQNImgUrl);
                    // Fills the tapped entry, then appends a fresh placeholder: [placeholder] with
                    // position 0 becomes [url, placeholder], size 2.
                    list.get(position).setImg(mQNImgUrl);
                    ImgsBean bean = new ImgsBean();
                    bean.setImg("");
                    bean.setImg_id(-1);
                    list.add(bean);
                    adapter.notifyDataSetChanged();
                    UIhelper.stopLoadingDialog();
                    if (dynamicEdt.getText().toString().length() > 0&&list.size()>1) {
                        login_tv.setBackground(getResources().getDrawable(R.drawable.boder_register_yell_15));
                    } else {
                        login_tv.setBackground(getResources().getDrawable(R.drawable.boder_register_15));
                    }

                    Log.e("QNUPUPUPUP", "最后上传文件路径：" + mQNImgUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing "key" in the response is logged, and the dialog is closed so the
                    // screen is not left blocked.
                    UIhelper.stopLoadingDialog();
                }
            } else {
                UIhelper.stopLoadingDialog();
                Log.i("qiniu", "Upload Fail");
            }
            Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + response);
        }, null);
    }


    /**
     * //获取视频时长
     */
    private int getVideoDuration(String url) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(url);
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return Integer.parseInt(duration) / 1000;
    }

    /**
     * Removes any "#" fragment and then any "?" query (each only when the mark is not the first
     * character), then keeps the part after the last "/". It returns the text after the last dot
     * only if that name uses letters, digits, "_", ".", "-", "(", ")" or "%". For example
     * "/sdcard/DCIM/clip.mp4" gives "mp4". A name with a space, or with no dot, gives "".
     */
    public static String getFileExtensionFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int i = url.lastIndexOf('#');
            if (i > 0) {
                url = url.substring(0, i);
            }
            i = url.lastIndexOf('?');
            if (i > 0) {
                url = url.substring(0, i);
            }
            i = url.lastIndexOf('/');
            if (i >= 0) {
                url = url.substring(i + 1);
            }
            if (!url.isEmpty()) {
                if (Pattern.matches("[a-zA-Z_0-9.\\-()%]+", url)) {
                    i = url.lastIndexOf('.');
                    if (i >= 0) {
                        return url.substring(i + 1);
                    }
                }
            }
        }
        return "";
    }
}
