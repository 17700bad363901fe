/*
 * Shows a pull-to-refresh feed that mixes two kinds of items from one server response, plus a
 * horizontal list, and plays a per-row voice clip with a seconds countdown. The refresh and
 * load-more listeners set page and call getSquare, which posts the request, merges the items into
 * data and hands data to the vertical adapter. A voice tap arrives through WalkListener, which
 * either sends message 121 or 122 to handler or calls voiceStart directly. voiceStart prepares a
 * new MediaPlayer and, once it is prepared, starts playback and the countdown. The countdown is
 * runnable posting to mHander once a second, and all of these share duration, yuyin_tv and
 * mediaPlayer.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.tm.rentpomelo.bean.FristChildBean;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.newActivity.adapter.Home_Child_Adapter;
import com.tm.rentpomelo.view.activity.newActivity.adapter.Home_Child_V_Adapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Home_Childe_Fragment extends BaseFragment {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.huati_rv)
    RecyclerView huati_rv;
    @BindView(R.id.publish_tv)
    TextView publish_tv;
    @BindView(R.id.create_tv)
    TextView create_tv;
    /**
     * Static, so one flag is shared by every instance. It starts true, and onResume refreshes only
     * while it is true and then clears it, so setting it to true elsewhere requests a reload on
     * the next resume.
     */
    public static boolean refresh = true;
    Home_Child_Adapter child_adapter;
    Home_Child_V_Adapter adapter;
    /**
     * Current clip player, or null when no clip is loaded.
     */
    private MediaPlayer mediaPlayer;
    private Thread thread;
    private Uri uri;
    /**
     * Label of the row whose clip was last prepared; it is assigned in the prepared callback and
     * then updated by the countdown and stop paths.
     */
    private TextView yuyin_tv;
    /**
     * Sends the current duration as count and then decrements it, so when duration starts at 3,
     * successive runs report 3, 2, 1 and 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //这里就是定时要执行的代码
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            //执行我们需要在UI上执行的操作
            bundle.putInt("count", duration--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };
    /**
     * A positive count is shown and runnable is scheduled again one second later. Zero ends the
     * chain and restores the label to the clip's full length in whole seconds, and a negative
     * count does nothing. Nothing is rescheduled once mediaPlayer is null.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int count = msg.getData().getInt("count");

            if (count == 0) {
                if(mediaPlayer != null){
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                }
            } else if (count > 0) {
                if(mediaPlayer != null){
                    mHander.postDelayed(runnable, 1000);
                    yuyin_tv.setText(count + " ″");
                }
            }


        }
    };
    /**
     * Seconds left in the countdown, reset from getDuration() / 1000 whenever a clip is prepared,
     * stopped or finishes counting; for example, 12500 ms gives 12.
     */
    private int duration = 0;
    //停止当前语音：121 停止后播放新的语音，122 只停止
    @SuppressLint("HandlerLeak")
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

            }


        }
    };
    /**
     * Adapter position of the row whose clip was last requested, or -1 before the first tap. A tap
     * on the same position while it is playing stops the clip instead of restarting it.
     */
    private int position = -1;
    private Activity activity;
    /**
     * Page number sent to the server, starting at 1; page 1 replaces data and higher pages append
     * to it.
     */
    private int page = 1;
    private int sex = 2;
    /**
     * Guards load-more and is set back to true on every pull-to-refresh.
     */
    private boolean hasmore = true;
    /**
     * Holds both item types in display order, hence Object; the same list is handed to the adapter
     * after each successful response.
     */
    private List<Object> data = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.layout_home_fragment2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as an Activity for the layout managers, the MediaPlayer data source and the
        // startActivity calls.
        activity = (Activity) context;

    }

    public static Home_Childe_Fragment newInstance(String from) {
        Home_Childe_Fragment fragment = new Home_Childe_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        huati_rv.setLayoutManager(new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Pull-to-refresh restarts from the first page, so the response replaces the list.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getSquare();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {

            // The page advances only while more is expected.
            if (hasmore) {
                page++;
                getSquare();
            }

            // The load-more indicator is closed at once, without waiting for the request.
            refreshFind.finishLoadMore();

        });

        child_adapter = new Home_Child_Adapter();
        huati_rv.setAdapter(child_adapter);
        adapter = new Home_Child_V_Adapter();
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        firstChildRv.setAdapter(adapter);
        // Fires the refresh listener set above, so the listeners must be registered before this
        // call.
        refreshFind.autoRefresh();

        adapter.setWalkListener(new Home_Child_V_Adapter.WalkListener() {
            @Override
            public void voice_iv(int positions) {
                // The clip address comes from the tapped row's skill.
                First_ChildBean.DataBean bean = (First_ChildBean.DataBean) data.get(positions);
                // Tapping the same row while it plays only stops it (122).
                if (position == positions && mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(122).sendToTarget();
                } else {

                    position = positions;
                    uri = Uri.parse(bean.getSkill().getVoice());
                    // Another clip is playing, so 121 stops it and then starts the new uri.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        handler.obtainMessage(121).sendToTarget();
                    } else {
                        // A player that exists but is not playing, for example one that finished
                        // or was stopped by onPause, is released along with its pending tick
                        // before a new one is made.
                        if (mediaPlayer != null) {
                            mHander.removeCallbacks(runnable);
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        voiceStart();
                    }
                }

            }
        });
    }

    /**
     * The player is prepared asynchronously. On prepare, the row view at position must
     * still be laid out; when findViewByPosition returns null the clip is not started.
     */
    private void voiceStart() {
        // Created on the UI thread, so its prepared callback is delivered there and may touch
        // views. It is stored in mediaPlayer before preparation so that stop requests and
        // lifecycle callbacks see it.
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        // setDataSource and prepareAsync run on a separate thread rather than the UI thread.
        thread = new Thread(() -> {
            try {
                //设置文件地址
                mp.setDataSource(activity, uri);
                //异步设置准备,准备完成后执行和setOnPreparedListener方法
                mp.prepareAsync();

                mp.setOnPreparedListener(player -> {
                    View row = firstChildRv.getLayoutManager().findViewByPosition(position);
                    if (row == null) {
                        return;
                    }
                    yuyin_tv = row.findViewById(R.id.yuyin_tv);
                    // Truncated to whole seconds, for example 12500 ms gives 12. The label shows
                    // this value before playback starts, and the first countdown tick follows one
                    // second later.
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    mediaPlayer.start();
                    mHander.postDelayed(runnable, 1000);
                });

            } catch (IOException | IllegalStateException e) {
                // Failures are only printed: no clip starts, and mediaPlayer still refers to this
                // player.
                e.printStackTrace();
            }
        });
        thread.start(); //启动线程
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the clip without releasing it, so the next tap sees a player that is not playing,
        // releases it and prepares a fresh one.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native player. The field is then nulled, so the countdown handler's null
        // checks stop any further ticks.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        thread = null;
    }

    /**
     * Each button opens a separate screen from the hosting activity.
     */
    @OnClick({R.id.publish_tv, R.id.create_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_tv:
                activity.startActivity(new Intent(activity, PrivatePublish_Activity.class));
                break;
            case R.id.create_tv:
                activity.startActivity(new Intent(activity, CreateActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        // Runs on the UI thread after the current layout pass and waits 300 ms there before
        // checking the flag. Because refresh starts true, the first resume after creation calls
        // autoRefresh again even though initAllMembersView already did.
        refreshFind.post(() -> {
            try {
                Thread.sleep(300);
                if (refresh) refreshFind.autoRefresh();
                refresh = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Posts one page request and merges the reply into data. It is called only from the refresh
     * and load-more listeners, which set page first.
     */
    private void getSquare() {
        HttpParams params = new HttpParams();

        params.put("page", page);
        params.put("pageSize", 10);
        params.put("order", "hot");
        String url = URLs.CATE_SCREEN;
        params.put("sex", 2);
        params.put("get_debug_user", 1);
        // Called after every parameter is added, so it sees the complete set.
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The same body is parsed twice: as BaseBean<First_ChildBean> for the code
                        // and the data.data items, and as FristChildBean for its list items.
                        Type type = new TypeToken<BaseBean<First_ChildBean>>() {
                        }.getType();
                        BaseBean<First_ChildBean> bean = GsonHelper.gson.fromJson(response.body(), type);

                        Type type1 = new TypeToken<FristChildBean>() {
                        }.getType();
                        FristChildBean bean1 = GsonHelper.gson.fromJson(response.body(), type1);
                        // Code 1 means success; any other code only closes the refresh indicator.
                        if (bean.getCode() == 1) {


                            // On the first page the list is rebuilt by randomly interleaving both
                            // sources. Each iteration takes exactly one item: the next list item
                            // when the draw is 1 and list items remain, otherwise the next data
                            // item if one remains, otherwise the next list item. Every item
                            // therefore appears once, with each source in its own order. For
                            // example, data [d0, d1] and list [l0] with draws 2, 1, 2 give d0, l0,
                            // d1.
                            if (page == 1) {
                                data.clear();
                                int m = 0;
                                int p = 0;
                                for (int i = 0; i < bean.getData().getData().size() + bean1.getList().size(); i++) {

                                    // Draws 1 or 2 with equal chance.
                                    int a = new Random().nextInt(2) + 1;
                                    if (a == 1 && m < bean1.getList().size()) {
                                        if (m > bean1.getList().size() - 1) {
                                            if (p > bean.getData().getData().size() - 1) {
                                                continue;
                                            } else {
                                                data.add(bean.getData().getData().get(p));
                                                p++;
                                                continue;
                                            }
                                        } else {
                                            data.add(bean1.getList().get(m));
                                        }


                                    } else if (bean.getData().getData().size() == 0) {
                                        // Reached only when there are no data items, so list items
                                        // are taken while they remain.
                                        if (m > bean1.getList().size() - 1) {
                                            continue;
                                        } else {
                                            data.add(bean1.getList().get(m));
                                        }

                                    } else {
                                        // Data items are exhausted, so this falls back to the next
                                        // list item.
                                        if (p > bean.getData().getData().size() - 1) {
                                            if (m > bean1.getList().size() - 1) {
                                                continue;
                                            } else {
                                                data.add(bean1.getList().get(m));
                                            }

                                        } else {
                                            data.add(bean.getData().getData().get(p));
                                            p++;
                                            // Skips the m++ below, since only p advanced.
                                            continue;
                                        }

                                    }
                                    // Reached only after a list item was added, so m counts the
                                    // list items consumed.
                                    m++;

                                }
                            } else {
                                // For later pages, n fixes how many items existed before this
                                // page, so new items are checked only against those and not
                                // against each other.
                                int n = data.size();
                                List<Object> dataBeans = new ArrayList<>();
                                int m = 0;
                                int p = 0;


                                // Uses the same one-item-per-iteration interleave as page 1, built
                                // into dataBeans first.
                                for (int i = 0; i < bean.getData().getData().size() + bean1.getList().size(); i++) {


                                    int a = new Random().nextInt(2) + 1;
                                    if (a == 1 && m < bean1.getList().size()) {
                                        dataBeans.add(bean1.getList().get(m));
                                    } else if (p < bean.getData().getData().size()) {
                                        if (p < bean.getData().getData().size()) {
                                            dataBeans.add(bean.getData().getData().get(p));
                                            p++;
                                        }
                                        // Reached only while data items remain; otherwise the
                                        // step falls through to the list items.
                                        continue;

                                    } else {
                                        if (m > bean1.getList().size() - 1) {
                                            continue;
                                        } else {
                                            dataBeans.add(bean1.getList().get(m));
                                        }

                                    }
                                    m++;
                                }

                                // A new data item is dropped when any of the first n items is a
                                // data item with an equal user_id, while list items are always
                                // appended. For example, if page 1 held a data item for user 7, a
                                // page 2 data item for user 7 is skipped.
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    boolean isStart = false;

                                    for (int j = 0; j < n; j++) {
                                        if (data.get(j) instanceof First_ChildBean.DataBean && dataBeans.get(i) instanceof First_ChildBean.DataBean) {
                                            First_ChildBean.DataBean bean2 = (First_ChildBean.DataBean) data.get(j);
                                            First_ChildBean.DataBean bean3 = (First_ChildBean.DataBean) dataBeans.get(i);
                                            if (bean2.getUser_id().equals(bean3.getUser_id())) {
                                                isStart = true;
                                                break;
                                            }

                                        } else {
                                            isStart = false;
                                        }

                                    }
                                    if (!isStart) {
                                        data.add(dataBeans.get(i));
                                    }

                                }


                            }
                            // Closes the refresh indicator after 1000 ms and then gives the whole
                            // list to the adapter, on both refresh and load-more.
                            if (refreshFind != null) refreshFind.finishRefresh(1000);
                            adapter.setData(data);
                        } else {

                            refreshFind.finishRefresh();
                        }


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only closes the refresh indicator; data is left as it was.
                        refreshFind.finishRefresh();
                    }
                });


    }


}
