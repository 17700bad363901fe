/*
 * Lists CateBean.Underline entries. Each row shows a circular image loaded through
 * ImageLoaderUtil, the skill name, the score followed by an online-count text, and a marker when
 * the entry is new. Taps on item_1_ll go to an OnItemClickListener together with the current
 * layout position and the dataType string fixed at construction.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.List;

public class YPlayItemsAda extends RecyclerView.Adapter<YPlayItemsAda.ViewHolder> {

    private List<CateBean.Underline> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private String dataType;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String dataType);

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public YPlayItemsAda(Context context, List<CateBean.Underline> dataList, String dataType) {
        this.mContext = context;
        this.mList = dataList;
        this.dataType = dataType;
        // The inflater comes from the constructor's context rather than from the parent passed to
        // onCreateViewHolder.
        mInflater = LayoutInflater.from(this.mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.y_zz_play_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, mList.get(position).getImg(), holder.item_1_iv1);
        holder.item_1_tv1.setText(mList.get(position).getSkill_name());
        holder.item_1_tv2.setText(mList.get(position).getScore() + "人在线接单");
        // Both branches set visibility, since a reused holder may still show the marker from a
        // previous entry.
        if (mList.get(position).isIs_new()) {
            holder.item_1_iv2.setVisibility(View.VISIBLE);
        } else {
            holder.item_1_iv2.setVisibility(View.GONE);
        }
        // The listener is attached only when one is set at bind time; rows bound before
        // setOnItemClickListener stay without a click handler until they are bound again.
        if (null != onItemClickListener) {
            holder.item_1_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time rather than using the bind-time value, so it
                    // follows items that have moved since binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.item_1_ll, pos, dataType);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return null != mList ? mList.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_1_ll)
        LinearLayout item_1_ll;

        @BindView(R.id.item_1_iv1)
        ImageView item_1_iv1;
        @BindView(R.id.item_1_tv1)
        TextView item_1_tv1;
        @BindView(R.id.item_1_tv2)
        TextView item_1_tv2;
        @BindView(R.id.item_1_iv2)
        ImageView item_1_iv2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
