package com.tm.rentpomelo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.view.activity.home.LimitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The limited nobility campaign: LimitActivity lists the offers (money/actView) and buys
 * the chosen one from the coins (money/nobleAct). Only a home banner opens it, and only when the
 * stored "level" is at least "eggHidden", but nothing in the first commit stores "level": the
 * screen is started as the banner starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitJobTest {
    /** The message of the newest popup (NoMoneyWiondow, NSuccessMoneyWiondow), or null. */
    private static String popupText(LimitActivity limit) {
        // Screens.find fails by exception or by assertion while no popup is open. Both count as
        // "no popup", so the await keeps polling.
        try {
            return ((TextView) Screens.find(limit, R.id.create_chat_tv)).getText().toString();
        } catch (Exception | AssertionError none) {
            return null;
        }
    }

    @Test
    public void buyingTheOfferTakesTheCoinsOrAsksForMore() throws Exception {
        String token = SignedInStart.signIn("13900090011");
        LimitActivity limit = (LimitActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), LimitActivity.class));
        RecyclerView offers = (RecyclerView) Screens.find(limit, R.id.limit_rv);
        // The offers come from money/actView after the screen starts. Tapping buy_tv before all
        // three rows arrive would not buy a loaded offer.
        Screens.await(() -> offers.getAdapter().getItemCount() == 3);

        Screens.assertShown(Screens.find(limit, R.id.buy_tv));
        Screens.tap(limit, R.id.buy_tv);
        // A fresh account has no coins, so the first purchase must end in the recharge popup.
        Screens.await(() -> "余额不足，请充值".equals(popupText(limit)));

        // Crediting 300 and then reading a balance of 0.00 shows that the chosen offer costs
        // exactly 300 coins.
        TestBackend.get().creditCoins("13900090011", 300);
        Screens.tap(limit, R.id.buy_tv);
        Screens.await(() -> "购买成功！".equals(popupText(limit)));
        assertEquals("0.00", TestBackend.postAs("user/balance", token).getAsJsonObject("data").get("money").getAsString());
    }

    /** An amount typed with its unit ("2个") is left as typed by the + button; the screen stays. */
    @Test
    public void plusLeavesAnAmountThatIsNotANumber() throws Exception {
        SignedInStart.signIn("13900090012");
        LimitActivity limit = (LimitActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), LimitActivity.class));
        RecyclerView offers = (RecyclerView) Screens.find(limit, R.id.limit_rv);
        Screens.await(() -> offers.getAdapter().getItemCount() == 3);
        View offer = offers.getLayoutManager().findViewByPosition(0);
        EditText amount = offer.findViewById(R.id.limt_edt);
        amount.setText("2个");
        Screens.tap(offer.findViewById(R.id.add_iv));
        // The text stays unchanged because the + button leaves a value it cannot read as a number.
        // The screen must not close over it.
        assertEquals("2个", amount.getText().toString());
    }
}
