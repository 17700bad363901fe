/*
 * Shows a full-screen popup for choosing one of three guard tiers (青铜, 白银, 黄金) and reports the
 * choice to an openVipListenter. The constructor shows the window and builds a three-column grid
 * backed by Open_Vip_Adapter. setGuardBean must run next, since it fills vipBeanList and stores
 * the GuardBean whose prices every later label update reads. Tapping a grid item, or calling
 * setItem, rebuilds the list with the chosen tier in the middle, records it in checkItem and
 * rewrites the price, privilege and seat labels. Tapping open_tv reports checkItem + 1 and closes
 * the window.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.GuardBean;
import com.tm.rentpomelo.bean.activity.Vip_bean;
import com.tm.rentpomelo.view.adapter.popwindows.Open_Vip_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Microphone_Open_Vip_Popwindows extends PopupWindow {
    RecyclerView recycler;
    RelativeLayout open_layout;
    openVipListenter openVipListenter;
    Open_Vip_Adapter adapter;
    TextView souweiimg_tv, guard_title_tv, open_tv, souwei_tv, price_tv, tq_tv;
    private List<Vip_bean> vipBeanList = new ArrayList<>();
    /**
     * Selected tier: 0 for 青铜, 1 for 白银, 2 for 黄金. It starts at 0 to match the 青铜 labels that
     * setGuardBean shows, and setGuardBean does not reset it.
     */
    private int checkItem = 0;
    /**
     * Holds the per-tier prices (getGuard_1 for 青铜, getGuard_2 for 白银, getGuard_3 for 黄金) and the
     * unit. It is null until setGuardBean runs, so setItem and grid taps must wait for that call.
     */
    GuardBean guardBean;
    String title;

    public Microphone_Open_Vip_Popwindows(Context mContext, View v) {
        super(mContext);
        init(mContext, v);
    }

    public void setOpenVipListenter(Microphone_Open_Vip_Popwindows.openVipListenter openVipListenter) {
        this.openVipListenter = openVipListenter;
    }

    /**
     * Selects a tier from outside the grid: postion 1 picks 白银, 0 picks 黄金, and 2 or 3 pick 青铜.
     * For example, postion 0 sets checkItem to 2, orders the list 白银, 黄金, 青铜 and shows the
     * getGuard_3 price. Any other value sets only the 青铜 labels from the first block, leaves
     * checkItem as it was and re-sends vipBeanList unchanged.
     */
    public void setItem(int postion) {
        if (postion == 1) {
            price_tv.setText(Integer.valueOf(guardBean.getGuard_2()) + "钻/" + guardBean.getUnit());
            tq_tv.setText("白银守护专属特权");
            souwei_tv.setText("白银守护位");
        } else if (postion == 0) {
            price_tv.setText(Integer.valueOf(guardBean.getGuard_3()) + "钻/" + guardBean.getUnit());
            tq_tv.setText("黄金守护专属特权");
            souwei_tv.setText("黄金守护位");
        } else {
            price_tv.setText(Integer.valueOf(guardBean.getGuard_1()) + "钻/" + guardBean.getUnit());
            tq_tv.setText("青铜守护专属特权");
            souwei_tv.setText("青铜守护位");
        }
        // The reordering below uses fresh beans for the three tiers rather than the ones already
        // in vipBeanList.
        Vip_bean vip_bean = new Vip_bean();
        vip_bean.setImgid(R.mipmap.img_qt);
        vip_bean.setName("青铜守护位");

        Vip_bean vip_bean1 = new Vip_bean();
        vip_bean1.setImgid(R.mipmap.img_by);
        vip_bean1.setName("白银守护位");

        Vip_bean vip_bean2 = new Vip_bean();
        vip_bean2.setImgid(R.mipmap.img_hj);
        vip_bean2.setName("黄金守护位");
        // 重新排列列表，使选中的守护位居中
        if (postion == 3) {
            checkItem = 0;
            vipBeanList.clear();
            vipBeanList.add(vip_bean2);
            vipBeanList.add(vip_bean);
            vipBeanList.add(vip_bean1);
            adapter.setIntegerList(vipBeanList);
            price_tv.setText(Integer.valueOf(guardBean.getGuard_1()) + "钻/" + guardBean.getUnit());
            tq_tv.setText("青铜守护专属特权");
            souwei_tv.setText("青铜守护位");
        } else if (postion == 1) {
            vipBeanList.clear();
            checkItem = 1;
            vipBeanList.add(vip_bean);
            vipBeanList.add(vip_bean1);
            vipBeanList.add(vip_bean2);
            price_tv.setText(Integer.valueOf(guardBean.getGuard_2()) + "钻/" + guardBean.getUnit());
            tq_tv.setText("白银守护专属特权");
            souwei_tv.setText("白银守护位");
        } else if (postion == 0) {
            vipBeanList.clear();
            checkItem = 2;
            vipBeanList.add(vip_bean1);
            vipBeanList.add(vip_bean2);
            vipBeanList.add(vip_bean);
            price_tv.setText(Integer.valueOf(guardBean.getGuard_3()) + "钻/" + guardBean.getUnit());
            tq_tv.setText("黄金守护专属特权");
            souwei_tv.setText("黄金守护位");
        } else if (postion == 2) {
            checkItem = 0;
            vipBeanList.clear();
            vipBeanList.add(vip_bean2);
            vipBeanList.add(vip_bean);
            vipBeanList.add(vip_bean1);
            adapter.setIntegerList(vipBeanList);
            price_tv.setText(Integer.valueOf(guardBean.getGuard_1()) + "钻/" + guardBean.getUnit());
            tq_tv.setText("青铜守护专属特权");
            souwei_tv.setText("青铜守护位");
        }
        // Pushes the final list to the adapter in every matched case, including the branches that
        // already pushed it.
        adapter.setIntegerList(vipBeanList);
    }

    /**
     * Stores the tier prices and the title, then resets the grid to 青铜, 白银, 黄金 in that order. The
     * price label here uses the fixed 天 unit, not getUnit.
     */
    public void setGuardBean(GuardBean guardBean, String title) {
        this.guardBean = guardBean;
        this.title = title;
        price_tv.setText(Integer.valueOf(guardBean.getGuard_1()) + "钻/天");
        tq_tv.setText("青铜守护专属特权");
        souwei_tv.setText("青铜守护位");
        guard_title_tv.setText(title);
        // Clearing first makes repeated calls replace the three beans instead of appending more.
        vipBeanList.clear();


        Vip_bean vip_bean = new Vip_bean();
        vip_bean.setImgid(R.mipmap.img_qt);
        vip_bean.setName("青铜守护位");

        Vip_bean vip_bean1 = new Vip_bean();
        vip_bean1.setImgid(R.mipmap.img_by);
        vip_bean1.setName("白银守护位");

        Vip_bean vip_bean2 = new Vip_bean();
        vip_bean2.setImgid(R.mipmap.img_hj);
        vip_bean2.setName("黄金守护位");
        vipBeanList.add(vip_bean);
        vipBeanList.add(vip_bean1);
        vipBeanList.add(vip_bean2);
        adapter.setIntegerList(vipBeanList);
    }

    /**
     * Runs from the constructor. It shows the window, then finds the views and installs the
     * adapter, so the public methods can rely on those views and the adapter existing.
     */
    void init(Context mContext, View v) {
        View view = View.inflate(mContext, R.layout.popwindows_microphone_open_vip, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(
                mContext, R.anim.pop_anim_fade_ins));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setBackgroundDrawable(new BitmapDrawable());

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);


        // 显示弹出窗体
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        recycler = view.findViewById(R.id.recycler);
        open_layout = view.findViewById(R.id.open_layout);
        open_tv = view.findViewById(R.id.open_tv);
        price_tv = view.findViewById(R.id.price_tv);
        guard_title_tv = view.findViewById(R.id.guard_title_tv);
        souwei_tv = view.findViewById(R.id.souwei_tv);
        souweiimg_tv = view.findViewById(R.id.souweiimg_tv);
        tq_tv = view.findViewById(R.id.tq_tv);
        adapter = new Open_Vip_Adapter();
        // Three columns match the three tier beans, so each tier takes one cell in a single row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.setOnitemCheck(new Open_Vip_Adapter.OnitemCheck() {
            @Override
            public void itemCheck(int position) {
                Vip_bean vip_bean = new Vip_bean();
                vip_bean.setImgid(R.mipmap.img_qt);
                vip_bean.setName("青铜守护位");

                Vip_bean vip_bean1 = new Vip_bean();
                vip_bean1.setImgid(R.mipmap.img_by);
                vip_bean1.setName("白银守护位");

                Vip_bean vip_bean2 = new Vip_bean();
                vip_bean2.setImgid(R.mipmap.img_hj);
                vip_bean2.setName("黄金守护位");
                // 重新排列列表，使选中的守护位居中
                if (vipBeanList.get(position).getName().equals("青铜守护位")) {
                    checkItem = 0;
                    vipBeanList.clear();
                    vipBeanList.add(vip_bean2);
                    vipBeanList.add(vip_bean);
                    vipBeanList.add(vip_bean1);
                    adapter.setIntegerList(vipBeanList);
                    price_tv.setText(Integer.valueOf(guardBean.getGuard_1()) + "钻/" + guardBean.getUnit());
                    tq_tv.setText("青铜守护专属特权");
                    souwei_tv.setText("青铜守护位");
                } else if (vipBeanList.get(position).getName().equals("白银守护位")) {
                    checkItem = 1;
                    vipBeanList.clear();
                    vipBeanList.add(vip_bean);
                    vipBeanList.add(vip_bean1);
                    vipBeanList.add(vip_bean2);
                    price_tv.setText(Integer.valueOf(guardBean.getGuard_2()) + "钻/" + guardBean.getUnit());
                    tq_tv.setText("白银守护专属特权");
                    souwei_tv.setText("白银守护位");
                } else if (vipBeanList.get(position).getName().equals("黄金守护位")) {
                    checkItem = 2;
                    vipBeanList.clear();
                    vipBeanList.add(vip_bean1);
                    vipBeanList.add(vip_bean2);
                    vipBeanList.add(vip_bean);
                    price_tv.setText(Integer.valueOf(guardBean.getGuard_3()) + "钻/" + guardBean.getUnit());
                    tq_tv.setText("黄金守护专属特权");
                    souwei_tv.setText("黄金守护位");
                }
                // Runs after whichever branch matched; a name that matches no tier leaves the list
                // and checkItem unchanged.
                adapter.setIntegerList(vipBeanList);
            }
        });
        recycler.setAdapter(adapter);
        open_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tier as a number from 1 to 3: 青铜 is 1, 白银 is 2 and 黄金 is 3.
                // openVipListenter must be set first, because it is called without a null check.
                openVipListenter.onClick(checkItem+1);
                dismiss();
            }
        });
        // A click that reaches open_layout closes the window without reporting a tier.
        open_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface openVipListenter {
        void onClick(int position);
    }
}
