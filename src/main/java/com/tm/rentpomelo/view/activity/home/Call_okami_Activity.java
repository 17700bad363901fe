/*
 * Runs a timed call-order screen that shows the rows returned for a group in a list and counts
 * down from 360 seconds in the title. With intent extras it first creates the order through
 * getFastOrder, which yields group_id; with a FastBean it uses that bean's group directly. Either
 * way, join loads the rows and the master's avatar, and it runs again on every third countdown
 * tick. Two timers share mHander: message 0 is a countdown tick driven by runnable and the count
 * field, and message 1 advances the x/30 counter in num_tv. For an order created here, cancelling
 * goes through two popups to endOrder; otherwise the screen just closes. A socket path
 * (initSocket, getsocketMessage, sendsocketMessage, quitSocket) reads newline-delimited JSON on
 * pool threads and hands each line to mMainHandler, which updates the same list.
 */
package com.tm.rentpomelo.view.activity.home;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.FastBean;
import com.tm.rentpomelo.bean.activity.SocketBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WaveCircleView;
import com.tm.rentpomelo.view.adapter.activity.Call_okami_Adapter;
import com.tm.rentpomelo.view.popwindows.Cancel_Call_Popwindows;
import com.tm.rentpomelo.view.popwindows.Cancel_Reason_Popwindows;
import com.tm.rentpomelo.view.popwindows.TG_Popwindows;

import io.rong.imkit.RongIM;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives voice clicks from the adapter through onclick and the cancel choice from the popup
 * through Coose; the view fields stay non-private because Call_okami_Activity_ViewBinding assigns
 * them directly.
 */
public class Call_okami_Activity extends BaseActivity implements Call_okami_Adapter.playVoiceListener, Cancel_Call_Popwindows.CallOnclickListener {


    @BindView(R.id.bc_iv)
    ImageView bcIv;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.call_image)
    RoundImageView callImage;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.call_ok_rv)
    RecyclerView callOkRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    /**
     * Created in initData; both join and the socket handler replace its rows.
     */
    Call_okami_Adapter adapter;
    @BindView(R.id.call_layout)
    RelativeLayout call_layout;

    /**
     * Replaced by a new popup on every cancel request, so Coose dismisses the most recent one.
     */
    Cancel_Call_Popwindows cancel_call_popwindows;
    @BindView(R.id.text_waveView)
    WaveCircleView text_waveView;
    /**
     * Order parameters read from the intent and sent only by getFastOrder; they all stay null when
     * the screen is opened with a FastBean.
     */
    private String skill_id;
    private String form_id;
    private String order_time;
    private String grade;
    private String tag;
    private String sex;
    private String num;
    /**
     * Sent by join and endOrder; set from the FastBean in initData or from the FASTORDER response
     * before join is first called on that path.
     */
    private String group_id;
    FastBean fastBean;
    /**
     * Socket, streams and last read line are assigned on pool threads and used by
     * sendsocketMessage and quitSocket; they are created only through initSocket.
     */
    private Socket socket;
    String response;
    private ExecutorService mThreadPool;
    /**
     * Main-thread handler for lines read from the socket, created in initSocket right after the
     * connect task is queued.
     */
    private Handler mMainHandler;
    OutputStream outputStream;
    InputStream is;
    InputStreamReader isr;
    BufferedReader br;

    @Override
    public int addContentView() {
        return R.layout.activity_call_okami;
    }

    @Override
    public void initData() {
        // Installs a RongIM receive listener whose callback returns true for every message.
        RongIM.setOnReceiveMessageListener((message, i) -> {
            return true;
        });
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("呼叫大神");
        activityTitleIncludeRightTv.setTextColor(Color.parseColor("#FF3B3B"));
        // Two launch modes: skill_id extras describe a new order built here, while a FastBean
        // extra names an existing group; with neither extra, fastBean stays null and initData
        // takes the getFastOrder path.
        if (getIntent().hasExtra("skill_id")) {
            skill_id = getIntent().getStringExtra("skill_id");
            form_id = getIntent().getStringExtra("form_id");
            order_time = getIntent().getStringExtra("order_time");
            grade = getIntent().getStringExtra("grade");
            tag = getIntent().getStringExtra("tag");
            sex = getIntent().getStringExtra("sex");
            num = getIntent().getStringExtra("num");
        } else if (getIntent().hasExtra("fastBean")) {
            fastBean = (FastBean) getIntent().getSerializableExtra("fastBean");
            group_id = fastBean.getGroup_id();
        }
        callOkRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Call_okami_Adapter();
        callOkRv.setAdapter(adapter);
        // Neither gesture loads data; they only close the indicator, after 1000 ms for refresh and
        // at once for load-more.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            refreshFind.finishLoadMore();
        });
        if (fastBean != null) {
            // remaining seconds of the 360 s countdown since the order was created
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The current time is formatted as text and converted back through DateUtil, then
            // divided by 1000 before getCreate_time() is subtracted. For example, a difference of
            // 60 leaves count at 300, and a difference above 360 makes count negative, so the
            // first tick ends the call.
            String time = df.format(new Date());
            count = 360 - Integer.parseInt((DateUtil.dateToTimeStamp(time) / 1000 - fastBean.getCreate_time()) + "");
        }
        // Starts the countdown; runnable fires after 1 s and is re-posted from mHander case 0 for
        // as long as the count stays positive.
        mHander.postDelayed(runnable, 1000);
        adapter.setPlayVoiceListener(this);
        // A FastBean already carries group_id, so the screen joins at once; otherwise the order is
        // created first and join follows from getFastOrder's success.
        if (fastBean == null)
            getFastOrder();
        else
            join();
        // Posted to the view so it runs after layout; it starts the wave, resets the counter text
        // and schedules the first message 1 one second later, and that message then reschedules
        // itself.
        text_waveView.post(() -> {
            text_waveView.setColor(R.color.login_bc_tv);
            text_waveView.start();
            num_tv.setText("0/30");
            mHander.postDelayed(() -> {
                Message message = new Message();
                message.what = 1;
                mHander.sendMessage(message);
            },1000);
        });
    }

    /**
     * Posts group_id to JOINUSERS; on code 1 it replaces the adapter rows and loads the master's
     * header image into callImage. It runs once at start and again whenever the decremented count
     * is a multiple of 3, so the list is polled roughly every three seconds. Errors are left to
     * the base callback.
     */
    private void join() {
        HttpParams params = new HttpParams();
        params.put("group_id", group_id, new boolean[0]);
        Tools.getSign(params);
        OkGo.<String>post(URLs.JOINUSERS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SocketBean>>() {
                        }.getType();
                        BaseBean<SocketBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                // The response can arrive after the screen has closed, and Glide
                                // rejects a destroyed activity, so nothing is touched in that
                                // case.
                                if (isDestroyed())
                                    return;
                                adapter.setData(bean.getData().getRows());
                                Glide.with(Call_okami_Activity.this)
                                        .load(bean.getData().getMaster().getHeader_img())
                                        .into(callImage);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Opens the socket on a cached pool thread and, once connected, queues the reader task from
     * getsocketMessage on the same pool. A failed connect only prints the stack trace and leaves
     * socket unassigned.
     */
    void initSocket() {
        mThreadPool = Executors.newCachedThreadPool();
        mThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    socket = new Socket("203.0.113.10", 10115);
                    getsocketMessage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Each line is parsed twice: first as a plain BaseBean to read the code, then as
                // BaseBean<SocketBean> only when the code is 200. Code 110 sends the join message
                // for the FastBean group, and other codes are ignored.
                if (msg.what == 0) {
                    Type type = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean bean = GsonHelper.gson.fromJson((String) msg.obj, type);
                    if (bean.getCode() == 200) {
                        Type type1 = new TypeToken<BaseBean<SocketBean>>() {
                        }.getType();
                        BaseBean<SocketBean> base_bean = GsonHelper.gson.fromJson((String) msg.obj, type1);
                        adapter.setData(base_bean.getData().getRows());
                        Glide.with(Call_okami_Activity.this)
                                .load(base_bean.getData().getMaster().getHeader_img())
                                .into(callImage);
                    } else if (bean.getCode() == 110) {
                        if (fastBean != null)
                            sendsocketMessage(fastBean.getGroup_id());
                    }
                }

            }
        };
    }


    /**
     * Closes the screen when the string "call_finish" is posted on the EventBus; delivery happens
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final String Main) {
        if (Main.equals("call_finish"))
            finish();
    }

    /**
     * Called by the cancel popup; it swaps that popup for the reason popup, whose close callback
     * ends the order through endOrder.
     */
    @Override
    public void Coose() {
        cancel_call_popwindows.dismiss();
        Cancel_Reason_Popwindows popwindows = new Cancel_Reason_Popwindows(this, call_layout);
        popwindows.setClossActivity(() -> {
            popwindows.dismiss();
            endOrder();
        });
    }

    /**
     * Value shown in num_tv as nums/30, advanced by mHander message 1; it can go past 30, and the
     * text is then pinned to 30/30.
     */
    int nums = 0;

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Both removals are needed: mHander holds the message-1 chain and pending ticks, while the
        // countdown runnable is re-posted on activityTitleIncludeRightTv rather than on mHander.
        mHander.removeCallbacksAndMessages(null);
        activityTitleIncludeRightTv.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Title back icon: an order created here (no FastBean) must go through the cancel popup, while
     * a joined group closes at once.
     */
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.activity_title_include_left_iv:
                if (fastBean == null) {
                    cancel_call_popwindows = new Cancel_Call_Popwindows(this, call_layout);
                    cancel_call_popwindows.setCallOnclickListener(this);
                } else
                    finish();
                break;
        }
    }

    /**
     * Posts group_id to ENDOrder behind a loading dialog. Success closes the screen, a failure
     * code shows the server message, and a network error only hides the dialog, leaving the user
     * on this screen.
     */
    private void endOrder() {
        HttpParams params = new HttpParams();
        params.put("group_id", group_id, new boolean[0]);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ENDOrder)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Call_okami_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            finish();
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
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
     * Main-thread handler shared by two timers: what 0 is a countdown tick carrying the count in
     * its Bundle, and what 1 advances the x/30 counter.
     */
    private final Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // This local holds the value before runnable decremented the field, while the
                    // modulo test below reads the field, which is already one lower. For example,
                    // a bundle value of 298 leaves the field at 297, which is divisible by 3, so
                    // join runs.
                    int count = msg.getData().getInt("count");
                    if (count > 0) {
                        List<String> hours = ScreenUtil.formatSeconds(count);
                        activityTitleIncludeRightTv.setText(hours.get(2) + ":" + hours.get(3));
                        // Re-posted on the title view rather than on mHander; onDestroy removes it
                        // from there.
                        activityTitleIncludeRightTv.postDelayed(runnable, 1000);
                        if (Call_okami_Activity.this.count % 3 == 0)
                            join();
                    } else {
                        // At zero or below, no further tick is posted, so the countdown stops. An
                        // order created here shows TG_Popwindows and closes through its listener,
                        // while a joined group closes directly.
                        if (fastBean == null) {
                            new TG_Popwindows(Call_okami_Activity.this, call_layout).setTg_listener(() -> {
                                finish();
                            });
                        } else
                            finish();
                    }
                    break;
                case 1:
                    // Each step adds ScreenUtil.getNum(3) plus one and waits that many seconds.
                    // For example, nums 28 with a step of 3 shows 28/30 and sets nums to 31; 3 s
                    // later the next message shows 30/30 and ends the chain.
                    int nub = ScreenUtil.getNum(3);
                    int add = nub + 1;
                    if (nums >= 30) {
                        num_tv.setText("30/30");
                    } else {
                        num_tv.setText(nums + "/30");
                        nums = nums + add;
                        mHander.postDelayed(() -> {
                            Message message = new Message();
                            message.what = 1;
                            mHander.sendMessage(message);
                        },  add*1000);
                    }
                    break;
            }
        }
    };
    /**
     * Remaining seconds: 360 unless initData recomputes it from the FastBean's create time;
     * runnable reads and decrements it once per tick.
     */
    int count = 360;
    /**
     * Sends the current count in a what-0 message and then lowers the field, so the handler sees
     * the value from before the decrement.
     */
    Runnable runnable = () -> {
        Message message = new Message();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putInt("count", count--);
        message.setData(bundle);
        mHander.sendMessage(message);
    };


    /**
     * Back with no FastBean opens the cancel popup and consumes the key; with a FastBean it calls
     * finish() and still passes the key on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fastBean == null) {
                cancel_call_popwindows = new Cancel_Call_Popwindows(this, call_layout);
                cancel_call_popwindows.setCallOnclickListener(this);
                return true;
            } else
                finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the order from the intent extras; grade is sent only when non-empty, and order_time
     * goes through DateUtil and is divided by 1000. On success the response data, converted to a
     * string, becomes group_id and join starts. Code 400 shows TG_Popwindows, which closes the
     * screen, and any other code shows the server message as a toast.
     */
    private void getFastOrder() {
        HttpParams params = new HttpParams();
        if (!Tools.isEmpty(grade))
            params.put("grade", grade, new boolean[0]);
        params.put("tag", tag, new boolean[0]);
        params.put("order_time", DateUtil.dateToTimeStamp(order_time) / 1000, new boolean[0]);
        params.put("skill_id", skill_id, new boolean[0]);
        params.put("form_id", form_id, new boolean[0]);
        params.put("num", num, new boolean[0]);
        params.put("sex", sex, new boolean[0]);
        Tools.getSign(params);
        OkGo.<String>post(URLs.FASTORDER)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Call_okami_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            group_id = bean.getData().toString();
                            join();
                        } else if (bean.getCode() == 400) {
                            new TG_Popwindows(Call_okami_Activity.this, call_layout).setTg_listener(new TG_Popwindows.Tg_Listener() {
                                @Override
                                public void Onclick() {
                                    finish();
                                }
                            });
                        } else
                            UIhelper.ToastMessage(bean.getMsg());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }

                });
    }

    /**
     * Single player reused for every voice clip the adapter asks to play.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Plays the clip at the given URI and cuts off any clip in progress. Both branches stop and
     * reset first, because MediaPlayer accepts a new data source only after reset. Playback starts
     * in the prepared callback because prepareAsync returns before the source is ready. A bad
     * source only prints the stack trace.
     */
    @Override
    public void onclick(String voice) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            Uri uri = Uri.parse(voice);
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.start();
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse(voice);
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.start();
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes one newline-terminated UTF-8 JSON line holding type join, the group id and the stored
     * token. It runs on the pool because Android forbids socket I/O on the main thread, and it
     * skips sending when the socket is not connected. It needs mThreadPool from initSocket.
     */
    void sendsocketMessage(String group_id) {
        mThreadPool.execute(() -> {
            try {

                if (!socket.isConnected())
                    return;

                outputStream = socket.getOutputStream();
                JSONObject object = new JSONObject();
                object.put("type", "join");
                object.put("group_id", group_id);
                object.put("token", Tools.getSharedPreferencesValues(this, "token"));
                outputStream.write((object.toString() + "\n").getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        });

    }


    /**
     * Reader loop on a pool thread: it blocks on readLine until the stream ends and forwards each
     * non-empty line to mMainHandler as a what-0 message.
     */
    void getsocketMessage() {
        mThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    is = socket.getInputStream();
                    isr = new InputStreamReader(is);
                    br = new BufferedReader(isr);
                    while ((response = br.readLine()) != null) {

                        Log.v("this", "response=" + response);
                        Message message = Message.obtain();
                        message.what = 0;
                        if (!Tools.isEmpty(response)) {
                            message.obj = response;
                            mMainHandler.sendMessage(message);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Closes the output stream and then the socket; a null outputStream means sendsocketMessage
     * never wrote, and in that case nothing is closed.
     */
    void quitSocket() {
        if (outputStream == null)
            return;

        try {
            outputStream.close();
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
