package com.tm.rentpomelo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.fragment.main.order.SendOrderFragment;
import com.tm.rentpomelo.view.fragment.main.usermanagement.NoPayOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/**
 * The square tab (NoPayOrderFragment) holds its order hall (initTab, the 寻人大厅 tab a man taps): others' needs
 * (user.user/latestNeeds), in the hall's own pager though the 动态 pane's pager has the same id; a paid user with the
 * skill signs up for one through its 联系TA (invite/check, then invite/sign with a remark).
 */
@RunWith(RobolectricTestRunner.class)
public class SquareTabJobTest {
    @Test
    public void theSquareTabsHallShowsOthersNeeds() throws Exception {
        // The same category is used for the other user's need and for this user's skill. The
        // sign-up needs the skill to match.
        int category = TestBackend.get().addCategory("周末爬山", 0);
        SignedInStart.otherUser("13910000012", "爬山柚", 2);
        SignedInStart.publishNeed("13910000012", category, 50);
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid("13910000011"));
        TestBackend.get().addSkill("13910000011", category, 30, "爬过五岳");
        Tools.setSharedPreferencesValues(main, "sex", 1); // a man, as log-in stores it
        main.findViewById(R.id.main_tab_square).performClick();
        TestBackend.pump(200);
        Fragment square = null;
        // The last NoPayOrderFragment found wins. If none is found, square stays null and the next
        // line throws.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            square = tab instanceof NoPayOrderFragment ? tab : square;
        }
        View tabs = square.getView().findViewById(R.id._slide_tl);
        Screens.assertShown(tabs);
        Screens.tap((View) text(tabs, "寻人大厅").getParent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the pager's slide to the hall, ended by a frame's draw
        // The 320×470 bitmap is only a target, so a draw pass runs over the whole window.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        View hall = null; // the hall's own pager, not the 动态 pane's pager of the same id
        // Looks only inside SendOrderFragment pages, so the 动态 pane's send_vp is never picked. The
        // last one found wins.
        for (Fragment page : square.getChildFragmentManager().getFragments()) {
            hall = page instanceof SendOrderFragment ? page.getView().findViewById(R.id.send_vp) : hall;
        }
        View needs = hall;
        Screens.await(() -> text(needs, "周末爬山") != null);
        Screens.assertShown(text(needs, "周末爬山"));

        View row = text(needs, "周末爬山"); // other tests' needs may stand above it in the shared backend
        // Climbs from the title to the nearest ancestor that holds a sign-up button, and takes
        // that as the need's row.
        while (row.findViewById(R.id.baoming_tv) == null) {
            row = (View) row.getParent();
        }
        View signUp = row.findViewById(R.id.baoming_tv);
        Screens.assertShown(signUp);
        Rect seen = new Rect(); // on screen within the hall's pager, not clipped below its bottom
        // getGlobalVisibleRect returns false when the view is wholly clipped, so both checks fail
        // for a button scrolled out of sight.
        assertTrue(signUp.getGlobalVisibleRect(seen) && seen.height() > 0);
        assertTrue(text(needs, "周末爬山").getGlobalVisibleRect(seen) && seen.height() > 0);
        Screens.tap(signUp);
        Screens.await(() -> Screens.shows(main, R.id.continue_tv));
        Screens.tap(main, R.id.continue_tv);
        CheckBox remark = (CheckBox) Screens.find(main, R.id.balance_check);
        remark.setPressed(true);
        remark.performClick();
        Screens.tap(main, R.id.login_tv);
        // Passes once the backend records this user's sign-up with status 2.
        Screens.await(() -> TestBackend.get().signUpStatusOf("13910000011") == 2);
    }

    /** The shown text view under the view that holds the text, or null. */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
