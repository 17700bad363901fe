/*
 * Lets the user report a room or a user by sending a text reason and at least one uploaded image.
 * The intent extras choose the target. Tapping a grid cell opens a popup for the camera or the
 * gallery. The chosen file goes through getQNTk, which fetches an upload token and domain, and
 * then through upToQN, which uploads it to Qiniu storage and writes the resulting URL into
 * imgsBeanList. That list is shared by the grid adapter, which draws it, and by getSkills, which
 * joins its URLs for submission. On a successful submit a popup appears, and clicking it closes
 * the screen.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tm.rentpomelo.textpic.Bimp;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.popwindows.AddNeedPopwindows;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 页面功能   举报
 */
public class Report_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.report_edt)
    EditText report_edt;

    /**
     * Read from the edit text only when commit is tapped, then sent as the "reason" parameter.
     */
    private String reason;

    @BindView(R.id.report_layout)
    LinearLayout report_layout;

    /**
     * Both are optional intent extras and stay null when absent; getSkills reports the room if
     * room_id is non-empty and the user otherwise.
     */
    private String room_id, user_id;

    /**
     * Filled from the cached "Sensitive" preference only when that JSON parses to a successful
     * response; otherwise it stays null.
     */
    private List<String> sensitiveRowsBeanList;

    @Override
    public int addContentView() {
        return R.layout.report_activity;
    }



    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("举报");
        // Each extra is read only if present, so a missing one leaves its field null rather than
        // overwriting it.
        if (getIntent().hasExtra("user_id")) {
            user_id = getIntent().getStringExtra("user_id");
        }

        if (getIntent().hasExtra("room_id")) {
            room_id = getIntent().getStringExtra("room_id");
        }
        report_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and does not cut the text, so every edit past 50 characters shows the
                // toast again; typing a 51st and then a 52nd character gives two toasts.
                if (!Tools.isEmpty(s.toString())) {
                    if (s.toString().length() > 50) {
                        Toast.makeText(Report_Activity.this, "字数不能超过50", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // The adapter reads imgsBeanList directly, so the placeholder added below only shows after
        // update() calls notifyDataSetChanged.
        adapter = new GridAdapter(this);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridview.setAdapter(adapter);
        // Seeds the grid with a single placeholder entry (img_id -1, empty img); the adapter draws
        // the last entry as the add button, and upToQN looks for the -1 id to know a new image was
        // added.
        ImgsBean imgsBean =new ImgsBean();
        imgsBean.setImg("");
        imgsBean.setImg_id(-1);
        imgsBeanList.add(imgsBean);
        adapter.update();

        // Any cell opens the picker popup; a size of 5 means four uploaded images plus the
        // placeholder, which is the limit.
        noScrollgridview.setOnItemClickListener((adapterView, view, i, l) -> {
            if(imgsBeanList.size()==5){
                Toast.makeText(this,"最多上传4张",Toast.LENGTH_SHORT).show();
                return;
            }

            PopupWindows popupWindows=new PopupWindows(this, noScrollgridview,this);
            popupWindows.setHasDelete(false);
            popupWindows.setShowPhoto(type -> {
                // Records the tapped cell's id as a string before picking; "-1" (the placeholder)
                // is the only value that makes upToQN store the result.
                imgId=imgsBeanList.get(i).getImg_id()+"";
                // Type 1 opens the camera and type 2 opens the gallery; in both cases only the
                // first returned path is uploaded.
                if (type == 1) {
                    ImagePicker.takePhoto(Report_Activity.this, null, true, imageItems -> {
                        if (imageItems.size() > 0) {
                            UIhelper.showLoadingDialog(Report_Activity.this);
                            getQNTk(imageItems.get(0).getPath());
                        }
                    });
                } else if (type == 2) {
                    // The gallery picker allows one still image, with GIFs filtered out and no
                    // camera tile.
                    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                            .setMaxCount(1)//设置选择的最大数
                            .setColumnCount(4)//设置列数
                            .mimeTypes(MimeType.ofImage())//设置要加载的文件类型  MimeType.ofVideo() 就是视频
                            .filterMimeTypes(MimeType.GIF)//设置要过滤的文件类型
                            .showCamera(false)//显示拍照
                            .setPreview(true)//开启预览
                            .setPreviewVideo(true)//是否预览视频
                            .setSinglePickImageOrVideoType(true)//单独选择图片或者视频
                            .setSinglePickWithAutoComplete(false)//单独选择视频时候是否自动完成选择回调
                            .setOriginal(false)//设置是否使用原图
                            .setDefaultOriginal(false) // 设置默认原图选中
                            .setSelectMode(0)//单选或者多选
                            .setLastImageList(null)//上次选择的
                            .setShieldList(null)//屏蔽掉已经选中的
                            .pick(this, imageItems -> {//打开选择器
                                // The loading dialog opened here is closed by getQNTk on a failed
                                // or errored token request, or by upToQN's completion callback.
                                if (imageItems.size() > 0) {
                                    UIhelper.showLoadingDialog(Report_Activity.this);
                                    getQNTk(imageItems.get(0).getPath());
                                }
                            });//开始选择
                }
            });
        });

        Bimp.setSelectMaxPhoto(1);
        // The preference is read twice: once for the emptiness check and again for parsing.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sensitive = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            Type jsonType = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitive, jsonType);
            // If the cached response is not a success, the rows are not extracted and
            // sensitiveRowsBeanList stays null.
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }
    }

    GridAdapter adapter;

    BaseBean<SensitiveBean> sensitiveBaseBean;
    @BindView(R.id.gridview)
    GridView noScrollgridview;

    /**
     * Caches one inflated cell per position and is never cleared, so getView reuses the same view
     * for a given position instead of using convertView.
     */
    private final HashMap<Integer, View> viewMap = new HashMap<>();
    /**
     * Holds the tapped cell's id between the picker and the upload callback; upToQN resets it to
     * empty after each successful upload.
     */
    private String imgId = "";

    /**
     * Gets an upload token and domain from the server, then uploads the file. The loading dialog
     * shown by the caller is closed on a failed response, on a request error, or after the upload
     * finishes.
     */
    private void getQNTk(final String fileCropUri) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (qnBeanBaseBean.isSuccess()) {
                    // Stored in a field because upToQN prefixes it to the returned key to build
                    // the image URL.
                    mQNDominUrl = qnBeanBaseBean.getData().getUrl();
                    // The object key is the current time in milliseconds; upToQN adds ".jpg", so
                    // 12345 becomes "12345.jpg".
                    upToQN(new File(fileCropUri), System.currentTimeMillis() + "", qnBeanBaseBean.getData().getToken());
                } else {
                    UIhelper.stopLoadingDialog();
                    Tools.showTip(Report_Activity.this, qnBeanBaseBean.getMsg());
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
     * Overwritten by each successful token response before its upload starts.
     */
    String mQNDominUrl = "";
    /**
     * Ordered grid entries. The last entry is the add placeholder with img_id -1, and each earlier
     * entry holds an uploaded URL.
     */
    private final List<ImgsBean> imgsBeanList = new ArrayList<>();

    /**
     * Uploads in 512 KB chunks over HTTPS to fixed zone0. The connect timeout is 10 s and the
     * response timeout is 30 s. The final URL is the server-given domain joined directly to the
     * returned key, with no separator added.
     */
    private void upToQN(File data, String key, String mQNToken) {
        Configuration configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(30)
                // 分区选择
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(configuration);
        // The completion callback runs for both success and failure, and closes the loading dialog
        // first in either case.
        uploadManager.put(data, key + ".jpg", mQNToken,
                (key1, info, response) -> {
                    //response包含hash、key等信息，具体字段取决于上传策略的设置。
                    UIhelper.stopLoadingDialog();
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // For example, domain "d/" and key "12345.jpg" give "d/12345.jpg".
                            String uploadUrl = mQNDominUrl + response.getString("key");
                            // 点击的是添加按钮：填入新图，并在末尾追加新的添加按钮
                            if(imgId.equals("-1")){

                                // Turns the placeholder into a real entry whose id is the current
                                // list size. The first upload gets id 1; the placeholder appended
                                // next raises the size to 2, so the second upload gets id 2.
                                imgsBeanList.get(imgsBeanList.size()-1).setImg_id(imgsBeanList.size());
                               imgsBeanList.get(imgsBeanList.size()-1).setImg(uploadUrl);
                                ImgsBean imgsBean =new ImgsBean();
                                imgsBean.setImg("");
                                imgsBean.setImg_id(-1);
                                imgsBeanList.add(imgsBean);
                            }
                            // Cleared so that a later upload started from a filled cell cannot
                            // reuse "-1".
                            imgId="";

                            adapter.update();

                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + uploadUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed upload shows no message to the user and leaves the list
                        // unchanged.
                        Log.i("qiniu", "Upload Fail");
                    }

                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + response);
                }, null);
    }

    /**
     * Shows one square cell per imgsBeanList entry and reads the list live, so every change must
     * be followed by update().
     */
    public class GridAdapter extends BaseAdapter {
        private final LayoutInflater inflater;


        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        private boolean shape;


        GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Just triggers notifyDataSetChanged through loading().
         */
        public void update() {
            loading();
        }

        public int getCount() {
            return imgsBeanList.size();
        }

        public Object getItem(int arg0) {
            return imgsBeanList.get(arg0);
        }

        /**
         * Every cell reports id 0; the click listener uses the position, not this id.
         */
        public long getItemId(int arg0) {
            return 0;
        }

        private void loading() {
            notifyDataSetChanged();
        }

        /**
         * Builds a cell with its cached view for that position, a size based on the screen width,
         * and either the add icon or the uploaded image.
         */
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            View view2;
            if (viewMap.containsKey(position) && viewMap.get(position) != null) {
                view2 = viewMap.get(position);
                holder = (ViewHolder) view2.getTag();
            } else {
                view2 = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = view2.findViewById(R.id.item_grida_image);
                view2.setTag(holder);
                viewMap.put(position, view2);
            }
            // The cell is a square one quarter of the screen width minus 23 px; on a 1080 px
            // screen that is 270 − 23 = 247 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ScreenUtil.getScreenWidthPix(Report_Activity.this) / 4 - 23,
                    ScreenUtil.getScreenWidthPix(Report_Activity.this) / 4 - 23);

            //最后一个添加图片
            if (position == imgsBeanList.size() - 1) {
                // The last position always shows the add icon, whatever its entry holds.
                holder.image.setImageResource(R.mipmap.add_image);
            } else {
                // Entries with an empty URL are left with whatever image the cached view already
                // shows.
                if (!Tools.isEmpty(imgsBeanList.get(position).getImg())) {
                    //加载网络图片
                    Glide.with(Report_Activity.this)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .placeholder(R.mipmap.add_image)
                                    .error(R.mipmap.add_image))
                            .load(imgsBeanList.get(position).getImg())
                            .into(holder.image);
                }

            }
            layoutParams.setMargins(3, 3, 3, 3);
            holder.image.setLayoutParams(layoutParams);
            return view2;
        }

        public class ViewHolder {
            public ImageView image;
        }

    }


    /**
     * The back icon closes the screen; commit checks the reason and then hands off to getSkills,
     * which also checks the images.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.commit_tv:


                reason = report_edt.getText().toString();

                // An empty reason stops the submit before any image check or network call.
                if (Tools.isEmpty(reason)) {
                    Toast.makeText(Report_Activity.this, "请输入举报内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                //提交
                getSkills();
                break;
        }
    }

    /**
     * Builds the report parameters, requires at least one uploaded image, and posts them with a
     * loading dialog shown for the duration of the request.
     */
    private void getSkills() {
        HttpParams params = new HttpParams();


        // Type 1 with room_id is sent when a room id exists; otherwise type 2 with user_id, which
        // may be null if neither extra was given.
        if (Tools.isEmpty(room_id)) {
            params.put("type", 2);
            params.put("id", user_id);

        } else {
            params.put("type", 1);
            params.put("id", room_id);
        }
        params.put("reason", reason);


        StringBuilder tops = new StringBuilder();
        // Placeholder entries (id -1) are skipped, so only uploaded URLs are joined, each followed
        // by a comma.
        for(int i=0;i<imgsBeanList.size();i++){
            if(imgsBeanList.get(i).getImg_id()!=-1){
                tops.append(this.imgsBeanList.get(i).getImg()).append(",");
            }

        }
        // Drops the trailing comma, so "u1,u2," becomes "u1,u2".
        if (tops.length() > 2) {
            tops.setLength(tops.length() - 1);
        }
        // An empty string means no image has been uploaded, so the report is not sent.
        if(Tools.isEmpty(tops.toString())){
            Toast.makeText(Report_Activity.this, "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("imgs", tops.toString());
        // getSign receives params only after every report field has been added.
        Tools.getSign(params);
        OkGo.<String>post(URLs.REPORT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the dialog opened in onStart before the response is parsed.
                        UIhelper.stopLoadingDialog();
                        Type jsonType = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        // The server's message is shown whether the report succeeded or not.
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            // Only a successful response shows the confirmation popup, and
                            // clicking it closes the activity.
                            AddNeedPopwindows popupWindows = new AddNeedPopwindows(Report_Activity.this, report_layout);
                            popupWindows.setReport_listener(new AddNeedPopwindows.Report_Listener() {
                                @Override
                                public void Onclick() {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog is shown here, when the request starts, instead of
                        // when commit is tapped.
                        UIhelper.showLoadingDialog(Report_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }

                });
    }
}
