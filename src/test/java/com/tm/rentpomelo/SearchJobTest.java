package com.tm.rentpomelo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Condition_Serach_Activity;
import com.tm.rentpomelo.view.activity.home.Search_Result_Activity;
import com.tm.rentpomelo.view.activity.msg.Search_Add_Friend_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job A12: search by conditions (index/square) and for a user by name (api/search). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    @Test
    public void theConditionsFindOnlyTheUsersThatMeetThem() throws Exception {
        SignedInStart.otherUser("13900000121", "十八妹", 2, "2008-01-01");
        SignedInStart.otherUser("13900000122", "廿六姐", 2, "2000-01-01");
        SignedInStart.otherUser("13900000123", "十八弟", 1, "2008-01-01");
        SignedInStart.signIn("13900000120");
        // The home tab opens the search for a paid user only (Fragment_First).
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "is_pay", 1);
        Condition_Serach_Activity conditions = Robolectric.buildActivity(Condition_Serach_Activity.class).setup().get();
        TestBackend.pump(300);
        conditions.findViewById(R.id.woman_tv).performClick();
        conditions.findViewById(R.id.search_tv).performClick();
        Intent search = SignedInStart.nextStarted();
        assertEquals("2", search.getStringExtra("sex"));
        Search_Result_Activity results = Robolectric.buildActivity(Search_Result_Activity.class, search).setup().visible().get();
        TestBackend.pump(500);
        RecyclerView list = results.findViewById(R.id.search_result_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The search's default ages are 18 to 18: the woman of 18 alone.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("十八妹", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void aUserIsFoundByName() throws Exception {
        SignedInStart.otherUser("13900000125", "青柚子", 2);
        SignedInStart.signIn("13900000124");
        // Opened from the messages tab's add popup (Fragment_Msg_Add_Popwindows).
        Search_Add_Friend_Activity screen = Robolectric.buildActivity(Search_Add_Friend_Activity.class).setup().get();
        ((EditText) screen.findViewById(R.id.search_edt)).setText("柚子");
        screen.findViewById(R.id.search_iv).performClick();
        TestBackend.pump(500);
        RecyclerView list = screen.findViewById(R.id.search_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
