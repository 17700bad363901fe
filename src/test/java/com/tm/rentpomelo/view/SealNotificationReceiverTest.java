/*
 * Sends the push library's clicked-notification broadcast to the app's own package and drains the
 * main looper so the receiver runs. It then checks that the receiver starts MainActivity in a new
 * task and resets the static MainActivity.changNum.
 */
package com.tm.rentpomelo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;

import io.rong.push.notification.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A tapped chat notification (the manifest's push receiver) opens the main screen on its first tab. */
@RunWith(RobolectricTestRunner.class)
public class SealNotificationReceiverTest {

    @Test
    public void aTappedNotificationOpensTheMainScreenOnItsFirstTab() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from 3 makes the later 0 prove that the receiver reset it.
        MainActivity.changNum = 3;
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(app.getPackageName())
                .putExtra("targetId", "10002").putExtra("pushContent", "hello"));
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A broadcast receiver has no activity task of its own, so starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, MainActivity.changNum);
    }
}
