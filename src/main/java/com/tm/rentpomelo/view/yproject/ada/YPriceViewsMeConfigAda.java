/*
 * Shows price entries as RecyclerView rows, each with a description and a price prefixed with a
 * yuan sign. The list is kept by reference, and each entry's select flag chooses a pink or orange
 * border. If a click listener is set before binding, tapping a row's button reports that button
 * and the row's current layout position.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.yproject.ent.GetConfigBean;

import java.util.List;

/**
 * @desc 描述：
 * 物价
 */
public class YPriceViewsMeConfigAda extends RecyclerView.Adapter<YPriceViewsMeConfigAda.ViewHolder> {
    private Context mContext;
    /**
     * Held as passed and not copied; a null list gives zero items through getItemCount.
     */
    private List<GetConfigBean.DataDTO> mList;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Must be set before rows are bound, since the click handler is attached during binding only
     * when this is non-null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public YPriceViewsMeConfigAda(Context context, List<GetConfigBean.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);//点击
        void onItemLongClick(View view, int position);//长按
    }



    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout root's parameters apply, while attachToRoot stays
        // false because RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.y_zz_items_views_me_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The description goes into tv_time; for money 12, tv_price shows "¥12".
        holder.tv_time.setText(mList.get(position).getDesc());
        holder.tv_price.setText("¥"+mList.get(position).getMoney());
        // Both branches set a background, so a recycled holder never keeps the border of the item
        // it showed before.
        if (mList.get(position).isSelect()) {
            holder.ll_view.setBackgroundResource(R.drawable.y_pink_border_ture);
        } else {
            holder.ll_view.setBackgroundResource(R.drawable.y_orange_border_flase);
        }
        //如果设置了回调，则设置点击
        if (onItemClickListener != null) {
            holder.sl_subBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, so the index stays current even
                    // if the list changed after this row was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.sl_subBtn, layoutPosition);
                }
            });



        }

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout sl_subBtn;
        LinearLayout ll_view;
        TextView tv_time;
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            sl_subBtn = itemView.findViewById(R.id.sl_subBtn);
            ll_view = itemView.findViewById(R.id.ll_view);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
