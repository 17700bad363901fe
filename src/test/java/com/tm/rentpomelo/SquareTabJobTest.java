package com.tm.rentpomelo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.fragment.main.usermanagement.NoPayOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The square tab (NoPayOrderFragment) opens on its order hall (initTab): others' needs (user.user/latestNeeds); a
 * paid user with the skill signs up for one through its 联系TA (invite/check, then invite/sign with a remark).
 */
@RunWith(RobolectricTestRunner.class)
public class SquareTabJobTest {
    @Test
    public void theSquareTabsHallShowsOthersNeeds() throws Exception {
        int category = TestBackend.get().addCategory("周末爬山", 0);
        SignedInStart.otherUser("13910000012", "爬山柚", 2);
        SignedInStart.publishNeed("13910000012", category, 50);
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid("13910000011"));
        TestBackend.get().addSkill("13910000011", category, 30, "爬过五岳");
        Tools.setSharedPreferencesValues(main, "sex", 1); // a man, as log-in stores it
        main.findViewById(R.id.main_tab_square).performClick();
        TestBackend.pump(200);
        View square = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            square = tab instanceof NoPayOrderFragment ? tab.getView() : square;
        }
        View tab = square;
        Screens.await(() -> shows(tab, "周末爬山"));

        Screens.tap(tab.findViewById(R.id.baoming_tv));
        Screens.await(() -> Screens.shows(main, R.id.continue_tv));
        Screens.tap(main, R.id.continue_tv);
        CheckBox remark = (CheckBox) Screens.find(main, R.id.balance_check);
        remark.setPressed(true);
        remark.performClick();
        Screens.tap(main, R.id.login_tv);
        Screens.await(() -> TestBackend.get().signUpStatusOf("13910000011") == 2);
    }

    private static boolean shows(View view, String text) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
