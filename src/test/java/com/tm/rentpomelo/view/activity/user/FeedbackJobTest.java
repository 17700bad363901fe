package com.tm.rentpomelo.view.activity.user;

import android.widget.EditText;
import android.widget.TextView;

import com.tm.rentpomelo.MineTab;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Job A35, feedback: Mine tab → settings → about → feedback; the typed feedback reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {
    @Test
    public void feedbackIsSentWithItsType() throws Exception {
        MineTab tab = new MineTab("13900003501", "小反");
        User_Setting_Activity settings = tab.open(R.id.u_set_layout, User_Setting_Activity.class);
        settings.findViewById(R.id.about_layout).performClick();
        About_Activity about = tab.start(About_Activity.class);
        about.findViewById(R.id.fk_layout).performClick();
        FeedBackActivity screen = tab.start(FeedBackActivity.class);

        screen.findViewById(R.id.up_layout).performClick();
        TextView type = (TextView) MineTab.find(R.id.tv_1);
        String typeName = type.getText().toString();
        type.performClick();
        TestBackend.pump(100);
        ((EditText) screen.findViewById(R.id.report_edt)).setText("页面打不开");
        screen.findViewById(R.id.affirm_tv).performClick();
        TestBackend.pump(500);

        Map<String, Object> sent = TestBackend.get().feedback().get(TestBackend.get().feedback().size() - 1);
        assertEquals("[" + typeName + "]页面打不开", sent.get("content"));
    }
}
