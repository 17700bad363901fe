/*
 * The "Mine" tab of the main screen shows the signed-in user's profile, membership badge, balances
 * and unread "viewed me" count, and routes taps to the related screens. onResume fires OkGo
 * requests whose callbacks store the parsed BaseBean results in fields and fill the views.
 * onViewClicked and the popups then read those same fields, so each tap works with whatever the
 * last response left there. Changing the avatar is a chain: a picker result goes to getQNTk, which
 * fetches an upload token; upToQN uploads the file, and changeUserInfo sends the new URL to the
 * server. ShareInt sends a fixed promotional message through ShareSDK platforms or the Weibo share
 * handler.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.opensource.svgaplayer.SVGAImageView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WeChatPresenter;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.activity.login.Login_Pay_Activity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.DynamicActivity;
import com.tm.rentpomelo.dsview.activity.user.DsLookMeActivity;
import com.tm.rentpomelo.view.activity.user.HasPutaway_Activity;
import com.tm.rentpomelo.view.activity.user.Invite_Activity;
import com.tm.rentpomelo.view.activity.user.Profession_Activity;
import com.tm.rentpomelo.view.activity.user.SignInActivity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;
import com.tm.rentpomelo.view.activity.user.User_Setting_Activity;
import com.tm.rentpomelo.view.activity.user.Wallet_Activity;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_expect_Popwindows;
import com.tm.rentpomelo.view.popwindows.Change_UserInfo_labe_Popwindows;
import com.tm.rentpomelo.view.popwindows.CompletePopWindows;
import com.tm.rentpomelo.view.popwindows.MinePopwindows;
import com.tm.rentpomelo.view.popwindows.PopupWindows;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.popwindows.U_Center_Popwindows;
import com.tm.rentpomelo.view.popwindows.User_Setting_Server_Popwindows;
import com.tm.rentpomelo.view.popwindows.WalkPopWiondow;
import com.tm.rentpomelo.bean.activity.MessageCountBean;
import com.tm.rentpomelo.bean.activity.ServerBeam;
import com.tm.rentpomelo.bean.login.QNBean;
import com.tm.rentpomelo.bean.login.TagBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

//主页Mine
public class Fragment_Mine extends BaseFragment implements U_Center_Popwindows.ShareListener, WbShareCallback {


    /**
     * Request code passed to startActivityForResult when jobCheck opens Profession_Activity.
     * onActivityResult matches it to route the chosen job back into the completion popup.
     */
    public static final int PROFESSION = 0x6f;//职业
    /**
     * Set in onAttach and used as the context for intents, popups, Glide and toasts. It is null
     * before the fragment is attached.
     */
    private Activity activity;

    /**
     * Domain prefix from the upload-token response, written by getQNTk before upToQN starts. The
     * upload callback prepends it to the stored key to build the public avatar URL.
     */
    String mQNDominUrl = "";

    /**
     * Badge for unread "viewed me" visits. getCOUNT hides it for zero and caps the shown text at
     * 99.
     */
    @BindView(R.id.home_num_tv)
    TextView home_num_tv;//未读数


    //用户信息
    @BindView(R.id.user_num_tv)
    TextView userNumTv;//ID
    /**
     * Animated frame around the avatar. showHead picks the animation or static image from
     * coin_sort, or hides it.
     */
    @BindView(R.id.u_head_image1)
    SVGAImageView u_head_image1;//头像框
    /**
     * Nickname. showHead resets its colour to dark grey on every pass, then tints it for coin_sort
     * 3, 4 or 5.
     */
    @BindView(R.id.user_name_tv)
    TextView userNameTv;//昵称
    /**
     * Membership icon. showHead shows one of three VIP images, or hides it when coin_sort is not 1
     * to 5.
     */
    @BindView(R.id.vip_iv)
    ImageView vip_iv;//会员标志

    /**
     * Membership text. showHead fills it with the remaining time, "permanent", or the time since
     * expiry, or hides it.
     */
    @BindView(R.id.end_time)
    TextView end_time;//到期时间

    /**
     * Main avatar image. It is loaded from the profile's header_img and reloaded straight after a
     * successful upload.
     */
    @BindView(R.id.u_head_image)
    RoundImageView uHeadImage;//头像
    /**
     * Signature text. An empty signature is replaced by a prompt inviting the user to write one.
     */
    @BindView(R.id.signature_tv)
    TextView signature_tv;//签名

    /**
     * Sign-in entry. getUserInfo shows it only when getHaveSignPower() returns 1.
     */
    @BindView(R.id.qd_iv)
    ImageView qd_iv;//签到



    //中间数据
    @BindView(R.id.z_tv)
    TextView z_tv;
    /**
     * Coin caption, recoloured gold together with xb_tv when the "mineshiow" event arrives.
     */
    @BindView(R.id.my_xb_tv)
    TextView my_xb_tv;

    /**
     * Coin total, formatted by the handler to one decimal place. The "mineshiow" event also gives
     * it a left-side icon.
     */
    @BindView(R.id.xb_tv)
    TextView xb_tv;

    /**
     * Cash balance, filled from BalanceBean.getCash() by the handler.
     */
    @BindView(R.id.m_tv)
    TextView m_tv;

    /**
     * Root layout used as the anchor view for every popup window this fragment opens.
     */
    @BindView(R.id.u_center_layout)
    LinearLayout u_center_layout;//父布局


    //谁锁了我
    @BindView(R.id.who_lock_me_layout)
    RelativeLayout who_lock_me_layout;


    //Bean

    BaseListBean<ServerBeam> serverBeam;

    /**
     * Filled once from initAllMembersView. The interest and wish pickers in the completion popup
     * read their option lists from it and do nothing while it or its data is null.
     */
    BaseBean<TagBean> tagBean; //标签等信息

    /**
     * Latest unread-count response. The "viewed me" tap needs its data so it can pass the view
     * count on.
     */
    BaseBean<MessageCountBean> countBeanBaseBean; //看过我的未读数

    /**
     * Latest profile response, overwritten on every onResume. onViewClicked ignores every tap
     * while this is null, and showHead reads it without its own null check.
     */
    BaseBean<UserInfo> userInfoBaseBean;//个人信息Bean

    /**
     * Latest balance response. The handler reads it to format the three balances, and the
     * explanation popups read their texts from it.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;//余额Bean



    /**
     * Created in initAllMembersView and used only by the Weibo branch of ShareInt.
     */
    private WbShareHandler wbShareHandler;

    /**
     * The cast requires the host context to be an Activity. A non-Activity context throws
     * ClassCastException at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }
    /**
     * Stores the given value under the "from" key of the arguments bundle. A bundle is used so the
     * value survives the fragment being recreated.
     */
    public static Fragment_Mine newInstance(String values) {
        Fragment_Mine fragment_mine = new Fragment_Mine();
        Bundle bundle = new Bundle();
        bundle.putString("from", values);
        fragment_mine.setArguments(bundle);
        return fragment_mine;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }


    /**
     * Registers the Weibo SDK with the SCOPE permission string before building the share handler
     * that ShareInt case 4 uses. It then loads the tag lists unless this fragment instance already
     * holds them.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // SCOPE is a static constant, so it is already initialised here even though it is declared
        // below this method.
        WbSdk.install(activity,new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", SCOPE));
        wbShareHandler = new WbShareHandler(getActivity());
        wbShareHandler.registerApp();

        // The null check keeps a recreated view from fetching the tags again while the fragment
        // instance still holds a parsed result, even a failed one.
        if (tagBean==null) {
            getTAG();
        }
    }

    /**
     * Comma-separated permission list joined into one string and passed to the AuthInfo given to
     * WbSdk.install.
     */
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                    "follow_app_official_microblog," + "invitation_write";

    //获取兴趣标签
    private void getTAG() {
        // The get_wish_object flag asks the tag endpoint for the friend-condition options too;
        // wishCheck later reads getWish_object() from this result.
        HttpParams params = new HttpParams();
        //获取交友条件标签
        params.put("get_wish_object",1);

        OkGo.<String>post(URLs.TAG_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<TagBean>>() {}.getType();
                //解析数据
                tagBean = GsonHelper.gson.fromJson(response.body(),jsonType);
                // On a failed response the server's message is toasted, but tagBean stays
                // assigned. tagCheck and wishCheck then still open nothing if getData() is null.
                if (!tagBean.isSuccess()) {
                    UIhelper.ToastMessage(tagBean.getMsg());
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
     * EventBus delivers String events on the main thread. "fragment_mine" refreshes the unread
     * count and balances; "mineshiow" switches the coin caption and value to gold and adds the
     * coin icon. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        if (!Tools.isEmpty(str) && str.equals("fragment_mine")) {
            getCOUNT();
            getBalance();
        } else if (!Tools.isEmpty(str) && str.equals("mineshiow")) {
            my_xb_tv.setTextColor(Color.parseColor("#D5AA62"));
            xb_tv.setTextColor(Color.parseColor("#D5AA62"));
            Drawable drawable = getResources().getDrawable(R.mipmap.mine_xinbi);
            // setCompoundDrawables draws nothing for a drawable without bounds. The bounds use the
            // intrinsic width and the minimum height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            xb_tv.setCompoundDrawables(drawable, null, null, null);
        }


    }


    /**
     * Runs each time the tab becomes visible, so the profile, unread count and balances are
     * refetched. The service list is fetched only until one successful response is stored. The
     * "who locked me" row is shown when the "is_mkf" preference is non-zero and hidden when it is
     * 0.
     */
    @Override
    public void onResume() {
        super.onResume();

        getUserInfo();

        // serverBeam is assigned only on a successful response, so after a failure the next
        // onResume tries again.
        if (serverBeam == null) {
            getService();
        }

        //获取未读消息
        getCOUNT();

        //获取金额
        getBalance();

        //获取是否有谁锁了我功能
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
            //0关
            who_lock_me_layout.setVisibility(View.GONE);
        } else {
            //1开
            who_lock_me_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Public hook for the host to refresh the profile without waiting for onResume.
     */
    public void Change() {
        getUserInfo();
    }




    /**
     * Taps are ignored until the first profile response is stored. Most entries are gated on the
     * "is_pay" preference. When it is 0, WalkPopWiondow is shown instead of the target, choice 2
     * opens Login_Pay_Activity, and the early return skips the target screen. The privacy,
     * protocol, edit-profile, balance-explanation, sign-in and help entries skip this gate.
     */
    @OnClick({R.id.user_sxieyi_tv,R.id.user_xieyi_tv,R.id.qd_iv,R.id.u_head_image, R.id.xb_layout, R.id.zs_layout, R.id.xinb_layout, R.id.mlz_layout, R.id.u_help_layout, R.id.wallet_layout, R.id.u_set_layout, R.id.invite_tv, R.id.member_tv, R.id.wallet_tv,R.id.jewel_layout,R.id.dt_layout,R.id.qualification_tv})
    public void onViewClicked(View view) {
        if (userInfoBaseBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_sxieyi_tv: //隐私政策
                // The web page opens only when a URL was stored under "privacy". It is passed on
                // under the same extra key name.
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(activity, "privacy"))) {
                    activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("privacy", Tools.getSharedPreferencesValues(activity, "privacy")));
                }
                break;
            case R.id.user_xieyi_tv://用户协议
                // Same pattern as the privacy entry, using the "user_protocol" preference and
                // extra key.
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(activity, "user_protocol"))) {
                    activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("user_protocol", Tools.getSharedPreferencesValues(activity, "user_protocol")));
                }
                break;
            case R.id.jewel_layout:
                // Gate shared by the paid entries: when "is_pay" is 0, the popup replaces
                // navigation. For example, a stored value of 1 falls through to
                // Top_Uping_Activity.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                startActivity(new Intent(activity, Top_Uping_Activity.class));
                break;
            case R.id.dt_layout://动态
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                startActivity(new Intent(activity, DynamicActivity.class));
                break;
            case R.id.qualification_tv://申请技能
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }

                //女生实名认证

                if (userInfoBaseBean != null && userInfoBaseBean.getData().getSex() == 2 && userInfoBaseBean.getData().getIs_real() != 1) {
                    // The current is_real value and the entry's title are passed in, presumably so
                    // the popup can describe the verification state it asks for.
                    new TrueRePopWiondow(activity, u_center_layout, userInfoBaseBean.getData().getIs_real(), "申请技能").setTg_listener(new TrueRePopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            startActivity(new Intent(activity, TwoTrueActivity.class));
                        }
                    });
                } else {
                    activity.startActivity(new Intent(activity, HasPutaway_Activity.class));
                }
                break;
            case R.id.wallet_tv://设置
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                startActivity(new Intent(activity, UserSetting_activity.class));
                break;
            case R.id.xb_layout://充值
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                startActivity(new Intent(activity, HeartBRechargeActivity.class));
                break;
            case R.id.wallet_layout://钱包
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }

                // The wallet opens only with a non-null ID. Appending "" turns the ID into a
                // String extra.
                if (userInfoBaseBean.getData() != null && userInfoBaseBean.getData().getID() != null) {
                    startActivity(new Intent(activity, Wallet_Activity.class).putExtra("id", userInfoBaseBean.getData().getID() + ""));
                }
                break;
            case R.id.invite_tv: //邀请有礼
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                startActivity(new Intent(activity, Invite_Activity.class));
                break;
            case R.id.u_set_layout://编辑资料
                // The whole UserInfo object is passed as the "bean" extra for the edit screen.
                if (userInfoBaseBean.getData() != null) {
                    activity.startActivity(new Intent(activity, User_Setting_Activity.class).putExtra("bean", userInfoBaseBean.getData()));
                }
                break;
            case R.id.zs_layout:
                // The zs, xinb and mlz entries check that balance data is present.
                if (balanceBeanBaseBean == null || balanceBeanBaseBean.getData() == null) {
                    return;
                }
                // The last argument selects the kind of explanation: 1 for money here, 2 for coins
                // and 3 for cash in the xinb and mlz cases.
                new MinePopwindows(activity, u_center_layout, balanceBeanBaseBean.getData().getMoney_explain(), 1);
                break;
            case R.id.xinb_layout:
                if (balanceBeanBaseBean == null || balanceBeanBaseBean.getData() == null) {
                    return;
                }
                new MinePopwindows(activity, u_center_layout, balanceBeanBaseBean.getData().getCoin_explain(), 2);
                break;
            case R.id.u_head_image://头像
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                // The avatar popup is built without the delete option. Choice 1 takes a photo
                // through ImagePicker; choice 2 opens a single-image gallery picker with GIFs
                // filtered out. Either result's first path starts the upload chain in getQNTk.
                PopupWindows popupWindows = new PopupWindows(activity, u_center_layout, activity);
                popupWindows.setHasDelete(false);
                popupWindows.setShowPhoto(new PopupWindows.showPhoto() {
                    @Override
                    public void onclick(int index) {
                        if (index == 1) {
                            //拍照后截取
                            ImagePicker.takePhoto(activity, null, true, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                    // An empty result, such as a cancelled capture, leaves the
                                    // avatar unchanged because no upload starts.
                                    if (items.size() > 0) {
                                        getQNTk(items.get(0).getPath());
                                    }
                                }
                            });
                        } else if (index == 2) {
                            ImagePicker.withMulti(new WeChatPresenter())
                                    .setMaxCount(1)//选择的最大数量
                                    .setColumnCount(4)//列数目
                                    .mimeTypes(MimeType.ofImage())// 显示的数据类型
                                    .filterMimeTypes(MimeType.GIF)// 过滤掉的类型
                                    .showCamera(false)//第一个item显示相机
                                    .setPreview(true) //是否开启预览
                                    .setPreviewVideo(true)//是否开启视频预览
                                    .setSinglePickImageOrVideoType(true)//图片列表选择时，限定图片或者只能选择视频
                                    .setSinglePickWithAutoComplete(false)//选择图片时，选择一次自动交付
                                    .setOriginal(false)//启用原图
                                    .setDefaultOriginal(false)//设置默认选中原图
                                    .setSelectMode(0)//选择模式 单选  多选
                                    .setLastImageList(null)//默认选中的列表
                                    .setShieldList(null)//需要屏蔽不可选的视频地址
                                    .pick(activity, new OnImagePickCompleteListener() {//图片选择监听
                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            // setMaxCount(1) limits the gallery to one image, so
                                            // only the first path is ever used.
                                            if (items.size() > 0) {
                                                getQNTk(items.get(0).getPath());
                                            }
                                        }
                                    });
                        }
                    }
                });
                break;
            case R.id.member_tv://谁看过我
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(activity, u_center_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int index) {
                            if (index == 2) {
                                startActivity(new Intent(activity, Login_Pay_Activity.class));
                            }
                        }
                    });
                    return;
                }
                // The "viewed me" screen needs the unread count. Until getCOUNT has stored a
                // response with data, the tap does nothing.
                if (countBeanBaseBean == null || countBeanBaseBean.getData() == null) {
                    return;
                }
                // Passes the avatar URL, the unread count string and the nickname from the two
                // stored responses as extras.
                activity.startActivity(new Intent(context, DsLookMeActivity.class).putExtra("head", userInfoBaseBean.getData().getHeader_img()).putExtra("Views_num", countBeanBaseBean.getData().getViews_num()).putExtra("name", userInfoBaseBean.getData().getNick_name()));
                break;
            case R.id.mlz_layout:
                if (balanceBeanBaseBean == null || balanceBeanBaseBean.getData() == null) {
                    return;
                }
                new MinePopwindows(activity, u_center_layout, balanceBeanBaseBean.getData().getCash_explain(), 3);
                break;
            case R.id.qd_iv://签到
                // The sign-in screen receives the full UserInfo as the "bean" extra, like the
                // edit-profile screen.
                if (userInfoBaseBean.getData() != null) {
                    startActivity(new Intent(activity, SignInActivity.class).putExtra("bean", userInfoBaseBean.getData()));
                }
                break;
            case R.id.u_help_layout://客服
                try {
                    // The help popup opens only with at least one service row. Any exception
                    // thrown while building it is caught and dropped, so the tap simply does
                    // nothing.
                    if (serverBeam != null && serverBeam.getRows() != null && serverBeam.getRows().size() > 0) {
                        new User_Setting_Server_Popwindows(activity, u_center_layout, serverBeam.getRows());
                    }
                } catch (Exception e) {

                }


                break;
        }
    }





    //在这里得到这个人未读消息
    private void getCOUNT() {
        // Asks the count endpoint for unread "viewed me" visits; the string "1" turns that count
        // on.
        HttpParams params = new HttpParams();
        //get_views_num  1 获取看过我未读消息
        params.put("get_views_num", "1");
        OkGo.<String>post(URLs.CHECKCOUNT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<MessageCountBean>>() {
                }.getType();
                //解析数据
                countBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);

                // The badge text comes from the views_num string. For example, "150" shows "99",
                // "0" hides the badge, and "7" shows "7".
                if (countBeanBaseBean != null && countBeanBaseBean.isSuccess()) {
                    home_num_tv.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(countBeanBaseBean.getData().getViews_num()) > 99) {
                        home_num_tv.setText("99");
                    } else {
                        if (Integer.parseInt(countBeanBaseBean.getData().getViews_num()) == 0) {
                            home_num_tv.setVisibility(View.GONE);
                        } else {
                            home_num_tv.setVisibility(View.VISIBLE);
                            home_num_tv.setText(countBeanBaseBean.getData().getViews_num());
                        }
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

            }
        });
    }


    private void getService() {
        // Fetches the customer-service contacts shown by the help entry. No parameters are sent.
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.GET_SERVICE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonTypea = new TypeToken<BaseBean>() {
                }.getType();
                // The body is first parsed as a plain BaseBean to read the success flag. Only a
                // successful body is parsed again as a ServerBeam list, so serverBeam never holds
                // a failure response.
                BaseBean baseBeana = GsonHelper.gson.fromJson(response.body(), jsonTypea);
                if (baseBeana != null && baseBeana.isSuccess()) {
                    Type jsonType = new TypeToken<BaseListBean<ServerBeam>>() {
                    }.getType();
                    //解析数据
                    serverBeam = GsonHelper.gson.fromJson(response.body(), jsonType);
                    serverBeam.isSuccess();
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
     * 用于接收对应 onActivityResult 请求的回调方法.
     *
     * @param requestCode 请求码. 与请求 startActivityForResult() 时提供的请求码相同.
     * @param resultCode  结果码.
     * @param data        携带返回数据的 Intent 对象.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the PROFESSION code is handled here. The chosen job name arrives as the "classname"
        // extra and is written into the completion popup that started the request.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PROFESSION: //职业

                if (data != null && data.hasExtra("classname")) {
                    // completePopWindows was created in getUserInfo before its jobCheck callback
                    // could launch Profession_Activity.
                    completePopWindows.setJob_edt(data.getStringExtra("classname"));
                }

                break;
        }
    }

    /**
     * The profile-completion popup. It is created at most once per fragment instance and reused by
     * the result and picker callbacks.
     */
    CompletePopWindows completePopWindows;

    /**
     * Set when the completion popup is first shown, so later profile refreshes on onResume don't
     * show it again.
     */
    private boolean showCompletePopWindows = false;

    /**
     * Renders the membership line and the avatar decorations. getUserInfo must write the
     * "is_member" preference and store userInfoBaseBean before calling this, because both are read
     * here.
     */
    private void showHead() {


        userNameTv.setTextColor(Color.parseColor("#333333"));

        u_head_image1.setVisibility(View.VISIBLE);

        // member_time is compared in seconds, so the current time in milliseconds is divided by
        // 1000.
        long currentTime = System.currentTimeMillis() / 1000;

        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
            //是会员
            end_time.setVisibility(View.VISIBLE);
            // coin_sort 5 means a permanent membership, so no expiry is computed. Otherwise the
            // remaining seconds go to Tools.getDurationInString; for example, an expiry 3600 s
            // ahead passes 3600. Exceptions from formatting are caught, which leaves the previous
            // text in place.
            if (userInfoBaseBean.getData().getCoin_sort() == 5) {
                end_time.setText("永久会员");
            } else {
                try {
                    end_time.setText("到期时间:" + Tools.getDurationInString(userInfoBaseBean.getData().getMember_time() - currentTime));
                } catch (Exception e) {

                }

            }

        } else {
            //不是会员
            if (userInfoBaseBean.getData().getMember_time() > 0) {
                //之前是会员
                end_time.setText("会员已到期:" + Tools.getDurationInString(currentTime - userInfoBaseBean.getData().getMember_time()));
            } else {
                end_time.setVisibility(View.GONE);
            }
        }


        // coin_sort 3 or 4 plays the "wang" animation with an orange name and the vip1 icon. 5
        // plays "huang" with a magenta name and vip2. 1 or 2 shows a static frame and the vip
        // icon. Any other value keeps only the girl frame for sex 2 and hides the VIP icon.
        if (userInfoBaseBean.getData().getCoin_sort() == 4 || userInfoBaseBean.getData().getCoin_sort() == 3) {
            SvgaUtils svgaUtils = new SvgaUtils(activity, u_head_image1);
            svgaUtils.initAnimator();
            vip_iv.setVisibility(View.VISIBLE);
            svgaUtils.startAnimator("wang");
            userNameTv.setTextColor(Color.parseColor("#FF8C00"));
            vip_iv.setImageResource(R.mipmap.vip1);
        } else if (userInfoBaseBean.getData().getCoin_sort() == 5) {
            userNameTv.setTextColor(Color.parseColor("#C71585"));
            SvgaUtils svgaUtils = new SvgaUtils(activity, u_head_image1);
            svgaUtils.initAnimator();
            vip_iv.setVisibility(View.VISIBLE);
            vip_iv.setImageResource(R.mipmap.vip2);
            svgaUtils.startAnimator("huang");

        } else if (userInfoBaseBean.getData().getCoin_sort() == 1 || userInfoBaseBean.getData().getCoin_sort() == 2) {
            // The animator is set up but not started, so the static image set below shows instead
            // of an animation.
            new SvgaUtils(activity, u_head_image1).initAnimator();
            vip_iv.setVisibility(View.VISIBLE);
            vip_iv.setImageResource(R.mipmap.vip);
            if (userInfoBaseBean.getData().getSex() == 2) {
                Glide.with(activity).load(R.drawable.girl_icon).into(u_head_image1);
            } else {
                u_head_image1.setImageResource(R.mipmap.toux_vip);
            }
        } else {
            if (userInfoBaseBean.getData().getSex() == 2) {
                Glide.with(activity).load(R.drawable.girl_icon).into(u_head_image1);
            } else {
                u_head_image1.setVisibility(View.GONE);
            }
            vip_iv.setVisibility(View.GONE);
        }
    }


    //获取个人信息
    private void getUserInfo() {
        // Fetches the profile. On success it stores ID, is_real, lat, log and uid in preferences
        // for other screens, fills the header views, records membership, renders the badge, and
        // may open the completion popup.
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.GETUSER_INFO).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                //解析数据
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "ID", userInfoBaseBean.getData().getID());
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", userInfoBaseBean.getData().getIs_real());

                    //赋值数据了

                    if (userInfoBaseBean.getData() != null) {
                        Glide.with(activity).load(userInfoBaseBean.getData().getHeader_img()).into(uHeadImage);
                    }

                    // Appending "" shows "null" rather than throwing when the nickname is missing.
                    userNameTv.setText(userInfoBaseBean.getData().getNick_name() + "");

                    userNumTv.setText("ID: " + userInfoBaseBean.getData().getUuid());


                    if (!Tools.isEmpty(userInfoBaseBean.getData().getSign())) {
                        signature_tv.setText(userInfoBaseBean.getData().getSign() + "");
                    } else {
                        signature_tv.setText("编辑签名，让更多人了解你");
                    }

                    //是否签到还是没签到的控制
                    if (userInfoBaseBean.getData().getHaveSignPower() == 1) {
                        qd_iv.setVisibility(View.VISIBLE);
                    } else {
                        qd_iv.setVisibility(View.GONE);
                    }

                    // The current time is formatted to text, parsed back to milliseconds and
                    // divided by 1000 so it matches member_time's seconds. For example, an expiry
                    // 60 s in the future gives "1", and one in the past gives "0".
                    if (DateUtil.dateToTimeStamp((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date())) / 1000 < userInfoBaseBean.getData().getMember_time()) {
                        //是会员
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                    } else {
                        //不是会员
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");

                    }


                    //判断是会员状态
                    showHead();
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "lat", userInfoBaseBean.getData().getLat() + "");

                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "log", userInfoBaseBean.getData().getLog() + "");

                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "uid", userInfoBaseBean.getData().getUuid() + "");

                    // The popup is needed when either the job or the wish condition is empty.
                    // Because it is the last step of onSuccess, the early return skips only the
                    // popup.
                    if (Tools.isEmpty(userInfoBaseBean.getData().getJob()) || Tools.isEmpty(userInfoBaseBean.getData().getWish_object())) {

                        //职业或交友期望没填写，已弹出过则不再显示
                        if (showCompletePopWindows) {
                            return;
                        }

                        completePopWindows = new CompletePopWindows(activity, u_center_layout);
                        showCompletePopWindows = true;

                        // Pre-fills the popup with the current job, tags and wish condition so
                        // only the missing parts need entry.
                        completePopWindows.setJob(userInfoBaseBean.getData().getJob(), userInfoBaseBean.getData().getTag(), userInfoBaseBean.getData().getWish_object());

                        completePopWindows.setCompleteListener(new CompletePopWindows.CompleteListener() {
                            @Override
                            public void changeUser(String job, String tag, String signature, String spare1, String wish_object) {
                                //收集信息
                                changeUsers(job, tag, wish_object);
                            }

                            @Override
                            public void jobCheck() {
                                //编辑职业
                                startActivityForResult(new Intent(activity, Profession_Activity.class), PROFESSION);
                            }

                            @Override
                            public void tagCheck() {
                                //编辑兴趣
                                if (tagBean == null || tagBean.getData() == null) {

                                } else {
                                    new Change_UserInfo_labe_Popwindows(activity, u_center_layout, tagBean.getData().getTags()).setLabelInterface(new Change_UserInfo_labe_Popwindows.LabelInterface() {
                                        @Override
                                        public void Onclick(String josn) {
                                            //这里返回值了
                                            completePopWindows.setlove_edt(josn);
                                        }
                                    });
                                }


                            }

                            @Override
                            public void wishCheck() {
                                //编辑心仪条件
                                if (tagBean == null || tagBean.getData() == null) {

                                } else {
                                    // The tag list (TagBean) holds one list of wish options, the same
                                    // for either sex.
                                    new Change_UserInfo_expect_Popwindows(activity, u_center_layout, tagBean.getData().getWish_object()).setLabelInterface(new Change_UserInfo_expect_Popwindows.LabelInterface() {
                                        @Override
                                        public void Onclick(String josn) {
                                            //这里返回值了
                                            completePopWindows.setqw_edt(josn);
                                        }
                                    });

                                }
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

            }
        });
    }


    /**
     * Shows the loading dialog, then adds only the non-empty fields. An empty job, tag or wish
     * value is left out of the request rather than sent blank.
     */
    private void changeUsers(String job, String tag, String wish_object) {
        UIhelper.showLoadingDialog(activity);

        HttpParams params = new HttpParams();

        if (!Tools.isEmpty(job)) {
            params.put("job", job);
        }

        if (!Tools.isEmpty(tag)) {
            params.put("tag", tag);
        }

        if (!Tools.isEmpty(wish_object)) {
            params.put("wish_object", wish_object);
        }

        OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();

                Type jsonType = new TypeToken<BaseBean>() {
                }.getType();
                //解析数据
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), jsonType);
                UIhelper.stopLoadingDialog();

                // A missing body and a success produce no message; only an explicit failure toasts
                // the server's text.
                if (bean != null && !bean.isSuccess()) {
                    UIhelper.ToastMessage(bean.getMsg());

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
     * On success a message is posted to the handler, which formats the balances; on failure the
     * server's message is toasted.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.BALANCE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<BalanceBean>>() {
                }.getType();
                //解析数据
                balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (balanceBeanBaseBean.isSuccess()) {
                    handler.obtainMessage().sendToTarget();
                } else {
                    UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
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
     * Handler bound to the looper of the thread that constructed the fragment. Each message
     * reformats all three balance views from the latest balanceBeanBaseBean.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The string balances are parsed as doubles and shown to one decimal place in the
            // default locale; for example, "12.34" becomes "12.3".
            z_tv.setText(String.format("%.1f", Double.valueOf(balanceBeanBaseBean.getData().getMoney())));
            m_tv.setText(String.format("%.1f", Double.valueOf(balanceBeanBaseBean.getData().getCash())) + "");
            xb_tv.setText(String.format("%.1f", Double.valueOf(balanceBeanBaseBean.getData().getCoin_total())));
        }
    };



    /**
     * WeChat and Moments get a webpage share with a title, text, icon and link. QQ and QZone carry
     * the link through setTitleUrl instead. Any other platform name is sent with empty share
     * parameters.
     */
    private void goShare(String platname) {
        Platform.ShareParams sp = new Platform.ShareParams();

        if (platname.equals(Wechat.NAME) || platname.equals(WechatMoments.NAME)) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle("这里集合线上视频聊天交友，小游戏，主题聊天室，以及各种丰富的线上线下主题互动活动等元素的社交软件，快来下载试试吧");
            sp.setText("伴心");
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            sp.setUrl("http://www.share-site.example/");
        } else if (platname.equals(QQ.NAME) || platname.equals(QZone.NAME)) {
            sp.setTitle("这里集合线上视频聊天交友，小游戏，主题聊天室，以及各种丰富的线上线下主题互动活动等元素的社交软件，快来下载试试吧");
            sp.setTitleUrl("http://www.share-site.example/");
            sp.setText("伴心");
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        }

        Platform platform = ShareSDK.getPlatform(platname);
        // The listener toasts the outcome of the share (failure, success or cancel) and logs it
        // under one tag for all platforms.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("Wechat分享", "onError:" + throwable.toString());
                Tools.showTip(activity, "分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("Wechat分享", "onComplete");
                Tools.showTip(activity, "分享成功");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Tools.showTip(activity, "取消分享");
                Log.e("Wechat分享", "onCancel");
            }
        });
        platform.share(sp);
    }


    /**
     * Callback from the share popup: 0 is WeChat, 1 is Moments, 2 is QQ, 3 is QZone, and 4 is
     * Weibo; other values do nothing.
     */
    @Override
    public void ShareInt(int type) {
        switch (type) {
            case 0:
                goShare(Wechat.NAME);
                break;
            case 1:
                goShare(WechatMoments.NAME);
                break;
            case 2:
                goShare(QQ.NAME);
                break;
            case 3:
                goShare(QZone.NAME);
                break;
            case 4:
                // Weibo takes a multi-message: the app icon as the image and the promotional text
                // with the link appended after "#".
                WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                //设置图片
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
                weiboMultiMessage.mediaObject = imageObject;
                //设置文字
                TextObject textObject = new TextObject();
                textObject.text = "这里集合线上视频聊天交友，小游戏，主题聊天室，以及各种丰富的线上线下主题互动活动等元素的社交软件，快来下载试试吧#http://www.share-site.example/";
                weiboMultiMessage.textObject = textObject;
                wbShareHandler.shareMessage(weiboMultiMessage, false);
                break;
        }
    }

    /**
     * Weibo share results trigger no toast here, unlike the ShareSDK platforms in goShare.
     */
    @Override
    public void onWbShareSuccess() {

    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    //这里需要把图片上传到七牛云 并且返回一个地址 把这个地址传给服务器修改用户的头像

    //1.获取七牛云的token
    private void getQNTk(String fileCropUri) {
        // First upload step: get a token and domain from the server. On success the domain is
        // stored in mQNDominUrl before the upload starts, because the upload callback needs it. On
        // failure the server's message is shown and no upload begins.
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                //解析数据
                BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (qnBeanBaseBean.isSuccess()) {
                    mQNDominUrl = qnBeanBaseBean.getData().getUrl();

                    // The current time in milliseconds is the key base; for example, "1234" is
                    // stored as "1234.jpg".
                    upToQN(new File(fileCropUri), System.currentTimeMillis() + "", qnBeanBaseBean.getData().getToken());
                } else {
                    Tools.showTip(activity, qnBeanBaseBean.getMsg());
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

    //2,上传到七牛云
    private void upToQN(File path, String keyTime, String mTokenOne) {
        // Files above 1024*1024 bytes are uploaded in 512 KB chunks, so a 3 MB file goes up as 6
        // pieces. Connections time out after 10 s, responses after 30 s, over HTTPS to zone0.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // 上传图片到七牛后的保存路径
        uploadManager.put(path, keyTime + ".jpg", mTokenOne, (key, info, response) -> {
            if (info.isOK()) {
                Log.i("qiniu", "Upload Success");
                try {
                    // The public URL is the stored domain plus the key from the upload response.
                    // The server is asked to save it, and the avatar view shows it at once without
                    // waiting for that reply.
                    String file_path = mQNDominUrl + response.getString("key");
                    changeUserInfo(file_path);
                    Glide.with(activity).load(file_path).into(uHeadImage);
                    Log.e("QNUPUPUPUP", "最后上传文件路径：" + file_path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A failed upload only logs; the avatar and the server record stay unchanged.
                Log.i("qiniu", "Upload Fail");
            }
            Log.i("qiniuInfo+++", key +
                    ",\r\n " + info +
                    ",\r\n " + response);
        }, null);
    }


    //3,修改用户头像
    private void changeUserInfo(String header_img) {
        // Last upload step: sends the new avatar URL as header_img. The loading dialog starts in
        // onStart and is stopped on both success and error, and the server's message is toasted on
        // success.
        HttpParams params = new HttpParams();
        params.put("header_img", header_img);
        OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type jsonType = new TypeToken<BaseBean>() {
                }.getType();
                //解析数据
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), jsonType);
                UIhelper.ToastMessage(bean.getMsg());
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });


    }
}
