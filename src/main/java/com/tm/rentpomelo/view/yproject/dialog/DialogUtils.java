/*
 * Builds and shows the app's modal pop-ups from one shared helper: payment-method pickers, share
 * and lottery prompts, pinning and VIP purchase offers, red-envelope results, rule sheets and a
 * user profile card. Most methods inflate a layout, fill it from the given beans or stored
 * preferences, wire button clicks to a caller-supplied listener, attach the view to a new
 * CustomDialog and show it before returning it. Several purchase dialogs open the payment picker
 * from their own pay button and keep the chosen code in the singleton's payType field. Their
 * confirm buttons then pass that code back as a one-element string list.
 */
package com.tm.rentpomelo.view.yproject.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.brabevia.a.library.dialog.CustomDialog;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.yproject.ada.YPriceViewsMeConfigAda;
import com.tm.rentpomelo.view.yproject.ent.ExposureCardBean;
import com.tm.rentpomelo.view.yproject.ent.GetConfigBean;
import com.tm.rentpomelo.view.yproject.ent.GetPassDataBean;
import com.tm.rentpomelo.view.yproject.ent.PreUserListBean;
import com.tm.rentpomelo.view.yproject.ent.PriceConfigBean;
import com.tm.rentpomelo.view.yproject.ent.ShareInfoBean;
import com.tm.rentpomelo.view.yproject.ent.UserLikeBean;
import com.tm.rentpomelo.view.yproject.views.CountDownTimerUtils;
import com.tm.rentpomelo.view.yproject.views.LeanTextView;
import com.tm.rentpomelo.view.yproject.views.RunTextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Reached through getInstance(), so any state held here, such as payType and the last elite
 * dialog, is shared by every screen that shows a dialog.
 */
public class DialogUtils {
    /**
     * Created lazily on the first getInstance() call and kept for the life of the process.
     */
    private static DialogUtils instance;
    private CustomDialog mDialog;
    /**
     * Payment code last picked in a purchase dialog. It starts at 1 and survives between dialogs,
     * so a later dialog sends the previous pick unless the user chooses again. Codes 2 and 3 share
     * a label, and the picker tells them apart by a trailing space.
     */
    private int payType = 1;//1支付宝，2微信，3微信

    /**
     * The outer null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each making an instance.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Shows two sample users from mList and offers a left action. The left button calls
     * OnLeftBtnClick(null) and then cancels. The right button only cancels, so the listener never
     * hears about it.
     */
    public CustomDialog showNotCertifiedToastDialog(final Context context, List<PreUserListBean.DataDTO> mList, final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_no_certified, null);
        TextView leftBtn = view.findViewById(R.id.tv_leftBtn);
        TextView rightBtn = view.findViewById(R.id.tv_rightBtn);
        ImageView img1=view.findViewById(R.id.iv_img1);
        TextView tv_name1=view.findViewById(R.id.tv_name1);
        TextView sex1=view.findViewById(R.id.tv_sex1);
        TextView tv_contnet1=view.findViewById(R.id.tv_contnet1);
        ImageView img2=view.findViewById(R.id.iv_img2);
        TextView tv_name2=view.findViewById(R.id.tv_name2);
        TextView sex2=view.findViewById(R.id.tv_sex2);
        TextView tv_contnet2=view.findViewById(R.id.tv_contnet2);

        // The two profile rows are filled only when at least two entries exist. With zero or one
        // entry, the layout's default content is shown unchanged and no index is read.
        if (mList.size()>=2){
            Glide.with(context).load(mList.get(0).getHeader_img()).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(img1);
            tv_name1.setText(mList.get(0).getNick_name());
            // The empty-string prefix turns the numeric age into text, because setText(int) would
            // treat the number as a string resource id.
            sex1.setText(""+mList.get(0).getAge());
            tv_contnet1.setText(mList.get(0).getJob()+"·"+mList.get(0).getPlace());

            Glide.with(context).load(mList.get(1).getHeader_img()).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(img2);
            tv_name2.setText(mList.get(1).getNick_name());
            sex2.setText(""+mList.get(1).getAge());
            tv_contnet2.setText(mList.get(1).getJob()+"·"+mList.get(1).getPlace());
        }

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Payment picker with up to three options. Tapping option 1, 2 or 3 reports that code through
     * OnOneClick and closes at once, so no separate confirm step exists. selectedType is the label
     * the caller currently shows and only decides which option starts checked.
     */
    public CustomDialog showPayTypeToastDialog(final Context context, String tips, String selectedType, boolean isShowtips, final DialogPayTypeClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);

        View view = LayoutInflater.from(context).inflate(
                R.layout.y_dialog_pay_type, null);

        RadioButton rbBtn1 = view.findViewById(R.id.rb_btn1);
        RadioButton rbBtn2 = view.findViewById(R.id.rb_btn2);
        RadioButton rbBtn3 = view.findViewById(R.id.rb_btn3);

        // Each option's final visibility is decided by its own stored flag equal to "1". The flag
        // payThree controls option 1, payTwo controls option 2 and payOne controls option 3. An
        // option whose flag is anything else is hidden.
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "has_wechat"))||!Tools.getSharedPreferencesValues(AppContext.applicationContext, "has_wechat").equals("1")){
            rbBtn2.setVisibility(View.GONE);
        }
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "payTwo").equals("1")){
            rbBtn2.setVisibility(View.VISIBLE);
        }else {
            rbBtn2.setVisibility(View.GONE);
        }
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "payOne").equals("1")){
            rbBtn3.setVisibility(View.VISIBLE);
        }else {
            rbBtn3.setVisibility(View.GONE);
        }
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "payThree").equals("1")){
            rbBtn1.setVisibility(View.VISIBLE);
        }else {
            rbBtn1.setVisibility(View.GONE);
        }

        // Labels map back to options by exact string match. The same word with a trailing space,
        // with or without the pay suffix, selects option 3 instead of option 2. A label matching
        // none of the six leaves all three unchecked.
        if (selectedType.equals("支付宝")||selectedType.equals("支付宝支付")){
            rbBtn1.setChecked(true);
        }else if (selectedType.equals("微信")||selectedType.equals("微信支付")){
            rbBtn2.setChecked(true);
        }else if (selectedType.equals("微信 ")||selectedType.equals("微信支付 ")){
            rbBtn3.setChecked(true);
        }else {
            rbBtn1.setChecked(false);
            rbBtn2.setChecked(false);
            rbBtn3.setChecked(false);
        }

        // The radio index, not the label, is what the caller receives, so callers must map 1, 2
        // and 3 back to their own labels.
        rbBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick(1);
                dialog.cancel();
            }
        });
        rbBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick(2);
                dialog.cancel();
            }
        });
        rbBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick(3);
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText(tips, isShowtips);
        dialog.show();

        return dialog;
    }

    /**
     * Share-to-draw prompt whose wording depends on how many shares are stored under
     * yshare_number. The title either runs a countdown from the stored yshare_time or reads a
     * fixed share caption.
     */
    public CustomDialog showShareToastDialog(final Context context, final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_share, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        ImageView bgImg = view.findViewById(R.id.iv_bgImg);
        TextView leftBtn = view.findViewById(R.id.tv_leftBtn);
        TextView rightBtn = view.findViewById(R.id.tv_rightBtn);
        LeanTextView frequencyView = view.findViewById(R.id.tv_frequency);
        ImageView frequencyBgView = view.findViewById(R.id.iv_frequencyBg);
        // A stored time of 0 is treated as first use. 7200000 is written, and a countdown starts
        // from it with a 1000 ms step. Any other value except -1 resumes a countdown from the
        // stored value. A value of -1 shows the fixed title with no timer.
        if (Tools.getSharedPreferencesValues(context, "yshare_time", 0) == 0) {
            Tools.setSharedPreferencesValues(context, "yshare_time", 7200000);
            new CountDownTimerUtils((Activity) context, "", titleView, Tools.getSharedPreferencesValues(context, "yshare_time", 0), 1000L, 0).start();
        } else if (Tools.getSharedPreferencesValues(context, "yshare_time", 0) != 0 && Tools.getSharedPreferencesValues(context, "yshare_time", 0) != -1) {
            new CountDownTimerUtils((Activity) context, "", titleView, Tools.getSharedPreferencesValues(context, "yshare_time", 0), 1000L, 0).start();
        } else {
            titleView.setText("分享");
        }

        // Worked cases of yshare_number. At 0 the dialog offers a later visit, shows a two-chance
        // badge and uses the first card image. At 1 it shows a one-remaining badge and the second
        // image. At 2 or more the badge and its background are hidden.
        if (Tools.getSharedPreferencesValues(context, "yshare_number", 0) == 0) {
            leftBtn.setText("稍后再来");
            rightBtn.setText("分享抽取");
            frequencyView.setText("2次机会");
            frequencyView.setVisibility(View.VISIBLE);
            frequencyBgView.setVisibility(View.VISIBLE);
            bgImg.setImageResource(R.mipmap.ytanchuangkapian);
        } else {
            leftBtn.setText("原价购买");
            rightBtn.setText("继续分享抽取");
            if (Tools.getSharedPreferencesValues(context, "yshare_number", 0) == 1) {
                frequencyView.setText("剩1次机会");
                frequencyView.setVisibility(View.VISIBLE);
                frequencyBgView.setVisibility(View.VISIBLE);
            } else {
                frequencyView.setVisibility(View.GONE);
                frequencyBgView.setVisibility(View.GONE);
            }
            bgImg.setImageResource(R.mipmap.weihuodezhekouquankapain);
        }

        // At 0 shares the left button only closes. Once at least one share is stored, it also
        // reports OnLeftBtnClick(null).
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.getSharedPreferencesValues(context, "yshare_number", 0) != 0) {
                    listener.OnLeftBtnClick(null);
                }
                dialog.cancel();
            }
        });
        // The share count is incremented and saved before the listener runs. For example, a stored
        // 1 becomes 2, so the next opening of this dialog hides the chance badge.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.setSharedPreferencesValues(context, "yshare_number", Tools.getSharedPreferencesValues(context, "yshare_number", 0) + 1);
                listener.OnRightBtnClick(null);
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Purchase prompt that follows the share draw. Both buttons report the current payType, and
     * the pay-type button lets the user change it first.
     */
    public CustomDialog showShareDrawToastDialog(final Context context, final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_share_draw, null);
        TextView titleView = view.findViewById(R.id.tv_title);

        TextView leftBtn = view.findViewById(R.id.tv_leftBtn);
        TextView rightBtn = view.findViewById(R.id.tv_rightBtn);
        LeanTextView frequencyView = view.findViewById(R.id.tv_frequency);
        ImageView frequencyBgView = view.findViewById(R.id.iv_frequencyBg);
        TextView payTypeBtn = view.findViewById(R.id.tv_PayTypeBtn);

        // Unlike the share dialog, this never seeds yshare_time. A stored 0 or -1 both fall back
        // to the fixed title text.
        if (Tools.getSharedPreferencesValues(context, "yshare_time", 0) != 0 && Tools.getSharedPreferencesValues(context, "yshare_time", 0) != -1) {
            new CountDownTimerUtils((Activity) context, "", titleView, Tools.getSharedPreferencesValues(context, "yshare_time", 0), 1000L, 0).start();
        } else {
            titleView.setText("永久认证");
        }

        TextView tv_PayTypeBtn=payTypeBtn;
        // Opens the shared picker with this button's current label, so the matching option starts
        // checked.
        payTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showPayTypeToastDialog(context, "支付方式", tv_PayTypeBtn.getText().toString(), false, new DialogUtils.DialogPayTypeClickListener() {
                    @Override
                    public void OnOneClick(int pay) {
                        // Writes the singleton field, so the choice also becomes the default in
                        // any other purchase dialog shown later.
                        payType=pay;
                        switch (pay){
                            case 1:
                                tv_PayTypeBtn.setText("支付宝");
                                Drawable zfbconphoto=context.getResources().getDrawable(R.mipmap.zhifubao);
                                Drawable jinru=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(zfbconphoto,null,jinru,null);
                                break;
                            case 2:
                                tv_PayTypeBtn.setText("微信");
                                Drawable wxconphoto=context.getResources().getDrawable(R.mipmap.weixinpay);
                                Drawable jinru2=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(wxconphoto,null,jinru2,null);
                                break;
                            case 3:
                                // The trailing space is what marks option 3. The picker's label
                                // match relies on it to check the third button when reopened.
                                tv_PayTypeBtn.setText("微信 ");
                                Drawable wxconphoto2=context.getResources().getDrawable(R.mipmap.weixinpay);
                                Drawable jinru3=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(wxconphoto2,null,jinru3,null);
                                break;
                        }
                    }
                });
            }
        });
        // Both buttons send a list holding one element, the payType code as text, for example "2".
        // The listener must read index 0.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list=new ArrayList<>();
                list.add(String.valueOf(payType));
                listener.OnLeftBtnClick(list);
                dialog.cancel();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list=new ArrayList<>();
                list.add(String.valueOf(payType));
                listener.OnRightBtnClick(list);
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Static rules sheet. Only the back icon closes it, and the listener parameter is never
     * invoked here.
     */
    public CustomDialog showRuleToastDialog(final Context context, final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_certification, null);
        ImageView backBtn = view.findViewById(R.id.iv_back);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Same picker as showPayTypeToastDialog, with the same flag checks, label matching and 1 to 3
     * codes. It has its own entry point for the certification flow.
     */
    public CustomDialog showCertificationPayTypeToastDialog(Context context, String tips, String selectedType, boolean isShowtips, final DialogPayTypeClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);

        View view = LayoutInflater.from(context).inflate(
                R.layout.y_dialog_pay_type, null);

        RadioButton rbBtn1 = view.findViewById(R.id.rb_btn1);
        RadioButton rbBtn2 = view.findViewById(R.id.rb_btn2);
        RadioButton rbBtn3 = view.findViewById(R.id.rb_btn3);

        if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "has_wechat"))||!Tools.getSharedPreferencesValues(AppContext.applicationContext, "has_wechat").equals("1")){
            rbBtn2.setVisibility(View.GONE);
        }
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "payTwo").equals("1")){
            rbBtn2.setVisibility(View.VISIBLE);
        }else {
            rbBtn2.setVisibility(View.GONE);
        }
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "payOne").equals("1")){
            rbBtn3.setVisibility(View.VISIBLE);
        }else {
            rbBtn3.setVisibility(View.GONE);
        }
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "payThree").equals("1")){
            rbBtn1.setVisibility(View.VISIBLE);
        }else {
            rbBtn1.setVisibility(View.GONE);
        }

        if (selectedType.equals("支付宝")||selectedType.equals("支付宝支付")){
            rbBtn1.setChecked(true);
        }else if (selectedType.equals("微信")||selectedType.equals("微信支付")){
            rbBtn2.setChecked(true);
        }else if (selectedType.equals("微信 ")||selectedType.equals("微信支付 ")){
            rbBtn3.setChecked(true);
        }else {
            rbBtn1.setChecked(false);
            rbBtn2.setChecked(false);
            rbBtn3.setChecked(false);
        }

        rbBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick(1);
                dialog.cancel();
            }
        });
        rbBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick(2);
                dialog.cancel();
            }
        });
        rbBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick(3);
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText(tips, isShowtips);
        dialog.show();

        return dialog;
    }

    /**
     * Builds a ShowVerDialog with the YDialogTheme style from the given user fields and pass list,
     * shows it and returns it so the caller can dismiss it later.
     */
    public ShowVerDialog showVerifiedToastDialog(final Activity context, List<GetPassDataBean.DataDTO> list,String imgUrl,String name,int sex,String age,String location, final ShowVerDialog.SelectDialogListener listener){
        ShowVerDialog dialog = new ShowVerDialog(context,R.style.YDialogTheme,listener,list,imgUrl,name,sex,age,location);
        dialog.show();
        return dialog;
    }

    /**
     * Pin offer whose confirm button shows price after a fixed prefix. The left button only
     * closes. The right button reports the shared payType as a one-element list.
     */
    public CustomDialog showTopManViewToastDialog(final Context context, String price,final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_zz_topview_dialog, null);
        TextView tv_PayTypeBtn = view.findViewById(R.id.tv_PayTypeBtn);
        TextView leftBtn = view.findViewById(R.id.tv_leftBtn);
        TextView rightBtn = view.findViewById(R.id.tv_rightBtn);

        // price is appended verbatim. For example, "198" becomes the annual-pin label followed by
        // ¥198, with no formatting or validation.
        rightBtn.setText("置顶年卡 ¥"+price);

        tv_PayTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showPayTypeToastDialog(context, "支付方式", tv_PayTypeBtn.getText().toString(), false, new DialogUtils.DialogPayTypeClickListener() {
                    @Override
                    public void OnOneClick(int pay) {
                        payType=pay;
                        switch (pay){
                            case 1:
                                tv_PayTypeBtn.setText("支付宝");
                                Drawable zfbconphoto=context.getResources().getDrawable(R.mipmap.zhifubao);
                                Drawable jinru=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(zfbconphoto,null,jinru,null);
                                break;
                            case 2:
                                tv_PayTypeBtn.setText("微信");
                                Drawable wxconphoto=context.getResources().getDrawable(R.mipmap.weixinpay);
                                Drawable jinru2=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(wxconphoto,null,jinru2,null);
                                break;
                            case 3:
                                tv_PayTypeBtn.setText("微信 ");
                                Drawable wxconphoto2=context.getResources().getDrawable(R.mipmap.weixinpay);
                                Drawable jinru3=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(wxconphoto2,null,jinru3,null);
                                break;
                        }
                    }
                });
            }
        });

        // Closing through the left button never notifies the listener, so callers only learn of
        // the confirm path.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list=new ArrayList<>();
                list.add(String.valueOf(payType));
                listener.OnRightBtnClick(list);
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }
    /**
     * Same flow as the pin dialog above with a different layout and a shorter button caption. The
     * confirm button also sends the shared payType.
     */
    public CustomDialog showTopFemaleViewToastDialog(final Context context, String price,final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_zz_topview_female_dialog, null);
        TextView tv_PayTypeBtn = view.findViewById(R.id.tv_PayTypeBtn);
        TextView leftBtn = view.findViewById(R.id.tv_leftBtn);
        TextView rightBtn = view.findViewById(R.id.tv_rightBtn);

        rightBtn.setText("置顶 ¥"+price);

        tv_PayTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showPayTypeToastDialog(context, "支付方式", tv_PayTypeBtn.getText().toString(), false, new DialogUtils.DialogPayTypeClickListener() {
                    @Override
                    public void OnOneClick(int pay) {
                        payType=pay;
                        switch (pay){
                            case 1:
                                tv_PayTypeBtn.setText("支付宝");
                                Drawable zfbconphoto=context.getResources().getDrawable(R.mipmap.zhifubao);
                                Drawable jinru=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(zfbconphoto,null,jinru,null);
                                break;
                            case 2:
                                tv_PayTypeBtn.setText("微信");
                                Drawable wxconphoto=context.getResources().getDrawable(R.mipmap.weixinpay);
                                Drawable jinru2=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(wxconphoto,null,jinru2,null);
                                break;
                            case 3:
                                tv_PayTypeBtn.setText("微信 ");
                                Drawable wxconphoto2=context.getResources().getDrawable(R.mipmap.weixinpay);
                                Drawable jinru3=context.getResources().getDrawable(R.mipmap.jinru);
                                tv_PayTypeBtn.setCompoundDrawablesWithIntrinsicBounds(wxconphoto2,null,jinru3,null);
                                break;
                        }
                    }
                });
            }
        });

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list=new ArrayList<>();
                list.add(String.valueOf(payType));
                listener.OnRightBtnClick(list);
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Builds a ShowTaskDialog with the task list, point list, point total and avatar URL, using
     * YDialogTheme, shows it and returns it.
     */
    public ShowTaskDialog showTaskViewToastDialog(final Activity context,List<ExposureCardBean.DataDTO.TaskListDTO> mTaskList,List<ExposureCardBean.DataDTO.PointListDTO> mPointList,String point,String userHead, ShowTaskDialog.SelectDialogListener listener){
        ShowTaskDialog dialog = new ShowTaskDialog(context,R.style.YDialogTheme,listener,mTaskList,mPointList,point,userHead);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a received amount. The pick button reports an empty string through OnOneClick and then
     * closes. The title view is looked up but left as the layout sets it.
     */
    public CustomDialog showReceiveRedEnvelopesToastDialog(final Context context, String price,final DialogOneBtnBackClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_zz_receive_red_envelopes_dialog, null);
        TextView titleView=view.findViewById(R.id.tv_title);
        TextView priceView=view.findViewById(R.id.tv_price);
        TextView pickBtn=view.findViewById(R.id.tv_pickBtn);

        priceView.setText(price);

        pickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick("");
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Lists one card per share-info entry and a share button. context must be an Activity because
     * the cards are inflated with its layout inflater.
     */
    public CustomDialog showDiscountVIPToastDialog(final Activity context,int member_share_id, List<ShareInfoBean.DataDTO.ListDTO> mList,final DialogOneBtnBackClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_zz_discount_vip_dialog, null);
        ImageView closeBtn=view.findViewById(R.id.iv_closeBtn);
        TextView shareBtn=view.findViewById(R.id.tv_shareBtn);
        LinearLayout contentLayout=view.findViewById(R.id.ll_contentView);

        // Clears any preview children from the layout so that only the cards built below appear.
        contentLayout.removeAllViews();

        // A null or empty list leaves the content area blank while the share button still works.
        if (mList!=null && mList.size()>0){
            for (int i=0;i<mList.size();i++){
                View vipView = context.getLayoutInflater().inflate(R.layout.y_zz_vipcard_view, null);
                TextView priceView=vipView.findViewById(R.id.tv_price);
                TextView titleView=vipView.findViewById(R.id.tv_title);
                TextView desc1View=vipView.findViewById(R.id.tv_desc1);
                TextView desc2View=vipView.findViewById(R.id.tv_desc2);
                priceView.setText(mList.get(i).getMoney());
                titleView.setText(mList.get(i).getTitle());
                desc1View.setText(mList.get(i).getContent());
                desc2View.setText(mList.get(i).getTip());

                contentLayout.addView(vipView);
            }
        }

        // member_share_id is sent as text, for example 12 becomes "12", and the dialog closes
        // after the callback.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick(String.valueOf(member_share_id));
                dialog.cancel();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Display-only amount dialog. Both the back icon and the button area just close it, with no
     * callback.
     */
    public CustomDialog showGetMoneyToastDialog(final Context context, String price) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_get_money, null);
        ImageView backBtn=view.findViewById(R.id.iv_backBtn);
        FrameLayout btnLayout=view.findViewById(R.id.fl_btn);
        TextView priceView=view.findViewById(R.id.tv_price);

        priceView.setText(price);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Static rules sheet that closes only from its back icon.
     */
    public CustomDialog showMoneyRuleToastDialog(final Context context) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_money_rule, null);
        ImageView backBtn=view.findViewById(R.id.iv_backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Two-button prompt. Close dismisses silently, and the main button calls OnOneClick() before
     * dismissing.
     */
    public CustomDialog showSkillCertificationFemaleToastDialog(final Context context, final DialogOneBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_skill_certification, null);
        ImageView closeBtn=view.findViewById(R.id.iv_closeBtn);
        TextView btn=view.findViewById(R.id.tv_btn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick();
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * VIP plan picker. A three-column grid of plans lets the user pick one, the pay label names
     * the method, and the open button reports both. The dialog cannot be dismissed by back or an
     * outside tap, only by its close or open buttons.
     */
    public CustomDialog showPushUserOpenVIPToastDialog(final Context context, final List<GetConfigBean.DataDTO> mList, DialogViewsMeVIPClickListener listener) {
        final CustomDialog mDialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_zz_dialog_push_user_open_vip, null);
        ImageView closeBtn=view.findViewById(R.id.iv_closeBtn);
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        LinearLayout openBtnLayout=view.findViewById(R.id.ll_openBtn);
        ImageView iv_img=view.findViewById(R.id.iv_img);
        TextView tv_Btn1=view.findViewById(R.id.tv_Btn1);
        ImageView iv_selectType=view.findViewById(R.id.iv_selectType);

        TextView tv_vip_policy=view.findViewById(R.id.tv_vip_policy);

        // Preselects the first plan so that opening immediately has a plan to report. This marks
        // the caller's list objects, so the flag stays on them after the dialog closes.
        if (mList.size()>0){
            mList.get(0).setSelect(true);
        }


        // A GridLayoutManager with span 3 is held through its LinearLayoutManager supertype.
        // Vertical orientation makes the plans fill rows of three.
        LinearLayoutManager mManager= new GridLayoutManager(context, 3);
        mManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mManager);
        // 创建Adapter，并指定数据集
        YPriceViewsMeConfigAda mAdapter = new YPriceViewsMeConfigAda(context, mList);
        // 设置Adapter
        recyclerView.setAdapter(mAdapter);
        // Keeps exactly one plan selected by clearing every flag, setting the tapped one and
        // redrawing the whole grid.
        mAdapter.setOnItemClickListener(new YPriceViewsMeConfigAda.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i=0;i<mList.size();i++){
                    mList.get(i).setSelect(false);
                }
                mList.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        iv_selectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showPayTypeToastDialog(context, "支付方式", tv_Btn1.getText().toString(), false, new DialogUtils.DialogPayTypeClickListener() {
                    @Override
                    public void OnOneClick(int pay) {
                        // The chosen code is not stored in payType here. It lives only in
                        // tv_Btn1's text, which the open button reads back later. Option 3 again
                        // differs from option 2 only by a trailing space.
                        switch (pay){
                            case 1:
                                tv_Btn1.setText("支付宝支付");
                                iv_img.setImageResource(R.mipmap.y_zz_zf_weixin);
                                Drawable zfbconphoto=context.getResources().getDrawable(R.mipmap.y_zz_zf_zhifubao);
                                tv_Btn1.setCompoundDrawablesWithIntrinsicBounds(zfbconphoto,null,null,null);
                                break;
                            case 2:
                                tv_Btn1.setText("微信支付");
                                iv_img.setImageResource(R.mipmap.y_zz_zf_zhifubao);
                                Drawable wxconphoto=context.getResources().getDrawable(R.mipmap.y_zz_zf_weixin);
                                tv_Btn1.setCompoundDrawablesWithIntrinsicBounds(wxconphoto,null,null,null);
                                break;
                            case 3:
                                tv_Btn1.setText("微信支付 ");
                                iv_img.setImageResource(R.mipmap.y_zz_zf_zhifubao);
                                Drawable wxconphoto2=context.getResources().getDrawable(R.mipmap.y_zz_zf_weixin);
                                tv_Btn1.setCompoundDrawablesWithIntrinsicBounds(wxconphoto2,null,null,null);
                                break;
                        }
                    }
                });
            }
        });


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        // Reads the selection made through the grid and the pay label, then notifies and closes.
        openBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name, this holds the selected plan's id. It stays 0 if no plan is
                // flagged, for example with an empty list.
                int price=0;
                for (int i=0;i<mList.size();i++){
                    if (mList.get(i).isSelect()){
                        price=mList.get(i).getId();
                        break;
                    }
                }
                // The pay code is recovered from the label text. If the label matches none of the
                // three expected strings, no callback is made, but the dialog still closes.
                if (tv_Btn1.getText().toString().equals("支付宝支付")){
                    listener.OnOneClick(1, price);
                }else if (tv_Btn1.getText().toString().equals("微信支付")){
                    listener.OnOneClick(2, price);
                }else if (tv_Btn1.getText().toString().equals("微信支付 ")){
                    listener.OnOneClick(3, price);
                }

                mDialog.cancel();
            }
        });

        tv_vip_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", "http://cdn.app.example//vodq421202627.html"));
            }
        });


        // Both switches are needed. The first blocks taps outside the window and the second blocks
        // the back key.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.addDetailsView(view);
        mDialog.setTitleText("", false);
        mDialog.show();

        return mDialog;
    }

    /**
     * Shows one randomly chosen user from mList. mList must be non-empty, because an entry is read
     * at the random index without a size check.
     */
    public CustomDialog showPushUserToastDialog(Context context, List<UserLikeBean.DataDTO> mList, DialogOneBtnBackClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_zz_dialog_push_user, null);
        TextView closureBtn=view.findViewById(R.id.tv_closureBtn);
        TextView btn=view.findViewById(R.id.tv_btn);
        ImageView imgView=view.findViewById(R.id.iv_img);
        TextView distanceView=view.findViewById(R.id.tv_distance);
        TextView ageAndJobView=view.findViewById(R.id.tv_ageAndJob);
        TextView nameView=view.findViewById(R.id.tv_name);
        TextView sexView=view.findViewById(R.id.tv_sex);
        LinearLayout onlineLayout=view.findViewById(R.id.ll_online);

        // Math.random() is in [0, 1), so the cast yields 0 to size-1. For example, with 5 users
        // and 0.93 the product is 4.65 and the index is 4.
        int randomPos = (int) (Math.random() * mList.size());//[0,mList.size())
        // A stored like_me of 1 shows the user openly with a clear avatar, online marker, name,
        // age and job. Any other value shows a teaser with a blurred avatar, a placeholder name
        // and a distance.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "like_me",0)==1){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.app_icon)
                    .error(R.mipmap.app_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(mList.get(randomPos).getHeader_img()).apply(options).into(imgView);
            distanceView.setVisibility(View.GONE);
            sexView.setVisibility(View.VISIBLE);
            if (mList.get(randomPos).getOnline_status()==1){
                onlineLayout.setVisibility(View.VISIBLE);
            }else {
                onlineLayout.setVisibility(View.GONE);
            }

            nameView.setText(mList.get(randomPos).getNick_name());
            // A non-empty job shows place and job. Otherwise only the bracketed age appears.
            if (!Tools.isEmpty(mList.get(randomPos).getJob())){
                ageAndJobView.setText(mList.get(randomPos).getPlace()+" | "+mList.get(randomPos).getJob());
            }else {
                ageAndJobView.setText("["+mList.get(randomPos).getAge()+"岁]");
            }
            sexView.setText(""+mList.get(randomPos).getAge());

            btn.setText("和她聊聊");
            closureBtn.setText("取消");
        }else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.app_icon)
                    ;
            // BlurTransformation is given a radius of 20 and a sampling of 2. This is the request
            // applied below, so the avatar is loaded blurred.
            RequestOptions submitlicensefourpadingphotooption  = RequestOptions.bitmapTransform(new BlurTransformation(20, 2))
                    .error(R.mipmap.app_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(mList.get(randomPos).getHeader_img()).apply(submitlicensefourpadingphotooption).into(imgView);
            distanceView.setVisibility(View.VISIBLE);
            sexView.setVisibility(View.GONE);
            onlineLayout.setVisibility(View.GONE);

            nameView.setText("她距离你");

            // The distance is shown only if it is still non-empty and not exactly "0.00" after
            // removing "km". For example, "1.25km" is shown, while "0.00km" or "km" hides the
            // view.
            if (!Tools.isEmpty(mList.get(randomPos).getDistance().replaceAll("km",""))&&!mList.get(randomPos).getDistance().replaceAll("km","").equals("0.00")){
                distanceView.setText(mList.get(randomPos).getDistance());
                distanceView.setVisibility(View.VISIBLE);
            }else {
                distanceView.setVisibility(View.GONE);
            }
            if (!Tools.isEmpty(mList.get(randomPos).getJob())){
                ageAndJobView.setText("["+mList.get(randomPos).getAge()+"岁]  ["+mList.get(randomPos).getJob()+"]");
            }else {
                ageAndJobView.setText("["+mList.get(randomPos).getAge()+"岁]");
            }

            btn.setText("看看她是谁");
            closureBtn.setText("错过她");
        }

        closureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // like_me is read again at click time, not taken from when the dialog was built. In the
        // open mode the chosen index is sent as text and the dialog closes. In teaser mode an
        // empty string is sent and the dialog stays open for the caller to handle.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "like_me",0)==1){
                    listener.OnOneClick(String.valueOf(randomPos));
                    dialog.cancel();
                }else {
                    listener.OnOneClick("");
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Red-envelope result dialog whose texts are chosen by type from 1 to 11. A type outside that
     * range leaves the layout's defaults in place. getPrice is the amount to animate, and
     * rargetPrice is the withdrawal threshold shown for types 1 to 3.
     */
    public CustomDialog showWelfareMoneyToastDialog(final Context context, String getPrice, String rargetPrice,int type,boolean share_money,final DialogOneBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_welfare_money, null);
        ImageView backBtn=view.findViewById(R.id.iv_backBtn);
        TextView btn=view.findViewById(R.id.fl_btn);
        RunTextView priceView=view.findViewById(R.id.tv_price);
        TextView allPriceView=view.findViewById(R.id.tv_allPrice);
        ImageView moreBtn=view.findViewById(R.id.tv_moreBtn);
        TextView titleView=view.findViewById(R.id.tv_title);
        TextView reflectView=view.findViewById(R.id.tv_reflect);
        LinearLayout priceLayout=view.findViewById(R.id.ll_priceView);
        TextView shareView=view.findViewById(R.id.tv_isShare);

        // share_money true hides the share note. Type 11 also hides it whatever this flag is.
        if (share_money){
            shareView.setVisibility(View.GONE);
        }else {
            shareView.setVisibility(View.VISIBLE);
        }

        // Types 1, 2, 3, 7, 8, 9 and 10 animate an amount. Types 4, 5, 6 and 11 hide the amount
        // row and show a status message instead.
        switch (type){
            case 1:
                titleView.setText("新人惊喜红包");
                // Float.parseFloat throws if getPrice is not a number, so the amount types need a
                // numeric string. The value is passed to runWithAnimation rather than set
                // directly.
                priceView.runWithAnimation(Float.parseFloat(getPrice));
                allPriceView.setText("助力至¥"+rargetPrice+"即可提现");
                btn.setText("立即分享助力 ");
                break;
            case 2: //惊喜红包
                titleView.setText("惊喜红包");
                priceView.runWithAnimation(Float.parseFloat(getPrice));
                allPriceView.setText("助力至¥"+rargetPrice+"即可提现");
                btn.setText("立即分享助力 ");
                break;
            case 3:
                titleView.setText("惊喜红包");
                priceView.runWithAnimation(Float.parseFloat(getPrice));
                allPriceView.setText("助力至¥"+rargetPrice+"即可提现");
                btn.setText("立即提现");
                break;
            case 4: //提现成功
                // Status-only variants also hide the rules icon, so only the back and main buttons
                // remain.
                reflectView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
                reflectView.setText("已成功提现到个人账户");
                moreBtn.setVisibility(View.GONE);
                btn.setText("确定");
                break;
            case 5: //机会用完
                reflectView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
                reflectView.setText("分享机会已用完");
                moreBtn.setVisibility(View.GONE);
                btn.setText("确定");
                break;
            case 6: //已领取
                reflectView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
                moreBtn.setVisibility(View.GONE);
                reflectView.setText("红包已领取");
                btn.setText("确定");
                break;
            case 7: //分享任务红包
                moreBtn.setVisibility(View.GONE);
                titleView.setText("分享任务红包");
                priceView.runWithAnimation(Float.parseFloat(getPrice));
                allPriceView.setText("已成功获得");
                btn.setText("立即领取");
                break;
            case 8: //新人福利领取
                moreBtn.setVisibility(View.GONE);
                titleView.setText("新人福利");
                priceView.runWithAnimation(Float.parseFloat(getPrice));
                allPriceView.setText("分享后立得");
                btn.setText("分享领取");
                break;
            case 9:
                moreBtn.setVisibility(View.GONE);
                titleView.setText("新人福利");
                priceView.runWithAnimation(Float.parseFloat(getPrice));
                allPriceView.setText("已成功获得");
                btn.setText("立即领取");
                break;
            case 10: //任务红包
                moreBtn.setVisibility(View.GONE);
                titleView.setText("任务红包");
                priceView.runWithAnimation(Float.parseFloat(getPrice));
                allPriceView.setText("已成功获得");
                btn.setText("立即领取");
                break;
            case 11: //未实名
                shareView.setVisibility(View.GONE);
                reflectView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
                moreBtn.setVisibility(View.GONE);
                reflectView.setText("完成实名后，继续提现");
                btn.setText("去提现");
                break;
        }

        // Opens the rules sheet on top of this dialog without closing it.
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showWelfareRuleToastDialog(context);
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Every type shares one main-button handler. It calls OnOneClick() and closes, so the
        // caller must remember which type it showed to know what the tap means.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick();
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Static rules sheet closed only by its back icon. It is also opened from the welfare dialog's
     * rules icon.
     */
    public CustomDialog showWelfareRuleToastDialog(final Context context) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_welfare_rule, null);
        ImageView backBtn=view.findViewById(R.id.iv_backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Profile card for one user. It shows distance, badge, voice length, name, age, job and place,
     * masked contact ids, skill tags and signature. Voice, unlock, cancel and find taps are
     * forwarded to the listener. Like the VIP picker, it ignores back and outside taps.
     */
    public CustomDialog showShakeUserToastDialog(final Activity activity, First_ChildBean.DataBean userInfo, final DialogShakeClickListener listener) {
        final CustomDialog dialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.y_zz_dialog_shake_user, null);
        TextView distanceView=view.findViewById(R.id.tv_distance);
        ImageView imgView=view.findViewById(R.id.iv_img);
        ImageView vipView=view.findViewById(R.id.iv_isVip);
        LinearLayout voiceBtnLayout=view.findViewById(R.id.ll_voiceBtn);
        TextView timeView=view.findViewById(R.id.iv_time);
        ImageView volumeView=view.findViewById(R.id.iv_volume);
        TextView nameView=view.findViewById(R.id.tv_name);
        TextView sexView=view.findViewById(R.id.tv_sex);
        TextView jobPlaceView=view.findViewById(R.id.tv_jobAndlocation);
        LinearLayout contactLayout=view.findViewById(R.id.lx_layout);
        LinearLayout distanceLayout=view.findViewById(R.id.ll_distanceView);
        LinearLayout wxLayout=view.findViewById(R.id.look_wei_layout);
        final TextView wei_tv=view.findViewById(R.id.wei_tv);
        TextView wxUnlockView=view.findViewById(R.id.look_wei_tv);
        LinearLayout qqLayout=view.findViewById(R.id.look_QQ_layout);
        final TextView qq_tv=view.findViewById(R.id.qq_tv);
        TextView qqUnlockView=view.findViewById(R.id.look_QQ_tv);
        LinearLayout tagLayout=view.findViewById(R.id.ll_tagView);
        LinearLayout tagContentLayout=view.findViewById(R.id.ll_tagContentView);
        LinearLayout descLayout=view.findViewById(R.id.ll_descView);
        TextView descView=view.findViewById(R.id.tc_descTxt);
        TextView closureBtn=view.findViewById(R.id.tv_closureBtn);
        TextView findBtn=view.findViewById(R.id.tv_findBtn);


        // The distance is shown with two decimals, for example 1.5 becomes "1.50km". Zero or
        // negative values hide the row.
        if (userInfo.getDistance()>0){
            distanceView.setText(new DecimalFormat("0.00").format(userInfo.getDistance())+"km");
            distanceLayout.setVisibility(View.VISIBLE);
        }else {
            distanceLayout.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.app_icon)
                .error(R.mipmap.app_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity).load(userInfo.getHeader_img()).apply(options).into(imgView);
        // The sex value 2 is checked first and always wins. Otherwise coin_sort of 5 or more picks
        // the first tier image, 1 to 4 the second, and 0 or less hides the badge.
        if (userInfo.getSex()==2){
            vipView.setImageResource(R.mipmap.y_zz_sy_zhenrentubiao);
            vipView.setVisibility(View.VISIBLE);
        }else if (userInfo.getCoin_sort()>=5){
            vipView.setImageResource(R.mipmap.y_zz_sy_svip);
            vipView.setVisibility(View.VISIBLE);
        }else if (userInfo.getCoin_sort()>0&&userInfo.getCoin_sort()<5){
            vipView.setImageResource(R.mipmap.y_zz_sy_vip);
            vipView.setVisibility(View.VISIBLE);
        }else {
            vipView.setVisibility(View.GONE);
        }

        // Reads the clip length by preparing a MediaPlayer, then releases it in finally whether or
        // not prepare failed. On IOException the label falls back to "0s".
        if (!Tools.isEmpty(userInfo.getVoice())){
            MediaPlayer player=new MediaPlayer();
            try {
                player.setDataSource(userInfo.getVoice());
                // prepare() is synchronous, so building the dialog waits while the voice source is
                // opened.
                player.prepare();
                long mVoiceTime = player.getDuration();
                // Shows only the seconds left after whole minutes. For example, 75000 ms gives 1
                // minute, then 75 minus 60, so "15s". A 60000 ms clip shows "0s".
                long minutes = TimeUnit.MILLISECONDS.toMinutes(mVoiceTime);
                timeView.setText(TimeUnit.MILLISECONDS.toSeconds(mVoiceTime) - TimeUnit.MINUTES.toSeconds(minutes)+"s");
            } catch (IOException e) {
                e.printStackTrace();
                timeView.setText("0s");
            } finally {
                player.release();
            }
            voiceBtnLayout.setVisibility(View.VISIBLE);
        }else {
            voiceBtnLayout.setVisibility(View.GONE);
            timeView.setText("0s");
        }
        nameView.setText(userInfo.getNick_name());
        sexView.setText(""+userInfo.getAge());
        // A sex value of 1 gets the first badge style. Every other value, including 0, gets the
        // second.
        if (userInfo.getSex()==1){
            sexView.setBackgroundResource(R.drawable.y_zz_nan_sex_bg);
            Drawable nanSex=activity.getResources().getDrawable(R.mipmap.y_zz_fem_xingbienan);
            sexView.setCompoundDrawablesWithIntrinsicBounds(nanSex,null,null,null);
        }else {
            sexView.setBackgroundResource(R.drawable.y_zz_nv_sex_bg);
            Drawable nvSex=activity.getResources().getDrawable(R.mipmap.y_zz_fem_xingbienv);
            sexView.setCompoundDrawablesWithIntrinsicBounds(nvSex,null,null,null);
        }
        // Both present shows "job | place", and a missing job shows only the place. If both are
        // empty, the first fallback still runs and sets the empty place.
        if (!Tools.isEmpty(userInfo.getJob())&&!Tools.isEmpty(userInfo.getPlace())){
            jobPlaceView.setText(userInfo.getJob()+" | "+userInfo.getPlace());
        }else if (Tools.isEmpty(userInfo.getJob())){
            jobPlaceView.setText(userInfo.getPlace());
        }else if (Tools.isEmpty(userInfo.getPlace())){
            jobPlaceView.setText(userInfo.getJob());
        }

        // The whole contact block is hidden when the user's sex is 1, when is_mkf is stored as 0,
        // or when the build channel name matches the fixed string compared here.
        if (userInfo.getSex() ==1||Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) ==0||Tools.getChannelName(activity).equals("Oppo")){
            contactLayout.setVisibility(View.GONE);
        }else {
            if (Tools.isEmpty(userInfo.getWx_number())){
                wxLayout.setVisibility(View.GONE);
                wei_tv.setText("*******");
            }else {
                wxLayout.setVisibility(View.VISIBLE);
                // Masks an id as its first two characters, three asterisks and its last two. For
                // example, "abc123" becomes "ab***23" and "ab" becomes "ab***ab". A single
                // character keeps the row visible but leaves the text untouched.
                if (userInfo.getWx_number().length()>1){
                    wei_tv.setText(userInfo.getWx_number().substring(0, 2)+"***"+userInfo.getWx_number().substring(userInfo.getWx_number().length()-2));
                }
            }
            if (Tools.isEmpty(userInfo.getQq_number())){
                qqLayout.setVisibility(View.GONE);
                qq_tv.setText("*******");
            }else {
                qqLayout.setVisibility(View.VISIBLE);
                if (userInfo.getQq_number().length()>1){
                    qq_tv.setText(userInfo.getQq_number().substring(0, 2)+"***"+userInfo.getQq_number().substring(userInfo.getQq_number().length()-2));
                }
            }

            // Each entry in gets that contains "wx" or "qq" means that id is already unlocked. The
            // full value replaces the mask and the unlock button is hidden. Duplicate entries just
            // repeat the same update.
            for (String gets:userInfo.getGets()){
                if (gets.contains("wx")&&!Tools.isEmpty(userInfo.getWx_number())){
                    wei_tv.setText(userInfo.getWx_number());
                    wxUnlockView.setVisibility(View.GONE);
                }
                if (gets.contains("qq")&&!Tools.isEmpty(userInfo.getQq_number())){
                    qq_tv.setText(userInfo.getQq_number());
                    qqUnlockView.setVisibility(View.GONE);
                }
            }

            // When neither id row is visible, the surrounding block is hidden too, so no empty
            // contact section remains.
            if (wxLayout.getVisibility()==View.GONE&&qqLayout.getVisibility()==View.GONE){
                contactLayout.setVisibility(View.GONE);
            }else {
                contactLayout.setVisibility(View.VISIBLE);
            }
        }


        // A null or empty skill list hides the tag row. Otherwise old tags are removed and one tag
        // view is inflated per name, in list order.
        if (userInfo.getSkill_name_list()!=null){
            if (userInfo.getSkill_name_list().size()>0){

                tagContentLayout.removeAllViews();

                for (int i=0;i<userInfo.getSkill_name_list().size();i++){
                    View tagview = LayoutInflater.from(activity).inflate(R.layout.y_zz_paly_tag_items, null);
                    TextView tagTxt=tagview.findViewById(R.id.tv_text);
                    tagTxt.setText(userInfo.getSkill_name_list().get(i));

                    tagContentLayout.addView(tagview);
                }

                tagLayout.setVisibility(View.VISIBLE);

            }else {
                tagLayout.setVisibility(View.GONE);
            }
        }else {
            tagLayout.setVisibility(View.GONE);
        }

        if (!Tools.isEmpty(userInfo.getSign())){
            descView.setText(userInfo.getSign());
            descLayout.setVisibility(View.VISIBLE);
        }else {
            descLayout.setVisibility(View.GONE);
        }

        // The listener gets the time and volume views so it can update them during playback, since
        // this method keeps no reference to the player.
        TextView iv_time=timeView;
        ImageView iv_volume=volumeView;
        voiceBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnVoiceClick(userInfo,iv_time,iv_volume);
            }
        });

        TextView look_wei_tv=wxUnlockView;
        // Unlock taps pass type 1 for the first id row and 2 for the second. The value and button
        // views are passed too, so the listener can reveal the id and hide the button after a
        // successful unlock.
        wxUnlockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnUnlockClick(1,userInfo,wei_tv,look_wei_tv);
            }
        });

        TextView look_QQ_tv=qqUnlockView;
        qqUnlockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnUnlockClick(2,userInfo,qq_tv,look_QQ_tv);
            }
        });

        // Cancel notifies the listener first and then closes the dialog.
        closureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancelClick();
                dialog.cancel();
            }
        });
        // Find does not close the dialog. It passes the dialog to the listener, which decides when
        // to dismiss it.
        findBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnFindClick(userInfo,dialog);
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }

    /**
     * Last elite-certification dialog shown through this singleton. It is kept so the next call
     * can dismiss it first.
     */
    OpenEliteCertificationDialog mOpenEliteCertificationDialog;
    /**
     * Dismisses any previous instance before creating and showing a new one with the transparent
     * frame style, so repeated calls never stack two of these dialogs.
     */
    public OpenEliteCertificationDialog showOpenEliteCertificationDialog(final Activity context, int ID, List<PriceConfigBean.DataDTO.ConfigDTO> list, OpenEliteCertificationDialog.SelectDialogListener listener){
        if (mOpenEliteCertificationDialog!=null){
            mOpenEliteCertificationDialog.dismiss();
        }
        mOpenEliteCertificationDialog = new OpenEliteCertificationDialog(context,R.style.transparentFrameWindowStyle,listener,ID,list);
        mOpenEliteCertificationDialog.show();
        return mOpenEliteCertificationDialog;
    }

    /**
     * Two-button prompt. Cancel closes silently, and the other button calls OnOneClick() and then
     * closes.
     */
    public CustomDialog showOpenToVIPToastDialog(Context context, final DialogOneBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.y_dialog_open_to_vip, null);
        TextView cancelBtn=view.findViewById(R.id.cancle_tv);
        TextView addFriendBtn=view.findViewById(R.id.add_friend_tv);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        addFriendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick();
                dialog.cancel();
            }
        });

        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();

        return dialog;
    }



    /**
     * Receives the picked option as 1, 2 or 3, matching the picker's first, second and third radio
     * buttons.
     */
    public interface DialogPayTypeClickListener {
        void OnOneClick(int payType);
    }
    /**
     * The list is null for plain prompts. In purchase dialogs it holds one element, the payment
     * code as text.
     */
    public interface DialogTwoBtnClickListener {
        void OnLeftBtnClick(List<String> list);

        void OnRightBtnClick(List<String> list);
    }
    /**
     * OnUnlockClick gets type 1 or 2 for the two id rows. OnFindClick receives the still-open
     * dialog so the handler can close it.
     */
    public interface DialogShakeClickListener {
        void OnVoiceClick(First_ChildBean.DataBean userInfo,TextView timeView,ImageView volumeView);
        void OnUnlockClick(int type, First_ChildBean.DataBean userInfo,TextView valueView,TextView actionView);
        void OnCancelClick();
        void OnFindClick(First_ChildBean.DataBean userInfo, CustomDialog dialog);
    }

    public interface DialogThreeBtnClickListener {
        void OnTopClick();

        void OnCenterClick();

        void OnBottomClick();
    }
    public interface DialogOneBtnClickListener {
        void OnOneClick();
    }
    /**
     * id carries an index, an id or an empty string as text, depending on which dialog calls it.
     */
    public interface DialogOneBtnBackClickListener {
        void OnOneClick(String id);
    }

    /**
     * payType is 1, 2 or 3 from the pay label, and id is the selected plan's id, or 0 when none is
     * selected.
     */
    public interface DialogViewsMeVIPClickListener {
        void OnOneClick(int payType, int id);
    }
}
