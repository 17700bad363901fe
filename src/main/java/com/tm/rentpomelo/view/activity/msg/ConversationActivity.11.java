package com.tm.rentpomelo.view.activity.msg;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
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
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.InviteDetailBean;
import com.tm.rentpomelo.bean.OtherPayVBean;
import com.tm.rentpomelo.bean.activity.AliPayBean;
import com.tm.rentpomelo.bean.activity.WXPayDemo;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.message.GiftMessageBean;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.chatroom.utils.DataInterface;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.PulicVoid;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.TransitDialog;
import com.tm.rentpomelo.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;
import com.tm.rentpomelo.view.popwindows.Expression_List_Popwindows;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider,
        Expression_List_Popwindows.ExpressionListener, Conversation_Gift_Popwindows.sendGiftListener,
        Evaluate_Popwindows.CommitListener {


    String mTargetId;
    @BindView(R.id.conver_layout)
    RelativeLayout conver_layout;

    private TransitDialog dialog;

    InviteDetailBean inviteDetailBean;

    /**
     * showGift starts true, and GifOnclick always sets it back to true after taking a gift off the
     * queue.
     */
    private boolean showGift = true;
    List<GiftMessageBean> chatroomGiftList = new ArrayList<>();

    private void getSign(final int channel, String gift_id, String to_user, String num, int guard_type, String type, String guard_user) {
        HttpParams params = new HttpParams();
        // An empty or null type means a gift purchase sent with id, to_user and num. Any other
        // value buys a guard, and the gift fields are ignored.
        if (Tools.isEmpty(type)) {
            params.put("type", "gift");
            params.put("id", gift_id);
            params.put("to_user", to_user);
            params.put("num", num);
        } else {
            params.put("type", "guard");
            params.put("guard_type", guard_type);
            params.put("guard_user", guard_user);
        }
        // Channel 1 is alipay and 2 is wechat. Any other value, including the -1 guard default,
        // goes to the "sand" cashier, which also needs a return_url naming this package's
        // WXEntryActivity.
        if (channel == 1) {
            params.put("payType", "alipay");
        } else if (channel == 2) {
            params.put("payType", "wechat");
        } else {
            params.put("payType", "sand");
            params.put("return_url", AppContext.getContext().getPackageName() + ".wxapi.WXEntryActivity");
        }
        Tools.getSign(params);
        // The pay_int counter goes up once per attempt, before the request is sent. A failed or
        // abandoned payment still counts.
        Tools.setSharedPreferencesValues(ConversationActivity.this, "pay_int", Tools.getSharedPreferencesValues(ConversationActivity.this, "pay_int", 0) + 1);
        OkGo.<String>post(URLs.PAY_SIGN).params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                UIhelper.stopLoadingDialog();
                // The response is parsed with the bean that matches the channel used in the
                // request. Only code 1 (or isSuccess for the cashier) starts a payment. Any other
                // result just closes the loading dialog.
                if (channel == 1) {
                    Type type = new TypeToken<AliPayBean>() {
                    }.getType();
                    AliPayBean aliPayBean = GsonHelper.gson.fromJson(response.body(), type);
                    if (aliPayBean.getCode() == 1)
                        payV2(aliPayBean.getData());
                } else if (channel == 2) {
                    Type type = new TypeToken<WXPayDemo>() {
                    }.getType();
                    WXPayDemo aliPayBean = GsonHelper.gson.fromJson(response.body(), type);
                    if (aliPayBean.getCode() == 1)
                        sendPayRequest(aliPayBean.getData());
                } else {
                    Type type = new TypeToken<BaseBean<OtherPayVBean>>() {
                    }.getType();
                    BaseBean<OtherPayVBean> aliPayBean = GsonHelper.gson.fromJson(response.body(), type);
                    if (aliPayBean.isSuccess())
                        cashierPay(aliPayBean.getData());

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

    private void cashierPay(OtherPayVBean otherPayVBeanBaseBean) {
        // Each cashier payment gets a fresh TransitDialog, which replaces the one from any earlier
        // attempt.
        dialog = null;
        dialog = new TransitDialog(this);
        JSONObject json = new JSONObject();
        try {
            json.put("version", otherPayVBeanBaseBean.getVersion());
            json.put("order_amt", otherPayVBeanBaseBean.getOrder_amt());
            json.put("sign_type", otherPayVBeanBaseBean.getSign_type());
            json.put("mer_no", otherPayVBeanBaseBean.getMer_no());
            json.put("mer_key", otherPayVBeanBaseBean.getMer_key());
            json.put("mer_order_no", otherPayVBeanBaseBean.getMer_order_no());
            json.put("create_time", otherPayVBeanBaseBean.getCreate_time());
            json.put("expire_time", otherPayVBeanBaseBean.getExpire_time());
            json.put("notify_url", otherPayVBeanBaseBean.getNotify_url());
            json.put("return_url", otherPayVBeanBaseBean.getReturn_url());
            json.put("create_ip", otherPayVBeanBaseBean.getCreate_ip());
            json.put("goods_name", otherPayVBeanBaseBean.getGoods_name());
            json.put("store_id", otherPayVBeanBaseBean.getStore_id());
            json.put("product_code", otherPayVBeanBaseBean.getProduct_code());
            json.put("clear_cycle", otherPayVBeanBaseBean.getClear_cycle());
            json.put("pay_extra", otherPayVBeanBaseBean.getPay_extra());
            json.put("accsplit_flag", otherPayVBeanBaseBean.getAccsplit_flag());
            json.put("jump_scheme", otherPayVBeanBaseBean.getJump_scheme());
            json.put("activity_no", otherPayVBeanBaseBean.getActivity_no());
            json.put("benefit_amount", otherPayVBeanBaseBean.getBenefit_amount());
            json.put("extend", otherPayVBeanBaseBean.getExtend());
            json.put("limit_pay", otherPayVBeanBaseBean.getLimit_pay());
            json.put("sign", otherPayVBeanBaseBean.getSign());
        } catch (Exception e) {
            e.getStackTrace();
        }
        dialog.showDialog();
        // The server's sign is passed through unchanged, so these fields must match exactly what
        // the server signed.
        PayUtil.CashierPaySingle(this, json.toString(), new OnPayResultListener() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                // The dialog stays up for 1 s after the mini program is launched, then hides.
                startWxpay(ConversationActivity.this, orderInfo);
                new Handler().postDelayed(() ->
                        dialog.hideDialog(), 1000);

            }

            @Override
            public void onError(String retMsg) {
                Toast.makeText(ConversationActivity.this, retMsg, Toast.LENGTH_LONG).show();
                dialog.hideDialog();
            }
        });

    }

    /**
     * 微信小程序支付
     */
    public static void startWxpay(Context context, OrderInfo orderInfo) {
        String appID = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appID);
        api.registerApp(appID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        // getPathUrl() is joined straight to "token_id=", so the server's path must already end in
        // "?" or "&" for the token to arrive as a query parameter.
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId(); // 拉起小程序页面的带参路径
        // Integer.parseInt throws NumberFormatException unless the order's mini program type is a
        // plain decimal number.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void changeChat(String id, final String is_beckoning, final RedPackedMessage redPackedMessage, final int messageId) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // is_first is always sent as "0". The reply flags are added only when a red packet is
        // being claimed.
        params.put("is_first", "0");
        if (!Tools.isEmpty(is_beckoning)) {
            params.put("is_reply", "1");
            params.put("is_beckoning", 1);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGECHAT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean data = GsonHelper.gson.fromJson(response.body(), type);
                if (data.isSuccess()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Claiming the red packet marks the original message's extra as
                            // "false". It then sends a text, picked by online != 1 versus online
                            // == 1, and a new RedPackedMessage in state 2 carrying the same
                            // accept_id and online value.
                            if (!Tools.isEmpty(is_beckoning)) {
                                RongIM.getInstance().setMessageExtra(messageId, "false", null);
                                RedPackedMessage redPackedMessage2 = null;
                                TextMessage myMessage = null;
                                if (redPackedMessage.getOnline() != 1)
                                    myMessage = TextMessage.obtain("我领取你的邀约红包！快来聊天吧！");
                                else
                                    myMessage = TextMessage.obtain("我领取你的心动红包！快来聊天吧！");
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, myMessage, "红包消息", null, null);
                                redPackedMessage2 = new RedPackedMessage();
                                redPackedMessage2.setAccept_id(redPackedMessage.getAccept_id());
                                redPackedMessage2.setState(2);
                                redPackedMessage2.setOnline(redPackedMessage.getOnline());
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, redPackedMessage2, "红包消息", null,null);
                            }
                            // This runs whether or not is_beckoning was set. It writes into the
                            // result cached by getSTRANGE, so starange must already hold data by
                            // now.
                            starange.getData().setIs_reply(1);
                        }
                    }, 0);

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

    @BindView(R.id.tongyi_go_tv)
    TextView tongyi_go_tv;
    @BindView(R.id.tongyi_tv)
    TextView tongyi_tv;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    BaseBean<XinDongBean> starange;
    private void getSTRANGE() {
        HttpParams params = new HttpParams();
        params.put("id", mTargetId);
        Tools.getSign(params);
        OkGo.<String>post(URLs.STRANGE1).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<XinDongBean>>() {
                }.getType();
                starange = GsonHelper.gson.fromJson(response.body(), type);

                // Code 401 means the daily chat limit for the returned level, and 402 means the
                // other user has blocked this one. Neither of them reaches the first-chat toast or
                // the order banner.
                if (starange.getCode() == 401) {
                    //今日聊天已达上限
                    Toast.makeText(ConversationActivity.this
                            , "V" + starange.getData().getLevel() + "以下用户今日聊天已达上限", Toast.LENGTH_SHORT).show();
                } else if (starange.getCode() == 402) {
                    //你已被对方拉黑
                    Toast.makeText(ConversationActivity.this
                            , "你已被对方拉黑", Toast.LENGTH_SHORT).show();
                } else {
                    if (starange.getData() != null) {
                        // 0不是第一次聊天 1第一次聊天
                        if (starange.getData().getIs_first() == 1) {
                            Toast.makeText(ConversationActivity.this
                                    , "" + starange.getData().getFirst_chat_toast(), Toast.LENGTH_LONG).show();
                        }
                    }
                    // 有未处理的邀约报名订单
                    if (inviteDetailBean != null && inviteDetailBean.getStatus() == 0) {
                        // The order banner appears only when an invite is still pending (status 0)
                        // and the chat check did not return code 1. The wording depends on whether
                        // the invite belongs to the chat target.
                        if (starange.getCode() != 1) {
                            if (!inviteDetailBean.getUser_id().equals(mTargetId)) {
                                order_layout.setVisibility(View.VISIBLE);
                                tongyi_tv.setText("订单两天未同意，已取消，请重新报名");
                                tongyi_go_tv.setText("查看报名 >>");
                            } else {
                                order_layout.setVisibility(View.VISIBLE);
                                tongyi_tv.setText("同意报名后，方可回复");
                                tongyi_go_tv.setText("去同意 >>");
                            }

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


    @Override
    protected void onPause() {
        super.onPause();
        // The send listener is cleared on every pause, so messages sent elsewhere are not seen by
        // this screen.
        RongIM.getInstance().setSendMessageListener(null);
        // Leaving the screen ends the conversation unless DataInterface.isAdd() or isStartActivity
        // keeps it alive.
        if (!DataInterface.isAdd() && !isStartActivity)
            finish();
    }


    private boolean isStartActivity = false;


    @Override
    public void pay(int t, String gift_id, String num) {
        // A guard_type of -1 with a null type selects the gift branch of getSign.
        getSign(t, gift_id, mTargetId, num, -1, null, null);
    }

    @BindView(R.id.svg_iv)
    SVGAImageView mGiftAnimSIV;

    //SVGA播放动画
    SVGAParser mSVGAParse;

    private void playGiftAnimation(String animationFileName, final Context mActivity, final String getGiftName) {

        // One parser is created on first use and reused for every later gift.
        if (mSVGAParse == null) {
            mSVGAParse = new SVGAParser(mActivity);
        }
        mGiftAnimSIV.setVisibility(View.VISIBLE);
        //判断礼物动画本地有没有
        String packagePath = AppContext.applicationContext
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .getPath();
        packagePath = packagePath + "/cutechatgift";
        boolean existLocal = false;
        File dir = new File(packagePath);
        String path = "";
        // listFiles returns null when the cache folder does not exist. That case is treated as
        // "not cached" and the gift loads from the network.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getPath();
                //判断礼物资源本地缓存文件路径有没有
                if (fileName.contains((animationFileName.substring(animationFileName.indexOf("vod"))))) {
                    path = file.getPath();
                    existLocal = true;
                    break;
                }
            }
        }
        //本地存在相同礼物动画时从文件解析
        try {
            if (existLocal) {
                File file = new File(path);
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                mSVGAParse.decodeFromInputStream(bis, file.getPath(), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mGiftAnimSIV.setImageDrawable(drawable);
                        mGiftAnimSIV.startAnimation();
                        MediaPlayer mp = MediaPlayer.create(mActivity, PulicVoid.getPosition(getGiftName));
                        mp.start();
                        try {
                            // The stream is closed only in onComplete, after a successful decode.
                            bis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed local decode skips this gift and advances the queue rather than
                        // retrying from the network.
                        GifOnclick();
                    }
                }, true);

            } else {
                //不存在本地文件，网络加载
                mSVGAParse.decodeFromURL(new URL(animationFileName),
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                mGiftAnimSIV.setImageDrawable(drawable);
                                mGiftAnimSIV.startAnimation();
                                MediaPlayer mp = MediaPlayer.create(mActivity, PulicVoid.getPosition(getGiftName));
                                mp.start();
                            }

                            @Override
                            public void onError() {
                                Toast.makeText(mActivity, "动画加载错误", Toast.LENGTH_SHORT).show();
                                GifOnclick();
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception while opening the file or building the URL also moves on to the next
            // gift.
            GifOnclick();
        }

        // Both pausing and finishing the animation advance the queue, so each of them hands over
        // to GifOnclick.
        mGiftAnimSIV.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                GifOnclick();
            }

            @Override
            public void onFinished() {
                GifOnclick();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

    }

    /**
     * Drops the last entry of chatroomGiftList and, if any remain, signals handlergift to show the
     * next one. For example, 3 queued gifts leave 2 and send a message, while 1 leaves none and
     * only resets showGift. An empty list changes nothing, and showGift keeps its value.
     */
    public void GifOnclick() {
        if (chatroomGiftList.size() > 0) {
            conver_layout.post(() -> {
                try {
                    // The posted block runs on the UI thread, so this 500 ms sleep holds the
                    // screen between one gift and the next.
                    Thread.sleep(500);
                    List<GiftMessageBean> changeList = new ArrayList<GiftMessageBean>();
                    for (int i = 0; i < chatroomGiftList.size(); i++) {
                        if (i != chatroomGiftList.size() - 1) {
                            changeList.add(chatroomGiftList.get(i));
                        }
                    }
                    chatroomGiftList.clear();
                    chatroomGiftList = changeList;
                    if (changeList.size() > 0) {
                        showGift = true;
                        handlergift.obtainMessage().sendToTarget();
                    } else {
                        showGift = true;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
        }
    }

}
