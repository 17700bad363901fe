package com.tm.rentpomelo.view.yproject.act;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shaking (YShakeAct, from the home tab's shake card) finds someone in the same city and counts the shake;
 * a paid user with coins unlocks the match's WeChat from its dialog (user.user/unlockV2).
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeJobTest {

    @Test
    public void aShakeShowsSomeoneInTheSameCityIsCountedAndUnlocksTheirWeChat() throws Exception {
        String other = SignedInStart.signIn("13900003402");
        TestBackend.postAs("user/editInfo", other, "nick_name", "杭州小美", "sex", "2", "city", "杭州", "wx_number", "meimei88");
        // This user is a woman in 北京, so the city filter must exclude her.
        TestBackend.postAs("user/editInfo", SignedInStart.signIn("13900003403"), "nick_name", "北京小丽", "sex", "2", "city", "北京");
        Application app = RuntimeEnvironment.getApplication();
        // The location permissions are granted beforehand, so the shake screen does not stop to
        // request them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The paid account gets 15 coins to spend on the unlock.
        TestBackend.get().creditCoins(SignedInStart.paid("13900003401"), 15);
        MainActivity main = SignedInStart.mainScreen("13900003401");
        String token = Tools.getSharedPreferencesValues(app, "token");
        Tools.setSharedPreferencesValues(app, "sex", 1);
        // sex and City are set after the start, so the search uses 1 and 杭州.
        Tools.setSharedPreferencesValues(app, "City", "杭州");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // Robolectric's sensor manager has no accelerometer until one is added, and without it the
        // screen has nothing to listen to.
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

        Screens.assertShown(Screens.find(main, R.id.fl_cardBtn2));
        YShakeAct shake = Screens.open(main, R.id.fl_cardBtn2, YShakeAct.class);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{20, 0, 9.8f}).build());

        Dialog found = null;
        // This polls up to 100 pumps of 30 ms each for the match's dialog.
        for (int i = 0; i < 100 && found == null; i++) {
            TestBackend.pump(30);
            found = ShadowDialog.getLatestDialog();
        }
        assertNotNull("no one was shown", found);
        assertEquals("杭州小美", ((TextView) found.findViewById(R.id.tv_name)).getText().toString());
        TestBackend.pump(300);
        // The pump lets the count request land, so the count reads 1 after a single shake.
        assertEquals(1, TestBackend.postAs("increase.count/get", token, "key", "shake_conut").get("data").getAsInt());

        TextView weChat = found.findViewById(R.id.wei_tv);
        // Before the unlock, the WeChat id shows only its first two and last two characters:
        // "meimei88" gives "me***88".
        assertEquals("me***88", weChat.getText().toString());
        Screens.assertShown(found.findViewById(R.id.look_wei_tv));
        Screens.tap(found.findViewById(R.id.look_wei_tv));
        // The unlock is confirmed through qq_tv on the shake screen, not in the dialog.
        Screens.assertShown(Screens.find(shake, R.id.qq_tv));
        Screens.tap(shake, R.id.qq_tv);
        Screens.await(() -> "meimei88".equals(weChat.getText().toString()));
    }

    @Test
    public void unlockTappedBeforeTheMatchsProfileArrivesDoesNotCrash() throws Exception {
        TestBackend.postAs("user/editInfo", SignedInStart.signIn("13900003412"), "nick_name", "杭州小芳", "sex", "2", "city", "杭州", "wx_number", "fangfang");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TestBackend.get().creditCoins(SignedInStart.paid("13900003411"), 15);
        MainActivity main = SignedInStart.mainScreen("13900003411");
        Tools.setSharedPreferencesValues(app, "sex", 1);
        Tools.setSharedPreferencesValues(app, "City", "杭州");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        YShakeAct shake = Screens.open(main, R.id.fl_cardBtn2, YShakeAct.class);
        // This lets the screen's own start-up requests finish before the shake.
        TestBackend.pump(300);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{20, 0, 9.8f}).build());

        // the match's dialog is tapped as soon as it shows, before its profile (user/otherInfo) is answered
        Dialog found = null;
        // The main looper is run one task at a time, for up to 10000 steps, and stops as soon as
        // the dialog has look_wei_tv, so the profile's reply has not been handled yet.
        for (int i = 0; i < 10000 && (found == null || found.findViewById(R.id.look_wei_tv) == null); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                // While the looper is idle, this waits for the backend's replies to be posted.
                Thread.sleep(1);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            found = ShadowDialog.getLatestDialog();
        }
        assertNotNull("no one was shown", found);
        // This first tap comes before the profile arrives and must not crash.
        Screens.tap(found.findViewById(R.id.look_wei_tv));
        TestBackend.pump(300);
        // After the profile is answered, a second tap must still reach the unlock confirmation.
        Screens.tap(found.findViewById(R.id.look_wei_tv));
        Screens.assertShown(Screens.find(shake, R.id.qq_tv));
    }
}
