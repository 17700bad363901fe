/*
 * Stores sex 2 before the main screen starts, so that the home tab shows tv_openNewBtn. The test
 * taps the button and checks that the intent it sends targets YNewUserAct. It then builds that
 * screen from the same intent and checks that the first row shows the user registered at the
 * start.
 */
package com.tm.rentpomelo;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.yproject.act.YNewUserAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The new users (NewRegisterFragment, user.user/latestReg), from the home tab's button that women see. */
@RunWith(RobolectricTestRunner.class)
public class NewUsersJobTest {
    @Test
    public void theNewUsersButtonListsTheNewestSignUps() throws Exception {
        // The user is registered before the screen loads its list, so the backend can already
        // return it as a new sign-up.
        SignedInStart.otherUser("13900000161", "新来的柚", 1);
        // A signed-in woman (the sex her sign-in stored).
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "sex", 2);
        MainActivity main = SignedInStart.mainScreen("13900000160");
        Screens.assertShown(StartProgram.find(main, R.id.tv_openNewBtn));
        StartProgram.find(main, R.id.tv_openNewBtn).performClick();
        Intent next = SignedInStart.nextStarted();
        assertEquals(YNewUserAct.class.getName(), next.getComponent().getClassName());
        // The screen is built from the intent the button sent, so it gets whatever extras the
        // button put in.
        YNewUserAct screen = Robolectric.buildActivity(YNewUserAct.class, next).setup().visible().get();
        // This gives the list reply time to arrive; before it does, the view holder at position 0
        // would be null.
        TestBackend.pump(800);
        RecyclerView list = screen.findViewById(R.id.first_child_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("新来的柚", ((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString());
    }
}
