/*
 * Lets the user write feedback, pick a feedback type, attach photos, and post everything to the
 * server. Photos are kept in imgsBeanList, whose last element is always a placeholder with img_id
 * -1 that the grid draws as the upload button. Tapping a cell records that cell's id in imgId,
 * takes or picks one image, fetches an upload token with getQNTk, and uploads the file with
 * upToQN. When an upload started from the placeholder succeeds, the placeholder becomes the
 * uploaded image and a fresh placeholder is appended, so the grid grows by one. On submit,
 * onViewClicked joins the URLs of every element except the placeholder, and FeedBack posts them
 * with the text.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.tm.rentpomelo.common.widget.MyGridView;
import com.tm.rentpomelo.textpic.Bimp;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.popwindows.FeedBack_PopupWindows;
import com.tm.rentpomelo.view.popwindows.FeedBack_Success_Popwindows;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class FeedBackActivity extends BaseActivity {

    @Override
    public int addContentView() {
        return R.layout.feedbackactivity;
    }

    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;

    /**
     * GridAdapter.getView caches views here by position instead of using convertView, so each
     * position inflates its layout once and keeps it for the life of the activity.
     */
    private final HashMap<Integer, View> viewMap = new HashMap<>();

    GridAdapter adapter;
    @BindView(R.id.gridview)
    MyGridView noScrollgridview;
    @BindView(R.id.feed_layout)
    RelativeLayout feed_layout;
    @BindView(R.id.up_layout)
    LinearLayout up_layout;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.report_edt)
    EditText report_edt;

    FeedBack_PopupWindows feedBack_popupWindows;
    FeedBack_Success_Popwindows feedBack_success_popwindows;

    /**
     * The feedback type chosen in the type popup; submit is refused while it is empty.
     */
    private String type_;
    /**
     * Sensitive-word rows read from the cached "Sensitive" preference in initData; this stays null
     * when nothing is cached or the cached response is not a success.
     */
    private List<String> sensitiveRowsBeanList;


    BaseBean<SensitiveBean> sensitiveBaseBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("提交反馈");

        adapter = new GridAdapter(this);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridview.setAdapter(adapter);
        //这里添加上传的图片占位
        ImgsBean imgsBean = new ImgsBean();
        // The placeholder has an empty image and id -1; upToQN compares imgId with "-1" to tell
        // that the tap was on this cell.
        imgsBean.setImg("");
        imgsBean.setImg_id(-1);
        imgsBeanList.add(imgsBean);
        adapter.update();
        // arg2 is the tapped position, and its img_id is stored in imgId before the picker opens
        // because the upload callback runs later and must know which cell started it. The camera
        // path (type 1) and the gallery path (type 2) both use only the first result and show a
        // loading dialog that the upload chain closes.
        noScrollgridview.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
            PopupWindows popupWindows = new PopupWindows(this, noScrollgridview, this);
            popupWindows.setHasDelete(false);
            popupWindows.setShowPhoto(type -> {
                imgId = imgsBeanList.get(arg2).getImg_id()+"";
                if (type == 1) {
                    ImagePicker.takePhoto(this, null, true, results -> {
                        if (results.size() > 0) {
                            UIhelper.showLoadingDialog(this);
                            getQNTk(results.get(0).getPath());
                        }
                    });
                } else if (type == 2) {
                    // Limited to one image, so a tap uploads exactly one file.
                    ImagePicker.withMulti(new WeChatPresenter()) // 指定presenter
                            .setMaxCount(1) // 设置选择的最大数
                            .setColumnCount(4) // 设置列数
                            .mimeTypes(MimeType.ofImage()) // 设置要加载的文件类型，可指定单一类型
                            .filterMimeTypes(MimeType.GIF) // 设置要过滤的文件类型
                            .showCamera(false) // 显示拍照按钮
                            .setPreview(true) // 显示预览按钮,若传false,预览按钮将不会显示
                            .setPreviewVideo(true)// 预览视频
                            .setSinglePickImageOrVideoType(true) // 图片和视频不能同时选择
                            .setSinglePickWithAutoComplete(false) // 单选模式下，是否点击图片直接完成
                            .setOriginal(false) // 设置默认使用原图，若传false不显示原图按钮
                            .setDefaultOriginal(false) // 设置图片默认是否选择原图
                            .setSelectMode(0) // 单选或多选
                            .setLastImageList(null) // 设置已有图片
                            .setShieldList(null) // 设置需要过滤显示的数据
                            // 确定选择事件回调
                            .pick(this, results -> {
                                if (results.size() > 0) {
                                    UIhelper.showLoadingDialog(this);
                                    getQNTk(results.get(0).getPath());
                                }
                            });
                }
            });
        });

        // The Bimp limit is also set to one photo, matching setMaxCount(1).
        Bimp.setSelectMaxPhoto(1);
        // The cached JSON is parsed as the same BaseBean<SensitiveBean> envelope that the server
        // returns; if it is stored but not a success, the list is left unset.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext,"Sensitive"))) {
            String json = Tools.getSharedPreferencesValues(AppContext.applicationContext,"Sensitive");
            Type sensitiveType = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(json, sensitiveType);
            if(sensitiveBaseBean.isSuccess()){
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }
    }

    /**
     * Draws imgsBeanList in the grid: the last position always shows the upload icon, and every
     * other position shows its uploaded image.
     */
    public class GridAdapter extends BaseAdapter {
        public class ViewHolder {
            public ImageView image;
            public TextView text_v;
        }

        private final LayoutInflater inflater;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return imgsBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return imgsBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; the click listener works from the position instead.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A cached view is reused only when it was stored for this exact position; since the
            // list only grows, a new last position gets a freshly inflated view.
            if (viewMap.containsKey(position) && viewMap.get(position) != null) {
                view = viewMap.get(position);
                holder = (ViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = view
                        .findViewById(R.id.item_grida_image);
                holder.text_v = view.findViewById(R.id.text_v);
                view.setTag(holder);
                viewMap.put(position, view);
            }
            // The last cell is the placeholder, so it gets the upload icon instead of an image
            // load, and its text_v is left as inflated. Example: with two uploaded photos,
            // positions 0 and 1 load their URLs and position 2 shows the icon.
            if(position == imgsBeanList.size()-1){
                holder.image.setImageResource(R.mipmap.shangchuanzhaopian);
            }else {
                // When a cached view that was once the upload cell now holds an uploaded image,
                // hiding text_v here changes how it looked as the upload cell.
                holder.text_v.setVisibility(View.GONE);
                // An empty img is skipped, leaving whatever the view already shows.
                if(!Tools.isEmpty(imgsBeanList.get(position).getImg())) {
                    Glide.with(FeedBackActivity.this).applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.mipmap.shangchuanzhaopian) //图片加载出来前，显示的图片
                            .error(R.mipmap.shangchuanzhaopian)) //图片加载失败后，显示的图片
                            .load(imgsBeanList.get(position).getImg())
                            .into(holder.image);
                }
            }


            return view;
        }
    }

    private final List<ImgsBean> imgsBeanList = new ArrayList<>();


    /**
     * The id of the grid cell whose tap started the current upload, stored as a string; "-1" means
     * the placeholder, and the field is reset to "" only after a successful upload.
     */
    private String imgId = "";

    /**
     * Fetches an upload token and domain from the server and then uploads the local file. The
     * loading dialog opened by the caller is closed on a failed response, in onError or in the
     * upload callback.
     */
    private void getQNTk(String fileCropUri) {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        // On success the domain is stored in mQNDominUrl before the upload starts, because the
        // upload callback builds the final URL from it.
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type tyoe = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(),
                                tyoe);
                        if (bean.isSuccess()) {//保存上传图片
                            mQNDominUrl = bean.getData().getUrl();
                            // The upload key is the current time in milliseconds; upToQN appends
                            // ".jpg".
                            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", bean.getData().getToken());
                        } else {
                            // A failed token response ends the chain here, so the dialog is closed
                            // and the server message is shown.
                            UIhelper.stopLoadingDialog();
                            Tools.showTip(FeedBackActivity.this, bean.getMsg());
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
     * The URL prefix returned with the token; the object key from the upload response is appended
     * to it to form the image URL.
     */
    private String mQNDominUrl = "";


    /**
     * Uploads the file with the token and records the result in imgsBeanList. The callback closes
     * the loading dialog first, whether the upload succeeded or not.
     */
    private void upToQN(File fileCropUri, String key, String token) {
        // Uses 512 KB chunks, a 10 s connect timeout, a 30 s response timeout and HTTPS, with the
        // upload zone fixed to zone0.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(fileCropUri, key + ".jpg", token,
                (key1, info, res) -> {
                    //res 包含hash、key等信息，具体字段取决于上传策略的设置
                    UIhelper.stopLoadingDialog();
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // The stored domain is followed by the key from the response, so
                            // domain D and key "123.jpg" give D + "123.jpg". If the key field is
                            // missing, getString throws JSONException and the list is not updated.
                            String url = mQNDominUrl + res.getString("key");
                            //这是最后一张图标处  添加进来的空图片
                            if (imgId.equals("-1")) {
                                // Only a tap on the placeholder adds an image: the placeholder is
                                // filled in place with its id set to the current list size, and
                                // then a new placeholder goes to the end. Example: a list holding
                                // only the placeholder (size 1) becomes [image with id 1,
                                // placeholder], size 2.
                                imgsBeanList.get(imgsBeanList.size() - 1).setImg_id(imgsBeanList.size());
                                imgsBeanList.get(imgsBeanList.size() - 1).setImg(url);
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg("");
                                imgsBean.setImg_id(-1);
                                imgsBeanList.add(imgsBean);
                            }
                            // Cleared after a successful upload; a failed upload leaves it as the
                            // tap set it.
                            imgId = "";
                            adapter.update();
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + url);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + res);
                }, null);
    }

    /**
     * Handles the three clicks wired by the view binding: back, the type selector and submit.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.up_layout, R.id.affirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.up_layout:
                feedBack_popupWindows = new FeedBack_PopupWindows(this, feed_layout);
                // The popup opens below up_layout; choosing a type stores it, shows it in type_tv
                // and closes the popup.
                showAsDropDown(feedBack_popupWindows, up_layout, 0, 0);
                feedBack_popupWindows.setPopOnClick(type_->{
                    this.type_ = type_;
                    type_tv.setText(type_);
                    feedBack_popupWindows.dismiss();
                });
                break;
            case R.id.affirm_tv:
                // Content is checked before type, so when both are empty only the content prompt
                // shows.
                String reportEdt = report_edt.getText().toString().trim();
                if (Tools.isEmpty(reportEdt)) {
                    Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(type_)) {
                    Toast.makeText(this, "请选择反馈类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                    imgs = "";
                    // The loop stops before the last element, so the placeholder is never sent;
                    // URLs are joined with commas and the trailing comma is dropped. Example: URLs
                    // a and b plus the placeholder give "a,b"; with only the placeholder the loop
                    // does nothing and imgs stays "".
                    for (int i = 0; i < imgsBeanList.size() - 1; i++) {
                        imgs = imgs + imgsBeanList.get(i).getImg() + ",";
                    }
                    if(imgs.length()>0){
                        imgs = imgs.substring(0,imgs.length()-1);
                    }
                    // The type is prefixed to the text in brackets, so type "Bug" and text "crash"
                    // give "[Bug]crash".
                    FeedBack("["+type_+"]"+reportEdt);
                break;
        }
    }

    private String imgs = "";

    /**
     * Posts the content with type 1 and signs the params after all fields are added. On success it
     * shows a popup whose button dismisses it and closes the activity; a non-success response or a
     * network error shows nothing.
     */
    private void FeedBack(String content) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("content", content);
        httpParams.put("type",1);
        // imgs is sent only when it is longer than five characters, so the empty string left when
        // no photos were attached is not sent.
        if(imgs.length()>5){
            httpParams.put("imgs", imgs);
        }
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.FEEDBACK)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type tyoe = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(),
                                tyoe);
                        if (bean.isSuccess()) {
                            feedBack_success_popwindows = new FeedBack_Success_Popwindows(FeedBackActivity.this, feed_layout);
                            feedBack_success_popwindows.setFsPopListener(()->{
                                feedBack_success_popwindows.dismiss();
                                finish();
                            });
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
     * 适配版本
     *
     * @param pw       PopupWindow
     * @param anchor   依附的控件
     * @param xDropLen x轴偏移
     * @param yDropLen y轴偏移
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xDropLen, int yDropLen) {
        // On Android 7.0 and later, the popup height is set to the space between the anchor's
        // visible bottom and the bottom of the screen before it is shown. Example: a 1920 px
        // screen and an anchor bottom at 400 px give a 1520 px popup. Earlier versions show the
        // popup at its own height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0为24
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xDropLen, yDropLen);
        } else {
            pw.showAsDropDown(anchor, xDropLen, yDropLen);
        }
    }

}
