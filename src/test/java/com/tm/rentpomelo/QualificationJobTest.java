/*
 * Signs in, gives the user one skill in a new category and opens Qualification_Activity directly.
 * The first row must read as listed, and its label must offer to take it down. Clicking the label
 * must change the row's state text. The row and state helpers measure the list again on each call,
 * so every poll reads the row as bound at that moment.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.view.activity.user.Qualification_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.start;
import static org.junit.Assert.assertEquals;

/** My skills: Qualification_Activity (资质管理; nothing opens it) lists the user's skills and takes one off the shelf (skill/shelf). */
@RunWith(RobolectricTestRunner.class)
public class QualificationJobTest {
    @Test
    public void aListedSkillGoesOffTheShelf() throws Exception {
        SignedInStart.signIn("13970002801");
        // addCategory's result is passed to addSkill as the skill's category, at price 20.
        TestBackend.get().addSkill("13970002801", TestBackend.get().addCategory("陪你散步", 0), 20, "傍晚");
        Activity screen = start(new Intent(RuntimeEnvironment.getApplication(), Qualification_Activity.class));
        assertEquals("已上架", state(screen));
        TextView label = row(screen).findViewById(R.id.label_tv);
        assertEquals("下架服务", label.getText().toString());
        label.performClick();
        // state is re-read on every poll, so the wait ends once the list rebinds after the shelf
        // call.
        await(() -> "已下架".equals(state(screen)));
    }

    private static android.view.View row(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.qualification_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Without the measure and layout above, this view holder is null and the test fails with
        // an exception instead of an assertion.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String state(Activity screen) {
        return ((TextView) row(screen).findViewById(R.id.accept_tv)).getText().toString();
    }
}
