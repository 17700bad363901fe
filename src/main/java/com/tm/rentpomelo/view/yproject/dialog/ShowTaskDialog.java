/*
 * Shows a dialog with two lists built from the data passed to the constructor: intimacy tasks and
 * intimacy rewards, each row showing a number, a title and a status button. When the custom layout
 * reports scrollLeft or scrollRight, the dialog swaps which list is visible, dims the inactive
 * indicator and changes the header text. onCreate sets the content view and window size, then
 * calls initViews, which binds avatars and builds every row. A tap on a row's button reads that
 * row's current status through the index kept in the view tag. Depending on the status, it passes
 * the index to SelectDialogListener, shows a toast, or just dismisses.
 */
package com.tm.rentpomelo.view.yproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.yproject.ent.ExposureCardBean;
import com.tm.rentpomelo.view.yproject.views.BCustomerLinearLayout;

import java.util.List;

public class ShowTaskDialog extends Dialog implements BCustomerLinearLayout.OnGestureChangeListener{

    private RecyclerView recyclerView;

    private Activity mActivity;

    /**
     * May be null; each callback call checks it before use, while dismiss still runs.
     */
    private ShowTaskDialog.SelectDialogListener mListener;

    private ImageView iv_back;

    private ImageView yriv_img1;
    private ImageView yriv_img2;
    private TextView tv_qmz;

    /**
     * Loaded by Glide into the second avatar; point is shown as-is in the intimacy text view.
     */
    private String userHead;
    private String point;
    private LinearLayout ll_taskView1;
    private LinearLayout ll_taskView2;
    private TextView tv_toastTitle;

    private View v_view1;
    private View v_view2;
    private BCustomerLinearLayout bcll_view;

    /**
     * 定义一个选择结果的回调接口
     */
    public interface SelectDialogListener {
        /**
         * Receives the zero-based index into the task list, and is only called when that task's
         * status is 1.
         */
        void onTaskClick(int pos);
        /**
         * Receives the zero-based index into the point list, and is only called when that reward's
         * status is 1.
         */
        void onAwardClick(int pos);
    }

    /**
     * Shows the reward list and hides the task list with GONE so it takes no space; the first
     * indicator drops to 0.3 alpha. scrollRight sets the exact opposite state, so repeated calls
     * in one direction change nothing.
     */
    @Override
    public void scrollLeft() {
        Log.e("TAG", "scrollLeft");
        tv_toastTitle.setText("亲密值奖励");

        v_view1.setAlpha(0.3f);
        v_view2.setAlpha(1f);

        ll_taskView1.setVisibility(View.GONE);
        ll_taskView2.setVisibility(View.VISIBLE);

    }

    @Override
    public void scrollRight() {
        Log.e("TAG", "scrollRight");
        tv_toastTitle.setText("亲密值任务");

        v_view1.setAlpha(1f);
        v_view2.setAlpha(0.3f);

        ll_taskView1.setVisibility(View.VISIBLE);
        ll_taskView2.setVisibility(View.GONE);
    }

    /**
     * 定义操作数据
     */
    private List<ExposureCardBean.DataDTO.TaskListDTO> mTaskList;
    private List<ExposureCardBean.DataDTO.PointListDTO> mPointList;

    /**
     * Both lists must be non-null, because initViews calls size() on them. They are kept by
     * reference: rows are built once, but the click handlers read status from the same lists at
     * click time.
     */
    public ShowTaskDialog(Activity activity, int theme, SelectDialogListener callback,
                          List<ExposureCardBean.DataDTO.TaskListDTO> mTaskList,
                          List<ExposureCardBean.DataDTO.PointListDTO> mPointList,
                          String point,
                          String userHead) {
        super(activity, theme);
        this.mActivity = activity;
        this.mListener = callback;
        this.mTaskList = mTaskList;
        this.mPointList = mPointList;
        this.point = point;
        this.userHead = userHead;
        // Tapping outside the dialog dismisses it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.y_dialog_show_task, null);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 设置显示动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.YDialogTheme);
        // The dialog window spans the full width with content height, and the 50-pixel decor
        // padding leaves side margins. onWindowAttributesChanged applies the edited params.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.getDecorView().setPadding(50, 0, 50, 0);
        this.onWindowAttributesChanged(wl);

        // Must run after setContentView, or every findViewById here returns null.
        initViews();
    }


    private void initViews() {

        iv_back = findViewById(R.id.iv_back);

        recyclerView = findViewById(R.id.recyclerView);

        yriv_img1 = findViewById(R.id.yriv_img1);
        yriv_img2 = findViewById(R.id.yriv_img2);
        tv_qmz = findViewById(R.id.tv_qmz);

        ll_taskView1 = findViewById(R.id.ll_taskView1);
        ll_taskView2 = findViewById(R.id.ll_taskView2);

        bcll_view = findViewById(R.id.bcll_view);
        tv_toastTitle = findViewById(R.id.tv_toastTitle);

        v_view1 = findViewById(R.id.v_view1);
        v_view2 = findViewById(R.id.v_view2);

        // Registers this dialog so the layout's gestures reach scrollLeft and scrollRight.
        bcll_view.setOnGestureChangeListener(this);

        // The first avatar comes from the "header_img" shared-preferences value; both avatars fall
        // back to the app icon while loading or on error.
        Glide.with(mActivity).load(Tools.getSharedPreferencesValues(AppContext.applicationContext,"header_img"))
                .placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(yriv_img1);

        Glide.with(mActivity).load(userHead)
                .placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(yriv_img2);

        tv_qmz.setText(point);

        // Clearing first means a repeated onCreate rebuilds the rows instead of appending
        // duplicates; an empty list leaves the container empty.
        ll_taskView1.removeAllViews();
        if (mTaskList.size()>0){
            for (int i = 0; i < mTaskList.size(); i++) {
                View view = mActivity.getLayoutInflater().inflate(R.layout.y_zz_task_view, null);
                TextView tv_num = view.findViewById(R.id.tv_num);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_type = view.findViewById(R.id.tv_type);
                // The index is stored as a boxed Integer, so the shared click code can find its
                // row; the (int) casts below unbox it.
                tv_type.setTag(i);
                // Row numbers are one-based: index 0 shows "1", index 4 shows "5".
                tv_num.setText((i + 1) + "");
                tv_title.setText(mTaskList.get(i).getName());
                // Statuses 0 and 1 both show the server-supplied text in the filled pink style,
                // and status 2 shows a fixed completed label in the muted style. Any other value
                // keeps the layout's default look.
                switch (mTaskList.get(i).getStatus()) {
                    case 0:
                    case 1:
                        tv_type.setText(mTaskList.get(i).getText());
                        tv_type.setBackgroundResource(R.drawable.ya_pink_jb_bg);
                        tv_type.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case 2:
                        tv_type.setText("已完成");
                        tv_type.setBackgroundResource(R.drawable.ya_pink_no_bg);
                        tv_type.setTextColor(Color.parseColor("#F2A8D0"));
                        break;
                }

                tv_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TAG", "onClick-onTaskClick==:"+v.getTag());
                        // Status is looked up when the tap happens, not when the row was built.
                        switch (mTaskList.get((int)v.getTag()).getStatus()) {
                            case 0:
                                // Status 0 only closes the dialog and reports nothing.
                                dismiss();
                                break;
                            case 1:
                                if (mListener != null) {
                                    mListener.onTaskClick((int)v.getTag());
                                }
                                dismiss();
                                break;
                            case 2:
                                // Status 2 keeps the dialog open and only shows a completed toast.
                                Toast.makeText(mActivity,"任务已完成",Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });

                ll_taskView1.addView(view);
            }
        }

        ll_taskView2.removeAllViews();
        // Same row-building pattern as the task list, but all three labels are fixed: not
        // completed (0), claim now (1) and claimed (2).
        if (mPointList.size()>0) {
            for (int i = 0; i < mPointList.size(); i++) {
                View view = mActivity.getLayoutInflater().inflate(R.layout.y_zz_task_view, null);
                TextView tv_num = view.findViewById(R.id.tv_num);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_type = view.findViewById(R.id.tv_type);
                tv_type.setTag(i);
                tv_num.setText((i + 1) + "");
                tv_title.setText(mPointList.get(i).getName());
                switch (mPointList.get(i).getStatus()) {
                    case 0:
                        tv_type.setText("未完成");
                        tv_type.setBackgroundResource(R.drawable.ya_pink_no_bg);
                        tv_type.setTextColor(Color.parseColor("#F2A8D0"));
                        break;
                    case 1:
                        tv_type.setText("立即领取");
                        tv_type.setBackgroundResource(R.drawable.ya_pink_jb_bg);
                        tv_type.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 2:
                        tv_type.setText("已领取");
                        tv_type.setBackgroundResource(R.drawable.ya_pink_no_bg);
                        tv_type.setTextColor(Color.parseColor("#F2A8D0"));
                        break;
                }

                tv_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TAG", "onClick-onAwardClick==:"+v.getTag());
                        // Status 0 toasts that the intimacy value is not reached; statuses 0 and 2
                        // leave the dialog open.
                        switch (mPointList.get((int)v.getTag()).getStatus()) {
                            case 0:
                                Toast.makeText(mActivity,"亲密值未达标",Toast.LENGTH_SHORT).show();
                                break;
                            case 1:
                                if (mListener != null) {
                                    mListener.onAwardClick((int)v.getTag());
                                }
                                dismiss();
                                break;
                            case 2:
                                Toast.makeText(mActivity,"奖励已领取",Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });

                ll_taskView2.addView(view);
            }
        }

        // The back icon closes the dialog without any callback.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
