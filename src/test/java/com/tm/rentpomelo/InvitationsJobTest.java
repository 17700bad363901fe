/*
 * Drives the invitation and order screens under Robolectric. Each test first builds its state
 * through TestBackend: a category and a skill, orders from placeOrder, sign-ups from
 * signUpForNeed, refunds from refundAsked, or direct posts as either side. It then signs a user
 * in, opens a screen, and taps through it. It passes once the backend stores the expected status
 * for that user's order or sign-up. The helper invitations reaches Invite_Activity through the
 * Mine tab. The helper row lays a list out so its holders exist, and popupAfter taps a button and
 * waits for the new window that holds a given view. Each test uses phone numbers of its own.
 */
package com.tm.rentpomelo;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.view.activity.home.OrderActivity;
import com.tm.rentpomelo.view.activity.msg.ConversationActivity;
import com.tm.rentpomelo.view.activity.user.Explain_Activity;
import com.tm.rentpomelo.view.activity.user.Invite_Activity;
import com.tm.rentpomelo.view.activity.user.Wait_Decided_Activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * My invitations and orders: from the start, the Mine tab's invite_tv opens Invite_Activity,
 * whose received and sent lists (invite/invites) show the skill orders placed (skill/order) and the
 * sign-ups for my needs (invite/sign); their buttons move them along (skill/inviteDetail, confirm,
 * start, finish, getEvaluateTags, anonymous; invite/update). OrderActivity and Wait_Decided_Activity,
 * which nothing opens, are started as their own code reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationsJobTest {
    /**
     * The seller's received list shows the buyer's order as 待确定. Tapping invite_Tv2 and the
     * popup's confirm_tv moves that order to status 2 in the backend.
     */
    @Test
    public void theSellerConfirmsAnOrderPlacedForHisSkill() throws Exception {
        int category = TestBackend.get().addCategory("陪玩游戏", 1);
        String seller = SignedInStart.otherUser("13910000002", "接单柚", 2);
        TestBackend.get().addSkill("13910000002", category, 1, "");
        // The buyer's order is placed before the seller's screen opens, so it is already in the
        // first load of his received list, at position 0.
        placeOrder("13910000001", "下单柚", seller, category);

        Invite_Activity invitations = invitations("13910000002");
        // The received list is the first page, so a lookup of invite_rv from the screen is used
        // here; the sent page, which holds a list with the same id, is reached through its
        // fragment instead.
        RecyclerView received = (RecyclerView) StartProgram.find(invitations, R.id.invite_rv);
        RecyclerView.ViewHolder row = row(received, 0);
        assertEquals("下单柚", ((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("待确定", ((TextView) row.itemView.findViewById(R.id.state_tv)).getText().toString());
        // popupAfter only returns once a window newer than those open before the tap holds
        // confirm_tv, so the click cannot land on a dialog left over from an earlier screen.
        popupAfter(row.itemView.findViewById(R.id.invite_Tv2), R.id.confirm_tv).performClick();
        Screens.await(() -> TestBackend.get().orderStatusOf("13910000001") == 2);
    }

    /** The seller's 取消订单 on an order he confirmed asks first, then cancels it (skill/orderCancel) and sends nothing else, no skill/finish. */
    @Test
    public void theSellerCancelsAConfirmedOrderAfterAsking() throws Exception {
        int category = TestBackend.get().addCategory("陪玩桌游", 1);
        String seller = SignedInStart.otherUser("13910000023", "桌游柚", 2);
        TestBackend.get().addSkill("13910000023", category, 1, "");
        placeOrder("13910000022", "退订柚", seller, category);
        // The seller confirms through the backend, so the screen opens on a confirmed order whose
        // invite_Tv2 already reads 取消订单. lastOrderId is the order placeOrder just made.
        TestBackend.postAs("skill/confirm", TestBackend.signUp("13910000023"), "id", String.valueOf(TestBackend.get().lastOrderId()));

        Invite_Activity invitations = invitations("13910000023");
        TextView cancel = row((RecyclerView) StartProgram.find(invitations, R.id.invite_rv), 0).itemView.findViewById(R.id.invite_Tv2);
        assertEquals("取消订单", cancel.getText().toString());
        popupAfter(cancel, R.id.confirm_tv).performClick();
        // After the popup's confirm_tv, the buyer's order must reach status 6. Screens.await only
        // checks the backend's stored value, not the screen.
        Screens.await(() -> TestBackend.get().orderStatusOf("13910000022") == 6);
        assertFalse(ShadowToast.showedToast("订单状态已变化，请刷新"));
    }

    /**
     * The buyer works on his sent list. 开始订单 and 完成订单 move the confirmed order to 3, then 4.
     * Rating with the first evaluation tag moves it to 5.
     */
    @Test
    public void theBuyerStartsFinishesAndRatesAConfirmedOrder() throws Exception {
        int category = TestBackend.get().addCategory("线下陪逛", 0);
        String seller = SignedInStart.otherUser("13910000004", "陪逛柚", 2);
        TestBackend.get().addSkill("13910000004", category, 1, "");
        placeOrder("13910000003", "逛街柚", seller, category);
        String sellerToken = TestBackend.signUp("13910000004");
        // Only the seller can confirm, so this is posted with his token; every later step is
        // tapped by the buyer on his screen.
        TestBackend.postAs("skill/confirm", sellerToken, "id", String.valueOf(TestBackend.get().lastOrderId()));

        Invite_Activity invitations = invitations("13910000003");
        ((ViewPager) invitations.findViewById(R.id.first_vp)).setCurrentItem(1);
        // Lets the page change settle, so the second page's fragment has its view and list before
        // they are read.
        TestBackend.pump(200);
        // Both pages hold a list with the id invite_rv, so the sent one is looked up under
        // fragment 1's view; a lookup from the activity could return the received list.
        RecyclerView sent = invitations.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.invite_rv);
        // Each step pairs the label invite_Tv2 must show with the status the tap must produce:
        // 开始订单 leads to 3, then 完成订单 leads to 4.
        for (String[] step : new String[][]{{"开始订单", "3"}, {"完成订单", "4"}}) {
            // The holder is fetched again on each pass, so the label read is the one shown after
            // the previous step's change.
            TextView button = row(sent, 0).itemView.findViewById(R.id.invite_Tv2);
            assertEquals(step[0], button.getText().toString());
            button.performClick();
            Screens.await(() -> TestBackend.get().orderStatusOf("13910000003") == Integer.parseInt(step[1]));
            // Gives the row time to show the new status before the next label is compared.
            TestBackend.pump(500);
        }
        TextView rate = row(sent, 0).itemView.findViewById(R.id.invite_Tv2);
        assertEquals("评价", rate.getText().toString());
        // Tapping 评价 opens a popup whose evapop_rv lists the tags. The first tag is picked, then
        // the commit_tv of the newest window sends the rating.
        RecyclerView tags = (RecyclerView) popupAfter(rate, R.id.evapop_rv);
        row(tags, 0).itemView.performClick();
        Screens.assertShown(newest(R.id.commit_tv));
        newest(R.id.commit_tv).performClick();
        Screens.await(() -> TestBackend.get().orderStatusOf("13910000003") == 5);
    }

    /** A buyer with more orders than one page (10) swipes up his sent list until the eleventh, his first, shows. */
    @Test
    public void theSentListLoadsItsNextPageOnASwipeUp() throws Exception {
        int category = TestBackend.get().addCategory("连麦聊天", 1);
        String seller = SignedInStart.otherUser("13910000021", "多单柚", 2);
        TestBackend.get().addSkill("13910000021", category, 1, "");
        String token = placeOrder("13910000020", "常客柚", seller, category);
        // placeOrder's sign-in coin paid for the first order. These ten coins pay for ten more, so
        // the buyer holds 11 orders: one more than a page of 10.
        TestBackend.get().creditCoins("13910000020", 10);
        for (int i = 0; i < 10; i++) {
            TestBackend.postAs("skill/order", token, "skill_id", String.valueOf(category), "form_id", "", "order_time", "明天 20:00",
                    "num", "1", "gift_id", "1", "to_user", seller, "remark", "");
        }

        Invite_Activity invitations = invitations("13910000020");
        ((ViewPager) invitations.findViewById(R.id.first_vp)).setCurrentItem(1, false);
        TestBackend.pump(200);
        RecyclerView sent = invitations.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.invite_rv);
        // The first load shows exactly one page.
        assertEquals(10, sent.getAdapter().getItemCount());
        // Touches go to the window's decor view, so they travel down the view tree to the list as
        // a finger's would.
        View screen = invitations.getWindow().getDecorView();
        // Up to twelve swipes are tried. Swiping stops as soon as the eleventh row is there, so a
        // slow answer gets more chances and a loaded list is not swiped again.
        for (int swipe = 0; swipe < 12 && sent.getAdapter().getItemCount() < 11; swipe++) {
            int[] at = new int[2];
            sent.getLocationOnScreen(at);
            // Each swipe runs down the list's horizontal middle, from 10 px above its bottom to 10
            // px below its top, in screen coordinates.
            float x = at[0] + sent.getWidth() / 2f, from = at[1] + sent.getHeight() - 10, to = at[1] + 10;
            long t = SystemClock.uptimeMillis();
            // Eleven events, 100 ms apart: a down at step 0, moves at steps 1 to 9, and an up at
            // step 10. For a list at y 0 and 1000 px high, from is 990 and to is 10, so step 5 is
            // at y 990 − 980·5/10 = 500.
            for (int step = 0; step <= 10; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                screen.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 100, action, x, from + (to - from) * step / 10, 0));
            }
            // Gives the next-page request time to answer and the adapter time to grow.
            TestBackend.pump(300);
        }
        // A count of 11 shows the second page, one order, was appended after the first ten rather
        // than put in their place, which would leave 1.
        assertEquals(11, sent.getAdapter().getItemCount());
    }

    /**
     * The publisher's received list offers 同意 on the sign-up. Its popup's continue_tv sets the
     * sign-up to status 1, pays an order, and opens a chat with the signer.
     */
    @Test
    public void thePublisherAgreesToASignUpAndPaysItsPrice() throws Exception {
        signUpForNeed("13910000005", "13910000006", "报名柚");
        Invite_Activity invitations = invitations("13910000005");
        RecyclerView received = (RecyclerView) StartProgram.find(invitations, R.id.invite_rv);
        RecyclerView.ViewHolder row = row(received, 0);
        assertEquals("报名柚", ((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("同意", ((TextView) row.itemView.findViewById(R.id.invite_Tv2)).getText().toString());
        // The 同意 popup's button to go ahead is continue_tv, taken from the window the tap opened.
        View agree = popupAfter(row.itemView.findViewById(R.id.invite_Tv2), R.id.continue_tv);
        Screens.assertShown(agree);
        agree.performClick();
        Screens.await(() -> TestBackend.get().signUpStatusOf("13910000006") == 1);
        // Agreeing paid the need's price: an order that the signer is to confirm.
        assertEquals(1, TestBackend.get().orderStatusOf("13910000005"));
        // and opened the chat with the signer: his first message there goes
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, Screens.awaitStarted()).setup().visible().get();
        // Gives the chat screen time to be ready before text is typed into rc_edit_text.
        TestBackend.pump(1500);
        chat.<EditText>findViewById(R.id.rc_edit_text).setText("周末见");
        Screens.assertShown(chat.findViewById(R.id.rc_send_toggle));
        Screens.tap(chat.findViewById(R.id.rc_send_toggle));
        // Runs the work the send posted to the main thread before the messages are read.
        ShadowLooper.idleMainLooper();
        // The private conversation's target id is the signer's uuid as the backend stores it. The
        // newest message there must carry the text just typed.
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, String.valueOf(TestBackend.get().uuidOf("13910000006")));
        assertEquals("周末见", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
    }

    /** The publisher rates the finished order of a sign-up he agreed to, from his received list, with no detail loaded before. */
    @Test
    public void thePublisherRatesTheFinishedOrderOfASignUp() throws Exception {
        // The order is agreed, confirmed, started and finished through the backend before the
        // screen opens. The rating is the screen's first action on it, with no detail loaded
        // beforehand.
        signUpForNeed("13910000017", "13910000018", "完成柚");
        String publisher = TestBackend.signUp("13910000017");
        // The first entry of the publisher's invite/invites of type 2 is the sign-up just made;
        // its id is what invite/update sets to 1.
        String signUp = TestBackend.postAs("invite/invites", publisher, "type", "2").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        TestBackend.postAs("invite/update", publisher, "id", signUp, "status", "1");
        // Agreeing created an order, the backend's newest. The signer confirms it, then the
        // publisher starts and finishes it, the same order of calls as on screen.
        String id = String.valueOf(TestBackend.get().lastOrderId());
        TestBackend.postAs("skill/confirm", TestBackend.signUp("13910000018"), "id", id);
        TestBackend.postAs("skill/start", publisher, "id", id);
        TestBackend.postAs("skill/finish", publisher, "id", id);
        Invite_Activity invitations = invitations("13910000017");
        TextView rate = row((RecyclerView) StartProgram.find(invitations, R.id.invite_rv), 0).itemView.findViewById(R.id.invite_Tv2);
        assertEquals("评价", rate.getText().toString());
        row((RecyclerView) popupAfter(rate, R.id.evapop_rv), 0).itemView.performClick();
        Screens.assertShown(newest(R.id.commit_tv));
        newest(R.id.commit_tv).performClick();
        Screens.await(() -> TestBackend.get().orderStatusOf("13910000017") == 5);
        // Lets the screen handle the rating's answer before the test ends.
        TestBackend.pump(300);
    }

    /**
     * OrderActivity lists the sign-up on first_child_rv. Its refuse_tv1 opens a list of reasons;
     * picking the second and tapping login_tv sets the sign-up to status 0.
     */
    @Test
    public void orderActivityRefusesASignUpWithAReason() throws Exception {
        signUpForNeed("13910000007", "13910000008", "被拒柚");
        // Signs the publisher in, so OrderActivity below runs as the user whose need was signed up
        // for.
        SignedInStart.signIn("13910000007");
        // Nothing in the app opens OrderActivity: it is started as its own code reads it (no extras).
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)).setup().visible().get();
        TestBackend.pump(800);
        RecyclerView list = orders.findViewById(R.id.first_child_rv);
        Screens.assertShown(list);
        // Position 0 is the only sign-up this test made.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("被拒柚", ((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString());
        Screens.assertShown(row.itemView.findViewById(R.id.refuse_tv1));
        row.itemView.findViewById(R.id.refuse_tv1).performClick();
        RecyclerView reasons = (RecyclerView) newest(R.id.order_rv);
        // The second reason's balance_check is the view that picks it.
        View reason = row(reasons, 1).itemView.findViewById(R.id.balance_check);
        Screens.assertShown(reason);
        reason.setPressed(true);
        reason.performClick();
        // login_tv is taken from the newest window that holds one, which is the reasons popup.
        Screens.assertShown(newest(R.id.login_tv));
        newest(R.id.login_tv).performClick();
        // Refusing must leave the signer's sign-up at status 0.
        Screens.await(() -> TestBackend.get().signUpStatusOf("13910000008") == 0);
    }

    /**
     * The seller opens the order's detail while a refund is asked. The bottom button reads 拒绝退款,
     * and confirming it moves the order to status 8.
     */
    @Test
    public void theSellerRefusesARefundOnTheInvitationsDetail() throws Exception {
        // refundAsked leaves the order confirmed, started and with a refund asked, and returns its
        // id for the order_id extra.
        String id = refundAsked("13910000009", "13910000010");
        SignedInStart.signIn("13910000010");
        // Nothing in the app opens Wait_Decided_Activity: it is started as its own code reads it (order_id; the seller's side without cus_isReceipt).
        Wait_Decided_Activity detail = Robolectric.buildActivity(Wait_Decided_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Wait_Decided_Activity.class).putExtra("order_id", id)).setup().visible().get();
        TestBackend.pump(800);
        // The state line and the bottom button must match a refund being asked on the seller's
        // side before anything is tapped.
        assertEquals("申请退款中", ((TextView) detail.findViewById(R.id.state_tv)).getText().toString());
        assertEquals("拒绝退款", ((TextView) detail.findViewById(R.id.bottom_tv)).getText().toString());
        popupAfter(detail.findViewById(R.id.bottom_tv), R.id.confirm_tv).performClick();
        Screens.await(() -> TestBackend.get().orderStatusOf("13910000009") == 8);
        // The answer is handled on the screen before the test ends, not in the next test's start.
        TestBackend.pump(300);
    }

    /** On a started order the buyer's 申请退款 opens the refund reasons; the one he picks is the reason sent (skill/refundApply). */
    @Test
    public void theBuyerAsksARefundWithTheReasonHePicks() throws Exception {
        // The order is confirmed and started through the backend, so the buyer's sent row shows
        // 申请退款 on invite_Tv1.
        int category = TestBackend.get().addCategory("语音陪聊", 1);
        String seller = SignedInStart.otherUser("13910000016", "陪聊柚", 2);
        TestBackend.get().addSkill("13910000016", category, 1, "");
        String buyerToken = placeOrder("13910000015", "退单柚", seller, category);
        String id = String.valueOf(TestBackend.get().lastOrderId());
        TestBackend.postAs("skill/confirm", TestBackend.signUp("13910000016"), "id", id);
        TestBackend.postAs("skill/start", buyerToken, "id", id);
        Invite_Activity invitations = invitations("13910000015");
        ((ViewPager) invitations.findViewById(R.id.first_vp)).setCurrentItem(1);
        TestBackend.pump(200);
        RecyclerView sent = invitations.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.invite_rv);
        TextView refund = row(sent, 0).itemView.findViewById(R.id.invite_Tv1);
        assertEquals("申请退款", refund.getText().toString());
        Screens.assertShown(refund);
        // The refund popup's refund_tv1 is the first reason. Tapping it picks that reason, and
        // commit_tv sends it.
        TextView reason = (TextView) popupAfter(refund, R.id.refund_tv1);
        Screens.assertShown(reason);
        reason.performClick();
        Screens.assertShown(newest(R.id.commit_tv));
        newest(R.id.commit_tv).performClick();
        // A refund asked sets the order to status 7.
        Screens.await(() -> TestBackend.get().orderStatusOf("13910000015") == 7);
        // The stored reason is read back as the seller through skill/inviteDetail. It must be the
        // picked reason's text followed by 、.
        String stored = TestBackend.postAs("skill/inviteDetail", TestBackend.signUp("13910000016"), "id", id).getAsJsonObject("data").get("reason").getAsString();
        assertEquals("服务与描述不符、", stored);
    }

    @Test
    public void aRefusedRefundIsAppealedOnTheComplaintScreen() throws Exception {
        String id = refundAsked("13910000013", "13910000014");
        // The seller refuses the refund through the backend with status 8, the same status the
        // refusal on the detail screen stores.
        TestBackend.postAs("skill/check", TestBackend.signUp("13910000014"), "id", id, "status", "8");
        Invite_Activity invitations = invitations("13910000013");
        ((ViewPager) invitations.findViewById(R.id.first_vp)).setCurrentItem(1);
        TestBackend.pump(200);
        RecyclerView sent = invitations.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.invite_rv);
        TextView appeal = row(sent, 0).itemView.findViewById(R.id.invite_Tv2);
        // With the refund refused, the buyer's row offers 申诉 on invite_Tv2.
        assertEquals("申诉", appeal.getText().toString());
        appeal.performClick();
        // The tap must start Explain_Activity with the same order id under order_id.
        Intent next = Screens.awaitStarted();
        assertEquals(Explain_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("order_id"));
    }

    /** The publisher (a day's sign-in coin) publishes a need for 1 coin, and the signer signs up for it (invite/sign). */
    private static void signUpForNeed(String publisher, String signer, String nickName) throws Exception {
        // Each call adds a fresh category, and its id is the skill_id of the need published below.
        int category = TestBackend.get().addCategory("一起看展", 0);
        String token = TestBackend.signUp(publisher);
        TestBackend.postAs("user/editInfo", token, "nick_name", "发单柚", "sex", "1");
        // The day's sign-in coin is what pays the need's price of 1 coin.
        TestBackend.postAs("user.user/sign", token);
        // order_time is one day ahead, in seconds: now /1000 plus 86400.
        TestBackend.postAs("invite/publish", token, "skill_id", String.valueOf(category),
                "order_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "price", "1", "remark", "", "is_top", "0");
        String signerToken = TestBackend.signUp(signer);
        TestBackend.postAs("user/editInfo", signerToken, "nick_name", nickName, "sex", "2");
        // The signer takes the first of the latest needs, which is the one just published.
        String need = TestBackend.postAs("user.user/latestNeeds", signerToken).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // The sign-up must answer code 1, the same check placeOrder makes for its order.
        assertEquals(1, TestBackend.postAs("invite/sign", signerToken, "id", need, "remark", "周末有空").get("code").getAsInt());
    }

    /** A 1-coin order moved along through the backend by both sides: confirmed, started, then a refund asked. */
    private static String refundAsked(String buyer, String sellerPhone) throws Exception {
        int category = TestBackend.get().addCategory("语音连麦", 1);
        String seller = SignedInStart.otherUser(sellerPhone, "连麦柚", 2);
        TestBackend.get().addSkill(sellerPhone, category, 1, "");
        String buyerToken = placeOrder(buyer, "退款柚", seller, category);
        // lastOrderId is read right after placeOrder, so it is this order's id before any other
        // order is made.
        String id = String.valueOf(TestBackend.get().lastOrderId());
        // The order moves in the sequence the backend expects: the seller confirms, the buyer
        // starts, then the buyer asks a refund with a reason.
        TestBackend.postAs("skill/confirm", TestBackend.signUp(sellerPhone), "id", id);
        TestBackend.postAs("skill/start", buyerToken, "id", id);
        TestBackend.postAs("skill/refundApply", buyerToken, "id", id, "reason", "对方迟到");
        return id;
    }

    /** A buyer with a day's sign-in coin orders one rose (1 coin) for the seller's skill, as PayOrderActivity does. */
    private static String placeOrder(String phone, String nickName, String seller, int category) throws Exception {
        String token = TestBackend.signUp(phone);
        TestBackend.postAs("user/editInfo", token, "nick_name", nickName, "sex", "1");
        // The sign-in coin is the buyer's only money, just enough for the 1-coin order.
        TestBackend.postAs("user.user/sign", token);
        // Code 1 is required, so a refused order fails the test here rather than in the screen
        // steps later.
        assertEquals(1, TestBackend.postAs("skill/order", token, "skill_id", String.valueOf(category), "form_id", "", "order_time", "明天 20:00",
                "num", "1", "gift_id", "1", "to_user", seller, "remark", "").get("code").getAsInt());
        // The token is returned so callers can post further steps as the buyer.
        return token;
    }

    /** From the start, the Mine tab's invitations (a paying user: is_pay 1). */
    private static Invite_Activity invitations(String phone) throws Exception {
        MainActivity main = SignedInStart.mainScreen(SignedInStart.paid(phone));
        // The Mine tab must be shown and loaded before invite_tv is tapped.
        main.findViewById(R.id.main_tab_mine).performClick();
        TestBackend.pump(500);
        // tapOpens checks that the tap starts Invite_Activity and returns that intent, and the
        // screen is built from it.
        Intent next = Screens.tapOpens(main, R.id.invite_tv, Invite_Activity.class);
        Invite_Activity screen = Robolectric.buildActivity(Invite_Activity.class, next).setup().visible().get();
        // Gives both lists time to receive their first page.
        TestBackend.pump(800);
        return screen;
    }

    /** Taps the button and returns the view of the popup that this opens (once the backend answered), not one left on an earlier screen. */
    private static View popupAfter(View button, int id) throws Exception {
        // Counts the windows open before the tap, so only a window the tap opens can satisfy the
        // wait.
        int before = StartProgram.windows().size();
        button.performClick();
        // Both conditions are needed: a new window must exist, and the last one must hold id. An
        // older window holding the same id does not count.
        Screens.await(() -> windows().size() > before && windows().get(windows().size() - 1).findViewById(id) != null);
        return newest(id);
    }

    private static List<View> windows() {
        try {
            return StartProgram.windows();
        } catch (Exception e) {
            // StartProgram.windows declares a checked exception; wrapping it lets newest, which
            // throws nothing, call this.
            throw new IllegalStateException(e);
        }
    }

    /** The view in the newest window that holds one. */
    private static View newest(int id) {
        List<View> windows = windows();
        // Walks from the last window back, so the most recently opened one that holds id wins.
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).findViewById(id) != null) {
                return windows.get(i).findViewById(id);
            }
        }
        // Null when no open window holds the id.
        return null;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Zero measure specs are unspecified. Laying the list out at 1080×1920 makes it bind
        // holders for the positions that fit, and findViewHolderForAdapterPosition returns null
        // for any position not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }
}
