/*
 * Each test signs users up in the test backend, funds them with creditCoins and sometimes
 * grantPaid, and then drives the app. redPage stores the sex, opens the main screen and the second
 * tab, then taps the red packet page; sendScreen opens SendRedActivity from there. The tests read
 * sending through redPacketsOf, whose entries hold the total and then the remainder. Grabbing is
 * checked through cashOf and the luck_tv text. Records are checked on RedHistoryActivity, which is
 * started directly. Each test uses its own phone numbers.
 */
package com.tm.rentpomelo;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.RedHistoryActivity;
import com.tm.rentpomelo.view.activity.home.SendRedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The square tab's red packet page (RedFragment): men send red packets from their coins, others grab them. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The start, then the square tab and its red packet page (TextView_Order_hongbao). */
    private MainActivity redPage(String phone, int sex) throws Exception {
        // as Login_Activity stores it
        Tools.setSharedPreferencesValues(app, "sex", sex);
        // The sex is written before this call so that the main screen reads it when it starts.
        MainActivity main = SignedInStart.mainScreen(phone);
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        // Child 1 of main_tabs is the square tab; the pump lets its page load before the red
        // packet entry is tapped.
        tabs.getChildAt(1).performClick();
        TestBackend.pump(300);
        Screens.tap(main, R.id.TextView_Order_hongbao);
        return main;
    }

    private static SendRedActivity sendScreen(MainActivity main) throws Exception {
        return (SendRedActivity) Screens.start(Screens.tapOpens(main, R.id.sned_red_tv, SendRedActivity.class));
    }

    @Test
    public void aMemberSendsARedPacketFromHisCoins() throws Exception {
        TestBackend.signUp("13940000001");
        // Paid until one day from now: seconds since the epoch plus 86400.
        TestBackend.get().grantPaid("13940000001", System.currentTimeMillis() / 1000 + 86400);
        // 15 coins cover the first packet's 10 yuan; the next test gives 5 coins, which do not.
        TestBackend.get().creditCoins("13940000001", 15);
        SendRedActivity send = sendScreen(redPage("13940000001", 1));
        Screens.assertShown(send.findViewById(R.id.sned_tv));
        Screens.tap(send, R.id.sned_tv);
        Screens.await(send::isFinishing);
        // the first packet on offer, 10 yuan in 5 packets, none grabbed yet
        assertEquals(Collections.singletonList("10.00 10.00"), TestBackend.get().redPacketsOf("13940000001"));
    }

    @Test
    public void coinsThatDoNotCoverThePacketSendNothing() throws Exception {
        TestBackend.signUp("13940000002");
        TestBackend.get().grantPaid("13940000002", System.currentTimeMillis() / 1000 + 86400);
        // 5 coins are below the 10 yuan packet, so sending must end in the recharge toast with no
        // packet stored.
        TestBackend.get().creditCoins("13940000002", 5);
        SendRedActivity send = sendScreen(redPage("13940000002", 1));
        Screens.tap(send, R.id.sned_tv);
        Screens.await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestBackend.get().redPacketsOf("13940000002").isEmpty());
    }

    @Test
    public void aPaidUserGrabsAPacketOfTheList() throws Exception {
        String token = TestBackend.signUp("13940000003");
        // This nickname is what the list row and the luck message later show.
        TestBackend.postAs("user/editInfo", token, "nick_name", "阿豪", "sex", "1");
        TestBackend.get().creditCoins("13940000003", 10);
        // The packet is sent through the backend with id 1, taking 10 of the sender's coins,
        // without the app's send screen.
        TestBackend.postAs("funds.funds/sendRedPackage", token, "id", "1");
        TestBackend.signUp("13940000004");
        TestBackend.get().grantPaid("13940000004", 0);
        MainActivity main = redPage("13940000004", 2);
        RecyclerView list = (RecyclerView) StartProgram.find(main, R.id.red_rv);
        // newest first: the packet just sent is on top
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        View screen = main.getWindow().getDecorView();
        // Measuring the whole window exactly at 1080 by 1920 sizes the nested list, so
        // findViewByPosition(0) finds a row.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("阿豪", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        Screens.assertShown(row.findViewById(R.id.q_red_tv));
        row.findViewById(R.id.q_red_tv).performClick();
        Screens.await(() -> Screens.shows(main, R.id.luck_tv));
        double got = TestBackend.get().cashOf("13940000004");
        // The share is random but must lie in (0, 10]; the remainder below is 10 minus it, so a
        // grab of 3.25 leaves "10.00 6.75".
        assertTrue(got > 0 && got <= 10);
        assertEquals("恭喜您！抢到了阿豪的红包", ((TextView) StartProgram.find(main, R.id.luck_tv)).getText().toString());
        assertEquals(Collections.singletonList(String.format("10.00 %.2f", 10 - got)), TestBackend.get().redPacketsOf("13940000003"));
    }

    @Test
    public void myRecordsListWhatIGrabbed() throws Exception {
        String token = TestBackend.signUp("13940000005");
        TestBackend.get().creditCoins("13940000005", 10);
        TestBackend.postAs("funds.funds/sendRedPackage", token, "id", "1");
        String grabber = TestBackend.signUp("13940000006");
        // the newest packet in the list is the one just sent
        String id = TestBackend.postAs("funds.funds/getInfo", grabber).getAsJsonObject("data").getAsJsonArray("rows")
                .get(0).getAsJsonObject().get("id").getAsString();
        // amount is the grabber's share as the backend formats it; the records screen must show it
        // after ￥.
        String amount = TestBackend.postAs("funds.funds/getRedPacket", grabber, "id", id).getAsJsonObject("data").get("amount").getAsString();
        // The grabber is signed into the app only after the grab, so the records screen loads this
        // user's history.
        SignedInStart.signIn("13940000006");
        // nothing in the first commit opens the records (RedActivity's marquee adapter is unused)
        RedHistoryActivity records = (RedHistoryActivity) Screens.start(new Intent(app, RedHistoryActivity.class));
        // Exactly one record is expected, matching the one grab made above.
        Screens.await(() -> ((RecyclerView) records.findViewById(R.id.c_rv)).getAdapter().getItemCount() == 1);
        assertEquals("￥" + amount, ((TextView) records.findViewById(R.id.all_tv)).getText().toString());
    }
}
