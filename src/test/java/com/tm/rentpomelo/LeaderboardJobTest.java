package com.tm.rentpomelo;

import android.content.Intent;
import android.widget.TextView;

import com.tm.rentpomelo.view.activity.home.Crunchies_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Job A24: the day's diamond board (Crunchies_Activity, play/givingList) ranks who gave the most
 * gifts (gift/giftGiving). Nothing in the first commit opens the screen: it is started with the
 * room_id that it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardJobTest {
    private static void gives(String phone, String name, String gift, String num, String to) throws Exception {
        String token = TestBackend.signUp(phone);
        TestBackend.postAs("user/editInfo", token, "nick_name", name, "sex", "1");
        TestBackend.get().creditCoins(phone, 100);
        TestBackend.postAs("gift/giftGiving", token, "id", gift, "num", num, "to_user", to);
    }

    @Test
    public void theDiamondBoardRanksTheGiversOfTheDay() throws Exception {
        String to = SignedInStart.otherUser("13940000011", "小柚", 2);
        gives("13940000012", "小气", "2", "2", to);
        gives("13940000013", "大方", "3", "1", to);
        SignedInStart.signIn("13940000014");
        Crunchies_Activity board = (Crunchies_Activity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), Crunchies_Activity.class).putExtra("room_id", "1"));
        TextView first = (TextView) StartProgram.find(board, R.id.name_tv1);
        Screens.await(() -> "大方".equals(first.getText().toString()));
        assertEquals("钻石 100", ((TextView) StartProgram.find(board, R.id.m_mun_tv1)).getText().toString());
        assertEquals("小气", ((TextView) StartProgram.find(board, R.id.name_tv)).getText().toString());
        assertEquals("钻石 20", ((TextView) StartProgram.find(board, R.id.m_mun_tv)).getText().toString());
    }
}
