package com.tm.rentpomelo.view.activity.user;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** My dynamics (DynamicActivity, from the Mine tab) show what the backend holds; a like is kept there. */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobTest {

    @Test
    public void myDynamicsShowTheBackendsPostsAndKeepALike() throws Exception {
        String token = TestBackend.signUp("13900002501");
        // publishing from its screen is ProfilePhotoJobTest's: here the post goes to the backend directly
        TestBackend.postAs("post/publish", token, "title", "今天去爬山了", "type", "1");

        MainActivity main = SignedInStart.mineTab("13900002501", "小山");
        Activity screen = Screens.open(main, R.id.dt_layout, DynamicActivity.class);
        TextView likes = waitForRow(screen, "今天去爬山了");
        // A new post starts with no likes.
        assertEquals("0", likes.getText().toString());
        Screens.assertShown(likes);
        likes.performClick();
        // Gives the like's request time to be answered before the row is read again.
        TestBackend.pump(500);
        assertEquals("1", waitForRow(screen, "今天去爬山了").getText().toString());

        // opened again, the like comes back from the backend
        Activity again = Screens.open(main, R.id.dt_layout, DynamicActivity.class);
        // A new screen reads the count only from the backend, so 1 here is the stored like.
        assertEquals("1", waitForRow(again, "今天去爬山了").getText().toString());
    }

    /** Pumps until the list shows a row with the text; returns that row's like count. */
    static TextView waitForRow(Activity screen, String text) throws Exception {
        RecyclerView list = screen.findViewById(R.id.dy_rv);
        // 100 rounds of 30 ms pumping, about 3 s, before giving up.
        for (int i = 0; i < 100; i++) {
            TestBackend.pump(30);
            // Without measure and layout the list binds no rows and getChildCount() stays 0.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView content = list.getChildAt(c).findViewById(R.id.content_tv);
                // Rows without a content_tv are skipped.
                if (content != null && text.equals(content.getText().toString())) {
                    return list.getChildAt(c).findViewById(R.id.dz_tv);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
