package com.tm.rentpomelo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.bean.RedMsgBean;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

/** The floating red-packet button counts the red packets that the system messages announce. */
@RunWith(RobolectricTestRunner.class)
public class MyRedServiceTest {

    @Test
    public void theMainScreenStartsTheButtonWhenOverlaysAreAllowed() throws Exception {
        // a signed-in user's main screen (the run's one backend stand-in: URLs keeps the host it first reads)
        SignedInStart.signIn("13900003101");
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(MainActivity.class).setup();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyRed_Service.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aPacketCountsUpAndItsRemovalCountsDown() {
        ServiceController<MyRed_Service> controller = Robolectric.buildService(MyRed_Service.class).create();
        MyRed_Service service = controller.get();
        try {
            RedMsgBean packet = new RedMsgBean();
            packet.setId(7);
            packet.setRedType(1);
            EventBus.getDefault().post(packet);
            assertEquals("1", service.red_num_tv.getText().toString());
            assertEquals(View.VISIBLE, service.time_tv.getVisibility());

            packet.setRedType(2);
            EventBus.getDefault().post(packet);
            assertEquals("0", service.red_num_tv.getText().toString());
            assertEquals(View.GONE, service.time_tv.getVisibility());
        } finally {
            controller.destroy();
        }
    }

    /** A packet whose three minutes run out goes, and the next one queued gets its own three minutes. */
    @Test
    public void theNextPacketCountsDownWhenTheFirstRunsOut() {
        ServiceController<MyRed_Service> controller = Robolectric.buildService(MyRed_Service.class).create();
        MyRed_Service service = controller.get();
        try {
            for (int id = 8; id <= 9; id++) {
                RedMsgBean packet = new RedMsgBean();
                packet.setId(id);
                packet.setRedType(1);
                EventBus.getDefault().post(packet);
            }
            // the button ticks once a second: 03:00 .. 00:01, the first packet goes, then the next one's 03:00, 02:59
            for (int second = 0; second < 183; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            assertEquals("1", service.red_num_tv.getText().toString());
            assertEquals("02:59", service.time_tv.getText().toString());
        } finally {
            controller.destroy();
        }
    }

    /** A red packet that someone sends reaches a signed-in user's button as its notice ("system", redPacket). */
    @Test
    public void aRedPacketSentReachesTheButton() throws Exception {
        SignedInStart.mainScreen("13970003101");
        ServiceController<MyRed_Service> controller = Robolectric.buildService(MyRed_Service.class).create();
        try {
            String sender = TestBackend.signUp("13970003102");
            TestBackend.get().creditCoins("13970003102", 10);
            TestBackend.postAs("funds.funds/sendRedPackage", sender, "id", "1");
            TestBackend.pump(300);
            assertEquals("1", controller.get().red_num_tv.getText().toString());
        } finally {
            controller.destroy();
        }
    }
}
