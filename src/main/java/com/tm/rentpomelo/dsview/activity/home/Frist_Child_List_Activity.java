/*
 * Shows one skill category as a list of providers and posted requests, loaded page by page from
 * the server and narrowed by tab, form chip, sex, grade and city. initData reads the skill id,
 * name and type from the intent, initViewPager builds the tabs and adapters and calls
 * getCateDetail, and a worker thread parses province.json for the city picker. getCateDetail loads
 * the category, fills the shared grade and tag lists and starts the first getCateScreen, which
 * merges its results in random order into data; filter changes reset page to 1 and call
 * getCateScreen again. Several actions first read stored preferences such as is_pay, is_member,
 * is_mkf and sex, and show a prompt popup instead of going ahead. Tapping a row's voice clip plays
 * it through a MediaPlayer, while handler and mHander count down the seconds shown on that row.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Activity;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Pay_Activity;
import com.tm.rentpomelo.dsview.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.dsview.activity.user.DsAdd_Detail_Acticity;
import com.tm.rentpomelo.dsview.activity.user.HasPutaway_Activity;
import com.tm.rentpomelo.dsview.dsadapter.activity.CJ_Adapter;
import com.tm.rentpomelo.dsview.dsadapter.activity.InChild_List_Hot_Adapter;
import com.tm.rentpomelo.dsview.dsadapter.activity.InFrist_Child_List_H_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.CategoryPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.Change_List_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.FragmentPublishPopWindows;
import com.tm.rentpomelo.dsview.dspopwindows.Frist_Child_List_Popwindows;
import com.tm.rentpomelo.dsview.dspopwindows.Lightning_PopWindows;
import com.tm.rentpomelo.dsview.dspopwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkillPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.TrueRePopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.dsview.dspopwindows.WalkPopWiondow;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.FristChildBean;
import com.tm.rentpomelo.bean.GetJsonDataUtil;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.JsonBean;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.bean.activity.LightingLableBean;
import com.tm.rentpomelo.bean.home.CateDetailBean;
import com.tm.rentpomelo.bean.home.ClassStatic_bean;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;

/**
 * Acts as the CJ_Adapter listener, so taps on the form chips in cj_rv arrive in cjOnclick.
 */
public class Frist_Child_List_Activity extends BaseActivity implements CJ_Adapter.CJListener{

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    /**
     * Filter button. initViewPager hides it when the stored is_mkf value is 0, and its click opens
     * Frist_Child_List_Popwindows after the pay and member checks in onViewClicked.
     */
    @BindView(R.id.si_tv)
    TextView si_tv;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.frist_child_rv)
    RecyclerView frist_child_rv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.first_child_layout)
    RelativeLayout first_child_layout;
    @BindView(R.id.cj_rv)
    RecyclerView cj_rv;
    @BindView(R.id.first_child_tv)
    ImageView firstChildTv;
    @BindView(R.id.hot_list_rv)
    RecyclerView hotListRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Made visible when a locked local tab is tapped in the tab listener, and hidden again by
     * getCateScreen whenever a list response comes back with code 1.
     */
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    @BindView(R.id.check_layout)
    RelativeLayout check_layout;
    /**
     * Its visibility is decided at the end of each successful getCateScreen, and a tap opens
     * FragmentPublishPopWindows through onViewClicked.
     */
    @BindView(R.id.publish_layout)
    LinearLayout publish_layout;
    /**
     * Tab strip adapter. Its listener turns the tapped label in stringList into the order value
     * sent to the server.
     */
    InFrist_Child_List_H_Adapter h_adapter;
    /**
     * Tab labels, filled once in initViewPager from type and the stored city_show flag. Positions
     * matter, because the tab listener maps index 0 to online and compares labels to find the
     * local tabs.
     */
    private List<String> stringList = new ArrayList<>();//状态类Tab
    /**
     * Skill id from the intent. It is sent as id to CATE_DETAIL, as skill_id to CATE_SCREEN, and
     * as the skill_id extra for Call_okami_Activity.
     */
    private String id;//技能id
    /**
     * Main-thread handler for voice playback and the filter popup. Message 121 stops the playing
     * clip and starts the one at uri, 122 only stops it, and 2345 rebuilds the filter popup after
     * a city is picked.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121){
                // Message 121 is sent when a different row's clip is tapped during playback. The
                // countdown is cancelled, the old row's label is reset to the full length in
                // seconds, and the player is freed; then voiceStart plays the uri that the walk
                // listener already set.
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                voiceStart();
            }else if (msg.what == 122){
                // Message 122 is sent when the row that is playing is tapped again, so playback
                // stops and nothing new starts.
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }else if (msg.what == 2345){
                // The work is posted to frist_child_rv so it runs after the picker callback
                // returns. The sleep then holds the main thread for 300 ms before the popup
                // reopens below the tab strip.
                frist_child_rv.post(() -> {
                    try {
                        Thread.sleep(300);
                        // beanBaseBean is set here, because this path starts from cityClick of a
                        // filter popup, and both places that build that popup read beanBaseBean
                        // first. The freshly picked city is handed in so the popup shows it.
                        popwindows = new Frist_Child_List_Popwindows(Frist_Child_List_Activity.this, order, sex, beanBaseBean.getData().getType());
                        popwindows.setCity(city);
                        popwindows.setGrade(beanBaseBean.getData().getGrade());
                        showAsDropDown(popwindows, frist_child_rv, 0, 0);
                        popwindows.setClossPop(new Frist_Child_List_Popwindows.ClossPop() {
                            @Override
                            public void close(int sex, String order, String grade, String city) {
                                // A sex of -1 from the popup means no choice. Leaving the field
                                // empty lets getCateScreen fall back to the stored sexType.
                                if (sex == -1){
                                    Frist_Child_List_Activity.this.sex = "";
                                }else {
                                    Frist_Child_List_Activity.this.sex = "" + sex;
                                }
                                // The filters changed, so paging restarts and getCateScreen
                                // replaces data instead of appending to it.
                                hasmore = true;
                                page = 1;
                                // order, grade and city are only overwritten when the popup
                                // returns a value, so an empty choice keeps the current field
                                // after the popup closes.
                                if (!Tools.isEmpty(order)){
                                    Frist_Child_List_Activity.this.order = order;
                                }
                                if (!Tools.isEmpty(grade)){
                                    Frist_Child_List_Activity.this.grade = grade;
                                }
                                if (!Tools.isEmpty(city)){
                                    Frist_Child_List_Activity.this.city = city;
                                }
                                getCateScreen();
                            }

                            @Override
                            public void cityClick() {
                                showAddress();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });

            }
        }
    };
    /**
     * Adapter index of the row whose clip was last started. The prepared callback in voiceStart
     * looks this row up to find its yuyin_tv, and the walk listener compares against it to tell a
     * repeat tap from a new one.
     */
    private int position = -1;
    MediaPlayer mediaPlayer;
    /**
     * Current list filters and invite values. city, grade, sex and form_id go to CATE_SCREEN only
     * when non-empty, and order_time comes from Change_List_Popwindows. type comes from the
     * intent: "1" picks the four-tab set, and "2" turns on the pay and member gates.
     */
    String city,form_id,order_time,grade,sex,type;
    /**
     * Mirrors isHasNext of the last page loaded. Load-more fetches only while it is true, and
     * filter resets set it back to true.
     */
    boolean hasmore;
    Frist_Child_List_Popwindows popwindows;
    FragmentPublishPopWindows fragmentPublishPopWindows;
    /**
     * Static, so the list is shared by every instance of this activity and outlives it.
     * getCateDetail clears and rebuilds it, and startNewActivity joins the tags of the checked
     * entries into the tag extra.
     */
    public static List<LightingLableBean> lightingLableBeans = new ArrayList<>();//标签列表
    /**
     * Grades follow the same pattern as the tag list: getCateDetail rebuilds them unchecked, and
     * startNewActivity joins the checked entries into the grade extra.
     */
    public static List<ClassStatic_bean> classStatic_beans = new ArrayList<>();//等级列表
    /**
     * Kept as a field so onActivityResult can update its style text after DsOffer_Style_Activity
     * returns.
     */
    Lightning_PopWindows lightning_popWindows;//闪电邀约弹窗
    /**
     * Label on the row that is playing. The prepared callback reassigns it, and both handlers
     * write to it while the countdown runs.
     */
    TextView yuyin_tv;
    /**
     * Voice clip address of the tapped row. It is set before voiceStart so that the worker reads
     * the new clip.
     */
    Uri uri;
    Thread thread;
    /**
     * Message codes for mHandler. MSG_LOAD_DATA starts the province parse on a worker thread, and
     * MSG_LOAD_SUCCESS sets isLoaded.
     */
    private static final int MSG_LOAD_DATA = 0x0001;//解析数据
    private static final int MSG_LOAD_SUCCESS = 0x0002;//解析成功
    private static final int MSG_LOAD_FAILED = 0x0003;//解析失败
    InChild_List_Hot_Adapter adapter;
    private static boolean isLoaded = false;

    @Override
    public int addContentView() {
        return R.layout.activity_frist_child_list;
    }

    /**
     * Worker that runs initJsonData. mHandler creates it only while it is null, so the asset is
     * parsed once per activity instance; this matters because initJsonData appends to
     * options2Items and options3Items.
     */
    private Thread threads;
    @Override
    public void initData() {
        // id is read before initViewPager, which passes it to getCateDetail. Without the extra it
        // stays null.
        if (getIntent().hasExtra("id")){
            id = getIntent().getStringExtra("id");//获取到首页的二级ID
        }
        if (getIntent().hasExtra("name")){
            skill_name = getIntent().getStringExtra("name");//获取到首页的二级名称
        }
        // The title stays blank until getCateDetail sets the skill name from the server.
        activityTitleIncludeCenterTv.setText("");
        initViewPager();
        // Starts the province and city parse so showAddress has picker data. The picker lists stay
        // empty until the worker finishes.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

    }
    /**
     * Forms shown as chips for type 1 skills, after getCateDetail drops those whose name contains
     * "线下".
     */
    private List<CateDetailBean.FormBean> form;
    /**
     * Count picked in Change_List_Popwindows and sent as the num extra. It stays "1" until the
     * user picks one.
     */
    String num = "1";
    private void initViewPager() {
        // When is_mkf is stored as 0, the filter button is hidden, and the tab listener also skips
        // both local-tab gates.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_mkf",0) == 0){
            si_tv.setVisibility(View.GONE);
        }
        frist_child_rv.setLayoutManager(new MyLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Pull to refresh reloads page 1 with the current filters. The indicator closes after 1000
        // ms without waiting for the response.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            hasmore = true;
            page = 1;
            getCateScreen();
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore){
                // These gates apply to type "2" with stored sex 1. An unpaid user gets
                // WalkPopWiondow, where result 2 opens DsLogin_Pay_Activity. A paid non-member
                // gets CategoryPopWiondow, where result 1 opens HeartBRechargeActivity. In both
                // cases page is not advanced, so the next pull asks for the same page again.
                if (page >= 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1 && type.equals("2")){
                    new WalkPopWiondow(this,first_child_layout).setTg_listener(result -> {
                        if (result==2){
                            startActivity(new Intent(this, DsLogin_Pay_Activity.class));
                        }

                    });
                    refreshFind.finishLoadMore();
                    return;
                }
                if (page >= 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1&& Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1 && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && type.equals("2")){
                    refreshFind.finishLoadMore();
                    CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(this,first_child_layout,2);
                    categoryPopWiondow.setTextString("开通会员,解锁平台所有功能和权限！");
                    categoryPopWiondow.setTg_listener(result -> {
                        if (result == 1){
                            startActivity(new Intent(this, HeartBRechargeActivity.class));
                        }
                    });
                   return;
                }
                // page is advanced before the request. getCateScreen then appends the new rows and
                // notifies only the inserted range.
                page++;
                getCateScreen();
            }
            // Closes the indicator right away, also when hasmore is false, so the footer does not
            // wait on a request that was never sent.
            refreshFind.finishLoadMore();
        });
        cj_rv.setLayoutManager(new MyLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Form chips. A tap reaches cjOnclick, which changes form_id and reloads page 1.
        cj_adapter = new CJ_Adapter();
        cj_rv.setAdapter(cj_adapter);
        cj_adapter.setCjListener(this);

        hotListRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new InChild_List_Hot_Adapter();
        hotListRv.setNestedScrollingEnabled(false);
        hotListRv.setAdapter(adapter);
        if (getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }
        // The tab set depends on type. Type "1", or no type, gives four tabs; any other type gives
        // "全国", plus "附近" when city_show is "1". For example, type "2" with city_show "1" gives
        // two tabs, and tapping index 1 sets order to city.
        if (!Tools.isEmpty(type)){
            if (type.equals("1")){
                stringList.add("在线");
                stringList.add("火热");
                stringList.add("实惠");
                stringList.add("同城");
            }else {
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext,"city_show")) && Tools.getSharedPreferencesValues(AppContext.applicationContext,"city_show").equals("1")){
                    stringList.add("全国");
                    stringList.add("附近");
                }else {
                    stringList.add("全国");
                }
            }
        }else {
            stringList.add("在线");
            stringList.add("火热");
            stringList.add("实惠");
            stringList.add("同城");
        }

        h_adapter = new InFrist_Child_List_H_Adapter();
        h_adapter.setFristInterface(index -> {
            h_adapter.setItem(index);
            adapter.setOrder(stringList.get(index));
            // First gate: a local tab ("同城" or "附近") is tapped while is_mkf is non-zero, is_pay is
            // 0 and stored sex is 1. WalkPopWiondow is shown, the highlight moves back to tab 0,
            // and the list reloads with order online. city is not cleared on this path.
            if ((stringList.get(index).equals("同城") || stringList.get(index).equals("附近")) && Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_mkf",0) != 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1) == 1){
                new WalkPopWiondow(this,first_child_layout).setTg_listener(result -> {
                    if (result==2){
                        startActivity(new Intent(this, DsLogin_Pay_Activity.class));
                    }
                });
                h_adapter.setItem(0);
                page = 1;
                hasmore = true;
                sex ="";
                grade = "";
                order = "";
                order = "online";
                getCateScreen();
                return;
            }else {
                // Second gate, for users whose stored sex is not 2, who are not members, and whose
                // cityUnline is not "1". A local tab shows invite_no_layout and
                // CategoryPopWiondow. The list goes back to tab 0 only when that popup reports a
                // result, whatever the result; result 1 also opens HeartBRechargeActivity.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_mkf",0) != 0 && (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext,"cityUnline")) || !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline"), "1")) && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1) != 2){
                    if (stringList.get(index).equals("同城") || stringList.get(index).equals("附近")){
                        invite_no_layout.setVisibility(View.VISIBLE);
                        CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(this, first_child_layout, 2);
                        categoryPopWiondow.setTg_listener(result -> {
                            h_adapter.setItem(0);
                            page = 1;
                            hasmore = true;
                            sex ="";
                            grade = "";
                            order = "";
                            order = "online";
                            getCateScreen();
                            if (result == 1){
                                startActivity(new Intent(this, HeartBRechargeActivity.class));
                            }
                        });
                        return;
                    }
                }
            }
            // Normal tab change: every filter, city included, is cleared before order is chosen
            // from the tab, so switching tabs drops any popup filter.
            page = 1;
            hasmore = true;
            sex ="";
            grade = "";
            order = "";
            city = "";
            // Index to order mapping. For type "1": 0 is online, 1 is hot, 2 is discount, and the
            // "同城" tab is city. For other types: 0 is online and the "附近" tab is city. With no
            // type, the four-tab set maps the same way as type "1". An unmatched label leaves
            // order empty, so no order parameter is sent.
            if (!Tools.isEmpty(type)){
                if (type.equals("1")){
                    if (index == 0){
                        order = "online";
                    }else if (index == 1){
                        order = "hot";
                    }else if (index == 2){
                        order = "discount";
                    }else if (stringList.get(index).equals("同城")){
                        order = "city";
                    }
                }else {
                    if (index == 0){
                        order = "online";
                    }else if (stringList.get(index).equals("附近")){
                        order = "city";
                    }
                }
            }else {
                if (index == 0){
                    order = "online";
                }else if (index == 1){
                    if (stringList.get(index).equals("附近")){
                        order = "city";
                    }else {
                        order = "hot";
                    }
                }else if (index == 2){
                    order = "discount";
                }else if (stringList.get(index).equals("同城")|| stringList.get(index).equals("附近")){
                    order = "city";
                }
            }

            getCateScreen();
        });
        // The adapter is attached before the labels are set. Tab 0 is highlighted to match the
        // default order online, and getCateDetail then loads the category, which starts the first
        // list fetch.
        frist_child_rv.setAdapter(h_adapter);
        h_adapter.setStringList(stringList);
        h_adapter.setItem(0);
        getCateDetail(id);
        adapter.setInviteSign(index -> {
            // The cast assumes the tapped row holds a request item, one of the two row types that
            // getCateScreen mixes into data. The skill id goes to inviteUpdate for the eligibility
            // check.
            FristChildBean.ListBean bean = (FristChildBean.ListBean) data.get(index);
            inviteUpdate(bean.getSkill_id()+"",bean);
        });
        adapter.setWalkListener(position -> {
            First_ChildBean.DataBean bean =  (First_ChildBean.DataBean) data.get(position);
            // Tapping the row that is playing stops it through message 122.
            if (this.position == position && mediaPlayer!=null && mediaPlayer.isPlaying()){
                handler.obtainMessage(122).sendToTarget();
                return;
            }
            // position and uri are updated before either branch, so message 121 and voiceStart
            // both work on the newly tapped row.
            this.position = position;
            uri = Uri.parse(bean.getSkill().getVoice());
            if (mediaPlayer!=null && mediaPlayer.isPlaying()){
                handler.obtainMessage(121).sendToTarget();
            }else {
                voiceStart();
            }
        });
    }
    /**
     * Builds and prepares the player on a worker thread. The prepared callback reads the row view
     * for position; if that row is no longer laid out, the player is released without playing.
     */
    final void voiceStart(){
        // Waits for the previous worker, so its assignment to mediaPlayer is finished before the
        // old player is released below. That worker only builds the player and starts
        // prepareAsync, so the join is short.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Frees any leftover player, such as one stopped by onPause, and drops every pending
        // countdown tick from mHander, so two countdowns cannot drive the label at once.
        if (mediaPlayer != null) {
            mHander.removeCallbacksAndMessages(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        thread =  new Thread(() -> {
            try {
                // The player is created on a worker thread, which has no Looper, so MediaPlayer
                // delivers the prepared callback on the main looper, where views may be touched.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(Frist_Child_List_Activity.this, uri);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(player -> {
                    View row = hotListRv.getLayoutManager().findViewByPosition(position);
                    // A row scrolled out of view has no label to count down on.
                    if (row == null) {
                        player.release();
                        mediaPlayer = null;
                        return;
                    }
                    yuyin_tv = row.findViewById(R.id.yuyin_tv);
                    // Length in whole seconds by integer division, so a 7450 ms clip shows 7. The
                    // first countdown tick is posted one second after playback starts.
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    mediaPlayer.start();
                    mHander.postDelayed(runnable,1000);
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }
    /**
     * Response of MYINVITED. getInvite checks whether it has rows to pick the next screen.
     */
    BaseListBean<NeedBean> needistBean;
    /**
     * Checks whether the user may sign up for a request before anything is sent. The id parameter
     * is the request's skill id, used for the server check; inviteSign later gets the request's
     * own id from bean. The checks run in this order: real-name status, whether the skill is held,
     * the daily sign-up count, then ownership of the request.
     */
    private void inviteUpdate(String id,FristChildBean.ListBean bean) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGo.<String>post(URLs.INVITEUPDATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean;
                        Type type = new TypeToken<BaseBean<InviteUpdate>>() {}.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                            if (baseBean.isSuccess()){
                                // is_real 0 means the real-name step is pending, and the prompt's
                                // listener opens TwoTrueActivity.
                                if (((InviteUpdate)baseBean.getData()).getIs_real() == 0){//判断实名
                                    new TrueRePopWiondow(Frist_Child_List_Activity.this, refreshFind, 1, "报名").setTg_listener(result -> startActivity(new Intent(Frist_Child_List_Activity.this, TwoTrueActivity.class)));
                                }else {
                                    if (((InviteUpdate)baseBean.getData()).getHasSkill() == 1){//判断技能
                                        // Daily limit: with needSignNum 3 and num 3, the toast
                                        // reports the limit; with num 1, the popup below is told 2
                                        // sign-ups remain.
                                        if (((InviteUpdate)baseBean.getData()).getNum() >= ((InviteUpdate)baseBean.getData()).getNeedSignNum()){//判断报名次数
                                            Toast.makeText(Frist_Child_List_Activity.this, "今日" + ((InviteUpdate)baseBean.getData()).getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                                        }else {
                                            // The first eight characters of the stored token are
                                            // compared with the request's user_id to stop users
                                            // signing up for their own request. The token must be
                                            // at least eight characters long, or substring throws.
                                            String tokens = Tools.getSharedPreferencesValues(AppContext.applicationContext,"token").substring(0,8);
                                            if (bean.getUser_id().equals(tokens)){
                                                Toast.makeText(Frist_Child_List_Activity.this, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            SkilTruelPopWiondow skilTruelPopWiondow = new SkilTruelPopWiondow(Frist_Child_List_Activity.this, refreshFind,((InviteUpdate)baseBean.getData()).getNeedSignNum() - ((InviteUpdate)baseBean.getData()).getNum());
                                            // Two popups follow one another. Confirming the count
                                            // popup opens UserInfoNeedPopWiondows with the tags
                                            // from the response, and the remark typed there goes
                                            // to inviteSign with the request id.
                                            skilTruelPopWiondow.setTg_listener(() -> new UserInfoNeedPopWiondows(Frist_Child_List_Activity.this,refreshFind,((InviteUpdate)baseBean.getData()).getTags()).setTg_listener(remark -> inviteSign(bean.getId() + "",remark)));
                                        }
                                    }else {
                                        // For a user without the skill: a returned type of 0, or
                                        // one equal to the request's skill type, leads to applying
                                        // for this skill in DsAdd_Detail_Acticity. Otherwise the
                                        // message says which kind of skill already blocks this
                                        // one, chosen by whether the type is 2.
                                        if (((InviteUpdate)baseBean.getData()).getType() == 0 || bean.getSkill_type() == ((InviteUpdate)baseBean.getData()).getType()){
                                            SkillPopWiondow skillPopWiondow = new SkillPopWiondow(Frist_Child_List_Activity.this, refreshFind, -1, "当前未申请【" + bean.getSkill_name() + "】技能\n无法报名，去申请技能吧");
                                            skillPopWiondow.setTg_listener(result -> startActivity(new Intent(Frist_Child_List_Activity.this, DsAdd_Detail_Acticity.class).putExtra("id",id)));
                                        }else {
                                            if (((InviteUpdate)baseBean.getData()).getType() == 2){
                                                new SkillPopWiondow(Frist_Child_List_Activity.this, refreshFind, bean.getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                            }else {
                                                new SkillPopWiondow(Frist_Child_List_Activity.this, refreshFind, bean.getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                            }
                                        }
                                    }
                                }
                            }else {
                                UIhelper.ToastMessage(baseBean.getMsg());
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
     * Sends the sign-up with the request id and remark. The server message is shown in both
     * outcomes. On success, MainActivity.changNum is set to 1 before MainActivity is started and
     * this screen is finished.
     */
    private void inviteSign(String id,String remark) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("remark",remark);
        OkGo.<String>post(URLs.INVITESIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean;
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            MainActivity.changNum = 1;
                            startActivity(new Intent(Frist_Child_List_Activity.this, MainActivity.class));
                            finish();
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
        // Playback stops but the player is kept. Because isPlaying is then false, the next tap
        // goes to voiceStart, which releases it.
        if (mediaPlayer!=null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The worker thread is not joined; only the reference is dropped.
        if (mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer = null;
        thread = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the skill name back in the title, which the lightning popup replaces while it is
        // open.
        if (beanBaseBean!=null && beanBaseBean.getData()!=null && !Tools.isEmpty(beanBaseBean.getData().getSkill_name())){
            activityTitleIncludeCenterTv.setText(""+beanBaseBean.getData().getSkill_name());
        }
    }

    /**
     * Seconds left on the playing row. runnable sends the current value and then decrements it,
     * and mHander resets it to the clip length when the count reaches 0.
     */
    int duration = 0;
    /**
     * Sends one tick per second. For a 3-second clip the messages carry 3, 2, 1 and 0, one second
     * apart after playback starts, and mHander reposts this runnable only while the value is above
     * 0.
     */
    Runnable runnable = new Runnable(){
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count",duration--);
            message.setData(bundle);
            mHander.sendMessage(message); //发送得message会传送给handler对象的hadleMessage()方法

        }
    };
    /**
     * Reads only the count from the bundle and ignores the what field. A zero count ends the
     * countdown, leaving the label at 0 with duration restored for a later play. A positive count
     * schedules the next tick. With no player the tick is dropped, which ends the chain.
     */
    Handler mHander = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //更新显示倒计时
            final int num = msg.getData().getInt("count");
            Log.v("this","num==="+num);
            if (num == 0){
                //倒计时结束
                if (mediaPlayer!=null){
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(num + " ″");
                }
            }else if (num > 0){
                //倒计时进行中
                if (mediaPlayer!=null){
                    mHander.postDelayed(runnable,1000);
                    yuyin_tv.setText(num + " ″");
                }

            }
        };
    };
    /**
     * Category detail from CATE_DETAIL. It is null until that request succeeds, so the filter
     * button, the style picker and the lightning popup data check it before use.
     */
    BaseBean<CateDetailBean> beanBaseBean;
    /**
     * Decides where publishing leads. If MYINVITED returns any rows, DsPublishNeedActivity opens;
     * otherwise DsAddNeedActivity opens. The loading dialog is stopped on both success and error.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.MYINVITED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseListBean<NeedBean>>() {
                        }.getType();
                        needistBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (needistBean.isSuccess()) {
                            if (needistBean.getRows().size() > 0){
                                startActivity(new Intent(Frist_Child_List_Activity.this, DsPublishNeedActivity.class));
                            }else {
                                startActivity(new Intent(Frist_Child_List_Activity.this, DsAddNeedActivity.class));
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
    public void showAddress() {//省市区
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String opt2tx;
                        // Only the city level is used. The last character, such as "市", is
                        // stripped from the name. An empty city name leaves city empty.
                        if (options1Items.size() > 0) {
                            options1Items.get(options1).getPickerViewText();
                        }
                        if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                            opt2tx = options2Items.get(options1).get(option2);
                        } else {
                            opt2tx = "";
                        }
                        city = opt2tx.isEmpty() ? "" : opt2tx.substring(0,opt2tx.length() - 1);
            // Message 2345 reopens the filter popup so the picked city shows there. The list
            // itself reloads only when that popup is closed.
            handler.obtainMessage(2345).sendToTarget();
                    }).setTitleText("城市选择").setContentTextSize(20).setCancelColor(Color.parseColor("#D3A073")).setSubmitColor(Color.parseColor("#D3A073")).setTitleSize(14).setTextColorCenter(Color.parseColor("#D3A073")).setDividerColor(Color.parseColor("#D3A073")).build();
        // Only provinces and cities are offered. options3Items is built but not passed to the
        // picker, so the choice has two levels.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }
    @OnClick({R.id.activity_title_include_left_iv, R.id.right_image, R.id.si_tv, R.id.publish_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.publish_layout://我的邀约列表
                // Nothing happens without login, and a second tap while the popup is showing is
                // ignored.
                if (!DsLogin_Activity.isLogin(AppContext.applicationContext)) {
                    return;
                }
                if (fragmentPublishPopWindows != null && fragmentPublishPopWindows.isShowing()) {
                    return;
                }
                // The stored sex is read once and captured by the listener. A value of 1 goes
                // through getInvite; any other value opens HasPutaway_Activity with the Publish
                // extra.
                int sexValue = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
                fragmentPublishPopWindows = new FragmentPublishPopWindows(this, first_child_layout, sexValue);
                fragmentPublishPopWindows.setFragmentPublishPopWindowsListener(() -> {
                    if (sexValue == 1){
                        getInvite();
                    }else {
                        startActivity(new Intent(this, HasPutaway_Activity.class).putExtra("Publish","Publish"));
                    }

                });
                break;
            case R.id.right_image:
                // The title is replaced while the lightning popup is open, and mDismissListener
                // restores the skill name when it closes. If beanBaseBean is still null, the popup
                // opens without grades, tags or style.
                activityTitleIncludeCenterTv.setText("闪电邀约");
                lightning_popWindows = new Lightning_PopWindows(this,titleLayout);
                showAsDropDown(lightning_popWindows,titleLayout,0,0);
                if (beanBaseBean!=null){
                    lightning_popWindows.setGrade(beanBaseBean.getData().getGrade());
                    lightning_popWindows.setTags(beanBaseBean.getData().getTags());
                    lightning_popWindows.setClassname(beanBaseBean.getData().getSkill_name());
                    lightning_popWindows.setStyle(form_name);
                }
                lightning_popWindows.setOnDismissListener(mDismissListener);
                lightning_popWindows.setShowPopwindows(new Lightning_PopWindows.showPopwindows() {
                    @Override
                    public void show() {
                        Change_List_Popwindows popwindows = new Change_List_Popwindows(Frist_Child_List_Activity.this,null) ;
                        showAsDropDown(popwindows,titleLayout,0,0);
                        if (beanBaseBean!=null){
                            popwindows.setPopString(beanBaseBean.getData().getSpec());
                            popwindows.setListOnlcick(new Change_List_Popwindows.ListOnlcick() {
                                @Override
                                public void Poponclick(String time, String msg,String num1) {
                                    // The picked time and count are kept in order_time and num and
                                    // shown in the lightning popup. startNewActivity reads them
                                    // again.
                                    lightning_popWindows.setTimetext(time);
                                    order_time = time;
                                    num = num1;
                                }
                            });
                        }
                    }

                    @Override
                    public void showSex(String s) {
                        sexs = s;
                    }

                    @Override
                    public void startNewActivity() {
                        // Builds the invite request screen from the popup's state. It stops with a
                        // toast while no time has been picked.
                        Intent intent = new Intent(Frist_Child_List_Activity.this, Call_okami_Activity.class);
                        if (Tools.isEmpty(order_time)){
                            Toast.makeText(Frist_Child_List_Activity.this, "请选择预约时间 ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String str = "";
                        // Checked grades are joined with commas and the trailing comma is cut.
                        // Checked grades A and B give "A,B", and none gives an empty string; tags
                        // are joined the same way below.
                        for (int h = 0; h < classStatic_beans.size(); h++) {
                            if (classStatic_beans.get(h).isCheck()) {
                                str += classStatic_beans.get(h).getGrade() + ",";
                            }
                        }
                        if (str.length() > 0) {
                            str = str.substring(0, str.length() - 1);
                        }

                        String str1 = "";
                        for (int k = 0; k < lightingLableBeans.size(); k++) {
                            if (lightingLableBeans.get(k).isCheck()) {
                                str1 += lightingLableBeans.get(k).getTag() + ",";
                            }
                        }
                        if (str1.length() > 0) {
                            str1 = str1.substring(0, str1.length() - 1);
                        }
                        intent.putExtra("skill_id",id+"");
                        // ":00" is appended to the picked time text before it is passed on.
                        intent.putExtra("order_time",order_time+":00");
                        intent.putExtra("grade",str+"");
                        intent.putExtra("tag",str1+"");
                        intent.putExtra("sex",sexs+"");
                        intent.putExtra("num",num+"");
                        // form_ids holds whichever came last: the first form from getCateDetail,
                        // the last chip tapped, or the style picked through
                        // DsOffer_Style_Activity.
                        intent.putExtra("form_id",form_ids+"");
                        startActivity(intent);
                    }

                    @Override
                    public void startStyle() {
                        if (beanBaseBean == null){
                            return;
                        }
                        // Request code 121 starts the style picker, and onActivityResult reads the
                        // answer by result code 122.
                        startActivityForResult(new Intent(Frist_Child_List_Activity.this, DsOffer_Style_Activity.class).putExtra("bean", beanBaseBean.getData()), 121);
                    }
                });
                break;
            case R.id.si_tv:
                if (beanBaseBean == null){
                    return;
                }
                // Same pay gate as load-more, without the type check: an unpaid user with stored
                // sex 1 gets WalkPopWiondow.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1) == 1){
                    new WalkPopWiondow(this,first_child_layout).setTg_listener(result -> {
                        if (result==2){
                            startActivity(new Intent(Frist_Child_List_Activity.this, DsLogin_Pay_Activity.class));
                        }
                    });
                    return;
                }
                // Non-members get CategoryPopWiondow. Once it reports a result, the list goes back
                // to tab 0 with order online.
                if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")){
                    CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(Frist_Child_List_Activity.this,first_child_layout,2);
                    categoryPopWiondow.setTg_listener(result -> {
                        h_adapter.setItem(0);
                        page = 1;
                        hasmore = true;
                        sex ="";
                        grade = "";
                        order = "";
                        order = "online";
                        getCateScreen();
                        if (result == 1){
                            startActivity(new Intent(Frist_Child_List_Activity.this, HeartBRechargeActivity.class));
                        }
                    });
                    return;
                }
                // The popup starts from the current order and sex. Unlike the message 2345 path,
                // the city is not handed in here.
                popwindows = new Frist_Child_List_Popwindows(this, order, sex, beanBaseBean.getData().getType());
                showAsDropDown(popwindows, frist_child_rv, 0, 0);
                if (beanBaseBean!=null && beanBaseBean.getData()!= null && beanBaseBean.getData().getGrade() != null){
                    popwindows.setGrade(beanBaseBean.getData().getGrade());
                }
                // The close rules match the popup built for message 2345: -1 clears sex, and
                // non-empty order, grade and city replace the current values before page 1
                // reloads.
                popwindows.setClossPop(new Frist_Child_List_Popwindows.ClossPop() {
                    @Override
                    public void close(int sex, String order, String grade,String city) {
                        if (sex == -1){
                            Frist_Child_List_Activity.this.sex = "";
                        }else {
                            Frist_Child_List_Activity.this.sex = "" + sex;
                        }
                        hasmore = true;
                        page = 1;
                        if (!Tools.isEmpty(order)){
                            Frist_Child_List_Activity.this.order = order;
                        }
                        if (!Tools.isEmpty(grade)){
                            Frist_Child_List_Activity.this.grade = grade;
                        }
                        if (!Tools.isEmpty(city)){
                            Frist_Child_List_Activity.this.city = city;
                        }


                        getCateScreen();
                    }

                    @Override
                    public void cityClick() {
                        showAddress();
                    }
                });
                break;
        }
    }
    /**
     * Name of the category's first form, shown as the style in the lightning popup until a style
     * is picked.
     */
    private String form_name = "";
    /**
     * Sex choice reported by the lightning popup, sent as the sex extra. It is "0" until the popup
     * reports one.
     */
    String sexs = "0";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 122){
            if (data.hasExtra("FormBean")){
                CateDetailBean.FormBean bean = (CateDetailBean.FormBean) data.getSerializableExtra("FormBean");
                form_ids = bean.getForm_id()+"";
                lightning_popWindows.setStyle(bean.getForm_name());
            }

        }
    }

    /**
     * Restores the skill name in the title when the lightning popup closes, or leaves the title
     * blank if the category has not loaded.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            activityTitleIncludeCenterTv.setText(beanBaseBean != null && beanBaseBean.getData() != null ? ""+beanBaseBean.getData().getSkill_name() : "");
        }
    };
    /**
     * On API 24 and above, the popup height is set to the space from the anchor's visible bottom
     * to the screen bottom; for example, 2340 minus 400 gives 1940 pixels. Below 24 the popup
     * keeps its own height.
     */
    public static void showAsDropDown(PopupWindow mPopWindow, View anchorView, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            int height = anchorView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopWindow.setHeight(height);
            mPopWindow.showAsDropDown(anchorView, xoff, yoff);
        } else {
            mPopWindow.showAsDropDown(anchorView, xoff, yoff);
        }
    }

    /**
     * Name from the intent. getCateScreen compares it when the five-row cap conditions hold, so
     * the extra must be present then.
     */
    private String skill_name;
    /**
     * Loads the category for the skill id. The body is parsed first as a plain BaseBean to test
     * success, then again as BaseBean<CateDetailBean>. Code 1 fills the title, the lightning
     * button, the form chips, the default form, and the static grade and tag lists.
     */
    private void getCateDetail(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGo.<String>post(URLs.CATE_DETAIL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean;
                        Type type = new TypeToken<BaseBean>() {}.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A body that Gson cannot map to an object yields null, so nothing is
                        // updated.
                        if (baseBean == null) {
                            return;
                        }
                        if (baseBean.isSuccess()) {
                            Type type1 = new TypeToken<BaseBean<CateDetailBean>>() {}.getType();
                            beanBaseBean = GsonHelper.gson.fromJson(response.body(), type1);
                            if (beanBaseBean.getCode()==1){
                                activityTitleIncludeCenterTv.setText(beanBaseBean.getData().getSkill_name());
                                // Skills whose fast flag is not 1 hide the lightning button.
                                if (beanBaseBean.getData().getIs_fast()!=1){
                                    rightImage.setVisibility(View.GONE);
                                }
                                // For type 1, only chips whose form name does not contain "线下" are
                                // shown. form_name and form_id below still come from the first
                                // form of the full list.
                                if (beanBaseBean.getData().getType()==1){
                                    form = new ArrayList<>();
                                    for (int g=0;g<beanBaseBean.getData().getForm().size();g++){
                                        if (!beanBaseBean.getData().getForm().get(g).getForm_name().contains("线下")){
                                            form.add(beanBaseBean.getData().getForm().get(g));
                                        }
                                    }
                                    cj_adapter.setForm(form);
                                }else {
                                    cj_adapter.setForm(beanBaseBean.getData().getForm());
                                }
                                // With at least one form, the first one becomes the default filter
                                // and order is set to hot before the first getCateScreen. With no
                                // forms, no list request is started from here.
                                if (beanBaseBean.getData().getForm().size()>0){
                                    form_name = beanBaseBean.getData().getForm().get(0).getForm_name();
                                    form_id = beanBaseBean.getData().getForm().get(0).getForm_id() + "";
                                    form_ids = form_id;
                                    order = "hot";
                                    getCateScreen();
                                }
                                // The static lists are cleared first because they keep entries
                                // from an earlier screen. Each entry starts unchecked with its
                                // index stored as position.
                                classStatic_beans.clear();
                                for (int g=0;g<beanBaseBean.getData().getGrade().size();g++){
                                    ClassStatic_bean bean = new ClassStatic_bean();
                                    bean.setGrade(beanBaseBean.getData().getGrade().get(g));
                                    bean.setCheck(false);
                                    bean.setPosition(g);
                                    classStatic_beans.add(bean);
                                }

                                lightingLableBeans.clear();
                                for (int j = 0; j < beanBaseBean.getData().getTags().size(); j++) {
                                    LightingLableBean bean = new LightingLableBean();
                                    bean.setCheck(false);
                                    bean.setTag(beanBaseBean.getData().getTags().get(j).getTag());
                                    bean.setTag_name(beanBaseBean.getData().getTags().get(j).getTag_name());
                                    bean.setPosition(j);
                                    lightingLableBeans.add(bean);
                                }
                            }else {
                                UIhelper.ToastMessage(beanBaseBean.getMsg());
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
     * Index in data where the rows of the latest page begin, used for notifyItemRangeInserted.
     */
    private int start = 0;
    String order = "online";
    int page = 1;
    CJ_Adapter cj_adapter;
    /**
     * Shared with the list adapter through setData. It holds provider rows
     * (First_ChildBean.DataBean) and request rows (FristChildBean.ListBean) mixed together.
     */
    private List<Object> data = new ArrayList<>();
    /**
     * Form id passed on for lightning invites.
     */
    private String form_ids = "";
    /**
     * Requests one page of 10 rows for the skill. Empty fields are left out. The stored sexType is
     * sent as sex only when no sex is chosen and the stored value is not the default -1.
     */
    final void getCateScreen() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        if (!Tools.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!Tools.isEmpty(order)) {
            params.put("order", order);
        }
        if (!Tools.isEmpty(grade)) {
            params.put("grade", grade);
        }
        if (!Tools.isEmpty(form_id)) {
            params.put("form_id", form_id);
        }
        if (!Tools.isEmpty(city)){
            params.put("city",city);
        }
        if (-1 != Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType", -1) && Tools.isEmpty(sex)) {
            params.put("sex", Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType", -1));
        }
        params.put("skill_id", id);
        OkGo.<String>post(URLs.CATE_SCREEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean;
                        // The same body is read as BaseBean<First_ChildBean>, for the provider
                        // rows and isHasNext, and again as FristChildBean, for the request rows.
                        Type type = new TypeToken<BaseBean<First_ChildBean>>() {}.getType();
                        baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        FristChildBean listBean;
                        Type types = new TypeToken<FristChildBean>() {}.getType();
                        listBean = GsonHelper.gson.fromJson(response.body(), types);
                        if (baseBean.getCode() == 1) {
                            invite_no_layout.setVisibility(View.GONE);
                            // Page 1 replaces data, so start becomes 0 and the adapter is fully
                            // refreshed.
                            if (page == 1) {
                                data.clear();
                                start = data.size();
                                int j = 0;
                                int k = 0;
                                //随机交错合并两类列表
                                for (int i = 0; i < ((First_ChildBean) baseBean.getData()).getData().size() + listBean.getList().size(); i++) {
                                    Random random = new Random();
                                    int num = random.nextInt(2) + 1;
                                    if (num == 1 && j < listBean.getList().size()) {
                                        if (j > listBean.getList().size() - 1) {
                                            if (k <= ((First_ChildBean) baseBean.getData()).getData().size() - 1) {
                                                data.add(((First_ChildBean) baseBean.getData()).getData().get(k));
                                                k++;
                                            }
                                        } else {
                                            data.add(listBean.getList().get(j));
                                            j++;
                                        }
                                    } else {
                                       if (((First_ChildBean) baseBean.getData()).getData().size() == 0){
                                           if (j > listBean.getList().size() - 1) {
                                               continue;
                                           }
                                           data.add(listBean.getList().get(j));
                                           j++;
                                       }else if (k > ((First_ChildBean) baseBean.getData()).getData().size() - 1) {
                                           if (j > listBean.getList().size() - 1) {
                                               continue;
                                           }
                                            data.add(listBean.getList().get(j));
                                            j++;
                                        } else {
                                            data.add(((First_ChildBean) baseBean.getData()).getData().get(k));
                                            k++;
                                        }
                                    }
                                    // For paid non-members with stored sex 1 on a type "2" skill
                                    // whose name is not "一起运动", the first page stops at 5 rows.
                                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1 && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && Frist_Child_List_Activity.this.type.equals("2")&& !skill_name.equals("一起运动")){
                                        if (data.size() >= 5){
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Later pages are merged the same way into list. A provider row is
                                // then dropped when its user_id matches a provider row shown
                                // before this page. Because size limits the check to older rows,
                                // duplicates within the new page stay, and request rows are never
                                // filtered. start marks where the appended rows begin.
                                start = data.size();
                                int size = data.size();
                                int j = 0;
                                int k = 0;
                                List<Object> list = new ArrayList<>();
                                //随机交错合并两类列表
                                for (int i = 0; i < ((First_ChildBean) baseBean.getData()).getData().size() + listBean.getList().size(); i++) {
                                    Random random = new Random();
                                    int num = random.nextInt(2) + 1;
                                    if (num == 1 && j < listBean.getList().size()) {
                                            list.add(listBean.getList().get(j));
                                            j++;
                                    } else {
                                        if (((First_ChildBean) baseBean.getData()).getData().size() == 0){

                                            if (j <= listBean.getList().size() - 1) {
                                                list.add(listBean.getList().get(j));
                                                j++;
                                            }
                                        }else {
                                            if (k < ((First_ChildBean) baseBean.getData()).getData().size()) {
                                                list.add(((First_ChildBean) baseBean.getData()).getData().get(k));
                                                k++;
                                            } else if (j < listBean.getList().size()) {
                                                list.add(listBean.getList().get(j));
                                                j++;
                                            }
                                        }

                                    }

                                }
                                for (int g = 0; g < list.size(); g++) {
                                    boolean hasNew = false;
                                    for (int h = 0; h < size; h++) {
                                        if (data.get(h) instanceof First_ChildBean.DataBean && list.get(g) instanceof First_ChildBean.DataBean) {
                                            First_ChildBean.DataBean bean = (First_ChildBean.DataBean) data.get(h);
                                            First_ChildBean.DataBean bean1 = (First_ChildBean.DataBean) list.get(g);
                                            if (bean.getUser_id().equals(bean1.getUser_id())) {
                                                hasNew = true;
                                            }
                                        }
                                    }
                                    if (!hasNew) {
                                        data.add(list.get(g));
                                    }

                                }
                            }
                            // hasmore follows the server, so load-more stops after the last page.
                            hasmore = ((First_ChildBean) baseBean.getData()).isHasNext();
                            int sexValue = Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1);
                            // The publish bar is shown for stored sex 1 once the list has no next
                            // page. Otherwise it is shown only for stored sex 1 while fewer than
                            // 10 rows are loaded, and not in the paid non-member type "2" case.
                            // For example, sex 1, more pages, 6 rows and unpaid gives visible; 12
                            // rows gives hidden.
                            if (!hasmore && sexValue==1){
                                publish_layout.setVisibility(View.VISIBLE);
                            }else {
                                if (data.size() < 10){
                                    if (sexValue==1){
                                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1) == 1 && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && Frist_Child_List_Activity.this.type.equals("2")){
                                            publish_layout.setVisibility(View.GONE);
                                        }else {
                                            publish_layout.setVisibility(View.VISIBLE);
                                        }
                                    }else {
                                        publish_layout.setVisibility(View.GONE);
                                    }

                                }else {
                                    publish_layout.setVisibility(View.GONE);
                                }
                            }
                            // The adapter gets the same data list, plus city and order, so rows
                            // can show them.
                            adapter.setData(data,city);
                            adapter.setOrder(order);
                            // Later pages notify only the appended range. If every new row was a
                            // duplicate, the range is empty.
                            if (page > 1) {
                                adapter.notifyItemRangeInserted(start, data.size() - start);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // With a code other than 1, the message is shown and data is left as
                            // it was.
                            UIhelper.ToastMessage(baseBean.getMsg());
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
     * A form chip tap switches form_id and form_ids and reloads page 1. sex and grade are cleared,
     * while order and city are kept.
     */
    @Override
    public void cjOnclick(int id, int posttion) {
        page = 1;
        hasmore = true;
        sex ="";
        grade = "";
        form_id = id+"";
        form_ids = form_id;
        cj_adapter.setItem(posttion);
        getCateScreen();
    }


    /**
     * Scans running services for an exact class name match and returns false on an empty list.
     * From Android 8.0, getRunningServices returns only the calling app's own services.
     */
    @Override
    public boolean isServiceExisted(Context context, String className){
        boolean isExist = false;

        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        if(!(serviceList.size() > 0)){
            return false;
        }

        for (int i=0; i<serviceList.size(); i++){
            if(serviceList.get(i).service.getClassName().equals(className)){
                isExist = true;
                break;
            }
        }
        return isExist;
    }
    /**
     * Picker data from province.json. options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区

    /**
     * Runs on the threads worker. Each province adds one city list and one area list at the same
     * index, so the picker can index cities by the selected province.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses each element of the JSON array into a JsonBean with Gson. On any exception, the
     * elements parsed so far are returned and MSG_LOAD_FAILED is sent.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    /**
     * Runs on the main thread. MSG_LOAD_DATA starts the parse worker once per instance, and
     * MSG_LOAD_SUCCESS sets the static isLoaded flag.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (threads == null) {
                        threads = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        threads.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
}
