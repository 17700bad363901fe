package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Job A25: the square tab's dynamics feed (DtFragment in MainActivity's second tab) shows everyone's posts from the backend. */
@RunWith(RobolectricTestRunner.class)
public class DtFragmentJobTest {

    @Test
    public void theSquareTabShowsOthersPosts() throws Exception {
        String other = SignedInStart.signIn("13900002502");
        TestBackend.postAs("user/editInfo", other, "nick_name", "小雨", "sex", "2");
        TestBackend.postAs("post/publish", other, "title", "周末一起看电影吗", "type", "1");
        SignedInStart.signIn("13900002503");
        Application app = RuntimeEnvironment.getApplication();
        Tools.setSharedPreferencesValues(app, "is_mkf", 1);
        Tools.setSharedPreferencesValues(app, "sex", 1);

        MainActivity.changNum = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("周末一起看电影吗"); i++) {
            TestBackend.pump(30);
            shown.clear();
            View screen = main.getWindow().getDecorView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            texts(screen, R.id.content_tv, shown);
        }
        MainActivity.changNum = 0;
        assertTrue("feed shows " + shown, shown.contains("周末一起看电影吗"));
    }

    private static void texts(View view, int id, List<String> into) {
        if (view.getId() == id && view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }
}
