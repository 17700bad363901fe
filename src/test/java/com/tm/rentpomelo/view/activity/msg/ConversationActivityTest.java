/*
 * Exercises the private chat screen the way the IM kit opens it. Each test signs in a paid user,
 * opens a ConversationActivity from the intent that RongIM.startConversation fires on a bare host
 * activity, and pumps so the screen's server calls can answer. The tests cover sending and
 * receiving a text, ignoring blank input, a gift refused for lack of balance followed by a
 * cancelled top-up, and the notice bar that a sign-up for a need raises. An after-step drains
 * OkGo's running calls so no reply lands in the next test.
 */
package com.tm.rentpomelo.view.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The one-to-one chat, opened as the IM kit opens a conversation (from a profile or the list). */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    /**
     * Set in each setup from Robolectric's current application; open uses it to resolve the kit's
     * intent.
     */
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a paid user's start (is_mkf 1, is_pay 1 from login/refresh)
        SignedInStart.mainScreen(SignedInStart.paid("13700000018"));
        Tools.setSharedPreferencesValues(app, "sex", 2);
    }

    /** The chat's answers still on their way are taken now: run in the next test's setup, they would meet no application. */
    @After
    public void answersArrive() throws Exception {
        // Polls until OkGo's dispatcher has no running call, then idles the main looper so the
        // replies' callbacks run while this test's application still exists.
        Screens.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    private ConversationActivity open(String targetId, String title) {
        // A bare host activity gives startConversation a context whose started intent the shadow
        // can capture.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        RongIM.getInstance().startConversation(profile, Conversation.ConversationType.PRIVATE, targetId, title);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // The kit's intent is resolved through the package manager to prove it maps to
        // ConversationActivity. Only then is that class built with the intent, set up and made
        // visible.
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().visible().get();
    }

    /** Signs both phones up, starts the first (a paid user: its IM connects with log-in's token) and opens its chat with the second. */
    private ConversationActivity openSignedIn(String phone, String otherPhone, String title) throws Exception {
        SignedInStart.mainScreen(SignedInStart.paid(phone));
        TestBackend.signUp(otherPhone);
        // The chat target is the second phone's uuid as a string. The pump gives the screen's
        // startup requests time to answer.
        ConversationActivity chat = open(String.valueOf(TestBackend.get().uuidOf(otherPhone)), title);
        TestBackend.pump(1500);
        return chat;
    }

    /** The server's chat gate lets a signed-in user's message through, and counts the chat; the receiver's list and chat show it. */
    @Test
    public void aTextSentIsKeptInTheConversationAndReachesTheReceiver() throws Exception {
        ConversationActivity chat = openSignedIn("13800001801", "13800001802", "Lily");
        // The gate's reply is read from the screen's starange field; the test requires code 1
        // before it sends.
        assertEquals(1, chat.starange.getCode());

        EditText input = chat.findViewById(R.id.rc_edit_text);
        input.setText("hello");
        Screens.assertShown(chat.findViewById(R.id.rc_send_toggle));
        chat.findViewById(R.id.rc_send_toggle).performClick();
        ShadowLooper.idleMainLooper();

        String target = String.valueOf(TestBackend.get().uuidOf("13800001802"));
        // The sent text must be the only stored message for the target and the input must be
        // cleared. The conversation fragment's list must show one row, and the backend must count
        // exactly one pass for this pair.
        List<Message> kept = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, target);
        assertEquals(1, kept.size());
        assertEquals("hello", ((TextMessage) kept.get(0).getContent()).getContent());
        assertEquals("", input.getText().toString());
        ListView list = (ListView) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, TestBackend.get().chatPasses("13800001801", "13800001802"));

        // the receiver's start: the messages tab lists the chat with its text, and the chat opened there shows it
        MainActivity main = SignedInStart.mainScreen("13800001802");
        ListView conversations = Screens.conversations(main);
        assertEquals("hello", ((TextView) conversations.getChildAt(0).findViewById(R.id.rc_conversation_content)).getText().toString());
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        Intent opened = Screens.awaitStarted();
        assertEquals(String.valueOf(TestBackend.get().uuidOf("13800001801")), opened.getData().getQueryParameter("targetId"));
        // The started intent is retargeted at ConversationActivity before building, and the
        // receiver's chat list must show the one message.
        ConversationActivity received = Robolectric.buildActivity(ConversationActivity.class, opened.setClass(app, ConversationActivity.class)).setup().get();
        ListView shown = (ListView) received.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        assertEquals(1, shown.getAdapter().getCount());
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        ConversationActivity chat = openSignedIn("13800001803", "13800001804", "Mia");
        // With whitespace only in the input, no message may be stored for the target after the
        // click.
        chat.<EditText>findViewById(R.id.rc_edit_text).setText("   ");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        ShadowLooper.idleMainLooper();

        String target = String.valueOf(TestBackend.get().uuidOf("13800001804"));
        assertEquals(0, RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, target).size());
    }

    /** A gift with no balance is refused and the balance stays; the panel's top-up ends unpaid. */
    @Test
    public void aGiftWithNoBalanceIsRefusedAndTheTopUpEndsUnpaid() throws Exception {
        ConversationActivity chat = openSignedIn("13800001901", "13800001902", "Ann");
        Screens.assertShown(chat.findViewById(R.id.gift_iv));
        chat.findViewById(R.id.gift_iv).performClick();
        TestBackend.pump(300);
        // The first gift tap opens a popup. Tapping its reward button with zero balance must bring
        // the insufficient-balance toast.
        Screens.assertShown(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gift_reward_tv));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gift_reward_tv).performClick();
        Screens.await(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        // Opening the panel again reloads the balance, and the screen's balance bean must still
        // read 0.00 after the refusal.
        chat.findViewById(R.id.gift_iv).performClick();
        TestBackend.pump(500);
        PopupWindow gifts = shadowOf(app).getLatestPopupWindow();
        assertEquals("0.00", chat.balanceBeanBaseBean.getData().getTotal());

        Screens.assertShown(gifts.getContentView().findViewById(R.id.gift_pay_tv));
        gifts.getContentView().findViewById(R.id.gift_pay_tv).performClick();
        // The pay button's started intent builds the top-up screen, and pumping lets its tiers
        // load.
        Top_Uping_Activity topUp = Robolectric.buildActivity(Top_Uping_Activity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        TestBackend.pump(800);
        RecyclerView tiers = topUp.findViewById(R.id.top_up_rv);
        // The RecyclerView is measured and laid out by hand so that it creates its child views;
        // the first tier is then clicked.
        tiers.measure(1080, 1920);
        tiers.layout(0, 0, 1080, 1920);
        tiers.getChildAt(0).performClick();
        TestBackend.pump(100);
        topUp.findViewById(R.id.pay_tv).performClick();
        // Alipay is ticked in the payment choice and its cancel button tapped, which must end with
        // the payment-failed toast.
        Screens.assertShown(Screens.find(topUp, R.id.alipay_checkBox));
        ((CheckBox) Screens.find(topUp, R.id.alipay_checkBox)).setChecked(true);
        Screens.assertShown(Screens.find(topUp, R.id.cancel_tv));
        Screens.find(topUp, R.id.cancel_tv).performClick();
        Screens.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // An order whose number starts with the buyer's uuid and a dash must exist, while the
        // shown balance stays 0.00.
        String buyer = TestBackend.get().uuidOf("13800001901") + "-";
        assertTrue(TestBackend.get().orders().keySet().stream().anyMatch(number -> number.startsWith(buyer)));
        assertEquals("钻石余额：0.00", ((TextView) topUp.findViewById(R.id.balance_tv)).getText().toString());
    }

    /** A sign-up for my need shows in the chat's bar with its signer (invite/inviteDetail), asking me to agree. */
    @Test
    public void aSignUpForMyNeedShowsInTheChatsBar() throws Exception {
        // A category is added, and the first phone publishes a need in it for a day ahead (now in
        // seconds plus 86400) with price 1 and no top placement.
        int category = TestBackend.get().addCategory("一起看海", 0);
        TestBackend.postAs("invite/publish", TestBackend.signUp("13800001805"), "skill_id", String.valueOf(category),
                "order_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "price", "1", "remark", "", "is_top", "0");
        String signer = TestBackend.signUp("13800001806");
        TestBackend.postAs("user/editInfo", signer, "nick_name", "看海柚", "sex", "2");
        // The signer's latestNeeds reply gives the need's id, read from data.data[0].id, which the
        // sign-up then posts.
        String need = TestBackend.postAs("user.user/latestNeeds", signer).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        TestBackend.postAs("invite/sign", signer, "id", need, "remark", "我也想去");
        ConversationActivity chat = openSignedIn("13800001805", "13800001806", "看海柚");
        TextView bar = chat.findViewById(R.id.attention_tv);
        // The bar fills in asynchronously, so the test polls for the prefix naming the signer's
        // nickname and the category.
        Screens.await(() -> bar.getText().toString().startsWith("看海柚报名了你的【一起看海】"));
        Screens.assertShown(bar); // in its notice over the messages, with 去同意 >> beside what it asks
        assertEquals("去同意 >>", ((TextView) chat.findViewById(R.id.tongyi_go_tv)).getText().toString());
        Screens.assertShown(chat.findViewById(R.id.tongyi_go_tv));
    }

    /** The signer of a need writes to its publisher while the sign-up waits: back in the chat after looking elsewhere, a message sent counts once, so the next one goes too. */
    @Test
    public void aSignerBackInTheChatStillWritesWhileTheSignUpWaits() throws Exception {
        int category = TestBackend.get().addCategory("一起爬山", 0);
        TestBackend.postAs("invite/publish", TestBackend.signUp("13800001807"), "skill_id", String.valueOf(category),
                "order_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "price", "1", "remark", "", "is_top", "0");
        String signer = TestBackend.signUp("13800001808");
        String need = TestBackend.postAs("user.user/latestNeeds", signer).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        TestBackend.postAs("invite/sign", signer, "id", need, "remark", "带上我");
        SignedInStart.mainScreen(SignedInStart.paid("13800001808"));
        // The signer, now a paid user, opens the chat with the publisher's uuid. The controller is
        // kept so its lifecycle can be cycled later.
        String publisher = String.valueOf(TestBackend.get().uuidOf("13800001807"));
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        RongIM.getInstance().startConversation(profile, Conversation.ConversationType.PRIVATE, publisher, "山友");
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, shadowOf(profile).getNextStartedActivity()).setup().visible();
        ConversationActivity chat = screen.get();
        TextView bar = chat.findViewById(R.id.attention_tv);
        // On the signer's side, the bar shows the waiting-for-response prefix.
        Screens.await(() -> bar.getText().toString().startsWith("等待对方响应中"));

        EditText input = chat.findViewById(R.id.rc_edit_text);
        input.setText("你好");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        // An emptied input shows the first send went through before the screen is paused, stopped
        // and brought back.
        Screens.await(() -> input.getText().length() == 0);
        screen.pause().stop().restart().start().resume(); // the signer looks at another app and comes back
        TestBackend.pump(1500);
        input.setText("周六我有空");
        Screens.assertShown(chat.findViewById(R.id.rc_send_toggle));
        chat.findViewById(R.id.rc_send_toggle).performClick();
        ShadowLooper.idleMainLooper();

        // Both texts must be stored for the publisher, which shows the second send after the
        // return was not blocked.
        assertEquals(2, RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, publisher).size());
    }
}
