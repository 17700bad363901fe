/*
 * Shows and edits the signed-in user's own profile page. On start it fetches the profile and up to
 * three recent dynamics, then fills the header, contact, gift, skill, photo and video sections.
 * Photos and videos live in two lists, each kept ending with a placeholder entry (img_id or pid
 * -1) that the grid adapters draw as an add tile. Adding media runs in a fixed order: picker,
 * token request, Qiniu upload, then a server call that records the uploaded URL, and the list is
 * patched from that call's reply. Shared fields such as imgId, video_img and mVideoUrl carry state
 * between these asynchronous steps, so each step relies on the step before having set them.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tm.rentpomelo.utils.AppUtils;
import com.tm.rentpomelo.utils.FileSizeUtils;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.dsview.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.dsview.activity.home.DsAddNeedActivity;
import com.tm.rentpomelo.dsview.activity.home.DsPublishNeedActivity;
import com.tm.rentpomelo.dsview.dsadapter.activity.UserSetting_Gift_Adapter;
import com.tm.rentpomelo.dsview.dsadapter.activity.UserSetting_Level_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.PopupWindows;
import com.tm.rentpomelo.dsview.dspopwindows.Svg_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.UserSetPopwindows;
import com.tm.rentpomelo.dsview.dspopwindows.UserSetting_Video_Popwindows;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.bean.activity.AddVodBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.textpic.Bimp;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.textpic.StringUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Also receives taps on gift rows through GiftOnclick and plays the tapped gift's animation.
 */
public class UserSetting_activity extends BaseActivity implements UserSetting_Gift_Adapter.GiftOnclick {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.true_tv)
    ImageView true_tv;
    @BindView(R.id.idcard_iv)
    ImageView idcard_iv;
    @BindView(R.id.signature_tv)
    TextView signatureTv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.interest_tv)
    TextView interest_tv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.gitf_rv)
    RecyclerView gitfRv;
    @BindView(R.id.Level_rv)
    RecyclerView LevelRv;
    @BindView(R.id.gridview)
    GridView noScrollgridview;
    @BindView(R.id.voide_gridview)
    GridView voide_gridview;
    private static final String TAG = UserSetting_activity.class.getName();
    @BindView(R.id.gift_num_tv)
    TextView giftNumTv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.apply_tv)
    TextView apply_tv;
    @BindView(R.id.apply_layout)
    LinearLayout apply_layout;
    @BindView(R.id.no_gift_layout)
    LinearLayout no_gift_layout;
    @BindView(R.id.publish_layout)
    RelativeLayout publish_layout;
    @BindView(R.id.publish_tv)
    TextView publish_tv;
    @BindView(R.id.activity_user_layout)
    LinearLayout activity_user_layout;
    @BindView(R.id.recycler)
    ImageView recycler;
    @BindView(R.id.dt_1)
    ImageView dt_1;
    @BindView(R.id.dt_2)
    ImageView dt_2;
    @BindView(R.id.dt_3)
    ImageView dt_3;
    @BindView(R.id.dt_31)
    ImageView dt_31;
    @BindView(R.id.dt_32)
    ImageView dt_32;
    @BindView(R.id.dt_33)
    ImageView dt_33;
    @BindView(R.id.dt_tv)
    TextView dt_tv;
    @BindView(R.id.qq_edt)
    EditText qq_edt;
    @BindView(R.id.wei_edt)
    EditText wei_edt;
    @BindView(R.id.qq_tv)
    TextView qq_tv;
    @BindView(R.id.wei_tv)
    TextView wei_tv;
    @BindView(R.id.qq_layout)
    LinearLayout qq_layout;
    @BindView(R.id.wei_chat_layout)
    LinearLayout wei_chat_layout;
    @BindView(R.id.chaneg_layout)
    RelativeLayout chaneg_layout;
    @BindView(R.id.look_QQ_tv)
    TextView look_QQ_tv;
    @BindView(R.id.look_wei_tv)
    TextView look_wei_tv;
    @BindView(R.id.lx_layout)
    LinearLayout lx_layout;
    @BindView(R.id.up_video_tv)
    TextView up_video_tv;


    /**
     * Caches one inflated photo cell per grid position. GridAdapter.getView reuses these cells
     * instead of convertView, so a cell view lasts as long as the activity does.
     */
    private HashMap<Integer, View> viewMap = new HashMap<>();
    /**
     * The same per-position cell cache for the video grid, filled by VideoGridAdapter.getView.
     */
    private HashMap<Integer, View> vidoeviewMap = new HashMap<>();
    UserSetPopwindows userSetPopwindows;
    /**
     * Last profile reply. It stays null until UserInfo gets an answer, and it is read by the photo
     * limits, the skill toggle, the avatar viewer and gift taps.
     */
    BaseBean<SettingUserInfo> userInfoBaseBean;
    UserSetting_Gift_Adapter gift_adapter;
    UserSetting_Level_Adapter level_adapter;
    GridAdapter adapter;
    VideoGridAdapter videoGridAdapter;
    /**
     * Image id of the photo slot being replaced or deleted, kept as text. It is "-1" for the add
     * slot and is reset to "" once a change or delete succeeds. It is set when a popup option is
     * chosen and read later by upToQN, changeImage and deleteImage.
     */
    private String imgId = "";
    // 七牛服务器空间的URL前辍
    String mQNDominUrl = "";
    /**
     * First holds the local path of the extracted video cover, which getQNTk uploads. After that
     * upload it holds the cover's remote URL, which changeUser sends as img.
     */
    private String video_img;


    /**
     * Photos shown in the grid. The last entry is kept as the img_id -1 placeholder, because
     * GridAdapter draws the last position as the add tile.
     */
    private List<ImgsBean> imgsBeanList = new ArrayList<>();
    /**
     * Scratch list used only by deleteImage to rebuild imgsBeanList. It is emptied again after
     * each use.
     */
    private List<ImgsBean> imgsBeanListTwo = new ArrayList<>();
    /**
     * Videos shown in the video grid. The list ends with a pid -1 placeholder that
     * VideoGridAdapter draws as the add-video tile.
     */
    List<SettingUserInfo.VodBean> videoImgsBeanList = new ArrayList<>();

    /**
     * Dynamics returned by getDy. A tap on the dynamic section opens the list screen when this
     * holds any entry, and the publish screen otherwise.
     */
    private List<DyBean.DataEntity> data;
    /**
     * Last reply of getInvite. Only its row count is used, to choose the next screen.
     */
    BaseListBean<NeedBean> needistBean;

    /**
     * Used only for its file name. chooseVideo reads the upload extension from this path, which
     * yields "mp4".
     */
    private File FILE_PATH = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.mp4");
    /**
     * Remote URL of the last uploaded video. upToFileQN sets it before the cover upload starts,
     * and changeUser later sends it as play_url.
     */
    private String mVideoUrl;
    // 七牛服务器空间的URL前辍
    private String mVideoQNDominUrl = "";

    @Override
    public int addContentView() {
        return R.layout.activity_usersetting;
    }

    @Override
    public void initData() {
        // A cached sex of 1 keeps the publish-need entry. Any other value hides it, including the
        // default 2 used when nothing is stored.
        darkImmerseFontColor();
        int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        if (sex != 1) {
            publish_layout.setVisibility(View.GONE);
        }
        gitfRv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gift_adapter = new UserSetting_Gift_Adapter();
        gitfRv.setAdapter(gift_adapter);
        gift_adapter.setGiftOnclick(this);
        // Skills use a four-column grid. Nested scrolling is off so the grid moves with the outer
        // page instead of scrolling on its own.
        LevelRv.setLayoutManager(new GridLayoutManager(this, 4));
        LevelRv.setNestedScrollingEnabled(false);
        level_adapter = new UserSetting_Level_Adapter();
        LevelRv.setAdapter(level_adapter);
        videoGridAdapter = new VideoGridAdapter(this);
        voide_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        voide_gridview.setAdapter(videoGridAdapter);
        // Seeds the video list with its placeholder so the grid shows the add tile before the
        // profile arrives. UserInfo replaces this list only when the server returns videos.
        SettingUserInfo.VodBean imgsBean = new SettingUserInfo.VodBean();
        imgsBean.setImg("");
        imgsBean.setPid(-1);
        videoImgsBeanList.add(imgsBean);
        videoGridAdapter.update();
        // Tapping any video cell opens the popup, and only real entries (pid not -1) offer delete.
        // The listener captures position, so delete and play act on whatever entry sits at that
        // index when the option is picked.
        voide_gridview.setOnItemClickListener((adapterView, view, position, l) -> {
            UserSetting_Video_Popwindows videoPopwindows = new UserSetting_Video_Popwindows(this, voide_gridview);
            if (videoImgsBeanList.get(position).getPid() == -1) {
                videoPopwindows.setHasDelete(false);
            } else {
                videoPopwindows.setHasDelete(true);
            }
            videoPopwindows.setInterfaceonClick(new UserSetting_Video_Popwindows.InterfaceonClick() {
                @Override
                public void delete() {
                    // The pid is sent as the id, and position tells deleteVideo which row to drop
                    // after the server confirms.
                    deleteVideo(videoImgsBeanList.get(position).getPid() + "",position);
                }

                @Override
                public void upvidoe() {
                    chooseVideo();
                }

                @Override
                public void playVideo() {
                    // The player receives the entry's play URL and its pid as text.
                    startActivity(new Intent(UserSetting_activity.this, Player_Activity.class).putExtra("url",videoImgsBeanList.get(position).getPlay_url()).putExtra("id",videoImgsBeanList.get(position).getPid()+""));
                }
            });
        });
        Bimp.setSelectMaxPhoto(1);
        adapter = new GridAdapter(this);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridview.setAdapter(adapter);
        // Seeds the photo list with its add-slot placeholder so the grid has a tile to tap before
        // the profile loads.
        ImgsBean imgsBean1 = new ImgsBean();
        imgsBean1.setImg("");
        imgsBean1.setImg_id(-1);
        imgsBeanList.add(imgsBean1);
        adapter.update();
        // Because the add tile is last, its position equals the number of photos already shown, so
        // the limits below compare that count with each allowance. For example, with 10 photos the
        // tile sits at position 10. A member (refused above 12) may add, but a user without
        // membership (refused above 9) gets the toast and the popup is closed.
        noScrollgridview.setOnItemClickListener((parent, view, position, id) -> {
            PopupWindows popupWindows = new PopupWindows(UserSetting_activity.this, noScrollgridview, UserSetting_activity.this);
            if (imgsBeanList.get(position).getImg_id() == -1) {
                // The limits apply only after the profile has loaded. Before that, a tap on the
                // add tile is not checked.
                if(userInfoBaseBean!=null){
                    SimpleDateFormat format  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String s = format.format(new Date());
                    // Annual members (is_year 1) get the highest cap. Otherwise, membership counts
                    // as active while the current time, converted by DateUtil and divided by 1000,
                    // is below member_time.
                    if(userInfoBaseBean.getData().getIs_year()==1){
                        if(position>16){
                            Toast.makeText(UserSetting_activity.this,"年费会员只能上传16张",Toast.LENGTH_SHORT).show();
                            popupWindows.dismiss();
                            return;
                        }
                    }else {
                        if((DateUtil.dateToTimeStamp(s)/1000)<userInfoBaseBean.getData().getMember_time()){
                            if(position>12){
                                Toast.makeText(UserSetting_activity.this,"普通会员只能上传12张",Toast.LENGTH_SHORT).show();
                                popupWindows.dismiss();
                                return;
                            }
                        }else {
                            if(position>9){
                                Toast.makeText(UserSetting_activity.this,"普通用户只能上传9张，开通会员能上传更多哦！",Toast.LENGTH_SHORT).show();
                                popupWindows.dismiss();
                                return;
                            }
                        }
                    }

                }

                popupWindows.setHasDelete(false);
            } else {
                popupWindows.setHasDelete(true);
            }
            // Options are 1 to take a photo, 2 to pick one from the gallery and 3 to delete. imgId
            // is captured first so the later upload or delete knows which slot it targets.
            popupWindows.setSHowe(false);
            popupWindows.setShowPhoto(option -> {
                imgId = imgsBeanList.get(position).getImg_id()+"";
                if (option==1){
                    // A camera shot is uploaded from its own path without a rotation check.
                    ImagePicker.takePhoto(this, null, true, imageItems -> {
                        if (imageItems.size() > 0)
                            getQNTks(imageItems.get(0).getPath());
                    });
                }else if (option==2){
                    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                            .setMaxCount(1)//同时选中的最大数量
                            .setColumnCount(4)//列数
                            .mimeTypes(MimeType.ofImage())//显示的文件类型图片、视频、图片+视频
                            .filterMimeTypes(MimeType.GIF)//过滤选择的媒体文件类型
                            .showCamera(false)//是否显示拍照入口
                            .setPreview(true)//是否打开预览功能
                            .setPreviewVideo(true)//是否预览视频
                            .setSinglePickImageOrVideoType(true)//是否单独选择图片或视频类型
                            .setSinglePickWithAutoComplete(false)//单选图片并返回
                            .setOriginal(false)//是否选中原图
                            .setDefaultOriginal(false)//是否默认原图
                            .setSelectMode(0)//选择模式
                            .setLastImageList(null)//保存选择结果
                            .setShieldList(null)//需要屏蔽的图片路径列表
                            .pick(UserSetting_activity.this, list -> {
                                // The loading dialog opened here stays up through getQNTks and
                                // upToQN. changeImage closes it, and so does any failed step.
                                if (list.size() > 0) {
                                    UIhelper.showLoadingDialog(UserSetting_activity.this);
                                    int bitmapDegree = ImageUtils.getBitmapDegree(list.get(0).getPath());
                                    // A gallery photo with a non-zero degree from ImageUtils is
                                    // decoded, rotated and saved as a new image, and that copy is
                                    // uploaded so it arrives upright. Photos with degree 0 are
                                    // uploaded from their own path.
                                    if (bitmapDegree!=0){
                                        Bitmap bitmap = ImageUtils.getBitmapFromUri(UserSetting_activity.this, list.get(0).getUri());
                                        bitmap = ImageUtils.rotateBitmap(bitmap, bitmapDegree);
                                        String s = ImageUtils.saveImageToGallery(this, bitmap);
                                        getQNTks(s);
                                    }
                                    else
                                        getQNTks(list.get(0).getPath());
                                }
                            });
                }else if (option==3){
                    // Deletes the slot captured in imgId. The delete option is only offered for
                    // real photos, not for the add tile.
                    deleteImage(imgId);
                }
            });

        });
        Bimp.setSelectMaxPhoto(1);
        UserInfo();
        getDy();

    }

    /**
     * Fetches the user's dynamics and fills up to three thumbnails, dt_1 to dt_3, each from the
     * first image of an entry. The overlays dt_31 to dt_33 appear only for entries with a
     * non-empty url. Any entry at all hides the publish prompt and the empty text. Each entry is
     * expected to carry at least one image, since get(0) is read directly.
     */
    public void getDy() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.DYLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<DyBean>>() {
                        }.getType();
                        BaseBean<DyBean> dyBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The dialog opened in onStart is closed here, before the result is
                        // checked, so a failed reply still dismisses it.
                        UIhelper.stopLoadingDialog();
                        if (dyBeanBaseBean.isSuccess()) {
                            data = dyBeanBaseBean.getData().getData();
                            if (dyBeanBaseBean.getData().getData().size() > 0) {
                                publish_tv.setVisibility(View.GONE);
                                dt_tv.setVisibility(View.GONE);
                                if (!Tools.isEmpty(dyBeanBaseBean.getData().getData().get(0).getUrl())){
                                    dt_31.setVisibility(View.VISIBLE);
                                }
                                ImageLoaderUtil.getInstance().loadRoundImage(UserSetting_activity.this, dyBeanBaseBean.getData().getData().get(0).getImgs().get(0), dt_1, 30);

                            }
                            if (dyBeanBaseBean.getData().getData().size() > 1) {
                                if (!Tools.isEmpty(dyBeanBaseBean.getData().getData().get(1).getUrl())){
                                    dt_32.setVisibility(View.VISIBLE);
                                }
                                ImageLoaderUtil.getInstance().loadRoundImage(UserSetting_activity.this, dyBeanBaseBean.getData().getData().get(1).getImgs().get(0), dt_2, 30);
                            }
                            if (dyBeanBaseBean.getData().getData().size() > 2) {
                                if (!Tools.isEmpty(dyBeanBaseBean.getData().getData().get(2).getUrl())){
                                    dt_33.setVisibility(View.VISIBLE);
                                }
                                ImageLoaderUtil.getInstance().loadRoundImage(UserSetting_activity.this, dyBeanBaseBean.getData().getData().get(2).getImgs().get(0), dt_3, 30);

                            }
                        } else {
                            UIhelper.ToastMessage(dyBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserSetting_activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Deletes a photo on the server. On success it rebuilds imgsBeanList without any entry whose
     * img_id, as text, equals img_id. The rebuild goes through imgsBeanListTwo rather than
     * removing while iterating, and the placeholder survives because its id "-1" never matches a
     * real photo.
     */
    private void deleteImage(String img_id) {
        HttpParams params = new HttpParams();
        // The img_id parameter is added only when the imgId field is non-empty. The one caller
        // passes that same field.
        if (!Tools.isEmpty(imgId))
            params.put("img_id", img_id);
        OkGo.<String>post(URLs.DELETE_IMG)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<ImgsBean>>() {
                        }.getType();
                        BaseBean<ImgsBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            for (int i = 0; i < imgsBeanList.size(); i++) {
                                if (!img_id.equals(imgsBeanList.get(i).getImg_id() + ""))
                                    imgsBeanListTwo.add(imgsBeanList.get(i));
                            }
                            imgsBeanList.clear();
                            imgsBeanList.addAll(imgsBeanListTwo);
                            imgsBeanListTwo.clear();
                            imgId = "";
                            adapter.update();
                        } else
                            Toast.makeText(UserSetting_activity.this, "" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserSetting_activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * Lets the user pick one video that the picker allows at 1 to 120 seconds. The choice is then
     * accepted only if its length in whole seconds is 5 to 60, after which an upload token is
     * requested.
     */
    final void chooseVideo() {
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//同时选中的最大数量
                .setColumnCount(4)//列数
                .mimeTypes(MimeType.ofVideo())//显示的文件类型图片、视频、图片+视频
                .filterMimeTypes(MimeType.GIF)//过滤选择的媒体文件类型
                .showCamera(false)//是否显示拍照入口
                .setPreview(true)//是否打开预览功能
                .setPreviewVideo(true)//是否预览视频
                .setVideoSinglePick(true)//视频单选
                .setSinglePickImageOrVideoType(true)//是否单独选择图片或视频类型
                .setSinglePickWithAutoComplete(false)//单选图片并返回
                .setOriginal(false)//是否选中原图
                .setDefaultOriginal(false)//是否默认原图
                .setSelectMode(0)//选择模式
                .setMaxVideoDuration(120000)// 设置最大允许选择时长 ms
                .setMinVideoDuration(1000)//设置最小允许选择时长 ms
                .setLastImageList(null)//保存选择结果
                .setShieldList(null)//需要屏蔽的图片路径列表
                .pick(this, list -> {
                    //确认选择后回调
                    if (list.size() > 0) {
                        // Durations are truncated to seconds. For example, 60999 ms counts as 60
                        // and is accepted, while 4999 ms counts as 4 and is refused with the 5-60
                        // second toast.
                        if (getVideoDuration(list.get(0).getPath()) >= 5 && getVideoDuration(list.get(0).getPath()) <= 60) {
                            // The extension comes from FILE_PATH rather than the picked file, so
                            // every pick is sent as "mp4".
                            String mVideoExtStr = getFileExtensionFromUrl(FILE_PATH.toString());
                            // The size, measured by FileSizeUtils with unit argument 3, is sent as
                            // text with the extension in the token request.
                            String fileOrFilesSize = "" + FileSizeUtils.getFileOrFilesSize(list.get(0).getPath(), 3);
                            getFileQNTk(fileOrFilesSize + "", mVideoExtStr, new File(list.get(0).getPath()));
                        } else {
                            Toast.makeText(this, "视频上传时长限制5-60秒", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Routes all bound clicks by view id. Ids with no case here do nothing.
     */
    @OnClick({R.id.back_iv, R.id.class_iv, R.id.more_iv, R.id.recycler, R.id.dynamic_layout, R.id.all_tv, R.id.apply_tv, R.id.publish_need_tv, R.id.queding_tv, R.id.look_QQ_tv, R.id.look_wei_tv,R.id.up_video_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.dynamic_layout:
                if (data != null && data.size() > 0) {
                    startActivity(new Intent(this, DsDynamicActivity.class));
                } else {
                    startActivity(new Intent(this, PubushDynamicActivity.class));
                }
                break;
            case R.id.apply_tv:
                startActivity(new Intent(this, DsAdd_Qualifications_Activity.class));
                break;
            case R.id.more_iv:
                startActivity(new Intent(this, DsChange_User_Info_Activity.class));
                break;
            case R.id.up_video_tv:
                chooseVideo();
                break;
            case R.id.all_tv:
                // The toggle acts only with more than 8 skills, which is the same case in which
                // UserInfo shows allTv. It flips the adapter's show-all flag and swaps the label
                // and arrow icon. The profile must already be loaded, because userInfoBaseBean is
                // read directly.
                if (userInfoBaseBean.getData().getSkill_list().size() > 8 && !level_adapter.isShowAll()) {
                    level_adapter.setShowAll(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.dszsgd_1);
                    // setCompoundDrawables draws using the drawable's bounds, so the bounds are
                    // set to the intrinsic size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    allTv.setText("收起更多");
                    allTv.setCompoundDrawables(null, null, drawable, null);
                } else if (userInfoBaseBean.getData().getSkill_list().size() > 8 && level_adapter.isShowAll()) {
                    level_adapter.setShowAll(false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.inzsgd);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    allTv.setCompoundDrawables(null, null, drawable, null);
                    allTv.setText("展示更多");
                }
                break;
            case R.id.recycler:
                // Opens the full-screen viewer with the avatar wrapped in a one-item list with bid
                // 1. Nothing happens before the profile loads.
                if (userInfoBaseBean != null && userInfoBaseBean.getData() != null) {
                    // This local list shadows the photo field, so the photo grid is untouched.
                    List<ImgsBean> imgsBeanList = new ArrayList<>();
                    ImgsBean imgTr = new ImgsBean();
                    imgTr.setImg(userInfoBaseBean.getData().getHeader_img() + "");
                    imgTr.setBid(1);
                    imgsBeanList.add(imgTr);
                    startActivity(new Intent(this, Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeanList));
                }
                break;
            case R.id.publish_need_tv:
                getInvite();
                break;
            case R.id.queding_tv:
                // Both edit boxes are trimmed before saving, so surrounding spaces never reach the
                // server.
                changeUsers(qq_edt.getText().toString().trim(), wei_edt.getText().toString().trim());
                break;
            case R.id.class_iv:
                // Closes the contact edit panel without saving.
                chaneg_layout.setVisibility(View.GONE);
                break;
            case R.id.look_QQ_tv:
                // Opens the contact edit panel with its QQ row shown.
                qq_layout.setVisibility(View.VISIBLE);
                look_QQ_tv.setVisibility(View.VISIBLE);
                chaneg_layout.setVisibility(View.VISIBLE);
                qq_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.look_wei_tv:
                // Opens the contact edit panel and reveals the WeChat row.
                qq_layout.setVisibility(View.VISIBLE);
                look_QQ_tv.setVisibility(View.VISIBLE);
                chaneg_layout.setVisibility(View.VISIBLE);
                wei_chat_layout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Asks how many needs the user has published. With any rows it opens the publish list, and
     * with none it opens the add-need screen. A failed reply only shows its message.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.MYINVITED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // 反序列化
                        Type type = new TypeToken<BaseListBean<NeedBean>>() {
                        }.getType();
                        needistBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (needistBean.isSuccess()) {
                            if (needistBean.getRows().size() > 0)
                                startActivity(new Intent(UserSetting_activity.this, DsPublishNeedActivity.class));
                            else
                                startActivity(new Intent(UserSetting_activity.this, DsAddNeedActivity.class));
                        } else {
                            UIhelper.ToastMessage(needistBean.getMsg());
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



    // 获取视频时长（秒）
    private int getVideoDuration(String VideoPath) {
        // Reads the duration metadata, which is in milliseconds, and integer-divides it by 1000.
        // parseInt throws if the file reports no duration.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(VideoPath);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 获取视频的总时长
        int i = Integer.parseInt(duration);
        return i / 1000;
    }

    /**
     * 获取文件扩展名（不带 .）
     */
    public static String getFileExtensionFromUrl(String url) {
        // Trims a fragment and then a query, takes the text after the last '/', and returns what
        // follows the last dot. This happens only when that name uses letters, digits, '_', '.',
        // '-', '(', ')' or '%'. For example, "a/clip.v2.mp4?t=1#x" gives "mp4", while "my
        // clip.mp4" contains a space and gives "". A name without a dot, or null or empty input,
        // also gives "".
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            // The checks are "> 0", so a '#' or '?' at index 0 is left in place and the name check
            // then rejects it.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty() &&
                    Pattern.matches("[a-zA-Z_0-9.\\-()%]+", filename)) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        return "";
    }

    /**
     * Saves both contact numbers. On success it copies the edit boxes into the display labels and
     * marks each label "未填写" (not filled) when empty or "修改" (edit) when set. The edit panel is
     * hidden only once both numbers are present.
     */
    private void changeUsers(String qq_number, String wx_number) {
        UIhelper.showLoadingDialog(this);
        HttpParams params = new HttpParams();
        params.put("qq_number", qq_number);
        params.put("wx_number", wx_number);
        OkGo.<String>post(URLs.CHANGE_USER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is shown whether the save succeeded or not.
                        UIhelper.ToastMessage(baseBean.getMsg());
                        UIhelper.stopLoadingDialog();
                        if (baseBean.isSuccess()) {
                            qq_tv.setText(qq_edt.getText().toString().trim());
                            look_QQ_tv.setVisibility(View.VISIBLE);
                            if (Tools.isEmpty(qq_number))
                                look_QQ_tv.setText("未填写");
                            else
                                look_QQ_tv.setText("修改");

                            wei_tv.setText(wei_edt.getText().toString().trim());
                            look_wei_tv.setVisibility(View.VISIBLE);
                            if (Tools.isEmpty(wx_number))
                                look_wei_tv.setText("未填写");
                            else
                                look_wei_tv.setText("修改");
                            if (!Tools.isEmpty(wx_number) && !Tools.isEmpty(qq_number))
                                chaneg_layout.setVisibility(View.GONE);
                            // As in UserInfo, a profile that loaded with no photos gets the prompt
                            // popup. Its action targets the first grid entry, which is the
                            // placeholder while no photo has been added, so imgId becomes "-1" and
                            // the upload adds a photo. Without storage permission it requests the
                            // permission (request code 0) instead of opening the picker.
                            if (userInfoBaseBean.getData().getImgs().size() <= 0) {
                                userSetPopwindows = new UserSetPopwindows(UserSetting_activity.this, voide_gridview);
                                userSetPopwindows.setMainlistener(() -> {
                                    imgId = imgsBeanList.get(0).getImg_id() + "";
                                    if (ContextCompat.checkSelfPermission(UserSetting_activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(UserSetting_activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                    } else {
                                        AppUtils.openPic(UserSetting_activity.this, 2);
                                    }
                                });
                            }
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
     * Loads the profile and fills every section from it. The reply is kept in userInfoBaseBean for
     * later taps and checks. The dialog opened in onStart is closed as soon as any reply arrives.
     */
    private void UserInfo() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.USER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<SettingUserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userInfoBaseBean.isSuccess()) {
                            // The real-name badge follows is_real, but the sex check below can
                            // hide it again.
                            if (userInfoBaseBean.getData().getIs_real() == 1)
                                true_tv.setVisibility(View.VISIBLE);
                            else
                                true_tv.setVisibility(View.GONE);

                            // For sex 1 the contact section, its edit panel and the real-name
                            // badge are all hidden, overriding the choice above.
                            if (userInfoBaseBean.getData().getSex() == 1) {
                                lx_layout.setVisibility(View.GONE);
                                chaneg_layout.setVisibility(View.GONE);
                                true_tv.setVisibility(View.GONE);
                            }
                            Glide.with(UserSetting_activity.this).load(userInfoBaseBean.getData().getHeader_img()).into(recycler);
                            // A profile without photos gets a prompt popup whose action opens the
                            // gallery for the add slot, or asks for storage permission first.
                            if (userInfoBaseBean.getData().getImgs().size() <= 0) {
                                userSetPopwindows = new UserSetPopwindows(UserSetting_activity.this, voide_gridview);
                                userSetPopwindows.setMainlistener(() -> {
                                    imgId = imgsBeanList.get(0).getImg_id() + "";

                                    if (ContextCompat.checkSelfPermission(UserSetting_activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(UserSetting_activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                    } else {
                                        AppUtils.openPic(UserSetting_activity.this, 2);
                                    }
                                });
                            }
                            // A missing number leaves the edit box empty.
                            qq_edt.setText(Tools.isEmpty(userInfoBaseBean.getData().getQq_number()) ? "" : userInfoBaseBean.getData().getQq_number());
                            wei_edt.setText(Tools.isEmpty(userInfoBaseBean.getData().getWx_number()) ? "" : userInfoBaseBean.getData().getWx_number());
                            // When both numbers exist, the edit panel closes and both labels show.
                            // Otherwise only the rows already filled are hidden, leaving an input
                            // row for each missing number.
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getQq_number()) && !Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                chaneg_layout.setVisibility(View.GONE);
                                qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                look_QQ_tv.setVisibility(View.VISIBLE);
                                look_wei_tv.setVisibility(View.VISIBLE);
                            } else {
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getQq_number())) {
                                    qq_layout.setVisibility(View.GONE);
                                    look_QQ_tv.setVisibility(View.VISIBLE);
                                    qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                }
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                    wei_chat_layout.setVisibility(View.GONE);
                                    wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                    look_wei_tv.setVisibility(View.VISIBLE);
                                }
                            }
                            // The photo list is replaced by the server photos plus a fresh
                            // placeholder only when the server returns any. Otherwise the seeded
                            // placeholder stays alone.
                            if (userInfoBaseBean.getData().getImgs().size() > 0) {
                                imgsBeanList.clear();
                                imgsBeanList.addAll(userInfoBaseBean.getData().getImgs());
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg("");
                                imgsBean.setImg_id(-1);
                                imgsBeanList.add(imgsBean);
                                adapter.update();
                            }
                            // The same replacement for videos, so the list again ends with a pid
                            // -1 placeholder.
                            if (userInfoBaseBean.getData().getVod().size() > 0) {
                                videoImgsBeanList.clear();
                                videoImgsBeanList.addAll(userInfoBaseBean.getData().getVod());
                                SettingUserInfo.VodBean imgsBean = new SettingUserInfo.VodBean();
                                imgsBean.setImg("");
                                imgsBean.setPid(-1);
                                videoImgsBeanList.add(imgsBean);
                                videoGridAdapter.update();
                            }
                            userName.setText(userInfoBaseBean.getData().getNick_name() + "");
                            // coin_sort picks the badge: 3 or 4 give vip1 with an orange name, 5
                            // gives vip2 with a magenta name, and 1 or 2 give vip. Any other value
                            // hides the badge.
                            if (userInfoBaseBean.getData().getCoin_sort() == 4 || userInfoBaseBean.getData().getCoin_sort() == 3) {
                                vip_iv.setImageResource(R.mipmap.vip1);
                                userName.setTextColor(Color.parseColor("#FF8C00"));
                            } else if (userInfoBaseBean.getData().getCoin_sort() == 5) {
                                vip_iv.setImageResource(R.mipmap.vip2);
                                userName.setTextColor(Color.parseColor("#C71585"));
                            } else if (userInfoBaseBean.getData().getCoin_sort() == 1 || userInfoBaseBean.getData().getCoin_sort() == 2) {
                                vip_iv.setImageResource(R.mipmap.vip);
                            } else {
                                vip_iv.setVisibility(View.GONE);
                            }
                            // A non-zero ID shows the ID-card badge.
                            if (userInfoBaseBean.getData().getID() != 0)
                                idcard_iv.setVisibility(View.VISIBLE);
                            else
                                idcard_iv.setVisibility(View.GONE);
                            age_tv.setText(userInfoBaseBean.getData().getAge() + "");
                            // The sex icon is sized by intrinsic width and minimum height, because
                            // setCompoundDrawables uses the bounds set here.
                            if (userInfoBaseBean.getData().getSex() == 1) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.nan);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                                age_tv.setCompoundDrawables(drawable, null, null, null);
                                age_tv.setTextColor(Color.parseColor("#0FB8FF"));
                            } else {
                                age_tv.setTextColor(Color.parseColor("#FE5420"));
                                Drawable drawable = getResources().getDrawable(R.mipmap.nv);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                                age_tv.setCompoundDrawables(drawable, null, null, null);
                            }
                            if (Tools.isEmpty(userInfoBaseBean.getData().getSign())) {
                                signatureTv.setText("你不主动，我们之间怎么会有故事～");
                            } else {
                                signatureTv.setText(userInfoBaseBean.getData().getSign() + "");
                            }
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getTag())) {
                                // Commas in the tag become three spaces behind a leading "# ", so
                                // "music,travel" shows as "# music   travel".
                                interest_tv.setText("# " + userInfoBaseBean.getData().getTag().replaceAll(",", "   "));
                            } else {
                                interest_tv.setVisibility(View.GONE);
                            }
                            // Joins job, place and status, putting " | " before each non-empty
                            // one. For example, job "teacher" and place "Beijing" give " | teacher
                            // | Beijing", leading separator included. With all three empty the
                            // line is blank.
                            StringBuffer stringBuffer = new StringBuffer();
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getJob())) {
                                stringBuffer.append(" | ").append(userInfoBaseBean.getData().getJob());
                            }

                            if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                stringBuffer.append(" | ").append(userInfoBaseBean.getData().getPlace());
                            }

                            if (!Tools.isEmpty(userInfoBaseBean.getData().getStatus())) {
                                stringBuffer.append(" | ").append(userInfoBaseBean.getData().getStatus());
                            }
                            addressTv.setText(stringBuffer);
                            // The count shown in brackets comes from gift_count, not from the list
                            // size.
                            if (userInfoBaseBean.getData().getGift_list().size() > 0) {
                                giftNumTv.setText("(" + userInfoBaseBean.getData().getGift_count() + ")");
                                no_gift_layout.setVisibility(View.GONE);
                                gitfRv.setVisibility(View.VISIBLE);
                                gift_adapter.setGift_list(userInfoBaseBean.getData().getGift_list());
                            } else {
                                no_gift_layout.setVisibility(View.VISIBLE);
                                gitfRv.setVisibility(View.GONE);
                            }

                            // With more than 8 skills, allTv is visible for the toggle. With 1 to
                            // 8 it is INVISIBLE, so it keeps its space. With none, the apply
                            // prompt replaces the grid and allTv is GONE.
                            if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                LevelRv.setVisibility(View.VISIBLE);
                                allTv.setVisibility(View.VISIBLE);
                                level_adapter.setSkill_list(userInfoBaseBean.getData().getSkill_list());
                                apply_layout.setVisibility(View.GONE);
                                if (userInfoBaseBean.getData().getSkill_list().size() > 8) {
                                    allTv.setVisibility(View.VISIBLE);
                                } else {
                                    allTv.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                apply_layout.setVisibility(View.VISIBLE);
                                LevelRv.setVisibility(View.GONE);
                                allTv.setVisibility(View.GONE);
                            }
                        } else {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserSetting_activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    // 用于从七牛服务器获取文件的上传 token
    private void getFileQNTk(String size, String ext, File file) {
        // Requests an upload token for a video, sending its size and extension. On success it
        // stores the domain prefix in mVideoQNDominUrl and uploads the file under a millisecond
        // timestamp with a null url, which tells upToFileQN to treat it as the video. The loading
        // dialog opened here stays up until the upload reports back.
        HttpParams params = new HttpParams();
        params.put("size", size);
        params.put("ext", ext);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> userDesBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userDesBeanBaseBean.isSuccess()) {
                            mVideoQNDominUrl = userDesBeanBaseBean.getData().getUrl();
                            upToFileQN(file, "" + System.currentTimeMillis(), userDesBeanBaseBean.getData().getToken(), null, ext);
                        } else {
                            UIhelper.stopLoadingDialog();
                            UIhelper.ToastMessage(userDesBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserSetting_activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    // 用于从七牛服务器获取图片的上传 token
    private void getQNTk(String mVideoExtStr) {
        // Requests a token for the cover frame and uploads video_img, passing the reply's url so
        // upToFileQN takes the cover branch. The argument serves as both key name and extension,
        // so "<millis>_jpg" yields the key "<millis>_jpg.<millis>_jpg". A failed reply shows its
        // message and nothing else is sent.
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> userDesBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userDesBeanBaseBean.isSuccess()) {
                            upToFileQN(new File(video_img), mVideoExtStr, userDesBeanBaseBean.getData().getToken(), userDesBeanBaseBean.getData().getUrl(), mVideoExtStr);
                        } else {
                            Tools.showTip(UserSetting_activity.this, userDesBeanBaseBean.getMsg());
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

    // url 为空时上传的是视频，上传后截取首帧作为封面再上传；否则上传的是封面图
    private void upToFileQN(File file, String mVideoExtStr, String token, String url, String ext) {
        // 设置基本参数
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10)  // 链接超时
                .useHttps(true)  // 是否使用https上传域名
                .responseTimeout(30)  // 服务器响应超时
                .zone(FixedZone.zone0) // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // The object key is the name argument, a dot, and ext. In the video branch, mVideoUrl must
        // be set before getQNTk starts, because the cover branch later passes it to changeUser.
        // video_img is first a local path and then becomes the remote cover URL. A failed upload
        // closes the dialog and only logs.
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, mVideoExtStr + "." + ext, token, (key, info, response) -> {
            if (info.isOK()) {
                Log.i("qiniu", "Upload Success");
                try {
                    UIhelper.stopLoadingDialog();
                    if (url != null) {
                        // The uploaded file's URL is the domain prefix from the token reply
                        // followed by the key the storage service returns.
                        String img_url = response.getString("key"); // 获取上传成功后的文件 key
                        video_img = url + img_url;
                        changeUser(mVideoUrl);
                    } else {
                        mVideoUrl = mVideoQNDominUrl + response.getString("key");
                        try {
                            Bitmap bitmap;
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(file.getPath());
                            // OPTION_CLOSEST_SYNC takes the sync frame nearest time 0, which
                            // decodes on its own without other frames.
                            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); //pts
                            String imgPath = saveBitmap(bitmap, "_" + System.currentTimeMillis());
                            video_img = imgPath;
                            // Starts the cover upload. The dialog was already closed above, so
                            // this step and changeUser run without it.
                            getQNTk(System.currentTimeMillis() + "_jpg");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("QNUPUPUPUP", "最后上传文件路径：" + mVideoUrl);
                } catch (JSONException e) {
                    UIhelper.stopLoadingDialog();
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
     * Writes the bitmap as a PNG named name + ".png" in the external storage root, deleting any
     * file already there, and returns its path. PNG is lossless, so the quality value 90 has no
     * effect. An IOException is logged and rethrown, so the catch in upToFileQN skips the cover
     * upload.
     */
    private String saveBitmap(Bitmap bitmap, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + name + ".png");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return file.getPath();
    }


    /**
     * Posts the video URL and the cover URL to the server, then shows the server message. On
     * success, every entry with an empty play URL takes the returned pid, cover and play URL; that
     * is the trailing placeholder, since placeholders never set one. A fresh placeholder is then
     * appended, so the new video sits just before the add tile.
     */
    private void changeUser(String playUrl) {
        HttpParams params = new HttpParams();
        params.put("play_url", playUrl);
        params.put("img", video_img);
        OkGo.<String>post(URLs.ADD_VIDEO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<AddVodBean>>() {
                        }.getType();
                        BaseBean<AddVodBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            for (int i = 0; i < videoImgsBeanList.size(); i++) {
                                if(Tools.isEmpty(videoImgsBeanList.get(i).getPlay_url())){
                                    // The reply carries pid as text, so it is parsed here, and a
                                    // non-numeric value throws.
                                    videoImgsBeanList.get(i).setPid(Integer.parseInt(baseBean.getData().getPid()));
                                    videoImgsBeanList.get(i).setImg(baseBean.getData().getImg());
                                    videoImgsBeanList.get(i).setPlay_url(baseBean.getData().getPlay_url());
                                }
                                // Each entry, patched or not, is copied into the shared vod
                                // buffer, which is then swapped into videoImgsBeanList and
                                // cleared.
                                vod.add(videoImgsBeanList.get(i));
                            }
                            SettingUserInfo.VodBean imgsBean = new SettingUserInfo.VodBean();
                            imgsBean.setImg("");
                            imgsBean.setPid(-1);
                            vod.add(imgsBean);
                            videoImgsBeanList.clear();
                            videoImgsBeanList.addAll(vod);
                            vod.clear();
                            videoGridAdapter.update();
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
     * Scratch buffer shared by changeUser and deleteVideo. Each method fills it, copies it into
     * videoImgsBeanList and clears it, so it must be empty before either starts.
     */
    private List<SettingUserInfo.VodBean> vod = new ArrayList<>();

    /**
     * Deletes a video on the server by its pid. On success it drops the row at position, not by
     * id, so the list must not have changed since the popup captured that position. The server
     * message is shown either way.
     */
    final void deleteVideo(String id, int position) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<String>post(URLs.DELETE_VIDEO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            for (int i = 0; i < videoImgsBeanList.size(); i++) {
                                if (position != i)
                                    vod.add(videoImgsBeanList.get(i));
                            }
                            videoImgsBeanList.clear();
                            videoImgsBeanList.addAll(vod);
                            vod.clear();
                            videoGridAdapter.update();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserSetting_activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * Requests a token for a photo upload and stores the domain prefix in mQNDominUrl, which
     * upToQN uses to build the final image URL. The key sent to upToQN is a millisecond timestamp.
     */
    private void getQNTks(String fileCropUri) {
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> userDesBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userDesBeanBaseBean.isSuccess()) {
                            mQNDominUrl = userDesBeanBaseBean.getData().getUrl();
                            upToQN(new File(fileCropUri), "" + System.currentTimeMillis(), userDesBeanBaseBean.getData().getToken());
                        } else {
                            UIhelper.stopLoadingDialog();
                            Tools.showTip(UserSetting_activity.this, userDesBeanBaseBean.getMsg());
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

    // 上传相册图片，成功后用返回的 key 拼出图片地址并提交
    private void upToQN(File file, String key, String token) {
        // 设置基本参数
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10)  // 链接超时
                .useHttps(true)  // 是否使用https上传域名
                .responseTimeout(30)  // 服务器响应超时
                .zone(FixedZone.zone0) // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // Uploads under key + ".png". On success it sends the resulting URL to changeImage with
        // the current imgId, so the slot picked in the popup is the one updated.
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, key + ".png", token, (key1, info, response) -> {
            if (info.isOK()) {
                Log.i("qiniu", "Upload Success");
                try {
                    String img_url = response.getString("key"); // 获取上传成功后的文件 key
                    // This local name shadows the video URL field and leaves that field unchanged.
                    String mVideoUrl = mQNDominUrl + img_url;
                    changeImage(imgId, mVideoUrl);
                    Log.e("QNUPUPUPUP", "最后上传文件路径：" + mVideoUrl);
                } catch (JSONException e) {
                    UIhelper.stopLoadingDialog();
                    e.printStackTrace();
                }
            } else {
                UIhelper.stopLoadingDialog();
                Log.i("qiniu", "Upload Fail");
            }
            Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + response);

        }, null);

    }

    /**
     * Adds or replaces a photo. img_id is sent only for a real id, so for the add slot ("-1") the
     * server receives just img. On success, every entry whose id matches is replaced by the
     * returned bean. For "-1" that entry is the placeholder, so a new placeholder is appended to
     * keep the add tile last.
     */
    private void changeImage(String img_id, String url) {
        HttpParams params = new HttpParams();

        params.put("img", url);
        if (!Tools.isEmpty(imgId) && !imgId.equals("-1"))
            params.put("img_id", img_id);
        OkGo.<String>post(URLs.CHANGE_IMG)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<ImgsBean>>() {
                        }.getType();
                        BaseBean<ImgsBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.stopLoadingDialog();
                        if (baseBean.isSuccess()) {
                            for (int i = 0; i < imgsBeanList.size(); i++) {
                                if (img_id.equals(imgsBeanList.get(i).getImg_id() + ""))
                                    imgsBeanList.set(i, baseBean.getData());
                            }
                            if (img_id.equals("-1")) {
                                ImgsBean imgsBean1 = new ImgsBean();
                                imgsBean1.setImg("");
                                imgsBean1.setImg_id(-1);
                                imgsBeanList.add(imgsBean1);
                            }
                            imgId = "";
                            adapter.update();
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The upload can finish after the user has left, so the dialog is skipped
                        // when the activity is already destroyed.
                        if (!isDestroyed())
                            UIhelper.showLoadingDialog(UserSetting_activity.this);

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Handles a tap on a gift row by opening the animation popup with the image and name of the
     * gift_list entry at position. The icon and redpackage arguments are not read.
     */
    @Override
    public void Onclick(String icon, Double redpackage, int position) {
        Svg_Popwindows popwindows = new Svg_Popwindows(this, activity_user_layout);
        if (userInfoBaseBean != null)
            popwindows.setAnimationFileName(userInfoBaseBean.getData().getGift_list().get(position).getImg(), userInfoBaseBean.getData().getGift_list().get(position).getGift_name());
    }

    /**
     * Draws imgsBeanList as square tiles. The last position always shows the add icon whatever its
     * entry holds, which is why the list keeps its placeholder last.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void update() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return imgsBeanList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return imgsBeanList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Every id is 0, and the grid's click listener works from position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view;
            // A cached cell is reused by position, and its holder comes back from the view tag.
            // Otherwise a new cell is inflated and cached under that position.
            if (viewMap.containsKey(position) && viewMap.get(position) != null) {
                view = viewMap.get(position);
                holder = (ViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = ((ImageView) view.findViewById(R.id.item_grida_image));
                view.setTag(holder);
                viewMap.put(position, view);
            }
            // Each tile is a square a quarter of the screen width minus 23 px. For example, 1080
            // px gives 1080 / 4 - 23 = 247 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(UserSetting_activity.this) / 4 - 23, ScreenUtil.getScreenWidthPix(UserSetting_activity.this) / 4 - 23);
            if (position == (imgsBeanList.size() - 1)) {
                holder.image.setImageResource(R.mipmap.xxz);
            } else {
                // 有图片地址时加载
                if (!StringUtil.isEmpty(imgsBeanList.get(position).getImg())) {
                    // The add icon doubles as placeholder and error image while a photo loads or
                    // fails.
                    Glide.with(UserSetting_activity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.xxz).error(R.mipmap.xxz))
                            .load(imgsBeanList.get(position).getImg())
                            .into(holder.image);
                }
            }
            params.setMargins(0, 0, 0, 0);
            holder.image.setLayoutParams(params);
            return view;
        }

        public class ViewHolder {
            public ImageView image;
        }
    }

    /**
     * Draws videoImgsBeanList the same way as GridAdapter. It uses cover images and the video icon
     * on the last tile, which is why the video list keeps its pid -1 placeholder last.
     */
    public class VideoGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public VideoGridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void update() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return videoImgsBeanList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return videoImgsBeanList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VideoViewHolder holder = null;
            View view;
            // Cells are cached by position in vidoeviewMap, separate from the photo cache, so the
            // two grids never share views.
            if (vidoeviewMap.containsKey(position) && vidoeviewMap.get(position) != null) {
                view = vidoeviewMap.get(position);
                holder = (VideoViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new VideoViewHolder();
                holder.image = ((ImageView) view.findViewById(R.id.item_grida_image));
                view.setTag(holder);
                vidoeviewMap.put(position, view);
            }
            // Uses the same square tile size as the photo grid, a quarter of the screen width
            // minus 23 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(UserSetting_activity.this) / 4 - 23, ScreenUtil.getScreenWidthPix(UserSetting_activity.this) / 4 - 23);
            if (position == (videoImgsBeanList.size() - 1)) {
                holder.image.setImageResource(R.mipmap.sp);
            } else {
                // 有封面地址时加载
                if (!StringUtil.isEmpty(videoImgsBeanList.get(position).getImg())) {
                    // The video icon doubles as placeholder and error image while a cover loads or
                    // fails.
                    Glide.with(UserSetting_activity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.sp).error(R.mipmap.sp))
                            .load(videoImgsBeanList.get(position).getImg())
                            .into(holder.image);
                }
            }
            params.setMargins(0, 0, 0, 0);
            holder.image.setLayoutParams(params);
            return view;
        }

        public class VideoViewHolder {
            public ImageView image;
        }
    }

}
