package com.tm.rentpomelo.view.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job A28, my skills: the Mine tab's "apply for a skill" lists the backend's skills (skill/skills); with none, it offers to add one; a skill deleted (skill/delete) leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class MySkillsJobTest {
    @Test
    public void withNoSkillsItOffersToAddOne() throws Exception {
        String phone = "13900002801";
        MainActivity main = SignedInStart.mineTab(phone, "小技");
        HasPutaway_Activity screen = Screens.open(main, R.id.qualification_tv, HasPutaway_Activity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.setting_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.qualification_rv).getVisibility());

        screen.findViewById(R.id.add_qualifications_tv).performClick();
        Screens.next(Add_Skill_Activity.class);
    }

    @Test
    public void aDeletedSkillLeavesTheList() throws Exception {
        String phone = "13900002802";
        MainActivity main = SignedInStart.mineTab(phone, "删技");
        TestBackend.get().addSkill(phone, TestBackend.get().addCategory("代写书法", 0), 50, "楷书");
        HasPutaway_Activity screen = Screens.open(main, R.id.qualification_tv, HasPutaway_Activity.class);
        RecyclerView list = screen.findViewById(R.id.qualification_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_iv));
        Screens.await(() -> screen.findViewById(R.id.setting_layout).getVisibility() == View.VISIBLE);
    }
}
