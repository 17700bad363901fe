/*
 * Shows a refreshable two-column staggered list of same-city entries, fetched ten per page from
 * the CATE_SCREEN endpoint, with dropdown popups to pick a province, a city and a sort type. Each
 * row can play a voice clip with a per-second countdown on its label, unlock a wx or qq contact
 * (free unlocks first, then a paid unlock checked against the loaded balance), or sign up to a
 * need after a server eligibility check. The callbacks share state held in fields: the data list
 * and its user-id set, page and hasmore, the chosen city, and the player with its position, label
 * and countdown. initAllMembersView wires every listener and then starts the first balance load
 * and refresh. Network results come back in OkGo callbacks, which update the list, the preferences
 * and the popups.
 */
package com.tm.rentpomelo.view.fragment.main.fristchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.QQWXbean;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_List_Hot_Adapter;
import com.tm.rentpomelo.view.popwindows.City_Type_PopupWindows;
import com.tm.rentpomelo.view.popwindows.City__PopupWindows;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkillPopWiondow;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.popwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class Fragment_city extends BaseFragment {


    @BindView(R.id.samecity_rv)
    RecyclerView samecityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;//刷新
    private Activity activity;
    private Fragment_List_Hot_Adapter adapter;
    /**
     * Last position reported by the city popup; while it is 0 the second dropdown does not open,
     * and a newly opened popup is given this value after a 300 ms delay.
     */
    int adapterPosition = 0;
    // 获取个数
    private int get_number = 0;
    @BindView(R.id.city1_tv)
    TextView city1_tv;
    @BindView(R.id.city2_tv)
    TextView city2_tv;

    City__PopupWindows city__popupWindows;
    City_Type_PopupWindows city_type_popupWindows;
    /**
     * Copy of the "Free_nums" preference, read again on each contact tap and lowered by one and
     * saved back after each successful unlock.
     */
    int free_num;

    MediaPlayer mediaPlayer;
    /**
     * Set by the sort popup to "", "new" or "city".
     */
    private String order = "";
    /**
     * Adapter position of the row whose clip was last chosen; -1 until any clip is tapped, and
     * compared in voice_iv to tell a second tap on the same row.
     */
    private int position = -1;
    /**
     * Seconds left on the countdown label, first set from the clip length in whole seconds.
     */
    private int duration = 0;
    /**
     * Posts the current count and then lowers it by one, so with duration 3 the message carries 3
     * and duration becomes 2.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", duration--);
            msg.setData(bundle);
            mHander.sendMessage(msg);

        }
    };
    /**
     * Drives the countdown. A positive count with a live player shows that count and schedules the
     * next tick in 1 s. A count of 0 ends the chain and puts the full length back on the label.
     * For a 3 s clip the label reads 3, 2, 1 and then 3 again.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            int i = bundle.getInt("count");
            if (i == 0) {
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                }
            } else {
                if (i > 0 && mediaPlayer != null) {
                    mHander.postDelayed(runnable, 1000);
                    yuyin_tv.setText(i + " ″");
                }
            }
        }
    };
    @BindView(R.id.new_layout)
    RelativeLayout new_layout;

    /**
     * Taken from the server's isHasNext; a load-more fetches only while this is true.
     */
    private boolean hasmore = false;
    /**
     * One-based page number, reset to 1 on pull-to-refresh and on a sort change, and raised before
     * each load-more.
     */
    private int page = 1;
    /**
     * The same list the adapter shows, so the positions the row listeners receive index straight
     * into it.
     */
    private List<First_ChildBean.DataBean> data = new ArrayList<>();
    /**
     * City text from popup type 2, cut down for the second label by dropping its last character,
     * and cleared when it holds the "无选项" or "无选" text.
     */
    private String city = "";
    /**
     * User ids already in the list, so a user returned on a later page is not added a second time;
     * cleared whenever page 1 is loaded.
     */
    private Set<String> setSum = new HashSet<>();
    @BindView(R.id.fragment_city_linear)
    LinearLayout fragment_city_linear;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for popups, dialogs, preference reads and intents; the cast requires the host to be
        // an Activity.
        this.activity = (Activity) context;
    }

    /**
     * Stores the given string in the arguments under the key "from".
     */
    public static Fragment_city newInstance(String from) {
        Fragment_city fragment = new Fragment_city();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_city;
    }

    /**
     * Each tap builds a new popup anchored just below new_layout.
     */
    @OnClick({R.id.city1_tv, R.id.city2_tv, R.id.saixuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city1_tv:
                /* 查询地址 */
                city__popupWindows = new City__PopupWindows(activity);
                showAsDropDown(city__popupWindows, new_layout, 0, 0);
                city__popupWindows.setPopOnClick(new City__PopupWindows.PopOnClick() {
                    @Override
                    public void Onclick(int types, String citys, int pos) {
                        adapterPosition = pos;
                        String cityname;
                        if (!Tools.isEmpty(citys)) {
                            // Names longer than four characters are cut and marked, so "ABCDEF"
                            // shows as "ABCD..", while "ABCD" stays whole.
                            if (citys.length() > 4) {
                                cityname = citys.substring(0, 4) + "..";
                            } else {
                                cityname = citys;
                            }
                        } else {
                            cityname = "";
                        }
                        switch (types) {
                            case 1:
                                city1_tv.setText(cityname);
                                // The city label becomes visible only once a province has been
                                // picked.
                                city2_tv.setVisibility(View.VISIBLE);
                                break;
                            case 2:

                                if (city.equals("无选项")) {
                                    city = "";
                                } else {
                                    city = citys;
                                }
                                // autoRefresh fires the refresh listener, which resets paging and
                                // fetches again.
                                refreshFind.autoRefresh();
                                city2_tv.setText(cityname);

                                break;
                            case 3:
                                city1_tv.setText(Tools.getSharedPreferencesValues(activity, "Province"));
                                // 判断是否有选择
                                String city2 = Tools.isEmpty(city) ? Tools.getSharedPreferencesValues(activity, "City") : city.substring(0, city.length() - 1);
                                city2_tv.setText(city2);

                                break;
                        }
                    }
                });

                break;
            case R.id.city2_tv:
                /* 查询地址 */
                if (adapterPosition == 0) {
                    return;
                }
                city__popupWindows = new City__PopupWindows(activity);
                showAsDropDown(city__popupWindows, new_layout, 0, 0);
                city__popupWindows.setPopOnClick(new City__PopupWindows.PopOnClick() {
                    @Override
                    public void Onclick(int types, String citys, int pos) {
                        adapterPosition = pos;
                        String cityname;
                        if (!Tools.isEmpty(citys)) {
                            if (citys.length() > 4) {
                                cityname = citys.substring(0, 4) + "..";
                            } else {
                                cityname = citys;
                            }
                        } else {
                            cityname = "";
                        }
                        switch (types) {
                            case 1:
                                city1_tv.setText(cityname);
                                city2_tv.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                if (city.equals("无选项")) {
                                    city = "";
                                } else {
                                    city = citys;
                                }
                                refreshFind.autoRefresh();
                                city2_tv.setText(cityname);
                                break;
                            case 3:
                                city1_tv.setText(Tools.getSharedPreferencesValues(activity, "Province"));
                                String city2 = Tools.isEmpty(city) ? Tools.getSharedPreferencesValues(activity, "City") : city.substring(0, city.length() - 1);
                                city2_tv.setText(city2);
                                break;
                        }
                    }
                });
                // Waits 300 ms off the main thread and then sends 1111, so that the main handler
                // gives adapterPosition to the popup, provided it is still showing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(300);
                            handler.obtainMessage(1111).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.saixuan_tv:
                /* 筛选标题类型 */
                city_type_popupWindows = new City_Type_PopupWindows(activity, 1);
                showAsDropDown(city_type_popupWindows, new_layout, 0, 0);
                // Maps the chosen type to order: 1 and 4 to "", 2 to "new" and 3 to "city", and
                // type 4 also sets get_number to 1.
                city_type_popupWindows.setPopOnClick((types) -> {
                    switch (types) {
                        case 1:
                            order = "";
                            break;
                        case 2:
                            order = "new";
                            break;
                        case 3:
                            // 获取同城
                            order = "city";
                            break;
                        case 4:
                            order = "";
                            get_number = 1;
                            break;
                    }
                    city_type_popupWindows.dismiss();
                    // Sorting starts again from the first page, and autoRefresh runs the fetch
                    // through the refresh listener.
                    hasmore = true;
                    page = 1;
                    refreshFind.autoRefresh();
                });
                break;
        }
    }

    /**
     * On API 24 and later the popup height is set to the screen height minus the anchor's visible
     * bottom, so it reaches the bottom edge; for example a 1920 px screen and an anchor bottom of
     * 400 give 1520 px. Older versions use the popup's own height.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 安卓7.0的处理方法
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // 适配不同的屏幕大小
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            // 其他低版本的处理
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Sets up the list, labels, adapter and row listeners before calling getBalance and
     * autoRefresh, because the first refresh runs through the refresh listener set here.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        samecityRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        city1_tv.setText(Tools.getSharedPreferencesValues(activity, "Province"));
        // 判断是否有选择
        String city2 = Tools.isEmpty(city) ? Tools.getSharedPreferencesValues(activity, "City") : city.substring(0, city.length() - 1);
        city2_tv.setText(city2);
        adapter = new Fragment_List_Hot_Adapter(data);
        samecityRv.setAdapter(adapter);
        // A pull resets to page 1 and marks more pages as available, and getCateScreen then clears
        // the list when its response arrives.
        refreshFind.setOnRefreshListener(refresh -> {
            hasmore = true;
            page = 1;
            getCateScreen();

        });
        // page is raised before the hasmore check, and the load-more animation is ended at once
        // instead of waiting for the response.
        refreshFind.setOnLoadMoreListener(load -> {
            page++;
            if (hasmore) {
                getCateScreen();
            }
            refreshFind.finishLoadMore();

        });
        // Starts the sign-up checks for the tapped row's need, sending its skill id as text.
        adapter.setInviteSign(position -> {
            inviteUpdate(data.get(position).getNeed().getSkill_id() + "", data.get(position).getNeed());
        });
        adapter.setWalkListener(new Fragment_List_Hot_Adapter.WalkListener() {
            // Handles three cases: a tap on the row that is already playing stops it (122); a tap
            // on another row while a clip plays stops that clip and starts the new one (121); with
            // nothing playing, playback starts at once.
            @Override
            public void voice_iv(int position) {
                First_ChildBean.DataBean dataBean = data.get(position);
                if (Fragment_city.this.position == position && mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(122).sendToTarget();
                } else {
                    Fragment_city.this.position = position;
                    // uri is set before either message or the call, because voiceStart reads it
                    // from this field.
                    uri = Uri.parse(dataBean.getSkill().getVoice());
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        handler.obtainMessage(121).sendToTarget();
                    } else {
                        voiceStart();
                    }
                }
            }

            @Override
            public void itemOnclick(int position, int types) {
                // Users whose "is_pay" preference is 0 are sent to certification instead of
                // unlocking.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                    return;
                }
                // Two entries in gets mean both contacts are already unlocked.
                if (data.get(position).getGets().size() == 2) {
                    return;
                }
                // types 1 means wx and 2 means qq; the tap is ignored when that type is already
                // the first entry in gets.
                if ((types == 1 && data.get(position).getGets().size() > 0 && data.get(position).getGets().get(0).equals("wx")) || (types == 2 && data.get(position).getGets().size() > 0 && data.get(position).getGets().get(0).equals("qq"))) {
                    return;
                }
                free_num = Tools.getSharedPreferencesValues(activity, "Free_nums", 0);
                String price;
                // A named skill of type 1 and an unnamed skill use "unlock_money_line"; any other
                // named skill uses "unlock_money".
                if (!Tools.isEmpty(data.get(position).getSkill().getSkill_name())) {
                    price = Tools.getSharedPreferencesValues(activity, data.get(position).getSkill().getType() == 1 ? "unlock_money_line" : "unlock_money");
                } else {
                    price = Tools.getSharedPreferencesValues(activity, "unlock_money_line");
                }
                // With free unlocks left, the free popup is shown. Otherwise the user pays, and
                // the stored balance string is compared numerically with the price string. Both
                // must parse as doubles, and the balance must already have been loaded by
                // getBalance; a tap with no balance yet asks for it.
                if (balanceBeanBaseBean == null || balanceBeanBaseBean.getData() == null) {
                    getBalance();
                    return;
                }
                if (free_num > 0) {
                    UserQQPopWiondow popWiondow = new UserQQPopWiondow(activity, refreshFind, (types == 1 ? "wx" : "qq"), price, free_num, balanceBeanBaseBean.getData().getTotal());
                    popWiondow.setTg_listener((view) -> {
                        popWiondow.dismiss();
                        // free_num is checked again when the popup's button is pressed.
                        if (free_num > 0) {
                            UNLOCK((types == 1 ? "wx" : "qq"), position);
                        }
                    });
                } else {
                    SkiillNoNumPopWiondow wiondow = new SkiillNoNumPopWiondow(activity, refreshFind, (types == 1 ? "wx" : "qq"), price, free_num, balanceBeanBaseBean.getData().getTotal());

                    wiondow.setTg_listener((view) -> {
                        wiondow.dismiss();
                        // Both strings are parsed as doubles, so a total of "5" against a price of
                        // "3" unlocks, while "2" against "3" goes to top-up.
                        if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(price)) {
                            UNLOCK((types == 1 ? "wx" : "qq"), position);
                        } else {
                            // When "is_member" is "1" the user gets a toast and goes straight to
                            // top-up; otherwise a popup is shown whose button leads there.
                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                Toast.makeText(activity, "钻石不足", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(activity, Top_Uping_Activity.class));
                            } else {
                                NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(activity, refreshFind, "钻石不足，请充值！");
                                noMoneyWiondow.setTg_listener(() -> {
                                    startActivity(new Intent(activity, Top_Uping_Activity.class));
                                });
                            }

                        }
                    });
                }
            }
        });

        getBalance();
        refreshFind.autoRefresh();
    }

    /**
     * Null until the first balance response; replaced by each later response, while a failed
     * request leaves the previous value.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;

    /**
     * Sends a signed POST and stores the parsed body even when it reports failure, in which case
     * the server message is shown as a toast.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        ((PostRequest) OkGo.post(URLs.BALANCE).params(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<BalanceBean>>() {
                }.getType();
                balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!balanceBeanBaseBean.isSuccess()) {
                    UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Subscribe
    public void onEventRefresh(QQWXbean qqwXbean) {
        // 更新item
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUser_id().equals(qqwXbean.getUser_id())) {
                if (qqwXbean.getTypes().equals("wx")) {
                    data.get(i).getGets().add("wx");
                } else {
                    data.get(i).getGets().add("qq");
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 解锁QQ Wx
     */
    private void UNLOCK(final String types, int positions) {
        HttpParams params = new HttpParams();
        params.put("type", types);
        params.put("id", data.get(positions).getUser_id());
        params.put("decMoney", 1);
        Tools.getSign(params);
        ((PostRequest) OkGo.post(URLs.UNLOCK).params(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is closed on both success and error.
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    free_num--;
                    Tools.setSharedPreferencesValues(activity, "Free_nums", free_num);
                    if (types.equals("wx")) {
                        data.get(positions).getGets().add("wx");
                    } else {
                        data.get(positions).getGets().add("qq");
                    }
                    adapter.notifyDataSetChanged();
                    // 获取余额
                    getBalance();
                } else {
                    Toast.makeText(activity, "" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Thread that sets the data source and starts async preparation of the clip.
     */
    Thread thread;
    private Uri uri;
    /**
     * Countdown label inside the row that is playing, set in the prepared callback; both handlers
     * write to it.
     */
    TextView yuyin_tv;

    /**
     * prepareAsync returns immediately. Playback, the label update and the first countdown tick
     * all happen in the prepared callback. The row view is looked up by the stored position; if
     * that row is no longer laid out on screen, the clip is dropped. The previous player is
     * released first.
     */
    private void voiceStart() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The local reference lets the callback release this exact player even after the field has
        // moved on to a newer one.
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        thread = new Thread(() -> {
            try {
                mp.setDataSource(activity, uri);
                mp.prepareAsync();
                mp.setOnPreparedListener(player -> {
                    View row = samecityRv.getLayoutManager().findViewByPosition(position);
                    if (row == null) {
                        player.release();
                        if (mediaPlayer == player) mediaPlayer = null;
                        return;
                    }
                    yuyin_tv = (TextView) row.findViewById(R.id.yuyin_tv);
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    mediaPlayer.start();
                    mHander.postDelayed(runnable, 1000);
                });
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }

        });
        thread.start();
    }

    /**
     * Sends a signed POST for the need's id and acts on the reply. Users without real-name
     * verification get a popup leading to one of two verification screens, chosen by
     * "open_auto_check". Users with no skill are either sent to add one or told that their online
     * or offline skill type does not match. Users with a skill pass a daily count check and a
     * self-post check, then a confirm popup and a tag popup, before inviteSign.
     */
    private void inviteUpdate(String id, First_ChildBean.DataBean.NeedBean listBean) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        ((PostRequest) OkGo.post(URLs.INVITEUPDATE).params(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                }.getType();
                BaseBean<InviteUpdate> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    if (baseBean.getData().getIs_real() == 0) {
                        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(activity, refreshFind, 1, "报名");
                        trueRePopWiondow.setTg_listener(v -> {
                            if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                startActivity(new Intent(activity, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(activity, TwoTrueActivity.class));
                            }
                        });
                    } else if (baseBean.getData().getHasSkill() != 1) {
                        // 没有技能
                        if (baseBean.getData().getType() == 0 || listBean.getSkill_type() == baseBean.getData().getType()) {
                            SkillPopWiondow skillPopWiondow = new SkillPopWiondow(activity, refreshFind, -1, "当前未申请【" + listBean.getSkill_name() + "】技能\n无法报名，去申请技能吧");
                            skillPopWiondow.setTg_listener(view -> {
                                startActivity(new Intent(activity, Add_Detail_Acticity.class).putExtra("id", id));
                            });
                        } else {
                            if (baseBean.getData().getType() == 2) {
                                new SkillPopWiondow(activity, refreshFind, listBean.getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                            } else {
                                new SkillPopWiondow(activity, refreshFind, listBean.getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                            }
                        }
                    } else {
                        // 查看报名次数
                        if (baseBean.getData().getNum() >= baseBean.getData().getNeedSignNum()) {
                            Toast.makeText(activity, "今日" + baseBean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                        } else {
                            // 判断是不是自己的
                            String uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                            if (uid.equals(listBean.getUser_id() + "")) {
                                Toast.makeText(activity, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            SkilTruelPopWiondow skilTruelPopWiondow = new SkilTruelPopWiondow(activity, refreshFind, baseBean.getData().getNeedSignNum() - baseBean.getData().getNum());
                            skilTruelPopWiondow.setTg_listener(() -> {
                                UserInfoNeedPopWiondows userInfoNeedPopWiondows = new UserInfoNeedPopWiondows(activity, refreshFind, baseBean.getData().getTags());
                                userInfoNeedPopWiondows.setTg_listener((str1) -> {
                                    inviteSign(listBean.getId() + "", str1);
                                });
                            });
                        }
                    }
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Sends a signed POST with the need id, dec_money 1 and the tag text as remark, and always
     * shows the server message. On success it sets MainActivity.changNum to 1 before starting
     * MainActivity.
     */
    private void inviteSign(String id, String remarks) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("dec_money", 1);
        params.put("remark", remarks);
        Tools.getSign(params);
        ((PostRequest) OkGo.post(URLs.INVITESIGN).params(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    MainActivity.changNum = 1;
                    startActivity(new Intent(activity, MainActivity.class));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Main-thread handler. 121 and 122 both stop the countdown, put the full length back on the
     * label and release the player, and 121 then starts the clip in uri. These two are sent only
     * after voice_iv has seen a playing player. 1111 passes adapterPosition to a popup that is
     * still showing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                voiceStart();
            } else if (msg.what == 122) {
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (msg.what == 1111) {
                if (city__popupWindows != null && city__popupWindows.isShowing()) {
                    city__popupWindows.setAdapterPosition1(adapterPosition);
                }
            }
        }
    };

    /**
     * Playback is stopped but the player is kept. The next tap then finds it not playing and goes
     * through voiceStart, which releases it and builds a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    /**
     * Releases the player and drops the thread reference; the thread itself is not interrupted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        thread = null;
    }

    /**
     * Only acts while the fragment is attached and visible. Type 1 clears the list and its rows
     * on screen and sends a message with what 0, which matches none of the handler's cases. Any
     * other type re-fetches after a 300 ms pause, and that pause runs on the main thread because
     * it is posted to the refresh view.
     */
    public void Refresh(int type) {
        if (isAdded() && isVisible()) {
            if (type == 1) {
                data.clear();
                adapter.notifyDataSetChanged();
                handler.obtainMessage().sendToTarget();
            } else {
                refreshFind.post(() -> {
                    try {
                        Thread.sleep(300);
                        getCateScreen();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * List size before the new rows are appended, used as the start of the inserted range.
     */
    private int start = 0;

    /**
     * Builds a signed POST from the saved "City" preference, the page, a page size of 10, a fixed
     * order of "city" and get_number when it is set, then merges the reply into the list.
     */
    private void getCateScreen() {
        HttpParams params = new HttpParams();
        if (!Tools.isEmpty(city) && city.contains("无选")) {
            city = "";
        }
        // 获取只同城

        Log.e("TAG", "city==：" + Tools.getSharedPreferencesValues(getActivity(), "City"));
        params.put("city", Tools.getSharedPreferencesValues(getActivity(), "City"));
        params.put("page", page);
        params.put("order", "city");
        params.put("pageSize", 10);
        if (get_number != 0) {
            params.put("get_number", get_number);
        }
        Tools.getSign(params);
        ((PostRequest) OkGo.post(URLs.CATE_SCREEN).params(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Type type = new TypeToken<BaseBean<First_ChildBean>>() {
                    }.getType();
                    BaseBean<First_ChildBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                    // A code of 1 marks success; any other code ends the refresh and shows the
                    // server message.
                    if (baseBean.getCode() == 1) {
                        hasmore = baseBean.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Page 1 replaces the list and the user-id set; later pages append to
                        // both.
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        // With 10 rows present and a page of 10 that holds 2 users already listed,
                        // start is 10 and rows 10 to 17 are reported as inserted.
                        start = data.size();
                        for (First_ChildBean.DataBean bannerBean : baseBean.getData().getData()) {
                            if (setSum.add(bannerBean.getUser_id())) {
                                data.add(bannerBean);
                            }
                        }
                        // The refresh animation is ended after a 1000 ms delay.
                        refreshFind.finishRefresh(1000);
                        adapter.setData(data);
                        if (page > 1) {
                            adapter.notifyItemRangeInserted(start, data.size() - start);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        // 判断开关是否有打开
                        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show")) && Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show"), "1") && !Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline")) && (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline"), "1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) && !Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "City")) || Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                            // 有开启不提示
                            invite_no_layout.setVisibility(View.GONE);
                        } else {
                            invite_no_layout.setVisibility(View.GONE);
                        }
                    } else {
                        refreshFind.finishRefresh();
                        UIhelper.ToastMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
                // Runs after the try, so the loading dialog closes even when parsing throws and
                // the exception is swallowed.
                UIhelper.stopLoadingDialog();
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the refresh animation ends and the dialog closes, and the
                // list keeps its current rows.
                super.onError(response);
                refreshFind.finishRefresh();
                UIhelper.stopLoadingDialog();
            }
        });

    }
}
