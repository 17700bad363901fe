/*
 * Tests families and group chats end to end. Each test seeds users, likes and groups through
 * TestBackend.postAs, signs in, and drives the screens. Started activities are caught with
 * Screens.awaitStarted, and the captured intents are built into screens by hand. Assertions read
 * the backend's stored state, mainly groupMembers and groupName, so the UI step is shown to have
 * reached the backend. The user and uuid helpers create an account with a nickname and turn a
 * phone into the id string that posts expect. The notice and conversation steps reuse
 * SysMessagesJobTest's helpers.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.msg.Change_Friend_Actiivty;
import com.tm.rentpomelo.view.activity.msg.Create_Family_Activity;
import com.tm.rentpomelo.view.activity.msg.ConversationActivity;
import com.tm.rentpomelo.view.activity.msg.Family_Crowd_Activity;
import com.tm.rentpomelo.view.activity.msg.Family_Manage_Actiivty;
import com.tm.rentpomelo.view.activity.msg.Family_Msg_Activity;
import com.tm.rentpomelo.view.activity.msg.LabelActivity;
import com.tm.rentpomelo.view.activity.msg.Manage_Friend_Actiivty;
import com.tm.rentpomelo.view.activity.user.Family_Presentation_Activity;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Families and group chats (Chat/createGroup, Chat/applyList, Chat/invite, chat/groupManage...). */
@RunWith(RobolectricTestRunner.class)
public class GroupsJobTest {
    /** Signs a phone up with a nickname and returns its token. */
    private static String user(String phone, String nickName) throws Exception {
        // Signs up the phone, then posts its profile (nickname, sex 1 and a fixed birthday) with
        // the new token.
        String token = TestBackend.signUp(phone);
        TestBackend.postAs("user/editInfo", token, "nick_name", nickName, "sex", "1", "birthday", "2000-01-01");
        return token;
    }

    private static String uuid(String phone) {
        // Posted values are strings, so the backend's id for the phone is turned into text.
        return String.valueOf(TestBackend.get().uuidOf(phone));
    }

    @Test
    public void theOwnerAcceptsAJoinRequestFromItsSystemNotice() throws Exception {
        // The first member is made before the owner, whose token creates the family with that
        // member.
        user("13920000022", "阿木");
        String owner = user("13920000021", "群主");
        // a family as Create_Family_Activity makes one
        String group = TestBackend.postAs("Chat/createGroup", owner, "userIds", uuid("13920000022"), "group_name", "周末家族",
                "img", "", "tag", "交友,游戏,音乐,聊天", "type", "2").getAsJsonObject("data").get("group_id").getAsString();
        // someone asks to join on its presentation page (nothing opens it now: started as its code reads it)
        user("13920000023", "小林");
        // The applicant is signed in, and the presentation screen is started with the group's id
        // in its "id" extra.
        SignedInStart.signIn("13920000023");
        Activity presentation = Screens.start(new Intent(RuntimeEnvironment.getApplication(), Family_Presentation_Activity.class).putExtra("id", group));
        // Waits until the family's name has loaded before tapping join.
        Screens.await(() -> "周末家族".equals(((TextView) presentation.findViewById(R.id.name_tv)).getText().toString()));
        presentation.findViewById(R.id.join_tv).performClick();
        // The screen finishing is the sign that the join request went through.
        Screens.await(presentation::isFinishing);
        // the backend's notice of it (apply) in the owner's system conversation
        Intent next = SysMessagesJobTest.openNotice("13920000021", null);
        // The owner's notice must lead to the applications list.
        assertEquals(Family_Msg_Activity.class.getName(), next.getComponent().getClassName());
        Activity applications = Robolectric.buildActivity(Family_Msg_Activity.class, next).setup().visible().get();
        RecyclerView rows = applications.findViewById(R.id.family_msg_rv);
        // Exactly one pending application must be listed.
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = ContactsJobTest.laidOut(applications, R.id.family_msg_rv).getChildAt(0);
        assertEquals("小林", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        Screens.assertShown(row.findViewById(R.id.consent_tv));
        // Consenting must remove the row, and the backend must list owner, first member and
        // applicant in that order.
        row.findViewById(R.id.consent_tv).performClick();
        Screens.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(Arrays.asList("13920000021", "13920000022", "13920000023"), TestBackend.get().groupMembers(group));
    }

    @Test
    public void aGroupChatIsMadeOfPickedFriends() throws Exception {
        String friend = user("13920000032", "大橙");
        user("13920000033", "单恋");
        SignedInStart.signIn("13920000031");
        String me = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        // The signed-in user and the first friend like each other, while the third phone is liked
        // only one way. So the picker must list exactly one friend.
        TestBackend.postAs("follow/likes", me, "id", uuid("13920000032"));
        TestBackend.postAs("follow/likes", friend, "id", uuid("13920000031"));
        TestBackend.postAs("follow/likes", me, "id", uuid("13920000033"));
        // as the messages tab's "+" popup starts it (Fragment_Msg_Add_Popwindows, create_chat_tv)
        Activity picker = Robolectric.buildActivity(Change_Friend_Actiivty.class,
                new Intent(RuntimeEnvironment.getApplication(), Change_Friend_Actiivty.class).putExtra("group", "group")).setup().visible().get();
        ListView friends = picker.findViewById(R.id.sortlist);
        // Waits until the picker's adapter is set, after its friends have loaded.
        Screens.await(() -> friends.getAdapter() != null);
        assertEquals(1, friends.getAdapter().getCount()); // friends like each other
        // An unspecified measure and a layout make the ListView create its row views, so
        // getChildAt(0) is the first row shown.
        friends.measure(0, 0);
        friends.layout(0, 0, 1080, 2000);
        ((CheckBox) friends.getChildAt(0).findViewById(R.id.sortlist_check)).setChecked(true);
        // Committing creates the group and starts its chat.
        picker.findViewById(R.id.commit_tv).performClick();
        Intent chat = Screens.awaitStarted();
        // The chat is started with a URI whose targetId query parameter is the new group's id.
        String group = chat.getData().getQueryParameter("targetId");
        // Members must be the creator followed by the picked friend.
        assertEquals(Arrays.asList("13920000031", "13920000032"), TestBackend.get().groupMembers(group));
    }

    @Test
    public void theFriendTickedInTheLettersOrderIsTheOneInTheGroup() throws Exception {
        String amu = user("13920000112", "阿木");
        String zhou = user("13920000113", "周周"); // the backend lists the newer friend first, the picker shows A before Z
        SignedInStart.signIn("13920000111");
        String me = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        // Both friends like the signed-in user back, so both are listed.
        TestBackend.postAs("follow/likes", me, "id", uuid("13920000112"));
        TestBackend.postAs("follow/likes", amu, "id", uuid("13920000111"));
        TestBackend.postAs("follow/likes", me, "id", uuid("13920000113"));
        TestBackend.postAs("follow/likes", zhou, "id", uuid("13920000111"));
        Activity picker = Robolectric.buildActivity(Change_Friend_Actiivty.class,
                new Intent(RuntimeEnvironment.getApplication(), Change_Friend_Actiivty.class).putExtra("group", "group")).setup().visible().get();
        ListView friends = picker.findViewById(R.id.sortlist);
        Screens.await(() -> friends.getAdapter() != null);
        friends.measure(0, 0);
        friends.layout(0, 0, 1080, 2000);
        // Although the backend returns the newer friend first, the picker's first row must be 阿木.
        // Ticking row 0 must therefore add that friend, and not the backend's first entry.
        assertEquals("阿木", ((TextView) friends.getChildAt(0).findViewById(R.id.sortlist_name_tv)).getText().toString());
        ((CheckBox) friends.getChildAt(0).findViewById(R.id.sortlist_check)).setChecked(true);
        picker.findViewById(R.id.commit_tv).performClick();
        String group = Screens.awaitStarted().getData().getQueryParameter("targetId");
        // The group must hold the creator and the friend from the first row.
        assertEquals(Arrays.asList("13920000111", "13920000112"), TestBackend.get().groupMembers(group));
    }
    @Test
    public void theOwnerRenamesTheGroupFromItsChatAndAMemberLeavesIt() throws Exception {
        user("13920000042", "小米");
        String owner = user("13920000041", "群主");
        // A type 1 group made with no group_name.
        String group = TestBackend.postAs("Chat/createGroup", owner, "userIds", uuid("13920000042"), "type", "1")
                .getAsJsonObject("data").get("group_id").getAsString();
        // from the start: the group's chat in the messages tab (named by chat/groupInfo), and its manage button
        Intent opened = SysMessagesJobTest.openConversation("13920000041", Conversation.ConversationType.GROUP, group, "");
        // With no name posted, the title asserted is the two nicknames, owner first, joined by
        // "、".
        assertEquals("群主、小米", opened.getData().getQueryParameter("title"));
        // setClass points the opened intent at ConversationActivity, so Robolectric can build the
        // chat from it while its URI is kept.
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, opened.setClass(RuntimeEnvironment.getApplication(), ConversationActivity.class)).setup().visible().get();
        TestBackend.pump(300);
        // The owner sends a message here; the member must later find it as the chat's last
        // message.
        chat.<EditText>findViewById(R.id.rc_edit_text).setText("大家好");
        Screens.assertShown(chat.findViewById(R.id.rc_send_toggle));
        chat.findViewById(R.id.rc_send_toggle).performClick();
        Intent next = Screens.tapOpens(chat, R.id.activity_title_include_right_iv, Family_Manage_Actiivty.class);
        Activity manage = Robolectric.buildActivity(Family_Manage_Actiivty.class, next).setup().resume().visible().get();
        EditText name = manage.findViewById(R.id.family_name_edt);
        // Waits for the current name to be filled in before replacing it.
        Screens.await(() -> name.getText().length() > 0);
        name.setText("周末群");
        // Leaving by the back icon is what the test relies on to save the new name, checked in the
        // backend once the screen finishes.
        manage.findViewById(R.id.activity_title_include_left_iv).performClick();
        Screens.await(manage::isFinishing);
        assertEquals("周末群", TestBackend.get().groupName(group));

        // the member's start lists the group's chat, which shows the owner's message; a member (no rights) may only leave
        MainActivity member = SignedInStart.mainScreen("13920000042");
        ListView conversations = Screens.conversations(member);
        // The group's chat is the member's first conversation row.
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        Intent memberChat = Screens.awaitStarted();
        assertEquals(group, memberChat.getData().getQueryParameter("targetId"));
        // Built without visible(), only to read the conversation fragment's list.
        ConversationActivity shown = Robolectric.buildActivity(ConversationActivity.class, memberChat.setClass(RuntimeEnvironment.getApplication(), ConversationActivity.class)).setup().get();
        ListView messages = (ListView) shown.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        // The adapter's last item is the newest message, and its TextMessage text must be the
        // owner's.
        assertEquals("大家好", ((TextMessage) ((Message) messages.getAdapter().getItem(messages.getAdapter().getCount() - 1)).getContent()).getContent());
        // The owner's manage intent is reused, now with the member on the start screen, so only
        // quit must become visible.
        Activity mine = Robolectric.buildActivity(Family_Manage_Actiivty.class, next).setup().resume().visible().get();
        Screens.await(() -> mine.findViewById(R.id.quit_tv).getVisibility() == View.VISIBLE);
        // Quitting must lead back to MainActivity and leave the owner as the only member.
        Screens.tapOpens(mine, R.id.quit_tv, MainActivity.class);
        assertEquals(Arrays.asList("13920000041"), TestBackend.get().groupMembers(group));
    }
    @Test
    public void theOwnerRemovesAMember() throws Exception {
        user("13920000072", "小米");
        SignedInStart.signIn("13920000071");
        String owner = Tools.getSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token");
        String group = TestBackend.postAs("Chat/createGroup", owner, "userIds", uuid("13920000072"), "type", "1")
                .getAsJsonObject("data").get("group_id").getAsString();
        // as the group chat's manage button opens it
        Activity manage = Robolectric.buildActivity(Family_Manage_Actiivty.class, new Intent(RuntimeEnvironment.getApplication(), Family_Manage_Actiivty.class)
                .putExtra("groupid", group).putExtra("title", "群")).setup().resume().visible().get();
        RecyclerView members = manage.findViewById(R.id.member_rv);
        // Wait for the two members plus the two controls listed in the comment.
        Screens.await(() -> members.getAdapter().getItemCount() == 4); // two members, then "-" and "+"
        RecyclerView shown = ContactsJobTest.laidOut(manage, R.id.member_rv);
        Screens.assertShown(shown.getChildAt(0).findViewById(R.id.member_image)); // a member without a picture still shows one
        Screens.assertShown(shown.getChildAt(2).findViewById(R.id.member_image));
        // Position 2 is the "-" control, and tapping it must open the member remover.
        shown.getChildAt(2).findViewById(R.id.member_image).performClick();
        Intent next = Screens.awaitStarted();
        assertEquals(Manage_Friend_Actiivty.class.getName(), next.getComponent().getClassName());
        Activity remove = Robolectric.buildActivity(Manage_Friend_Actiivty.class, next).setup().visible().get();
        ListView list = remove.findViewById(R.id.sortlist);
        // Only one member is offered for removal.
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.sortlist_check)).setChecked(true);
        // The title's right text submits the ticked member, and the screen finishes.
        remove.findViewById(R.id.activity_title_include_right_tv).performClick();
        Screens.await(remove::isFinishing);
        // Only the owner remains in the group.
        assertEquals(Arrays.asList("13920000071"), TestBackend.get().groupMembers(group));
    }
    @Test
    public void myFamiliesAreListedAndOpenTheirChat() throws Exception {
        user("13920000082", "小米");
        String owner = user("13920000081", "群主");
        String family = TestBackend.postAs("Chat/createGroup", owner, "userIds", uuid("13920000082"), "group_name", "周末家族", "type", "2")
                .getAsJsonObject("data").get("group_id").getAsString();
        TestBackend.postAs("Chat/createGroup", owner, "userIds", uuid("13920000082"), "type", "1"); // a group chat, not a family
        SignedInStart.signIn("13920000081");
        // as the messages tab's "+" popup starts it once the user has a family (create_family_tv)
        Activity families = Robolectric.buildActivity(Family_Crowd_Activity.class).setup().visible().get();
        RecyclerView rows = families.findViewById(R.id.crowd_rv);
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
        ContactsJobTest.laidOut(families, R.id.crowd_rv).getChildAt(0).performClick();
        // Tapping the family must start its chat with the family's group id as targetId.
        assertEquals(family, Screens.awaitStarted().getData().getQueryParameter("targetId"));
    }
    @Test
    public void aFamilyTakesFourOfTheLabels() throws Exception {
        SignedInStart.signIn("13920000101");
        // as the messages tab's "+" popup starts it (create_family_tv)
        Activity create = Robolectric.buildActivity(Create_Family_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Create_Family_Activity.class).putExtra("type", "2")).setup().visible().get();
        // tapOpens taps the label row and returns the intent that starts LabelActivity.
        Intent next = Screens.tapOpens(create, R.id.label_layout, LabelActivity.class);
        Activity labels = Robolectric.buildActivity(LabelActivity.class, next).setup().visible().get();
        RecyclerView rows = labels.findViewById(R.id.label_rv);
        // All eight labels must load before any is ticked.
        Screens.await(() -> rows.getAdapter().getItemCount() == 8);
        ContactsJobTest.laidOut(labels, R.id.label_rv);
        for (int i = 0; i < 5; i++) { // a fifth is refused
            CheckBox box = rows.getChildAt(i).findViewById(R.id.label_checkBox);
            // Each box is marked pressed before its click, as under a real touch.
            box.setPressed(true);
            box.performClick();
        }
        Screens.assertShown(labels.findViewById(R.id.activity_title_include_right_tv));
        labels.findViewById(R.id.activity_title_include_right_tv).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(labels);
        // The result code is asserted as LabelActivity sets it. The "tag" extra joins the first
        // four labels with commas and leaves out the fifth.
        assertEquals(1451, shadow.getResultCode());
        assertEquals("交友,游戏,音乐,聊天", shadow.getResultIntent().getStringExtra("tag"));
    }
}
