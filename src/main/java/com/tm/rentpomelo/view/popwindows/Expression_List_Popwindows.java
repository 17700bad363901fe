/*
 * Builds and shows, at the bottom of the parent, a full-screen picker laid out as a five-column
 * grid. setData fills the grid and must follow construction, because the grid and adapter are
 * created in init. Tapping an entry reports its index to ExpressionListener and closes the popup.
 * Tapping gift_v or cancel_tv closes it without reporting anything. The listener must be set
 * before the user can tap an entry.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.adapter.activity.Expression_List_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Expression_List_Popwindows extends PopupWindow {
    RecyclerView gift_rv;
    View gift_v;
    TextView cancel_tv;
    Expression_List_Adapter adapter;

    /**
     * Holds copies of the lists last given to setData. The adapter is handed the caller's lists,
     * not these copies.
     */
    private List<Integer> data=new ArrayList<>();

    /**
     * Replaces both stored lists, attaches the adapter to the grid, and passes it the new lists.
     * Attaching again on each call makes the grid reload from the adapter.
     */
    public void setData(List<Integer> data,List<String> imgName) {
        this.data.clear();
        this.imgName.clear();
        this.data.addAll(data);
        this.imgName.addAll(imgName);
        gift_rv.setAdapter(adapter);
        adapter.setData(data,imgName);
    }

    private List<String> imgName=new ArrayList<>();
    ExpressionListener expressionListener;


    public interface ExpressionListener{
        /**
         * The index is whatever the adapter reports for the tapped cell. It is forwarded
         * unchanged.
         */
        void Onclick(int index);
    }

    public void setExpressionListener(ExpressionListener expressionListener) {
        this.expressionListener = expressionListener;
    }

    /**
     * Builds and shows the popup at once. The grid stays empty until setData is called.
     */
    public Expression_List_Popwindows(Context context,View view){
        super(context);

        init(context,view);
    }

    void init(Context mContext,View parent){
        View view=View.inflate(mContext, R.layout.popwindows_expression_list,null);
        ButterKnife.bind(this,view);

        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        gift_rv=view.findViewById(R.id.gift_rv);
        gift_v=view.findViewById(R.id.gift_v);
        cancel_tv=view.findViewById(R.id.cancel_tv);

        // With five columns, 12 entries fill three rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,5);
        gift_rv.setLayoutManager(gridLayoutManager);
        adapter=new Expression_List_Adapter();
        adapter.setExpressionOnclickListener(new Expression_List_Adapter.ExpressionOnclickListener() {
            @Override
            public void Onclick(int item) {
                // The popup is reported to the listener first, then closed, so each tap delivers
                // at most one index.
                expressionListener.Onclick(item);
                dismiss();
            }
        });

        // gift_v and cancel_tv both close the popup without a selection.
        gift_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
