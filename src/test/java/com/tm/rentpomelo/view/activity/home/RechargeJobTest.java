/*
 * Takes a signed-in user from the Mine tab into two payment screens, ticks alipay_checkBox or
 * alipay_check, and then cancels or submits. Each test checks that the backend recorded the order
 * while the stored is_member or is_pay stays 0. The join test then picks weichat_check and expects
 * the backend's refusal text as the latest toast.
 */
package com.tm.rentpomelo.view.activity.home;

import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Login_Pay_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge: the Mine tab's recharge entry signs an order for the chosen package; unpaid, nothing is granted; a refused order (微信支付 on the join screen) says why. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {
    @Test
    public void anUnpaidRechargeGrantsNothing() throws Exception {
        String phone = "13900003001";
        MainActivity main = SignedInStart.mineTab(phone, "小充");
        HeartBRechargeActivity screen = Screens.open(main, R.id.xb_layout, HeartBRechargeActivity.class);
        // the first plan (chosen from the start) is the one for life, not the ¥6 half month
        RecyclerView plans = screen.findViewById(R.id.heart_rv);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1000);
        View first = plans.findViewHolderForAdapterPosition(0).itemView;
        // Price and unit are joined with a space so that one assertion checks both.
        assertEquals("198 终身有效", ((TextView) first.findViewById(R.id.pay_price_tv)).getText() + " " + ((TextView) first.findViewById(R.id.dw_tv)).getText());
        Screens.assertShown(screen.findViewById(R.id.pay_tv)); // 立即开通, under the plans and their privileges
        screen.findViewById(R.id.pay_tv).performClick();
        Screens.assertShown(Screens.find(main, R.id.alipay_checkBox));
        ((CheckBox) Screens.find(main, R.id.alipay_checkBox)).setChecked(true);
        Screens.assertShown(Screens.find(main, R.id.cancel_tv));
        // Cancelling after ticking the checkbox still leaves the signed recharge:198 order in the
        // backend, while the payment itself fails.
        Screens.find(main, R.id.cancel_tv).performClick();
        TestBackend.pump(2000);
        assertTrue(TestBackend.get().orders().containsValue("recharge:198"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The recharge screen stays open after the failure.
        assertFalse(screen.isFinishing());
        // is_member stays the string 0, so nothing was granted.
        assertEquals("0", Tools.getSharedPreferencesValues(main, "is_member"));
    }

    @Test
    public void anUnpaidUserIsOfferedToJoinAndTheJoinOrderGrantsNothing() throws Exception {
        String phone = "13900100011";
        TestBackend.postAs("user/editInfo", TestBackend.signUp(phone), "nick_name", "小入", "sex", "1");
        MainActivity main = SignedInStart.mainScreen(phone);
        // Child 4 is the Mine tab.
        Screens.tap(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        TestBackend.pump(500);
        Screens.tap(main, R.id.xb_layout);
        Login_Pay_Activity screen = Screens.open(main, R.id.jin_tv, Login_Pay_Activity.class);
        assertEquals("30", ((TextView) screen.findViewById(R.id.price_tv)).getText().toString());
        View pay = screen.findViewById(R.id.pay_tv); // 立即支付, under the screen's scrolling part
        Rect onScreen = new Rect();
        // getGlobalVisibleRect is false when the view is fully clipped, so the button needs a
        // nonempty visible area, not just VISIBLE.
        assertTrue(pay.getGlobalVisibleRect(onScreen) && onScreen.width() > 0 && onScreen.height() > 0);
        Screens.tap(pay);
        TestBackend.pump(20);
        Screens.assertShown(Screens.find(screen, R.id.alipay_check));
        ((CheckBox) Screens.find(screen, R.id.alipay_check)).setChecked(true);
        Screens.assertShown(Screens.find(screen, R.id.pay_tv));
        // This second pay_tv tap, with alipay_check ticked, submits the join order.
        Screens.tap(screen, R.id.pay_tv);
        TestBackend.pump(2000);
        // containsValue needs an order value exactly equal to join:, with nothing after the colon.
        assertTrue(TestBackend.get().orders().containsValue("join:"));
        // is_pay is read with a default of 0, so a missing key passes as well.
        assertEquals(0, Tools.getSharedPreferencesValues(main, "is_pay", 0));
        // 微信支付: the order is refused, and its answer says why
        Screens.tap(screen, R.id.pay_tv);
        View wechat = Screens.find(screen, R.id.weichat_check);
        Screens.assertShown(wechat);
        wechat.setPressed(true);
        Screens.tap(wechat);
        Screens.tap(Screens.find(screen, R.id.pay_tv));
        TestBackend.pump(1000);
        // The backend's refusal reaches the user as the latest toast.
        assertEquals("该支付方式暂不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Tools.getSharedPreferencesValues(main, "is_pay", 0));
    }
}
