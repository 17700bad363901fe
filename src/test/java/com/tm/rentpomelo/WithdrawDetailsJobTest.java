package com.tm.rentpomelo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Income_Detail_Activity;
import com.tm.rentpomelo.view.activity.user.Wallet_Activity;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Income_Detail_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tapOpens;
import static org.junit.Assert.assertEquals;

/** Wallet details: the Mine tab's wallet opens 我的明细, whose 流水明细 tab lists the gift received (money/detail) and 提现明细 the withdrawal that money/cash took (money/roll). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDetailsJobTest {
    @Test
    public void theWithdrawalTabListsAWithdrawal() throws Exception {
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid("13970002901"));
        String token = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        // Cash to withdraw: another user's daily sign-in coin, given as a rose.
        String uuid = aRoseFrom("13970002902");
        TestBackend.postAs("user/editAccount", token, "type", "2", "real_name", "王五", "account", "wangwu@example.com");
        assertEquals(1, TestBackend.postAs("money/cash", token, "account_id", uuid + "-2", "money", "1").get("code").getAsInt());

        // The Mine tab's entries open for a paid user only (Fragment_Mine).
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        TestBackend.pump(500);
        Activity wallet = start(tapOpens(main, R.id.wallet_layout, Wallet_Activity.class));
        Screens.assertShown(wallet.findViewById(R.id.activity_title_include_right_tv));
        Activity details = start(tapOpens(wallet, R.id.activity_title_include_right_tv, Income_Detail_Activity.class));
        await(() -> tab(details, 0).getAdapter().getItemCount() == 1);
        assertEquals("收到玫瑰x1", text(row(tab(details, 0)), R.id.content_tv));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) details.findViewById(R.id.fragment_slide_tl)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        await(() -> tab(details, 3).getAdapter().getItemCount() == 1);
        android.view.View withdrawal = row(tab(details, 3));
        assertEquals("-1.0魅力值", text(withdrawal, R.id.content_tv));
        assertEquals("支付宝提现", text(withdrawal, R.id.price_name_tv));
    }

    /** A month picked with no money flow (money/detail answers no rows) empties the 流水明细 list that showed the gift received. */
    @Test
    public void aMonthWithoutFlowEmptiesTheFlowTab() throws Exception {
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid("13970002904"));
        aRoseFrom("13970002905");
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        TestBackend.pump(500);
        Activity wallet = start(tapOpens(main, R.id.wallet_layout, Wallet_Activity.class));
        Activity details = start(tapOpens(wallet, R.id.activity_title_include_right_tv, Income_Detail_Activity.class));
        await(() -> tab(details, 0).getAdapter().getItemCount() == 1);
        // What the month picker's 确定 does for the selected tab (Income_Detail_Activity.onTimeSelect).
        Income_Detail_Fragment flow = null;
        for (Fragment tab : ((AppCompatActivity) details).getSupportFragmentManager().getFragments()) {
            if (tab.getArguments() != null && tab.getArguments().getInt("from") == 0 && tab.getView() != null) {
                flow = (Income_Detail_Fragment) tab;
            }
        }
        flow.refresh("2000-01");
        View empty = flow.getView().findViewById(R.id.no_iv);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, tab(details, 0).getAdapter().getItemCount());
    }

    /** The Mine tab's 可提现 opens the popup that explains the cash (user/balance's cash_explain). */
    @Test
    public void theCashExplanationOpensOnItsButton() throws Exception {
        MainActivity main = SignedInStart.mainScreen("13970002903");
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        TestBackend.pump(500);
        Screens.assertShown(Screens.find(main, R.id.mlz_layout));
        Screens.tap(main, R.id.mlz_layout);
        assertEquals("可提现说明", ((TextView) StartProgram.find(main, R.id.title_tv)).getText().toString());
        RecyclerView rules = (RecyclerView) StartProgram.find(main, R.id.mine_rv);
        assertEquals(2, rules.getAdapter().getItemCount());
    }

    /** The signed-in user gets a rose from a new user of this phone, bought with that user's daily sign-in coin; answers the signed-in user's uuid. */
    private static String aRoseFrom(String phone) throws Exception {
        String token = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        String uuid = TestBackend.postAs("user/getUser", token).getAsJsonObject("data").get("uuid").getAsString();
        String giver = TestBackend.signUp(phone);
        TestBackend.postAs("user.user/sign", giver);
        TestBackend.postAs("gift/giftGiving", giver, "id", "1", "num", "1", "to_user", uuid);
        return uuid;
    }

    /** The list of a tab of the details (Income_Detail_Fragment "from" that index). */
    private static RecyclerView tab(Activity details, int index) {
        for (Fragment tab : ((AppCompatActivity) details).getSupportFragmentManager().getFragments()) {
            if (tab.getArguments() != null && tab.getArguments().getInt("from") == index && tab.getView() != null) {
                return tab.getView().findViewById(R.id.detail_rv);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static android.view.View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
