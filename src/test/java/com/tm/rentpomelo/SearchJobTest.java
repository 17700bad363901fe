/*
 * Robolectric tests that drive the search screens as a paid user against TestBackend. Each test
 * first seeds other users and, where needed, a skill category. It then opens either the condition
 * search from the home tab or the user search from the fourth main tab, taps through, and reads
 * the rows of the result list. results() picks up the result screen started by the last tap and
 * lays its list out. names() reads that list's names in adapter order, so an index taken from it
 * is also an adapter position.
 */
package com.tm.rentpomelo;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.home.Condition_Serach_Activity;
import com.tm.rentpomelo.view.activity.home.Search_Result_Activity;
import com.tm.rentpomelo.view.activity.msg.Search_Add_Friend_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search by conditions (index/square) and for a user by name (api/search). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    /** The main screen of a paid user: the home and message tabs open the searches for paid users only. */
    private static MainActivity paidUser(String phone) throws Exception {
        TestBackend.signUp(phone);
        // Done before mainScreen, so the main screen starts from an account that is already paid.
        TestBackend.get().grantPaid(phone, 0);
        return SignedInStart.mainScreen(phone);
    }

    @Test
    public void theConditionsFindOnlyTheUsersThatMeetThem() throws Exception {
        // Three candidates: a woman born 2008 who is given a skill below, a woman born 2000, and a
        // man (sex 1) born 2008. Only the first should pass both the age filter and the sex
        // filter.
        SignedInStart.otherUser("13980001201", "十八妹", 2, "2008-01-01");
        // The returned category id ties the description and the skill below to the same category.
        int category = TestBackend.get().addCategory("陪你聊天", 1);
        TestBackend.get().describeCategory(category, "小时", Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        // Her skill price 18 and the category's unit are what her row's price text is built from,
        // as "18钻/小时".
        TestBackend.get().addSkill("13980001201", category, 18, "");
        SignedInStart.otherUser("13980001202", "廿六姐", 2, "2000-01-01");
        SignedInStart.otherUser("13980001203", "十八弟", 1, "2008-01-01");
        MainActivity main = paidUser("13980001200");
        Screens.assertShown(main.findViewById(R.id.first_search_iv));
        Condition_Serach_Activity conditions = Screens.open(main, R.id.first_search_iv, Condition_Serach_Activity.class);
        // Lets the condition screen's request be answered before its age range is read.
        TestBackend.pump(300);
        assertEquals("60岁", ((TextView) conditions.findViewById(R.id.max_age_tv)).getText().toString()); // index/appBasic's age range
        Screens.assertShown(conditions.findViewById(R.id.woman_tv));
        // Picks the woman filter. Without it, the man of the same age would also match.
        Screens.tap(conditions, R.id.woman_tv);
        Screens.assertShown(conditions.findViewById(R.id.search_tv));
        Screens.tap(conditions, R.id.search_tv);
        RecyclerView list = results();
        // The search's default ages are 18 to 18: of these three, the woman of 18 alone.
        List<String> names = names(list);
        assertTrue(names.contains("十八妹"));
        // The woman of 2000 is outside the default age range, and the man is outside the sex
        // filter.
        assertFalse(names.contains("廿六姐") || names.contains("十八弟"));
        // The position comes from names(), whose order is the adapter's, so this reads the price
        // of her own row.
        assertEquals("18钻/小时", ((TextView) list.findViewHolderForAdapterPosition(names.indexOf("十八妹")).itemView.findViewById(R.id.price_tv)).getText().toString());
    }

    @Test
    public void aUserWithAVoiceButNoSkillShowsItsLength() throws Exception {
        // The token is used directly with user/editInfo, which gives her a voice file but no
        // skill.
        String token = TestBackend.signUp("13980001207");
        TestBackend.postAs("user/editInfo", token, "nick_name", "十八声", "sex", "2", "birthday", "2008-01-01", "voice", "voice_15.mp3");
        MainActivity main = paidUser("13980001206");
        Condition_Serach_Activity conditions = Screens.open(main, R.id.first_search_iv, Condition_Serach_Activity.class);
        TestBackend.pump(300);
        Screens.tap(conditions, R.id.woman_tv);
        Screens.tap(conditions, R.id.search_tv);
        RecyclerView list = results();
        List<String> names = names(list);
        // Her voice layout shows, so its length must be hers, not left blank or from another row.
        assertEquals("15 ″", ((TextView) list.findViewHolderForAdapterPosition(names.indexOf("十八声")).itemView.findViewById(R.id.yuyin_tv)).getText().toString());
    }

    @Test
    public void theSearchedAgesRunFromTheLowerToTheUpperThumb() throws Exception {
        // Born 1976, so she is outside the default 18 to 18 range and is found only once the range
        // is widened.
        SignedInStart.otherUser("13980001209", "五十妞", 2, "1976-06-01");
        MainActivity main = paidUser("13980001208");
        Condition_Serach_Activity conditions = Screens.open(main, R.id.first_search_iv, Condition_Serach_Activity.class);
        TestBackend.pump(300);
        Screens.tap(conditions, R.id.woman_tv);
        View bar = conditions.findViewById(R.id.search_bar);
        Screens.assertShown(bar);
        // The lower thumb is dragged from the left end to the middle, the upper one stays at the right end: of 18..60, ages 39 to 60.
        long t = SystemClock.uptimeMillis();
        // Touches at half the bar's height so they land on the track.
        float y = bar.getHeight() / 2f;
        // The down event at x 0 grabs the lower thumb at the left end. The move and the up event,
        // at t+10 and t+20, drag it to half the width. Half of 18..60 is (18+60)/2 = 39.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        assertEquals("39-60岁", ((TextView) conditions.findViewById(R.id.age_tv)).getText().toString());
        Screens.tap(conditions, R.id.search_tv);
        // The widened range reaches her age, so she now appears in the results.
        assertTrue(names(results()).contains("五十妞"));
    }

    @Test
    public void aUserIsFoundByName() throws Exception {
        SignedInStart.otherUser("13980001205", "青柚子", 2);
        MainActivity main = paidUser("13980001204");
        // The fourth tab's title bar holds the icon that opens the user search.
        Screens.tap(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(3));
        TestBackend.pump(300);
        Screens.assertShown(Screens.find(main, R.id.activity_title_right_iv));
        Search_Add_Friend_Activity screen = Screens.open(main, R.id.activity_title_right_iv, Search_Add_Friend_Activity.class);
        // Only part of her nickname is typed, so the search must match part of a name.
        Screens.type(screen, R.id.search_edt, "柚子");
        Screens.assertShown(Screens.find(screen, R.id.search_iv));
        Screens.tap(screen, R.id.search_iv);
        TestBackend.pump(500);
        RecyclerView list = screen.findViewById(R.id.search_rv);
        // Exactly one row is expected, and the list must be visible rather than hidden behind an
        // empty view.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** The result list of the search just started, laid out once its answer has come. */
    private static RecyclerView results() throws Exception {
        // Takes the Search_Result_Activity that the preceding tap started. It throws nothing of
        // its own here if that tap did not start one.
        Search_Result_Activity results = Screens.next(Search_Result_Activity.class);
        TestBackend.pump(300);
        RecyclerView list = results.findViewById(R.id.search_result_rv);
        // Measuring and laying out in a fixed 1080 by 1920 frame makes the RecyclerView bind its
        // view holders. Without this, findViewHolderForAdapterPosition returns null for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads each row's name view in adapter order. A row left outside the laid-out frame has no
     * holder, and reading it throws a NullPointerException.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }
}
