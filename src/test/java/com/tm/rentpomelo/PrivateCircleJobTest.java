/*
 * Signs in, adds one circle to the test backend and hosts PrivacyFragment in a bare
 * FragmentActivity. The test waits until child_rv is shown and holds rows, then checks the first
 * row's name.
 */
package com.tm.rentpomelo;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.view.fragment.main.order.PrivacyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Private circles: nothing in the app shows PrivacyFragment, so it is shown as its
 * newInstance makes it; its tabs list the circles that the backend holds (act.circle/lists).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateCircleJobTest {
    @Test
    public void theTabsListTheBackendsCircles() throws Exception {
        SignedInStart.signIn("13950002601");
        TestBackend.get().addCircle("周末徒步", "限免", "免费");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow attaches the fragment at once, so its views exist before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PrivacyFragment.newInstance("圈子")).commitNow();

        // Both conditions are needed: the list can exist while it is still hidden or empty, before
        // the lists reply is bound.
        Screens.await(() -> Screens.shows(host, R.id.child_rv)
                && ((RecyclerView) host.findViewById(R.id.child_rv)).getAdapter().getItemCount() > 0);
        RecyclerView circles = host.findViewById(R.id.child_rv);
        circles.measure(0, 0);
        // Layout at 1080 by 1920 creates the row views, so getChildAt(0) is not null.
        circles.layout(0, 0, 1080, 1920);
        assertEquals("周末徒步", ((TextView) circles.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }
}
