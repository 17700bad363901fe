/*
 * One test of invitation earnings. A friend signs up with a nickname, and the signed-in user is
 * recorded as the one who invited her. She shares three times and then withdraws, which the
 * backend must accept with code 1. ShareRegisterActivity must then count one invitation worth 0.15
 * in total. Its detail list must hold one row that names her and the rebate.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.view.activity.home.ShareRegisterActivity;
import com.tm.rentpomelo.view.activity.login.ShareDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Invitation earnings: nothing in the app opens ShareRegisterActivity, so it starts as an
 * intent names it. A friend who signed up through my link withdraws her share welfare; my
 * invitations (user.user/spreadView) count her and her rebate, and their detail
 * (ShareDetailActivity: devoteRanking, incomes) names her.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRegisterJobTest {
    @Test
    public void aFriendsWithdrawalEarnsMeItsRebate() throws Exception {
        String friend = TestBackend.signUp("13950003312");
        // The nickname set here is the name the detail row must show.
        TestBackend.postAs("user/editInfo", friend, "nick_name", "小雨", "sex", "2");
        SignedInStart.signIn("13950003311");
        // The invitation is recorded before her shares and withdrawal, which are what the rebate
        // comes from.
        TestBackend.get().invited("13950003311", "13950003312");
        for (int i = 0; i < 3; i++) {
            // Each share is begun and then confirmed; three such pairs come before the withdrawal.
            TestBackend.postAs("increase.share/shareUrl", friend);
            TestBackend.postAs("increase.share/shareCallback", friend);
        }
        assertEquals(1, TestBackend.postAs("increase.share/withdraw", friend).get("code").getAsInt());

        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ShareRegisterActivity.class));
        // The counts load from the backend after the screen starts, so the test waits for the
        // count to read "1".
        Screens.await(() -> "1".equals(text(screen, R.id.yao_num_tv)));
        assertEquals("0.15", text(screen, R.id.all_num_tv));

        Screens.assertShown(screen.findViewById(R.id.center_layout));
        Intent detail = Screens.tapOpens(screen, R.id.center_layout, ShareDetailActivity.class);
        Activity details = Screens.start(detail);
        RecyclerView rebates = details.findViewById(R.id.adddetail_rv);
        Screens.await(() -> rebates.getAdapter().getItemCount() == 1);
        // Measuring with 0 (UNSPECIFIED) and laying out by hand gives the list child views, so
        // getChildAt(0) has a row to read.
        rebates.measure(0, 0);
        rebates.layout(0, 0, 1080, 1920);
        assertEquals("小雨提现了分享红包,返现0.15", ((TextView) rebates.getChildAt(0).findViewById(R.id.detail_tv)).getText().toString());
    }

    /**
     * Reads a TextView's text as a String for the comparisons above.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
