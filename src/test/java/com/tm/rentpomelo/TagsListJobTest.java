package com.tm.rentpomelo;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.msg.TagsListActivity;
import com.tm.rentpomelo.view.fragment.main.msgpackage.TagsListFragment1;
import com.tm.rentpomelo.view.fragment.main.msgpackage.TagsListFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Likes: nothing in the app opens TagsListActivity, so it starts as an intent names it.
 * Its first tab lists who liked my posts (post/upList), its second the posts I liked (post/myUps).
 */
@RunWith(RobolectricTestRunner.class)
public class TagsListJobTest {
    @Test
    public void theTabsShowWhoLikedMyPostAndThePostILiked() throws Exception {
        // Both likes are set up over HTTP before the screen opens, so each tab's first load
        // already finds them.
        String other = TestBackend.signUp("13950002512");
        TestBackend.postAs("user/editInfo", other, "nick_name", "小雨", "sex", "2");
        TestBackend.postAs("post/publish", other, "title", "周末去爬山", "type", "1");
        SignedInStart.signIn("13950002511");
        // The signed-in session's token comes from the "token" preference, so the test can act
        // over HTTP as the same user the screen shows.
        String me = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        TestBackend.postAs("post/publish", me, "title", "新买的相机", "type", "1");
        TestBackend.postAs("post/up", other, "id", firstPostId(me));
        TestBackend.postAs("post/up", me, "id", firstPostId(other));

        FragmentActivity screen = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), TagsListActivity.class));
        assertEquals("小雨", firstRowText(screen, TagsListFragment1.class, R.id.name_tv));
        assertEquals("周末去爬山", firstRowText(screen, TagsListFragment2.class, R.id.content_tv));
    }

    /** The first tab's "no likes" notice goes once a like has come and the list is pulled down. */
    @Test
    public void aPullThatBringsALikeTakesAwayTheEmptyNotice() throws Exception {
        String other = TestBackend.signUp("13950002514");
        TestBackend.postAs("user/editInfo", other, "nick_name", "小雪", "sex", "2");
        SignedInStart.signIn("13950002513");
        String me = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        TestBackend.postAs("post/publish", me, "title", "今天的晚霞", "type", "1");
        FragmentActivity screen = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), TagsListActivity.class));
        // A one-element array lets the lambda given to await hand back the page it found, since a
        // lambda may only capture effectively final locals.
        View[] page = new View[1];
        Screens.await(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TagsListFragment1 && fragment.getView() != null) {
                    page[0] = fragment.getView();
                }
            }
            return page[0] != null && "暂无TA人点赞".contentEquals(((TextView) page[0].findViewById(R.id.dz_tv)).getText());
        });
        // The like lands after the empty notice is already showing, so only the pull below can
        // bring it into the list.
        TestBackend.postAs("post/up", other, "id", firstPostId(me));
        View pulled = page[0].findViewById(R.id.refresh_find);
        // Down, move and up share one down time t, so they form a single gesture; the drag from y
        // 100 to y 900 is the pull.
        long t = SystemClock.uptimeMillis();
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 900, 0));
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 900, 0));
        assertEquals("小雪", firstRowText(screen, TagsListFragment1.class, R.id.name_tv));
        assertEquals(View.GONE, page[0].findViewById(R.id.dz_layout).getVisibility());
    }

    /**
     * Takes entry 0 of data.data in the post/lists answer for the token and returns its id as a
     * string; an empty list makes get(0) throw.
     */
    private static String firstPostId(String token) throws Exception {
        return TestBackend.postAs("post/lists", token).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Searches every fragment of the activity, since each tab's fragment is told apart only by its
     * class, not by a tag or position.
     */
    private static String firstRowText(FragmentActivity screen, Class<? extends Fragment> tab, int id) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        Screens.await(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.first_child_rv);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        // RecyclerView creates its child rows only on layout, so without measure and layout
        // getChildAt(0) would be null.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);
        return ((TextView) list[0].getChildAt(0).findViewById(id)).getText().toString();
    }
}
