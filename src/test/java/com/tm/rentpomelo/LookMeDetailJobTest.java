/*
 * Builds one day of visitors as a LookMeBean.DataDTO parsed from JSON, hands it to
 * LookMeDetailActivity as the "Rows" extra and taps the first row of the list. The test then
 * checks that the next started screen is UserInfoActivity carrying that visitor's id. The visitor
 * is created in the backend first, because the JSON needs the id that otherUser returns.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tm.rentpomelo.bean.usercenter.LookMeBean;
import com.tm.rentpomelo.view.activity.LookMeDetailActivity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * A day's visitors: nothing in the app opens LookMeDetailActivity, so it starts with the
 * "Rows" extra that it reads; a paid user's tap on a visitor opens that visitor's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LookMeDetailJobTest {
    @Test
    public void tappingAVisitorOpensTheirProfile() throws Exception {
        String visitor = SignedInStart.otherUser("13950003702", "小雨", 2);
        SignedInStart.mainScreen(SignedInStart.paid("13950003701"));
        // The row's user_id is the id from otherUser, so the final check compares the extra
        // against the very user shown.
        LookMeBean.DataDTO day = new Gson().fromJson("{\"date\":\"今天\",\"rows\":[{\"user_id\":\"" + visitor
                + "\",\"nick_name\":\"小雨\",\"sex\":2,\"age\":\"26\",\"coin_sort\":0}]}", LookMeBean.DataDTO.class);

        Activity screen = Robolectric.buildActivity(LookMeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookMeDetailActivity.class).putExtra("Rows", day)).setup().visible().get();
        RecyclerView visitors = screen.findViewById(R.id.alllike_rv);
        // Measuring and laying out at 1080 by 1920 creates the row views, so getChildAt(0) has a
        // row to click.
        visitors.measure(0, 0);
        visitors.layout(0, 0, 1080, 1920);
        visitors.getChildAt(0).performClick();

        Intent profile = Screens.awaitStarted();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(visitor, profile.getStringExtra("user_id"));
    }
}
