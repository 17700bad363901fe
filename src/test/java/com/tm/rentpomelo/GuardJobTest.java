package com.tm.rentpomelo;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.OnLine_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guards: in a room of type 1, OnLine_Activity lets the owner take onto a mic slot only a
 * member who guards them (guard/guardQuery), a guard of the slot's rank (bought with guard/guardUser
 * at guard/guardPrice). Nothing in the first commit opens the screen (the room screen is missing):
 * it is started with the extras that it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardJobTest {
    @Test
    public void onlyAGuardOfTheSlotsRankIsTakenOntoTheMic() throws Exception {
        SignedInStart.signIn("13900090051");
        String token = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        String owner = String.valueOf(TestBackend.get().uuidOf("13900090051"));
        // Only a room of type 1 applies the guard rule.
        String room = TestBackend.postAs("play/createRoom", token, "type", "1", "room_name", "守护",
                "cate_name", "聊天").getAsJsonObject("data").get("room_id").getAsString();
        String member = SignedInStart.otherUser("13900090052", "护卫", 1);
        // The member's own token, used both to join the room and later to buy the guard.
        String memberToken = TestBackend.signUp("13900090052");
        TestBackend.postAs("play/joinRoom", memberToken, "room_id", room);

        OnLine_Activity online = (OnLine_Activity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), OnLine_Activity.class)
                .putExtra("room_id", room).putExtra("wheat_id", "3").putExtra("User_id", owner).putExtra("roomType", 1).putExtra("position", 3));
        RecyclerView list = (RecyclerView) Screens.find(online, R.id.online_rv);
        // Two rows are expected once the room's users have loaded; position 1 is the member.
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        Screens.assertShown(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Screens.tap(list.getLayoutManager().findViewByPosition(1));
        // The refusal leaves the screen open, so the same row can be tapped again.
        Screens.await(() -> "对方没有开通守护，不可抱上麦".equals(ShadowToast.getTextOfLatestToast()));

        // 100 coins are credited so that the guard bought next can be paid for.
        TestBackend.get().creditCoins("13900090052", 100);
        TestBackend.postAs("guard/guardUser", memberToken, "type", "1", "guard_user", owner);
        Screens.tap(list.getLayoutManager().findViewByPosition(1));
        Screens.await(online::isFinishing);
        // Taking the member onto the mic ends the screen with result code 12345 and the member's
        // user_id.
        assertEquals(12345, shadowOf(online).getResultCode());
        assertEquals(member, shadowOf(online).getResultIntent().getStringExtra("user_id"));
    }
}
