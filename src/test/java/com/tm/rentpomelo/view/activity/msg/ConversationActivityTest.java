package com.tm.rentpomelo.view.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 18: the one-to-one chat, opened as the IM kit opens a conversation (from a profile or the list). */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the run's one backend stand-in: URLs keeps the host it first reads
        String token = TestBackend.signUp("13700000018");
        Tools.setSharedPreferencesValues(app, "token", token);
        // as the log-in screens do
        com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
        headers.put("token", token);
        com.lzy.okgo.OkGo.getInstance().addCommonHeaders(headers);
        Tools.setSharedPreferencesValues(app, "is_mkf", 1);
        Tools.setSharedPreferencesValues(app, "is_pay", 1);
        Tools.setSharedPreferencesValues(app, "sex", 2);
        RongIM.init(app, "key");
        RongIM.connect("10001", new RongIMClient.ConnectCallback() {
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

    private ConversationActivity open(String targetId, String title) {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        RongIM.getInstance().startConversation(profile, Conversation.ConversationType.PRIVATE, targetId, title);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    @Test
    public void aTextSentIsKeptInTheConversationAndListed() {
        ConversationActivity chat = open("10002", "Lily");
        assertEquals("Lily", ((TextView) chat.findViewById(R.id.activity_title_include_center_tv)).getText().toString());

        EditText input = chat.findViewById(R.id.rc_edit_text);
        input.setText("hello");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        ShadowLooper.idleMainLooper();

        List<Message> kept = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10002");
        assertEquals(1, kept.size());
        assertEquals("hello", ((TextMessage) kept.get(0).getContent()).getContent());
        assertEquals("", input.getText().toString());
        ListView list = (ListView) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void anEmptyTextIsNotSent() {
        ConversationActivity chat = open("10003", "Mia");
        chat.<EditText>findViewById(R.id.rc_edit_text).setText("   ");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10003").size());
    }

    /** Job 19: the gift panel's top-up leads to the recharge screen, where the diamonds are paid for. */
    @Test
    public void theGiftPanelsTopUpOpensTheRechargeScreen() {
        ConversationActivity chat = open("10004", "Ann");
        chat.findViewById(R.id.gift_iv).performClick();
        PopupWindow gifts = shadowOf(app).getLatestPopupWindow();
        assertTrue(gifts.isShowing());

        gifts.getContentView().findViewById(R.id.gift_pay_tv).performClick();
        assertEquals(Top_Uping_Activity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
