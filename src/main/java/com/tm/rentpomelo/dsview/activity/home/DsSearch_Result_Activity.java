/*
 * Shows a paged list of search results fetched from URLs.CATE_SEARCH, using filters read from the
 * launching Intent, and plays each row's voice clip. Pull-to-refresh and load-more both call
 * getCondition, which posts the filters with the current page. It then either replaces the list
 * (page 1) or appends only users not already present. A tap on a row's voice control reaches the
 * walk listener, which stops, switches or starts playback through handler messages 121/122 and
 * voiceStart. While a clip plays, runnable and mHander tick once a second and update that row's
 * yuyin_tv from the shared duration field.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.dsadapter.activity.Search_Result_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.home.Search_Result_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class DsSearch_Result_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.search_result_rv)
    RecyclerView searchResultRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Search_Result_Adapter adapter;
    MediaPlayer mediaPlayer;
    Uri uri;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    TextView yuyin_tv;
    /**
     * -1 means no row has been tapped yet; the walk listener compares the tapped position with
     * this to detect a second tap on the row that is playing.
     */
    private int position = -1; // 正在播放的位置
    /**
     * Length in whole seconds, taken from getDuration()/1000, so a 4500 ms clip gives 4; runnable
     * decrements it on each tick.
     */
    private int duration = 0; // 语音时长
    private String skill_id; // 需要的技能
    private String section;
    private String city;
    Thread thread;

    /**
     * Message 121 means another row was tapped while a clip was playing, so it tears down the old
     * player and then starts the new one. Message 122 means the playing row was tapped again, so
     * it tears down without restarting.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {
                mHander.removeCallbacks(runnable);
                // yuyin_tv still points at the old row here, so its label is reset to the full
                // length before the player is released.
                duration = (mediaPlayer.getDuration() / 1000);
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                voiceStart();
            } else if (msg.what == 122) {
                mHander.removeCallbacks(runnable);
                duration = (mediaPlayer.getDuration() / 1000);
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    };

    /**
     * Sends the current duration and then decrements it. With duration 3 it sends 3, 2, 1, then 0,
     * while mHander shows 2, 1, 0. On the 0 message the label goes back to the full 3 and no
     * further tick is posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            Message m = new Message();
            m.what = 0;
            Bundle bb = new Bundle();
            bb.putInt("count", duration--);
            m.setData(bb);
            mHander.sendMessage(m);
        }
    };

    /**
     * Reschedules runnable only while num is positive and a player exists, so the countdown stops
     * on its own at 0 or once the player has been nulled.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int num = msg.getData().getInt("count");
            Log.v("this", "num===" + num);
            if (num == 0) {
                if (mediaPlayer != null) {
                    duration = (mediaPlayer.getDuration() / 1000);
                    yuyin_tv.setText(duration + " ″");
                }
            } else if (num > 0) {
                if (mediaPlayer != null) {
                    mHander.postDelayed(runnable, 1000);
                    yuyin_tv.setText(duration + " ″");
                }

            }
        }
    };
    /**
     * 1-based; refresh resets it to 1 so onSuccess clears the list, and load-more increments it.
     */
    private int page = 1; // 请求页面
    private String sex = "0";
    /**
     * Copied from the server's isHasNext on every successful response; while it is false,
     * load-more makes no request.
     */
    private boolean hasnext = true; // 是否有下一页
    /**
     * The same list is passed to the adapter, and the walk listener's position indexes into it to
     * find the voice URL.
     */
    private List<Search_Result_Bean.DataBean> data = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("查询结果");
        adapter = new Search_Result_Adapter();
        searchResultRv.setLayoutManager(new MyLinearLayoutManager(this));
        searchResultRv.setAdapter(adapter);

        // Sets page back to 1 so the next response replaces the list; the refresh indicator is
        // closed after a 1000 ms delay.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getCondition();
            hasnext = true;
            refreshFind.finishRefresh(1000);
        });
        // With no next page, it only ends the loading state and makes no request.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasnext) {
                page += 1;
                getCondition();
            }
            refreshFind.finishLoadMore();
        });


        skill_id = getIntent().getStringExtra("skill_id");
        // Replaces the "0" default with whatever the Intent carries.
        sex = getIntent().getStringExtra("sex");
        section = getIntent().getStringExtra("section");
        city = getIntent().getStringExtra("city");
        // Starts in the empty state; onSuccess switches to the list only when data is non-empty.
        invite_no_layout.setVisibility(View.VISIBLE);
        refreshFind.setVisibility(View.GONE);

        getCondition();
        adapter.setStartServerAc();
        adapter.setWalkListener(newposition -> {
            // A second tap on the row that is currently playing stops it without starting
            // anything.
            if (position == newposition && mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.obtainMessage(122).sendToTarget();
                // 点击同一item，停止播放
                return;
            }
            // 改变播放position
            position = newposition;
            // uri is set before branching, so both the 121 path and a direct voiceStart play the
            // newly tapped row.
            uri = Uri.parse(data.get(position).getVoice());

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.obtainMessage(121).sendToTarget();
            } else {
                // 开始新播放
                voiceStart();
            }

        });
    }

    //语音播放功能
    private void voiceStart() {
        // Waits for the previous setup thread to finish so that its mediaPlayer assignment cannot
        // land after the checks below.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Drops every pending tick message and frees any leftover player before a new one is made.
        if (mediaPlayer != null) {
            mHander.removeCallbacksAndMessages(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The player is created and prepareAsync is called on a worker thread; playback starts
        // only in the prepared callback.
        thread = new Thread(() -> {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(DsSearch_Result_Activity.this, uri);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> {
                    // findViewByPosition returns null when the item has scrolled off screen; the
                    // player is then released without playing.
                    View itemView = searchResultRv.getLayoutManager().findViewByPosition(position);
                    if (itemView == null) {
                        mp.release();
                        mediaPlayer = null;
                        return;
                    }
                    // Binds yuyin_tv to this row's view, so the ticks and any later 121/122
                    // message update this row.
                    yuyin_tv = itemView.findViewById(R.id.yuyin_tv);
                    duration = (mediaPlayer.getDuration() / 1000);
                    yuyin_tv.setText(duration + " ″");
                    mediaPlayer.start();
                    // The first countdown tick runs one second after playback starts.
                    mHander.postDelayed(runnable, 1000);  // 延后执行
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops without releasing; the player itself is freed in onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        thread = null;
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * section is sent only when non-empty, and skill_id only when it is non-empty and not "-1".
     * city falls back to "-1" when empty, while sex and page are always sent. For example, city
     * null and skill_id "-1" give sex, page and city=-1.
     */
    private void getCondition() {
        HttpParams p = new HttpParams();
        if (!Tools.isEmpty(section))
            p.put("section", section);
        p.put("sex", sex);
        p.put("page", page);
        if (!Tools.isEmpty(city))
            p.put("city", city);
        else
            p.put("city", "-1");
        if (!Tools.isEmpty(skill_id)) {
            if (!skill_id.equals("-1")) {
                p.put("skill_id", skill_id);
            }
        }

        OkGo.<String>post(URLs.CATE_SEARCH)
                .params(p)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsSearch_Result_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Search_Result_Bean>>() {
                        }.getType();
                        BaseBean<Search_Result_Bean> bean = GsonHelper.gson.fromJson(response.body(),
                                type);
                        // A failed result shows the server message and leaves the list and hasnext
                        // unchanged.
                        if (bean.isSuccess()) {
                            hasnext = bean.getData().isHasNext();
                            //第一页进行清空操作
                            if (page == 1) {
                                // On page 1 the list is replaced outright, with no duplicate
                                // check.
                                data.clear();
                                data.addAll(bean.getData().getData());
                            } else {
                                //非第一页时对数据进行分页处理
                                int oldSize = data.size();
                                // Each new item is checked only against the first oldSize items,
                                // so two copies inside the same new page are both kept. With old
                                // users A,B and a new page B,C, only C is appended.
                                boolean flg = false;
                                for (int i = 0; i < bean.getData().getData().size(); i++) {
                                    flg = false;
                                    for (int j = 0; j < oldSize; j++) {
                                        if (data.get(j).getUser_id().equals(bean.getData().getData().get(i).getUser_id())) {
                                            flg = true;
                                            break;
                                        }

                                    }
                                    if (!flg) {
                                        data.add(bean.getData().getData().get(i));
                                    }
                                }
                            }
                            // Chooses between the list and the empty layout from the merged size,
                            // not from the size of this page.
                            if (data.size() > 0) {
                                invite_no_layout.setVisibility(View.GONE);
                                refreshFind.setVisibility(View.VISIBLE);
                            } else {
                                invite_no_layout.setVisibility(View.VISIBLE);
                                refreshFind.setVisibility(View.GONE);
                            }

                            adapter.setData(data);

                        } else {

                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    // Only dismisses the loading dialog; page keeps the value it was given before
                    // the request.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    //用来判断服务是否运行
    @Override
    public boolean isServiceExisted(Context context, String className) {
        // Returns true on the first running service whose class name equals className exactly; an
        // empty service list returns false at once.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> mServiceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);

        if (!(mServiceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < mServiceList.size(); i++) {
            if (mServiceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
