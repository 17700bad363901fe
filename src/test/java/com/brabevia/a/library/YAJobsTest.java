/*
 * Robolectric tests that drive the bundled app's screens as a user would and check what they
 * store. Before each test, start() clears the database controllers' singletons and builds a new
 * YAMainActivity. Tests then move on with tap(), which rejects views that are hidden or smaller
 * than 24 dp, and next(), which builds the activity a screen started. dialogWith() finds the
 * newest shown dialog that holds a view, and logIn() answers the start screen's sign-in prompt.
 * Posted and delayed work runs only as idle() advances the main looper, which is why each step
 * idles for the time its screen needs.
 */
package com.brabevia.a.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.lang.Thread.sleep;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.db.CommentInfoDbController;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.MsgListDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.SendMsgDbController;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.act.YAAddDynamic;
import com.brabevia.a.library.ui.act.YABlocked;
import com.brabevia.a.library.ui.act.YACollect;
import com.brabevia.a.library.ui.act.YAEditAboutMe;
import com.brabevia.a.library.ui.act.YAFan;
import com.brabevia.a.library.ui.act.YAFeaturedUser;
import com.brabevia.a.library.ui.act.YAFeedback;
import com.brabevia.a.library.ui.act.YAFocusOn;
import com.brabevia.a.library.ui.act.YALogInCode;
import com.brabevia.a.library.ui.act.YAMailbox;
import com.brabevia.a.library.ui.act.YAPersonalProfileAct;
import com.brabevia.a.library.ui.act.YAPost;
import com.brabevia.a.library.ui.act.YARepoet;
import com.brabevia.a.library.ui.act.YAWebViewActivity;
import com.brabevia.a.library.ui.act.YACompleteinformation;
import com.brabevia.a.library.ui.act.YADynamicDetails;
import com.brabevia.a.library.ui.act.YAGuess;
import com.brabevia.a.library.ui.act.YALogInPsd;
import com.brabevia.a.library.ui.act.YANewGuessIng;
import com.brabevia.a.library.ui.act.YARegisterCode;
import com.brabevia.a.library.ui.act.YASendMsg;
import com.brabevia.a.library.ui.act.YASetting;
import com.brabevia.a.library.ui.act.YAUserInfo;
import com.brabevia.a.library.ui.ent.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The bundled app's jobs, each from its start screen YAMainActivity, which
 * seeds the local database from the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class YAJobsTest {

    /**
     * The start screen under test; tests that simulate a new launch replace it, and every helper
     * that reads main then sees the new one.
     */
    private YAMainActivity main;

    @Before
    public void start() throws Exception {
        // The database controllers are singletons: each test starts on its own new database.
        for (Class<?> controller : new Class<?>[]{UserDbController.class, DynamicDbController.class,
                CommentInfoDbController.class, MsgListDbController.class, SendMsgDbController.class}) {
            // Each controller must declare a static field of this name; otherwise getDeclaredField
            // throws and every test fails here.
            Field instance = controller.getDeclaredField("mDbController");
            instance.setAccessible(true);
            // It is a static field, so the object argument is ignored and passed as null; the
            // field itself is set to null.
            instance.set(null, null);
        }
        // setup() takes the screen through create, start and resume; the second of idle lets its
        // asset seeding and first layout finish.
        main = Robolectric.buildActivity(YAMainActivity.class).setup().get();
        idle(1000);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task posted for that span,
        // delayed ones included.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void text(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** The newest dialog on screen that holds the view. */
    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Shown dialogs are listed in the order they were shown, so walking from the end lets a
        // newer dialog with the same view id win; dismissed ones are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    private static void clickDialog(int id) {
        tap(dialogWith(id).findViewById(id));
    }

    /** Taps a view as a user can: shown on the screen (320x470 dp here), at least 24 dp each way. */
    static void tap(View view) {
        // A short idle first lets pending layout run, so the width, height and visibility read
        // below are current.
        idle(20);
        // 24 dp in pixels: at density 2 this is 48, so a view 40 pixels wide and 60 high fails on
        // its width.
        float min = 24 * view.getResources().getDisplayMetrics().density;
        // The failure message names the view by its id's entry name, so the view must have an id.
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is not on the screen",
                view.isShown() && view.getWidth() >= min && view.getHeight() >= min && view.getGlobalVisibleRect(new Rect()));
        // Runs the click listener directly, without touch events.
        view.performClick();
    }

    /** A count (a number) shows above its own name. */
    private static void assertCounted(TextView count, String name) {
        // Parsed only as a check: text that is not a number throws NumberFormatException and fails
        // the test.
        Integer.parseInt(count.getText().toString());
        // The name must be the parent's second child, index 1, so the layout must keep the count
        // ahead of it.
        TextView label = (TextView) ((ViewGroup) count.getParent()).getChildAt(1);
        assertEquals(name, label.getText().toString());
        assertTrue(label.isShown());
    }

    /** Opens the screen that the given one started last. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Removes the intent it returns, so a screen's starts are read one at a time and each only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the class name is matched; the intent's extras and data pass unchanged to the
        // screen built from it.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Clicks a view of a list row; the adapter hands it to the screen with the row's position. */
    private static void clickRow(RecyclerView list, int position, int id) {
        idle(20);
        // The view holder is null for a position that is not laid out, so the row must be on
        // screen after the idle.
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    private YALogInPsd logIn(String phone, String password) {
        // A signed-out user's way in: the prompt that the start screen shows.
        TextView prompt = dialogWith(R.id.tv_content).findViewById(R.id.tv_content);
        assertEquals("当前未登录，是否前去登录？", prompt.getText().toString());
        // Confirms the prompt; the login screen is then started from main, not from the dialog.
        clickDialog(R.id.tv_btn);
        YALogInPsd login = next(main, YALogInPsd.class);
        text(login, R.id.et_text1, phone);
        text(login, R.id.et_text2, password);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        tap(login.findViewById(R.id.tv_okBtn));
        // Three seconds of looper time for the login check and any dialog it shows.
        idle(3000);
        return login;
    }

    @Test
    public void logInByPasswordChecksThePasswordOfTheStoredUser() {
        // 654321 is not this user's password, so the attempt must leave no phone stored.
        YALogInPsd login = logIn("13900000001", "654321");
        assertEquals("", PreferencesUtils.getPhone());
        // Closes the dialog the failed attempt left before retrying with 123456.
        clickDialog(R.id.dialog_update_right_btn);
        text(login, R.id.et_text2, "123456");
        tap(login.findViewById(R.id.tv_okBtn));
        idle(3000);
        assertEquals("13900000001", PreferencesUtils.getPhone());
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());
    }

    // the picture is decoded as on a phone
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerAndCompleteInfoStoresTheUser() {
        // No logIn() here: the prompt is confirmed only to reach the login screen, whose iv_back
        // leads on to registration.
        clickDialog(R.id.tv_btn);
        YALogInPsd login = next(main, YALogInPsd.class);
        tap(login.findViewById(R.id.iv_back));
        YARegisterCode register = next(login, YARegisterCode.class);
        text(register, R.id.et_text1, "13700000001");
        text(register, R.id.et_text2, "123456");
        // et_text3 holds the password; it is what the stored user's password must equal below.
        text(register, R.id.et_text3, "abcdef");
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        tap(register.findViewById(R.id.tv_okBtn));
        idle(500);
        YACompleteinformation info = next(register, YACompleteinformation.class);
        // the avatar: a photo from the gallery, behind a content address
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.iv_img).performClick(); // allowed already: the gallery opens without the explanation
        // A 40 by 30 bitmap compressed to JPEG at quality 90 gives the bytes that the content
        // address serves.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri address = Uri.parse("content://gallery/photos/1");
        shadowOf(info.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(jpeg.toByteArray()));
        // Answers the gallery intent the screen started with RESULT_OK and the address, as a
        // picker would.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(address));
        text(info, R.id.et_text1, "新朋友");
        // the birthday: the date dialog opens on the date 18 years back and gives it
        tap(info.findViewById(R.id.et_text2));
        // Accepts, unchanged, the date the dialog opened on.
        clickDialog(R.id.tv_right);
        Calendar today = Calendar.getInstance();
        // MONTH is zero-based, hence the +1: year Y, month index 2 and day 5 give Y minus 18
        // followed by -03-05.
        assertEquals(String.format(Locale.ROOT, "%d-%02d-%02d", today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)), ((TextView) info.findViewById(R.id.et_text2)).getText().toString());
        tap(info.findViewById(R.id.tv_okBtn));
        idle(3000);
        // The stored head image is a file path, which must name a file with content.
        assertTrue(new File(UserDbController.getInstance(main).searchGetUserInfo("13700000001").getHeadimg()).length() > 0);
        assertEquals("abcdef", UserDbController.getInstance(main).searchGetUserInfo("13700000001").getPassword());
        assertEquals("13700000001", PreferencesUtils.getPhone());
    }

    @Test
    public void guessGameMatchesAndOpensTheGame() {
        tap(main.findViewById(R.id.iv_guessBtn));
        YAGuess guess = next(main, YAGuess.class);
        tap(guess.findViewById(R.id.tv_btn));
        // Twenty seconds of looper time for the match to complete and start the game screen.
        idle(20000);
        next(guess, YANewGuessIng.class);
    }

    @Test
    public void commentOnADynamicIsStoredAndCounted() {
        clickRow((RecyclerView) main.findViewById(R.id.recyclerView2), 0, R.id.ll_subBtn);
        YADynamicDetails details = next(main, YADynamicDetails.class);
        TextView comments = details.findViewById(R.id.tv_plBtn);
        // The count is read before commenting, so the check is relative and holds whatever the
        // seeded count is.
        int before = Integer.parseInt(comments.getText().toString());
        tap(comments);
        text(dialogWith(R.id.et_input_message), R.id.et_input_message, "写得真好");
        clickDialog(R.id.tv_sendBtn);
        // There is no idle before the check: the count must update as soon as send is tapped.
        assertEquals(String.valueOf(before + 1), comments.getText().toString());
    }

    // a like on a post is counted while another liked post's id holds its id's digits
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void likeIsCountedBesideALikedPostWhoseIdHoldsItsDigits() {
        logIn("13900000002", "123456");
        // the user shares a post with a photo from the gallery
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        YAAddDynamic add = open(main, R.id.iv_addBtn, YAAddDynamic.class);
        GridView photos = add.findViewById(R.id.gridView);
        idle(20);
        // Clicks by position in the adapter; once the grid has laid out, the add tile is its last
        // child.
        shadowOf(photos).performItemClick(photos.getChildCount() - 1); // the grid's last tile adds photos
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri address = Uri.parse("content://gallery/photos/2");
        shadowOf(add.getContentResolver()).registerInputStream(address, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(address));
        text(add, R.id.et_txt, "今天去看海");
        tap(add.findViewById(R.id.tv_btn));
        // Four seconds for the post and its photo to be saved.
        idle(4000);
        // the next start lists it first, above the shipped posts 6 to 1
        main = Robolectric.buildActivity(YAMainActivity.class).setup().get();
        idle(1000);
        RecyclerView list = main.findViewById(R.id.recyclerView2);
        // a shared post's id is the time it was shared: its digits hold the id of a shipped post
        String mine = String.valueOf(DynamicDbController.getInstance(main).searchAll().get(0).getId());
        int other = 1;
        // Finds the smallest shipped id from 1 to 6 whose digits occur in mine; for example, an id
        // with no 1 but with a 2 gives other 2. If none match, the loop stops at 6 and the
        // assertion below decides.
        while (other < 6 && !mine.contains(String.valueOf(other))) {
            other++;
        }
        assertTrue(mine + " holds none of the shipped ids' digits", mine.contains(String.valueOf(other)));
        likeRow(list, 0);
        // The rows are the new post, then shipped posts 6 down to 1, so id k sits at index 7 - k;
        // other 2 gives index 5.
        int before = DynamicDbController.getInstance(main).searchAll().get(7 - other).getLikeNum();
        likeRow(list, 7 - other);
        // Confirms the index arithmetic found the right post before its count is checked.
        assertEquals(other, DynamicDbController.getInstance(main).searchAll().get(7 - other).getId());
        assertEquals(before + 1, DynamicDbController.getInstance(main).searchAll().get(7 - other).getLikeNum());
        // Liked ids are stored in the order they were tapped, each followed by a comma; for
        // example, the new post then post 2 give that id, a comma, 2 and a trailing comma.
        assertEquals(mine + "," + other + ",", PreferencesUtils.getLikeDynamic());
    }

    /** Scrolls the home tab's post to its like button, as a user does, and taps it. */
    private static void likeRow(RecyclerView list, int position) {
        // Scrolls the row into the list's laid-out range, so its view holder exists after the
        // idle.
        list.scrollToPosition(position);
        idle(20);
        View like = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_likeBtn);
        // Asks the parents to scroll the button itself fully into view, so the visibility check in
        // tap sees all of it.
        like.requestRectangleOnScreen(new Rect(0, 0, like.getWidth(), like.getHeight()), true);
        tap(like);
        // A second for the like to be saved.
        idle(1000);
    }

    /** The user list of the home tab, then the page of its first user. */
    private YAUserInfo openFirstUser() {
        // rbFrag_2 shows the user list; the idle lets it load and lay out before row 0 is clicked.
        tap(main.findViewById(R.id.rbFrag_2));
        idle(1000);
        clickRow((RecyclerView) main.findViewById(R.id.recyclerView), 0, R.id.ll_subBtn);
        return next(main, YAUserInfo.class);
    }

    @Test
    public void messageFromAUserPageShowsInTheMessageList() {
        YAUserInfo user = openFirstUser();
        // The name shown on the user's page, which the chat title and the message list must both
        // repeat.
        String name = ((TextView) user.findViewById(R.id.tv_txtName)).getText().toString();
        tap(user.findViewById(R.id.tv_sendBtn));
        YASendMsg chat = next(user, YASendMsg.class);
        assertEquals(name, ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        text(chat, R.id.et_msg, "你好");
        // The chat is not closed: the test goes straight back to main's message tab, which must
        // already list the conversation.
        tap(chat.findViewById(R.id.tv_sendBtn));
        tap(main.findViewById(R.id.rb_2));
        idle(1000);
        RecyclerView list = main.findViewById(R.id.recyclerViewMsg);
        clickRow(list, 0, R.id.ll_subBtn);
        // The row must start a chat whose username extra is the name from the user page.
        assertEquals(name, next(main, YASendMsg.class).getIntent().getStringExtra("username"));
    }

    /** Settings, from the me tab. */
    private YASetting openSetting() {
        // rb_3 holds the settings button; the second of idle lets its fragment lay out.
        tap(main.findViewById(R.id.rb_3));
        idle(1000);
        tap(main.findViewById(R.id.tv_settingBtn));
        return next(main, YASetting.class);
    }

    @Test
    public void signOutFromSettingsClearsTheUser() {
        logIn("13900000002", "123456");
        YASetting setting = openSetting();
        tap(setting.findViewById(R.id.tv_signOutBtn));
        clickDialog(R.id.dialog_update_right_btn);
        // Confirming sign-out empties the stored phone at once, with no idle needed.
        assertEquals("", PreferencesUtils.getPhone());
        // Sign-out leads to the login screen.
        next(setting, YALogInPsd.class);
        // the next start keeps the shipped data; the user's age and name are stored in its one row
        main = Robolectric.buildActivity(YAMainActivity.class).setup().get();
        idle(1000);
        logIn("13900000002", "123456");
        tap(main.findViewById(R.id.rb_3));
        idle(1000);
        View me = YAMainActivity.getFragment(YAMainActivity.PAGE_2).getView();
        assertCounted(me.findViewById(R.id.tv_txtGuan), "关注");
        assertCounted(me.findViewById(R.id.tv_txtFen), "粉丝");
        assertCounted(me.findViewById(R.id.tv_txtTie), "帖子");
        tap(me.findViewById(R.id.iv_editBtn));
        YAEditAboutMe edit = next(main, YAEditAboutMe.class);
        tap(edit.findViewById(R.id.tv_ageBtn));
        // Accepts the age dialog's default, which the stored row must read as 18 below.
        clickDialog(R.id.tv_right);
        YAPersonalProfileAct name = open(edit, R.id.tv_txtName, YAPersonalProfileAct.class);
        text(name, R.id.et_txt, "新名字");
        tap(name.findViewById(R.id.tv_btn));
        idle(2000);
        // There must be exactly one row for the phone: saving the profile must update the user,
        // not add another.
        List<UserInfo> rows = UserDbController.getInstance(main).searchByWhere("13900000002");
        assertEquals(1, rows.size());
        assertEquals("新名字", rows.get(0).getNickname());
        assertEquals(18, rows.get(0).getAge());
    }

    @Test
    public void blockedUserIsListedInTheBlacklist() {
        logIn("13900000003", "123456");
        YAUserInfo user = openFirstUser();
        idle(1000);
        // The fan count must be a number with its label before the menu is used.
        assertCounted(user.findViewById(R.id.tv_txtFen), "粉丝");
        tap(user.findViewById(R.id.title_more));
        // btn1 in the menu, followed by the confirm dialog's right button, blocks the user.
        clickDialog(R.id.btn1);
        clickDialog(R.id.dialog_update_right_btn);
        idle(2000);
        YASetting setting = openSetting();
        tap(setting.findViewById(R.id.tv_blockedBtn));
        YABlocked blocked = next(setting, YABlocked.class);
        idle(2000);
        RecyclerView list = blocked.findViewById(R.id.recyclerView);
        // Exactly one row: the user blocked above.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // a user taken off the following list stays off it when the list shows again
    @Test
    public void unfollowedUserStaysOffTheFollowingList() {
        logIn("13900000003", "123456");
        YAUserInfo user = openFirstUser();
        idle(1000);
        // Follows the first user, so the following list has one row.
        tap(user.findViewById(R.id.tv_gzBtn));
        idle(1000);
        tap(main.findViewById(R.id.rb_3));
        idle(1000);
        tap(main.findViewById(R.id.ll_guanViewBtn));
        // Kept as a controller so the screen's lifecycle can be driven again below.
        ActivityController<YAFocusOn> following = Robolectric.buildActivity(YAFocusOn.class, shadowOf(main).getNextStartedActivity()).setup();
        idle(1000);
        RecyclerView list = following.get().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // a long press on the row offers 取消关注
        idle(20);
        // performLongClick runs the long-click listener directly, since tap() only clicks.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_subBtn).performLongClick();
        clickDialog(R.id.dialog_update_right_btn);
        idle(2000);
        // the user leaves the app and comes back to the list
        following.pause().stop().restart().start().resume();
        idle(1000);
        assertEquals(0, list.getAdapter().getItemCount());
        // With no rows, the empty-list view must be showing.
        assertTrue(following.get().findViewById(R.id.tv_nullData).isShown());
    }

    /** Clicks the view and opens the screen that it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        tap(from.findViewById(id));
        return next(from, expected);
    }

    /** The map service's answer for any place. */
    @Implements(Geocoder.class)
    public static class GuangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns one address for every query whatever the coordinates or maxResults, so every
            // place reads as the same province and city.
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("广州市");
            return Collections.singletonList(address);
        }
    }

    // The screens that the jobs above do not pass through, each from its button.
    @Test
    @Config(shadows = GuangzhouGeocoder.class)
    public void eachScreenOpensFromItsButton() throws InterruptedException {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // the phone is in Guangzhou (GuangzhouGeocoder), where one of the shipped users lives
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // An enabled GPS provider with a last known location, so the screen finds a location
        // without waiting for a fix.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        tap(main.findViewById(R.id.iv_appendixBtn)); // allowed already: the nearby list opens without the explanation
        idle(1000);
        YAFeaturedUser nearby = next(main, YAFeaturedUser.class);
        // A real-time sleep gives that thread time to finish; idle alone advances only the main
        // looper's clock.
        sleep(1000); // the screen looks its place up on a thread of its own
        idle(1000);
        RecyclerView people = nearby.findViewById(R.id.recyclerView);
        // Measured and laid out by hand at 1080 by 10000 pixels, so row 0 has a view holder
        // without a window layout pass.
        people.measure(0, 0);
        people.layout(0, 0, 1080, 10000);
        assertEquals("小雨", ((TextView) people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        tap(nearby.findViewById(R.id.iv_back));
        // iv_back must finish the nearby screen.
        assertTrue(nearby.isFinishing());
        open(main, R.id.iv_addBtn, YAAddDynamic.class);
        // riv_jhImg opens the web screen; the sign-in prompt still showing on main then leads to
        // login, and from there to code login.
        open(main, R.id.riv_jhImg, YAWebViewActivity.class);
        clickDialog(R.id.tv_btn);
        open(next(main, YALogInPsd.class), R.id.tv_codeBtn, YALogInCode.class);
        YAUserInfo user = openFirstUser();
        idle(1000);
        assertCounted(user.findViewById(R.id.tv_txtFen), "粉丝");
        tap(user.findViewById(R.id.title_more));
        // btn2 in the same menu starts YARepoet.
        clickDialog(R.id.btn2);
        next(user, YARepoet.class);
        tap(main.findViewById(R.id.rb_3));
        idle(1000);
        // The home tab's user rows have edit buttons of the same id: the me tab's own one.
        View me = YAMainActivity.getFragment(YAMainActivity.PAGE_2).getView();
        assertCounted(me.findViewById(R.id.tv_txtGuan), "关注");
        assertCounted(me.findViewById(R.id.tv_txtFen), "粉丝");
        assertCounted(me.findViewById(R.id.tv_txtTie), "帖子");
        tap(me.findViewById(R.id.iv_editBtn));
        // The edit button starts YAEditAboutMe from main, and its name field opens
        // YAPersonalProfileAct.
        open(next(main, YAEditAboutMe.class), R.id.tv_txtName, YAPersonalProfileAct.class);
        // Each of these buttons sits on the me tab, so the taps below need no tab switch.
        open(main, R.id.ll_fenViewBtn, YAFan.class);
        open(main, R.id.ll_guanViewBtn, YAFocusOn.class);
        open(main, R.id.ll_tieViewBtn, YAPost.class);
        open(main, R.id.tv_shouBtn, YACollect.class);
        open(main, R.id.tv_quanBtn, YAMailbox.class);
        YAFeedback feedback = open(main, R.id.tv_fanBtn, YAFeedback.class);
        tap(feedback.findViewById(R.id.tv_txtBtn));
        // Picks row 1 of the type list dialog; the chosen type's text must equal item 1 of
        // list_feedback_type.
        clickRow((RecyclerView) dialogWith(R.id.dialog_list).findViewById(R.id.dialog_list), 1, R.id.rb_2);
        assertEquals(main.getResources().getStringArray(R.array.list_feedback_type)[1],
                ((TextView) feedback.findViewById(R.id.tv_txtBtn)).getText().toString());
    }
}
