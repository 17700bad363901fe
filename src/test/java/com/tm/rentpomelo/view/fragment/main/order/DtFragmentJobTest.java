package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Application;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The square tab's dynamics feed (DtFragment, the 动态 tab of MainActivity's second tab) shows everyone's posts from the backend. */
@RunWith(RobolectricTestRunner.class)
public class DtFragmentJobTest {

    @Test
    public void theSquareTabShowsOthersPostsAndOffersNoDateOnMine() throws Exception {
        String other = TestBackend.signUp("13900002502");
        TestBackend.postAs("user/editInfo", other, "nick_name", "小雨", "sex", "2");
        TestBackend.postAs("post/publish", other, "title", "周末一起看电影吗", "type", "1");
        TestBackend.postAs("post/publish", TestBackend.signUp("13900002503"), "title", "我的第一条动态", "type", "1");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = SignedInStart.mainScreen("13900002503");
        // sex is set after the start, so the feed is built with this value and not with what the
        // start stored.
        Tools.setSharedPreferencesValues(app, "sex", 1);
        main.findViewById(R.id.main_tab_square).performClick();
        // This lets the square tab's first request be answered before its 动态 tab is tapped.
        TestBackend.pump(300);
        Screens.assertShown(main.findViewById(R.id.TextView_Order_dongtai));
        Screens.tap(main, R.id.TextView_Order_dongtai);
        View screen = main.getWindow().getDecorView();
        Screens.await(() -> row(screen, "周末一起看电影吗") != null && row(screen, "我的第一条动态") != null);
        // yue_tv shows on another user's post and stays gone on the viewer's own post.
        assertEquals(View.VISIBLE, row(screen, "周末一起看电影吗").findViewById(R.id.yue_tv).getVisibility());
        assertEquals(View.GONE, row(screen, "我的第一条动态").findViewById(R.id.yue_tv).getVisibility());
    }

    /**
     * A woman whose real-person check passed (the start's login/refresh stores is_real) likes a post with a picture
     * on the square tab right after the start: swiping up brings its like control on screen, where she taps it.
     */
    @Test
    public void aVerifiedWomanLikesAPost() throws Exception {
        TestBackend.postAs("post/publish", TestBackend.signUp("13900002512"), "title", "今天去爬山", "type", "1", "imgs", "1.jpg");
        String me = TestBackend.signUp("13900002513");
        TestBackend.postAs("user/editInfo", me, "nick_name", "小月", "sex", "2");
        TestBackend.postAs("user/girl_img", me, "girl_img", "face.jpg", "score", "90", "id", "");
        TestBackend.get().reviewRealPerson("13900002513", true);
        MainActivity main = SignedInStart.mainScreen("13900002513");
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "sex", 2);
        main.findViewById(R.id.main_tab_square).performClick();
        TestBackend.pump(300);
        Screens.tap(main, R.id.TextView_Order_dongtai);
        View screen = main.getWindow().getDecorView();
        Screens.await(() -> row(screen, "今天去爬山") != null);
        touch(screen, likeOnScreen(screen, "今天去爬山"));
        // rows collects the matching row from each pager, and it is enough for any one of them to
        // count the like.
        Screens.await(() -> rows(screen, "今天去爬山", new ArrayList<>()).stream() // the tapped feed's row
                .anyMatch(row -> "1".equals(((TextView) row.findViewById(R.id.dz_tv)).getText().toString())));
    }

    /** The post's like control once it lies whole on the 320x470 screen, after swipes up (a slow finger, no fling, as far as it lies below) if needed. */
    private static View likeOnScreen(View screen, String text) throws Exception {
        screen.requestLayout(); // the window's own size again, after row()'s layout
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        // Each swipe moves at most 200 px, and twelve swipes bound the search.
        for (int swipe = 0; swipe < 12; swipe++) {
            int below = 200; // how far the like control lies below the bottom of the feed's part of the screen
            for (View row : rows(screen, text, new ArrayList<>())) {
                View like = row.findViewById(R.id.dz_tv);
                // The like control counts as whole on screen only when its visible rect is exactly
                // its own size.
                if (like.getGlobalVisibleRect(seen) && seen.width() == like.getWidth() && seen.height() == like.getHeight()) {
                    Screens.assertShown(like);
                    return like;
                }
                int[] at = new int[2];
                like.getLocationOnScreen(at);
                Rect feed = new Rect();
                // Only a row whose like control lies within the 320 px width is measured, which
                // skips the other pager's row laid out beside it.
                if (at[0] >= 0 && at[0] < 320 && ((View) row.getParent()).getGlobalVisibleRect(feed)) {
                    // This is clamped to 10..200. For example, a control bottom at 530 with the
                    // feed bottom at 450 gives 80.
                    below = Math.max(10, Math.min(200, at[1] + like.getHeight() - feed.bottom));
                }
            }
            int slop = ViewConfiguration.get(screen.getContext()).getScaledTouchSlop(); // the finger moves this far before a scroll starts
            long t = SystemClock.uptimeMillis();
            for (int step = 0; step <= 10; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // DOWN is at 420. Move k goes to 420 - slop - below*min(k,9)/9, reaching the full
                // distance at step 9. For example, slop 8 and below 90 give 402 at step 1 and 322
                // at step 9. UP repeats the last spot, so the swipe ends still and does not fling.
                float y = step == 0 ? 420 : 420 - slop - below * Math.min(step, 9) / 9f;
                // Events are 100 ms apart, so the finger moves slowly.
                screen.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 100, action, 100, y, 0));
            }
            // This lets the scroll settle before the like control is measured again.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        throw new AssertionError("the like control of " + text + " never comes on screen");
    }

    /** A finger's tap at the centre of the view, through the screen's touch dispatch. */
    private static void touch(View screen, View view) throws Exception {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP come at one point 50 ms apart, well inside the long-press timeout, so this
        // is a tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** Every row of the feeds (both pagers hold one) whose shown content_tv has the text. */
    private static List<View> rows(View view, String text, List<View> found) {
        // find on the content_tv itself climbs to its row, so the row is added rather than the
        // text view.
        if (view.getId() == R.id.content_tv && find(view, text) != null) {
            found.add(find(view, text));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows(((ViewGroup) view).getChildAt(i), text, found);
        }
        return found;
    }

    /** The feed's row (the parent of a shown content_tv) with the text, after a layout of the screen. */
    private static View row(View screen, String text) {
        // A fixed 1080x1920 layout gives every view a size, and isShown and the text check then
        // see laid-out views.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return find(screen, text);
    }

    private static View find(View view, String text) {
        if (view.getId() == R.id.content_tv && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            // This climbs to the view directly under the RecyclerView. Without any RecyclerView
            // above, it stops at the top of the tree.
            while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
