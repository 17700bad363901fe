/*
 * Full-screen guard-level picker that shows itself on construction, lists levels in a three-column
 * grid and reports the chosen level, counted from 1, through openGuard. setGuardBeanBaseBean
 * supplies the bean, a url passed to the adapter, a nickname and a list of level numbers the user
 * already has; these drive the first title and the button text. Selecting item p sets the title
 * from p and shows 续费 when the list contains p + 1, otherwise 立即开通. The button then sends
 * checkItem + 1.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dsadapter.inpopwindows.Guard_Popwindow_Adapter;
import com.tm.rentpomelo.bean.activity.GuardBean;

import java.util.List;

public class Conversation_Guard_Popwindows extends PopupWindow {
    RecyclerView recycler;
    Guard_Popwindow_Adapter webBannerAdapter;

    TextView open_tv;
    TextView guard_title_tv;
    RelativeLayout guard_layout;
    GuardBean guardBeanBaseBean;
    Context context;
    /**
     * name and data are filled by setGuardBeanBaseBean and read by the item-check handler, so that
     * call must come before any item is tapped.
     */
    String name;
    List<Integer> data;



    public Conversation_Guard_Popwindows(Context mContext, View parent) {
        super(mContext);
        context=mContext;
        init(mContext, parent);

    }

    public void setOpenGuard(Conversation_Guard_Popwindows.openGuard openGuard) {
        this.openGuard = openGuard;
    }

    openGuard openGuard;

    public interface openGuard {
        void Onclick(int po);
    }

    /**
     * Zero-based index of the selected level; it stays 0 until an item is tapped, so the button
     * sends level 1 by default.
     */
    private int checkItem = 0;

    public void setGuardBeanBaseBean(GuardBean guardBeanBaseBean, String url,String nickname,List<Integer> datas) {
        this.guardBeanBaseBean = guardBeanBaseBean;
        webBannerAdapter.setUrl(url);
        this.name=nickname;
        this.data=datas;
        webBannerAdapter.setGuardBeanBaseBean(guardBeanBaseBean,datas);
        recycler.setAdapter(webBannerAdapter);
        // With an empty list the title uses the first-level wording and the button keeps its
        // layout text.
        if (datas.size()==0){
            guard_title_tv.setText("成为"+nickname+"的小萌新");
        }
        // The first entry equal to 1 decides the title by its level (1, 2, anything higher) and
        // switches the button to renew; later entries are ignored.
        for (int i =0;i<datas.size();i++){
            Integer integer = datas.get(i);
            if (integer==1){
                //当前开通的状态
                if (integer-1==0){
                    guard_title_tv.setText("成为"+nickname+"的小萌新");
                } else if (integer-1==1){
                    guard_title_tv.setText("成为"+nickname+"的小甜心");
                } else {
                    guard_title_tv.setText("成为"+nickname+"的CP");
                }
                open_tv.setText("续费");
                return;
            }
        }


    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.popwindows_conversation_guard, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        recycler = view.findViewById(R.id.recycler);
        guard_layout = view.findViewById(R.id.guard_layout);
        open_tv = view.findViewById(R.id.open_tv);
        guard_title_tv = view.findViewById(R.id.guard_title_tv);
        webBannerAdapter = new Guard_Popwindow_Adapter();
        // A GridLayoutManager with three columns, held through its LinearLayoutManager supertype.
        LinearLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler.setLayoutManager(manager);
        guard_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        webBannerAdapter.setOnitemCheck(new Guard_Popwindow_Adapter.OnitemCheck() {
            @Override
            public void itemCheck(int p) {
                // The adapter is told which position to mark before the title and button are
                // updated.
                webBannerAdapter.setOnClockItem(p);
                checkItem = p;
                if (p == 0) {
                    guard_title_tv.setText("成为"+name+"的小萌新");
                } else if (p == 1) {
                    guard_title_tv.setText("成为"+name+"的小甜心");
                } else {
                    guard_title_tv.setText("成为"+name+"的CP");
                }
                // Scans the owned levels: a match with p + 1 sets 续费 and stops, and each non-match
                // sets 立即开通. Example: with data [2], tapping p = 1 finds 2 and shows 续费, while p =
                // 0 finds no 1 and shows 立即开通. With an empty list the loop does not run and the
                // button keeps its previous text.
                for (int i =0;i<data.size();i++){
                    //判断是否开通过守护
                    Integer integer = data.get(i);
                    if (integer==p+1){
                        //当前开通的状态
                        open_tv.setText("续费");
                        return;
                    }else {
                        open_tv.setText("立即开通");
                    }
                }
            }
        });
        open_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the 1-based level, the same numbering as the owned-levels list; openGuard
                // must be set before this tap.
                openGuard.Onclick(checkItem + 1);
                dismiss();
            }
        });
    }


}
