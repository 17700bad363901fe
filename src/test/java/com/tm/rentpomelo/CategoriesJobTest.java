package com.tm.rentpomelo;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.home.Activiity_AllClassify;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job A11: the skill categories (v1.index/cate) from the home tab, and a category's list. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesJobTest {
    @Test
    public void theHomeTabsCategoriesOpenTheCategorysList() throws Exception {
        int id = TestBackend.get().addCategory("连麦聊天", 1);
        MainActivity main = SignedInStart.mainScreen("13900000111");
        StartProgram.find(main, R.id.first_class_iv).performClick();
        Intent all = SignedInStart.nextStarted();
        assertEquals(Activiity_AllClassify.class.getName(), all.getComponent().getClassName());
        Activiity_AllClassify screen = Robolectric.buildActivity(Activiity_AllClassify.class, all).setup().visible().get();
        TestBackend.pump(500);
        RecyclerView online = screen.findViewById(R.id.game_rv);
        online.measure(0, 0);
        online.layout(0, 0, 1080, 1920);
        // The category added last ends the online group.
        RecyclerView.ViewHolder item = online.findViewHolderForAdapterPosition(online.getAdapter().getItemCount() - 1);
        assertEquals("连麦聊天", ((TextView) item.itemView.findViewById(R.id.class_childe_name_tv)).getText().toString());
        item.itemView.performClick();
        Intent list = SignedInStart.nextStarted();
        assertEquals(Frist_Child_List_Activity.class.getName(), list.getComponent().getClassName());
        assertEquals(String.valueOf(id), list.getStringExtra("id"));
    }
}
