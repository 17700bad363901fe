/*
 * Tests the ranking boards against a single test backend that serves every test in the run. The
 * gives helper creates a user, credits exactly the cost of a gift purchase, and sends the gift in
 * room 9401. Guard, nobility and blind-box purchases feed the tabbed boards the same way. firstRow
 * and protectBoard host Fragment_ChatRoom_Star_Show in a bare AppCompatActivity, pump the backend,
 * wait for rows, and lay them out. Because gifts from earlier tests stay in the backend, the
 * amounts are chosen so each test's own entry comes out on top.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tm.rentpomelo.view.activity.home.Cp_ListActivity;
import com.tm.rentpomelo.view.activity.home.Crunchies_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.fragment.main.chatchild.Fragment_ChatRoom_Star_Show;
import com.tm.rentpomelo.view.fragment.main.startshowchild.Fragment_CP;
import com.tm.rentpomelo.view.fragment.main.startshowchild.Fragment_LuckList;
import com.tm.rentpomelo.view.fragment.main.startshowchild.Fragment_Nobility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The boards. The day's diamond board (Crunchies_Activity, play/givingList) ranks who gave the most
 * gifts (gift/giftGiving). Nothing in the first commit opens the screen: it is started with the
 * room_id that it reads. The tabs of Fragment_ChatRoom_Star_Show show guards (index/guard), nobility
 * (index/noble) and what the blind boxes gave (index/RankingList), each bought from the coins.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardJobTest {
    /** The phone's user (a new account has no coins) buys and gives num of the gift (price 10 or 100) in room 9401. */
    private static void gives(String phone, String name, int price, int num, String to) throws Exception {
        // Signs up the giver and sets its nickname, so the boards can show that name.
        String token = TestBackend.signUp(phone);
        TestBackend.postAs("user/editInfo", token, "nick_name", name, "sex", "1");
        // Credits exactly price times num, for example 10 × 5 = 50 coins, so the purchase uses up
        // the balance.
        TestBackend.get().creditCoins(phone, price * num);
        // A price of 100 posts gift id "3", and any other price posts "2".
        TestBackend.postAs("gift/giftGiving", token, "id", price == 100 ? "3" : "2", "num", String.valueOf(num), "to_user", to, "room_id", "9401");
    }

    // One backend serves the whole run: the boards below rank the gifts of both tests, so the
    // givers' totals and the pairs' totals are set to keep each test's own ranking on top.
    @Test
    public void theDiamondBoardRanksTheGiversOfTheDay() throws Exception {
        String to = SignedInStart.otherUser("13940000011", "小柚", 2);
        String other = SignedInStart.otherUser("13940000015", "小梨", 2);
        // The small giver gives 2 × 10 = 20 in total. The big giver gives 100 to each of two
        // receivers, 200 in total, and so must rank first.
        gives("13940000012", "小气", 10, 2, to);
        gives("13940000013", "大方", 100, 1, to);
        gives("13940000013", "大方", 100, 1, other);
        SignedInStart.signIn("13940000014");
        Crunchies_Activity board = (Crunchies_Activity) Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), Crunchies_Activity.class).putExtra("room_id", "9401"));
        TextView first = (TextView) StartProgram.find(board, R.id.name_tv1);
        // Waits for the first place to load, since the board fills in after the screen starts.
        Screens.await(() -> "大方".equals(first.getText().toString()));
        // The big giver's 200 is summed across both receivers.
        assertEquals("钻石 200", ((TextView) StartProgram.find(board, R.id.m_mun_tv1)).getText().toString());
    }

    @Test
    public void theProtectBoardSumsWhatEachGaveEachOther() throws Exception {
        String to = SignedInStart.otherUser("13940000021", "小桃", 2);
        // Five gifts of 10 and one of 100 to the same receiver sum to 150 on one pair's row.
        gives("13940000022", "阿杰", 10, 5, to);
        gives("13940000022", "阿杰", 100, 1, to);
        SignedInStart.signIn("13940000023");
        RecyclerView board = protectBoard();
        // The first laid-out position is this pair, since 150 outranks other tests' pairs.
        View pair = board.getLayoutManager().findViewByPosition(0);
        assertEquals("阿杰", ((TextView) pair.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("150钻", ((TextView) pair.findViewById(R.id.gift_num_tv)).getText().toString());
        // the giver's avatar opens the giver's profile
        View giver = pair.findViewById(R.id.chat_true_love_left_image);
        Screens.assertShown(giver);
        Screens.tap(giver);
        assertEquals(String.valueOf(TestBackend.get().uuidOf("13940000022")), Screens.awaitStarted().getStringExtra("user_id"));
    }

    @Test
    public void theGiversTapOnTheReceiversAvatarOpensTheReceiversProfile() throws Exception {
        String to = SignedInStart.otherUser("13940000031", "小杏", 2);
        gives("13940000032", "阿明", 10, 1, to);
        // Signed in as the giver, who taps the receiver's side.
        SignedInStart.signIn("13940000032");
        RecyclerView board = protectBoard();
        View pair = null;
        // Scans every laid-out row, since other tests' pairs can rank higher, and keeps the last
        // row named 阿明.
        for (int i = 0; i < board.getChildCount(); i++) {
            pair = "阿明".equals(text(board.getChildAt(i), R.id.name_tv)) ? board.getChildAt(i) : pair;
        }
        // The right image is the receiver's avatar and must open UserInfoActivity with the
        // receiver's id.
        Screens.tap(pair.findViewById(R.id.chat_true_love_right_image));
        Intent next = Screens.awaitStarted();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(to, next.getStringExtra("user_id"));
    }

    /** The first row of the board's tab (a Fragment_ChatRoom_Star_Show page) once its list has come. */
    private static View firstRow(int tab, Class<? extends Fragment> page, int list) throws Exception {
        // The host is set up without visible(). The board is added with commitNow, so the pager
        // exists before it is switched to the given tab.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, Fragment_ChatRoom_Star_Show.newInstance("")).commitNow();
        ((ViewPager) StartProgram.find(host, R.id.chat_room_vp)).setCurrentItem(tab);
        // Pumping lets the chosen page attach and start loading.
        TestBackend.pump(200);
        RecyclerView board = null;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            // The last fragment of the given class supplies the list with the given id; board
            // stays null if no fragment matches.
            board = page.isInstance(fragment) ? (RecyclerView) fragment.getView().findViewById(list) : board;
        }
        // Copied into an effectively final local so the lambda below can use it.
        RecyclerView rows = board;
        Screens.await(() -> rows.getAdapter().getItemCount() > 0);
        // The list is measured and laid out at 1080 by 1920, so position 0 has a view to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCpTabShowsTheNewestGuard() throws Exception {
        String guarded = SignedInStart.otherUser("13900090021", "小樱", 2);
        String token = TestBackend.signUp("13900090022");
        TestBackend.postAs("user/editInfo", token, "nick_name", "守护者", "sex", "1");
        // 500 coins are credited before the type 2 guard is bought for the guarded user.
        TestBackend.get().creditCoins("13900090022", 500);
        TestBackend.postAs("guard/guardUser", token, "type", "2", "guard_user", guarded);
        SignedInStart.signIn("13900090023");
        // Tab 2 holds Fragment_CP, whose newest guard pair must show the guard on the left and the
        // guarded user on the right.
        View row = firstRow(2, Fragment_CP.class, R.id.cp_rv);
        assertEquals("守护者", text(row, R.id.left_name_tv));
        assertEquals("小樱", text(row, R.id.right_name_tv));
    }

    @Test
    public void theGuardNoticeListsOnlyTheGuardsOfItsUser() throws Exception {
        String guarded = SignedInStart.otherUser("13900090024", "小葵", 2);
        String token = TestBackend.signUp("13900090025");
        TestBackend.get().creditCoins("13900090025", 200);
        // One guard buys type 1 guards for two users, and the list opened for the first must hold
        // exactly one row.
        TestBackend.postAs("guard/guardUser", token, "type", "1", "guard_user", guarded);
        TestBackend.postAs("guard/guardUser", token, "type", "1", "guard_user", SignedInStart.otherUser("13900090026", "小兰", 2));
        SignedInStart.signIn("13900090027");
        // the "guard" system notice (SysListActivity) opens the list with the guarded user's id
        Activity list = Screens.start(new Intent(RuntimeEnvironment.getApplication(), Cp_ListActivity.class).putExtra("id", guarded));
        RecyclerView rows = (RecyclerView) Screens.find(list, R.id.cp_rv);
        Screens.await(() -> rows.getAdapter().getItemCount() > 0);
        // Compared after the wait, so a list still loading cannot pass.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void theNobilityTabShowsWhoBoughtATitle() throws Exception {
        String token = TestBackend.signUp("13900090031");
        TestBackend.postAs("user/editInfo", token, "nick_name", "王爷", "sex", "1");
        // 1500 coins are credited, then the title with id 3 is bought once.
        TestBackend.get().creditCoins("13900090031", 1500);
        TestBackend.postAs("money/nobleAct", token, "id", "3", "num", "1");
        SignedInStart.signIn("13900090032");
        // Tab 3 holds Fragment_Nobility, and its first row must show the buyer and the title's
        // name.
        View row = firstRow(3, Fragment_Nobility.class, R.id.nobility_rv);
        assertEquals("王爷", text(row, R.id.nobility_name_tv));
        assertEquals("藩王", text(row, R.id.v_class_tv));
    }

    @Test
    public void theLuckTabShowsTheNewestBoxOpened() throws Exception {
        String token = TestBackend.signUp("13900090041");
        TestBackend.postAs("user/editInfo", token, "nick_name", "手气王", "sex", "1");
        // 100 coins are credited, then one box of type 5 is opened.
        TestBackend.get().creditCoins("13900090041", 100);
        TestBackend.postAs("draw/openBox", token, "type", "5", "num", "1");
        SignedInStart.signIn("13900090042");
        // Tab 4 holds Fragment_LuckList, which reuses the nobility_rv id for its list.
        View row = firstRow(4, Fragment_LuckList.class, R.id.nobility_rv);
        assertEquals("手气王", text(row, R.id.name_tv));
        assertEquals("银宝箱", text(row, R.id.get_iv));
    }

    /** The protect board's list, laid out; nothing in the first commit shows the board's tabs (Fragment_ChatRoom_Star_Show): a bare screen hosts them. */
    private static RecyclerView protectBoard() throws Exception {
        // Unlike firstRow, the pager is not switched; guard_rv is looked up on whatever page is
        // shown first.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, Fragment_ChatRoom_Star_Show.newInstance("")).commitNow();
        TestBackend.pump(200);
        RecyclerView board = (RecyclerView) StartProgram.find(host, R.id.guard_rv);
        // Waits for at least one row before the list is laid out and returned.
        Screens.await(() -> board.getAdapter().getItemCount() > 0);
        board.measure(0, 0);
        board.layout(0, 0, 1080, 1920);
        return board;
    }
}
