package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job A25: the square tab's dynamics feed (DtFragment, the 动态 tab of MainActivity's second tab) shows everyone's posts from the backend. */
@RunWith(RobolectricTestRunner.class)
public class DtFragmentJobTest {

    @Test
    public void theSquareTabShowsOthersPostsAndOffersNoDateOnMine() throws Exception {
        String other = TestBackend.signUp("13900002502");
        TestBackend.postAs("user/editInfo", other, "nick_name", "小雨", "sex", "2");
        TestBackend.postAs("post/publish", other, "title", "周末一起看电影吗", "type", "1");
        TestBackend.postAs("post/publish", TestBackend.signUp("13900002503"), "title", "我的第一条动态", "type", "1");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = SignedInStart.mainScreen("13900002503");
        Tools.setSharedPreferencesValues(app, "sex", 1);
        main.findViewById(R.id.main_tab_square).performClick();
        TestBackend.pump(300);
        Screens.assertShown(main.findViewById(R.id.TextView_Order_dongtai));
        Screens.tap(main, R.id.TextView_Order_dongtai);
        View screen = main.getWindow().getDecorView();
        Screens.await(() -> row(screen, "周末一起看电影吗") != null && row(screen, "我的第一条动态") != null);
        assertEquals(View.VISIBLE, row(screen, "周末一起看电影吗").findViewById(R.id.yue_tv).getVisibility());
        assertEquals(View.GONE, row(screen, "我的第一条动态").findViewById(R.id.yue_tv).getVisibility());
    }

    /** A woman whose real-person check passed (the start's login/refresh stores is_real) likes a post on the square tab right after the start. */
    @Test
    public void aVerifiedWomanLikesAPost() throws Exception {
        TestBackend.postAs("post/publish", TestBackend.signUp("13900002512"), "title", "今天去爬山", "type", "1");
        String me = TestBackend.signUp("13900002513");
        TestBackend.postAs("user/editInfo", me, "nick_name", "小月", "sex", "2");
        TestBackend.postAs("user/girl_img", me, "girl_img", "face.jpg", "score", "90", "id", "");
        TestBackend.get().reviewRealPerson("13900002513", true);
        MainActivity main = SignedInStart.mainScreen("13900002513");
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "sex", 2);
        main.findViewById(R.id.main_tab_square).performClick();
        TestBackend.pump(300);
        Screens.tap(main, R.id.TextView_Order_dongtai);
        View screen = main.getWindow().getDecorView();
        Screens.await(() -> row(screen, "今天去爬山") != null);
        Screens.assertShown(row(screen, "今天去爬山").findViewById(R.id.dz_tv));
        row(screen, "今天去爬山").findViewById(R.id.dz_tv).performClick();
        Screens.await(() -> "1".equals(((TextView) row(screen, "今天去爬山").findViewById(R.id.dz_tv)).getText().toString()));
    }

    /** The feed's row (the parent of a shown content_tv) with the text, after a layout of the screen. */
    private static View row(View screen, String text) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return find(screen, text);
    }

    private static View find(View view, String text) {
        if (view.getId() == R.id.content_tv && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
