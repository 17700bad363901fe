/*
 * Shows a popup at the bottom of the anchor's window where the user picks up to three
 * expected-partner strings from the given list and submits them as one comma-joined string.
 * Selection state lives in the static chenck list, which holds one Boolean per item and starts all
 * false in init. Each item tap flips an entry, and a count enforces the limit. The commit button
 * joins the picked strings and passes them to LabelInterface, then clears and nulls chenck before
 * dismissing.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.adapter.activity.Expect_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改资料的弹窗
 */
public class Change_UserInfo_expect_Popwindows extends PopupWindow {


    RecyclerView label_rv;
    ImageView close_iv;
    LabelInterface labelInterface;
    TextView commit_tv;
    Expect_Adapter label_adapter;
    TextView title_tv;
    private List<String> data;

    public void setLabelInterface(LabelInterface labelInterface) {
        this.labelInterface = labelInterface;
    }

    public Change_UserInfo_expect_Popwindows(Context context, View view, List<String> data) {
        super(context);
        this.data = data;
        init(context, view);
    }

    void init(final Context mContext, View anchor) {

        View view = View.inflate(mContext, R.layout.popwindows_change_userinfo_labe, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        close_iv = view.findViewById(R.id.close_iv);
        label_rv = view.findViewById(R.id.label_rv);
        commit_tv = view.findViewById(R.id.commit_tv);
        title_tv = view.findViewById(R.id.title_tv);

        close_iv.setOnClickListener(view1 -> {
            dismiss();

        });
        title_tv.setText("你期望的对象是？");
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        label_rv.setLayoutManager(manager);
        label_adapter = new Expect_Adapter();
        label_rv.setAdapter(label_adapter);
        // The list is sized to data so that chenck index i matches adapter position i. A fresh
        // list replaces whatever an earlier popup left in this shared field.
        chenck = new ArrayList<>();
        chenck.clear();
        for (int i = 0; i < data.size(); i++) {
            chenck.add(false);
        }

        label_adapter.setData(data);

        label_adapter.setLabel_adapter(position -> {
            // The entry is flipped first and counted afterwards. With three already picked,
            // tapping a fourth gives a count of 4, which is above 3, so the flip is undone and the
            // method returns before any redraw.
            chenck.set(position, !chenck.get(position));
            int is_chenck = 0;
            for (int i = 0; i < data.size(); i++) {
                if (chenck.get(i)) {
                    is_chenck = is_chenck + 1;
                }
            }
            if (is_chenck > 3) {
                Toast.makeText(mContext, "期望最多选择三个", Toast.LENGTH_SHORT).show();
                chenck.set(position, false);
                return;
            }
            // Only a toggle that stays within the limit reaches this redraw.
            label_adapter.notifyDataSetChanged();
        });


        commit_tv.setOnClickListener(v -> {
            // Picks are appended in list order, each followed by a comma. Choosing items 0 and 2
            // of [A, B, C] builds "A,C,", and the trailing comma is cut so the callback gets
            // "A,C".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < chenck.size(); i++) {
                if (chenck.get(i)) {

                    sb.append(data.get(i)).append(",");
                }
            }
            // An empty builder means nothing is picked, so the user is prompted and the popup
            // stays open.
            if (sb.length() < 2) {

                Toast.makeText(mContext, "请选择期望对象", Toast.LENGTH_SHORT).show();
                return;
            }

            labelInterface.Onclick(sb.substring(0, sb.length() - 1));
            // The shared list is cleared and dropped only after the callback has run, so chenck is
            // null until another popup of this class runs init.
            chenck.clear();
            chenck = null;
            dismiss();

        });
    }

    /**
     * Because the field is static, every instance of this class shares one selection list. Because
     * it is public, code outside the class can read it.
     */
    public static List<Boolean> chenck;

    public interface LabelInterface {
        void Onclick(String str);
    }
}
