/*
 * Tests Server_Detail_Activity, opened directly with the apply_id that addSkill returns. The first
 * test lets a second user view another user's skill, then checks the category name, the price, the
 * unit after a slash, and an online text that contains no "null". The second test starts a paid
 * buyer holding 10 coins from the launcher. It goes from the detail screen to Offer_Activity,
 * picks a gift and a time, and pays in PayOrderActivity. It then waits until the backend reports
 * the buyer's order status as 1. Each test adds its own category and users.
 */
package com.tm.rentpomelo;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.view.activity.home.Offer_Activity;
import com.tm.rentpomelo.view.activity.home.PayOrderActivity;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A listed skill (skill/skillDetail), as a search result's tap opens it, and the invitation to its owner (skill/invite), which places an order (skill/order). */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailJobTest {
    @Test
    public void theSkillShowsItsCategoryAndPrice() throws Exception {
        int category = TestBackend.get().addCategory("给你唱歌", 1);
        // The unit given here shows on screen as "/首" in spe_tv.
        TestBackend.get().describeCategory(category, "首", Arrays.asList("语音"), Collections.emptyList(), Collections.emptyList());
        SignedInStart.otherUser("13900000141", "唱歌的柚", 2);
        // addSkill returns the apply id, which the screen is given as a String extra.
        int applyId = TestBackend.get().addSkill("13900000141", category, 30, "每晚九点后");
        // The viewer is a different phone from the owner, so the screen shows someone else's
        // skill.
        SignedInStart.signIn("13900000140");
        Server_Detail_Activity screen = Robolectric.buildActivity(Server_Detail_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Server_Detail_Activity.class).putExtra("apply_id", String.valueOf(applyId))).setup().visible().get();
        // Pumping lets skill/skillDetail answer and fill in the screen before the fields are read.
        TestBackend.pump(800);
        assertEquals("给你唱歌", ((TextView) screen.findViewById(R.id.skill_name_tv)).getText().toString());
        // The price passed to addSkill is shown as a whole number with no decimals: 30 reads "30".
        assertEquals("30", ((TextView) screen.findViewById(R.id.price_tv)).getText().toString());
        assertEquals("/首", ((TextView) screen.findViewById(R.id.spe_tv)).getText().toString());
        // This catches an absent field being joined into the text as the word "null".
        assertFalse(((TextView) screen.findViewById(R.id.online_tv)).getText().toString().contains("null"));
    }

    @Test
    public void aPaidUsersOfferPlacesAnOrderWithTheSkillsOwner() throws Exception {
        int category = TestBackend.get().addCategory("视频聊天", 1);
        TestBackend.get().describeCategory(category, "小时", Arrays.asList("语音"), Collections.emptyList(), Collections.emptyList());
        String owner = SignedInStart.otherUser("13900000143", "视频柚", 2);
        // The skill's price is 20, and its description is left empty.
        int applyId = TestBackend.get().addSkill("13900000143", category, 20, "");
        SignedInStart.paid("13900000142");
        TestBackend.get().creditCoins("13900000142", 10);
        // mainScreen starts the app from its launcher, so the buyer's session is set up as after a
        // normal start.
        SignedInStart.mainScreen("13900000142");
        Server_Detail_Activity screen = Robolectric.buildActivity(Server_Detail_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Server_Detail_Activity.class).putExtra("apply_id", String.valueOf(applyId))).setup().visible().get();
        TestBackend.pump(800);
        Screens.assertShown(screen.findViewById(R.id.offer_tv));
        screen.findViewById(R.id.offer_tv).performClick();
        Intent offer = SignedInStart.nextStarted();
        assertEquals(Offer_Activity.class.getName(), offer.getComponent().getClassName());
        // The invitation must name the owner by the uuid that otherUser returned.
        assertEquals(owner, offer.getStringExtra("user_id"));
        Offer_Activity invitation = Robolectric.buildActivity(Offer_Activity.class, offer).setup().visible().get();
        // Pumping lets the invitation load the owner's profile and the skill's category and form.
        TestBackend.pump(500);
        assertEquals("视频柚", ((TextView) invitation.findViewById(R.id.offer_name_tv)).getText().toString());
        assertEquals("视频聊天", ((TextView) invitation.findViewById(R.id.class_tv)).getText().toString());
        assertEquals("语音", ((TextView) invitation.findViewById(R.id.style_tv)).getText().toString());
        // the gifts sit side by side: the first two are on show
        RecyclerView gifts = invitation.findViewById(R.id.offer_rv);
        Screens.assertShown(gifts.getChildAt(1).findViewById(R.id.gift_iv));
        Screens.assertShown(gifts.getChildAt(0).findViewById(R.id.gift_iv));
        // Tapping the first gift's row chooses that gift for the offer.
        Screens.tap(gifts.getChildAt(0));
        // Each control is asserted shown before it is tapped, so a hidden or zero-size control
        // fails the test instead of taking an invisible click; the time row opens the chooser
        // whose confirm button follows.
        for (int control : new int[]{R.id.time_layout, R.id.confirm_TV}) {
            Screens.assertShown(Screens.find(invitation, control));
            Screens.tap(invitation, control);
        }
        // open taps the offer button, asserts that PayOrderActivity is the screen started, and
        // builds it.
        PayOrderActivity pay = Screens.open(invitation, R.id.offer_tv, PayOrderActivity.class);
        Screens.tap(pay, R.id.pay_tv);
        // Paying is asynchronous, so the test pumps until the backend records status 1 for the
        // buyer's order.
        Screens.await(() -> TestBackend.get().orderStatusOf("13900000142") == 1);
    }
}
