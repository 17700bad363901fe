package com.tm.rentpomelo;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tm.rentpomelo.bean.activity.BoxBean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.LuckList_Activity;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Blind boxes: the box event (BoxBean) shows Pack_PopWindows over any screen; opening a
 * box (draw/openBox) costs coins and shows what it gave, which the luck board (index/RankingList)
 * that the popup links to then lists. Nothing in the first commit posts the
 * event (the room screen that would is missing): the test posts it over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxJobTest {
    /**
     * Gson's fromJson(String) reads leniently, so unquoted keys and single quotes are accepted.
     */
    private static final BoxBean BOX = new Gson().fromJson(
            "{lastInfo:{nick_name:'小运',name:'跑车',create_time:'10:00'},box4:{gift:{name:'跑车'}}}", BoxBean.class);

    @Test
    public void openingABoxCostsCoinsAndShowsWhatItGave() throws Exception {
        // A nickname is set so the luck board has a name to show for this user.
        TestBackend.postAs("user/editInfo", TestBackend.signUp("13900090001"), "nick_name", "开箱人", "sex", "1");
        MainActivity main = SignedInStart.mainScreen("13900090001");
        EventBus.getDefault().post(BOX);
        Screens.assertShown(Screens.find(main, R.id.open_one_tv));
        Screens.tap(main, R.id.open_one_tv);
        // A new user has no coins, so the first open is refused.
        Screens.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // Twenty coins are credited. A balance of 0.00 afterwards shows one open costs exactly 20.
        TestBackend.get().creditCoins("13900090001", 20);
        Screens.tap(main, R.id.open_one_tv);
        Screens.await(() -> Screens.shows(main, R.id.open_rv));
        assertEquals("你在开启铜宝箱中获得了", ((TextView) Screens.find(main, R.id.back_tv)).getText().toString());
        String token = Tools.getSharedPreferencesValues(main, "token");
        assertEquals("0.00", TestBackend.postAs("user/balance", token).getAsJsonObject("data").get("money").getAsString());

        // the popup's "手气榜>" opens the luck board, which shows the box opened
        EventBus.getDefault().post(BOX);
        Screens.assertShown(Screens.find(main, R.id.more_tv));
        LuckList_Activity board = Screens.open(main, R.id.more_tv, LuckList_Activity.class);
        RecyclerView rows = (RecyclerView) Screens.find(board, R.id.family_msg_rv);
        Screens.await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        // A full-size frame gives row 0 a view to read.
        rows.layout(0, 0, 1080, 1920);
        assertEquals("开箱人", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.name_tv)).getText().toString());
    }
}
