package com.tm.rentpomelo;

import android.widget.TextView;

import com.google.gson.Gson;
import com.tm.rentpomelo.bean.activity.BoxBean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Job A19 (blind boxes): the box event (BoxBean) shows Pack_PopWindows over any screen; opening a
 * box (draw/openBox) costs coins and shows what it gave. Nothing in the first commit posts the
 * event (the room screen that would is missing): the test posts it over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxJobTest {
    @Test
    public void openingABoxCostsCoinsAndShowsWhatItGave() throws Exception {
        MainActivity main = SignedInStart.mainScreen("13900090001");
        EventBus.getDefault().post(new Gson().fromJson(
                "{lastInfo:{nick_name:'小运',name:'跑车',create_time:'10:00'},box4:{gift:{name:'跑车'}}}", BoxBean.class));
        Screens.tap(main, R.id.open_one_tv);
        Screens.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        TestBackend.get().creditCoins("13900090001", 20);
        Screens.tap(main, R.id.open_one_tv);
        Screens.await(() -> Screens.shows(main, R.id.open_rv));
        assertEquals("你在开启铜宝箱中获得了", ((TextView) Screens.find(main, R.id.back_tv)).getText().toString());
        String token = Tools.getSharedPreferencesValues(main, "token");
        assertEquals("0.00", TestBackend.postAs("user/balance", token).getAsJsonObject("data").get("money").getAsString());
    }
}
