package com.tm.rentpomelo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Invite_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job A17: my invitations (Invite_Activity from the Mine tab's invite_tv): an order placed for my
 * skill (skill/order) shows in the received list (invite/invites), and its buttons move it along
 * (skill/inviteDetail, skill/confirm).
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationsJobTest {
    @Test
    public void theSellerConfirmsAnOrderPlacedForHisSkill() throws Exception {
        int category = TestBackend.get().addCategory("陪玩游戏", 1);
        String seller = SignedInStart.otherUser("13910000002", "接单柚", 2);
        TestBackend.get().addSkill("13910000002", category, 1, "");
        placeOrder("13910000001", "下单柚", seller, category);

        Invite_Activity invitations = invitations("13910000002");
        RecyclerView received = (RecyclerView) StartProgram.find(invitations, R.id.invite_rv);
        RecyclerView.ViewHolder row = row(received, 0);
        assertEquals("下单柚", ((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("待确定", ((TextView) row.itemView.findViewById(R.id.state_tv)).getText().toString());
        Screens.tap(invitations, row.itemView.findViewById(R.id.invite_Tv2).getId());
        Screens.await(() -> newest(R.id.confirm_tv) != null);
        newest(R.id.confirm_tv).performClick();
        Screens.await(() -> TestBackend.get().orderStatusOf("13910000001") == 2);
    }

    @Test
    public void theBuyerStartsFinishesAndRatesAConfirmedOrder() throws Exception {
        int category = TestBackend.get().addCategory("线下陪逛", 0);
        String seller = SignedInStart.otherUser("13910000004", "陪逛柚", 2);
        TestBackend.get().addSkill("13910000004", category, 1, "");
        placeOrder("13910000003", "逛街柚", seller, category);
        String sellerToken = TestBackend.signUp("13910000004");
        TestBackend.postAs("skill/confirm", sellerToken, "id", String.valueOf(TestBackend.get().lastOrderId()));

        Invite_Activity invitations = invitations("13910000003");
        ((ViewPager) invitations.findViewById(R.id.first_vp)).setCurrentItem(1);
        TestBackend.pump(200);
        RecyclerView sent = invitations.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.invite_rv);
        for (String[] step : new String[][]{{"开始订单", "3"}, {"完成订单", "4"}}) {
            TextView button = row(sent, 0).itemView.findViewById(R.id.invite_Tv2);
            assertEquals(step[0], button.getText().toString());
            button.performClick();
            Screens.await(() -> TestBackend.get().orderStatusOf("13910000003") == Integer.parseInt(step[1]));
            TestBackend.pump(500);
        }
        TextView rate = row(sent, 0).itemView.findViewById(R.id.invite_Tv2);
        assertEquals("评价", rate.getText().toString());
        rate.performClick();
        Screens.await(() -> newest(R.id.evapop_rv) != null);
        RecyclerView tags = (RecyclerView) newest(R.id.evapop_rv);
        row(tags, 0).itemView.performClick();
        newest(R.id.commit_tv).performClick();
        Screens.await(() -> TestBackend.get().orderStatusOf("13910000003") == 5);
    }

    /** A buyer with a day's sign-in coin orders one rose (1 coin) for the seller's skill, as PayOrderActivity does. */
    private static void placeOrder(String phone, String nickName, String seller, int category) throws Exception {
        String token = TestBackend.signUp(phone);
        TestBackend.postAs("user/editInfo", token, "nick_name", nickName, "sex", "1");
        TestBackend.postAs("user.user/sign", token);
        assertEquals(1, TestBackend.postAs("skill/order", token, "skill_id", String.valueOf(category), "form_id", "", "order_time", "明天 20:00",
                "num", "1", "gift_id", "1", "to_user", seller, "remark", "").get("code").getAsInt());
    }

    /** From the start, the Mine tab's invitations (a paying user: is_pay 1). */
    private static Invite_Activity invitations(String phone) throws Exception {
        MainActivity main = SignedInStart.mainScreen(phone);
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "is_pay", 1);
        main.findViewById(R.id.main_tab_mine).performClick();
        TestBackend.pump(500);
        Intent next = Screens.tapOpens(main, R.id.invite_tv, Invite_Activity.class);
        Invite_Activity screen = Robolectric.buildActivity(Invite_Activity.class, next).setup().visible().get();
        TestBackend.pump(800);
        return screen;
    }

    /** The view in the newest window that holds one: the popup just opened, not one left on the main screen. */
    private static View newest(int id) {
        try {
            List<View> windows = StartProgram.windows();
            for (int i = windows.size() - 1; i >= 0; i--) {
                if (windows.get(i).findViewById(id) != null) {
                    return windows.get(i).findViewById(id);
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }
}
