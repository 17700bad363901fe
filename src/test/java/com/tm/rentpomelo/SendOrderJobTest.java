/*
 * Two Robolectric tests of the fast order, both run against TestBackend. The first drives
 * SendOrder_Activity: it picks a category in Add_Qualifications_Activity, hands the picker's
 * result back by hand, and waits for the form to fill in. It then sets a time, types a remark,
 * sends, and reads the newest fast order that the backend recorded. The second posts a fast order
 * straight to the backend as a second user while a skill holder's main screen is up. It checks the
 * popup that appears and follows it to OrderMgsListActivity, which should list one order. Each
 * test adds its own category, so the ids it compares are the ones the backend assigned.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.view.activity.home.SendOrder_Activity;
import com.tm.rentpomelo.view.activity.msg.OrderMgsListActivity;
import com.tm.rentpomelo.view.activity.user.Add_Qualifications_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.tapOpens;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Dispatching an order in a voice room: SendOrder_Activity (the room screen that opens it is missing) sends the chosen skill, form and time (skill/fastOrder). */
@RunWith(RobolectricTestRunner.class)
public class SendOrderJobTest {
    @Test
    public void theChosenSkillIsDispatched() throws Exception {
        // addCategory returns the new category's id, and the recorded order's skill_id must equal
        // that id at the end.
        int category = TestBackend.get().addCategory("唱首歌", 1);
        // The category's form list holds only the entry that the style field is later awaited to
        // show.
        TestBackend.get().describeCategory(category, "首", Arrays.asList("语音"), Collections.emptyList(), Collections.emptyList());
        SignedInStart.signIn("13970001501");
        // The room id goes in as the string "88" and must come back unchanged as the order's
        // room_id.
        Activity screen = start(new Intent(RuntimeEnvironment.getApplication(), SendOrder_Activity.class).putExtra("room_id", "88"));
        // tapOpens only takes the started intent; the picker is built separately so that its
        // result can be read afterwards.
        Intent pick = tapOpens(screen, R.id.server_layout, Add_Qualifications_Activity.class);
        Activity picker = start(pick);
        RecyclerView games = picker.findViewById(R.id.classify_rv);
        // The list has no laid-out parent, so it is measured and laid out by hand; a height of
        // 20000 gives every row a view holder, since findViewHolderForAdapterPosition returns null
        // for rows not laid out.
        games.measure(0, 0);
        games.layout(0, 0, 1080, 20000);
        for (int i = 0; i < games.getAdapter().getItemCount(); i++) {
            View row = games.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched by their shown name, so the test does not depend on where the
            // picker lists this category.
            if ("唱首歌".equals(((TextView) row.findViewById(R.id.class_childe_name_tv)).getText().toString())) {
                row.performClick();
            }
        }
        // Separately built activities pass no results to each other, so the picker's result is fed
        // into the room screen by hand. The intent that started the picker is passed too, so
        // Robolectric can match the request code.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> "语音".equals(((TextView) screen.findViewById(R.id.style_tv)).getText().toString()));

        Screens.assertShown(Screens.find(screen, R.id.time_layout));
        // The time row opens a chooser; Screens.find searches the newest window first, so it
        // reaches the chooser's confirm button.
        tap(screen, R.id.time_layout);
        Screens.assertShown(Screens.find(screen, R.id.confirm_TV));
        tap(screen, R.id.confirm_TV);
        type(screen, R.id.evalute_edt, "来个会唱歌的");
        tap(screen, R.id.call_tv);
        // The screen finishing is taken as the sign that the order request succeeded.
        await(screen::isFinishing);
        List<Map<String, Object>> orders = TestBackend.get().fastOrders();
        Map<String, Object> order = orders.get(orders.size() - 1);
        // assertEquals compares objects, so the backend must store skill_id as an Integer, while
        // room_id and form_id are compared as Strings.
        assertEquals(category, order.get("skill_id"));
        assertEquals("88", order.get("room_id"));
        assertEquals("1", order.get("form_id"));
    }

    /** Those who offer the category hear of a dispatched order ("sysOrder"): a popup on their screen opens the order messages. */
    @Test
    public void aDispatchedOrderPopsUpForThoseWhoOfferTheSkill() throws Exception {
        int category = TestBackend.get().addCategory("讲故事", 1);
        TestBackend.get().describeCategory(category, "个", Arrays.asList("语音"), Collections.emptyList(), Collections.emptyList());
        TestBackend.signUp("13970001512");
        TestBackend.get().addSkill("13970001512", category, 30, "会讲故事");
        // The skill holder is the one whose main screen is up, so the popup appears on their
        // screen.
        SignedInStart.mainScreen("13970001512");
        // The order time is one hour ahead, in seconds: current milliseconds divided by 1000, plus
        // 3600.
        TestBackend.postAs("skill/fastOrder", TestBackend.signUp("13970001511"), "skill_id", String.valueOf(category), "form_id", "1",
                "order_time", String.valueOf(System.currentTimeMillis() / 1000 + 3600), "remark", "讲个睡前故事");
        TestBackend.pump(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("你接收到一条抢单消息!", ((TextView) popup.getContentView().findViewById(R.id.content_tv)).getText().toString());
        popup.getContentView().performClick();
        Intent next = Screens.awaitStarted();
        assertEquals(OrderMgsListActivity.class.getName(), next.getComponent().getClassName());
        // This screen is built without being made visible, because only the adapter's count is
        // checked and no layout is needed.
        Activity orders = Robolectric.buildActivity(OrderMgsListActivity.class, next).setup().get();
        RecyclerView rows = orders.findViewById(R.id.order_msg_rv);
        await(() -> rows.getAdapter().getItemCount() == 1);
    }
}
