package com.tm.rentpomelo;

import android.content.Intent;
import android.widget.TextView;

import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job A13: a user's profile (user/otherInfo) and liking them (follow/likes, follow/cancelLike). */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobTest {
    /** Opens the profile as a home-list card's tap does (Fragment_Frist_Child_Adapter). */
    private UserInfoActivity profile(String viewer, String userId) throws Exception {
        SignedInStart.signIn(viewer);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("user_id", userId)).setup().get();
        TestBackend.pump(800);
        return screen;
    }

    @Test
    public void aPaidUserLikesAndUnlikesTheProfileShown() throws Exception {
        String id = SignedInStart.otherUser("13900000132", "阿柚", 2);
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "is_pay", 1);
        UserInfoActivity screen = profile("13900000131", id);
        assertEquals("阿柚", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
        TextView like = screen.findViewById(R.id.cont_tv);
        like.performClick();
        TestBackend.pump(500);
        assertEquals(Collections.singletonList(Integer.valueOf(id)), TestBackend.get().followed("13900000131"));
        assertEquals("取消喜欢", like.getText().toString());
        like.performClick();
        TestBackend.pump(500);
        assertTrue(TestBackend.get().followed("13900000131").isEmpty());
    }

    @Test
    public void anUnpaidUserCannotLike() throws Exception {
        String id = SignedInStart.otherUser("13900000134", "小橙", 2);
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "is_pay", 0);
        UserInfoActivity screen = profile("13900000133", id);
        screen.findViewById(R.id.cont_tv).performClick();
        TestBackend.pump(500);
        assertTrue(TestBackend.get().followed("13900000133").isEmpty());
    }
}
