/*
 * Screen where the user writes a reason, with a counter against a 200-character limit, attaches
 * photos, and posts both with the order id from the launching intent to URLs.SKILL_PROTEST. Photos
 * live in imgsBeanList and GridAdapter shows them in a grid whose last cell is the empty "add"
 * entry; tapping a cell opens PopupWindows to take a photo, pick one from the gallery or delete. A
 * chosen photo goes through getQNTk, which fetches a Qiniu upload token and domain, then upToQN,
 * which uploads the file and passes the resulting URL to changeImage, which stores it in the cell
 * remembered in imgId. On submit the photo URLs are joined with commas and sent with the text; a
 * response code of 1 sets result 5789 and closes the screen.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.MyGridView;
import com.tm.rentpomelo.textpic.Bimp;
import com.tm.rentpomelo.textpic.FileUtils;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Explain_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.gridview)
    MyGridView noScrollgridview;
    @BindView(R.id.evalute_edt)
    EditText evaluteEdt;
    @BindView(R.id.edt_num_tv)
    TextView edtNumTv;
    @BindView(R.id.edt_layout)
    RelativeLayout edtLayout;
    @BindView(R.id.commit_tv)
    TextView commitTv;

    /**
     * Cache of inflated grid cells keyed by position, used by getView instead of convertView, so
     * each position keeps its own view for the life of the activity.
     */
    private HashMap<Integer, View> viewMap = new HashMap<Integer, View>();
    /**
     * Grid position whose popup started the current photo action; -1 means none is pending.
     * changeImage and the delete branch read it and then reset it to -1.
     */
    private int imgId = -1;
    /**
     * Backs the grid. Its last element is the "add" cell with an empty image, so the real photos
     * are the first size()-1 entries.
     */
    private List<ImgsBean> imgsBeanList = new ArrayList<>();
    /**
     * Scratch list used only while deleting: it collects the survivors, is copied back into
     * imgsBeanList and is then cleared.
     */
    private List<ImgsBean> imgsBeanListTwo = new ArrayList<>();
    /**
     * Read from the "order_id" extra and sent as the "id" parameter on submit.
     */
    private String order_id;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("申诉");

        order_id = getIntent().getStringExtra("order_id");

        evaluteEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below the limit the counter shows the current length, e.g. "37/200". Past 200
                // only a toast appears: the counter keeps its last value and the text is not cut.
                if (Tools.isEmpty(s.toString())) {
                    edtNumTv.setText("0/200");
                } else {
                    if (s.toString().length() <= 200) {
                        edtNumTv.setText(s.toString().length() + "/200");
                    } else {
                        Toast.makeText(Explain_Activity.this, "字数不能超过200", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Seeds the list with the single "add" cell, so the grid starts with one tappable entry.
        ImgsBean imgsBean = new ImgsBean();
        imgsBean.setImg("");
        imgsBean.setImg_id(0);
        imgsBeanList.add(imgsBean);

        adapter = new GridAdapter(this);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridview.setAdapter(adapter);
        adapter.update();
        // Each tap builds a fresh PopupWindows; its callback type selects camera (1), gallery (2)
        // or delete (3).
        noScrollgridview.setOnItemClickListener((parent, v, position, id) -> {
            final PopupWindows menuWindow = new PopupWindows(this, noScrollgridview, Explain_Activity.this);
            // The last cell is the "add" entry, so the popup offers no delete for it.
            if (position == (imgsBeanList.size() - 1)) {
                menuWindow.setHasDelete(false);
            } else {
                menuWindow.setHasDelete(true);
            }
            menuWindow.setShowPhoto(type -> {
                // Stored before any branch runs, because the upload finishes later and changeImage
                // needs to know which cell to fill.
                imgId = position;
                if (type == 1) {
                    // The loading dialog started here stays up until getQNTk fails or the upload
                    // completes.
                    ImagePicker.takePhoto(this, null, false, imageItems -> {
                        if (imageItems.size() > 0) {
                            UIhelper.showLoadingDialog(this);
                            getQNTk(imageItems.get(0).getPath());
                        }
                    });
                } else if (type == 2) {
                    // Gallery picker limited to one image, GIFs excluded and no camera tile; only
                    // the first returned item is uploaded.
                    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                            .setMaxCount(1)//最大选择图片数量
                            .setColumnCount(4)//列数
                            .mimeTypes(MimeType.ofImage())// 设置要加载的文件类型
                            .filterMimeTypes(MimeType.GIF)//过滤GIF
                            .showCamera(false)//不显示拍照
                            .setPreview(true) //开启预览功能
                            .setPreviewVideo(true)//开启视频预览
                            .setSinglePickImageOrVideoType(true)//开启单独选择图片或者视频模式
                            .setSinglePickWithAutoComplete(false)//不自动提交
                            .setOriginal(false)
                            .setDefaultOriginal(false)
                            .setSelectMode(0)
                            .setLastImageList(null)//无默认选中的列表
                            .setShieldList(null)//不屏蔽文件夹
                            .pick(this, imageItems -> {
                                if (imageItems.size() > 0) {
                                    UIhelper.showLoadingDialog(this);
                                    getQNTk(imageItems.get(0).getPath());
                                }
                            });
                } else if (type == 3) {
                    //删除图片
                    for (int i = 0; i < imgsBeanList.size(); i++) {
                        // Rebuilds the list without the tapped position, keeping the order of the
                        // others and the trailing "add" cell.
                        if (imgId != i) {
                            imgsBeanListTwo.add(imgsBeanList.get(i));
                        }
                    }
                    imgsBeanList.clear();
                    imgsBeanList.addAll(imgsBeanListTwo);
                    imgsBeanListTwo.clear();
                    // Reset so a later upload cannot write into a position that no longer exists.
                    imgId = -1;
                    adapter.update();
                }
            });
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.commit_tv:
                //提交申诉
                if (Tools.isEmpty(evaluteEdt.getText().toString().trim())) {
                    Toast.makeText(this, "请填写申诉理由", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared on every submit so URLs from an earlier attempt are not carried over.
                reason_img = "";
                // 最后一项是添加按钮，不计入
                for (int j = 0; j < (imgsBeanList.size() - 1); j++) {
                    // Example: with [a, b, add] the loop runs for j = 0 and 1 and builds "a,b,".
                    reason_img = reason_img + imgsBeanList.get(j).getImg() + ",";
                }
                // With only the "add" cell the loop runs zero times, the string stays empty and
                // the submit stops here.
                if (reason_img.length() <= 0) {
                    Toast.makeText(this, "请上传申诉照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Removes the trailing comma: "a,b," becomes "a,b".
                reason_img = reason_img.substring(0, reason_img.length() - 1);
                getCancel(URLs.SKILL_PROTEST);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the order id, the comma-joined photo URLs and the full reason text to url. The loading
     * dialog is shown in onStart and closed in onSuccess or onError.
     */
    private void getCancel(final String url) {
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        params.put("reason_img", reason_img);
        params.put("reason", evaluteEdt.getText().toString());
        // The parameters go through Tools.getSign before the request is built.
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type beanType = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean mBaseBean = (BaseBean) GsonHelper.gson.fromJson(response.body(), beanType);
                        UIhelper.ToastMessage(mBaseBean.getMsg());
                        // Any other code leaves the screen open after the message toast, so the
                        // user can edit and submit again.
                        if (mBaseBean.getCode() == 1) {
                            setResult(5789, new Intent());
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Explain_Activity.this);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    @Override
    public int addContentView() {
        return R.layout.explain_activity;
    }


    /**
     * Comma-joined photo URLs, built in onViewClicked and read by getCancel.
     */
    private String reason_img = "";

    /**
     * Domain prefix from the token response. upToQN prepends it to the uploaded key to build the
     * image URL that is kept.
     */
    String mQNDominUrl = "";
    /**
     * First step of a photo upload: requests a Qiniu token, then hands the local file path to
     * upToQN. The caller has already shown the loading dialog, so every failure path here closes
     * it.
     */
    private void getQNTk(final String fileCropUri) {
        Tools.getSign(new HttpParams());
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Type beanType = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> mBaseBean = GsonHelper.gson.fromJson(response.body(), beanType);
                        if (mBaseBean.isSuccess()) {
                            mQNDominUrl = mBaseBean.getData().getUrl();
                            // The key is the current time in milliseconds; upToQN appends ".jpg",
                            // e.g. "1700000000000.jpg".
                            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", mBaseBean.getData().getToken());
                        } else {
                            UIhelper.stopLoadingDialog();
                            Tools.showTip(Explain_Activity.this, mBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * 上传到七牛云
     *
     * @param mCropFile   要上传的图片文件
     * @param qiniuKey    文件名（不含后缀）
     * @param uploadToken 上传凭证
     */
    private void upToQN(File mCropFile, String qiniuKey, String uploadToken) {
        // 512 KB chunks, a 10 s connect timeout and a 30 s response timeout, sent over HTTPS
        // to a fixed zone.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .connectTimeout(10)         //连接超时，秒
                .useHttps(true)                       //是否使用https上传域名
                .responseTimeout(30)        //服务器响应超时，秒
                .zone(FixedZone.zone0)         //设置区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The last argument passes no extra upload options. The completion handler runs once per
        // put call.
        uploadManager.put(mCropFile, qiniuKey + ".jpg", uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Closed on both success and failure. A failed upload only closes the dialog and
                // leaves the list unchanged, with imgId still set.
                UIhelper.stopLoadingDialog();
                if (info.isOK()) {
                    try {
                        // The URL is the stored domain followed by the key the server returned.
                        String fileUrl = mQNDominUrl + res.getString("key");
                        changeImage(fileUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, null);
    }


    GridAdapter adapter;
    /**
     * Reads imgsBeanList from the activity directly, so callers change that list and then call
     * update() to redraw.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Includes the trailing "add" cell.
            return imgsBeanList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return imgsBeanList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Every item reports id 0; the click listener uses position instead.
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view;
            // A position is inflated only once. Later calls reuse the cached view and its
            // ViewHolder from the tag.
            if (!viewMap.containsKey(position) || viewMap.get(position) == null) {
                view = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.item_grida_image);
                view.setTag(holder);
                viewMap.put(position, view);
            } else {
                view = viewMap.get(position);
                holder = (ViewHolder) view.getTag();
            }
            // Each cell is a square of a quarter of the screen width minus 23 px, e.g. 1080 / 4 -
            // 23 = 247 px a side, with 3 px margins.
            LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(Explain_Activity.this) / 4 - 23, ScreenUtil.getScreenWidthPix(Explain_Activity.this) / 4 - 23);
            // The last position always shows the add icon, whatever its image field holds. Other
            // cells load their URL with the add icon as placeholder and error image.
            if (position == imgsBeanList.size() - 1) {
                holder.image.setImageResource(R.mipmap.add_image);
            } else if (!Tools.isEmpty(imgsBeanList.get(position).getImg())) {
                Glide.with(Explain_Activity.this)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.mipmap.add_image)
                                .error(R.mipmap.add_image))
                        .load(imgsBeanList.get(position).getImg())
                        .into(holder.image);
            }
            laParams.setMargins(3, 3, 3, 3);
            holder.image.setLayoutParams(laParams);
            return view;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * A message with what == 1 refreshes the activity's adapter on the thread that created
         * this Handler.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * Worker thread that walks Bimp.drr from index Bimp.max. Each path is scaled by
         * Bimp.revitionImageSize, the bitmap is added to Bimp.bmp and saved through FileUtils, and
         * a refresh message is posted after each one.
         */
        public void loading() {
            new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        // Stops once every path has been processed, posting one final refresh.
                        if (Bimp.max == Bimp.drr.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            try {
                                String path = Bimp.drr.get(Bimp.max);
                                System.out.println(path);
                                Bitmap bm = Bimp.revitionImageSize(path);
                                Bimp.bmp.add(bm);
                                // The file name without directory or extension, e.g.
                                // "/sdcard/DCIM/a.jpg" gives "a".
                                String newStr = path.substring(
                                        path.lastIndexOf("/") + 1,
                                        path.lastIndexOf("."));
                                FileUtils.saveBitmap(bm, "" + newStr);
                                Bimp.max += 1;
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        }

    }

    private static final int TAKE_PICTURE = 0;
    private Uri imageUri;


    TimePickerView pvTime;

    /**
     * Writes the uploaded URL into the cell at imgId and redraws. If imgId no longer fits the
     * list, no cell matches and nothing is written.
     */
    void changeImage(String reason_img) {
        for (int i = 0; i < imgsBeanList.size(); i++) {
            if (i == imgId) {
                imgsBeanList.get(i).setImg(reason_img);
            }
        }
        // Filling the "add" cell turns it into a photo, so a new empty "add" cell is appended.
        // Example: [add] with imgId 0 becomes [photo, add]; replacing position 0 in [a, add]
        // appends nothing.
        if (imgId == imgsBeanList.size() - 1) {
            ImgsBean imgsBean = new ImgsBean();
            imgsBean.setImg("");
            imgsBean.setImg_id(-1);
            imgsBeanList.add(imgsBean);
        }
        imgId = -1;
        adapter.update();
    }
}
