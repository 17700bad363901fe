/*
 * Drives publishing a need end to end under Robolectric. The flow runs from the 发单 tab through
 * ChangeSendActivity, AddNeedActivity's category grid and CommitNeedActivity's date, time and
 * price dialogs, to my needs in PublishNeedActivity. Along the way it checks the sign-up count,
 * the pins left today, and the explanation shown for each row. Extra needs and sign-ups are posted
 * straight to TestBackend with the token the app saved. A further test removes the publish tab's
 * fragment while its request is pending and checks that no activity starts. editText finds the
 * price dialog's field by walking its views.
 */
package com.tm.rentpomelo;

import androidx.appcompat.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.AddNeedActivity;
import com.tm.rentpomelo.view.activity.home.CommitNeedActivity;
import com.tm.rentpomelo.view.activity.home.PublishNeedActivity;
import com.tm.rentpomelo.view.activity.user.ChangeSendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Publish a need (AddNeedActivity, CommitNeedActivity: invite/publish), then find it among my needs (PublishNeedActivity). */
@RunWith(RobolectricTestRunner.class)
public class PublishNeedJobTest {
    @Test
    public void aNeedForTomorrowIsPublished() throws Exception {
        // The grid's last tile is tapped below and taken to be this newly added category.
        TestBackend.get().addCategory("哄睡服务", 1);
        String phone = "13980001501";
        MainActivity main = SignedInStart.mineTab(phone, "小需");
        // The 发单 tab's popup offers publishing; while I have no need: the three kinds of need, the first online.
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        // Child 2 of main_tabs is the 发单 tab; the pump lets it load before publish_iv is tapped.
        Screens.tap(tabs.getChildAt(2));
        TestBackend.pump(200);
        ChangeSendActivity kinds = Screens.open(main, R.id.publish_iv, ChangeSendActivity.class);
        AddNeedActivity categories = Screens.open(kinds, R.id.online_tv, AddNeedActivity.class);
        RecyclerView grid = categories.findViewById(R.id.qualification_rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Tapping the last category opens CommitNeedActivity, which Screens.next takes as the
        // screen started.
        Screens.tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        CommitNeedActivity commit = Screens.next(CommitNeedActivity.class);
        // chang_tv opens a date picker. Its positive button then opens a time picker, so the two
        // dialogs are answered in that sequence.
        commit.findViewById(R.id.chang_tv).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets tomorrow's date by adding one calendar day to now.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.pump(50);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.pump(50);
        // price_layput opens an AlertDialog with one EditText. editText finds it in the dialog's
        // decor view.
        commit.findViewById(R.id.price_layput).performClick();
        AlertDialog price = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(price.getWindow().getDecorView()).setText("88");
        price.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.pump(50);
        commit.findViewById(R.id.commit_tv).performClick();
        TestBackend.pump(500);
        // The backend lists the category names of the user's needs; exactly this one must be
        // there.
        assertEquals(Collections.singletonList("哄睡服务"), TestBackend.get().needsOf(phone));
        // Another user signs up for it (invite/sign).
        String need = TestBackend.postAs("invite/myNeeds", Tools.getSharedPreferencesValues(main, "token"))
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("id").getAsString();
        // A second user signs up, so the row below counts 1 sign-up.
        TestBackend.postAs("invite/sign", TestBackend.signUp("13980001502"), "id", need, "remark", "我来");

        // With a need published, pressing the tab again opens my needs (invite/myNeeds).
        Screens.tap(tabs.getChildAt(4));
        // Going to tab 4 and back to tab 2 reloads the publish tab, which now sees a need and
        // opens PublishNeedActivity.
        Screens.tap(tabs.getChildAt(2));
        TestBackend.pump(200);
        PublishNeedActivity published = Screens.open(main, R.id.publish_iv, PublishNeedActivity.class);
        RecyclerView list = published.findViewById(R.id.publish_need_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.assertShown(list.getChildAt(0).findViewById(R.id.zhiding_tv));
        // The row counts its sign-ups and the pins left today; a pin (invite/up) uses one.
        TextView signUps = list.getChildAt(0).findViewById(R.id.person_num_tv);
        assertEquals("1", signUps.getText().toString());
        ViewGroup signUpLine = (ViewGroup) signUps.getParent(); // the count's word stands beside it
        assertEquals("人报名", ((TextView) signUpLine.getChildAt(signUpLine.indexOfChild(signUps) + 1)).getText().toString());
        // Three pins are left today. One tap on zhiding_tv (invite/up) must leave 2.
        assertEquals("今日剩余 3 次", ((TextView) list.getChildAt(0).findViewById(R.id.end_num_tv)).getText().toString());
        Screens.tap(list.getChildAt(0).findViewById(R.id.zhiding_tv));
        Screens.await(() -> "今日剩余 2 次".equals(((TextView) list.getChildAt(0).findViewById(R.id.end_num_tv)).getText().toString()));
        // and its 发布需求 leads to another one
        Screens.assertShown(Screens.find(published, R.id.affirm_tv));
        // tapOpens checks that affirm_tv starts AddNeedActivity.
        Screens.tapOpens(published, R.id.affirm_tv, AddNeedActivity.class);
    }

    /** A need published without an explanation comes on top of my needs and shows none, not the explanation of the need that row showed before. */
    @Test
    public void aNeedWithoutAnExplanationShowsNone() throws Exception {
        String category = String.valueOf(TestBackend.get().addCategory("陪玩游戏", 1));
        String tomorrow = String.valueOf(System.currentTimeMillis() / 1000 + 86400);
        MainActivity main = SignedInStart.mineTab("13980001503", "小释");
        String token = Tools.getSharedPreferencesValues(main, "token");
        // The first need has the explanation 周末下午, so the top row shows it before the second need
        // arrives.
        TestBackend.postAs("invite/publish", token, "skill_id", category, "order_time", tomorrow, "price", "50", "remark", "周末下午");
        Screens.tap(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(2));
        TestBackend.pump(200);
        // The controller is kept so the screen can be taken through leaving and returning below.
        ActivityController<PublishNeedActivity> published = Robolectric.buildActivity(PublishNeedActivity.class,
                Screens.tapOpens(main, R.id.publish_iv, PublishNeedActivity.class)).setup().visible();
        TestBackend.pump(200);
        RecyclerView list = published.get().findViewById(R.id.publish_need_rv);
        assertEquals("周末下午", ((TextView) list.getChildAt(0).findViewById(R.id.qm_tv)).getText().toString());
        // a second need, without an explanation, is published and the list shows again on return
        TestBackend.postAs("invite/publish", token, "skill_id", category, "order_time", tomorrow, "price", "60", "remark", "");
        // pause, stop, restart, start and resume run as when the user comes back to the screen, so
        // the list is reloaded.
        published.pause().stop().restart().start().resume();
        // Waits for both rows and a finished layout, so holder 0 is bound to the new need and not
        // to the row's previous content.
        Screens.await(() -> list.getAdapter().getItemCount() == 2 && !list.isLayoutRequested());
        // The new need is on top and has no remark, so qm_tv must be empty, not 周末下午.
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qm_tv)).getText().toString());
    }

    /** The publish tab's page is taken away while my needs (invite/myNeeds) are still on their way: their answer opens nothing. */
    @Test
    public void theAnswerToALeftPublishPageOpensNothing() throws Exception {
        MainActivity main = SignedInStart.mineTab("13980001504", "小走");
        Screens.tap(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(2));
        TestBackend.pump(200);
        // The tap sends the request for my needs, which is still unanswered at the removal.
        Screens.tap(Screens.find(main, R.id.publish_iv));
        Fragment publish = main.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
        // commitNow removes the page at once, before the pump lets the answer arrive.
        main.getSupportFragmentManager().beginTransaction().remove(publish).commitNow();
        TestBackend.pump(500);
        // No activity may have been started by the answer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The price dialog's only field. */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Searches depth first through a ViewGroup's children. Any other view ends the search with
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
