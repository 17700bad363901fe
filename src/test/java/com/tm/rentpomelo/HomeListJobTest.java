package com.tm.rentpomelo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job A10: the home tab's list of users (v1.index/square). */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobTest {
    @Test
    public void theHomeListShowsTheUsersTheBackendKnows() throws Exception {
        String id = SignedInStart.otherUser("13900000102", "小柚", 2);
        MainActivity main = SignedInStart.mainScreen("13900000101");
        RecyclerView list = (RecyclerView) StartProgram.find(main, R.id.first_child_rv);
        Screens.assertShown(list);
        // Newest first: the user who signed up last is on the first card.
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("小柚", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.performClick();
        Intent profile = SignedInStart.nextStarted();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(id, profile.getStringExtra("user_id"));
    }
}
