package com.tm.rentpomelo.view.activity.login;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Completing the profile after sign-up: a nickname holding a word of the platform's
 * sensitive-word table (the getSensitive reply AppLoading keeps) is refused before anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteNickNameTest {

    @Test
    public void aNicknameWithASensitiveWordIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the screen is built, as AppLoading would have kept it; each entry of
        // "rows" is one refused word.
        Tools.setSharedPreferencesValues(app, "Sensitive",
                "{\"code\":1,\"msg\":\"\",\"data\":{\"update_time\":\"1\",\"rows\":[\"坏蛋\"]}}");
        // Built directly with no extras, so the check runs without a sign-up session.
        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class).setup().get();

        ((EditText) complete.findViewById(R.id.nick_name_edt)).setText("小坏蛋");
        complete.findViewById(R.id.login_tv).performClick();
        // Lets the click's posted work, and its toast, run.
        ShadowLooper.idleMainLooper();

        assertEquals("内容包含平台敏感词，请重新编辑!", ShadowToast.getTextOfLatestToast());
        // refused before the name is taken: the "name entered" mark stays unset
        assertEquals(0, Tools.getSharedPreferencesValues(app, "nickName_int", 0));

        ((EditText) complete.findViewById(R.id.nick_name_edt)).setText("小好人");
        complete.findViewById(R.id.login_tv).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, Tools.getSharedPreferencesValues(app, "nickName_int", 0));
    }
}
