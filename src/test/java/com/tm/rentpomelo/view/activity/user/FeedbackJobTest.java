/*
 * Walks from the Mine tab through settings and about to the feedback screen, picks a feedback
 * type, types a message and checks what the backend last recorded. Each screen is reached by
 * tapping a row that must be shown and then taken with Screens.next, so the taps must run in this
 * order. The type's label is read before it is tapped, so the expected content follows whatever
 * the option shows.
 */
package com.tm.rentpomelo.view.activity.user;

import android.widget.EditText;
import android.widget.TextView;

import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback: Mine tab → settings → about → feedback; the typed feedback reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {
    @Test
    public void feedbackIsSentWithItsType() throws Exception {
        String phone = "13900003501";
        MainActivity main = SignedInStart.mineTab(phone, "小反");
        User_Setting_Activity settings = Screens.open(main, R.id.u_set_layout, User_Setting_Activity.class);
        Screens.assertShown(settings.findViewById(R.id.about_layout));
        settings.findViewById(R.id.about_layout).performClick();
        About_Activity about = Screens.next(About_Activity.class);
        Screens.assertShown(about.findViewById(R.id.fk_layout)); // 提交反馈, a row of the about list
        about.findViewById(R.id.fk_layout).performClick();
        FeedBackActivity screen = Screens.next(FeedBackActivity.class);

        Screens.assertShown(screen.findViewById(R.id.up_layout));
        screen.findViewById(R.id.up_layout).performClick();
        TestBackend.pump(20);
        // The type option is looked up starting from main, not from the feedback screen.
        TextView type = (TextView) Screens.find(main, R.id.tv_1);
        Screens.assertShown(type);
        // Read before the tap so the expectation is built from the label actually shown; if tv_1
        // reads "A", the content expected below is "[A]页面打不开".
        String typeName = type.getText().toString();
        type.performClick();
        TestBackend.pump(100);
        ((EditText) screen.findViewById(R.id.report_edt)).setText("页面打不开");
        screen.findViewById(R.id.affirm_tv).performClick();
        TestBackend.pump(500);

        // Takes the last entry of the backend's feedback list, so entries added earlier do not
        // matter; an empty list makes this line throw.
        Map<String, Object> sent = TestBackend.get().feedback().get(TestBackend.get().feedback().size() - 1);
        assertEquals("[" + typeName + "]页面打不开", sent.get("content"));
    }
}
