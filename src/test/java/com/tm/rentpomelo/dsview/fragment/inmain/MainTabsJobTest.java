/*
 * Starts MainActivity for a signed-in user through SignedInStart, taps tabs of the main_tabs
 * RadioGroup by child index and follows the screens they open. TestBackend answers the app's
 * requests and exposes its records (orders, users, categories, fast orders) for setup and checks.
 * The tab helper clicks a tab, pumps 500 ms and returns the visible fragment of the wanted class.
 * quickOrder walks a category list to its call screen and returns once a new fast order is
 * recorded. Each test signs up phone numbers that no other test here uses.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.dsview.activity.user.DsLookMeActivity;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Call_okami_Activity;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;
import com.tm.rentpomelo.view.activity.msg.OrderMgsListActivity;
import com.tm.rentpomelo.view.activity.msg.SysListActivity;
import com.tm.rentpomelo.view.activity.user.Profession_Activity;
import com.tm.rentpomelo.view.activity.user.TaskCenterActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The other version's tabs of MainActivity: publish, messages and mine,
 * each tapped from a signed-in start from the launcher (SignedInStart), with the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobTest {
    /**
     * Its Robolectric shadow records started activities, and its SharedPreferences hold the token
     * that the sign-in stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the tab and returns its page, which must be on show. */
    private static <T extends Fragment> T tab(MainActivity main, int index, Class<T> page) throws Exception {
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        // The index counts RadioGroup children, so it follows the layout's tab order: the tests
        // use 2 for publish, 3 for messages and 4 for mine.
        tabs.getChildAt(index).performClick();
        TestBackend.pump(500);
        // The first fragment of the wanted class decides: if it is attached but not visible, the
        // assertion fails rather than the search going on.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                assertTrue(fragment.isVisible());
                return page.cast(fragment);
            }
        }
        // Reached only when no fragment of that class is attached.
        throw new AssertionError("no " + page.getSimpleName() + " on show");
    }

    /** Connects the IM stand-in as the user, whose conversations it then keeps. */
    private static void connect(String id) {
        // The callbacks are empty, so a failed connect is not reported here; it would surface
        // later as a missing conversation row.
        RongIMClient.connect(id, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Test
    public void publishTabOpensOnItsPage() throws Exception {
        MainActivity main = SignedInStart.mainScreen("13900020001");
        tab(main, 2, FragmentPublish.class);
        // changeTabTitle is read straight off the activity after the switch.
        assertEquals("发单", main.changeTabTitle);
    }

    @Test
    public void messageTabListsTheSystemConversationAndOpensIt() throws Exception {
        MainActivity main = SignedInStart.mainScreen("13900020002");
        tab(main, 3, Fragment_Msg.class);
        // A notice in the "system" conversation of the IM stand-in, which keeps what is sent in it.
        connect("13900020002");
        TextMessage notice = TextMessage.obtain("通知");
        // The extra is a notice template whose btn_url is jump_task; tapping its card later is
        // expected to open TaskCenterActivity.
        notice.setExtra("{\"type\":\"notice\",\"msgTemplate\":{\"type\":2,\"btn\":\"去完成\",\"btn_url\":\"jump_task\",\"bottom\":\"做任务领现金\"}}");
        RongIM.getInstance().sendMessage(Message.obtain("system", Conversation.ConversationType.PRIVATE, notice), null, null, null);
        TestBackend.pump(300);
        ListView list = Screens.conversations(main);
        // Position 0 assumes the system conversation is the first row.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Robolectric records the started intent without launching it, so the test builds
        // SysListActivity from that intent itself.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SysListActivity.class.getName(), next.getComponent().getClassName());
        SysListActivity notices = Robolectric.buildActivity(SysListActivity.class, next).setup().get();
        TestBackend.pump(500);
        // The notices show once the backend has named their sender.
        RecyclerView rows = notices.findViewById(R.id.order_msg_rv);
        // One row: the notice sent above.
        assertEquals(1, rows.getAdapter().getItemCount());
        // its button opens the task center (user.user/cashTasks), whose red packet of the day signs in for cash
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        Screens.assertShown(rows.getChildAt(0).findViewById(R.id.go_tv)); // the picture card's 去完成
        Screens.tap(rows.getChildAt(0));
        TaskCenterActivity tasks = Screens.next(TaskCenterActivity.class);
        Screens.tap(tasks, R.id.red_tv1);
        // Waits for the price text to read ¥0.10 after the day's red packet is tapped.
        Screens.await(() -> "¥0.10".equals(((TextView) tasks.findViewById(R.id.price_tv)).getText().toString()));
    }

    @Test
    public void mineTabCountsAndListsTheVisitsToMyProfile() throws Exception {
        TestBackend.postAs("user/editInfo", TestBackend.signUp("13900020003"), "nick_name", "被看柚");
        // The paid period ends 86400 seconds, one day, after now, counted in epoch seconds.
        TestBackend.get().grantPaid("13900020003", System.currentTimeMillis() / 1000 + 86400);
        String visitor = TestBackend.signUp("13900020004");
        TestBackend.postAs("user/editInfo", visitor, "nick_name", "来访柚");
        // The visitor opens the owner's profile by the owner's numeric uuid; this is the single
        // visit the Mine tab must count.
        TestBackend.postAs("user/otherInfo", visitor, "id", String.valueOf(TestBackend.get().uuidOf("13900020003")));
        MainActivity main = SignedInStart.mainScreen("13900020003");
        Fragment_Mine mine = tab(main, 4, Fragment_Mine.class);
        TextView visits = mine.getView().findViewById(R.id.home_num_tv);
        assertEquals(View.VISIBLE, visits.getVisibility());
        assertEquals("1", visits.getText().toString());
        Screens.tap(main, R.id.member_tv);
        RecyclerView visitors = Screens.next(DsLookMeActivity.class).findViewById(R.id.look_rv);
        visitors.measure(0, 0);
        visitors.layout(0, 0, 1080, 1920);
        View row = visitors.getChildAt(0);
        assertEquals("来访柚", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        // The time must be a full yyyy-MM-dd HH:mm:ss stamp followed by the fixed suffix, not a
        // relative time.
        assertTrue(((TextView) row.findViewById(R.id.time_tv)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d看过我的资料"));
    }

    @Test
    public void theMineTabAsksForAWishAmongThoseOthersGave() throws Exception {
        // Another user sets wish_object first, so the wish popup has that value among its labels.
        TestBackend.postAs("user/editInfo", TestBackend.signUp("13900100021"), "nick_name", "小愿", "wish_object", "看星星");
        MainActivity main = SignedInStart.mineTab("13900100022", "小完");
        Screens.assertShown(Screens.find(main, R.id.qw_layout));
        Screens.tap(main, R.id.qw_layout);
        RecyclerView wishes = (RecyclerView) Screens.find(main, R.id.label_rv);
        wishes.measure(0, 0);
        wishes.layout(0, 0, 1080, 1920);
        // Each laid-out row is scanned and any whose label reads 看星星 is tapped; with no match
        // nothing is tapped and the wish_object assertion fails.
        for (int i = 0; i < wishes.getChildCount(); i++) {
            View item = wishes.getChildAt(i);
            if ("看星星".equals(((TextView) item.findViewById(R.id.label_tv)).getText().toString())) {
                Screens.tap(item);
            }
        }
        Screens.tap(main, R.id.commit_tv);
        // the job comes from the job list (user/job) that the popup's job row opens
        Screens.tap(main, R.id.job_layout);
        // The job row starts Profession_Activity for a result; the test starts that intent itself,
        // taps the first job and hands the result code and intent back to main.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Profession_Activity jobs = (Profession_Activity) Screens.start(pick);
        RecyclerView list = jobs.findViewById(R.id.profession_right_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 0 is expected to be 程序员, the job that the last assertion reads back.
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(main).receiveResult(pick, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());
        Screens.assertShown(Screens.find(main, R.id.confirm_tv));
        Screens.tap(main, R.id.confirm_tv);
        TestBackend.pump(300);
        // The stored token lets the test read the saved profile back through user/getUser.
        String token = Tools.getSharedPreferencesValues(app, "token");
        JsonObject user = TestBackend.postAs("user/getUser", token).getAsJsonObject("data");
        assertEquals("看星星", user.get("wish_object").getAsString());
        assertEquals("程序员", user.get("job").getAsString());
    }

    /**
     * A quick order, called from its category's list with 闪电邀约 (Call_okami_Activity: skill/fastOrder), reaches those with the
     * skill as a notice of "sysOrder"; a user with its skill taps it and takes it (skill/accept).
     */
    @Test
    public void aQuickOrderIsTakenFromItsNotice() throws Exception {
        int category = TestBackend.get().addCategory("陪练口语", 1);
        TestBackend.get().describeCategory(category, "小时", Collections.singletonList("语音"), Collections.emptyList(), Collections.emptyList());
        TestBackend.signUp("13900020012");
        // The taker holds the category as a skill before the order exists, so the order's notice
        // can reach that account.
        TestBackend.get().addSkill("13900020012", category, 10, "");
        // signIn returns the dispatcher's token, which is used later to ask skill/joinUsers.
        String dispatcher = SignedInStart.signIn("13900020011");
        quickOrder(category);
        // The newest fast order is the last in the list.
        Map<String, Object> order = TestBackend.get().fastOrders().get(TestBackend.get().fastOrders().size() - 1);
        assertEquals(category, order.get("skill_id"));
        // num is stored as the string 2, matching the second time option that quickOrder ticks.
        assertEquals("2", order.get("num"));
        String group = String.valueOf(order.get("group_id"));

        MainActivity main = SignedInStart.mainScreen("13900020012");
        tab(main, 3, Fragment_Msg.class);
        ListView list = Screens.conversations(main);
        // the notice's row says what it is, not the order's JSON
        assertEquals("你收到一条邀约消息", ((TextView) list.getChildAt(0).findViewById(R.id.server_content_tv)).getText().toString());
        // The stock content view must be hidden while server_content_tv shows the text in its
        // place.
        assertEquals(false, list.getChildAt(0).findViewById(R.id.rc_conversation_content).isShown());
        Screens.assertShown(list.getChildAt(0).findViewById(R.id.server_content_tv));
        list.performItemClick(list.getChildAt(0), 0, 0);
        OrderMgsListActivity orders = Screens.next(OrderMgsListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.order_msg_rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        Screens.tap(rows.getChildAt(0));
        TestBackend.pump(300);
        // Asked as the dispatcher for the order's group_id, the first joined row must carry the
        // taker's uuid as a string.
        JsonObject takers = TestBackend.postAs("skill/joinUsers", dispatcher, "group_id", group).getAsJsonObject("data");
        assertEquals(String.valueOf(TestBackend.get().uuidOf("13900020012")), takers.getAsJsonArray("rows").get(0).getAsJsonObject().get("user_id").getAsString());
    }

    /** The signed-in user opens the category's list as the category screen does and calls, with 闪电邀约, for two of its units (skill/fastOrder). */
    private Call_okami_Activity quickOrder(int category) throws Exception {
        // The category id goes as a string extra, with type 1.
        Frist_Child_List_Activity list = (Frist_Child_List_Activity) Screens.start(new Intent(app, Frist_Child_List_Activity.class)
                .putExtra("id", String.valueOf(category)).putExtra("type", "1"));
        // right_image and then time_layout are each checked on show and tapped, which brings up
        // change_rv.
        for (int control : new int[]{R.id.right_image, R.id.time_layout}) {
            Screens.assertShown(Screens.find(list, control));
            Screens.tap(list, control);
        }
        // Child 1 of change_rv is the second option; this gives the order its num of 2.
        CheckBox twice = ((RecyclerView) Screens.find(list, R.id.change_rv)).getChildAt(1).findViewById(R.id.time_check);
        Screens.assertShown(twice);
        twice.setPressed(true);
        Screens.tap(twice);
        Screens.assertShown(Screens.find(list, R.id.confirm_TV));
        Screens.tap(list, R.id.confirm_TV);
        Screens.assertShown(Screens.find(list, R.id.call_tv));
        // The count taken before the call lets the wait see the new order, whatever orders earlier
        // tests left.
        int before = TestBackend.get().fastOrders().size();
        Call_okami_Activity call = Screens.open(list, R.id.call_tv, Call_okami_Activity.class);
        Screens.await(() -> TestBackend.get().fastOrders().size() > before);
        return call;
    }

    /** The dispatcher leaves the quick order's screen: he cancels the call, gives the reason, and no one can take it after (skill/endOrder). */
    @Test
    public void aCancelledQuickOrderCannotBeTaken() throws Exception {
        int category = TestBackend.get().addCategory("陪练听力", 1);
        TestBackend.get().describeCategory(category, "小时", Collections.singletonList("语音"), Collections.emptyList(), Collections.emptyList());
        String taker = TestBackend.signUp("13900020014");
        TestBackend.get().addSkill("13900020014", category, 10, "");
        SignedInStart.signIn("13900020013");
        Call_okami_Activity call = quickOrder(category);
        // group is the size of fastOrders, so the new order's group_id is expected to equal its
        // 1-based place in that list.
        String group = String.valueOf(TestBackend.get().fastOrders().size());
        // Back arrow, cancel, then commit, each checked on show before its tap.
        for (int control : new int[]{R.id.activity_title_include_left_iv, R.id.chancel_tv, R.id.commit_tv}) {
            Screens.assertShown(Screens.find(call, control));
            Screens.tap(call, control);
        }
        // accept is only tried once the screen is finishing.
        Screens.await(call::isFinishing);
        assertEquals("订单已结束", TestBackend.postAs("skill/accept", taker, "group_id", group).get("msg").getAsString());
    }
}
