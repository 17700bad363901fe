/*
 * Shows a list of red packets loaded from URLs.FUNDS in a pull-to-refresh RecyclerView, with a
 * countdown and two header buttons. Each refresh, whether pulled, triggered in onResume or
 * triggered after a claim, calls getRed. getRed replaces redListBean, the adapter rows and the
 * price texts, and may start the countdown. Tapping a row posts a claim to URLs.REDPACKET through
 * getOrder, which shows a popup chosen by the row's type and then refreshes again. The countdown
 * runs as a loop: runnable sends a message to mHander, which updates the text and posts runnable
 * again, with both sharing the count field until it reaches zero.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.GetReadBean;
import com.tm.rentpomelo.bean.RedListBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.SendRedActivity;
import com.tm.rentpomelo.view.adapter.RedFragmentAdapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.GetRedCityPopWiondow;
import com.tm.rentpomelo.view.popwindows.GetRedPopWiondow;

import java.lang.reflect.Type;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class RedFragment extends BaseFragment {
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.red_rv)
    RecyclerView red_rv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.shuaxin_tv)
    TextView shuaxinTv;
    @BindView(R.id.nv_layout)
    RelativeLayout nvLayout;
    @BindView(R.id.welcome_tv)
    TextView welcomeTv;
    @BindView(R.id.sned_red_tv)
    TextView snedRedTv;
    @BindView(R.id.nan_layout)
    RelativeLayout nanLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.red_fragment_layout)
    LinearLayout red_fragment_layout;

    @BindView(R.id.ai1_iv)
    ImageView ai1_iv;

    /**
     * Read from preferences in initAllMembersView; 1 selects the layout that hides nvLayout and
     * timeLayout, any other value hides nanLayout instead, and the same value is handed to the
     * adapter.
     */
    private int sex;


    Activity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast once here so the layout manager, popups and intents can use the host activity; a
        // non-Activity context would throw ClassCastException.
        activity = (Activity) context;
    }

    /**
     * Values passed through setArguments are kept when the system re-creates the fragment, which
     * constructor parameters would not be.
     */
    public static RedFragment newInstance(String from) {
        RedFragment fragment = new RedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // An unset "sex" preference yields 2, so the non-1 layout is the default.
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);

        if (sex == 1) {
            nvLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                welcomeTv.setText("Hello,会员用户您好，欢迎来到红包专区");
            } else {
                welcomeTv.setText("Hello,普通用户您好，欢迎来到红包专区");

            }
        } else {
            nanLayout.setVisibility(View.GONE);
        }


        // Built before the listeners below and attached to red_rv only after the animation is
        // started; its rows stay empty until the first successful getRed.
        adapter = new RedFragmentAdapter(sex);
        red_rv.setLayoutManager(new LinearLayoutManager(activity));

        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            // Closes the refresh header after 1000 ms whatever the request's outcome, since getRed
            // never finishes the refresh itself.
            refreshFind.finishRefresh(1000);

            getRed();

        });

        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getRed();
            }
            // Called even when hasmore is false, so the load-more footer always stops spinning.
            refreshFind.finishLoadMore();
        });


        ai1_iv.setImageResource(R.drawable.scale_red);
        // The cast requires R.drawable.scale_red to be an animation drawable, otherwise it throws
        // ClassCastException here.
        animationDrawable = (AnimationDrawable) ai1_iv.getDrawable();
        animationDrawable.start();

        red_rv.setAdapter(adapter);


        adapter.setRedListener(new RedFragmentAdapter.RedListener() {
            @Override
            public void onclick(int position) {
                // An is_pay value of 0, which is also the default when unset, sends the user to
                // certification instead of claiming.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                } else {
                    // canClick blocks a second claim until getOrder's callback clears it on
                    // success or error.
                    if (canClick) {
                        canClick = false;
                        // Reads the row from redListBean, which each code-1 getRed response
                        // replaces, so position must still index the list the adapter is showing.
                        getOrder(redListBean.getData().getRows().get(position).getId(), redListBean.getData().getRows().get(position).getType(), position);
                    }

                }

            }
        });

    }

    RedFragmentAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.redfragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so the list and countdown reload every time the
        // fragment resumes.
        refreshFind.autoRefresh();
    }

    /**
     * 领取红包
     */
    private void getOrder(int id, int red_type, int position) {
        // Captured before the request so the popup uses the list that position indexed, even if a
        // refresh replaces redListBean while the claim is in flight.
        final RedListBean bean = redListBean;
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);

        OkGo.<String>post(URLs.REDPACKET).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<GetReadBean>>() {
                }.getType();
                BaseBean betban = GsonHelper.gson.fromJson(response.body(), type);
                // Reset before the success check so failed claims also allow another tap.
                canClick = true;
                if (betban.isSuccess()) {
                    // Types 1 and 2 share one popup and type 3 gets the city popup; any other type
                    // shows nothing but still triggers the refresh below.
                    if (red_type == 2|| red_type == 1) {
                        getRedPopWiondow = new GetRedPopWiondow(activity, red_fragment_layout, bean.getData().getRows().get(position), (GetReadBean) betban.getData());
                    } else if (red_type == 3) {
                        getRedCityPopWiondow = new GetRedCityPopWiondow(activity, red_fragment_layout, bean.getData().getRows().get(position), (GetReadBean) betban.getData());
                    }
                    // Reloads the list after a claim so claimed rows and amounts are updated.
                    refreshFind.autoRefresh();
                } else {
                    // This failure text is not shown as a toast; it is broadcast as a string event
                    // on the default EventBus for a subscriber to handle.
                    if (betban.getMsg().contains("真人认证未通过")) {
                        EventBus.getDefault().post("真人认证未通过");
                    } else {
                        UIhelper.ToastMessage(betban.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Without this reset a network error would leave every row untappable.
                canClick = true;
            }
        });
    }


    CategoryPopWiondow categoryPopWiondow;
    @OnClick({R.id.shuaxin_tv, R.id.sned_red_tv})
    public void onViewClicked(View view) {
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            goToCertification(activity);
        } else {
            // Taps are ignored while the category popup is still showing, so a second one is not
            // stacked on top.
            if (categoryPopWiondow != null && categoryPopWiondow.isShowing()) {

            } else {
                // Only when cityUnline is not "1", is_member is "0" and sex (defaulting to 1 here,
                // not 2) is not 2 does either button open the category popup instead of its own
                // action.
                if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1")
                        && Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "0")
                        && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2
                ) {
                    categoryPopWiondow = new CategoryPopWiondow(activity, red_fragment_layout, 2);
                    categoryPopWiondow.setTg_listener(pos -> {

                        // Only position 1 of the popup has an action, opening recharge; other
                        // choices do nothing.
                        if (pos == 1) {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type","type"));
                        }
                    });
                } else {
                    switch (view.getId()) {
                        case R.id.shuaxin_tv:
                            getRed();

                            break;
                        case R.id.sned_red_tv:
                            activity.startActivity(new Intent(activity, SendRedActivity.class));
                            break;
                    }
                }
            }
        }

    }

    /**
     * Load-more increments page only while hasmore is true, and a pull refresh resets both.
     */
    private boolean hasmore = true;
    private int page = 1;
    /**
     * Remaining countdown seconds, shared by getRed, runnable and mHander; it ends at -1 after a
     * full countdown.
     */
    private int count = 0;

    /**
     * 倒计时方法
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // Post-decrement sends the current value and leaves the field one lower; with count 3
            // the message carries 3 and the field becomes 2.
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }

    };
    /**
     * 倒计时方法+刷新
     */
    @SuppressLint("HandlerLeak")
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgId = msg.what;
            switch (msgId) {
                case 0:
                    Bundle b = msg.getData();
                    int count = b.getInt("count");
                    // A message carrying 0 ends the loop: with cd 3, the display shows 00:03,
                    // 00:02, 00:01, and then the layout is hidden.
                    if (count != 0) {
                        timeTv.setText(formatDateTime(count) + "");
                        // Re-arming here, after the text update, produces exactly one tick per
                        // second; the loop stops only by reaching 0.
                        timeTv.postDelayed(runnable, 1000);
                    } else {
                        timeLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    };

    /**
     * 格式化显示时间
     *
     * @param time 倒计时秒数
     */
    public static String formatDateTime(long time) {
        // Worked values: 90061 gives day 1, hour 1, minute 1, second 1, so "1天1小时1分钟1秒"; 125 gives
        // minute 2, second 5; 7 gives only second 7.
        long day = time / 86400;
        long hour = time % 86400 / 3600;
        long minute = time % 3600 / 60;
        long second = time % 60;

        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分钟" + second + "秒";
        } else if (hour > 0) {
            return hour + "小时" + minute + "分钟" + second + "秒";
        } else if (minute > 0) {
            // Minutes and seconds are zero-padded to two digits only in this branch and the next,
            // so 125 shows "02:05" and 7 shows "00:07"; the day and hour forms stay unpadded.
            return (minute > 9 ? "" : "0") + minute + (second > 9 ? ":" : ":0") + second;
        } else {
            return second > 9 ? "00:" + second : "00:0" + second;
        }
    }

    RedListBean redListBean;

    GetRedPopWiondow getRedPopWiondow;

    GetRedCityPopWiondow getRedCityPopWiondow;

    /**
     * Static, so one flag is shared by every RedFragment instance.
     */
    private static boolean canClick = true;

    private void getRed() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.FUNDS).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<RedListBean>() {
                }.getType();
                RedListBean bean = GsonHelper.gson.fromJson(response.body(), type);
                // Any other code, or an unparsable empty body, leaves the list and texts
                // unchanged.
                if (bean != null && bean.getCode() == 1) {
                    try {
                        // Rows go to the adapter before redListBean is replaced; an exception in
                        // this block stops the update at that step and is only printed.
                        adapter.setRows(bean.getData().getRows());
                        redListBean = bean;
                        priceTv.setText("¥" + redListBean.getData().getCash() + "");
                        allPriceTv.setText("¥" + redListBean.getData().getTotal() + "");
                        if (redListBean.getData().getCd() <= 0) {
                            timeLayout.setVisibility(View.GONE);
                        } else {
                            timeLayout.setVisibility(View.VISIBLE);
                            // A value of 2 or more means a countdown is already running, so a
                            // refresh does not start a second loop; 0 at first and -1 after
                            // finishing both allow a restart.
                            if (count < 2) {
                                Log.v("this", "getCd===" + redListBean.getData().getCd());
                                count = redListBean.getData().getCd();
                                // The first tick comes one second later, from the runnable itself,
                                // which then hands off to mHander.
                                mHander.postDelayed(runnable, 1000);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    private AnimationDrawable animationDrawable;
}
