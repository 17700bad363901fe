/*
 * Checks account settings end to end: logging out, cancelling and reactivating an account, moving
 * it to a new phone, keeping do-not-disturb and opening a customer-service chat. Sessions are set
 * up with SignedInStart, and the stored token is read back through token() to tell whether a
 * session is gone. TestBackend supplies the codes, reviews and staff that the screens ask the
 * backend for, and the tests read its records to check the result.
 */
package com.tm.rentpomelo.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.ielse.view.SwitchView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.Screens;
import com.tm.rentpomelo.SignedInStart;
import com.tm.rentpomelo.TestBackend;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Binding_Activity;
import com.tm.rentpomelo.view.activity.login.Change_Login_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tm.rentpomelo.Screens.await;
import static com.tm.rentpomelo.Screens.awaitStarted;
import static com.tm.rentpomelo.Screens.shows;
import static com.tm.rentpomelo.Screens.start;
import static com.tm.rentpomelo.Screens.tap;
import static com.tm.rentpomelo.Screens.tapOpens;
import static com.tm.rentpomelo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings and account (User_Setting_Activity, which the Mine tab's 编辑资料 opens; Change_Phone_Activity, Binding_Activity). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Started directly by the log-out and cancel tests, so those screens open without going
     * through the Mine tab.
     */
    private final Intent settings = new Intent(RuntimeEnvironment.getApplication(), User_Setting_Activity.class);

    /**
     * Reads the session token from the application's shared preferences; an empty value is taken
     * to mean the session is gone.
     */
    private static String token() {
        return Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
    }

    @Test
    public void loggingOutForgetsTheSession() throws Exception {
        SignedInStart.signIn("13800003601", "secret1");
        Activity screen = start(settings);
        Screens.assertShown(screen.findViewById(R.id.quit_tv));
        tap(screen, R.id.quit_tv);
        // After quitting, MainActivity starts first and then Change_Login_Activity; Screens.next
        // expects them in that order.
        Screens.next(MainActivity.class);
        Screens.next(Change_Login_Activity.class);
        assertTrue(Tools.isEmpty(token()));

        // a woman whose real-person check passed logs in next: the log-in stores her is_real, no Mine tab needed
        TestBackend.postAs("user/girl_img", TestBackend.signUp("13800003605", "secret2"), "girl_img", "face.jpg", "score", "90", "id", "");
        TestBackend.get().reviewRealPerson("13800003605", true);
        Activity login = start(new Intent(screen, Login_Activity.class));
        ((CheckBox) login.findViewById(R.id.xy_box)).setChecked(true);
        type(login, R.id.login_phone_edt, "13800003605");
        type(login, R.id.login_code_edt, "secret2");
        tap(login, R.id.login_tv);
        // The log-in is judged by the next started intent targeting MainActivity.
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Read with a default of 0, so a 0 here would mean nothing was stored.
        assertEquals(1, Tools.getSharedPreferencesValues(login, "is_real", 0));
    }

    @Test
    public void aCancelledAccountIsAskedToReactivateAtItsNextLogIn() throws Exception {
        String phone = "13800003602";
        SignedInStart.signIn(phone, "secret1");
        Activity screen = start(settings);
        // Opens the cancel-account prompt; its add_friend_tv confirms and is expected to start
        // MainActivity, after which the token must be empty.
        tap(screen, R.id.logout_layout);
        tapOpens(screen, R.id.add_friend_tv, MainActivity.class);
        assertTrue(Tools.isEmpty(token()));

        Activity login = start(new Intent(screen, Login_Activity.class));
        ((CheckBox) login.findViewById(R.id.xy_box)).setChecked(true);
        type(login, R.id.login_phone_edt, phone);
        type(login, R.id.login_code_edt, "secret1");
        tap(login, R.id.login_tv);
        // Logging in to the cancelled account brings up a prompt whose add_friend_tv reactivates
        // it; the test waits until that view is shown.
        await(() -> shows(login, R.id.add_friend_tv));
        tap(login, R.id.add_friend_tv);
        await(() -> "激活成功请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAccountMovesToANewPhoneThatBothCodesConfirm() throws Exception {
        String phone = "13800003603";
        String newPhone = "13800003604";
        SignedInStart.signIn(phone, "secret1");
        Activity change = start(new Intent(RuntimeEnvironment.getApplication(), Change_Phone_Activity.class).putExtra("phone", phone));
        type(change, R.id.phone_edt, phone);
        tap(change, R.id.get_code_tv);
        // The code is typed only once the backend has recorded one for the old phone.
        await(() -> TestBackend.get().codeFor(phone) != null);
        type(change, R.id.code_edt, TestBackend.get().codeFor(phone));
        // Submitting the old phone's code opens Binding_Activity; tapOpens returns its intent,
        // which is then started.
        Activity bind = start(tapOpens(change, R.id.submit_tv, Binding_Activity.class));
        type(bind, R.id.login_phone_edt, newPhone);
        tap(bind, R.id.activity_login_code_tv);
        await(() -> TestBackend.get().codeFor(newPhone) != null);
        type(bind, R.id.login_code_edt, TestBackend.get().codeFor(newPhone));
        tap(bind, R.id.binding_tv);
        // Success is the binding screen finishing and showing the 更换成功 toast.
        await(bind::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doNotDisturbIsKeptForTheNextVisit() throws Exception {
        MainActivity main = SignedInStart.mineTab("13900100001", "小静");
        User_Setting_Activity screen = Screens.open(main, R.id.u_set_layout, User_Setting_Activity.class);
        SwitchView doNotDisturb = (SwitchView) screen.findViewById(R.id.message_SwitchView);
        // A new user starts with the switch off, so the tap turns it on.
        assertFalse(doNotDisturb.isOpened());
        tap(doNotDisturb);
        TestBackend.pump(300);
        // A second, newly opened settings screen must read the switch as on; the setting has to be
        // kept, not only held by the first screen's view.
        User_Setting_Activity again = Screens.open(main, R.id.u_set_layout, User_Setting_Activity.class);
        assertTrue(((SwitchView) again.findViewById(R.id.message_SwitchView)).isOpened());
    }

    @Test
    public void customerServiceOpensAChatWithTheStaff() throws Exception {
        String staff = SignedInStart.otherUser("13900100002", "客服小美", 2);
        TestBackend.get().addService("13900100002");
        MainActivity main = SignedInStart.mineTab("13900100003", "小问");
        User_Setting_Activity screen = Screens.open(main, R.id.u_set_layout, User_Setting_Activity.class);
        tap(screen, R.id.server_layout);
        // The staff list is pumped before its first row is read, since the rows come from the
        // backend.
        RecyclerView list = (RecyclerView) Screens.find(screen, R.id.server_rv);
        TestBackend.pump(100);
        assertEquals("客服小美", ((TextView) list.getChildAt(0).findViewById(R.id.suggest_tv)).getText().toString());
        tap(list.getChildAt(0));
        // The chat is opened by an intent whose data carries the staff id from otherUser as the
        // targetId query parameter.
        assertEquals(staff, awaitStarted().getData().getQueryParameter("targetId"));
    }
}
