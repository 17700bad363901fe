/*
 * Runs the form where a user applies for a skill or edits an earlier application. getSkill loads
 * the skill definition and any saved entry into add_detail_beanBaseBean and the view fields, click
 * handlers collect edits, and change() validates everything and posts it. Each upload takes two
 * steps: a token request to the server (getQNTk for pictures, getFileQNTk for voice and video),
 * then a Qiniu UploadManager put whose callback turns the returned key into a URL stored in a
 * field. The voidce flag and the "-1" marker in cover_1 to cover_3 tell those callbacks where a
 * result belongs.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.FileSizeUtils;
import com.tm.rentpomelo.utils.ImageUtils;
import com.tm.rentpomelo.utils.MyAndroidKeyboardHeight;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.view.activity.home.NeedStyle_Activity;
import com.tm.rentpomelo.view.activity.home.VideoPlay_Activity;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.popwindows.Add_Detail_Grade_Activity;
import com.tm.rentpomelo.view.popwindows.Gift_T_Popwindows;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.tm.rentpomelo.view.popwindows.UserSetting_Change_Video_Popwindows;
import com.tm.rentpomelo.view.popwindows.Voice_PopWindows;
import com.tm.rentpomelo.view.fragment.main.usermanagement.RecordAudioDialogFragment;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;
import com.tm.rentpomelo.common.AppContext;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Voice_PopWindows.VoiceListerner so the voice popup's choices come back through
 * Listener. Most click handlers and upload callbacks read add_detail_beanBaseBean, so they rely on
 * getSkill having succeeded first. One MediaPlayer plays the voice clip, and runnable and mHander
 * drive its on-screen countdown.
 */
public class Add_Detail_Acticity extends BaseActivity implements Voice_PopWindows.VoiceListerner {
    @BindView(R.id.cover_image)
    RoundImageView coverImage;
    @BindView(R.id.video_player)
    ImageView videoPlayer;
    @BindView(R.id.example_video_player)
    ImageView exampleVideoPlayer;
    @BindView(R.id.game_name_edt)
    EditText gameNameEdt;
    @BindView(R.id.fen_example_tv)
    TextView fen_example_tv;
    @BindView(R.id.grade_tv)
    TextView grade_tv;
    @BindView(R.id.skill_detail_tv)
    TextView skillDetailTv;
    @BindView(R.id.cover_example_iv)
    ImageView cover_example_iv;
    @BindView(R.id.video_ex_tv)
    TextView video_ex_tv;
    /**
     * Rebuilt each time the skill's example image is opened, holding that single image for
     * Big_Image_Activity.
     */
    ArrayList<ImgsBean> imgsBeanlist;
    ImgsBean imgsBean;
    @BindView(R.id.add_detail_layout)
    RelativeLayout add_detail_layout;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.game_t_layout)
    LinearLayout game_t_layout;
    @BindView(R.id.game_t1_layout)
    LinearLayout game_t1_layout;
    @BindView(R.id.style_detail_tv)
    TextView style_detail_tv;
    @BindView(R.id.style_tv)
    TextView styleTv;
    @BindView(R.id.cover_1_iv)
    ImageView cover_1_iv;
    @BindView(R.id.cover_2_iv)
    ImageView cover_2_iv;
    @BindView(R.id.cover_3_iv)
    ImageView cover_3_iv;
    @BindView(R.id.cover_example_1_iv)
    ImageView cover_example_1_iv;
    @BindView(R.id.cover_example_2_iv)
    ImageView cover_example_2_iv;
    @BindView(R.id.cover_example_3_iv)
    ImageView cover_example_3_iv;
    /**
     * Skill id taken from the launching intent; sent as "id" when loading details and as
     * "skill_id" when submitting.
     */
    private String id;
    /**
     * Parsed SKILL_DETAIL response. It is null until getSkill's success callback runs, and the
     * upload callbacks later write the user's video, main cover and thumbnail into its My part.
     */
    BaseBean<Add_Detail_Bean> add_detail_beanBaseBean;
    @BindView(R.id.voice_tv)
    TextView voice_tv;
    @BindView(R.id.video_layout)
    LinearLayout video_layout;
    @BindView(R.id.value_tv)
    TextView valueTv;
    @BindView(R.id.example_name_tv)
    TextView example_name_tv;
    @BindView(R.id.skill_require_tv)
    TextView skillRequireTv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.explain_edt)
    EditText explain_edt;
    @BindView(R.id.grade_layout)
    RelativeLayout grade_layout;
    @BindView(R.id.style_layout)
    RelativeLayout styleLayout;
    @BindView(R.id.game_layout)
    RelativeLayout gameLayout;
    @BindView(R.id.video_title_layout)
    LinearLayout video_title_layout;
    @BindView(R.id.video_title_tv)
    TextView video_title_tv;
    /**
     * Set by getQNTk from the token response; it is the prefix joined to an image key to form that
     * image's URL.
     */
    String mQNDominUrl = "";//七牛云图片访问域名
    /**
     * Set true by createVoice after a recording of valid length, read by getFileQNTk to choose the
     * voice upload over the video upload, and cleared by voiceUpToQN when the voice upload
     * succeeds.
     */
    private boolean voidce = false;//判断是录音文件还是视频文件上传七牛云
    /**
     * Recording size as text from FileSizeUtils with unit 3; sent as the "size" parameter of the
     * token request.
     */
    private String mVoiceExtStr = "";//音频文件的大小
    private File mVoiceFile;//音频文件
    /**
     * Each cover slot holds "" before a pick, "-1" while its upload runs, and a URL afterwards.
     * change() accepts only values longer than three characters, so both "" and "-1" are refused
     * at submit.
     */
    private String cover_1 = "";
    private String cover_2 = "";
    private String cover_3 = "";
    /**
     * Main cover URL, set by upToQN when no slot is marked or restored from the saved entry;
     * required at submit when the skill has a grade list.
     */
    private String img;
    /**
     * Seconds shown by the playback countdown. runnable lowers it by one per tick, and playVoice,
     * onPause and the prepared listeners set it.
     */
    private int duration = 0;
    private String video;
    /**
     * Holds the local frame path for a moment after a video upload, then the thumbnail URL once
     * upvideo_imgToQN succeeds.
     */
    private String video_img;
    /**
     * Set by getFileQNTk; the prefix used to build the voice and video URLs.
     */
    private String mVideoQNDominUrl = "";
    /**
     * Grade text returned by the grade screen under result code 125, or restored from the saved
     * entry.
     */
    private String my_grade;
    /**
     * URL of the uploaded or saved voice clip; the submit button refuses to continue while it is
     * empty.
     */
    private String voice;
    private String explain;
    /**
     * JSON text from the style screen (result code 126). While it is empty, change() builds the
     * forms array from each form's my_gift_id instead.
     */
    private String forms;

    //播放音频长度事件
    Runnable runnable = new Runnable() {
        // Each tick sends the current duration and then lowers it, because the post-decrement
        // reads the value before subtracting. With duration 3 the ticks carry 3, 2, 1 and then 0.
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

    private Handler mHander = new Handler() {
        // A count above 0 is shown and the next tick is scheduled one second later. A count of 0
        // puts the full clip length back into the label and into duration, so the next play counts
        // down from the top. Negative counts do nothing, and after onDestroy sets mediaPlayer to
        // null no new tick is scheduled. Example: a 3 s clip shows 3 s, 2 s and 1 s, then returns
        // to 3 s.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int count = msg.getData().getInt("count");
                    if (count == 0) {
                        if (mediaPlayer != null) {
                            voice_tv.setText(mediaPlayer.getDuration() / 1000 + " s");
                            duration = mediaPlayer.getDuration() / 1000;
                        }

                    } else if (count > 0) {
                        if (mediaPlayer != null) {
                            voice_tv.setText(count + " s");
                            voice_tv.postDelayed(runnable, 1000);
                        }
                    }

                    break;
            }
        }
    };
    Handler handler = new Handler() {
        // Receives the recording length in milliseconds, as a Long in msg.obj, from createVoice.
        // It starts the voice upload and then shows the length in whole seconds. The long division
        // runs before the cast to double, so 7800 ms shows as "7S". The message's what code is not
        // checked.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getFileQNTk(mVoiceExtStr, "mp3", mVoiceFile);
            voice_tv.setText(String.format("%.0f", (double) ((Long) msg.obj / 1000)) + "S");
        }
    };

    @Override
    public int addContentView() {
        // Layout that BaseActivity uses for this screen.
        return R.layout.acticity_add_detail;
    }

    @Override
    public void initData() {
        MyAndroidKeyboardHeight.assistActivity(this, add_detail_layout);
        // Reads the skill id and sets the title. The title is replaced when the intent carries a
        // "change" extra, and that extra changes nothing else here.
        id = getIntent().getStringExtra("id");
        activityTitleIncludeCenterTv.setText("添加技能");
        if (getIntent().hasExtra("change")) {
            activityTitleIncludeCenterTv.setText("修改资质");
        }
        // getSkill is asynchronous. Until its success callback runs, add_detail_beanBaseBean is
        // null, and the click handlers that read it need it to be loaded.
        getSkill();
    }

    /**
     * 选择技能封面图，index 为第几张封面
     */
    private void up_image(int index) {
        // Same chooser as the main cover: choice 1 takes a photo and choice 2 opens the gallery
        // picker for one image, excluding GIFs.
        PopupWindows popupWindows = new PopupWindows(this, add_detail_layout, this);
        popupWindows.setHasDelete(false);
        popupWindows.setSHowe(false);
        popupWindows.setShowPhoto(showtype -> {
            if (showtype == 1) {
                ImagePicker.takePhoto(Add_Detail_Acticity.this, null, true, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(final ArrayList<ImageItem> items) {
                        if (items.size() > 0) {
                            // The slot is marked "-1" before uploading, because upToQN finds the
                            // target slot by looking for that marker in the order cover_1,
                            // cover_2, cover_3.
                            if (index == 1) {
                                cover_1 = "-1";
                            } else if (index == 2) {
                                cover_2 = "-1";
                            } else if (index == 3) {
                                cover_3 = "-1";
                            }
                            // The camera path uploads the photo as taken, with no rotation check.
                            // The loading dialog here comes from getQNTk's onStart.
                            getQNTk(items.get(0).getPath(), "png");
                        }
                    }
                });
            } else if (showtype == 2) {
                ImagePicker.withMulti(new WeChatPresenter())
                        .setMaxCount(1)//设置选择图片的最大数量
                        .setColumnCount(4)//设置图片选择列表的列数
                        .mimeTypes(MimeType.ofImage())//设置要加载的文件类型
                        .filterMimeTypes(MimeType.GIF)//设置排除加载的文件类型
                        .showCamera(false)//不显示拍照按钮
                        .setPreview(true)//开启预览
                        .setPreviewVideo(true)//开启视频预览
                        .setSinglePickImageOrVideoType(true)//开启单独选择图片或者视频(不能同时选择)
                        .setSinglePickWithAutoComplete(false)//关闭单选自动完成模式
                        .setOriginal(false)//关闭原图功能
                        .setDefaultOriginal(false)//图片默认非原图
                        .setSelectMode(0)
                        .setLastImageList(null)
                        .setShieldList(null)
                        .pick(Add_Detail_Acticity.this, new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(final ArrayList<ImageItem> items) {
                                if (items.size() > 0) {
                                    //标记正在上传的封面位置
                                    if (index == 1) {
                                        cover_1 = "-1";
                                    } else if (index == 2) {
                                        cover_2 = "-1";
                                    } else if (index == 3) {
                                        cover_3 = "-1";
                                    }
                                    UIhelper.showLoadingDialog(Add_Detail_Acticity.this);
                                    // When ImageUtils reports a non-zero degree for the file, the
                                    // image is decoded from its Uri, rotated by that degree and
                                    // saved as a new file, and that new path is uploaded instead.
                                    // With degree 0 the original path is uploaded.
                                    int degree = ImageUtils.getBitmapDegree(items.get(0).getPath());
                                    if (degree != 0) {
                                        String imgPath;
                                        Bitmap bp = ImageUtils.getBitmapFromUri(Add_Detail_Acticity.this, items.get(0).getUri());
                                        Bitmap bitmap = ImageUtils.rotateBitmap(bp, degree);
                                        imgPath = ImageUtils.saveImageToGallery(Add_Detail_Acticity.this, bitmap);
                                        getQNTk(imgPath, "png");
                                    } else {
                                        getQNTk(items.get(0).getPath(), "png");
                                    }
                                }
                            }
                        });
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.video_player, R.id.cover_image, R.id.example_video_player,
            R.id.cover_example_iv, R.id.commit_tv, R.id.grade_layout, R.id.style_layout, R.id.user_join_tv, R.id.up_video_tv,
            R.id.voice_layout, R.id.change_cover_tv, R.id.cover_1_iv, R.id.cover_2_iv, R.id.cover_3_iv})
    public void onViewClicked(View view) {
        // Dispatches every click on this screen by view id. Except for the back button and
        // user_join_tv, the branches either read add_detail_beanBaseBean or start an upload.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.voice_layout:
                // A saved entry, or a loaded clip with positive duration, opens Voice_PopWindows,
                // whose choice comes back through Listener. Otherwise the nested check picks
                // between playVoice and createVoice.
                if (add_detail_beanBaseBean.getData().getMy() != null || mediaPlayer.getDuration() > 0) {
                    new Voice_PopWindows(this, add_detail_layout).setVoiceListerner(this);
                } else {
                    if (add_detail_beanBaseBean.getData().getMy() != null && !Tools.isEmpty(add_detail_beanBaseBean.getData().getMy().getVoice()) && mediaPlayer.getDuration() / 1000 > 0) {
                        playVoice();
                    } else {
                        createVoice();
                    }
                }
                break;
            case R.id.change_cover_tv:
            case R.id.cover_image:
                // Main cover chooser. No slot is marked "-1" here, so upToQN sends the result to
                // img and coverImage only when no slot upload is still marked.
                PopupWindows popupWindows1 = new PopupWindows(this, add_detail_layout, this);
                popupWindows1.setHasDelete(false);
                popupWindows1.setSHowe(false);
                popupWindows1.setShowPhoto(showtype -> {
                    if (showtype == 1) {
                        ImagePicker.takePhoto(Add_Detail_Acticity.this, null, true, new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(final ArrayList<ImageItem> items) {
                                if (items.size() > 0) {
                                    getQNTk(items.get(0).getPath(), "png");
                                }
                            }
                        });
                    } else if (showtype == 2) {
                        ImagePicker.withMulti(new WeChatPresenter())
                                .setMaxCount(1)//设置选择图片的最大数量
                                .setColumnCount(4)//设置图片选择列表的列数
                                .mimeTypes(MimeType.ofImage())//设置要加载的文件类型
                                .filterMimeTypes(MimeType.GIF)//设置排除加载的文件类型
                                .showCamera(false)//不显示拍照按钮
                                .setPreview(true)//开启预览
                                .setPreviewVideo(true)//开启视频预览
                                .setSinglePickImageOrVideoType(true)//开启单独选择图片或者视频(不能同时选择)
                                .setSinglePickWithAutoComplete(false)//关闭单选自动完成模式
                                .setOriginal(false)//关闭原图功能
                                .setDefaultOriginal(false)//图片默认非原图
                                .setSelectMode(0)
                                .setLastImageList(null)
                                .setShieldList(null)
                                .pick(Add_Detail_Acticity.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(final ArrayList<ImageItem> items) {
                                        if (items.size() > 0) {
                                            UIhelper.showLoadingDialog(Add_Detail_Acticity.this);
                                            int degree = ImageUtils.getBitmapDegree(items.get(0).getPath());
                                            if (degree != 0) {
                                                String imgPath;
                                                Bitmap bp = ImageUtils.getBitmapFromUri(Add_Detail_Acticity.this, items.get(0).getUri());
                                                Bitmap bitmap = ImageUtils.rotateBitmap(bp, degree);
                                                imgPath = ImageUtils.saveImageToGallery(Add_Detail_Acticity.this, bitmap);
                                                getQNTk(imgPath, "png");
                                            } else {
                                                getQNTk(items.get(0).getPath(), "png");
                                            }

                                        }

                                    }
                                });
                    }
                });
                break;
            case R.id.cover_1_iv:
                up_image(1);
                break;
            case R.id.cover_2_iv:
                up_image(2);
                break;
            case R.id.cover_3_iv:
                up_image(3);
                break;
            case R.id.up_video_tv:
                // The video popup reports its choice through ChangeVideo, and only type 2 (gallery
                // pick) is handled. The picker limits clips to 1 to 120 s, then the 5 to 60 s rule
                // below is checked against the file's own metadata.
                UserSetting_Change_Video_Popwindows userSetting_change_video_popwindows = new UserSetting_Change_Video_Popwindows(this, add_detail_layout);
                userSetting_change_video_popwindows.setChangeVideo(new UserSetting_Change_Video_Popwindows.ChangeVideo() {
                    @Override
                    public void onclick(int type) {
                        if (type == 2) {
                            ImagePicker.withMulti(new WeChatPresenter())
                                    .setMaxCount(1)//设置选择图片的最大数量
                                    .setColumnCount(4)//设置图片选择列表的列数
                                    .mimeTypes(MimeType.ofVideo())//设置要加载的文件类型
                                    .filterMimeTypes(MimeType.GIF)//设置排除加载的文件类型
                                    .showCamera(false)//不显示拍照按钮
                                    .setPreview(true)//开启预览
                                    .setPreviewVideo(true)//开启视频预览
                                    .setVideoSinglePick(true)
                                    .setSinglePickImageOrVideoType(true)//开启单独选择图片或者视频(不能同时选择)
                                    .setSinglePickWithAutoComplete(false)//关闭单选自动完成模式
                                    .setOriginal(false)//关闭原图功能
                                    .setDefaultOriginal(false)//图片默认非原图
                                    .setSelectMode(0)
                                    .setMaxVideoDuration(120000L)//设置视频最大时长
                                    .setMinVideoDuration(1000L)//设置视频最小时长
                                    .setLastImageList(null)
                                    .setShieldList(null)
                                    .pick(Add_Detail_Acticity.this, new OnImagePickCompleteListener() {
                                        @Override
                                        public void onImagePickComplete(final ArrayList<ImageItem> items) {
                                            if (items.size() > 0) {
                                                //校验视频时长
                                                if (getVideoDuration(items.get(0).getPath()) < 5 || getVideoDuration(items.get(0).getPath()) > 60) {
                                                    Toast.makeText(Add_Detail_Acticity.this, "视频上传时长限制5-60秒", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    //获取上传后的七牛云地址
                                                    getFileQNTk(FileSizeUtils.getFileOrFilesSize(items.get(0).getPath(), 3) + "", getFileExtensionFromUrl(items.get(0).getPath()), new File(items.get(0).getPath()));
                                                }
                                            }

                                        }
                                    });
                        }
                    }
                });

                break;
            //技能样例
            case R.id.example_video_player:
                //没有示例视频
                if (add_detail_beanBaseBean.getData().getMy() == null || Tools.isEmpty(add_detail_beanBaseBean.getData().getMy().getVideo())) {
                    UserSetting_Change_Video_Popwindows userSetting_change_video_popwindows1 = new UserSetting_Change_Video_Popwindows(this, add_detail_layout);
                    userSetting_change_video_popwindows1.setChangeVideo(new UserSetting_Change_Video_Popwindows.ChangeVideo() {
                        @Override
                        public void onclick(int type) {
                            if (type == 2) {
                                ImagePicker.withMulti(new WeChatPresenter())
                                        .setMaxCount(1)//设置选择图片的最大数量
                                        .setColumnCount(4)//设置图片选择列表的列数
                                        .mimeTypes(MimeType.ofVideo())//设置要加载的文件类型
                                        .filterMimeTypes(MimeType.GIF)//设置排除加载的文件类型
                                        .showCamera(false)//不显示拍照按钮
                                        .setPreview(true)//开启预览
                                        .setPreviewVideo(true)//开启视频预览
                                        .setVideoSinglePick(true)
                                        .setSinglePickImageOrVideoType(true)//开启单独选择图片或者视频(不能同时选择)
                                        .setSinglePickWithAutoComplete(false)//关闭单选自动完成模式
                                        .setOriginal(false)//关闭原图功能
                                        .setDefaultOriginal(false)//图片默认非原图
                                        .setSelectMode(0)
                                        .setMaxVideoDuration(120000L)//设置视频最大时长
                                        .setMinVideoDuration(1000L)//设置视频最小时长
                                        .setLastImageList(null)
                                        .setShieldList(null)
                                        .pick(Add_Detail_Acticity.this, new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(final ArrayList<ImageItem> items) {
                                                if (items.size() > 0) {
                                                    //校验视频时长
                                                    if (getVideoDuration(items.get(0).getPath()) < 5 || getVideoDuration(items.get(0).getPath()) > 60) {
                                                        Toast.makeText(Add_Detail_Acticity.this, "视频上传时长限制5-60秒", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        //获取上传后的七牛云地址
                                                        getFileQNTk(FileSizeUtils.getFileOrFilesSize(items.get(0).getPath(), 3) + "", getFileExtensionFromUrl(items.get(0).getPath()), new File(items.get(0).getPath()));
                                                    }
                                                }

                                            }
                                        });
                            }
                        }
                    });
                } else {
                    // VideoPlay_Activity receives a Bundle under the "video" extra that holds the
                    // "video" URL and the "video_img" thumbnail.
                    Intent intent = new Intent(this, VideoPlay_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", add_detail_beanBaseBean.getData().getMy().getVideo());
                    bundle.putString("video_img", add_detail_beanBaseBean.getData().getMy().getVideo_img());
                    intent.putExtra("video", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.cover_example_iv:
                // Nothing happens when the skill has no example image. Otherwise that image is
                // wrapped in a one-item list with bid 1 and opened in Big_Image_Activity.
                if (Tools.isEmpty(add_detail_beanBaseBean.getData().getSkill().getSkill_img())) {

                } else {
                    imgsBeanlist = new ArrayList<>();
                    imgsBean = new ImgsBean();
                    imgsBean.setBid(1);
                    imgsBean.setImg(add_detail_beanBaseBean.getData().getSkill().getSkill_img());
                    imgsBeanlist.add(imgsBean);
                    startActivity(new Intent(this, Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeanlist));
                }
                break;
            case R.id.video_player:
                // Plays the skill's own example video, when it has one, through the same Bundle
                // layout.
                if (Tools.isEmpty(add_detail_beanBaseBean.getData().getSkill().getVideo())) {

                } else {
                    Intent intent = new Intent(this, VideoPlay_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", add_detail_beanBaseBean.getData().getSkill().getVideo());
                    bundle.putString("video_img", add_detail_beanBaseBean.getData().getSkill().getVideo_img());
                    intent.putExtra("video", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.grade_layout:
                // Opens the grade picker with request code 125 and passes the skill.
                // onActivityResult reads the chosen grade by result code 125.
                if (add_detail_beanBaseBean.getData().getSkill() != null) {
                    startActivityForResult(new Intent(this, Add_Detail_Grade_Activity.class).putExtra("bean", add_detail_beanBaseBean.getData().getSkill()), 125);
                }
                break;
            case R.id.user_join_tv:
                // Opens the user agreement page only when a "user_protocol" value is stored in
                // shared preferences.
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(Add_Detail_Acticity.this, "user_protocol"))) {
                    startActivity(new Intent(Add_Detail_Acticity.this, WebViewActivity.class).putExtra("user_protocol", Tools.getSharedPreferencesValues(Add_Detail_Acticity.this, "user_protocol")));
                }
                break;
            case R.id.style_layout:
                if (add_detail_beanBaseBean == null) {
                    break;
                }
                // For a first application (My is null), a popup showing the skill's tip text comes
                // first, and its button opens the style screen. Otherwise the style screen opens
                // directly. Request code 126 is used in both cases.
                if (add_detail_beanBaseBean == null || add_detail_beanBaseBean.getData().getMy() == null) {
                    new Gift_T_Popwindows(this, add_detail_layout, add_detail_beanBaseBean.getData().getSkill().getTip()).setTg_listener(new Gift_T_Popwindows.Tg_Listener() {
                        @Override
                        public void Onclick() {
                            startActivityForResult(new Intent(Add_Detail_Acticity.this, NeedStyle_Activity.class).putExtra("bean", add_detail_beanBaseBean.getData().getSkill()), 126);
                        }
                    });
                } else {
                    startActivityForResult(new Intent(this, NeedStyle_Activity.class).putExtra("bean", add_detail_beanBaseBean.getData().getSkill()), 126);
                }
                break;
            case R.id.commit_tv:
                // Checks run in this order and stop at the first failure: explanation text, voice,
                // main cover, grade. The cover and grade checks apply only when the skill has a
                // grade list, and change() then runs its own checks.
                explain = explain_edt.getText().toString();
                if (Tools.isEmpty(explain)) {
                    Toast.makeText(Add_Detail_Acticity.this, "请填写技能申请说明", Toast.LENGTH_SHORT).show();
                } else if (Tools.isEmpty(voice)) {
                    Toast.makeText(Add_Detail_Acticity.this, "请语音介绍说明", Toast.LENGTH_SHORT).show();
                } else if (add_detail_beanBaseBean.getData().getSkill().getGrade() != null && add_detail_beanBaseBean.getData().getSkill().getGrade().size() > 0 && Tools.isEmpty(img)) {
                    Toast.makeText(Add_Detail_Acticity.this, "请上传技能封面照", Toast.LENGTH_SHORT).show();
                } else if (add_detail_beanBaseBean.getData().getSkill().getGrade() != null && add_detail_beanBaseBean.getData().getSkill().getGrade().size() > 0 && Tools.isEmpty(my_grade)) {
                    Toast.makeText(Add_Detail_Acticity.this, "请选择等级", Toast.LENGTH_SHORT).show();
                } else {
                    change();
                }
                break;
        }
    }

    /**
     * 播放或暂停音频
     */
    public void playVoice() {
        // Toggles playback. Pausing sets duration to 0, so the pending tick sends 0 and the label
        // resets. Starting schedules the first countdown tick one second later.
        if (mediaPlayer.isPlaying()) {
            duration = 0;
            mediaPlayer.pause();//暂停播放
        } else {
            mediaPlayer.start();
            mHander.postDelayed(runnable, 1000);
        }
    }

    /**
     * 录制语音
     */
    public void createVoice() {
        // The stored path and elapsed time are cleared first, so the cancel listener sees only
        // what the new recording writes to "sp_name_audio". setCancelable(false) keeps back
        // presses and outside taps from closing the dialog, which closes through its own cancel
        // listener.
        SharedPreferences.Editor edit = getSharedPreferences("sp_name_audio", MODE_PRIVATE).edit();
        edit.putString("audio_path", "");
        edit.putLong("elpased", 0);
        edit.apply();

        RecordAudioDialogFragment recordAudioFragment = RecordAudioDialogFragment.newInstance();
        recordAudioFragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        recordAudioFragment.setCancelable(false);
        recordAudioFragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                SharedPreferences sharedPreferences = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
                String string = sharedPreferences.getString("audio_path", "");
                // An empty stored path means nothing was recorded, so the dialog just closes.
                if (Tools.isEmpty(string)) {
                    recordAudioFragment.dismiss();
                } else {
                    double fileOrFilesSize = FileSizeUtils.getFileOrFilesSize(string, 3);
                    mVoiceFile = new File(string);
                    Log.v("this", "this==" + mVoiceFile.getPath());
                    //录音文件的大小
                    mVoiceExtStr = fileOrFilesSize + "";
                    long elpased = sharedPreferences.getLong("elpased", 0);
                    // The recording must last 5000 to 61000 ms; 4200 ms is refused and 61000 ms is
                    // accepted. The dialog is dismissed in both cases.
                    if (elpased < 5000 || elpased > 61000) {
                        Toast.makeText(Add_Detail_Acticity.this, "录音时间最少 5 秒,最多 60 秒", Toast.LENGTH_SHORT).show();
                    } else {
                        // voidce is set before the message is sent, so getFileQNTk, called from
                        // the handler, takes the voice branch.
                        voidce = true;
                        handler.obtainMessage(789, elpased).sendToTarget();
                    }
                    recordAudioFragment.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code that the sub-screen returns, not on the request code. Code
        // 125 carries the chosen grade in "string", and 126 carries the forms JSON in "forms".
        if (resultCode == 125) {
            if (data.hasExtra("string")) {
                my_grade = data.getStringExtra("string");
                grade_tv.setText(my_grade);
            }
        } else if (resultCode == 126) {
            if (data.hasExtra("forms")) {
                // Walks the skill's forms in step with NeedStyle_Activity's static rowsBeanbl
                // (enabled flags) and gitlist (starting gift index). For each enabled form, every
                // gift from that index on is joined into my_gift_id, and the form name is added
                // once to the label. Example: gifts with ids 10, 11 and 12 and index 1 give
                // my_gift_id "11,12".
                forms = data.getStringExtra("forms");
                StringBuilder sb = new StringBuilder();
                // The flags in NeedStyle_Activity are read by the same index as this skill's forms.
                // They must have the same length and order.
                for (int i = 0; i < add_detail_beanBaseBean.getData().getSkill().getForms().size(); ) {
                    //形式生效
                    if (NeedStyle_Activity.rowsBeanbl.get(i)) {
                        // An index of -1 ends the whole method at once. Later forms keep their old
                        // my_gift_id and the label is not updated, although forms has already been
                        // stored.
                        if (NeedStyle_Activity.gitlist.get(i) == -1) {
                            return;
                        }
                        StringBuilder gift_id = new StringBuilder();
                        boolean isfirst = true;
                        //遍历礼物ID
                        for (int g = 0; g < add_detail_beanBaseBean.getData().getSkill().getForms().get(i).getGifts().size(); g++) {
                            if (g >= NeedStyle_Activity.gitlist.get(i)) {
                                //每个形式存在则拼接形式名
                                if (isfirst == true) {
                                    sb.append(add_detail_beanBaseBean.getData().getSkill().getForms().get(i).getForm_name());
                                    sb.append(",");
                                    isfirst = false;
                                }
                                gift_id.append(add_detail_beanBaseBean.getData().getSkill().getForms().get(i).getGifts().get(g).getGift_id());
                                gift_id.append(",");
                            }
                        }
                        // The trailing comma is dropped before storing. change() falls back to
                        // these values only when forms is empty.
                        add_detail_beanBaseBean.getData().getSkill().getForms().get(i).setMy_gift_id(gift_id.substring(0, gift_id.length() - 1));
                    }
                    i++;
                }
                // The label lists the enabled form names separated by commas, without the last
                // comma.
                if (sb.length() > 0) {
                    styleTv.setText(sb.substring(0, sb.length() - 1));
                }
            }
        }
    }

    private int getVideoDuration(String path) {
        // Reads the clip length in milliseconds from the file's metadata and returns whole
        // seconds; 59900 ms gives 59.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return Integer.parseInt(duration) / 1000;
    }

    private void getFileQNTk(String size, String ext, final File file) {
        // Posts the file size and extension to the token endpoint. On success it stores the
        // voice/video URL prefix and hands the file to voiceUpToQN when voidce is set, or to
        // upVideoToQN otherwise. The loading dialog opened in onStart stays up after a successful
        // token response and is closed later in the upload chain.
        HttpParams params = new HttpParams();
        params.put("size", size);
        params.put("ext", ext);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Add_Detail_Acticity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> qnBeanBaseBean = (BaseBean<QNBean>) GsonHelper.gson.fromJson(response.body(), type);
                        if (qnBeanBaseBean.isSuccess()) {
                            mVideoQNDominUrl = qnBeanBaseBean.getData().getUrl();
                            if (voidce) {
                                //上传音频
                                long aLong = getSharedPreferences("sp_name_audio", MODE_PRIVATE).getLong("elpased", 0);
                                // The voice key joins the stored uid, the current millis and the
                                // recorded whole seconds with "_"; a 7800 ms recording gives a key
                                // ending in "_7". voiceUpToQN adds "." and the extension.
                                voiceUpToQN(file, Tools.getSharedPreferencesValues(AppContext.applicationContext, "uid") + "_" + System.currentTimeMillis() + "_" + Integer.valueOf(aLong / 1000 + ""), ext, qnBeanBaseBean.getData().getToken());
                            } else {
                                //上传视频
                                upVideoToQN(file, System.currentTimeMillis() + "", ext, qnBeanBaseBean.getData().getToken());
                            }
                        } else {
                            // A failed token response closes the dialog without showing the
                            // server's message.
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
     * 从url中读取文件类型
     */
    public static String getFileExtensionFromUrl(String url) {
        // Cuts a "#..." fragment and then a "?..." query (only when they do not start at index 0),
        // keeps the text after the last '/', and returns what follows its last dot. Names with
        // characters other than letters, digits, '_', '.', '-', '(', ')' and '%' give "".
        // Examples: "/sdcard/DCIM/clip.mp4" gives "mp4", "my clip.mp4" gives "" because of the
        // space, and "clip" gives "".
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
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
            if (!filename.isEmpty() && Pattern.matches("[a-zA-Z_0-9.\\-()%]+", filename)) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }
        return "";
    }

    /**
     * 获取七牛云上上传token
     */
    private void getQNTk(final String file, final String image_type) {
        // Requests an upload token with no parameters. image_type only chooses the target:
        // "video_img" goes to upvideo_imgToQN and any other value goes to upToQN, which names the
        // file ".jpg" whatever type was passed.
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Add_Detail_Acticity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> qnBeanBaseBean = (BaseBean<QNBean>) GsonHelper.gson.fromJson(response.body(), type);
                        if (qnBeanBaseBean.isSuccess()) {
                            mQNDominUrl = qnBeanBaseBean.getData().getUrl();
                            if (image_type.equals("video_img")) {
                                // Image keys are the stored "uid" preference, then "_", then the
                                // current millis.
                                upvideo_imgToQN(new File(file), Tools.getSharedPreferencesValues(Add_Detail_Acticity.this, "uid") + "_" + System.currentTimeMillis(), qnBeanBaseBean.getData().getToken());
                            } else {
                                //上传封面图
                                upToQN(new File(file), Tools.getSharedPreferencesValues(Add_Detail_Acticity.this, "uid") + "_" + System.currentTimeMillis(), qnBeanBaseBean.getData().getToken());
                            }
                        } else {
                            UIhelper.stopLoadingDialog();
                            // A failed token response here also shows the server's message.
                            Tools.showTip(Add_Detail_Acticity.this, qnBeanBaseBean.getMsg());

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
     * 上传视频到七牛云
     */
    private void upVideoToQN(File file, String subTime, String type, String mQNTkstr) {
        // Files above putThreshhold (1 MB) are uploaded in 512 KB chunks over HTTPS to the fixed
        // zone0. The other three uploaders in this class build the same configuration.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)                // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(file, subTime + "." + type, mQNTkstr,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        if (info.isOK()) {
                            String path = "";
                            try {
                                // path uses the image prefix and is only logged, or stored when a
                                // new My is created. video uses the prefix from getFileQNTk.
                                path = mQNDominUrl + res.getString("key");
                                video = mVideoQNDominUrl + res.getString("key");
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                media.setDataSource(file.getPath());
                                // The frame is taken at 2,000,000 microseconds (2 s), snapped to
                                // the nearest sync frame of the local file.
                                Bitmap bitmap = media.getFrameAtTime(2000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                                // saveBitmap returns the local JPEG path at once and starts the
                                // thumbnail upload. That upload later replaces video_img with its
                                // URL and closes the loading dialog, which this callback leaves
                                // open on success.
                                video_img = saveBitmap(bitmap, "_" + System.currentTimeMillis());
                                // My is created when it is null because upvideo_imgToQN writes the
                                // thumbnail URL into it.
                                if (add_detail_beanBaseBean.getData().getMy() == null) {
                                    Add_Detail_Bean.MyBean myBean = new Add_Detail_Bean.MyBean();
                                    myBean.setVideo(path);
                                    add_detail_beanBaseBean.getData().setMy(myBean);
                                } else {
                                    add_detail_beanBaseBean.getData().getMy().setVideo(video);
                                }
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + path);
                            } catch (JSONException e) {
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

    private void voiceUpToQN(File file, String subTime, String type, String mQNTkstr) {
        // Same upload settings as upVideoToQN. getFileQNTk builds the key, and "." plus the given
        // type is appended here.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)                // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(file, subTime + "." + type, mQNTkstr,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        if (info.isOK()) {
                            UIhelper.stopLoadingDialog();
                            try {
                                // The voice URL uses the prefix from getFileQNTk. voidce is
                                // cleared so that the next getFileQNTk call uploads a video again.
                                voice = mVideoQNDominUrl + res.getString("key");
                                Log.i("qiniu", "Upload Success" + voice);
                                voidce = false;
                                Uri parse = Uri.parse(voice);
                                try {
                                    // The player is reset and pointed at the uploaded URL, so
                                    // playVoice and the voice_layout check work with the new clip.
                                    // prepare() blocks until the source is ready.
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(Add_Detail_Acticity.this, parse);
                                    mediaPlayer.prepare();// 准备播放
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            duration = mediaPlayer.getDuration() / 1000;
                                        }
                                    });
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
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);


    }

    /**
     * 上传封面图到七牛云
     */
    private void upToQN(File file, String subTime, String mQNTkstr) {
        //图片上传
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)                // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        // Uploads under subTime + ".jpg". On success the URL goes to the first slot still marked
        // "-1", checking cover_1, cover_2 and cover_3 in that order. With no marked slot it
        // becomes the main cover img and is written into My, which is created if null. Example:
        // when cover_1 holds a URL and cover_2 is "-1", cover_2 gets the new URL.
        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(file, subTime + ".jpg", mQNTkstr,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        if (info.isOK()) {
                            String path = "";
                            try {
                                path = mQNDominUrl + res.getString("key");
                                Log.i("qiniu", "Upload Success" + path);

                                if (cover_1.equals("-1")) {
                                    cover_1 = path;
                                    Glide.with(Add_Detail_Acticity.this).load(path).into(cover_1_iv);
                                    UIhelper.stopLoadingDialog();
                                } else if (cover_2.equals("-1")) {
                                    cover_2 = path;
                                    Glide.with(Add_Detail_Acticity.this).load(path).into(cover_2_iv);
                                    UIhelper.stopLoadingDialog();
                                } else if (cover_3.equals("-1")) {
                                    cover_3 = path;
                                    Glide.with(Add_Detail_Acticity.this).load(path).into(cover_3_iv);
                                    UIhelper.stopLoadingDialog();
                                } else {
                                    img = path;
                                    Glide.with(Add_Detail_Acticity.this).load(path).into(coverImage);
                                    if (add_detail_beanBaseBean.getData().getMy() == null) {
                                        Add_Detail_Bean.MyBean myBean = new Add_Detail_Bean.MyBean();
                                        myBean.setImg(path);
                                        add_detail_beanBaseBean.getData().setMy(myBean);
                                    } else {
                                        add_detail_beanBaseBean.getData().getMy().setImg(path);

                                    }
                                    UIhelper.stopLoadingDialog();
                                }
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + path);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                UIhelper.stopLoadingDialog();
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
     * 上传视频封面到七牛云
     */
    private void upvideo_imgToQN(File file, String subTime, String mQNTkstr) {
        //图片上传
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)                // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        // Uploads the extracted video frame under subTime + ".jpg". On success its URL replaces
        // video_img, is shown in exampleVideoPlayer and is stored in My, and the loading dialog
        // opened for the video upload closes.
        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(file, subTime + ".jpg", mQNTkstr,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        if (info.isOK()) {
                            String path = "";
                            try {
                                path = mQNDominUrl + res.getString("key");
                                Log.i("qiniu", "Upload Success" + path);
                                video_img = path;
                                Glide.with(Add_Detail_Acticity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(android.R.color.white).error(android.R.color.white)).load(video_img).into(exampleVideoPlayer);
                                // getMy() is expected to be non-null here, because upVideoToQN
                                // sets My before starting this upload.
                                add_detail_beanBaseBean.getData().getMy().setVideo_img(video_img);
                                UIhelper.stopLoadingDialog();

                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + path);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                UIhelper.stopLoadingDialog();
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
     * 保存图片到本地
     */
    private String saveBitmap(Bitmap b, String strFileName) {
        // Writes the frame as a JPEG at quality 90 to strFileName.jpg in the external storage
        // root, deleting any file of that name first. It asks the media scanner to index the file
        // and starts the thumbnail upload through getQNTk. The local path is returned even when
        // writing throws, and in that case no upload starts.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + strFileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            if (b.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
            }
            Uri uri = Uri.fromFile(file);
            // 通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(scannerIntent);
            getQNTk(file.getPath(), "video_img");
        } catch (IOException e) {
            e.printStackTrace();
            return file.getPath();
        }
        return file.getPath();
    }

    /**
     * 提交技能资质
     */
    private void change() {
        // Builds the SKILL_APPLY request. Checks run in this order, and each failure shows a toast
        // and returns without sending: video for type 2 skills, nickname when the skill has an ID,
        // forms, then the three covers.
        HttpParams params = new HttpParams();
        if (add_detail_beanBaseBean.getData().getSkill().getType() == 2) {
            if (Tools.isEmpty(video)) {
                Toast.makeText(this, "请上传视频", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!Tools.isEmpty(video)) {
            params.put("video", video);
            params.put("video_img", video_img + "");
        }
        // The nickname is sent as "my_ID". It may be empty only when the skill has no ID, which
        // matches the hidden game row in getSkill.
        if (!Tools.isEmpty(gameNameEdt.getText().toString())) {
            params.put("my_ID", gameNameEdt.getText().toString());
        } else if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getSkill().getID())) {
            Toast.makeText(this, "请填写游戏昵称", Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a forms string from the style screen, type 2 skills send "[]". Other types build
        // an array with one {form_id, gift_id} object for every form whose my_gift_id is set; a
        // form with my_gift_id "11,12" adds an object holding its form id and "11,12". An empty
        // array is refused.
        if (Tools.isEmpty(forms)) {
            if (add_detail_beanBaseBean.getData().getSkill().getType() == 2) {
                params.put("forms", "[]");
            } else {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < add_detail_beanBaseBean.getData().getSkill().getForms().size(); i++) {
                    if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getSkill().getForms().get(i).getMy_gift_id())) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("form_id", add_detail_beanBaseBean.getData().getSkill().getForms().get(i).getForm_id());
                            jsonObject.put("gift_id", add_detail_beanBaseBean.getData().getSkill().getForms().get(i).getMy_gift_id());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (Tools.isEmpty(jsonArray.toString()) || jsonArray.toString().equals("[]")) {
                    Toast.makeText(this, "请选择形式", Toast.LENGTH_SHORT).show();
                    return;
                }
                params.put("forms", jsonArray.toString());
            }
        } else {
            // With a forms string present, type 1 skills require it to be neither empty nor "[]";
            // every other type sends "[]" regardless of its content.
            if (add_detail_beanBaseBean.getData().getSkill().getType() == 1) {
                if (Tools.isEmpty(forms) || forms.equals("[]")) {
                    Toast.makeText(this, "请选择形式", Toast.LENGTH_SHORT).show();
                    return;
                }
                params.put("forms", forms);
            } else {
                params.put("forms", "[]");
            }
        }
        // The length test rejects "" and the "-1" upload marker, so all three slots must hold
        // finished URLs. They are joined with "[]" between them, for example "u1[]u2[]u3".
        if (cover_1.length() > 3 && cover_2.length() > 3 && cover_3.length() > 3) {
            params.put("imgs", cover_1 + "[]" + cover_2 + "[]" + cover_3);
        } else {
            Toast.makeText(this, "请上传三张技能封面图", Toast.LENGTH_SHORT).show();
            return;
        }

        // img is sent only for skills with a grade list, the same condition under which commit_tv
        // requires it.
        if (add_detail_beanBaseBean.getData().getSkill().getGrade() != null && add_detail_beanBaseBean.getData().getSkill().getGrade().size() > 0) {
            params.put("img", img);
        }
        if (!Tools.isEmpty(my_grade)) {
            params.put("my_grade", my_grade);
        }
        params.put("skill_id", id);
        params.put("voice", voice);
        params.put("explain", explain);
        OkGo.<String>post(URLs.SKILL_APPLY)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Add_Detail_Acticity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The server's message is shown after every parsed response, and only a
                        // successful one closes the screen.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = (BaseBean) GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }

                });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused only if it was playing. The player stays usable after returning
        // to the screen.
        if (mediaPlayer.isPlaying()) {
            // With duration at 0, the pending countdown tick sends 0, which resets the label to
            // the full clip length.
            duration = 0;
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and dropped so later handler ticks see null and stop rescheduling.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * One player serves the whole screen: getSkill loads the saved clip, voiceUpToQN loads a new
     * one, and playVoice, Listener, onPause and onDestroy control it. It is created with the
     * activity's other fields.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Loads the skill definition and the user's saved entry. On success it hides the sections the
     * skill does not use, fills in the tips and examples, and copies the saved values into the
     * fields change() reads, so an edit can be resubmitted without uploading again. A failed
     * response shows the server's message.
     */
    private void getSkill() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<String>post(URLs.SKILL_DETAIL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Add_Detail_Acticity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Add_Detail_Bean>>() {
                        }.getType();
                        add_detail_beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (add_detail_beanBaseBean.isSuccess()) {
                            // With no grade list, the grade row is hidden, and commit_tv and
                            // change() skip the main cover and grade requirements.
                            if (add_detail_beanBaseBean.getData().getSkill().getGrade() == null || add_detail_beanBaseBean.getData().getSkill().getGrade().size() <= 0) {
                                grade_layout.setVisibility(View.GONE);
                            }
                            remark_tv.setText(add_detail_beanBaseBean.getData().getRemark());
                            // With no skill ID, the nickname row is hidden and change() accepts an
                            // empty nickname.
                            if (Tools.isEmpty(add_detail_beanBaseBean.getData().getSkill().getID())) {
                                gameLayout.setVisibility(View.GONE);
                            } else {
                                example_name_tv.setText(add_detail_beanBaseBean.getData().getSkill().getID());
                            }
                            // The form label lists the forms that have a saved my_gift_id. A skill
                            // with no forms hides the style row.
                            if (add_detail_beanBaseBean.getData().getSkill().getForms().size() > 0) {
                                //技能样例形式名
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < add_detail_beanBaseBean.getData().getSkill().getForms().size(); ) {
                                    if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getSkill().getForms().get(i).getMy_gift_id())) {
                                        //每个形式存在则拼接形式名
                                        sb.append(add_detail_beanBaseBean.getData().getSkill().getForms().get(i).getForm_name());
                                        sb.append(",");
                                    }

                                    i++;
                                }
                                style_detail_tv.setText("" + add_detail_beanBaseBean.getData().getSkill().getSpec());
                                if (sb.length() > 0) {
                                    styleTv.setText(sb.substring(0, sb.length() - 1));
                                }
                            } else {
                                styleLayout.setVisibility(View.GONE);
                            }
                            if (add_detail_beanBaseBean.getData().getSkill().getSkill_imgs().size() > 0) {
                                // Loads the skill's first three example covers into the three
                                // example views.
                                Glide.with(Add_Detail_Acticity.this).load(add_detail_beanBaseBean.getData().getSkill().getSkill_imgs().get(0)).into(cover_example_1_iv);
                                Glide.with(Add_Detail_Acticity.this).load(add_detail_beanBaseBean.getData().getSkill().getSkill_imgs().get(1)).into(cover_example_2_iv);
                                Glide.with(Add_Detail_Acticity.this).load(add_detail_beanBaseBean.getData().getSkill().getSkill_imgs().get(2)).into(cover_example_3_iv);
                            }
                            // Type 1 marks the video as optional. Any other type hides the style
                            // row and marks the video as required, and change() enforces this for
                            // type 2.
                            if (add_detail_beanBaseBean.getData().getSkill().getType() == 1) {
                                video_title_tv.setText("上传视频（选填）");
                            } else {
                                styleLayout.setVisibility(View.GONE);
                                video_title_tv.setText("上传视频（必填）");
                            }
                            fen_example_tv.setText("" + add_detail_beanBaseBean.getData().getSkill().getImg_tip());
                            video_ex_tv.setText("" + add_detail_beanBaseBean.getData().getSkill().getVideo_tip());
                            skillDetailTv.setText("" + add_detail_beanBaseBean.getData().getSkill().getExplain());
                            skillRequireTv.setText("" + add_detail_beanBaseBean.getData().getSkill().getRequest());
                            // Only skills with a grade list show the main cover sections and the
                            // example main cover.
                            if (add_detail_beanBaseBean.getData().getSkill().getGrade() != null && add_detail_beanBaseBean.getData().getSkill().getGrade().size() > 0) {
                                if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getSkill().getSkill_img())) {
                                    Glide.with(Add_Detail_Acticity.this).load(add_detail_beanBaseBean.getData().getSkill().getSkill_img()).into(cover_example_iv);
                                }
                                game_t_layout.setVisibility(View.VISIBLE);
                                game_t1_layout.setVisibility(View.VISIBLE);
                            } else {
                                game_t_layout.setVisibility(View.GONE);
                                game_t1_layout.setVisibility(View.GONE);
                            }
                            // Without an example video the example video rows are hidden;
                            // otherwise its thumbnail is shown, with white as placeholder and
                            // error image.
                            if (Tools.isEmpty(add_detail_beanBaseBean.getData().getSkill().getVideo())) {
                                video_layout.setVisibility(View.GONE);
                                video_title_layout.setVisibility(View.GONE);
                            } else {
                                Glide.with(Add_Detail_Acticity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(android.R.color.white).error(android.R.color.white)).load(add_detail_beanBaseBean.getData().getSkill().getVideo_img()).into(videoPlayer);
                            }
                            if (add_detail_beanBaseBean.getData().getMy() != null) {
                                // Saved covers fill the slots in order. A shorter list leaves the
                                // later slots "", and submit then asks for all three.
                                if (add_detail_beanBaseBean.getData().getMy().getImgs().size() > 0) {
                                    cover_1 = add_detail_beanBaseBean.getData().getMy().getImgs().get(0);
                                    Glide.with(Add_Detail_Acticity.this).load(cover_1).into(cover_1_iv);
                                }
                                if (add_detail_beanBaseBean.getData().getMy().getImgs().size() > 1) {
                                    cover_2 = add_detail_beanBaseBean.getData().getMy().getImgs().get(1);
                                    Glide.with(Add_Detail_Acticity.this).load(cover_2).into(cover_2_iv);
                                }
                                if (add_detail_beanBaseBean.getData().getMy().getImgs().size() > 2) {
                                    cover_3 = add_detail_beanBaseBean.getData().getMy().getImgs().get(2);
                                    Glide.with(Add_Detail_Acticity.this).load(cover_3).into(cover_3_iv);
                                }
                                gameNameEdt.setText(add_detail_beanBaseBean.getData().getMy().getMy_ID());
                                valueTv.setText(add_detail_beanBaseBean.getData().getMy().getMini_price());
                                Glide.with(Add_Detail_Acticity.this).load(add_detail_beanBaseBean.getData().getMy().getImg()).into(coverImage);
                                img = add_detail_beanBaseBean.getData().getMy().getImg();
                                // The saved thumbnail and video are restored only when a
                                // saved video exists.
                                if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getMy().getVideo())) {
                                    if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getMy().getVideo())) {
                                        Glide.with(Add_Detail_Acticity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(android.R.color.white).error(android.R.color.white)).load(add_detail_beanBaseBean.getData().getMy().getVideo_img()).into(exampleVideoPlayer);
                                    }
                                    video_img = add_detail_beanBaseBean.getData().getMy().getVideo_img();

                                    video = add_detail_beanBaseBean.getData().getMy().getVideo();
                                }
                                if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getMy().getMy_grade())) {
                                    grade_tv.setText(add_detail_beanBaseBean.getData().getMy().getMy_grade());
                                    my_grade = add_detail_beanBaseBean.getData().getMy().getMy_grade();
                                }
                                if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getMy().getExplain())) {
                                    explain_edt.setText(add_detail_beanBaseBean.getData().getMy().getExplain());
                                    explain = add_detail_beanBaseBean.getData().getMy().getExplain();
                                }
                                if (!Tools.isEmpty(add_detail_beanBaseBean.getData().getMy().getVoice())) {
                                    // The saved clip is restored into voice and prepared
                                    // asynchronously. When it is ready, the label and duration get
                                    // its length in whole seconds; 7800 ms shows as "7S".
                                    Uri parse = Uri.parse(add_detail_beanBaseBean.getData().getMy().getVoice());
                                    voice = add_detail_beanBaseBean.getData().getMy().getVoice();
                                    try {
                                        mediaPlayer.setDataSource(Add_Detail_Acticity.this, parse);
                                        mediaPlayer.prepareAsync();
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                Log.v("this", "this==" + mediaPlayer.getDuration() / 1000);
                                                voice_tv.setText(String.format("%.0f", (double) (mediaPlayer.getDuration() / 1000)) + "S");
                                                duration = mediaPlayer.getDuration() / 1000;
                                            }
                                        }); // 准备播放
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Status 0 changes only the submit button's text and its grey
                                // background here.
                                if (add_detail_beanBaseBean.getData().getMy().getStatus() == 0) {
                                    commitTv.setText("审核中");
                                    commitTv.setBackgroundColor(Color.parseColor("#e6e6e6"));
                                }
                            }


                        } else {
                            UIhelper.ToastMessage(add_detail_beanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }

                });
    }

    @Override
    public void Listener(int type) {
        switch (type) {
            case 0:
                mediaPlayer.stop();
                mediaPlayer.reset();
                createVoice();
                break;
            case 1:
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    voice_tv.setText("0S");
                }
                break;
            case 2:
                playVoice();
                break;
        }
    }

}
