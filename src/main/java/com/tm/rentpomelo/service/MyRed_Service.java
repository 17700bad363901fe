/*
 * Shows a draggable overlay window that counts queued red-packet messages arriving over EventBus
 * and claims them one at a time. onEvent hands each RedMsgBean to changeView: type 1 adds it to
 * the queue and type 2 drops the queue head. A tap posts the head's id to the red-packet endpoint,
 * and a 180-second countdown, driven by runnable and mHander on the main thread, drops the head
 * when it expires. The queue list and count are shared by the touch listener, the network callback
 * and the countdown handler.
 */
package com.tm.rentpomelo.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.GetReadBean;
import com.tm.rentpomelo.bean.RedMsgBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyRed_Service extends Service {
    /**
     * Handed out by onBind, so a bound client can call getService to reach this running instance
     * directly.
     */
    private MyBinder binder = new MyBinder() {
        @Override
        public MyRed_Service getService() {
            return MyRed_Service.this;
        }
    };
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private View floatView;
    RelativeLayout red_layout;
    TextView red_num_tv;
    TextView time_tv;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP to measure how long the press lasted.
     */
    Long currentMS;
    /**
     * Kept in step with msgBeanList by changeView and shown in red_num_tv.
     */
    private int redNum = 0;
    /**
     * Queue of pending packets; index 0 is the one a tap claims and the countdown expires.
     */
    private List<RedMsgBean> msgBeanList = new ArrayList<>();
    /**
     * Scratch list that changeView fills and empties while rebuilding msgBeanList without its
     * head.
     */
    private final List<RedMsgBean> beanList = new ArrayList<>();
    ImageView send_iv;
    /**
     * Static, so it is shared by every instance; it blocks a second claim until the running
     * request reports success or error.
     */
    private static boolean canClick = true;

    public class MyBinder extends Binder {
        public MyRed_Service getService() {
            return MyRed_Service.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration must come before any RedMsgBean can reach onEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // 关联WindowManager
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // 创建LayoutParams(布局参数)对象
        layoutParams = new WindowManager.LayoutParams();
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // 设置LayoutParams(布局参数)的flags
        layoutParams.flags =
                // 不会获得焦点
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 指定具体正对齐的位置
        layoutParams.gravity = Gravity.LEFT;
        floatView = new View(getApplicationContext());
        // 设置控件宽高
        layoutParams.width = ScreenUtil.getScreenWidthPix(getApplicationContext()) * 110 / 375;
        layoutParams.height = ScreenUtil.getScreenWidthPix(getApplicationContext()) * 110 / 375;
        // 获取的view
        floatView = View.inflate(getApplicationContext(), R.layout.layout_red_view, null);
        red_layout = floatView.findViewById(R.id.red_layout);
        send_iv = floatView.findViewById(R.id.send_iv);
        red_num_tv = floatView.findViewById(R.id.red_num_tv);
        time_tv = floatView.findViewById(R.id.time_tv);
        // 将layoutParams(布局参数)设置给了view对象
        windowManager.addView(floatView, layoutParams);
        //拖动
        red_layout.setOnTouchListener(new FloatingOnTouchListener());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (floatView != null) {
            // 移除悬浮窗口
            windowManager.removeViewImmediate(floatView);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Adds a drag and tap listener to the root view as well, with its own state separate from
        // the one on red_layout.
        floatView.setOnTouchListener(new FloatingOnTouchListener());
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe
    public void onEvent(RedMsgBean redBean) {
        changeView(redBean);
    }

    /**
     * The argument chooses the action only; for type 2 the entry removed is always the queue head,
     * not redBean itself.
     */
    void changeView(RedMsgBean redBean) {
        if (redBean != null && redBean.getRedType() == 1) {
            msgBeanList.add(redBean);
            redNum += 1;
            red_num_tv.setText("" + redNum);
            // count is 0 only when no countdown is running, so a second packet joins the queue
            // without restarting the timer.
            if (count == 0) {
                count = 180;
                time_tv.setVisibility(View.VISIBLE);
                send_iv.setImageResource(R.mipmap.home_red_icon);
                mHander.postDelayed(runnable, 1000);
            }
        } else if (redBean != null && redBean.getRedType() == 2) {
            // Copies entries 1..size-1 into beanList and back, which removes the head; on an empty
            // queue the loop does nothing and the list stays empty.
            redNum -= 1;
            // 移除队首的红包
            for (int i = 1; i < msgBeanList.size(); i++) {
                beanList.add(msgBeanList.get(i));
            }
            msgBeanList.clear();
            msgBeanList.addAll(beanList);
            beanList.clear();
            red_num_tv.setText("" + redNum);
            // When the expiring countdown led here, count is already 0, so the next packet gets a
            // fresh 180 seconds.
            if (msgBeanList.size() > 0) {
                if (count == 0) {
                    count = 180;
                    time_tv.setVisibility(View.VISIBLE);
                    send_iv.setImageResource(R.mipmap.home_red_icon);
                    mHander.postDelayed(runnable, 1000);
                }
            } else {
                // Setting count to 0 makes the next countdown tick see 0; the handler then finds
                // an empty queue and only hides the timer again.
                count = 0;
                time_tv.setVisibility(View.GONE);
                send_iv.setImageResource(R.mipmap.home_reded_icon);
            }
        }
    }

    /**
     * 悬浮窗View的touch监听
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * 开始按下的坐标、移动的坐标
         */
        private int x;
        private int y;
        private int moveX;
        private int moveY;
        private Float DownX;
        private Float DownY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                // 按下
                case MotionEvent.ACTION_DOWN:
                    // Local coordinates track how far the finger travels in the view; raw screen
                    // coordinates drive the window position.
                    DownX = event.getX();
                    DownY = event.getY();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    moveX = 0;
                    moveY = 0;
                    currentMS = System.currentTimeMillis();//获取当前系统时间
                    break;
                // 移动
                case MotionEvent.ACTION_MOVE:
                    // 坐标０是屏幕的最左上角，拿到移动的距离
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();

                    // Per-event deltas in screen pixels, e.g. moving from raw x 300 to 312 shifts
                    // the window 12 px right.
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;

                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    // Accumulates absolute travel across all moves; ACTION_UP treats the gesture
                    // as a tap only while both totals stay at 20 px or less.
                    moveX += Math.abs(event.getX() - DownX);//偏移量的绝对值累计值
                    moveY += Math.abs(event.getY() - DownY);
                    DownX = event.getX();
                    DownY = event.getY();
                    // Applies the changed x and y to the overlay window, which is what makes it
                    // follow the finger.
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                // 抬起
                case MotionEvent.ACTION_UP:
                    //从按下到弹起不超过200ms或者位置几乎未变 都视为点击
                    if (System.currentTimeMillis() - currentMS <= 200 || (moveX <= 20 && moveY <= 20)) {
                        //做点击处理
                        if (msgBeanList.size() > 0 && canClick) {
                            // Cleared before the request so repeated taps cannot send the same
                            // claim twice.
                            canClick = false;
                            getOrder(msgBeanList.get(0).getId());
                        }
                    }
                default:
                    break;
            }
            // Returns false, so the event is not marked consumed.
            return false;
        }

    }

    /*
领取红包
*/
    private void getOrder(int orderId) {
        // The head packet's id is sent as "id"; the params go through Tools.getSign before the
        // POST.
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REDPACKET)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // TypeToken keeps the generic BaseBean<GetReadBean> type so Gson can fill
                        // the nested data.
                        Type type = new TypeToken<BaseBean<GetReadBean>>() {
                        }.getType();
                        BaseBean<GetReadBean> readBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Re-enabled before the result is examined, so the next tap can try again
                        // whatever the outcome.
                        canClick = true;
                        // A successful claim marks the head as type 2 and passes it back through
                        // changeView, which removes it and updates the counter and timer.
                        if (readBeanBaseBean.isSuccess()) {
                            if (msgBeanList.size() > 0) {
                                msgBeanList.get(0).setRedType(2);
                                changeView(msgBeanList.get(0));
                            }

                            EventBus.getDefault().post(readBeanBaseBean);
                        } else {
                            // The failure is picked by substring match on the server message; only
                            // the already-emptied case also removes the head.
                            if (readBeanBaseBean.getMsg().contains("真人认证未通过")) {
                                EventBus.getDefault().post("真人认证未通过");
                            } else if (readBeanBaseBean.getMsg().contains("红包已领完")) {
                                EventBus.getDefault().post(readBeanBaseBean);
                                // This branch reads the first entry only when the list holds one.
                                if (msgBeanList.size() > 0) {
                                    msgBeanList.get(0).setRedType(2);
                                    changeView(msgBeanList.get(0));
                                }
                            } else {
                                UIhelper.ToastMessage(readBeanBaseBean.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Re-enables taps after a failed request; the queue is left unchanged.
                        canClick = true;
                    }
                });

    }

    /**
     * Each run reports the current count and then decrements it, e.g. count 180 sends 180 and
     * leaves 179; at 0 it keeps sending 0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count > 0 ? count-- : count);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };
    private int count = 0;
    /**
     * Created without a Looper argument, so it uses the thread that created the service, the main
     * thread, where view updates are allowed.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // This local shadows the field and holds the value the runnable sent, one above
                // the field after a decrement.
                int count = msg.getData().getInt("count");
                if (count != 0) {
                    time_tv.setText("" + formatDateTime(count));
                    // Schedules the next tick on the main thread; 180 shows "03:00", and the tick
                    // that sends 0 falls to the expiry branch below.
                    time_tv.postDelayed(runnable, 1000);
                } else {
                    // On expiry the head is dropped the same way as a claimed one, and changeView
                    // restarts the timer if more packets wait.
                    if (msgBeanList.size() > 0) {
                        msgBeanList.get(0).setRedType(2);
                        changeView(msgBeanList.get(0));
                    } else {
                        time_tv.setText("00:00");
                        time_tv.setVisibility(View.GONE);
                        send_iv.setImageResource(R.mipmap.home_reded_icon);
                    }
                }
            }
        }
    };

    /**
     * String transForm
     */
    public static String formatDateTime(long seconds) {
        // Splits the seconds into days, hours, minutes and seconds; e.g. 3725 gives 0 days, 1
        // hour, 2 minutes and 5 seconds, returned as "1小时2分钟5秒".
        long day = seconds / (24 * 60 * 60);
        long hour = (seconds % (24 * 60 * 60)) / 3600;
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分钟" + second + "秒";
        } else if (hour > 0) {
            return hour + "小时" + minute + "分钟" + second + "秒";
        } else if (minute > 0) {
            // Below one hour the result uses a mm:ss form with a leading zero, e.g. 125 gives
            // "02:05" and 9 gives "00:09".
            if (second > 9) {
                return "0" + minute + ":" + second;
            } else {
                return "0" + minute + ":0" + second;
            }
        } else {
            if (second > 9) {
                return "00:" + second;
            } else {
                return "00:0" + second;
            }
        }
    }

}
