/*
 * Bottom-sheet dialog that lists the given strings in a vertical RecyclerView, marks the entry
 * equal to isSelectStr with a check icon, and reports taps through SelectDialogListener. The
 * constructor only stores texts, items and listener; onCreate inflates the layout, docks the
 * full-width window at the bottom and then calls initViews, which fills the header texts and
 * attaches the adapter. The left button, the right button and an item tap each call the listener
 * first and then dismiss, so one choice closes the dialog.
 */
package com.brabevia.a.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;

public class RadioButtonSelectDialog extends Dialog {
    private Activity mActivity;
    private SelectDialogListener mListener;
    private RecyclerView dialogList;
    private String lTxt;
    private String rTxt;
    private String tips;
    /**
     * Text of the item to mark as current; it is compared with equals against each entry, so only
     * an exact match gets the check icon.
     */
    private String isSelectStr = "";
    /**
     * Items shown in order; null is allowed and the adapter then reports zero rows.
     */
    private String[] mList;
    private TextView tv_left;
    private TextView tv_title;
    private TextView tv_right;
    private SelectAda dialogAdapter;

    /**
     * No views exist yet: they are inflated in onCreate on first show, so initViews cannot run
     * before that. The lins array is kept as given, not copied, and a touch outside the dialog
     * cancels it.
     */
    public RadioButtonSelectDialog(Activity context, int theme, SelectDialogListener listener, String lTxt, String rTxt,
                                   String tips, String isSelectStr, String[] lins) {
        super(context, theme);
        mActivity = context;
        mListener = listener;
        this.lTxt = lTxt;
        this.rTxt = rTxt;
        this.tips = tips;
        this.isSelectStr = isSelectStr;
        mList = lins;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.ya_dialig_select_item_view, null); //初始化视图
        setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        //获得dialog的window窗口
        Window window = getWindow();
        window.setWindowAnimations(R.style.YAmain_menu_animstyle);
        //设置dialog宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//设置x坐标
        //设置dialog在屏幕底部
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding lets the content reach both screen edges, so the MATCH_PARENT
        // width spans the whole screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Applies the edited attributes so bottom gravity, full width and wrapped height take
        // effect.
        onWindowAttributesChanged(lp);
        initViews();
    }

    private void initViews() {
        dialogList = (RecyclerView) findViewById(R.id.dialog_list);
        tv_left = findViewById(R.id.tv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        tv_left.setText(lTxt);
        tv_right.setText(rTxt);
        tv_title.setText(tips);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialogList.setLayoutManager(mLayoutManager);
        dialogAdapter = new SelectAda(mActivity, mList);
        dialogList.setAdapter(dialogAdapter);
        // Left button acts as cancel: the listener gets the clicked view, and the dialog closes
        // even when no listener was given.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCancelClick(view);
                }
                dismiss();
            }
        });
        // Right button hands the listener the whole item array rather than a single entry, then
        // closes.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onSavelClick(mList);
                }
                dismiss();
            }
        });
    }


    class SelectAda extends RecyclerView.Adapter<SelectAda.ViewHolder> {

        private Context mContext; //声明上下文对象
        private LayoutInflater mInflater; //用于导入布局
        private String[] mList;

        //构造函数
        public SelectAda(Context mContext, String[] list) {
            this.mContext = mContext;
            this.mList = list;
            //初始化LayoutInflater
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.ya_dialig_select_txt, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ViewHolder thisHolder = holder;
            holder.rb_2.setText(mList[position]);
            // A matching item gets the check icon on its right; every other item has its compound
            // drawables cleared, which also removes an icon left on a recycled holder.
            if (mList[position].equals(isSelectStr)) {
                Drawable nav_up = mActivity.getResources().getDrawable(R.mipmap.ya_select_txt_ok);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.rb_2.setCompoundDrawables(null, null, nav_up, null);
            } else {
                Drawable nav_up = mActivity.getResources().getDrawable(R.mipmap.ya_more_icon);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                holder.rb_2.setCompoundDrawables(null, null, null, null);
            }
            // Click handlers are attached only when a listener exists, so with a null listener
            // tapping an item does nothing and the dialog stays open.
            if (mListener != null) {
                holder.rb_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the holder at click time instead of the bound
                        // position, so it stays right if rows shift; tapping the third row reports
                        // 2.
                        int pos = thisHolder.getLayoutPosition();
                        if (mListener != null) {
                            mListener.onItemClick(thisHolder.rb_2, pos, mList);
                        }
                        dismiss();
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            return mList != null ? mList.length : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView rb_2;

            public ViewHolder(View itemView) {
                super(itemView);
                rb_2 = (TextView) itemView.findViewById(R.id.rb_2);
            }
        }
    }


    /**
     * Each callback runs before the dialog dismisses itself and receives the same array the dialog
     * was built with.
     */
    public interface SelectDialogListener {
        void onSavelClick(String[] list);

        void onCancelClick(View v);

        void onItemClick(View v, int position, String[] list);
    }
}
