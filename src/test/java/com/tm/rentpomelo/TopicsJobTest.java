/*
 * Drives the topic screens from hosts and intents the test builds itself: Home_Childe_Fragment
 * goes into a bare FragmentActivity, while TopicListActivity and AttentionActivity start from
 * intents made here. The first test walks from the topic strip to a topic's list, then to one
 * user's detail, taps its like and checks the followed list. The second test checks that a publish
 * without a picture is refused. tapRow links the steps by laying out a list, clicking the row that
 * shows the given text and returning the intent that click started.
 */
package com.tm.rentpomelo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.newActivity.AttentionActivity;
import com.tm.rentpomelo.view.activity.newActivity.Home_Childe_Fragment;
import com.tm.rentpomelo.view.activity.newActivity.PublishTopicActivity;
import com.tm.rentpomelo.view.activity.newActivity.TopicDetailActivity;
import com.tm.rentpomelo.view.activity.newActivity.TopicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Topics: nothing in the app shows Home_Childe_Fragment, so it is shown as its
 * newInstance makes it. Its topic strip opens a topic's list (index/square_top), a row its detail,
 * whose like keeps the user, and AttentionActivity (opened by nothing) lists that user (api/usersInfo).
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsJobTest {
    @Test
    public void aLikedTopicUserShowsAmongThoseIFollow() throws Exception {
        SignedInStart.otherUser("13950002522", "小雨", 2);
        SignedInStart.signIn("13950002521");
        // A plain FragmentActivity is enough as host; commitNow adds the fragment to
        // android.R.id.content at once, so its views exist before the pump lets its requests come
        // back.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, Home_Childe_Fragment.newInstance("话题")).commitNow();
        TestBackend.pump(200);

        Intent topic = tapRow(host.findViewById(R.id.huati_rv), R.id.title_tv, "看电影");
        assertEquals(TopicListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("看电影", topic.getStringExtra("title"));
        Activity list = Screens.start(topic);
        RecyclerView people = list.findViewById(R.id.first_child_rv);
        // The list loads over HTTP, so rows are read only once the adapter reports at least one.
        Screens.await(() -> people.getAdapter().getItemCount() > 0);

        Intent opened = tapRow(people, R.id.name_tv, "小雨");
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen is built from the very intent the row started, so it receives the
        // extras the list put there.
        Activity detail = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().visible().get();
        assertEquals("小雨", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        Screens.assertShown(detail.findViewById(R.id.topicxih_tv));
        Screens.tap(detail, R.id.topicxih_tv);

        Activity following = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        RecyclerView followed = following.findViewById(R.id.first_child_rv);
        // The count must be exactly one: this freshly signed-in account follows only the user it
        // just liked.
        Screens.await(() -> followed.getAdapter().getItemCount() == 1);
        followed.measure(0, 0);
        followed.layout(0, 0, 1080, 1920);
        assertEquals("小雨", ((TextView) followed.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }

    /** A topic's publish button opens PublishTopicActivity under that topic, which publishes nothing without its picture. */
    @Test
    public void aTopicPostNeedsItsPicture() throws Exception {
        SignedInStart.signIn("13950002523");
        // The title and position extras stand in for the strip's tap; the publish screen later
        // shows this title.
        Intent topic = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class).putExtra("title", "健身").putExtra("position", 1);
        Activity list = Screens.start(topic);
        Screens.assertShown(list.findViewById(R.id.commit_tv));
        Intent publish = Screens.tapOpens(list, R.id.commit_tv, PublishTopicActivity.class);
        Activity screen = Robolectric.buildActivity(PublishTopicActivity.class, publish).setup().visible().get();
        assertEquals("健身", ((TextView) screen.findViewById(R.id.publsh_tv)).getText().toString());

        Screens.type(screen, R.id.private_edt, "一起去健身房");
        Screens.assertShown(screen.findViewById(R.id.activity_title_include_right_tv));
        Screens.tap(screen, R.id.activity_title_include_right_tv);
        assertEquals("请上传介绍图", ShadowToast.getTextOfLatestToast());
        // The huatititle preference stays empty after the refused tap, so nothing was stored for
        // the topic.
        assertEquals("", Tools.getSharedPreferencesValues(screen, "huatititle"));
    }

    /** Taps the row whose text of the id is the one given. */
    private static Intent tapRow(RecyclerView list, int id, String text) throws Exception {
        // measure(0, 0) passes UNSPECIFIED specs, and the 1920-pixel layout lets RecyclerView
        // create only the rows that fit; rows below that height are never searched, and a row
        // without the id view throws a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                row.performClick();
                return Screens.awaitStarted();
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
