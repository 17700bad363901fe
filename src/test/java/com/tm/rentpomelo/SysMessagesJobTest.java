package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.dsview.activity.msg.DsSys_Help_Activity;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.msg.SysListActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The system notices (api/sysInfo) opened from the messages tab, and a notice's action (user/getUser). */
@RunWith(RobolectricTestRunner.class)
public class SysMessagesJobTest {
    /** A message in a conversation of the IM stand-in, sent by the user the start connected (a notice of the "system" one carries its action in the extra). */
    static void message(Conversation.ConversationType type, String targetId, String extra) {
        // "通知" is only the body; a system notice's action travels in the extra.
        TextMessage notice = TextMessage.obtain("通知");
        notice.setExtra(extra);
        // No callbacks are passed; the result is seen in the conversation list instead.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, notice), null, null, null);
    }

    /** From the start: the messages tab (after a message sent to the target, unless extra is null), and its conversation with the target tapped; returns what opens. */
    static Intent openConversation(String phone, Conversation.ConversationType type, String targetId, String extra) throws Exception {
        MainActivity main = SignedInStart.mainScreen(phone);
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        TestBackend.pump(300);
        // A null extra sends nothing, for notices the backend has already produced.
        if (extra != null) {
            message(type, targetId, extra);
        }
        // Lets the list take in the new message before the first row is tapped.
        TestBackend.pump(300);
        ListView list = Screens.shownConversations(main);
        // The conversation wanted must be the first row, so a test starts with only one.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return Screens.awaitStarted();
    }

    /** From the start: the messages tab, its system conversation, and the first notice tapped. */
    static Intent openNotice(String phone, String extra) throws Exception {
        Intent next = openConversation(phone, Conversation.ConversationType.PRIVATE, "system", extra);
        assertEquals(SysListActivity.class.getName(), next.getComponent().getClassName());
        Activity notices = Robolectric.buildActivity(SysListActivity.class, next).setup().visible().get();
        RecyclerView rows = notices.findViewById(R.id.order_msg_rv);
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
        // Exact 1080×2000 specs so the rows get real sizes and the first one can take a click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        // Gives the bound rows time to settle before the tap.
        TestBackend.pump(300);
        rows.getChildAt(0).performClick();
        return Screens.awaitStarted();
    }

    @Test
    public void anUnverifiedUsersRealNameNoticeOpensVerification() throws Exception {
        // the reviewer turns the real-person check down: the backend's notice (real_check)
        TestBackend.postAs("user/girl_img", TestBackend.signUp("13920000001"), "girl_img", "face.jpg", "score", "90", "id", "");
        TestBackend.get().reviewRealPerson("13920000001", false);
        Intent next = openNotice("13920000001", null);
        assertEquals(TwoTrueActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPlainHelpDeskTextShowsInTheListAndOnTheHelpScreen() throws Exception {
        MainActivity main = SignedInStart.mainScreen("13920000071");
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        TestBackend.pump(300);
        // the help desk writes a plain text, not an article's JSON
        RongIMClient.publishText("sysCustomer", String.valueOf(TestBackend.get().uuidOf("13920000071")), "您好，请问有什么可以帮您", "");
        TestBackend.pump(300);
        ListView list = Screens.shownConversations(main);
        // The plain text must show as the conversation's preview, unparsed.
        assertEquals("您好，请问有什么可以帮您", ((TextView) list.getChildAt(0).findViewById(R.id.server_content_tv)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = Screens.awaitStarted();
        assertEquals(DsSys_Help_Activity.class.getName(), next.getComponent().getClassName());
        Activity help = Robolectric.buildActivity(DsSys_Help_Activity.class, next).setup().visible().get();
        RecyclerView rows = help.findViewById(R.id.order_msg_rv);
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        assertEquals("您好，请问有什么可以帮您", ((TextView) rows.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void aChatInTheListOpensWithItsUsersNameAndStanding() throws Exception {
        String other = SignedInStart.otherUser("13920000062", "小葵", 2);
        Intent chat = openConversation("13920000061", Conversation.ConversationType.PRIVATE, other, "");
        assertEquals("小葵", chat.getData().getQueryParameter("title"));
        assertEquals(1, chat.getIntExtra("Status", 0)); // 0 is a closed account, whom the chat won't let write to
    }
}
