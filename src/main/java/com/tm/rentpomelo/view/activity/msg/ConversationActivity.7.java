package com.tm.rentpomelo.view.activity.msg;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.ImMessageBean;
import com.tm.rentpomelo.bean.QQWXbean;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.bean.activity.GuardQBean;
import com.tm.rentpomelo.bean.activity.OherInfoBean;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.AppUtils;
import com.tm.rentpomelo.utils.MyFloatingPermissionCompat;
import com.tm.rentpomelo.utils.PermissionUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConversationActivity  extends BaseActivity implements RongIM.UserInfoProvider,
        Expression_List_Popwindows.ExpressionListener , Conversation_Gift_Popwindows.sendGiftListener,
        Evaluate_Popwindows.CommitListener{

    @BindView(R.id.conver_layout)
    RelativeLayout conver_layout;

    String mTargetId;

    @BindView(R.id.jiesuo_tv)
    TextView jiesuo_tv;



    @BindView(R.id.wx_num_tv)
    TextView wx_num_tv;

    private Conversation.ConversationType mConversationType;

    private float mLastTouchY;

    private boolean mUpDirection;

    BaseBean<OherInfoBean> oherInfoBean;
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();

    @BindView(R.id.chat_tv)
    TextView chat_tv;
    @BindView(R.id.convet__layout)
    RelativeLayout convet__layout;
    @BindView(R.id.lx_layout)
    RelativeLayout lx_layout;
    BaseBean<OtherUserInfoBean> userInfoBean;
    BaseBean<ImMessageBean> messageCountBean;
    BaseBean<XinDongBean> starange;
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo>  userInfoBaseBean;
    GiftListBean  baseBean;
    GuardQBean  guardQBean;


    /**
     * Unlocks the target's WeChat or QQ number with decMoney 1. On success it updates the free
     * count, both labels and the balance. On failure it shows the server message.
     */
    private void UNLOCK(String type ) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("id", mTargetId);
        params.put("decMoney", 1);
        Tools.getSign(params);
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(URLs.UNLOCK).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog opened in onStart is closed on both success and error.
                UIhelper.stopLoadingDialog();
                Type s = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean fromJson = GsonHelper.gson.fromJson(response.body(), s);


                if( fromJson.isSuccess()){


                    // For coin_sort 5 the stored count adds both free fields. For example,
                    // free_nums 3 and free_num 2 give 5, so 4 is saved. Other sorts use free_nums
                    // alone.
                    int free_nums =0;
                    if(  userInfoBaseBean.getData().getCoin_sort() ==5)
                        free_nums =   userInfoBaseBean.getData().getFree_nums()+userInfoBaseBean.getData().getFree_num();
                    else
                        free_nums =  userInfoBaseBean.getData().getFree_nums();

                    Tools.setSharedPreferencesValues(  ConversationActivity.this, "Free_nums",free_nums-1);




                    QQWXbean  qqwXbean= new QQWXbean();
                    qqwXbean.setUser_id(mTargetId);
                    qqwXbean.setTypes(type);
                    // Tells other subscribers that this target's contact of this type is now
                    // unlocked.
                    EventBus.getDefault().post(qqwXbean);

                    // Only the in-memory free_nums drops by one here. The extra field added above
                    // for coin_sort 5 is left as it is.
                    userInfoBaseBean.getData().setFree_nums(userInfoBaseBean.getData().getFree_nums()-1);

                    // Only the exact value "wx" shows the WeChat number. Every other type shows
                    // the QQ number.
                    if(type.equals("wx")){
                        jiesuo_tv.setText("复制微信");
                        wx_num_tv.setText("Ta的微信："+userInfoBean.getData().getWx_number());

                    }  else{
                        jiesuo_tv.setText("复制QQ");

                        wx_num_tv.setText("Ta的QQ："+userInfoBean.getData().getQq_number());
                    }

                   // Reloads the balance after a successful unlock.
                   getBalance();

                }else{
                    Toast.makeText(ConversationActivity.this, ""+fromJson.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    void startVoice(){
        // Calls start only in private conversations. Other conversation types do nothing here.
        if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {

            // A null starange still lets the call start. Only a loaded result with a code other
            // than 1 blocks it and shows its message.
            if( starange != null  &&  starange.getCode() != 1      ){
                Toast.makeText(ConversationActivity.this, ""+starange.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                RongCallClient.getInstance().setEnableLocalAudio(true);
                RongCallKit.startSingleCall(  ConversationActivity.this, mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO); // mTargetId 对方id
            }

        }


    }
    /**
     * Makes sure overlay permission is in place before starting a voice call, or sends the user to
     * grant it instead.
     */
    public void startFloatingService() {
        // Overlay permission is checked only from Android M. Older versions start the call
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This brand's permission state is read from its own providers, not from the compat
            // helper.
            if (Build.BRAND.equals("vivo")) {
                // Any status other than 0 counts as not granted.
                if (getFloatPermissionStatus(this) != 0) {
                    PermissionUtil.GoToSetting(this);;
                    Toast.makeText(this, "当前无权限，请点击权限-打开悬浮窗权限", Toast.LENGTH_SHORT).show();
                }else {
                    startVoice();
                }
            }else {
                if (!MyFloatingPermissionCompat.get().check(this)) {
                    // 跳转提示
                    Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                    if (MyFloatingPermissionCompat.get().isSupported()) {
                        MyFloatingPermissionCompat.get().apply(this);
                    } else {
                        // This is the fallback when the compat helper cannot apply the permission:
                        // the system overlay settings open for this package, with request code 0.
                        startActivityForResult(
                                new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"+getPackageName())), 0);
                    }
                } else {

                    startVoice();

                }
            }
        } else {
            startVoice();

        }
    }



    /**
     * Returns the overlay mode for this package, where 0 means allowed. A null context throws.
     */
    public    int getFloatPermissionStatus(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        final String packageName = context.getPackageName();
        final Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        final String selection = "pkgname = ?";
        final String[] selectionArgs = new String[] { packageName };
        final Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            String columns[] = cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                // Only the first row's mode is read, and the cursor is closed before returning.
                final int currentmode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                cursor.close();
                return currentmode;
            } else {
                cursor.close();
                // An empty result from the first provider falls through to the second provider
                // rather than counting as granted.
                return getFloatPermissionStatus2(context);
            }
        }
        return getFloatPermissionStatus2(context);
    }



    /**
     * Second lookup, reached when the first provider has no row for this package.
     */
    private static int getFloatPermissionStatus2(Context context) {
        final String packageName = context.getPackageName();
        final Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        final String selection = "pkgname = ?";
        final String[] selectionArgs = new String[] { packageName };
        final Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final int currentmode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return currentmode;
            } else {
                cursor.close();
            }
        }
        // When no row is found, the method returns 1, not 0. startFloatingService then treats the
        // permission as missing and opens settings.
        return 1;
    }

    private boolean isStartActivity = false;
    public void startActivityForPluginResult(Intent data, int requestCode){
        // Only codes 0 to 255 pass: any bit above the low eight, including the sign bit of a
        // negative code, is rejected before launch.
        if((requestCode & ~0xff) != 0) {
            throw new IllegalArgumentException("requestCode must less than 256.");
        }else {
            isStartActivity = true;
            // Plugin requests are shifted into 256 to 511, so they never match the activity's own
            // codes below 256. For example, requestCode 5 is sent as 261.
            startActivityForResult(data, (requestCode&0xff)+256);
        }
    }
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {

        // The permission request fires only on a press. Move, up and cancel events reach the
        // recording branch whether or not permission is granted.
        if(!PermissionCheckUtil.checkPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}) && event.getAction() == MotionEvent.ACTION_DOWN) {
            PermissionCheckUtil.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        }else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }
                if (AudioPlayManager.getInstance().isInNormalMode(this)) {
                    AudioRecordManager.getInstance().startRecord(v.getRootView(), mConversationType, mTargetId);

                    // The press position becomes the baseline for later move events, and the
                    // direction flag starts cleared.
                    mLastTouchY = event.getY();
                    mUpDirection = false;

                } else {
                    Toast.makeText(this, getString(R.string.rc_voip_occupying), Toast.LENGTH_LONG).show();
                    // Returning here also skips the typing status below, so nothing is sent when
                    // recording could not start.
                    return;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Recording resumes only on a downward move while mUpDirection is set. The flag is
                // then cleared so a single downward move resumes it once.
                if (event.getY() - mLastTouchY > 0 && mUpDirection) {
                    AudioRecordManager.getInstance().continueRecord();
                    mUpDirection = false;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                AudioRecordManager.getInstance().stopRecord();
            }

            // For private conversations, the voice typing status is sent on every touch event that
            // gets this far.
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                RongIMClient.getInstance().sendTypingStatus(mConversationType, mTargetId, "RC:VcMsg");
            }

        }
    }

    /**
     * Sends a guard request of the given type for the target user, then refreshes the guard list
     * on success.
     */
    private void getGuard(int type) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("guard_user", mTargetId);
        Tools.getSign(params);
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(URLs.GUARDUSER).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type s = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean fromJson = GsonHelper.gson.fromJson(response.body(), s);

                // The server message is shown whether or not the request succeeded. The guard list
                // is reloaded only on success.
                Toast.makeText(ConversationActivity.this, fromJson.getMsg(), Toast.LENGTH_SHORT).show();
                if( fromJson.isSuccess()){
                    getGuardList();
                }

            }



            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ConversationActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void getMessageCount(  String id     ) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Tools.getSign(   httpParams);
        PostRequest<String> request = OkGo.<String>post(URLs.MESSAGECOUNT).params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type s = new TypeToken<BaseBean<ImMessageBean>>() {
                }.getType();
                // The bean is kept without checking its code.
                messageCountBean = GsonHelper.gson.fromJson(response.body(), s);
                int code = messageCountBean.getCode();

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

    private void getGiftList(     ) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "1");
        Tools.getSign(   httpParams);
        PostRequest<String> request = OkGo.<String>post(URLs.GIFT_LIST).params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type s = new TypeToken<GiftListBean>() {
                }.getType();
                // The gift list is kept whatever code comes back.
                baseBean = GsonHelper.gson.fromJson(response.body(), s);

                int code = baseBean.getCode();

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
     * Loads the target's skills. It hides or shows the contact and conversation layouts depending
     * on skill types and sex, then filters out type 2 skills.
     */
    private void getOhterSkill(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(URLs.SKILL_LIST).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type s = new TypeToken<BaseBean<OherInfoBean>>() {
                }.getType();
                oherInfoBean = GsonHelper.gson.fromJson(response.body(), s);

                if( oherInfoBean.isSuccess()){

                    // The list is cleared first so that repeated responses do not pile up entries.
                    skill_list.clear();
                    if(oherInfoBean.getData().getSkill_list().size()  >0)
                    {


                        // lx_layout is hidden only when the first skill has type 1.
                        if( oherInfoBean.getData().getSkill_list().get(0).getType() == 1){

                            lx_layout.setVisibility(View.GONE);



                        }
                        for (int i =0;i< oherInfoBean.getData().getSkill_list().size() ;i++)
                        {

                            // Type 2 skills are kept out of skill_list. They only switch
                            // convet__layout: it is hidden when both users' sex matches, and shown
                            // otherwise, including when either user bean is still null.
                            if( oherInfoBean.getData().getSkill_list().get(i).getType() != 2){

                                skill_list.add(oherInfoBean.getData().getSkill_list().get(i));
                              } else if( userInfoBean != null && userInfoBaseBean != null
                                    &&  userInfoBean.getData().getSex() ==  userInfoBaseBean.getData().getSex()){
                                convet__layout.setVisibility(View.GONE);
                            } else{
                                convet__layout.setVisibility(View.VISIBLE);
                            }
                        }


                        // The chat link to the user page is set only when the first skill has type
                        // 2 and the other user's info has loaded.
                        if( oherInfoBean.getData().getSkill_list().get(0).getType() ==2 && userInfoBean != null){

                            if( Tools.isEmpty( userInfoBean.getData().getQq_number())  ){
                                Tools.isEmpty( userInfoBean.getData().getWx_number());
                            }

                            chat_tv.setOnClickListener(view -> startActivity(new Intent(ConversationActivity.this,
                                    UserInfoActivity.class).putExtra("user_id",mTargetId)));




                        }

                        // The response now holds the filtered list, with no type 2 entries.
                        oherInfoBean.getData().setSkill_list(skill_list);

                    }




                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog is not shown for an activity that is already destroyed.
                if (!isDestroyed()) {
                    UIhelper.showLoadingDialog(ConversationActivity.this);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();

            }
        });


    }


    private void getGuardList(     ) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", mTargetId);
        Tools.getSign(   httpParams);
        PostRequest<String> request = OkGo.<String>post(URLs.GUARDQUERY).params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type s = new TypeToken<GuardQBean>() {
                }.getType();
                guardQBean = GsonHelper.gson.fromJson(response.body(), s);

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
     * Offers a choice between camera (1) and gallery (2) and sends the chosen image as a message.
     */
    public void  picOnclick(){
        PopupWindows pop =   new PopupWindows(this,conver_layout,ConversationActivity.this);
        pop.setHasDelete(false);
        pop.setShowPhoto(which -> {
            // The flag is set before the camera or picker opens.
            isStartActivity = true;

            if( which == 1){

                ImagePicker.takePhoto(ConversationActivity.this, null, true, images->{

                    // Only the first image is sent. Its file path is turned back into a URI before
                    // sending.
                    if( images.size() > 0 ){
                        sendPicMessage(  Uri.parse( AppUtils.getPath(this, Uri.fromFile(new File(images.get(0).getPath()))  )));

                    }


                });
            } else   if( which == 2)
            ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                    .setMaxCount(1)//设置最大选择数量
                    .setColumnCount(4)//设置列数
                    .mimeTypes(MimeType.ofImage())//设置要加载的数据类型
                    .filterMimeTypes(MimeType.GIF)//设置要过滤的数据类型,
                    .showCamera(false)//是否显示拍照按钮
                    .setPreview(true)//是否开启预览功能
                    .setPreviewVideo(true)//是否开启视频预览功能
                    .setSinglePickImageOrVideoType(true)//设置图片视频不能同时选择，开启后记得添加MimeType.ofVideo()
                    .setSinglePickWithAutoComplete(false)//开启单选时直接返回
                    .setOriginal(false)//是否显示原图/压缩图选项
                    .setDefaultOriginal(false) //原图/压缩图默认选择值，在setOriginal为true时生效
                    .setSelectMode(0)//选择模式，只有多选支持混选
                    .setLastImageList(null)//上次已选的图片列表或上次裁剪后的图片
                    .setShieldList(null)//这批路径的资源会被过滤的，不显示，例如已选过的数据
                    .pick(ConversationActivity.this, images->{
                        // The picker allows one image at most, so index 0 is the whole selection.
                        if( images.size() > 0 ){
                            sendPicMessage(  Uri.parse( AppUtils.getPath(this, Uri.fromFile(new File(images.get(0).getPath()))  )));

                        }


                    });

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch matches on resultCode alone, whatever request produced it.
        if( resultCode  ==  5789 ){
            inviteOnclick(9);
        }
    }

}
