package com.tm.rentpomelo.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job A25: my dynamics (DynamicActivity, opened as UserSetting_activity opens it) show what the backend holds; a like is kept there. */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobTest {

    @Test
    public void myDynamicsShowTheBackendsPostsAndKeepALike() throws Exception {
        String token = SignedInStart.signIn("13900002501");
        // the screen's own publishing needs a cloud upload first: the post goes to the backend directly
        TestBackend.postAs("post/publish", token, "title", "今天去爬山了", "type", "1");

        Activity screen = Robolectric.buildActivity(DynamicActivity.class, new Intent()).setup().get();
        TextView likes = waitForRow(screen, "今天去爬山了");
        assertEquals("0", likes.getText().toString());
        likes.performClick();
        TestBackend.pump(500);
        assertEquals("1", waitForRow(screen, "今天去爬山了").getText().toString());

        // opened again, the like comes back from the backend
        Activity again = Robolectric.buildActivity(DynamicActivity.class, new Intent()).setup().get();
        assertEquals("1", waitForRow(again, "今天去爬山了").getText().toString());
    }

    /** Pumps until the list shows a row with the text; returns that row's like count. */
    static TextView waitForRow(Activity screen, String text) throws Exception {
        RecyclerView list = screen.findViewById(R.id.dy_rv);
        for (int i = 0; i < 100; i++) {
            TestBackend.pump(30);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView content = list.getChildAt(c).findViewById(R.id.content_tv);
                if (content != null && text.equals(content.getText().toString())) {
                    return list.getChildAt(c).findViewById(R.id.dz_tv);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
