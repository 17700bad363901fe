/*
 * Lists seven items in a three-column vertical staggered grid, where the first item uses one row
 * layout and the other six use another. initData creates the adapter and attaches it to dyRv
 * together with the layout manager. The adapter picks a type for each position in getItemViewType,
 * and onCreateViewHolder inflates the item layout that matches that type. The screen's views come
 * from the dynamicactivity layout.
 */
package com.tm.rentpomelo.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

public class Grad_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.publish_need_tv)
    TextView publishNeedTv;
    @BindView(R.id.need_layout)
    LinearLayout needLayout;
    @BindView(R.id.dy_layout)
    ConstraintLayout dyLayout;
    Grad_Acadadapter acadadapter;

    @Override
    public void initData() {
        acadadapter = new Grad_Acadadapter();
        // Three spans laid out vertically, where items in different columns may have different
        // heights instead of lining up in fixed rows.
        dyRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        dyRv.setAdapter(acadadapter);
    }

    @Override
    public int addContentView() {
        return R.layout.dynamicactivity;
    }

    public class Grad_Acadadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             // View type 0 inflates grad_item_1 and every other type inflates grad_item_2. Passing
             // false for attachToRoot lets RecyclerView attach the view itself while parent still
             // supplies the layout params.
             if (viewType==0){
                 return new Grad_AcadadapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grad_item_1, parent, false));
             }else {
                 return new Grad_AcadadapterHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.grad_item_2, parent, false));

             }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 gets type 0, so of the seven items one uses grad_item_1 and six use
            // grad_item_2.
            if (position == 0) {

                return 0;
            } else {

                return 1;
            }

        }

        @Override
        public int getItemCount() {
            // The count is fixed, so the grid always shows seven items no matter what data exists.
            return 7;
        }

        /**
         * Holder for the type-0 layout; it keeps only the item view, and the separate class keeps
         * the two layouts apart by type.
         */
        public class Grad_AcadadapterHolder extends RecyclerView.ViewHolder {
            public Grad_AcadadapterHolder(View itemView) {
                super(itemView);
            }
        }

        public class Grad_AcadadapterHolder1 extends RecyclerView.ViewHolder {
            public Grad_AcadadapterHolder1(View itemView) {
                super(itemView);
            }
        }
    }
}
