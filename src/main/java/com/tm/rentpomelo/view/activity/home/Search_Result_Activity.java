/*
 * Shows the results of a category search as a paged list and plays a row's voice clip when it is
 * tapped. initData wires the refresh, load-more and row callbacks, reads the filters from the
 * launching intent and requests page 1. getCondition posts the query to URLs.CATE_SEARCH and
 * either replaces or merges into the shared data list that the adapter renders. Playback shares
 * mediaPlayer, position, uri, duration and yuyin_tv between the row listener, voiceStart, the
 * control handler and a one-second countdown runnable that drives the label through mHander.
 */
package com.tm.rentpomelo.view.activity.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tm.rentpomelo.bean.home.Search_Result_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Search_Result_Adapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
 * 查询结果
 * */
public class Search_Result_Activity extends BaseActivity {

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
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    private String skill_id;//技能id
    /**
     * Adapter index of the row whose clip was last selected; -1 until any row is tapped, so the
     * first tap always takes the different-row branch.
     */
    private int position = -1;
    /**
     * Seconds shown on the playing row's label: set to the clip length when the clip is prepared,
     * then counted down by runnable.
     */
    private int duration = 0;

    /**
     * Playback control handler: 121 stops the current clip and starts the clip at uri, and 122
     * only stops it. Both first cancel pending countdown ticks and put the full clip length back
     * on the old label, so a stopped row does not keep showing a partial count.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {//播放
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                //点击播放，直接播放
                voiceStart();
            } else if (msg.what == 122) {//暂停
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    };

    Thread thread;//线程

    MediaPlayer mediaPlayer;

    Uri uri;

    /**
     * Each tick sends the current duration and then decrements it (post-decrement), so the message
     * carries the value from before the decrease.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle b = new Bundle();//存放数据
            b.putInt("count", duration--);
            message.setData(b);
            mHander.sendMessage(message);
        }
    };

    /**
     * Countdown loop, traced for a 3 s clip: when prepared the label shows 3. The tick carrying 3
     * leaves duration at 2, shows 2 and schedules the next tick. Ticks 2 and 1 show 1 and 0. Tick
     * 0 restores the full 3 and schedules nothing more.
     */
    private final Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int c = msg.getData().getInt("count");
            if (c == 0) {
                // 时间到了，恢复显示总时长
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                }
            } else if (c > 0) {
                if (mediaPlayer != null) {
                    mHander.postDelayed(runnable, 1000);
                    yuyin_tv.setText(duration + " ″");
                }
            }
        }
    };
    /**
     * Page requested next; pull-to-refresh resets it to 1 and load-more raises it.
     */
    private int page = 1;
    private String sex = "0";
    /**
     * Server flag for further pages; once it is false, load-more only closes its indicator.
     */
    private boolean hasnext = true;
    /**
     * Duration label of the row that was current when its clip finished preparing; null until the
     * first clip is prepared.
     */
    TextView yuyin_tv;
    private String city;
    private String section;

    Search_Result_Adapter adapter;

    /**
     * Rows shown by the adapter; the same list instance is handed to adapter.setData on every
     * successful response.
     */
    private final List<Search_Result_Bean.DataBean> data = new ArrayList<>();

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("查询结果");
        adapter = new Search_Result_Adapter();
        searchResultRv.setLayoutManager(new MyLinearLayoutManager(this));
        searchResultRv.setAdapter(adapter);

        // Pull-to-refresh restarts from page 1 and re-enables paging. finishRefresh(1000) closes
        // the indicator after a 1000 ms delay, not when the response arrives.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getCondition();
            hasnext = true;
            refreshFind.finishRefresh(1000);
        });

        // Load-more advances the page only while hasnext is true, and closes its indicator
        // immediately either way.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasnext) {
                page++;
                getCondition();
            }
            refreshFind.finishLoadMore();
        });

        // Filters from the launching intent; any extra that is absent comes back null.
        skill_id = getIntent().getStringExtra("skill_id");
        sex = getIntent().getStringExtra("sex");
        section = getIntent().getStringExtra("section");
        city = getIntent().getStringExtra("city");
        // The empty layout stays visible and the list stays hidden until a response with rows
        // arrives.
        invite_no_layout.setVisibility(View.VISIBLE);
        refreshFind.setVisibility(View.GONE);

        getCondition();

        // A row tap opens the detail screen with that row's apply_id as a string and the search's
        // skill_id.
        adapter.setStartServerAc(positon -> startActivity(new Intent(Search_Result_Activity.this, Server_Detail_Activity.class).putExtra("apply_id", "" + data.get(positon).getApply_id()).putExtra("skill_id", skill_id)));


        // Tapping the row that is playing pauses it. Tapping it again when stopped, or tapping
        // another row, selects that row's voice uri, then restarts through message 121 if
        // something is playing or starts directly.
        adapter.setWalkListener(position -> {
            if (this.position == position) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(122).sendToTarget();
                } else {
                    this.position = position;
                    uri = Uri.parse(data.get(position).getVoice());
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        handler.obtainMessage(121).sendToTarget();
                    } else {
                        voiceStart();
                    }
                }
            } else {
                this.position = position;
                uri = Uri.parse(data.get(position).getVoice());
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(121).sendToTarget();
                } else {
                    voiceStart();
                }
            }
        });

    }

    /**
     * Releases any previous player, creates one for the current uri and prepares it on a new
     * thread. Preparation is asynchronous, and start happens in the prepared listener.
     */
    private void voiceStart() {
        // Pending ticks are cleared so the old countdown does not keep writing to a label.
        mHander.removeCallbacks(runnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        // setDataSource and prepareAsync run on a separate thread. Errors there are only logged,
        // so the new player stays unprepared and nothing plays.
        thread = new Thread(() -> {
            try {
                //设置需要播放文件的URI地址
                player.setDataSource(Search_Result_Activity.this, uri);
                //缓冲并获取时长
                player.prepareAsync();
                player.setOnPreparedListener(mediaPlayer -> {
                    // The label is fetched from the row view for the current position. This needs
                    // that row to be laid out, otherwise the clip is dropped.
                    View row = searchResultRv.getLayoutManager().findViewByPosition(position);
                    if (row == null) {
                        mediaPlayer.release();
                        Search_Result_Activity.this.mediaPlayer = null;
                        return;
                    }
                    yuyin_tv = (TextView) row.findViewById(R.id.yuyin_tv);
                    // getDuration is in milliseconds and the division truncates, so a 4500 ms clip
                    // shows 4.
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    //开始播放
                    mediaPlayer.start();
                    // The first countdown tick comes one second after playback starts.
                    mHander.postDelayed(runnable, 1000);
                });

            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only stops playback; the player is released in onDestroy or on the next
        // voiceStart.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        thread = null;
    }

    @Override
    public int addContentView() {
        return R.layout.activity_search_result;
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    //查询条件
    private void getCondition() {
        // Builds the query: section is sent only when set, city falls back to "-1", and skill_id
        // is left out when it is empty or "-1". sex and page are always sent.
        HttpParams params = new HttpParams();
        if (!Tools.isEmpty(section)) {
            params.put("section", section);
        }
        params.put("sex", sex);
        params.put("page", page);
        if (!Tools.isEmpty(city)) {
            params.put("city", city);
        } else {
            params.put("city", "-1");
        }
        if(!Tools.isEmpty(skill_id)&&!skill_id.equals("-1")){
            params.put("skill_id", skill_id);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE_SEARCH).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Search_Result_Bean>>() {

                }.getType();

                BaseBean<Search_Result_Bean> baen = GsonHelper.gson
                        .fromJson(response.body(), type);
                //请求成功
                if (baen.isSuccess()) {
                    // hasnext comes from the server; page 1 replaces the list and later pages are
                    // merged into it.
                    hasnext = baen.getData().isHasNext();
                    if (page == 1) {
                        data.clear();
                        data.addAll(baen.getData().getData());
                    } else {
                        // A later page appends only rows whose user_id is not among the rows
                        // present before this page, because size1 is fixed before the loop.
                        // Example: with users A and B already listed, a page containing A and C
                        // adds only C.
                        int size1 = data.size();
                        for (int i = 0; i < baen.getData().getData().size(); i++) {
                            boolean NeedAdd = false;
                            for (int j = 0; j < size1; j++) {
                                if (data.get(j).getUser_id().equals(baen.getData().getData().get(i).getUser_id())) {
                                    NeedAdd = true;
                                    break;
                                }
                            }
                            if (!NeedAdd) {
                                data.add(baen.getData().getData().get(i));
                            }
                        }
                    }
                    // Shows the empty layout or the list depending on the size after the merge.
                    if (data.size() > 0) {
                        invite_no_layout.setVisibility(View.GONE);
                        refreshFind.setVisibility(View.VISIBLE);
                    } else {
                        invite_no_layout.setVisibility(View.VISIBLE);
                        refreshFind.setVisibility(View.GONE);
                    }
                    adapter.setData(data);
                } else {
                    // On a failed result the list is left as it was and only the server message is
                    // shown.
                    UIhelper.ToastMessage(baen.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Search_Result_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a request error only the loading dialog is closed, and the list stays as it
                // was.
                UIhelper.stopLoadingDialog();
            }
        });
    }

    //判断服务是否开启
    @Override
    public boolean isServiceExisted(Context context, String className) {
        // Asks for up to Integer.MAX_VALUE running services, so every one reported is checked. It
        // returns true on the first exact class-name match, and an empty list gives false.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> listInfo = am
                .getRunningServices(Integer.MAX_VALUE);

        if (listInfo.size() <= 0) {
            return false;
        }
        for (int i = 0; i < listInfo.size(); i++) {

            ActivityManager.RunningServiceInfo info = listInfo.get(i);

            if (info.service.getClassName().equals(className)) {

                return true;

            }

        }

        return false;

    }
}
