package com.tm.rentpomelo.service;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tm.rentpomelo.bean.RedMsgBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Job 31: the floating red-packet button counts the red packets that the system messages announce. */
@RunWith(RobolectricTestRunner.class)
public class MyRedServiceTest {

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
}
