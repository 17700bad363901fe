/*
 * Drives DsLookMeAcAdapter by hand under Robolectric. Two rows parsed with plain Gson are handed
 * in, and one holder is created against a bare FrameLayout parent and bound to the second row. Its
 * texts, its badge and both listener callbacks are then checked.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.LookMeBean;
import com.tm.rentpomelo.utils.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The "who viewed me" list: a row shows the viewer and when, and its delete and avatar taps report
 * that row to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DsLookMeAcAdapterTest {

    @Test
    public void rowShowsTheViewerAndReportsTapsWithItsPosition() {
        // A set-up blank Activity supplies the context for inflating the row.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LookMeBean.DataBean> rows = new Gson().fromJson(
                "[{\"nick_name\":\"Ann\",\"age\":\"20\",\"time\":\"3分钟前\",\"sex\":2,\"coin_sort\":0},"
                        + "{\"nick_name\":\"Bo\",\"age\":\"31\",\"time\":\"昨天\",\"sex\":1,\"coin_sort\":0}]",
                new TypeToken<List<LookMeBean.DataBean>>() {
                }.getType());
        DsLookMeAcAdapter adapter = new DsLookMeAcAdapter(activity, new ArrayList<>(rows));
        // Slot 0 takes the position LookClick reports and slot 1 the one startActivity reports; -1
        // means that callback never fired.
        int[] clicked = {-1, -1};
        adapter.setLookListener(new DsLookMeAcAdapter.LookListener() {
            @Override
            public void LookClick(int position) {
                clicked[0] = position;
            }

            @Override
            public void startActivity(int position) {
                clicked[1] = position;
            }
        });

        RecyclerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding position 1, not 0, makes every expected value come from the second JSON row, so
        // a bind that ignored its position would fail.
        adapter.onBindViewHolder(holder, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals("Bo", ((TextView) holder.getView(R.id.name_tv)).getText().toString());
        // sex_tv is expected to show the age string, 31.
        assertEquals("31", ((TextView) holder.getView(R.id.sex_tv)).getText().toString());
        // The row's time value 昨天 with the fixed suffix 看过我的资料 appended.
        assertEquals("昨天看过我的资料", ((TextView) holder.getView(R.id.time_tv)).getText().toString());
        // coin_sort 0 is no membership tier: the badge is hidden.
        assertEquals(View.GONE, holder.getView(R.id.vip_iv).getVisibility());

        holder.getView(R.id.tv_delete).performClick();
        holder.getView(R.id.head_iv).performClick();
        // Both taps must report 1, the bound position.
        assertEquals(1, clicked[0]);
        assertEquals(1, clicked[1]);
    }
}
