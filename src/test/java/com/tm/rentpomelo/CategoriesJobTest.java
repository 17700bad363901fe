/*
 * Sets up two other users with skills in two categories, opens the full category screen from the
 * home tab, and follows the last online category to its player list, which must show only that
 * category's owner with its price and unit. It then opens 全部 from the same category screen and
 * checks that its list has at least one named owner.
 */
package com.tm.rentpomelo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.home.Activiity_AllClassify;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The skill categories (v1.index/cate) from the home tab, and a category's list (v1.api/screen of its skill_id), and 全部's. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesJobTest {
    @Test
    public void theHomeTabsCategoriesOpenTheCategorysList() throws Exception {
        // This user's skill is in the 唱歌 category, so their name must not show in the 连麦聊天 list
        // checked below.
        SignedInStart.otherUser("13900000113", "唱歌柚", 2);
        TestBackend.get().addSkill("13900000113", TestBackend.get().addCategory("唱歌", 1), 5, "");
        int id = TestBackend.get().addCategory("连麦聊天", 1);
        // Gives the category the unit 小时, which the list shows after a bar, as in "| 小时".
        TestBackend.get().describeCategory(id, "小时", Arrays.asList("语音"), Collections.emptyList(), Collections.emptyList());
        SignedInStart.otherUser("13900000112", "连麦柚", 2);
        // Price 25 is what the row for 连麦柚 must show.
        TestBackend.get().addSkill("13900000112", id, 25, "");
        // The signed-in viewer is a third number, so neither skill owner is the viewer.
        MainActivity main = SignedInStart.mainScreen("13900000111");
        Screens.assertShown(main.findViewById(R.id.first_class_iv));
        Screens.tap(main, R.id.first_class_iv);
        Intent all = SignedInStart.nextStarted();
        assertEquals(Activiity_AllClassify.class.getName(), all.getComponent().getClassName());
        // visible() attaches the screen to a window, so the views are laid out and the isShown
        // checks can pass.
        Activiity_AllClassify screen = Robolectric.buildActivity(Activiity_AllClassify.class, all).setup().visible().get();
        TestBackend.pump(500);
        RecyclerView online = screen.findViewById(R.id.game_rv);
        // The category added last ends the online group; its tile is on show at the screen's size.
        RecyclerView.ViewHolder item = online.findViewHolderForAdapterPosition(online.getAdapter().getItemCount() - 1);
        Screens.assertShown(item.itemView.findViewById(R.id.class_childe_name_tv));
        assertEquals("连麦聊天", ((TextView) item.itemView.findViewById(R.id.class_childe_name_tv)).getText().toString());
        item.itemView.performClick();
        Intent list = SignedInStart.nextStarted();
        assertEquals(Frist_Child_List_Activity.class.getName(), list.getComponent().getClassName());
        // The list screen gets the category id as a string extra, not an int.
        assertEquals(String.valueOf(id), list.getStringExtra("id"));
        // The category's list shows its skills' owners, with the price and unit of that skill, and no one else.
        Frist_Child_List_Activity players = Robolectric.buildActivity(Frist_Child_List_Activity.class, list).setup().visible().get();
        TestBackend.pump(800);
        RecyclerView rows = players.findViewById(R.id.hot_list_rv);
        Screens.assertShown(rows);
        List<String> shown = new ArrayList<>();
        // Only the rows the RecyclerView has laid out are children, so a name off screen would not
        // be counted.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.name_tv)).getText().toString();
            shown.add(name);
            if (name.equals("连麦柚")) {
                Screens.assertShown(row.findViewById(R.id.name_tv));
                assertEquals("25", ((TextView) row.findViewById(R.id.price_tv1)).getText().toString());
                assertEquals("| 小时", ((TextView) row.findViewById(R.id.spe_tv1)).getText().toString());
            }
        }
        assertTrue(shown.contains("连麦柚"));
        assertFalse(shown.contains("唱歌柚"));

        // 全部 (id -1, the whole catalogue) lists the skills of every category, not 暂无数据.
        Screens.assertShown(screen.findViewById(R.id.classify_image));
        Screens.tap(screen, R.id.classify_image);
        Intent whole = SignedInStart.nextStarted();
        // 全部 passes id -1 in place of a category id.
        assertEquals("-1", whole.getStringExtra("id"));
        Frist_Child_List_Activity everyone = Robolectric.buildActivity(Frist_Child_List_Activity.class, whole).setup().visible().get();
        TestBackend.pump(800);
        assertEquals("全部", ((TextView) everyone.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        RecyclerView skills = everyone.findViewById(R.id.hot_list_rv);
        Screens.assertShown(skills);
        List<String> owners = new ArrayList<>();
        for (int i = 0; i < skills.getChildCount(); i++) {
            TextView name = skills.getChildAt(i).findViewById(R.id.name_tv);
            // Skips rows without a name view, and blank or hidden names, so only shown owners
            // count.
            if (name != null && name.isShown() && name.length() > 0) {
                owners.add(name.getText().toString());
            }
        }
        // Any shown owner passes, since the test only checks that 全部 does not come up empty.
        assertFalse(owners.isEmpty());
    }
}
