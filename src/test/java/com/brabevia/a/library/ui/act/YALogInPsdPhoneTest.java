/*
 * Fills the password log-in form with a number whose second digit is 2, ticks the agreement box
 * and taps the OK button, then checks that the click only shows a phone-number toast: no dialog
 * opens, no phone is saved and the screen stays open.
 */
package com.brabevia.a.library.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseApplication;
import com.brabevia.a.library.db.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Log-in by password takes only a mainland mobile number: 11 digits, 1 then 3 to 9.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YABaseApplication.class)
public class YALogInPsdPhoneTest {

    @Test
    public void aNumberThatIsNotAMobileIsRefusedBeforeTheUserIsLookedUp() {
        YALogInPsd login = Robolectric.buildActivity(YALogInPsd.class).setup().get();
        ((TextView) login.findViewById(R.id.et_text1)).setText("12900000001");
        ((TextView) login.findViewById(R.id.et_text2)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Dialogs may already have shown while the screen set up, so the later check counts only
        // what the click adds.
        int dialogs = ShadowDialog.getShownDialogs().size();

        login.findViewById(R.id.tv_okBtn).performClick();
        // Runs the main looper three seconds ahead so posted or delayed work from the click has
        // run before the checks.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToast);
        assertEquals("请输入正确手机号", toast.getText().toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("", PreferencesUtils.getPhone());
        assertFalse(login.isFinishing());
    }
}
