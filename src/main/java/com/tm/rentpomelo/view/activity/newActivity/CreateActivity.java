/*
 * Screen for creating a topic. The user enters a one-line intro, picks a square-cropped avatar and
 * up to three intro images, and then taps the right title text to publish. Each image is uploaded
 * to Qiniu as soon as it is chosen: both pickers call getQNTk, which fetches an upload token and
 * domain and passes the file to upToQN. The shared is_head flag, set by whichever picker was
 * opened last, decides whether the resulting URL becomes the avatar or fills the grid slot at
 * position. Publishing checks the three inputs, saves the first image URL to shared preferences on
 * a worker thread, and returns to the main thread through handler to close the screen.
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

import androidx.annotation.NonNull;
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
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.adapter.activity.PubushDynamicAadapter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Receives taps on the image grid from the adapter through PublishListener.Onclick, with the
 * tapped index.
 */
public class CreateActivity extends BaseActivity implements PubushDynamicAadapter.PublishListener {


    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.phone_rv)
    RecyclerView phoneRv;
    PubushDynamicAadapter adapter;
    /**
     * Backing list of the image grid, shared with the adapter. It starts with a single placeholder
     * (empty image, id -1); each successful non-avatar upload writes its URL into the slot at
     * position and appends a new placeholder.
     */
    private List<ImgsBean> list;

    /**
     * URL of the uploaded avatar. It stays null until an avatar upload succeeds, and publishing is
     * refused while it is empty.
     */
    private String header_ing;
    @BindView(R.id.create_edt)
    EditText create_edt;

    @Override
    public int addContentView() {
        return R.layout.createactivity;
    }

    /**
     * 初始化相关数据
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("创建话题");
        activityTitleIncludeRightTv.setText("发布");
        activityTitleIncludeRightTv.setTextColor(Color.parseColor("#FdF07a"));
        activityTitleIncludeRightTv.setTextSize(15);
        // Four columns, matching the limit of four list entries (three images plus the
        // placeholder) enforced in Onclick.
        phoneRv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PubushDynamicAadapter();
        phoneRv.setAdapter(adapter);
        // Seeds the grid with one placeholder entry for the user to tap.
        ImgsBean bean = new ImgsBean();
        bean.setImg("");
        bean.setImg_id(-1);
        list=new ArrayList<>();
        list.add(bean);
        adapter.setList(list);
        adapter.notifyDataSetChanged();

        adapter.setPublishListener(this);
        create_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only warns: the toast appears after every edit while the text is longer than 25
                // characters, and the text is kept as typed.
                if(editable.toString().length()>25){
                    Toast.makeText(CreateActivity.this,"字数不能超过25",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Target of the next upload result: true after the avatar is tapped, false after a grid item
     * is tapped. It is read when the upload callback runs, so it reflects the picker opened most
     * recently.
     */
    boolean is_head=false;
    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.head_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:

                // Checks run in this order and stop at the first failure: intro text, avatar URL,
                // then grid entry 0, which stays empty until an image has been uploaded into slot
                // 0.
                if(Tools.isEmpty(create_edt.getText().toString())){
                    Toast.makeText(CreateActivity.this,"请填一句话简介",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Tools.isEmpty(header_ing)){
                    Toast.makeText(CreateActivity.this,"请上传头像",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Tools.isEmpty(list.get(0).getImg())){
                    Toast.makeText(CreateActivity.this,"请上传介绍图",Toast.LENGTH_SHORT).show();
                    return;
                }

                UIhelper.showLoadingDialog(CreateActivity.this);
                // The worker thread stores the first image URL under the key huati, waits 500 ms,
                // then posts an empty message. handler runs on the main thread, where it stops the
                // dialog, shows the toast and finishes. If the sleep is interrupted, no message is
                // sent and the dialog stays up.
                new Thread(() -> {
                    try {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext,"huati",list.get(0).getImg());
                        Thread.sleep(500);
                        handler.obtainMessage().sendToTarget();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();

                break;
            case R.id.head_iv:
                // Routes the coming upload result to the avatar rather than the grid.
                is_head=true;
                hideSoftInput();
                ImagePicker.withMulti(new WeChatPresenter())
                        .mimeTypes(MimeType.ofImage())
                        .filterMimeTypes(MimeType.GIF)
                        .cropSaveInDCIM(false)
                        .setPreview(true)
                        .setPreviewVideo(true)
                        // 设置为1,1即为正方形
                        .setCropRatio(1, 1)
                        .cropRectMinMargin(50)
                        .setOriginal(false)
                        .setDefaultOriginal(false)
                        .cropStyle(1)
                        .cropGapBackgroundColor(Color.TRANSPARENT)
                        .crop(this, list->{
                            // Only the first cropped result is uploaded; an empty result shows no
                            // dialog and uploads nothing.
                            if (list.size() > 0) {
                                UIhelper.showLoadingDialog(CreateActivity.this);
                                getQNTk(list.get(0).getCropUrl());
                            }
                        } );
                break;
        }
    }
    /**
     * Fetches an upload token and domain, then uploads the file at cropUrl. On a server-side
     * failure or a network error the dialog is stopped.
     */
    private void getQNTk(String cropUrl) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the body as a BaseBean wrapping a QNBean, which carries the
                        // upload token and the domain prefix for the final URL.
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(),type);
                        if (bean.isSuccess()) {
                            // Kept in a field because upToQN's callback builds the URL from it.
                            // The upload name is the current time in milliseconds, and upToQN
                            // appends .jpg to it.
                            mQNDominUrl = bean.getData().getUrl();
                            upToQN(new File(cropUrl), System.currentTimeMillis()+"", bean.getData().getToken());
                        } else {
                            Tools.showTip(CreateActivity.this,bean.getMsg());
                            UIhelper.stopLoadingDialog();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Closes the dialog opened by the caller before showing the network tip.
                        UIhelper.stopLoadingDialog();
                        Tools.showTip(CreateActivity.this,"网络异常，请稍后重试");
                    }
                });
    }
    /**
     * Domain prefix from the latest successful token response; it is empty until then.
     */
    String mQNDominUrl="";
    /**
     * Uploads file under the key name.jpg using token, then stores the URL according to is_head.
     * The URL is mQNDominUrl followed by the key from the response, so prefix P and name 12345
     * give P12345.jpg. The dialog is stopped before the result is checked, so it closes on success
     * and failure alike; a failed upload is only logged.
     */
    private void upToQN(File file, String name, String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(30)
                .zone(FixedZone.zone0) // 华东地区空间
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, name+".jpg", token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    UIhelper.stopLoadingDialog();
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            String realPath=mQNDominUrl + res.getString("key");
                            if(is_head){
                                header_ing=realPath;
                                // The callback can arrive after the activity is gone. Loading into
                                // head_iv is then skipped, though header_ing is still set.
                                if(!isDestroyed()){
                                    ImageLoaderUtil.getInstance().loadCircleImage(CreateActivity.this,realPath, head_iv);
                                }
                            }else {
                                // Fills the tapped slot and appends a new placeholder, so the list
                                // grows by one per upload; that growing size is what the limit in
                                // Onclick counts.
                                list.get(position).setImg(realPath);
                                ImgsBean bean1 = new ImgsBean();
                                bean1.setImg("");
                                bean1.setImg_id(-1);
                                list.add(bean1);
                                adapter.notifyDataSetChanged();
                            }
                            Log.e("QNUPUPUPUP","最后上传文件路径："+realPath);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                }, null);
    }
    /**
     * Grid index tapped last; the upload callback writes into this slot.
     */
    private int position=0;
    @Override
    public void Onclick(int position) {

        // Routes the coming upload result to the grid slot.
        is_head=false;
        if(list.size()>=4){
            Toast.makeText(CreateActivity.this,"最多3张照片",Toast.LENGTH_SHORT).show();
            return;
        }
        this.position=position;

        ImagePicker.withMulti(new WeChatPresenter()) // 指定presenter
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())// 查看类型
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false) // 不显示拍照按钮
                .setPreview(true)     // 是否开启预览
                .setPreviewVideo(true) // 是否预览视频
                .setSinglePickImageOrVideoType(true)  // 设置图片视频不能同时选择
                .setSinglePickWithAutoComplete(false) // 单选后不自动返回
                .setOriginal(false) // 是否原图
                .setDefaultOriginal(false)//选择器默认原图按钮
                .setSelectMode(0) // 选择模式
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, list -> {

                            if (list.size() > 0) {
                                UIhelper.showLoadingDialog(CreateActivity.this);

                                int bitmapDegree = ImageUtils.getBitmapDegree(list.get(0).getPath());  // 获取图片的旋转角度
                                // When ImageUtils.getBitmapDegree reports a nonzero angle, the
                                // bitmap is rotated by that angle and saved as a new image, and
                                // that copy is uploaded instead of the picked file.
                                if (bitmapDegree!=0){
                                    Bitmap bmp = ImageUtils.getBitmapFromUri(CreateActivity.this,list.get(0).getUri());
                                    Bitmap bitmap = ImageUtils.rotateBitmap(bmp, bitmapDegree);
                                    String imgPath = ImageUtils.saveImageToGallery(CreateActivity.this, bitmap);
                                    getQNTk(imgPath);
                                }else {
                                    getQNTk(list.get(0).getPath());
                                }

                            }

                        }
                );

    }

    /**
     * Created on the main thread with that thread's looper. handleMessage therefore runs on the
     * main thread even though the message is posted from the publish worker thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            UIhelper.stopLoadingDialog();
            Toast.makeText(CreateActivity.this,"发布成功,请等待审核中",Toast.LENGTH_SHORT).show();
            finish();
        }
    };
}
