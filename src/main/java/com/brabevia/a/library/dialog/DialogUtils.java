/*
 * Builds and shows the app's modal dialogs: each method inflates a layout, fills its texts,
 * connects button clicks to a caller-supplied listener interface declared at the bottom, then
 * attaches the view to a CustomDialog or CustomDialogNull, shows it and returns it. Callers reach
 * the methods through the lazily created singleton from getInstance. Two fields carry state across
 * calls: mCustomDialog keeps the latest single-button tip dialog, and handler holds the timer of
 * whichever of the matching or describer dialogs was opened last. The matching dialog leads into
 * the match-success dialog when its timer runs out, and that dialog in turn opens the guessing
 * screen after five seconds.
 */
package com.brabevia.a.library.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.act.YANewGuessIng;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.pictureselection.PictureSelectorConfig;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.YARoundImageView;
import com.brabevia.imagebrowserlibrary.utils.CountDownTimerUtils;
import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * dialog公共工具类
 */

public class DialogUtils {

    /**
     * Single shared instance, created on the first getInstance call and returned unchanged after
     * that.
     */
    private static DialogUtils instance;

    /**
     * Checks for null both before and after taking the class lock, so the lock is only taken while
     * no instance exists yet, and two threads that both saw null don't each build one.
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
     * The single-button tip dialog last opened by showTipsToastDialog; each call closes it and
     * stores its replacement, so at most one such dialog stays open through this helper.
     */
    private CustomDialog mCustomDialog;
    /**
     * Timer handler shared by showMatchingToastDialog and showDescriptiveCopyDialog; each of them
     * stores a new Handler here, and their buttons set it back to null after clearing it, so a
     * repeated click finds nothing to remove.
     */
    private Handler handler;

    //双按钮弹窗
    public CustomDialog showToastDialog(Context context, String tips, String content, String leftTxt, String rightTxt, boolean isShowtips, final DialogTwoBtnClickListener listener) {
        // Nothing here turns off cancelling, so unlike most dialogs below this one can also be
        // closed by the back key or an outside touch, in which case neither listener method runs.
        // Each button calls its listener method with a null list and then closes the dialog.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_toast, null);
        TextView dialog_update_tips_text = (TextView) view.findViewById(R.id.dialog_update_tips_text);
        TextView dialog_update_left_btn = (TextView) view.findViewById(R.id.dialog_update_left_btn);
        TextView dialog_update_right_btn = (TextView) view.findViewById(R.id.dialog_update_right_btn);

        // content fills the body text and the two labels come from the caller; tips is not set on
        // the view but handed to the dialog's own title below.
        dialog_update_tips_text.setText(content);
        dialog_update_left_btn.setText(leftTxt);
        dialog_update_right_btn.setText(rightTxt);

        dialog_update_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes, and the list argument is always null
                // for this dialog.
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        dialog_update_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();

            }
        });
        dialog.addDetailsView(view);
        // The title text and the flag for showing it go to the dialog itself rather than to the
        // inflated view.
        dialog.setTitleText(tips, isShowtips);
        dialog.show();
        return dialog;
    }

    /**
     * 单按钮提示弹窗，同一时间只保留一个
     * @param conect
     * @param tips
     * @param content
     * @param btnTxt
     * @param isShowtips
     * @param listener
     * @return
     */
    public CustomDialog showTipsToastDialog(Context conect, String tips, String content, String btnTxt, boolean isShowtips, final DialogOneBtnClickListener listener) {
        // Close the previous tip dialog before building the new one; on the first call the field
        // is still null and this is skipped.
        if (mCustomDialog != null) {
            mCustomDialog.dismiss();
        }
        mCustomDialog = new CustomDialog(conect);
        View view = LayoutInflater.from(conect).inflate(R.layout.ya_dialog_tips_toast, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_btn = (TextView) view.findViewById(R.id.tv_btn);
        tv_content.setText(content);
        tv_btn.setText(btnTxt);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, then the field is read at click time to close the
                // dialog. The dialog whose button is pressed is the one the field holds, because
                // an earlier one was closed when it was replaced.
                listener.OnOneClick();
                mCustomDialog.cancel();

            }
        });
        // Neither outside touches nor the back key close it, so apart from being replaced by the
        // next call, the button is its only way out and the listener runs every time it closes
        // that way.
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.setCancelable(false);
        mCustomDialog.addDetailsView(view);
        mCustomDialog.setTitleText(tips, isShowtips);
        mCustomDialog.show();
        return mCustomDialog;
    }


    /**
     * 统计时间选择
     *
     * @param activity
     */
    public StatisticsTimeChoiceDialog showStatisticsTimeChoiceDialog(Activity activity, String data, StatisticsTimeChoiceDialog.StatisticsTimeChoiceListener listener) {
        // Only builds the time-choice dialog with the transparent frame style and shows it; the
        // data string and the listener go straight to its constructor.
        StatisticsTimeChoiceDialog statisticsTimeChoiceDialog = new StatisticsTimeChoiceDialog(activity, data, R.style.transparentFrameWindowStyle, listener);
        statisticsTimeChoiceDialog.show();
        return statisticsTimeChoiceDialog;
    }


    /**
     * 单选选择弹窗
     *
     * @param activity
     */
    public RadioButtonSelectDialog showRadioButtonSelectDialog(Activity activity, String Cancel_txt, String Confirm_txt, String title, String text, String[] textList, RadioButtonSelectDialog.SelectDialogListener listener) {
        // The constructor takes its arguments in a different order from this method: style and
        // listener come first, then cancel text, confirm text, title, text and the option list.
        RadioButtonSelectDialog mRadioButtonSelectDialog = new RadioButtonSelectDialog(activity, R.style.transparentFrameWindowStyle, listener, Cancel_txt, Confirm_txt, title, text, textList);
        mRadioButtonSelectDialog.show();
        return mRadioButtonSelectDialog;
    }


    /**
     * 正在配对弹窗
     *
     * @param context
     * @param times
     * @param listener
     */
    public CustomDialogNull showMatchingToastDialog(final Activity context, long times, final DialogOneBtnClickListener listener) {
        // Stores a fresh handler in the shared field; the button below reads the field at click
        // time, not a local copy.
        handler = new Handler();
        final CustomDialogNull dialog = new CustomDialogNull(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_matching_toast, null);
        TextView tv_btn = (TextView) view.findViewById(R.id.tv_btn);
        // Timeout path: the matching dialog closes and the match-success dialog opens with a
        // listener that does nothing. Any exception from opening it is caught and dropped, so the
        // delayed callback itself never throws.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
                try {
                    DialogUtils.getInstance().showMatchToastDialog(context, new DialogOneBtnClickListener() {
                        @Override
                        public void OnOneClick() {
                        }
                    });
                } catch (Exception ex) {

                }

            }
        };
        // Delay is times milliseconds; for example, 3000 keeps the matching dialog up for three
        // seconds unless the button is pressed first.
        handler.postDelayed(runnable, times);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel path: removeCallbacksAndMessages(null) clears everything still posted to
                // the handler, so the timeout can no longer open the success dialog, and nulling
                // the field makes a second click skip this block.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                // The listener is told about the cancel before the dialog closes.
                listener.OnOneClick();
                dialog.cancel();

            }
        });
        // Back key and outside taps can't close it, so only the timer or the button ends it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }

    /**
     * 配对成功弹窗，倒计时结束后进入猜词页面
     *
     * @param context
     * @param listener
     */
    public CustomDialogNull showMatchToastDialog(final Activity context, final DialogOneBtnClickListener listener) {
        final CustomDialogNull dialog = new CustomDialogNull(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_match_toast, null);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        // The countdown shown in tv_type is set to 6000 ms in 1000 ms steps, while the dialog
        // itself closes at 5000 ms below.
        new CountDownTimerUtils(context, "", tv_type, 6000, 1000, 4).start();
        // A local handler, not the shared field, so no button and no other method can clear this
        // timer. After 5000 ms the dialog closes and AppManager opens the YANewGuessIng screen
        // with no extras.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
                AppManager.getInstance().jumpActivity(context, YANewGuessIng.class, null);
            }
        }, 5000);

        // Not cancelable by back key or outside touch, and it has no button, so the timer is what
        // closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }


    /**
     * 你是描述方弹窗
     *
     * @param context
     * @param listener
     */
    public CustomDialog showDescriptiveCopyDialog(final Activity context, String iDescription, final DialogOneBtnBackClickListener listener) {
        // Overwrites the shared handler field, so after this call the field holds this dialog's
        // timer instead of any earlier matching dialog's.
        handler = new Handler();
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_ya_descriptive_copy_toast, null);
        final EditText et_txt = (EditText) view.findViewById(R.id.et_txt);
        final TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        final TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);
        // iDescription picks the button labels: exactly the describer string gives the give-up and
        // submit-description pair, and anything else gives the refuse and submit-answer pair. It
        // must not be null, since equals is called on it.
        if (iDescription.equals("你是描述方")) {
            tv_qxBtn.setText("放弃描述");
            tv_qrBtn.setText("提交描述");
        } else {
            tv_qxBtn.setText("拒绝回答");
            tv_qrBtn.setText("提交答案");
        }
        // The countdown runs on the cancel button for 60000 ms in 1000 ms steps, seeded with the
        // label just set; its length matches the 60000 ms timeout posted below.
        new CountDownTimerUtils(context, tv_qxBtn.getText().toString(), tv_qxBtn, 60000, 1000, 1).start();

        // Timeout closes the dialog and empties the input without calling the listener, so an
        // unanswered prompt produces no callback. Errors while clearing the text are caught and
        // ignored.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
                try {
                    et_txt.setText("");
                } catch (Exception ex) {

                }
            }
        };
        // 60000 ms gives one minute to answer before the dialog closes by itself.
        handler.postDelayed(runnable, 60000);

        // Cancel clears the timer and closes the dialog, also without calling the listener.
        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when StringUtils.isTxtNull does not flag the input; otherwise a
                // toast asks for text and the dialog and its timer are left running.
                if (!StringUtils.isTxtNull(et_txt.getText().toString())) {
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                    }
                    // The timer is cleared before the listener gets the entered text, so the
                    // timeout cannot close or clear the dialog after a submit.
                    listener.OnOneClick(et_txt.getText().toString());
                    dialog.cancel();
                } else {
                    CustomToast.INSTANCE.showToast(context, "请输入您的文案内容");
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
     * 是否为匹配用户
     *
     * @param context
     * @param listener
     */
    public CustomDialog showMatchUserDialog(Activity context, UserInfo userInfo, final DialogTwoBtnClickListener listener) {
        // The left button reports a null list; the right button reports the matched user's details
        // as a list. The dialog cannot be closed by back key or outside touch.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_match_true_toast, null);
        YARoundImageView iv_img = (YARoundImageView) view.findViewById(R.id.iv_img);
        TextView tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);
        TextView tv_location = view.findViewById(R.id.tv_location);

        // The card is filled from userInfo, which must not be null; it is read again when confirm
        // is pressed.
        GlideRoundTransUtils.loadHeadImg(context, iv_img, userInfo.getHeadimg());
        tv_name.setText(userInfo.getNickname());
        tv_sex.setText(String.valueOf(userInfo.getAge()));
        // Sex 1 gets the ya_nan background, and any other value, including 0, gets ya_nv. The age
        // number is shown as text on that same view.
        if (userInfo.getSex() == 1) {
            tv_sex.setBackgroundResource(R.mipmap.ya_nan);
        } else {
            tv_sex.setBackgroundResource(R.mipmap.ya_nv);
        }
        // The location text is composed by PreferencesUtils from city, state and country, passed
        // in that order.
        tv_location.setText(PreferencesUtils.getLocationStr(userInfo.getCity(),userInfo.getState(),userInfo.getCountry()));

        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed order: index 0 is the phone, 1 the head image, 2 the nickname; callers
                // that index this list depend on that order.
                List<String> list = new ArrayList<>();
                list.add(userInfo.getPhone());
                list.add(userInfo.getHeadimg());
                list.add(userInfo.getNickname());
                listener.OnRightBtnClick(list);
                dialog.cancel();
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
     * 未匹配到用户弹窗
     *
     * @param context
     * @param listener
     */
    public CustomDialog showNoMatchUserDialog(Activity context, final DialogTwoBtnClickListener listener) {
        // Two-button no-match prompt; both buttons pass a null list to the listener and close the
        // dialog, which back key and outside touch cannot close.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_match_flase_toast, null);
        TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);

        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();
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
     * 修改用户资料
     *
     * @param context
     */
    public CustomDialog showSetUserToastDialog(Context context, String txt1, String txt2, final DialogThreeBtnClickListener listener) {
        // Three stacked buttons; only the first two take caller texts, and the third keeps the
        // text from its layout. Each click reports its position and closes the dialog, which stays
        // cancelable by back key and outside touch.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_set_user, null);
        TextView btn1 = (TextView) view.findViewById(R.id.btn1);
        TextView btn2 = (TextView) view.findViewById(R.id.btn2);
        TextView btn3 = (TextView) view.findViewById(R.id.btn3);
        btn1.setText(txt1);
        btn2.setText(txt2);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnTopClick();
                dialog.cancel();

            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCenterClick();
                dialog.cancel();

            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnBottomClick();
                dialog.cancel();

            }
        });
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }

    /**
     * 登出 or 注销 弹窗
     *
     * @param context
     * @param tips
     * @param content
     * @param leftTxt
     * @param rightTxt
     * @param isShowtips
     * @param listener
     * @return
     */
    public CustomDialog showSignOutOrDelUserToastDialog(Context context, String tips, String content, String leftTxt, String rightTxt, boolean isShowtips, final DialogTwoBtnClickListener listener) {
        // Same steps as showToastDialog, on the sign-out layout; this dialog also stays cancelable
        // by back key and outside touch.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_sign_out_toast, null);
        TextView dialog_update_tips_text = (TextView) view.findViewById(R.id.dialog_update_tips_text);
        TextView dialog_update_left_btn = (TextView) view.findViewById(R.id.dialog_update_left_btn);
        TextView dialog_update_right_btn = (TextView) view.findViewById(R.id.dialog_update_right_btn);

        dialog_update_tips_text.setText(content);
        dialog_update_left_btn.setText(leftTxt);
        dialog_update_right_btn.setText(rightTxt);

        dialog_update_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        dialog_update_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();

            }
        });
        dialog.addDetailsView(view);
        dialog.setTitleText(tips, isShowtips);
        dialog.show();
        return dialog;
    }

    /**
     * 暂无任务弹窗
     *
     * @param context
     * @param listener
     */
    public CustomDialog showNoTaskDialog(Activity context, final DialogTwoBtnClickListener listener) {
        // Two-button prompt with fixed layout texts; both buttons pass a null list and close the
        // non-cancelable dialog.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_no_task_toast, null);
        TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);

        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();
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
     * 心动弹窗
     *
     * @param context
     * @param listener
     */
    public CustomDialog showHeartbeatDialog(Activity context, final DialogTwoBtnClickListener listener) {
        // Same two-button pattern as showNoTaskDialog, on the heartbeat layout.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_heartbeat_toast, null);
        TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);

        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();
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
     * 拆弹弹窗
     *
     * @param context
     * @param listener
     */
    public CustomDialog showBombDialog(Activity context, String content, final DialogTwoBtnClickListener listener) {
        // Same two-button pattern, with content filling the prompt text of the bomb layout.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_bomb_toast, null);
        TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);
        TextView tv_textToast = (TextView) view.findViewById(R.id.tv_textToast);
        tv_textToast.setText(content);

        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();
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
     * 设置自毁口令弹窗
     *
     * @param context
     * @param listener
     */
    public CustomDialog showSelfDestructDialog(Activity context, final DialogTwoBtnClickListener listener) {
        // The input is read only when confirm is pressed.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_self_destruct_toast, null);
        TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);
        EditText et_txt = (EditText) view.findViewById(R.id.et_txt);

        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
        // Cancel reports a null list to the listener and closes the dialog.
        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button needs non-empty input. The entered text is passed on as the
                // only item of the list.
                if (!StringUtils.isTxtNull(et_txt.getText().toString())) {
                    List<String> list = new ArrayList<>();
                    list.add(et_txt.getText().toString());
                    listener.OnRightBtnClick(list);
                    dialog.cancel();
                } else {
                    // Empty input keeps the dialog open and shows a toast; nothing reaches the
                    // listener.
                    CustomToast.INSTANCE.showToast(context, "请输入您的文案内容");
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
     * 设置问题拆弹弹窗
     *
     * @param context
     * @param listener
     */
    public CustomDialog showQuestionDialog(Activity context, final DialogTwoBtnClickListener listener) {
        // Built the same way as showSelfDestructDialog, on its own question layout.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_question_toast, null);
        TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);
        EditText et_txt = (EditText) view.findViewById(R.id.et_txt);

        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the self-destruct dialog: non-empty input is required, and the
                // listener receives the text as the only item of the list.
                if (!StringUtils.isTxtNull(et_txt.getText().toString())) {
                    List<String> list = new ArrayList<>();
                    list.add(et_txt.getText().toString());
                    listener.OnRightBtnClick(list);
                    dialog.cancel();
                } else {
                    CustomToast.INSTANCE.showToast(context, "请输入您的文案内容");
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
     * 上传照片弹窗，点击图片打开相册
     *
     * @param context
     * @param listener
     */
    public CustomDialog showTaskDialog(Activity context, String url, List<LocalMedia> selectList, final DialogTwoBtnClickListener listener) {
        // url is the photo already uploaded, possibly empty; selectList is the caller's selection
        // list, which tapping the image rewrites.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_task_toast, null);
        TextView tv_qxBtn = (TextView) view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = (TextView) view.findViewById(R.id.tv_qrBtn);
        YARoundImageView iv_img = (YARoundImageView) view.findViewById(R.id.iv_imgiv_img);

        // The preview loads from url through the rounded head-image loader.
        GlideRoundTransUtils.loadHeadImg(context, iv_img, url);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectList belongs to the caller: it is emptied here and handed to the gallery
                // picker. The dialog then closes and its url stays fixed, so a newly picked photo
                // only appears in a dialog built again with a new url.
                selectList.clear();
                PictureSelectorConfig.openGallery(context, selectList);
                dialog.cancel();
            }
        });

        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel passes a null list and closes without any check.
                listener.OnLeftBtnClick(null);
                dialog.cancel();

            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm checks only the url given when the dialog was built, not selectList;
                // with no url it shows a toast and stays open.
                if (!StringUtils.isTxtNull(url)) {
                    listener.OnRightBtnClick(null);
                    dialog.cancel();
                } else {
                    CustomToast.INSTANCE.showToast(context, "请上传照片");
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
     * 双按钮点击事件
     */
    public interface DialogTwoBtnClickListener {
        /**
         * Most dialogs pass null here; the right-button call gets phone, head image and nickname
         * from showMatchUserDialog, and a one-item list of the entered text from the self-destruct
         * and question dialogs.
         */
        void OnLeftBtnClick(List<String> id);

        void OnRightBtnClick(List<String> id);
    }

    /**
     * 一个按钮点击事件
     */
    public interface DialogOneBtnClickListener {
        /**
         * Called by the tip and matching dialogs before they close.
         */
        void OnOneClick();
    }

    /**
     * 带返回的一个按钮点击事件
     */
    public interface DialogOneBtnBackClickListener {
        /**
         * Receives the describer dialog's input, which has already passed the
         * StringUtils.isTxtNull check.
         */
        void OnOneClick(String txt);
    }


    /**
     * 上中下按钮点击事件
     */
    public interface DialogThreeBtnClickListener {

        /**
         * Top, center and bottom map to btn1, btn2 and btn3 of showSetUserToastDialog, in that
         * order.
         */
        void OnTopClick();//上

        void OnCenterClick();//中

        void OnBottomClick();//下
    }
}
