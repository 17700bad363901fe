package com.tm.rentpomelo;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.SendRedActivity;
import com.tm.rentpomelo.view.activity.user.VIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job A30 (membership): from the red packet page's banner to the recharge screen, whose corner
 * opens VIPActivity, which shows the member's name and membership (member/MemberView).
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {
    @Test
    public void aMemberSeesHisMembership() throws Exception {
        String token = TestBackend.signUp("13900090061");
        TestBackend.postAs("user/editInfo", token, "nick_name", "会员甲", "sex", "1");
        TestBackend.get().grantPaid("13900090061", System.currentTimeMillis() / 1000 + 86400 * 10);
        MainActivity main = SignedInStart.mainScreen("13900090061");
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        TestBackend.pump(300);
        Screens.tap(main, R.id.TextView_Order_hongbao);
        SendRedActivity send = Screens.open(main, R.id.sned_red_tv, SendRedActivity.class);
        HeartBRechargeActivity recharge = Screens.open(send, R.id.bann_iv, HeartBRechargeActivity.class);
        VIPActivity vip = Screens.open(recharge, R.id.activity_title_include_right_iv, VIPActivity.class);
        TextView name = (TextView) Screens.find(vip, R.id.name_tv);
        Screens.await(() -> "会员甲".equals(name.getText().toString()));
        assertEquals("普通会员", ((TextView) Screens.find(vip, R.id.nian_tv)).getText().toString());
    }
}
