/*
 * Lists user cards in a RecyclerView and appends one footer row that shows the paging state.
 * getItemCount adds the footer only when the list has entries, and getItemViewType marks the last
 * position as the footer. onCreateViewHolder and onBindViewHolder then split on that type. The
 * footer's look follows loadState, which setLoadState changes before rebinding every row. When
 * attached to a GridLayoutManager, a span lookup makes the footer fill a whole row while each card
 * takes one span.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.List;

public class YAHomeUserAda extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean isStaggeredGridLayoutManager = false;
    // 底部FootView布局
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Starts at 2 (LOADING_COMPLETE), so the footer shows no spinner until setLoadState is called.
     * Values other than the three constants match no case in the footer bind and leave its views
     * as they were.
     */
    private int loadState = 2;// 上拉加载状态  1:正在加载  2:加载完毕  3:加载到底
    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完毕
    public final int LOADING_END = 3; // 加载到底

    public void setOnItemClickListener(YAHomeUserAda.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private YAHomeUserAda.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public YAHomeUserAda(Context context, List<UserInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0, so no lone footer appears; otherwise there is one extra slot,
        // e.g. 5 users give 6 rows. mList must not be null here.
        return mList.size() == 0 ? 0 : mList.size() + 1;//多一个显示加载图标
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only TYPE_ITEM or TYPE_FOOTER, so for types from this adapter the
        // final null return is not reached.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_ya_home_user, parent, false);
            return new YAHomeUserAda.RecyclerViewHolder(view);
        }else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_ya_foot, parent, false);
            return new YAHomeUserAda.FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type. Card positions map straight to
        // mList indexes because the footer is always last.
        if (holder instanceof YAHomeUserAda.RecyclerViewHolder) {
            final YAHomeUserAda.RecyclerViewHolder recyclerViewHolder = ((YAHomeUserAda.RecyclerViewHolder) holder);

            // 用户头像及姓名
            GlideRoundTransUtils.loadHeadImg(mContext,
                    recyclerViewHolder.iv_userimg, mList.get(position).getHeadimg());
            recyclerViewHolder.tv_name.setText(mList.get(position).getNickname());
            // The location text comes from PreferencesUtils.getLocationStr with the user's state
            // and empty strings for the other two arguments.
            recyclerViewHolder.tv_location.setText(PreferencesUtils
                .getLocationStr("",mList.get(position).getState(),""));
            // tv_sex receives the age, turned into text.
            recyclerViewHolder.tv_sex.setText(String.valueOf(mList.get(position).getAge()));

            // Handlers are attached only when a listener is set before binding; a listener set
            // later reaches only rows bound after that.
            if (onItemClickListener!= null){
                recyclerViewHolder.ll_subBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind, so it follows
                        // moves made since binding. Both the card and the edit button report
                        // through onItemClick, and the caller tells them apart by the view passed.
                        int pos = recyclerViewHolder.getLayoutPosition();
                        onItemClickListener.onItemClick(recyclerViewHolder.ll_subBtn, pos);
                    }
                });

                recyclerViewHolder.iv_editBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = recyclerViewHolder.getLayoutPosition();
                        onItemClickListener.onItemClick(recyclerViewHolder.iv_editBtn, pos);
                    }
                });
            }
        }else if (holder instanceof YAHomeUserAda.FootViewHolder) {
            YAHomeUserAda.FootViewHolder footHolder = (YAHomeUserAda.FootViewHolder) holder;
            // LOADING shows spinner and text. LOADING_COMPLETE makes them INVISIBLE, so the footer
            // keeps its height. LOADING_END removes them and shows the end view instead.
            switch (loadState) {
                case LOADING: // 正在加载
                    footHolder.pbLoading.setVisibility(View.VISIBLE);
                    footHolder.tvLoading.setVisibility(View.VISIBLE);
                    footHolder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLETE: // 加载完毕
                    footHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footHolder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_END: // 加载到底
                    footHolder.pbLoading.setVisibility(View.GONE);
                    footHolder.tvLoading.setVisibility(View.GONE);
                    footHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager is adjusted; other layout managers keep their own sizing.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //Footer占满一行，否则占一列
                    return (getItemViewType(position) == TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 加载状态
     */
    public void setLoadState(int state) {
        // notifyDataSetChanged rebinds every row, not just the footer, so the new state shows on
        // the next layout pass.
        loadState = state;
        notifyDataSetChanged();
    }

    /**
     * RecyclerItem
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_subBtn;
        YARoundImageView iv_userimg;
        TextView tv_name, tv_location, tv_sex;
        ImageView iv_editBtn;

        public RecyclerViewHolder(View root) {
            super(root);
            ll_subBtn = root.findViewById(R.id.ll_subBtn);
            iv_userimg = root.findViewById(R.id.iv_userimg);
            tv_name = root.findViewById(R.id.tv_name);
            tv_location = root.findViewById(R.id.tv_location);
            tv_sex = root.findViewById(R.id.tv_sex);
            iv_editBtn = root.findViewById(R.id.iv_editBtn);
        }
    }

    /**
     * FootItem
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llEnd;
        TextView tvLoading;
        ProgressBar pbLoading;
        public FootViewHolder(View root) {
            super(root);
            llEnd = root.findViewById(R.id.ll_end);
            tvLoading = root.findViewById(R.id.tv_loading);
            pbLoading = root.findViewById(R.id.pb_loading);
        }
    }

}
