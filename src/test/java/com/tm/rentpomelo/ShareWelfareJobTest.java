package com.tm.rentpomelo;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tm.rentpomelo.bean.login.MessageEvent;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The share welfare on the home tab: a woman's pull-down shows its banner, the banner's
 * dialog begins a share (increase.share/shareUrl), and the share's return (WXEntryActivity posts
 * MessageEvent) confirms it to the backend (shareCallback), which adds its reward.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareWelfareJobTest {
    @Test
    public void aConfirmedShareAddsItsReward() throws Exception {
        String phone = "13950003301";
        // as a woman's log-in leaves it (Login_Activity stores the account's sex)
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "sex", 2);
        MainActivity main = SignedInStart.mainScreen(phone);
        View banner = StartProgram.find(main, R.id.fl_welfareView);
        // The banner shows only after a pull-down refresh.
        pullDown(StartProgram.find(main, R.id.refresh_find));
        Screens.await(() -> banner.getVisibility() == View.VISIBLE);

        Screens.assertShown(banner);
        Screens.tap(main, R.id.fl_welfareView);
        Screens.await(() -> Screens.shows(main, R.id.fl_btn));
        Screens.assertShown(Screens.find(main, R.id.fl_btn));
        Screens.tap(main, R.id.fl_btn);
        // "form1" is stored when the share begins; the confirmation must not be posted before it.
        Screens.await(() -> "form1".equals(Tools.getSharedPreferencesValues(main, "shareToFrom")));

        // Posted here as WXEntryActivity would on a share's return.
        EventBus.getDefault().post(new MessageEvent("分享成功"));
        // The backend's shared money for this user reaches 1.0 only after shareCallback.
        Screens.await(() -> TestBackend.get().sharedMoney(phone) == 1.0);
    }

    private static void pullDown(View layout) {
        // One gesture: down at y 100, a move to 300, then to 900, and up, an 800 px drag in steps,
        // timestamped 10 ms apart.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 900, 0));
    }
}
