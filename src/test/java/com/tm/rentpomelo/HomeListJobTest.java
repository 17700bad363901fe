package com.tm.rentpomelo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab's list of users (v1.index/square). */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobTest {
    @Test
    public void theHomeListShowsTheUsersTheBackendKnows() throws Exception {
        // The other user signs up before the viewer signs in, so the first load of the main
        // screen's list already holds her. Her returned id is the one the profile intent must
        // carry.
        String id = SignedInStart.otherUser("13900000102", "小柚", 2);
        MainActivity main = SignedInStart.mainScreen("13900000101");
        RecyclerView list = (RecyclerView) StartProgram.find(main, R.id.first_child_rv);
        Screens.assertShown(list);
        // Newest first: the user who signed up last is on the first card.
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("小柚", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the card must start UserInfoActivity with this user's id as user_id. nextStarted
        // reads the intent that the click queued.
        card.performClick();
        Intent profile = SignedInStart.nextStarted();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(id, profile.getStringExtra("user_id"));
    }

    /** The 同城 tab (Fragment_city): a paid woman whose city is stored sees that city's users, under its city and filter controls. */
    @Test
    public void theCityTabListsTheUsersOfTheStoredCity() throws Exception {
        String there = TestBackend.signUp("13900000104");
        TestBackend.postAs("user/editInfo", there, "nick_name", "京柚", "sex", "2", "birthday", "2000-01-01");
        TestBackend.postAs("login/refresh", there, "city", "北京市");
        TestBackend.postAs("user/editInfo", TestBackend.signUp("13900000103"), "nick_name", "小橘", "sex", "2");
        // This makes the viewer a paying user; the next test shows that an unpaid user's city tab
        // keeps no rows.
        TestBackend.get().grantPaid("13900000103", 0);
        // the city that AppContext's location lookup stores, and the sex that log-in stores
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "City", "北京市");
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "sex", 2);
        MainActivity main = SignedInStart.mainScreen("13900000103");
        // The tab strip's first child holds the tab views, and the child at index 3 is the 同城 tab
        // tapped here.
        Screens.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_slide_tl)).getChildAt(0)).getChildAt(3));
        // Lets the tab's request answer before the filter control and the rows are checked.
        TestBackend.pump(800);
        Screens.assertShown(StartProgram.find(main, R.id.saixuan_tv));
        RecyclerView list = (RecyclerView) StartProgram.find(main, R.id.samecity_rv);
        Screens.assertShown(list);
        assertEquals("京柚", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** An unpaid user's 同城 tab asks for the payment and clears its list: no user of the earlier page stays to be tapped. */
    @Test
    public void theCityTabOfAnUnpaidUserKeepsNoRows() throws Exception {
        String there = TestBackend.signUp("13900000106");
        TestBackend.postAs("user/editInfo", there, "nick_name", "京橙", "sex", "2", "birthday", "2000-01-01");
        TestBackend.postAs("login/refresh", there, "city", "北京市");
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "City", "北京市");
        MainActivity main = SignedInStart.mainScreen("13900000105");
        RecyclerView list = (RecyclerView) StartProgram.find(main, R.id.samecity_rv);
        // Waits until the list has rows from the earlier page, so the zero below proves the tab
        // cleared them and does not merely show a list that never filled.
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        Screens.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_slide_tl)).getChildAt(0)).getChildAt(3));
        TestBackend.pump(800);
        // getChildCount counts the row views that are laid out, so 0 means no earlier row is left
        // on screen to tap.
        assertEquals(0, list.getChildCount());
    }
}
