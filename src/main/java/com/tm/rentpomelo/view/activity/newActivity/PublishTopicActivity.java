/*
 * Lets the user write a one-line topic introduction and pick a cover picture, then stores the
 * topic locally and closes. A tap on a grid slot reaches Onclick through the adapter and opens the
 * image picker. The chosen file is rotated upright if needed, getQNTk fetches a Qiniu upload token
 * and domain, and upToQN uploads the file, writes the resulting URL into list at the saved
 * position and appends a fresh placeholder. Publishing checks the text and the first slot, then a
 * background thread saves the title and first image URL to shared preferences and posts to
 * handler, which closes the screen on the main thread.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.adapter.activity.PubushDynamicAadapter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishTopicActivity extends BaseActivity implements PubushDynamicAadapter.PublishListener {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.private_edt)
    EditText private_edt;
    @BindView(R.id.phone_rv)
    RecyclerView phoneRv;
    @BindView(R.id.publsh_tv)
    TextView publsh_tv;
    PubushDynamicAadapter adapter;
    /**
     * Backs the picture grid: it starts with one placeholder (empty image, id -1), and each
     * successful upload fills the slot at position and appends another placeholder.
     */
    private List<ImgsBean> list;

    @Override
    public int addContentView() {
        return R.layout.publishtopicactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("发布话题");
        activityTitleIncludeRightTv.setText("发布");
        activityTitleIncludeRightTv.setTextColor(Color.parseColor("#FdF07a"));

        private_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the text passes 100 characters; this watcher does not shorten
                // the text, and the warning repeats on every further change.
                if (s.toString().length() > 100) {
                    Toast.makeText(PublishTopicActivity.this, "字数不能超过100", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Four columns per row in the picture grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        phoneRv.setLayoutManager(layoutManager);
        adapter = new PubushDynamicAadapter();
        phoneRv.setAdapter(adapter);

        // Publishing requires list.get(0) to have a non-empty image, so this empty placeholder
        // blocks publishing until the first upload replaces it.
        ImgsBean bean = new ImgsBean();
        bean.setImg("");
        bean.setImg_id(-1);
        list = new ArrayList<>();
        list.add(bean);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        adapter.setPublishListener(this);
        // The title comes from the starting intent's "title" extra, and the same extra is saved
        // under "huatititle" when publishing.
        publsh_tv.setText(getIntent().getStringExtra("title"));
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.private_edt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Checks run in order, text first and then the picture at index 0; publishing
                // starts only when both pass.
                if (Tools.isEmpty(private_edt.getText().toString())) {
                    Toast.makeText(PublishTopicActivity.this, "请填写一句话简介", Toast.LENGTH_SHORT).show();
                } else if (Tools.isEmpty(list.get(0).getImg())) {
                    Toast.makeText(PublishTopicActivity.this, "请上传介绍图", Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.showLoadingDialog(this);
                    // The worker writes the two preference values and waits 500 ms before
                    // signalling handler, because the toast and finish must run on the main
                    // thread.
                    new Thread(() -> {
                        try {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "huatititle", getIntent().getStringExtra("title"));
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "huatititleurl", list.get(0).getImg());
                            Thread.sleep(500);
                            handler.obtainMessage().sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();

                }
                break;

        }
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main thread's looper; any message it receives is treated as a successful publish.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIhelper.stopLoadingDialog();
            Toast.makeText(PublishTopicActivity.this, "发布成功，请等待审核中", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * Called by the adapter with the tapped slot. The size counts the placeholder too, so after
     * three uploads the list holds four items and further picks are refused.
     */
    @Override
    public void Onclick(int position) {
        if (list.size() >= 4) {
            Toast.makeText(this, "最多3张照片", Toast.LENGTH_SHORT).show();
        } else {
            // Kept for upToQN, which writes the uploaded URL into this slot when the upload
            // completes.
            this.position = position;
            ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                    .setMaxCount(1)//设置选择的最大数
                    .setColumnCount(4)//设置列数
                    .mimeTypes(MimeType.ofImage())//设置要加载的资源格式类型
                    .filterMimeTypes(MimeType.GIF)//设置要过滤的资源格式
                    .showCamera(false)//不显示拍照按钮
                    .setPreview(true)//开启预览
                    .setPreviewVideo(true)//预览时播放视频
                    .setSinglePickImageOrVideoType(true)//是否单独选择图片或者视频，图片视频不能混选
                    .setSinglePickWithAutoComplete(false)//在单选模式下，用户点击图片后，是否自动完成选择并关闭当前页面
                    .setOriginal(false)//是否开启原图功能
                    .setDefaultOriginal(false)//原图功能的默认值
                    .setSelectMode(0)//选择模式
                    //已选择的图片视频列表
                    .setLastImageList(null)
                    .setShieldList(null)
                    .pick(this, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(final ArrayList<ImageItem> list) {
                            //在这里处理所选中的图片list
                            if (list.size() > 0) {
                                UIhelper.showLoadingDialog(PublishTopicActivity.this);
                                // When getBitmapDegree reports a non-zero angle, the picture is
                                // decoded, rotated by that angle and saved through
                                // saveImageToGallery, and the path that call returns is uploaded
                                // instead of the picked file.
                                int degree = ImageUtils.getBitmapDegree(list.get(0).getPath());
                                if (degree != 0) {
                                    // 旋转图片
                                    Bitmap bitmap = ImageUtils.getBitmapFromUri(PublishTopicActivity.this, list.get(0).getUri());
                                    Bitmap fileCropUri = ImageUtils.rotateBitmap(bitmap, degree);
                                    String fileName = ImageUtils.saveImageToGallery(PublishTopicActivity.this, fileCropUri);
                                    getQNTk(fileName);
                                } else {
                                    getQNTk(list.get(0).getPath());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Domain from the token response, prepended to the uploaded key to form the stored image URL;
     * it stays empty until a token request succeeds.
     */
    String mQNDominUrl = "";

    /**
     * The loading dialog shown before this call stays up across both requests and is closed on a
     * failed token reply, a request error, or upload completion.
     */
    private void getQNTk(final String fileCropUri) {
        HttpParams paramsSign = new HttpParams();
        Tools.getSign(paramsSign);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type1 = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type1);
                        if (bean.isSuccess()) {
                            // Saved before the upload starts because upToQN's completion callback
                            // reads it.
                            mQNDominUrl = bean.getData().getUrl();
                            // The current time in milliseconds becomes the object key, for example
                            // a time of 1234567 gives the key 1234567.jpg.
                            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", bean.getData().getToken());
                        } else {
                            Tools.showTip(PublishTopicActivity.this, bean.getMsg());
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

    private void upToQN(final File file, String value, String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)                // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, value + ".jpg", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                UIhelper.stopLoadingDialog();
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        // Domain and key are joined with no separator, so a domain D and key
                        // 1234567.jpg give D1234567.jpg.
                        String imgUrl = mQNDominUrl + res.getString("key");
                        list.get(position).setImg(imgUrl);
                        ImgsBean bean = new ImgsBean();
                        bean.setImg("");
                        bean.setImg_id(-1);
                        // Appending a placeholder after each success leaves an empty slot for the
                        // next pick and grows the size that Onclick limits.
                        list.add(bean);
                        adapter.notifyDataSetChanged();
                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + imgUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure the list is untouched, so the tapped slot keeps its previous
                    // image.
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);

    }

    /**
     * Slot chosen by the last Onclick, starting at 0; the upload callback reads it, so a later
     * pick before completion changes which slot is filled.
     */
    private int position = 0;
}
