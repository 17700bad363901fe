package com.tm.rentpomelo.view.yproject.act;

import android.view.ViewGroup;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.user.UserSetting_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The advanced certification screen (Mine tab → edit profile → advanced certification) shows each
 * type's state from the backend; an application left unpaid leads back to its payment.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedCertificationJobTest {

    @Test
    public void anUnpaidApplicationLeadsToItsPaymentAndANewTypeToTheExample() throws Exception {
        String token = TestBackend.signUp("13900000901");
        // the application (its form takes two uploaded photos) goes to the backend directly
        String id = TestBackend.postAs("increase.advance/apply", token, "type", "1", "main_desc", "宝马 X5", "imgs", "[\"a\",\"b\"]")
                .getAsJsonObject("data").get("advance_id").getAsString();

        MainActivity main = SignedInStart.mineTab("13900000901", "小车");
        // The settings screen with the certification entry opens from wallet_tv, not from
        // u_set_layout.
        Activity settings = Screens.open(main, R.id.wallet_tv, UserSetting_activity.class);
        Screens.assertShown(settings.findViewById(R.id.ll_rzViewBtn));
        Activity screen = Screens.open(settings, R.id.ll_rzViewBtn, YAdvancedCertificationAct.class);
        TextView car = screen.findViewById(R.id.tv_txtBtn1);
        // This polls up to 100 pumps of 30 ms each for the states to arrive.
        for (int i = 0; i < 100 && !"未支付".equals(car.getText().toString()); i++) {
            TestBackend.pump(30);
        }
        TextView house = screen.findViewById(R.id.tv_txtBtn2);
        assertEquals("未支付", car.getText().toString());
        assertEquals("去认证", house.getText().toString());
        // the states stand beside the names of their types
        assertEquals("汽车认证", ((TextView) ((ViewGroup) car.getParent()).getChildAt(0)).getText().toString());
        assertEquals("房产认证", ((TextView) ((ViewGroup) house.getParent()).getChildAt(0)).getText().toString());

        Screens.tap(car);
        Intent pay = null;
        // This polls in the same way until a start is recorded.
        for (int i = 0; i < 100 && pay == null; i++) {
            TestBackend.pump(30);
            pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(YConfirmCertificationAct.class.getName(), pay.getComponent().getClassName());
        // The payment screen must get the unpaid application's own id.
        assertEquals(id, pay.getStringExtra("advance_id"));
        // The default of -1 makes a missing is_pay fail rather than pass as 0.
        assertEquals(0, pay.getIntExtra("is_pay", -1));

        Screens.tap(house);
        TestBackend.pump(100);
        // The payment intent was already taken from the queue, so this call yields the start
        // caused by the house tap.
        Intent example = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YAuthenticationExampleAct.class.getName(), example.getComponent().getClassName());
        // The car application was posted as type 1, and the house row asks for type 2. The default
        // of 0 makes a missing extra fail.
        assertEquals(2, example.getIntExtra("type", 0));
    }
}
