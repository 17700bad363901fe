/*
 * Starts each voice-room screen directly with the extras its code reads, against rooms created on
 * the test backend, and checks either the result the screen sets or the room lists the backend
 * keeps. room() signs in the owner, creates a room of the given type and signs up a visitor who
 * joins it, keeping that visitor's token in a field; tests that post as the visitor must call it
 * first. row() lays a list out at phone size so its view holders exist before a click. Backend
 * lists per room ("online", "black", "mute", "wheat") are polled with await until the screen's
 * request lands.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tm.rentpomelo.bean.activity.MicPlaceBean;
import com.tm.rentpomelo.bean.activity.RoomCateBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Income_Activity;
import com.tm.rentpomelo.view.activity.home.Income_Detail_Activity;
import com.tm.rentpomelo.view.activity.home.OnLine_Activity;
import com.tm.rentpomelo.view.activity.home.User_Management_Activity;
import com.tm.rentpomelo.view.activity.msg.Create_Room_Class_Activity;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Fragment_Shutup;
import com.tm.rentpomelo.view.popwindows.Mic_Change_Place_Popwindows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Voice rooms. The room screen (MicrophoneActivity) is not in the first commit, and it is
 * what would open these screens: each is started here with the extras that its own code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobTest {
    @Test
    public void aRoomCategoryIsPicked() throws Exception {
        SignedInStart.signIn("13930000001");
        Activity screen = Screens.start(intent(Create_Room_Class_Activity.class));
        RecyclerView list = screen.findViewById(R.id.room_cate_rv);
        // Four categories must load; row 1's click must set result code 1205 and put the chosen
        // bean in the result intent.
        Screens.await(() -> list.getAdapter().getItemCount() == 4);
        row(list, 1).performClick();
        assertEquals(1205, shadowOf(screen).getResultCode());
        assertEquals("音乐", ((RoomCateBean.DataBean) shadowOf(screen).getResultIntent().getSerializableExtra("bean")).getCate_name());
    }

    @Test
    public void anOnlineMemberIsChosenForTheMic() throws Exception {
        String room = room("13930000011", 2, "13930000012");
        String visitor = String.valueOf(TestBackend.get().uuidOf("13930000012"));
        // The list holds the room's two members, owner and visitor, so two rows means both have
        // loaded.
        Activity screen = Screens.start(intent(OnLine_Activity.class).putExtra("room_id", room).putExtra("wheat_id", "2").putExtra("roomType", 2));
        RecyclerView list = screen.findViewById(R.id.online_rv);
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        Screens.assertShown(list);
        // Clicking row 1 must return the visitor's uuid as user_id with result code 12345.
        row(list, 1).performClick();
        assertEquals(12345, shadowOf(screen).getResultCode());
        assertEquals(visitor, shadowOf(screen).getResultIntent().getStringExtra("user_id"));
    }

    @Test
    public void theOwnerPutsAVisitorOutOfTheRoom() throws Exception {
        String room = room("13930000021", 1, "13930000022");
        String visitor = String.valueOf(TestBackend.get().uuidOf("13930000022"));
        // Opened with power 1 and roomType 1; selecting row 1 and then kick_tv acts on the
        // visitor.
        Activity screen = Screens.start(intent(User_Management_Activity.class).putExtra("room_id", room).putExtra("roomType", 1).putExtra("power", 1));
        RecyclerView online = screen.findViewById(R.id.online_rv);
        Screens.await(() -> online.getAdapter().getItemCount() == 2);
        Screens.assertShown(online);
        row(online, 1).performClick();
        Screens.tap(screen, R.id.kick_tv);
        // A kick must add the visitor to the room's "black" list and remove them from "online",
        // leaving the owner as its only entry.
        Screens.await(() -> TestBackend.get().roomUsers(room, "black").contains(visitor));
        Screens.await(() -> online.getAdapter().getItemCount() == 1);
        assertEquals(1, TestBackend.get().roomUsers(room, "online").size());
    }

    @Test
    public void aMutedVisitorIsListedAndUnmuted() throws Exception {
        String room = room("13930000051", 2, "13930000052");
        String visitor = String.valueOf(TestBackend.get().uuidOf("13930000052"));
        User_Management_Activity screen = (User_Management_Activity) Screens.start(intent(User_Management_Activity.class)
                .putExtra("room_id", room).putExtra("roomType", 2).putExtra("power", 1));
        RecyclerView online = screen.findViewById(R.id.online_rv);
        Screens.await(() -> online.getAdapter().getItemCount() == 2);
        Screens.assertShown(online);
        row(online, 1).performClick();
        Screens.tap(screen, R.id.banned_tv);
        // time_rv is looked up through StartProgram.find, not on the screen's own views; tapping
        // its row 3 sends the mute.
        row((RecyclerView) StartProgram.find(screen, R.id.time_rv), 3).performClick();
        Screens.await(() -> TestBackend.get().roomUsers(room, "mute").contains(visitor));
        // The tab 禁言 (the last) lists who may not speak; a tap there and the popup's confirm lift it.
        ((ViewPager) screen.findViewById(R.id.manage_vp)).setCurrentItem(5);
        // Page 5 of manage_vp is where the test expects Fragment_Shutup; the pump lets the pager
        // create it before the fragments are searched.
        TestBackend.pump(300);
        // findFirst().get() throws if no Fragment_Shutup has been added, so a wrong page index
        // fails here.
        Fragment shutUp = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Shutup).findFirst().get();
        RecyclerView muted = shutUp.getView().findViewById(R.id.online_rv);
        Screens.await(() -> muted.getAdapter().getItemCount() == 1);
        Screens.assertShown(muted);
        // Tapping the muted row brings up confirm_tv, which must lift the mute both on the backend
        // and in the list.
        row(muted, 0).performClick();
        Screens.assertShown(Screens.find(screen, R.id.confirm_tv));
        Screens.tap(screen, R.id.confirm_tv);
        Screens.await(() -> TestBackend.get().roomUsers(room, "mute").isEmpty());
        Screens.await(() -> muted.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRequestForTheMicIsTurnedDown() throws Exception {
        String room = room("13930000031", 3, "13930000032");
        // Posted as the visitor, whose token room() set just above, so the room's "wheat" list
        // holds one request.
        TestBackend.postAs("order/wheatRequest", visitorToken, "room_id", room, "type", "1");
        Activity screen = Screens.start(intent(OnLine_Activity.class).putExtra("room_id", room).putExtra("roomType", 3));
        // The request popup is built by hand over the screen's decor view instead of being opened
        // from a room.
        Mic_Change_Place_Popwindows requests = new Mic_Change_Place_Popwindows(screen, screen.getWindow().getDecorView());
        // Parsed from JSON holding only user_id, so every other field of the bean keeps Gson's
        // default.
        MicPlaceBean asker = GsonHelper.gson.fromJson("{\"user_id\":\"" + TestBackend.get().uuidOf("13930000032") + "\"}", MicPlaceBean.class);
        requests.setList(Collections.singletonList(asker), room, 1, 3, 1);
        TestBackend.pump(100);
        View no = Screens.find(screen, R.id.no_iv);
        Screens.assertShown(no);
        // The refuse button's label is the second child of no_iv's parent.
        assertEquals("拒绝", ((TextView) ((ViewGroup) no.getParent()).getChildAt(1)).getText().toString()); // the word on its square
        Screens.tap(screen, R.id.no_iv);
        // Refusing must clear the room's "wheat" list and dismiss the popup.
        Screens.await(() -> TestBackend.get().roomUsers(room, "wheat").isEmpty());
        Screens.await(() -> !requests.isShowing());
    }

    @Test
    public void theRoomsIncomeShowsTheGiftsGivenInIt() throws Exception {
        String room = room("13930000041", 2, "13930000042");
        // The visitor's daily sign-in gives the coin spent below on one gift with id 1 to the
        // owner, inside this room.
        TestBackend.postAs("user.user/sign", visitorToken);
        TestBackend.postAs("gift/giftGiving", visitorToken, "id", "1", "num", "1", "room_id", room,
                "to_user", String.valueOf(TestBackend.get().uuidOf("13930000041")));
        Activity income = Screens.start(intent(Income_Activity.class).putExtra("room_id", room));
        // That single gift must show as the room's whole income, and the detail total must match
        // it.
        Screens.await(() -> "1钻".equals(((TextView) income.findViewById(R.id.my_balance_tv)).getText().toString()));
        Screens.assertShown(income.findViewById(R.id.activity_title_include_right_tv));
        Activity detail = Screens.start(Screens.tapOpens(income, R.id.activity_title_include_right_tv, Income_Detail_Activity.class));
        TextView total = detail.findViewById(R.id.all_price_tv);
        Screens.await(() -> "流水统计:1钻".equals(total.getText().toString()));
        // Searching a name no member has must filter the flow to nothing, dropping the total to
        // zero.
        Screens.type(detail, R.id.search_edt, "无此人");
        Screens.assertShown(detail.findViewById(R.id.search_iv));
        Screens.tap(detail, R.id.search_iv);
        Screens.await(() -> "流水统计:0钻".equals(total.getText().toString()));
    }

    /**
     * Set by room(); JUnit makes a new instance for each test, so one test's token is never seen
     * by another.
     */
    private String visitorToken;

    /** The owner's room of the type, with a visitor in it; the owner is signed in. */
    private String room(String owner, int type, String visitor) throws Exception {
        SignedInStart.signIn(owner);
        String room = TestBackend.postAs("play/createRoom", token(), "type", String.valueOf(type), "room_name", "夜聊",
                "cate_name", "聊天").getAsJsonObject("data").get("room_id").getAsString();
        SignedInStart.otherUser(visitor, "访客", 1);
        visitorToken = TestBackend.signUp(visitor);
        TestBackend.postAs("play/joinRoom", visitorToken, "room_id", room);
        return room;
    }

    /**
     * Reads the token signIn saved, so it belongs to whoever signed in last; room() calls it while
     * the owner is signed in.
     */
    private static String token() {
        return Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The item view of a list's row, the list laid out as on a phone. */
    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs, then a 1080x1920 layout makes the RecyclerView
        // bind the rows that fit; a row outside that area has no holder and .itemView then throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
