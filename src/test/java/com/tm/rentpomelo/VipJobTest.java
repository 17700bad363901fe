/*
 * Walks a signed-up user from the red-packet entry of the main screen's second tab through the
 * recharge screen to the membership view, then checks what it shows and what a purchase leaves
 * behind. vipScreen sets the profile and the stored sex before the main screen is built, and
 * returns only once name_tv shows the nickname, so each test starts from a loaded view. Paid
 * status is set on the backend before vipScreen runs.
 */
package com.tm.rentpomelo;

import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.SendRedActivity;
import com.tm.rentpomelo.view.activity.user.Buy_Vip_Activity;
import com.tm.rentpomelo.view.activity.user.VIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Membership: from the red packet page's banner to the recharge screen, whose corner
 * opens VIPActivity, which shows the member's name and membership (member/MemberView); its plans
 * are bought through the payment stand-in (member/buyMember), which leaves them unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {
    /** The membership view of a paid user, reached as the app reaches it (a woman needs no membership for the red packet page). */
    private static VIPActivity vipScreen(String phone, String name, int sex) throws Exception {
        TestBackend.postAs("user/editInfo", TestBackend.signUp(phone), "nick_name", name, "sex", String.valueOf(sex));
        // as Login_Activity stores it
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "sex", sex);
        MainActivity main = SignedInStart.mainScreen(phone);
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        // Lets the second tab, clicked above, load before its red-packet entry is tapped.
        TestBackend.pump(300);
        Screens.tap(main, R.id.TextView_Order_hongbao);
        SendRedActivity send = Screens.open(main, R.id.sned_red_tv, SendRedActivity.class);
        HeartBRechargeActivity recharge = Screens.open(send, R.id.bann_iv, HeartBRechargeActivity.class);
        VIPActivity vip = Screens.open(recharge, R.id.activity_title_include_right_iv, VIPActivity.class);
        TextView shown = (TextView) Screens.find(vip, R.id.name_tv);
        // Seeing the nickname set above in name_tv shows the membership answer has arrived;
        // returning earlier would leave the tests reading an unfilled screen.
        Screens.await(() -> name.equals(shown.getText().toString()));
        return vip;
    }

    @Test
    public void aMemberSeesHisMembership() throws Exception {
        TestBackend.signUp("13900090061");
        // Expiry in Unix seconds: milliseconds / 1000 plus 86400 * 10 = 864000 seconds, ten days
        // ahead.
        TestBackend.get().grantPaid("13900090061", System.currentTimeMillis() / 1000 + 86400 * 10);
        VIPActivity vip = vipScreen("13900090061", "会员甲", 1);
        assertEquals("普通会员", ((TextView) Screens.find(vip, R.id.nian_tv)).getText().toString());
    }

    @Test
    public void buyingAPlanOnlyOrdersItTheMembershipWaitsForPayment() throws Exception {
        TestBackend.signUp("13900090062");
        // An expiry of 0 leaves no current membership, so open_vip_tv must be offered.
        TestBackend.get().grantPaid("13900090062", 0);
        VIPActivity vip = vipScreen("13900090062", "会员乙", 2);
        Screens.assertShown(vip.findViewById(R.id.open_vip_tv));
        Buy_Vip_Activity buy = Screens.open(vip, R.id.open_vip_tv, Buy_Vip_Activity.class);
        Screens.tap(buy, R.id.pay_tv);
        Screens.assertShown(Screens.find(buy, R.id.alipay_checkBox));
        ((CheckBox) Screens.find(buy, R.id.alipay_checkBox)).setChecked(true);
        Screens.assertShown(Screens.find(buy, R.id.cancel_tv));
        Screens.tap(buy, R.id.cancel_tv);
        // The order for "member:1" must be recorded though no payment completes; after the pump
        // the buy screen must still be open and is_member still "0".
        Screens.await(() -> TestBackend.get().orders().containsValue("member:1"));
        TestBackend.pump(300);
        assertFalse(buy.isFinishing());
        assertEquals("0", Tools.getSharedPreferencesValues(buy, "is_member"));
    }
}
