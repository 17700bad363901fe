/*
 * Shows and edits the signed-in user's own profile: photo wall, video wall, voice intro, QQ and
 * WeChat contacts, skills, gift wall, posted dynamics and the posted need card. initData wires the
 * grids, recycler views and click handlers, then UserInfo, getDy and, for sex 1, getPassData load
 * server data, while onResume reloads the need card through getInvite. Uploads run as a chain: a
 * token request (getQNTks, getFileQNTk or getQNTk) returns an upload token and a domain prefix, a
 * Qiniu UploadManager puts the file, and the completion handler joins domain and returned key into
 * a URL that is posted to CHANGE_IMG, ADD_VIDEO or CHANGE_USER. imgsBeanList and videoImgsBeanList
 * end with a placeholder entry whose id is -1, which the grid adapters draw as the add tile.
 * Fields such as imgId, voidce, mVideoUrl, video_img and the two domain strings carry values
 * between these asynchronous steps, so each chain's steps have to run in the order shown.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.bean.activity.AddVodBean;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.textpic.Bimp;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.FileSizeUtils;
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.view.activity.home.PublishNeedActivity;
import com.tm.rentpomelo.view.adapter.DynamicAdapter;
import com.tm.rentpomelo.view.adapter.activity.Interest_Adapter;
import com.tm.rentpomelo.view.adapter.activity.UserSetting_Gift_Adapter;
import com.tm.rentpomelo.view.adapter.activity.UserSetting_Level_Adapter1;
import com.tm.rentpomelo.view.fragment.main.usermanagement.RecordAudioDialogFragment;
import com.tm.rentpomelo.view.popwindows.Change_LX_PopupWindows;
import com.tm.rentpomelo.view.popwindows.JuBaoPopupWindows;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.tm.rentpomelo.view.popwindows.Svg_Popwindows;
import com.tm.rentpomelo.view.popwindows.UserSetPopwindows;
import com.tm.rentpomelo.view.popwindows.UserSetting_Video_Popwindows;
import com.tm.rentpomelo.view.popwindows.Voice_PopWindows;
import com.tm.rentpomelo.view.yproject.act.YAdvancedCertificationAct;
import com.tm.rentpomelo.view.yproject.ent.GetPassDataBean;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.io.FileNotFoundException;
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
import org.json.JSONObject;

/*
 * 我的界面
 * */
public class UserSetting_activity extends BaseActivity implements UserSetting_Gift_Adapter.GiftOnclick, Voice_PopWindows.VoiceListerner, DynamicAdapter.DzListener {

    private final static String TAG = UserSetting_activity.class.getName();

    @BindView(R.id.back_iv)
    ImageView back_iv;
    /**
     * Photo wall grid; its items are drawn by GridAdapter from imgsBeanList, and it is also the
     * anchor view for the photo PopupWindows.
     */
    @BindView(R.id.gridview)
    GridView noScrollgridview;
    /**
     * Photo grid adapter; it reads imgsBeanList directly, so every change to that list is followed
     * by adapter.update().
     */
    GridAdapter adapter;
    @BindView(R.id.phone_num_tv)
    TextView phone_num_tv;
    @BindView(R.id.sc_phone_tv)
    TextView sc_phone_tv;
    @BindView(R.id.sc_fb_tv)
    TextView sc_fb_tv;
    @BindView(R.id.publish_tv)
    TextView publish_tv;
    @BindView(R.id.gift_num_tv)
    TextView gift_num_tv;
    @BindView(R.id.qq_tv)
    TextView qq_tv;
    @BindView(R.id.wei_tv)
    TextView wei_tv;
    @BindView(R.id.gift_rv)
    RecyclerView gift_rv;
    @BindView(R.id.gift_layout)
    RelativeLayout gift_layout;
    @BindView(R.id.Level_rv)
    RecyclerView LevelRv;
    @BindView(R.id.voice_layout)
    LinearLayout voice_layout;
    @BindView(R.id.two_tv)
    TextView two_tv;
    @BindView(R.id.yy_layout)
    RelativeLayout yy_layout;
    @BindView(R.id.yuyin_tv)
    TextView voice_tv;
    @BindView(R.id.start_yy_iv)
    ImageView start_yy_iv;
    @BindView(R.id.yyy_tv)
    TextView yyy_tv;
    @BindView(R.id.need_layout)
    RelativeLayout need_layout;
    @BindView(R.id.lx_layout)
    LinearLayout lx_layout;
    @BindView(R.id.interest_rv)
    RecyclerView interest_rv;
    @BindView(R.id.look_QQ_tv)
    TextView look_QQ_tv;
    @BindView(R.id.look_wei_tv)
    TextView look_wei_tv;
    /**
     * Video wall grid, drawn by VideoGridAdapter from videoImgsBeanList; it also serves as the
     * anchor view for several popups, including the voice and contact popups.
     */
    @BindView(R.id.voide_gridview)
    GridView voide_gridview;
    @BindView(R.id.sc_video_tv)
    TextView sc_video_tv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.true_iv)
    ImageView true_iv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.signature_tv)
    TextView signatureTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.apply_tv)
    TextView apply_tv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.sc_Level_tv)
    TextView sc_Level_tv;
    @BindView(R.id.add_skill_iv)
    ImageView add_skill_iv;
    /**
     * Gift wall adapter; its GiftOnclick callback arrives in this activity's Onclick(String,
     * Double, int).
     */
    UserSetting_Gift_Adapter gift_adapter;
    /**
     * Skill grid adapter; its show-all flag is toggled by the all_tv click when the list has more
     * than 8 skills.
     */
    UserSetting_Level_Adapter1 level_adapter;
    Interest_Adapter interest_adapter;
    /**
     * Holds one inflated item view per grid position for GridAdapter, so getView hands back the
     * same view object for a position instead of using convertView; entries are only ever added
     * here.
     */
    private HashMap<Integer, View> viewMap = new HashMap<>();
    /**
     * Same per-position view store as viewMap, used by VideoGridAdapter.
     */
    private HashMap<Integer, View> vidoeviewMap = new HashMap<>();
    /**
     * Sex value read from preferences in initData, defaulting to 2; the value 1 hides the voice
     * block and the video prompts, and it is checked again before showing the video upload prompt.
     */
    int sex;
    /**
     * Id, as text, of the photo slot being replaced or deleted: "-1" means the add tile and ""
     * means none. The click handlers set it before the picker opens, upToQN passes it to
     * changeImage, deleteImage reads it, and both reset it to "" on success.
     */
    private String imgId = "";
    /**
     * Popup shown by UserInfo when the profile has no photos; its listener picks an image that
     * replaces the first photo slot.
     */
    UserSetPopwindows userSetPopwindows;
    /**
     * Contact edit popup for QQ or WeChat; changeUsers dismisses it once the input passes the
     * length check.
     */
    Change_LX_PopupWindows change_lx_popupWindows;
    VideoGridAdapter videoGridAdapter;
    /**
     * Domain prefix from the photo token response; upToQN puts it in front of the uploaded key to
     * form the stored image URL.
     */
    String mQNDominUrl = "";
    /**
     * Photo wall data: the server's photos followed by one placeholder with img_id -1 for the add
     * tile.
     */
    private List<ImgsBean> imgsBeanList = new ArrayList<>();
    /**
     * Scratch list used by deleteImage to collect the photos that remain; it is emptied again
     * right after use.
     */
    private List<ImgsBean> imgsBeanListTwo = new ArrayList<>();
    /**
     * Video wall data: the server's videos followed by one placeholder with pid -1 for the add
     * tile.
     */
    List<SettingUserInfo.VodBean> videoImgsBeanList = new ArrayList<>();
    /**
     * Background thread that sets up voice playback in UserInfo; onDestroy only drops this
     * reference.
     */
    Thread thread;
    @BindView(R.id.change_sign_tv)
    TextView change_sign_tv;
    /**
     * Cover frame for a new video: first the local PNG path written by saveBitmap, then, after its
     * upload, the full image URL sent by changeUser.
     */
    private String video_img;
    /**
     * URL of the uploaded voice recording; once set, every changeUsers call sends it as the voice
     * parameter.
     */
    private String voice;
    @BindView(R.id.jiedian_tv)
    TextView jiedian_tv;
    @BindView(R.id.lm_tv)
    TextView lm_tv;
    @BindView(R.id.spec_tv)
    TextView spec_tv;
    @BindView(R.id.invite_price_tv)
    TextView invite_price_tv;
    @BindView(R.id.lx_tv)
    TextView lx_tv;
    @BindView(R.id.publish_dt_layout)
    RelativeLayout publish_dt_layout;
    @BindView(R.id.dt_rv)
    RecyclerView dt_rv;
    /**
     * Dynamics list from getDy; the positions passed to OnClick index into it and it is shared
     * with dynamicAdapter.
     */
    private List<DyBean.DataEntity> data;
    DynamicAdapter dynamicAdapter;
    /**
     * Last parsed USER_INFO response; null until the first response arrives, and many click
     * handlers read its data without a null check.
     */
    BaseBean<SettingUserInfo> userInfoBaseBean;
    /**
     * Last MYINVITED response; jiedian_tv uses whether it has rows to choose the screen to open.
     */
    BaseListBean<NeedBean> needistBean;
    /**
     * First eight characters of the stored token, handed to dynamicAdapter together with the list.
     */
    String uid;
    @BindView(R.id.recycler)
    ImageView recycler;
    @BindView(R.id.activity_user_layout)
    LinearLayout activity_user_layout;
    @BindView(R.id.ll_rzViewBtn)
    LinearLayout ll_rzViewBtn;//高级认证按钮

    @Override
    public int addContentView() {
        return R.layout.activity_usersetting;
    }

    /**
     * Receives the accepted recording's elapsed milliseconds (message 789 sent by createVoice, obj
     * a Long) and starts the voice upload through getFileQNTk, with the size text in mVoiceExtStr
     * and the extension mp4.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getFileQNTk(mVoiceExtStr, "mp4", mVoiceFile);
            // The Long is divided as a long before formatting, so the label is truncated: 12345 ms
            // gives 12345 / 1000 = 12 and the text "12S".
            voice_tv.setText(String.format("%.0f", (double) ((Long) msg.obj / 1000L)) + "S");
        }
    };
    /**
     * Recorded voice file taken from the audio preferences in createVoice and uploaded by
     * getFileQNTk.
     */
    private File mVoiceFile;
    /**
     * Routes getFileQNTk: true means the pending upload is a voice recording and goes to
     * voiceUpToQN; it is set when a recording is accepted and cleared after the voice upload
     * succeeds.
     */
    private boolean voidce = false;
    /**
     * Size text of the recorded file from FileSizeUtils with unit 3; the handler passes it as the
     * size parameter of the token request.
     */
    private String mVoiceExtStr = "";

    /**
     * Builds the screen once: reads sex, sets up the adapters and layout managers, seeds both
     * grids with their add tiles, attaches the grid click handlers, then starts the profile,
     * dynamics and, for sex 1, the certification requests.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        // The default here is 2, so a missing sex preference takes the else branch and hides only
        // the need card.
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        if (sex == 1) {
            yy_layout.setVisibility(View.GONE);
            sc_fb_tv.setVisibility(View.GONE);
            sc_video_tv.setVisibility(View.GONE);
            sc_phone_tv.setText("快上传照片，提升吸引力吧~");
            sc_Level_tv.setText("开通技能，在线轻松接单");
        } else {
            need_layout.setVisibility(View.GONE);
        }
        gift_adapter = new UserSetting_Gift_Adapter();
        // Both horizontal lists use MyLinearLayoutManager with orientation 0, which is horizontal;
        // the skill grid uses four columns with nested scrolling turned off so it scrolls with the
        // page.
        gift_rv.setLayoutManager(new MyLinearLayoutManager(this, 0, false));
        gift_rv.setAdapter(gift_adapter);
        interest_rv.setLayoutManager(new MyLinearLayoutManager(this, 0, false));
        LevelRv.setLayoutManager(new GridLayoutManager(this, 4));
        LevelRv.setNestedScrollingEnabled(false);
        level_adapter = new UserSetting_Level_Adapter1();
        LevelRv.setAdapter(level_adapter);
        dt_rv.setLayoutManager(new MyLinearLayoutManager(this));
        dynamicAdapter = new DynamicAdapter(this);
        dt_rv.setAdapter(dynamicAdapter);
        dynamicAdapter.setDzListener(this);
        videoGridAdapter = new VideoGridAdapter(this);
        voide_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        voide_gridview.setAdapter(videoGridAdapter);

        // Seeds the video list with its add-tile placeholder (pid -1) so the grid shows the upload
        // tile before UserInfo returns.
        SettingUserInfo.VodBean vodBean = new SettingUserInfo.VodBean();
        vodBean.setImg("");
        vodBean.setPid(-1);
        videoImgsBeanList.add(vodBean);
        videoGridAdapter.update();
        voide_gridview.setOnItemClickListener((parent, view, position, id) -> {
            // Only real videos are checked: status 2 (under review) and status 0 (deleted) stop
            // here with a toast; the add tile always opens the popup.
            if (videoImgsBeanList.get(position).getPid() != -1) {
                if (videoImgsBeanList.get(position).getStatus() == 2) {
                    Toast.makeText(UserSetting_activity.this, "视频审核中，暂无法操作", Toast.LENGTH_SHORT).show();
                    return;
                } else if (videoImgsBeanList.get(position).getStatus() == 0) {
                    Toast.makeText(UserSetting_activity.this, "视频已删除，请刷新", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The popup's delete option is shown only for real videos; the add tile offers upload
            // only.
            UserSetting_Video_Popwindows userSetting_Video_Popwindows = new UserSetting_Video_Popwindows(UserSetting_activity.this, voide_gridview);
            if (videoImgsBeanList.get(position).getPid() == -1) {
                userSetting_Video_Popwindows.setHasDelete(false);
            } else {
                userSetting_Video_Popwindows.setHasDelete(true);
            }
            userSetting_Video_Popwindows.setInterfaceonClick(new UserSetting_Video_Popwindows.InterfaceonClick() {
                @Override
                public void playVideo() {
                    // Passes the tapped video's play URL and its pid as text to Player_Activity.
                    startActivity(new Intent(UserSetting_activity.this, Player_Activity.class).putExtra("url", videoImgsBeanList.get(position).getPlay_url()).putExtra("id", videoImgsBeanList.get(position).getPid() + ""));
                }

                @Override
                public void delete() {
                    Onclick(1);
                }

                @Override
                public void upvidoe() {
                    Onclick(2);
                }

                // Dispatches popup actions by code: 1 deletes the tapped video, 2 opens the video
                // picker, 0 checks the real-name state and 10086 sets up the first-photo popup.
                public void Onclick(int type) {
                    // Reads the is_real preference, default 0: 2 shows the under-review dialog, 3
                    // or 4 show the live-check-failed dialog, and any other value opens
                    // Authentication_Activity with is_all_rz true.
                    if (type == 0) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_real", 0) != 2) {
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_real", 0) != 4) {
                                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_real", 0) != 3) {
                                    Intent intent = new Intent(UserSetting_activity.this, Authentication_Activity.class);
                                    intent.putExtra("is_all_rz", true);
                                    startActivity(intent);
                                    return;
                                }
                            }
                            ermo_Dilaog(false, "您的活体认证未通过");
                            return;
                        }
                        ermo_Dilaog(false, "您的实名信息还在审核中，审核通过之后即可上传视频");
                    } else if (type == 1) {
                        deleteVideo("" + videoImgsBeanList.get(position).getPid(), position);
                    } else if (type == 2) {
                        chooseVideo();
                    } else if (type == 10086) {
                        userSetPopwindows = new UserSetPopwindows(UserSetting_activity.this, voide_gridview);
                        userSetPopwindows.setMainlistener(() -> {
                            //修改头像
                            imgId = "" + imgsBeanList.get(0).getImg_id();
                            // Single image pick with GIFs filtered out and no camera; the result
                            // list is empty when the user leaves without choosing.
                            ImagePicker.withMulti(new WeChatPresenter())
                                    .setMaxCount(1)
                                    .setColumnCount(4)
                                    .mimeTypes(MimeType.ofImage())
                                    .filterMimeTypes(MimeType.GIF)
                                    .showCamera(false)
                                    .setPreview(true)
                                    .setPreviewVideo(true)//使用单类型选择，也可以预览视频
                                    .setSinglePickImageOrVideoType(true)//使用单类型选择时
                                    .setSinglePickWithAutoComplete(false)//使用单类型选择预览时是否自动完成并返回
                                    .setOriginal(false)
                                    .setDefaultOriginal(false)
                                    .setSelectMode(0)
                                    .setLastImageList(null)
                                    .setShieldList(null)
                                    .pick(UserSetting_activity.this, list -> {
                                        // The loading dialog opened here is closed by a later step
                                        // of the upload chain (getQNTks failure, upToQN failure or
                                        // changeImage).
                                        if (list.size() > 0) {
                                            UIhelper.showLoadingDialog(UserSetting_activity.this);
                                            int degree = ImageUtils.getBitmapDegree(list.get(0).getPath());
                                            // A nonzero EXIF rotation makes the image go through
                                            // load, rotate and save to the gallery, and the saved
                                            // copy is uploaded; an unrotated image is uploaded
                                            // from its own path.
                                            if (degree != 0) {
                                                Bitmap bitmap = ImageUtils.getBitmapFromUri(UserSetting_activity.this, list.get(0).getUri()); // 加载图片
                                                // （旋转）
                                                bitmap = ImageUtils.rotateBitmap(bitmap, degree);
                                                getQNTks(ImageUtils.saveImageToGallery(UserSetting_activity.this, bitmap));
                                            } else {
                                                getQNTks(list.get(0).getPath());
                                            }
                                        }
                                    });
                        });
                    }
                }
            });
        });
        // Bimp's photo limit is set to one; every picker call in this screen also uses
        // setMaxCount(1).
        Bimp.setSelectMaxPhoto(1);
        adapter = new GridAdapter(UserSetting_activity.this);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridview.setAdapter(adapter);
        // Seeds the photo list with its add tile (img_id -1) before UserInfo replaces the list.
        ImgsBean imgsBean1 = new ImgsBean();
        imgsBean1.setImg("");
        imgsBean1.setImg_id(-1);
        imgsBeanList.add(imgsBean1);
        adapter.update();
        // The same popup serves the add tile (camera or gallery) and existing photos (camera,
        // gallery or delete); limits on the number of photos are checked only for the add tile.
        noScrollgridview.setOnItemClickListener((parent, view, position, id) -> {
            PopupWindows popupWindows = new PopupWindows(UserSetting_activity.this, noScrollgridview, UserSetting_activity.this);
            // The add tile sits after the real photos, so position equals the current photo count.
            // With no profile loaded yet, no limit applies.
            if (imgsBeanList.get(position).getImg_id() == -1) {
                if (userInfoBaseBean != null) {
                    // 获取当前时间
                    java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String nowText = dateFormat.format(new Date());
                    // Limits by tier: is_year 1 refuses above 16, an active membership above 12,
                    // others above 9. Example: a non-member with 10 photos taps the tile at
                    // position 10, and 10 > 9 is refused; with 9 photos, 9 > 9 is false and the
                    // upload goes ahead.
                    if (userInfoBaseBean.getData().getIs_year() == 1) {
                        //年费会员
                        if (position > 16) {
                            Toast.makeText(this, "年费会员只能上传16张", Toast.LENGTH_SHORT).show();
                            popupWindows.dismiss();
                            return;
                        }
                    } else {
                        // The current time is formatted, turned back into a timestamp by DateUtil
                        // and divided by 1000, then compared with member_time; a member_time still
                        // greater than that value counts as an active membership.
                        if (DateUtil.dateToTimeStamp(nowText) / 1000 < userInfoBaseBean.getData().getMember_time()) {
                            if (position > 12) {
                                Toast.makeText(this, "普通会员只能上传12张", Toast.LENGTH_SHORT).show();
                                popupWindows.dismiss();
                                return;
                            }
                        } else {
                            if (position > 9) {
                                Toast.makeText(this, "普通用户只能上传9张，开通会员能上传更多哦！", Toast.LENGTH_SHORT).show();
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
            // Hides an extra option in PopupWindows; which value 1 takes a photo, 2 picks from the
            // gallery and 3 deletes.
            popupWindows.setSHowe(false);
            popupWindows.setShowPhoto(which -> {
                // Captures the slot id before the async pick, so a later upload replaces this
                // slot, or adds a photo when the slot is the add tile ("-1").
                imgId = "" + imgsBeanList.get(position).getImg_id();
                if (which == 1) {
                    //拍照
                    ImagePicker.takePhoto(UserSetting_activity.this, null, true, list -> {
                        if (list.size() > 0) {
                            getQNTks(list.get(0).getPath());
                        }
                    });
                } else if (which == 2) {
                    ImagePicker.withMulti(new WeChatPresenter())
                            .setMaxCount(1)
                            .setColumnCount(4)
                            .mimeTypes(MimeType.ofImage())
                            .filterMimeTypes(MimeType.GIF)
                            .showCamera(false)
                            .setPreview(true)
                            .setPreviewVideo(true)//使用单类型选择，也可以预览视频
                            .setSinglePickImageOrVideoType(true)//使用单类型选择时
                            .setSinglePickWithAutoComplete(false)//使用单类型选择预览时是否自动完成并返回
                            .setOriginal(false)
                            .setDefaultOriginal(false)
                            .setSelectMode(0)
                            .setLastImageList(null)
                            .setShieldList(null)
                            .pick(UserSetting_activity.this, list -> {
                                if (list.size() > 0) {
                                    UIhelper.showLoadingDialog(UserSetting_activity.this);
                                    int degree = ImageUtils.getBitmapDegree(list.get(0).getPath());
                                    if (degree != 0) {
                                        Bitmap bitmap = ImageUtils.getBitmapFromUri(UserSetting_activity.this, list.get(0).getUri()); // 加载图片
                                        // （旋转）
                                        bitmap = ImageUtils.rotateBitmap(bitmap, degree);
                                        getQNTks(ImageUtils.saveImageToGallery(UserSetting_activity.this, bitmap));
                                    } else {
                                        getQNTks(list.get(0).getPath());
                                    }

                                }
                            });
                } else if (which == 3) {
                    // Deletes the photo whose id was captured above; deleteImage rebuilds the list
                    // without it on success.
                    deleteImage(imgId);
                }
            });
        });
        Bimp.setSelectMaxPhoto(1);
        //获取用户信息
        UserInfo();
        // Requires a stored token of at least 8 characters; a shorter one makes substring throw
        // here.
        uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
        getDy();
        // This read defaults to 1 while the one at the top of initData defaults to 2, so a missing
        // sex preference still starts getPassData.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
            //男性身份需要判断
            getPassData();
        }
    }

    /**
     * Loads the user's dynamics: the loading dialog opens in onStart and closes on success; a
     * successful response replaces data, refreshes the adapter and shows the publish prompt only
     * when the list is empty.
     */
    public void getDy() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.DYLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<DyBean>>() {
                        }.getType();
                        BaseBean<DyBean> dataEntityBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.stopLoadingDialog();
                        if (dataEntityBaseBean.isSuccess()) {
                            data = dataEntityBaseBean.getData().getData();
                            dynamicAdapter.setData(data, uid);
                            dynamicAdapter.notifyDataSetChanged();
                            if (dataEntityBaseBean.getData().getData().size() > 0) {
                                publish_dt_layout.setVisibility(View.GONE);
                            } else {
                                publish_dt_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UIhelper.ToastMessage(dataEntityBaseBean.getMsg());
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

    /**
     * Voice_PopWindows callback: 0 stops and resets the player and records again, 1 resets the
     * player and shows 0S, 2 toggles playback through playVoice.
     */
    @Override
    public void Listener(int type) {
        switch (type) {
            case 0:
                //重新录音
                mediaPlayer.stop();
                mediaPlayer.reset();
                createVoice();
                break;
            case 1:
                //删除录音
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    voice_tv.setText("0S");
                    return;
                }
                break;
            case 2:
                playVoice();
                break;
        }
    }

    //检查是否显示高级认证按钮
    public void getPassData() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GetPassData)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GetPassDataBean dataBean = new Gson().fromJson(response.body(), GetPassDataBean.class);
                            if (dataBean != null) {
                                if (dataBean.getCode() == 1) {
                                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                                        //男性判断
                                        if (dataBean.getData().size() >= 5) {
                                            ll_rzViewBtn.setVisibility(View.GONE);
                                        } else {
                                            ll_rzViewBtn.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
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
     * DynamicAdapter callback: type 1 toggles the like on data[position] through POSTUP; any other
     * type opens a confirm popup and deletes the dynamic through DELETE.
     */
    @Override
    public void OnClick(int position, int type) {
        if (type == 1) {
            HttpParams params = new HttpParams();
            params.put("id", data.get(position).getId());
            Tools.getSign(params);
            OkGo.<String>post(URLs.POSTUP)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Type type = new TypeToken<BaseBean>() {
                            }.getType();
                            BaseBean Bean = GsonHelper.gson.fromJson(response.body(), type);
                            if (Bean.isSuccess()) {
                                // The count is adjusted from the new is_up value: is_up 0 with
                                // up_num 7 becomes is_up 1 and up_num 8; tapping again gives 0 and
                                // 7. The list changes only after the server reports success.
                                data.get(position).setIs_up(data.get(position).getIs_up() == 1 ? 0 : 1);
                                data.get(position).setUp_num(data.get(position).getIs_up() == 1 ? data.get(position).getUp_num() + 1 : data.get(position).getUp_num() - 1);
                                dynamicAdapter.notifyItemChanged(position);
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
        } else {
            // The position is captured at tap time, so the removal assumes data has not changed
            // while the confirm popup and request were pending.
            new JuBaoPopupWindows(UserSetting_activity.this, activity_user_layout).setShowPhoto(() -> {
                HttpParams params = new HttpParams();
                params.put("id", data.get(position).getId());
                Tools.getSign(params);
                OkGo.<String>post(URLs.DELETE)
                        .params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Type type = new TypeToken<BaseBean>() {
                                }.getType();
                                BaseBean dataEntityBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                                UIhelper.stopLoadingDialog();
                                if (dataEntityBaseBean.isSuccess()) {
                                    // Removes the entry and notifies only that row; the publish
                                    // prompt reappears when the list becomes empty.
                                    data.remove(position);
                                    dynamicAdapter.setData(data, uid);
                                    dynamicAdapter.notifyItemRemoved(position);
                                    if (dt_rv == null || data.size() == 0) {
                                        publish_dt_layout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    UIhelper.ToastMessage(dataEntityBaseBean.getMsg());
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
            });
        }
    }

    /**
     * Reloads the need card on every resume, so returning from PublishNeedActivity or
     * ChangeSendActivity shows the current need.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInvite();
    }

    /**
     * Handles the bound views; several cases read userInfoBaseBean without a null check and so
     * expect USER_INFO to have returned first.
     */
    @OnClick({R.id.apply_tv, R.id.jiedian_tv, R.id.back_iv, R.id.change_user_tv, R.id.yy_layout, R.id.look_QQ_tv, R.id.look_wei_tv, R.id.recycler, R.id.all_tv, R.id.dynamic_layout, R.id.add_skill_iv, R.id.change_sign_tv, R.id.ll_rzViewBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rzViewBtn://开通高级认证
                startActivity(new Intent(this, YAdvancedCertificationAct.class));
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.change_user_tv:
                startActivity(new Intent(UserSetting_activity.this, Change_User_Info_Activity.class));
                break;
            // Only acts when the player exists. With no stored voice and no loaded duration, a new
            // recording starts through createVoice; otherwise Voice_PopWindows opens and reports
            // re-record, delete or play back through Listener.
            case R.id.yy_layout:
                if (mediaPlayer != null) {
                    if (userInfoBaseBean.getData().getVoice() == null && mediaPlayer.getDuration() <= 0) {
                        if (userInfoBaseBean.getData().getVoice() != null && !Tools.isEmpty(userInfoBaseBean.getData().getVoice()) && mediaPlayer.getDuration() / 1000 > 0) {
                            playVoice();
                        } else {
                            createVoice();
                        }
                    } else {
                        Voice_PopWindows popWindows = new Voice_PopWindows(UserSetting_activity.this, voide_gridview);
                        popWindows.setVoiceListerner(UserSetting_activity.this);
                    }
                }
                break;
            case R.id.look_QQ_tv:
                // Opens the QQ editor filled with the current number and type 1; its Onclick hands
                // the text to changeUsers, which checks the length and saves it.
                change_lx_popupWindows = new Change_LX_PopupWindows(UserSetting_activity.this, voide_gridview, userInfoBaseBean.getData().getQq_number(), 1);
                change_lx_popupWindows.setPopOnClick(new Change_LX_PopupWindows.PopOnClick() {
                    @Override
                    public void Onclick(String str, int type) {
                        hideSoftInput();
                        changeUsers(str, type);
                    }

                    @Override
                    public void Dismiss() {
                        hideSoftInput();
                        change_lx_popupWindows.dismiss();
                    }
                });
                break;
            case R.id.look_wei_tv:
                // Same editor for WeChat with type 2; the text goes through the same changeUsers
                // path.
                change_lx_popupWindows = new Change_LX_PopupWindows(UserSetting_activity.this, voide_gridview, userInfoBaseBean.getData().getWx_number(), 2);
                change_lx_popupWindows.setPopOnClick(new Change_LX_PopupWindows.PopOnClick() {
                    @Override
                    public void Onclick(String str, int type) {
                        hideSoftInput();
                        changeUsers(str, type);
                    }

                    @Override
                    public void Dismiss() {
                        hideSoftInput();
                        change_lx_popupWindows.dismiss();
                    }
                });
                break;
            case R.id.apply_tv:
            case R.id.add_skill_iv:
                //添加技能
                startActivity(new Intent(UserSetting_activity.this, Add_Skill_Activity.class));
                break;
            case R.id.recycler:
                // Wraps the avatar URL in a one-item list with bid 1 and passes it as a
                // Serializable extra to the full-screen viewer.
                if (userInfoBaseBean != null && userInfoBaseBean.getData() != null) {
                    List<ImgsBean> imgbean = new ArrayList<>();
                    ImgsBean imgsBean1 = new ImgsBean();
                    imgsBean1.setImg("" + userInfoBaseBean.getData().getHeader_img());
                    imgsBean1.setBid(1);
                    imgbean.add(imgsBean1);
                    Intent intent = new Intent(UserSetting_activity.this, Big_Image_Activity.class);
                    intent.putExtra("ImgsBean", (Serializable) imgbean);
                    startActivity(intent);
                }
                break;
            case R.id.all_tv:
                // Toggling is offered only above 8 skills; the drawable needs bounds because
                // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without
                // them.
                if (userInfoBaseBean.getData().getSkill_list().size() > 8 && !level_adapter.isShowAll()) {
                    level_adapter.setShowAll(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.zsgd_1);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    allTv.setText("收起更多");
                    allTv.setCompoundDrawables(null, null, drawable, null);
                } else if (userInfoBaseBean.getData().getSkill_list().size() > 8 && level_adapter.isShowAll()) {
                    level_adapter.setShowAll(false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.zsgd);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    allTv.setCompoundDrawables(null, null, drawable, null);
                    allTv.setText("展示更多");
                }
                break;
            case R.id.change_sign_tv:
                // Passes the current signature, or "" when empty, and uses 212 as the request
                // code; onActivityResult picks up the new text.
                startActivityForResult(new Intent(this, ChangeSignActivity.class).putExtra("sign", !Tools.isEmpty(userInfoBaseBean.getData().getSign())?userInfoBaseBean.getData().getSign():""), 212);
                break;
            case R.id.jiedian_tv:
                // Opens the need screen when a need already exists; with no rows, or before
                // getInvite has answered, it opens ChangeSendActivity.
                if (needistBean != null) {
                    if (needistBean.getRows().size() > 0) {
                        startActivity(new Intent(this, PublishNeedActivity.class));
                    } else {
                        startActivity(new Intent(UserSetting_activity.this, ChangeSendActivity.class));
                    }
                } else {
                    startActivity(new Intent(UserSetting_activity.this, ChangeSendActivity.class));
                }
                break;
            case R.id.dynamic_layout:
                // A loaded, non-empty dynamics list opens the list screen; otherwise the publish
                // screen opens.
                if (data != null && data.size() > 0) {
                    startActivity(new Intent(UserSetting_activity.this, DynamicActivity.class));
                } else {
                    startActivity(new Intent(UserSetting_activity.this, PubushDynamicActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode, against 212, so ChangeSignActivity has to finish
        // with result code 212 and a sign extra; the returned Intent is read without a null check.
        if (resultCode == 212) {
            signatureTv.setText(data.getStringExtra("sign"));
        }
    }

    /**
     * Fills the need card from the first row of MYINVITED: skill name, spec and price, with the
     * price hidden for skill_type 2; no rows switch the card to its publish state.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.MYINVITED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseListBean<NeedBean>>() {
                        }.getType();
                        // Stored in the field so jiedian_tv can later choose the screen by the
                        // number of rows.
                        needistBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (needistBean.isSuccess()) {
                            if (needistBean.getRows().size() > 0) {
                                jiedian_tv.setText("查看");
                                lm_tv.setText("想找人" + needistBean.getRows().get(0).getSkill_name());
                                spec_tv.setText(needistBean.getRows().get(0).getSpec());
                                if (needistBean.getRows().get(0).getSkill_type() == 2) {
                                    invite_price_tv.setVisibility(View.GONE);
                                } else {
                                    invite_price_tv.setText(needistBean.getRows().get(0).getPrice());
                                }
                            } else {
                                jiedian_tv.setText("立即发布");
                                lm_tv.setText("发布需求，坐等女生主动搭讪");
                                spec_tv.setVisibility(View.GONE);
                                invite_price_tv.setVisibility(View.GONE);
                            }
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

    /**
     * 修改微信  QQ
     */
    private void changeUsers(final String str, int type) {
        // Saves the QQ (type 1) or WeChat (type 2) number together with any uploaded voice URL.
        // Non-empty input shorter than 5 (QQ) or 6 (WeChat) characters is refused with a toast;
        // empty input is allowed and clears the value. Any other type, such as the 0 passed by
        // voiceUpToQN, sends no contact field.
        hideSoftInput();
        HttpParams params = new HttpParams();
        if (type == 1) {
            if (!Tools.isEmpty(str)) {
                if (str.length() < 5) {
                    Toast.makeText(this, "QQ位数不正常", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            params.put("qq_number", str);
        } else if (type == 2) {
            if (!Tools.isEmpty(str)) {
                if (str.length() < 6) {
                    Toast.makeText(this, "微信位数不正常", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            params.put("wx_number", str);
        }
        // Once a voice has been uploaded, its URL goes along with every later contact change as
        // well.
        if (!Tools.isEmpty(voice)) {
            params.put("voice", voice);
        }
        // The popup is closed only after validation, so a refused number leaves the editor open
        // for correction.
        if (change_lx_popupWindows != null) {
            change_lx_popupWindows.dismiss();
        }
        UIhelper.showLoadingDialog(this);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type beanType = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), beanType);
                        UIhelper.stopLoadingDialog();
                        if (userInfoBaseBean.isSuccess()) {
                            // The local userInfoBaseBean shadows the field, so the cached profile
                            // is reached through UserSetting_activity.this to keep it in step with
                            // the saved number.
                            if (type == 1) {
                                UserSetting_activity.this.userInfoBaseBean.getData().setQq_number(str);
                                // An empty value resets the labels to their prompt state so the
                                // editor can be reopened to fill it in.
                                if (!Tools.isEmpty(str)) {
                                    qq_tv.setText(str);
                                    look_QQ_tv.setText("修改");
                                } else {
                                    qq_tv.setText("");
                                    look_QQ_tv.setText("去填写");
                                }
                            } else if (type == 2) {
                                UserSetting_activity.this.userInfoBaseBean.getData().setWx_number(str);
                                if (!Tools.isEmpty(str)) {
                                    wei_tv.setText(str);
                                    look_wei_tv.setText("修改");
                                } else {
                                    wei_tv.setText("");
                                    look_wei_tv.setText("去填写");
                                }
                            }
                        } else {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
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
     * Loads the profile and lays out nearly the whole screen from it; it runs from initData and
     * again after a video is deleted, and the response is kept in userInfoBaseBean for the click
     * handlers.
     */
    private void UserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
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
                            // Stores the age in preferences before anything else, so other screens
                            // can read it.
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "Age", userInfoBaseBean.getData().getAge());
                            //兴趣爱好
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getTag())) {
                                String[] interest = userInfoBaseBean.getData().getTag().split(",");
                                interest_adapter = new Interest_Adapter(interest);
                                interest_rv.setAdapter(interest_adapter);
                            } else {
                                interest_rv.setVisibility(View.GONE);
                            }
                            // The contacts block is hidden for sex 1; the is_mkf check after it
                            // can hide it for others too, since it runs second.
                            if (userInfoBaseBean.getData().getSex() == 1) {
                                lx_layout.setVisibility(View.GONE);
                                lx_tv.setVisibility(View.GONE);
                            } else {
                                lx_layout.setVisibility(View.VISIBLE);
                                lx_tv.setVisibility(View.VISIBLE);
                            }
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                                lx_layout.setVisibility(View.GONE);
                            }
                            Glide.with(UserSetting_activity.this).load(userInfoBaseBean.getData().getHeader_img()).into(recycler);
                            // With no photos yet, a UserSetPopwindows is created whose listener
                            // replaces the first photo slot, which in that state is the add tile,
                            // so the pick adds a photo.
                            if (userInfoBaseBean.getData().getImgs().size() <= 0) {
                                userSetPopwindows = new UserSetPopwindows(UserSetting_activity.this, voide_gridview);
                                userSetPopwindows.setMainlistener(() -> {
                                    //修改头像
                                    imgId = "" + imgsBeanList.get(0).getImg_id();
                                    ImagePicker.withMulti(new WeChatPresenter())
                                            .setMaxCount(1)
                                            .setColumnCount(4)
                                            .mimeTypes(MimeType.ofImage())
                                            .filterMimeTypes(MimeType.GIF)
                                            .showCamera(false)
                                            .setPreview(true)
                                            .setPreviewVideo(true)//使用单类型选择，也可以预览视频
                                            .setSinglePickImageOrVideoType(true)//使用单类型选择时
                                            .setSinglePickWithAutoComplete(false)//使用单类型选择预览时是否自动完成并返回
                                            .setOriginal(false)
                                            .setDefaultOriginal(false)
                                            .setSelectMode(0)
                                            .setLastImageList(null)
                                            .setShieldList(null)
                                            .pick(UserSetting_activity.this, list -> {
                                                if (list.size() > 0) {
                                                    UIhelper.showLoadingDialog(UserSetting_activity.this);
                                                    int degree = ImageUtils.getBitmapDegree(list.get(0).getPath());
                                                    if (degree != 0) {
                                                        Bitmap bitmap = ImageUtils.getBitmapFromUri(UserSetting_activity.this, list.get(0).getUri()); // 加载图片
                                                        // （旋转）
                                                        bitmap = ImageUtils.rotateBitmap(bitmap, degree);
                                                        getQNTks(ImageUtils.saveImageToGallery(UserSetting_activity.this, bitmap));
                                                    } else {
                                                        getQNTks(list.get(0).getPath());
                                                    }
                                                }
                                            });
                                });
                            }
                            // Both numbers present show both with edit labels; otherwise each
                            // present number is shown alone, and missing ones keep the layout's
                            // prompt state.
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getQq_number()) && !Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                look_QQ_tv.setVisibility(View.VISIBLE);
                                look_wei_tv.setVisibility(View.VISIBLE);
                                look_QQ_tv.setText("去修改");
                                look_wei_tv.setText("去修改");
                            } else {
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getQq_number())) {
                                    look_QQ_tv.setVisibility(View.VISIBLE);
                                    qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                    look_QQ_tv.setText("去修改");
                                }
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                    wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                    look_wei_tv.setVisibility(View.VISIBLE);
                                    look_wei_tv.setText("去修改");
                                }
                            }
                            //礼物墙
                            if (userInfoBaseBean.getData().getGift_list().size() > 0) {
                                gift_rv.setVisibility(View.VISIBLE);
                                gift_layout.setVisibility(View.VISIBLE);
                                gift_adapter.setGift_list(userInfoBaseBean.getData().getGift_list());
                                gift_num_tv.setText("（共" + userInfoBaseBean.getData().getGift_count() + "个）");
                            } else {
                                gift_rv.setVisibility(View.GONE);
                                gift_layout.setVisibility(View.GONE);
                            }
                            // Rebuilds the photo list from the server and appends the add tile;
                            // the count excludes it, so 3 photos make a list of 4 and the label
                            // shows 3.
                            if (userInfoBaseBean.getData().getImgs().size() > 0) {
                                sc_phone_tv.setVisibility(View.GONE);
                                imgsBeanList.clear();
                                imgsBeanList.addAll(userInfoBaseBean.getData().getImgs());
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg("");
                                imgsBean.setImg_id(-1);
                                imgsBeanList.add(imgsBean);
                                phone_num_tv.setText("（共" + (imgsBeanList.size() - 1) + "张）");
                                sc_phone_tv.setVisibility(View.GONE);
                                adapter.update();
                            } else {
                                phone_num_tv.setText("（共0张）");
                                sc_phone_tv.setVisibility(View.VISIBLE);
                            }
                            //视频添加
                            if (userInfoBaseBean.getData().getVod().size() > 0) {
                                videoImgsBeanList.clear();
                                videoImgsBeanList.addAll(userInfoBaseBean.getData().getVod());
                                SettingUserInfo.VodBean vodBean = new SettingUserInfo.VodBean();
                                vodBean.setImg("");
                                vodBean.setPid(-1);
                                videoImgsBeanList.add(vodBean);
                                videoGridAdapter.update();
                                sc_video_tv.setVisibility(View.GONE);
                            } else {
                                if (sex != 1) {
                                    sc_video_tv.setVisibility(View.VISIBLE);
                                }
                            }
                            userName.setText("" + userInfoBaseBean.getData().getNick_name());
                            // Badge and name colour by coin_sort: 3 or 4 and 5 each get their own
                            // badge and colour, 1 or 2 get the plain badge, any other value hides
                            // the badge.
                            if (userInfoBaseBean.getData().getCoin_sort() == 4 || userInfoBaseBean.getData().getCoin_sort() == 3) {
                                vip_iv.setImageResource(R.mipmap.vip1);
                                userName.setTextColor(Color.parseColor("#FF8C00"));
                            } else if (userInfoBaseBean.getData().getCoin_sort() == 5) {
                                vip_iv.setImageResource(R.mipmap.vip2);
                                userName.setTextColor(Color.parseColor("#C71585"));
                            } else if (userInfoBaseBean.getData().getCoin_sort() == 1 || userInfoBaseBean.getData().getCoin_sort() == 2) {
                                //普通会员
                                vip_iv.setImageResource(R.mipmap.vip);
                            } else {
                                vip_iv.setVisibility(View.GONE);
                            }
                            //是否实名信息
                            if (userInfoBaseBean.getData().getSex() == 2 && userInfoBaseBean.getData().getIs_real() != 0) {
                                true_iv.setImageResource(R.mipmap.user_zrrz);
                                true_iv.setVisibility(View.VISIBLE);
                            } else if (userInfoBaseBean.getData().getSex() == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1) {
                                true_iv.setVisibility(View.VISIBLE);
                                if (userInfoBaseBean.getData().getCoin_sort() == 5) {
                                    true_iv.setImageResource(R.mipmap.user_shhy);
                                } else if (userInfoBaseBean.getData().getCoin_sort() > 0 && userInfoBaseBean.getData().getCoin_sort() < 5) {
                                    true_iv.setImageResource(R.mipmap.user_cjhy);
                                } else {
                                    true_iv.setImageResource(R.mipmap.user_jyrz);
                                }
                            } else {
                                true_iv.setVisibility(View.GONE);
                            }
                            // Strips the age-unit character that the server appends, leaving only
                            // the number beside the sex icon.
                            age_tv.setText("" + userInfoBaseBean.getData().getAge().replace("岁", ""));
                            if (userInfoBaseBean.getData().getSex() == 1) {
                                Drawable drawable = getResources().getDrawable(
                                        R.mipmap.nan);
                                // Bounds are set by hand because setCompoundDrawables draws
                                // nothing without them; the height comes from getMinimumHeight.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                        drawable.getMinimumHeight());
                                age_tv.setCompoundDrawables(drawable, null, null, null);
                                age_tv.setBackground(getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                            } else {
                                Drawable drawable = getResources().getDrawable(
                                        R.mipmap.nv);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                        drawable.getMinimumHeight());
                                age_tv.setCompoundDrawables(drawable, null, null, null);
                                age_tv.setBackground(getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                            }
                            if (Tools.isEmpty(userInfoBaseBean.getData().getSign())) {
                                signatureTv.setText("你不主动，我们之间怎么会有故事～");
                            } else {
                                change_sign_tv.setText("修改签名");
                                signatureTv.setText("" + userInfoBaseBean.getData().getSign());
                            }
                            // Joins job and place with a middle dot when both exist: job "A" and
                            // place "B" give "A·B"; with only one, that one is shown; with
                            // neither, the text is empty.
                            StringBuffer buffer = new StringBuffer();
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getJob())) {
                                buffer.append(userInfoBaseBean.getData().getJob());
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                    buffer.append("·");
                                    buffer.append(userInfoBaseBean.getData().getPlace());
                                }
                            } else {
                                if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                    buffer.append(userInfoBaseBean.getData().getPlace());
                                }
                            }
                            addressTv.setText(buffer);
                            //服务
                            if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                LevelRv.setVisibility(View.VISIBLE);
                                allTv.setVisibility(View.VISIBLE);
                                level_adapter.setSkill_list(userInfoBaseBean.getData().getSkill_list());
                                if (userInfoBaseBean.getData().getSkill_list().size() > 8) {
                                    allTv.setVisibility(View.VISIBLE);
                                } else {
                                    allTv.setVisibility(View.GONE);
                                }
                                add_skill_iv.setVisibility(View.GONE);
                                sc_Level_tv.setVisibility(View.GONE);
                            } else {
                                add_skill_iv.setVisibility(View.VISIBLE);
                                sc_Level_tv.setVisibility(View.VISIBLE);
                                LevelRv.setVisibility(View.GONE);
                                allTv.setVisibility(View.GONE);
                            }
                            // The voice setup runs on a separate thread, so view changes are
                            // posted back with runOnUiThread; exceptions thrown while starting it
                            // are caught and dropped.
                            try {
                                if (mediaPlayer != null) {
                                    // 加载并播放用户的语音介绍
                                    thread = new Thread(() -> {
                                        if (!Tools.isEmpty(userInfoBaseBean.getData().getVoice())) {
                                            Uri uri = Uri.parse(userInfoBaseBean.getData().getVoice());
                                            try {
                                                runOnUiThread(() -> {
                                                    voice_layout.setVisibility(View.VISIBLE);
                                                    two_tv.setVisibility(View.VISIBLE);
                                                    start_yy_iv.setVisibility(View.GONE);
                                                    yyy_tv.setVisibility(View.GONE);
                                                });
                                                // prepareAsync returns at once; the prepared
                                                // listener starts playback, stores the length in
                                                // whole seconds and starts the one-second countdown
                                                // shown in voice_tv.
                                                mediaPlayer.setDataSource(UserSetting_activity.this, uri);
                                                mediaPlayer.prepareAsync();
                                                mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                                                    mediaPlayer.start();
                                                    duration = mediaPlayer.getDuration() / 1000;
                                                    mHander.postDelayed(runnable, 1000);
                                                });
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            runOnUiThread(() -> {
                                                voice_layout.setVisibility(View.GONE);
                                                two_tv.setVisibility(View.GONE);
                                                start_yy_iv.setVisibility(View.VISIBLE);
                                                yyy_tv.setVisibility(View.VISIBLE);
                                            });
                                        }
                                    });
                                    thread.start();
                                }
                            } catch (Exception e) {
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

    /**
     * Adapter for the photo wall; it reads imgsBeanList and viewMap from the activity and treats
     * the last entry as the add tile.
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
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            notifyDataSetChanged();
        }

        public int getCount() {
            // Both paths return the list size; with only the add tile in the list the count is 1.
            if (imgsBeanList.size() == 1) {
                return 1;
            }
            return imgsBeanList.size();
        }

        public Object getItem(int arg0) {
            return imgsBeanList.get(arg0);
        }

        /**
         * Item ids are unused, so every item reports 0.
         */
        public long getItemId(int arg0) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Looks views up by position in viewMap instead of recycling convertView, so a
            // position keeps its first inflated view and its holder for the activity's lifetime.
            if (viewMap.containsKey(position) && viewMap.get(position) != null) {
                view = viewMap.get(position);
                holder = (ViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = view.findViewById(R.id.item_grida_image);
                holder.text_v = view.findViewById(R.id.text_v);
                view.setTag(holder);
                viewMap.put(position, view);
            }
            // Each cell is a square of a third of the screen width minus 23 pixels: a 1080-pixel
            // screen gives 360 − 23 = 337 pixels per side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidthPix(UserSetting_activity.this) / 3) - 23, (ScreenUtil.getScreenWidthPix(UserSetting_activity.this) / 3) - 23);
            // The last position draws the upload icon; other positions hide text_v and load the
            // photo with Glide, using the upload icon as placeholder and error image; an empty URL
            // leaves the image as it was.
            if (position == imgsBeanList.size() - 1) {
                holder.image.setImageResource(R.mipmap.shangchuanzhaopian);
            } else {
                holder.text_v.setVisibility(View.GONE);
                if (!Tools.isEmpty(imgsBeanList.get(position).getImg())) {
                    Glide.with(UserSetting_activity.this).applyDefaultRequestOptions(
                            new RequestOptions()
                                    .placeholder(R.mipmap.shangchuanzhaopian)
                                    .error(R.mipmap.shangchuanzhaopian)).load(imgsBeanList.get(position).getImg())
                            .into(holder.image);
                }
            }

            // 设置大小
            layoutParams.setMargins(0, 0, 0, 0);
            holder.image.setLayoutParams(layoutParams);
            return view;
        }

        public class ViewHolder {
            public ImageView image;
            public TextView text_v;

        }
    }

    /**
     * Adapter for the video wall: same layout, sizing and per-position view store (vidoeviewMap)
     * as GridAdapter, over videoImgsBeanList and with the video upload icon.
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
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            notifyDataSetChanged();
        }

        /**
         * Unlike GridAdapter, the count is the list size with no special case.
         */
        public int getCount() {
            return videoImgsBeanList.size();
        }

        public Object getItem(int arg0) {
            return videoImgsBeanList.get(arg0);
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            VideoViewHolder holder;
            if (vidoeviewMap.containsKey(position) && vidoeviewMap.get(position) != null) {
                view = vidoeviewMap.get(position);
                holder = (VideoViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new VideoViewHolder();
                holder.image = view.findViewById(R.id.item_grida_image);
                holder.text_v = view.findViewById(R.id.text_v);
                view.setTag(holder);
                vidoeviewMap.put(position, view);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidthPix(UserSetting_activity.this) / 3) - 23, (ScreenUtil.getScreenWidthPix(UserSetting_activity.this) / 3) - 23);
            // The last position, the pid -1 placeholder, draws the video upload icon; other cells
            // load the cover image URL.
            if (position == videoImgsBeanList.size() - 1) {
                holder.image.setImageResource(R.mipmap.scshipin);
            } else {
                holder.text_v.setVisibility(View.GONE);
                if (!Tools.isEmpty(videoImgsBeanList.get(position).getImg())) {
                    Glide.with(UserSetting_activity.this).applyDefaultRequestOptions(
                            new RequestOptions()
                                    .placeholder(R.mipmap.scshipin)
                                    .error(R.mipmap.scshipin)).load(videoImgsBeanList.get(position).getImg())
                            .into(holder.image);
                }
            }

            // 设置大小
            layoutParams.setMargins(0, 0, 0, 0);
            holder.image.setLayoutParams(layoutParams);
            return view;
        }

        public class VideoViewHolder {
            public ImageView image;
            public TextView text_v;

        }
    }

    //删除照片
    private void deleteImage(final String img_id) {
        HttpParams params = new HttpParams();
        // The guard reads the field imgId while the value sent is the parameter; the only call
        // passes imgId itself, so both hold the same id.
        if (!Tools.isEmpty(imgId)) {
            params.put("img_id", img_id);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.DELETE_IMG)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<ImgsBean>>() {
                        }.getType();
                        BaseBean<ImgsBean> imgsBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (imgsBeanBaseBean.isSuccess()) {
                            for (int i = 0; i < imgsBeanList.size(); i++) {
                                if (!img_id.equals("" + imgsBeanList.get(i).getImg_id())) {
                                    imgsBeanListTwo.add(imgsBeanList.get(i));
                                }
                            }
                            imgsBeanList.clear();
                            imgsBeanList.addAll(imgsBeanListTwo);
                            imgsBeanListTwo.clear();
                            imgId = "";
                            // The count excludes the add tile; one remaining entry, the tile
                            // alone, brings the empty-wall prompt back.
                            phone_num_tv.setText("（共" + (imgsBeanList.size() - 1) + "张）");
                            if (imgsBeanList.size() > 1) {
                                sc_phone_tv.setVisibility(View.GONE);
                            } else {
                                sc_phone_tv.setVisibility(View.VISIBLE);
                            }
                            adapter.update();
                        } else {
                            Toast.makeText(UserSetting_activity.this, "" + imgsBeanBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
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

    //视频添加
    final void chooseVideo() {
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofVideo())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(false)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)  // true 表示单类型选择 false 多类型选择 (不适用于 ImagePickGridActivity 类型)
                .setSinglePickWithAutoComplete(false)  // true 表示单类型选择点击后是否自动完成选择, 该方法需要 setSinglePickImageOrVideoType 为true的时候才有效
                .setOriginal(false)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setMaxVideoDuration(120 * 1000L)
                .setMinVideoDuration(1 * 1000L)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(UserSetting_activity.this, list -> {
                    if (list.size() > 0) {
                        // Reads the duration twice from the same path; each call opens the file's
                        // metadata again.
                        if (getVideoDuration(list.get(0).getPath()) >= 5 && getVideoDuration(list.get(0).getPath()) <= 60) {
                            String videUrl = list.get(0).getPath();
                            // The extension comes from the file path, e.g. "mp4" from
                            // "clip_01.mp4"; a name with characters outside the allowed set gives
                            // "" and the key ends in a bare dot.
                            String mVideoExtStr = getFileExtensionFromUrl(videUrl);
                            String mVideoSizeStr = "" + FileSizeUtils.getFileOrFilesSize(list.get(0).getPath(), 3);
                            // voidce is false here unless a recorded voice is still waiting to
                            // upload, so getFileQNTk goes on to upToFileQN with the video file.
                            getFileQNTk(mVideoSizeStr, mVideoExtStr, new File(list.get(0).getPath()));
                        } else {
                            Toast.makeText(UserSetting_activity.this, "视频上传时长限制5-60秒", Toast.LENGTH_SHORT).show();
                            UIhelper.stopLoadingDialog();
                        }
                    }

                });
    }

    /**
     * Clears the stored audio path and elapsed time before opening the recorder, so the cancel
     * listener reads only this session's recording. The dialog cannot be dismissed by back or an
     * outside tap, so its cancel callback is the way out.
     */
    public void createVoice() {
        getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).edit().putString("audio_path", "").putLong("elpased", 0).apply();
        RecordAudioDialogFragment recordAudioDialogFragment = RecordAudioDialogFragment.newInstance();
        recordAudioDialogFragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        recordAudioDialogFragment.setCancelable(false);
        recordAudioDialogFragment.setOnCancelListener(() -> {
            SharedPreferences sharedPreferences = getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE);
            String audioPath = sharedPreferences.getString("audio_path", "");
            // No saved path means nothing was recorded; the dialog closes without state changes.
            if (Tools.isEmpty(audioPath)) {
                recordAudioDialogFragment.dismiss();
                return;
            } else {
                double i = FileSizeUtils.getFileOrFilesSize(audioPath, 3);
                mVoiceFile = new File(audioPath);
                Log.v("this","this=="+mVoiceFile.getPath());
                mVoiceExtStr = i + "";
                long elpased = sharedPreferences.getLong("elpased", 0);
                // Accepts 5000–61000 ms: 12345 ms sets voidce and hands the value to handler,
                // which starts the upload; 3000 ms only shows a toast, and the file fields are
                // still overwritten.
                if (elpased >= 5000 && elpased <= 61000) {
                    voidce = true;
                    handler.obtainMessage(789, elpased).sendToTarget();
                } else {
                    Toast.makeText(this, "录音时间最少 5 秒,最多 60 秒", Toast.LENGTH_SHORT).show();
                }
            }
            recordAudioDialogFragment.dismiss();
        });
    }
    /**
     * Single player shared by UserInfo's voice setup, playVoice, Listener and voiceUpToQN; created
     * with the activity and released in onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Toggles playback: pausing sets the countdown to 0, so the next tick restores the full length
     * label; starting schedules the first countdown tick one second later.
     */
    public void playVoice() {
        if (mediaPlayer.isPlaying()) {
            duration = 0;
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
            mHander.postDelayed(runnable, 1000);
        }
    }

    /**
     * Seconds left in the countdown label; set to the clip length when playback is prepared and
     * read by runnable.
     */
    private int duration = 0;
    /**
     * Sends the current value of duration to mHander as what 0, then decrements it: duration 3
     * sends 3 and leaves 2.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", duration--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    /**
     * Drives the countdown label: a positive count shows it and schedules runnable again after a
     * second, 0 shows the full length and resets duration, and a negative count ends the loop
     * without changes.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = msg.getData().getInt("count");
                // Example for a 3-second clip: ticks show 3, 2 and 1, then the 0 tick sets the
                // label back to 3 and duration to 3 for the next play.
                if (count == 0) {
                    if (mediaPlayer != null) {
                        voice_tv.setText((mediaPlayer.getDuration() / 1000) + " \u2033");
                        duration = mediaPlayer.getDuration() / 1000;
                    }
                } else if (count > 0) {
                    if (mediaPlayer != null) {
                        voice_tv.setText(count + " \u2033");
                        voice_tv.postDelayed(runnable, 1000);
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the thread reference; a delayed countdown tick that runs
        // afterwards finds mediaPlayer null and changes nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            thread = null;
        }
    }

    @Override
    protected void onPause() {
        // Pauses rather than stops, so the player stays prepared and play starts it again on
        // return.
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * Requests an upload token for a video or voice file, sending its size text and extension. On
     * success it stores the domain in mVideoQNDominUrl and picks the upload by voidce: voice keys
     * are uid_millis_seconds, video keys the current milliseconds.
     */
    private void getFileQNTk(String fileSizeStr, final String ext, File file) {
        HttpParams params = new HttpParams();
        params.put("size", fileSizeStr);
        params.put("ext", ext);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        final BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (qnBeanBaseBean.isSuccess()) {
                            mVideoQNDominUrl = qnBeanBaseBean.getData().getUrl();
                            if (voidce) {
                                long elpased = getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).getLong("elpased", 0);
                                // Example voice key: uid 42 with 12345 ms elapsed gives
                                // "42_<current millis>_12", which voiceUpToQN extends with ".mp4".
                                voiceUpToQN(file, Tools.getSharedPreferencesValues(AppContext.applicationContext, "uid") + "_" + System.currentTimeMillis() + "_" + elpased / 1000, ext, qnBeanBaseBean.getData().getToken());
                            } else {
                                // A null video_iv tells upToFileQN this is the video itself, so it
                                // goes on to extract and upload a cover frame.
                                upToFileQN(file, System.currentTimeMillis() + "", qnBeanBaseBean.getData().getToken(), null, ext);
                            }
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
     * Uploads the recorded voice in 512 KiB chunks over HTTPS with 10 s connect and 30 s response
     * timeouts. On success it builds the voice URL from mVideoQNDominUrl and the returned key,
     * clears voidce, loads the URL into the player and saves it on the profile through
     * changeUsers.
     */
    private void voiceUpToQN(final File file, String name, final String mVideoExtStr, String upToken) {
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        String key = name;
        //动态key   name+"."+mVideoExtStr
        uploadManager.put(file, key + "." + mVideoExtStr, upToken,
                (key1, info, res) -> {
                    if (info.isOK()) {
                        UIhelper.stopLoadingDialog();
                        try {
                            voice = mVideoQNDominUrl + res.getString("key");
                            Log.i("qiniu", "Upload Success" + voice);
                            voidce = false;

                            Uri uri = Uri.parse(voice);
                            try {
                                // reset is needed before setDataSource because the player may
                                // already hold an earlier source; prepare here is synchronous and
                                // blocks until the stream is ready or throws.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(this, uri);
                                mediaPlayer.prepare();
                                mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                                    duration = mediaPlayer.getDuration() / 1000;
                                });
                                // Type 0 sends no contact field, so this call saves only the voice
                                // parameter just set.
                                changeUsers(null, 0);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + voice);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        UIhelper.stopLoadingDialog();
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + res);
                }, null);
    }

    /**
     * Returns the length in whole seconds, truncated from the metadata's milliseconds: 59900 ms
     * gives 59. A file without duration metadata makes parseInt throw.
     */
    private int getVideoDuration(String videoUri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoUri);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return Integer.parseInt(duration) / 1000;
    }

    /**
     * Domain prefix from getFileQNTk, used for both the voice URL and the video URL.
     */
    private String mVideoQNDominUrl = "";

    /**
     * Second token request of the video chain, for the cover frame in video_img. On success
     * upToFileQN receives the token and the returned domain as video_iv, and the single argument
     * serves as both key name and extension.
     */
    private void getQNTk(final String mVideoExtStr) {
        Tools.getSign(new HttpParams());
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        final BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (qnBeanBaseBean.isSuccess()) {
                            upToFileQN(new File(video_img), mVideoExtStr, qnBeanBaseBean.getData().getToken(), qnBeanBaseBean.getData().getUrl(), mVideoExtStr);
                        } else {
                            Tools.showTip(UserSetting_activity.this, qnBeanBaseBean.getMsg());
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
     * Handles both phases of a video upload by video_iv: null means the video itself, so mVideoUrl
     * is built and a cover frame is extracted and sent on through getQNTk; non-null means the
     * cover, so its URL goes into video_img and changeUser registers both URLs.
     */
    private void upToFileQN(final File file, String name, String upToken, final String video_iv, String mVideoExtStr) {
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        String key = name;
        //动态key   name+"."+mVideoExtStr
        uploadManager.put(file, key + "." + mVideoExtStr, upToken,
                (key1, info, res) -> {
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            UIhelper.stopLoadingDialog();
                            // The cover phase reads mVideoUrl from the earlier video phase, so the
                            // two phases have to finish in that order.
                            if (video_iv != null) {
                                video_img = video_iv + res.getString("key");
                                changeUser(mVideoUrl);
                            } else {
                                mVideoUrl = mVideoQNDominUrl + res.getString("key");
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                try {
                                    media.setDataSource(file.getPath());
                                    // Takes the sync frame closest to time 0 as the cover; the
                                    // saved PNG path goes into video_img before getQNTk reads it.
                                    Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                    video_img = saveBitmap(bitmap, "_" + System.currentTimeMillis());
                                    getQNTk(System.currentTimeMillis() + "_jpg");
                                    //上传七牛云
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
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + res);
                }, null);
    }

    /**
     * Full URL of the uploaded video, set in the first phase of upToFileQN and sent by changeUser
     * in the second.
     */
    private String mVideoUrl;

    private String saveBitmap(Bitmap bm, String bitName) throws IOException {
        // Any existing file with the same name is deleted, then the PNG is written to the app's
        // external DCIM folder. A failed write is thrown to the caller instead of returning the
        // path.
        File f = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + "/" + bitName + ".png");
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            if (fos != null) {
                // Flush and close run only when compress reports success; the path is returned in
                // either case.
                if (bm.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                    fos.flush();
                    fos.close();
                }

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return f.getPath();
    }

    /**
     * Registers the uploaded video and cover on the profile, then rebuilds videoImgsBeanList
     * through vod: each entry with an empty play URL, which includes the placeholder, takes the
     * new pid, cover, URL and status 2, and a fresh placeholder is appended.
     */
    private void changeUser(String play_url) {
        HttpParams params = new HttpParams();
        params.put("play_url", play_url);
        params.put("img", video_img);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ADD_VIDEO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<AddVodBean>>() {
                        }.getType();
                        BaseBean<AddVodBean> addVodBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is shown as a toast whether or not the call
                        // succeeded.
                        UIhelper.ToastMessage(addVodBeanBaseBean.getMsg());
                        if (addVodBeanBaseBean.isSuccess()) {
                            for (int i = 0; i < videoImgsBeanList.size(); i++) {
                                //如果为空就刷选出为空的
                                if (Tools.isEmpty(videoImgsBeanList.get(i).getPlay_url())) {
                                    videoImgsBeanList.get(i).setPid(Integer.valueOf(addVodBeanBaseBean.getData().getPid()));
                                    videoImgsBeanList.get(i).setImg(addVodBeanBaseBean.getData().getImg());
                                    videoImgsBeanList.get(i).setPlay_url(addVodBeanBaseBean.getData().getPlay_url());
                                    // Status 2 makes the grid click handler refuse the new video
                                    // with an under-review toast. Example: [v1, placeholder]
                                    // becomes [v1, new video, placeholder].
                                    videoImgsBeanList.get(i).setStatus(2);
                                }
                                vod.add(videoImgsBeanList.get(i));
                            }
                            SettingUserInfo.VodBean vodBean = new SettingUserInfo.VodBean();
                            vodBean.setImg("");
                            vodBean.setPid(-1);
                            vod.add(vodBean);
                            videoImgsBeanList.clear();
                            videoImgsBeanList.addAll(vod);
                            vod.clear();
                            if (videoImgsBeanList.size() > 1) {
                                sc_video_tv.setVisibility(View.GONE);
                            } else {
                                if (sex != 1) {
                                    sc_video_tv.setVisibility(View.VISIBLE);
                                }
                            }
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
     * Scratch list for changeUser's rebuild; it is emptied right after its contents are copied
     * back.
     */
    private List<SettingUserInfo.VodBean> vod = new ArrayList<>();

    /**
     * Deletes one video by pid; success is code 1, after which the entry at the captured position
     * is removed, the grid refreshed and the whole profile reloaded through UserInfo.
     */
    final void deleteVideo(String id, final int position) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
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
                        if (baseBean.getCode() == 1) {
                            mediaPlayer = null;
                            videoImgsBeanList.remove(position);
                            videoGridAdapter.update();
                            UserInfo();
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
     * Returns the text after the last dot of the final path segment, after dropping any fragment
     * and query. Example: "/a/clip_01.mp4?x=1" gives "mp4". A segment with characters outside
     * letters, digits and _.-()% (a space, say), or with no dot, gives "".
     */
    public static String getFileExtensionFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            // Only a '#' or '?' after index 0 is cut, so a string that starts with one of them
            // keeps it and usually fails the character check below.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            // if the filename contains special characters, we don't
            // consider it valid for our matching purposes:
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
     * Requests a photo upload token; on success it stores the domain in mQNDominUrl and uploads
     * the file under the current milliseconds as name, and a failed response closes the loading
     * dialog and shows the message.
     */
    private void getQNTks(final String fileCropUri) {
        Tools.getSign(new HttpParams());
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        final BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (qnBeanBaseBean.isSuccess()) {
                            //上传文件到七牛服务器
                            mQNDominUrl = qnBeanBaseBean.getData().getUrl();
                            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", qnBeanBaseBean.getData().getToken());
                        } else {
                            UIhelper.stopLoadingDialog();
                            Tools.showTip(UserSetting_activity.this, qnBeanBaseBean.getMsg());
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
     * Uploads a photo as name + ".png" with the same chunk and timeout settings as the other
     * uploads; on success the domain plus returned key becomes the image URL passed to changeImage
     * with the slot in imgId.
     */
    private void upToQN(File file, String name, String upToken) {
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone0)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        String key = name;
        uploadManager.put(file, key + ".png", upToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                String url = mQNDominUrl + res.getString("key");
                                changeImage(imgId, url);
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + url);
                            } catch (JSONException e) {
                                // A response without a key field ends the chain here, so the
                                // loading dialog opened at pick time is closed.
                                UIhelper.stopLoadingDialog();
                                e.printStackTrace();
                            }
                        } else {
                            UIhelper.stopLoadingDialog();
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    /**
     * Saves an uploaded photo URL: img_id is sent only when imgId is non-empty and not "-1", so an
     * add-tile upload creates a new photo while any other id replaces that photo.
     */
    private void changeImage(final String img_id, String img) {
        HttpParams params = new HttpParams();
        params.put("img", img);
        if (!Tools.isEmpty(imgId)) {
            if (!imgId.equals("-1")) {
                params.put("img_id", img_id);
            }
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_IMG)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<ImgsBean>>() {
                        }.getType();
                        BaseBean<ImgsBean> imgsBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.stopLoadingDialog();
                        if (imgsBeanBaseBean.isSuccess()) {
                            // Every entry whose id text matches is replaced by the returned bean;
                            // with "-1" that is the add tile itself, so a new placeholder is
                            // appended after it. Example: [a, b, tile] becomes [a, b, new, tile]
                            // and the label shows 3.
                            for (int i = 0; i < imgsBeanList.size(); i++) {
                                if (img_id.equals("" + imgsBeanList.get(i).getImg_id())) {
                                    imgsBeanList.set(i, imgsBeanBaseBean.getData());
                                }
                            }
                            if (img_id.equals("-1")) {
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg("");
                                imgsBean.setImg_id(-1);
                                imgsBeanList.add(imgsBean);
                            }
                            imgId = "";
                            phone_num_tv.setText("（共" + (imgsBeanList.size() - 1) + "张）");
                            if (imgsBeanList.size() > 1) {
                                sc_phone_tv.setVisibility(View.GONE);
                            } else {
                                sc_phone_tv.setVisibility(View.VISIBLE);
                            }
                            adapter.update();
                        } else {
                            UIhelper.ToastMessage(imgsBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The upload chain can finish after the activity is gone, so the dialog is
                        // shown only while the activity still exists.
                        if (!isDestroyed()) {
                            UIhelper.showLoadingDialog(UserSetting_activity.this);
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
     * Gift wall callback: plays the animation of the tapped gift, by its image and name from the
     * loaded profile; with no profile loaded nothing is passed to the popup.
     */
    @Override
    public void Onclick(String id, Double price, int position) {
        Svg_Popwindows svg_popwindows = new Svg_Popwindows(UserSetting_activity.this, activity_user_layout);
        if (userInfoBaseBean != null) {
            svg_popwindows.setAnimationFileName(userInfoBaseBean.getData().getGift_list().get(position).getImg(), userInfoBaseBean.getData().getGift_list().get(position).getGift_name());
        }
    }

    /**
     * Shows msg in a dialog with one confirm button; cancelable says whether back or a tap outside
     * closes it.
     */
    void ermo_Dilaog(boolean cancelable, String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setCancelable(cancelable).setPositiveButton("确定", null).show();
    }
}
