package com.tm.rentpomelo;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job A13: a user's profile (user/otherInfo) and liking them (follow/likes, follow/cancelLike). */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobTest {
    /** Opens the profile from its card on the home tab's list, newest first, as HomeListJobTest does. */
    private static UserInfoActivity profile(MainActivity main) throws Exception {
        RecyclerView list = (RecyclerView) StartProgram.find(main, R.id.first_child_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Screens.tap(list.getLayoutManager().findViewByPosition(0));
        UserInfoActivity screen = Screens.next(UserInfoActivity.class);
        TestBackend.pump(500);
        return screen;
    }

    @Test
    public void aPaidUserLikesAndUnlikesTheProfileShown() throws Exception {
        String id = SignedInStart.otherUser("13980001302", "阿柚", 2);
        TestBackend.signUp("13980001301");
        TestBackend.get().grantPaid("13980001301", 0);
        UserInfoActivity screen = profile(SignedInStart.mainScreen("13980001301"));
        assertEquals(id, screen.getIntent().getStringExtra("user_id"));
        assertEquals("阿柚", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
        TextView like = screen.findViewById(R.id.cont_tv);
        Screens.assertShown(like);
        Screens.tap(like);
        TestBackend.pump(500);
        assertEquals(Collections.singletonList(Integer.valueOf(id)), TestBackend.get().followed("13980001301"));
        assertEquals("取消喜欢", like.getText().toString());
        Screens.tap(like);
        TestBackend.pump(500);
        assertTrue(TestBackend.get().followed("13980001301").isEmpty());
    }

    @Test
    public void anUnpaidUserCannotLike() throws Exception {
        SignedInStart.otherUser("13980001304", "小橙", 2);
        UserInfoActivity screen = profile(SignedInStart.mainScreen("13980001303"));
        assertEquals("小橙", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
        Screens.tap(screen.findViewById(R.id.cont_tv));
        TestBackend.pump(500);
        assertTrue(TestBackend.get().followed("13980001303").isEmpty());
        // instead the join offer shows its plans (increase.join/priceConfig); the picked one is ordered, unpaid
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.rv_price);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        Screens.tap(plans.getChildAt(0).findViewById(R.id.sl_subBtn));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_btn1));
        TestBackend.pump(1000);
        assertTrue(TestBackend.get().orders().containsValue("join:1"));
        assertEquals(0, Tools.getSharedPreferencesValues(screen, "is_pay", 0));
    }
}
