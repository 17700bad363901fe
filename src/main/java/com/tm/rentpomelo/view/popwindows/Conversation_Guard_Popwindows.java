/*
 * Bottom popup for choosing one of three guard levels for a named user, shown in a three-column
 * grid. setGuardBeanBaseBean supplies the bean, an image url, the name and the list of levels
 * already held. The grid's item callback then retitles the popup and switches open_tv between
 * renew and open text, depending on whether the picked level is held. open_tv reports the picked
 * level, as index plus one, through openGuard and closes the window. The item callback reads name
 * and data, so setGuardBeanBaseBean must run before the user picks an item.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.GuardBean;
import com.tm.rentpomelo.view.adapter.popwindows.Guard_Popwindow_Adapter;

import java.util.List;

public class Conversation_Guard_Popwindows extends PopupWindow {

    /**
     * Created in init but attached to the grid only in setGuardBeanBaseBean, so the grid stays
     * empty until that call.
     */
    Guard_Popwindow_Adapter webBannerAdapter;


    public void setOpenGuard(openGuard openGuard) {
        this.openGuard = openGuard;
    }

    /**
     * Must be set before open_tv is tapped, since its handler calls it directly.
     */
    openGuard openGuard;
    public interface openGuard {
        void Onclick(int level);
    }

    public Conversation_Guard_Popwindows(Context context, View parent) {
        super(context);
        this.context = context;
        init(context, parent);
    }


    RecyclerView recycler;
    GuardBean guardBeanBaseBean;
    RelativeLayout guard_layout;
    TextView open_tv, guard_title_tv;
    Context context;

    /**
     * data lists the levels the user already holds as values 1 to 3. The title and button are set
     * from the first entry equal to 1, matched by its level.
     */
    public void setGuardBeanBaseBean(GuardBean guardBeanBaseBean, String url, String name, List<Integer> data) {
        this.guardBeanBaseBean = guardBeanBaseBean;
        webBannerAdapter.setUrl(url);
        this.name = name;
        this.data = data;
        webBannerAdapter.setGuardBeanBaseBean(guardBeanBaseBean, data);
        recycler.setAdapter(webBannerAdapter);

        // With no levels held, the title offers the 小萌新 level and open_tv keeps its layout text.
        if (data.size() == 0) {
            guard_title_tv.setText("成为" + name + "的小萌新");
        }
        for (int i = 0; i < data.size(); i++) {
            // Only an entry equal to 1 stops the loop; with data [2, 3] nothing matches, so the
            // title and open_tv are left as they were. On a match, data.get(i) - 1 is 0, so the
            // 小萌新 title is used, open_tv reads 续费 and the method returns at that first match.
            if (data.get(i) == 1) {
                if (data.get(i) - 1 == 0) {
                    guard_title_tv.setText("成为" + name + "的小萌新");
                } else if (data.get(i) - 1 == 1) {
                    guard_title_tv.setText("成为" + name + "的小甜心");
                } else {
                    guard_title_tv.setText("成为" + name + "的CP");
                }
                open_tv.setText("续费");
                return;

            }

        }


    }

    String name;
    List<Integer> data;

    /**
     * Zero-based index of the picked grid item. It stays 0 until the user picks one, so open_tv
     * then reports level 1.
     */
    private int checkItem = 0;


    void init(Context mContext, View parent) {
        final View view = View.inflate(mContext, R.layout.popwindows_conversation_guard, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable drawable = new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        recycler = view.findViewById(R.id.recycler);
        guard_layout = view.findViewById(R.id.guard_layout);
        open_tv = view.findViewById(R.id.open_tv);
        guard_title_tv = view.findViewById(R.id.guard_title_tv);

        webBannerAdapter = new Guard_Popwindow_Adapter();
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));

        guard_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        webBannerAdapter.setOnitemCheck(new Guard_Popwindow_Adapter.OnitemCheck() {
            @Override
            public void itemCheck(int po) {
                webBannerAdapter.setOnClockItem(po);
                checkItem = po;

                // Index 0 maps to the 小萌新 title, 1 to 小甜心, and any other index to CP.
                if (po == 0) {
                    guard_title_tv.setText("成为" + name + "的小萌新");
                } else if (po == 1) {
                    guard_title_tv.setText("成为" + name + "的小甜心");
                } else {
                    guard_title_tv.setText("成为" + name + "的CP");
                }
                // Stops at the first held level equal to po + 1; earlier misses write 立即开通, and a
                // hit then overwrites it. Example: data [2, 3] with po 1 matches at once and shows
                // 续费, while po 0 misses both entries and shows 立即开通. With an empty data list,
                // open_tv is left unchanged.
                for (int i = 0; i < data.size(); i++) {

                    if (data.get(i) == (po+1)) {
                        open_tv.setText("续费");

                        break;

                    }else {
                        open_tv.setText("立即开通");
                    }

                }

            }
        });

        open_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkItem + 1 turns the zero-based grid index into the level number, so the
                // first item is reported as 1.
                openGuard.Onclick(checkItem + 1);
                dismiss();

            }
        });


    }
}
