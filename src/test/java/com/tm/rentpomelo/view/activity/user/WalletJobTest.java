/*
 * Robolectric tests of the wallet and the withdrawal flow. Each test first puts a fresh phone
 * through identityChecked, which files an identity application and has the reviewer pass it. Most
 * tests also bind an Alipay account directly through user/editAccount with type 2 before opening
 * the screens. They check the wallet's labels and zero balance, binding from the withdraw popup,
 * and the route from the settings to the account editor with its state. They also check the
 * refusals for too little cash, for an amount that is not a multiple of 10, and for no chosen
 * method after switching from Alipay to WeChat.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wallet and withdraw: the Mine tab's wallet shows the backend's balance; withdrawing asks to bind Alipay first. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {
    /** Withdrawing is for a user whose identity check passed (user/getUser's ID): applied (api/check) and passed by the reviewer. */
    private static String identityChecked(String phone) throws Exception {
        // signUp's token goes straight into api/check, so the application belongs to this phone.
        TestBackend.postAs("api/check", TestBackend.signUp(phone), "real_name", "王五", "ID_num", "11010519491231002X", "face", "f.jpg", "back", "b.jpg", "img", "i.jpg");
        // Passing the review is what makes the identity count as checked. Returning the phone lets
        // callers chain the call.
        TestBackend.get().reviewIdentity(phone, true);
        return phone;
    }

    @Test
    public void showsTheBalanceAndBindsAlipayBeforeAWithdrawal() throws Exception {
        String phone = identityChecked("13900002901");
        MainActivity main = SignedInStart.mineTab(phone, "小钱");
        Wallet_Activity wallet = Screens.open(main, R.id.wallet_layout, Wallet_Activity.class);
        // A fresh account starts at "0.00".
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.balance_tv)).getText().toString());
        // Each amount's label is the first child of its parent, so the label is checked next to
        // its value.
        assertEquals("余额", ((TextView) ((ViewGroup) wallet.findViewById(R.id.balance_tv).getParent()).getChildAt(0)).getText().toString());
        assertEquals("可提现", ((TextView) ((ViewGroup) wallet.findViewById(R.id.my_balance_tv).getParent()).getChildAt(0)).getText().toString());

        Screens.assertShown(wallet.findViewById(R.id.withdraw_tv));
        wallet.findViewById(R.id.withdraw_tv).performClick();
        // The popup's qq_tv entry leads to the Alipay form, since Alipay_Activity is expected
        // next.
        Screens.find(main, R.id.qq_tv).performClick();
        Alipay_Activity alipay = Screens.next(Alipay_Activity.class);
        ((EditText) alipay.findViewById(R.id.name_edt)).setText("张三");
        ((EditText) alipay.findViewById(R.id.alipay_edt)).setText("zhangsan@example.com");
        Screens.assertShown(alipay.findViewById(R.id.submit_tv));
        alipay.findViewById(R.id.submit_tv).performClick();
        TestBackend.pump(500);
        // The account stored under type "2", the same type the other tests bind through
        // user/editAccount.
        Map<String, Object> bound = TestBackend.get().payAccountOf(phone, "2");
        assertEquals("zhangsan@example.com", bound.get("account"));
        // A successful bind closes the form.
        assertTrue(alipay.isFinishing());
    }

    @Test
    public void theWithdrawAccountsWeChatRowOpensTheAccountEditor() throws Exception {
        MainActivity main = SignedInStart.mineTab(identityChecked("13900002903"), "小微");
        User_Setting_Activity settings = Screens.open(main, R.id.u_set_layout, User_Setting_Activity.class);
        Screens.assertShown(settings.findViewById(R.id.withdraw_layout));
        Withdraw_Activity accounts = Screens.open(settings, R.id.withdraw_layout, Withdraw_Activity.class);
        Screens.assertShown(accounts.findViewById(R.id.weichat_layout));
        // The WeChat row opens the same Alipay_Activity editor, with its name field and submit
        // button shown.
        Alipay_Activity editor = Screens.open(accounts, R.id.weichat_layout, Alipay_Activity.class);
        Screens.assertShown(editor.findViewById(R.id.name_edt));
        Screens.assertShown(editor.findViewById(R.id.submit_tv));
    }

    /** A bound Alipay account opens in the editor with its state: the backend passes it at once (status 1, 已审核). */
    @Test
    public void theAlipayEditorShowsTheBoundAccountsState() throws Exception {
        MainActivity main = SignedInStart.mineTab(identityChecked("13900002905"), "小审");
        // Bound before the screens open, so the editor loads an account that already exists.
        TestBackend.postAs("user/editAccount", Tools.getSharedPreferencesValues(main, "token"), "type", "2", "real_name", "孙七", "account", "sunqi@example.com");
        User_Setting_Activity settings = Screens.open(main, R.id.u_set_layout, User_Setting_Activity.class);
        Withdraw_Activity accounts = Screens.open(settings, R.id.withdraw_layout, Withdraw_Activity.class);
        Alipay_Activity editor = Screens.open(accounts, R.id.alipay_layout, Alipay_Activity.class);
        assertEquals("已审核", ((TextView) editor.findViewById(R.id.state_tv)).getText().toString());
    }

    @Test
    public void aWithdrawalBeyondTheCashIsRefused() throws Exception {
        String phone = identityChecked("13900002902");
        MainActivity main = SignedInStart.mineTab(phone, "小提");
        TestBackend.postAs("user/editAccount", Tools.getSharedPreferencesValues(main, "token"), "type", "2", "real_name", "李四", "account", "lisi@example.com");
        Wallet_Activity wallet = Screens.open(main, R.id.wallet_layout, Wallet_Activity.class);
        Screens.assertShown(wallet.findViewById(R.id.withdraw_tv));
        wallet.findViewById(R.id.withdraw_tv).performClick();
        WithdrawActivity withdraw = Screens.next(WithdrawActivity.class);
        // These texts are built from backend values. None may show "null" because a value was
        // absent.
        for (int id : new int[]{R.id.with_price_tv, R.id.editTips_tv, R.id.editop_tv}) {
            assertFalse(((TextView) withdraw.findViewById(id)).getText().toString().contains("null"));
        }
        CheckBox alipay = withdraw.findViewById(R.id.alipay_checkBox);
        Screens.assertShown(alipay);
        // Marked pressed, as during a real tap, before the click.
        alipay.setPressed(true);
        alipay.performClick();
        ((EditText) withdraw.findViewById(R.id.price_edt)).setText("10");
        Screens.assertShown(withdraw.findViewById(R.id.confirm_tv));
        withdraw.findViewById(R.id.confirm_tv).performClick();
        TestBackend.pump(500);
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
    }

    /** A user who picks Alipay, then WeChat instead, is asked for a withdrawal method: nothing goes to the Alipay account. */
    @Test
    public void aWithdrawalAfterSwitchingFromAlipayToWeChatGoesNowhere() throws Exception {
        String phone = identityChecked("13900002904");
        MainActivity main = SignedInStart.mineTab(phone, "小换");
        TestBackend.postAs("user/editAccount", Tools.getSharedPreferencesValues(main, "token"), "type", "2", "real_name", "赵六", "account", "zhaoliu@example.com");
        Wallet_Activity wallet = Screens.open(main, R.id.wallet_layout, Wallet_Activity.class);
        wallet.findViewById(R.id.withdraw_tv).performClick();
        WithdrawActivity withdraw = Screens.next(WithdrawActivity.class);
        CheckBox alipay = withdraw.findViewById(R.id.alipay_checkBox);
        alipay.setPressed(true);
        alipay.performClick();
        ((EditText) withdraw.findViewById(R.id.price_edt)).setText("15");
        withdraw.findViewById(R.id.confirm_tv).performClick();
        assertEquals("提现金额为10的倍数", ShadowToast.getTextOfLatestToast());

        CheckBox weChat = withdraw.findViewById(R.id.weichat_checkBox);
        Screens.assertShown(weChat);
        weChat.setPressed(true);
        weChat.performClick();
        // Picking WeChat must clear the Alipay choice, since only one method can be checked.
        assertFalse(alipay.isChecked());
        ((EditText) withdraw.findViewById(R.id.price_edt)).setText("10");
        withdraw.findViewById(R.id.confirm_tv).performClick();
        TestBackend.pump(500);
        // With only WeChat checked, the method is still refused, so nothing is sent to the bound
        // Alipay account.
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
    }
}
