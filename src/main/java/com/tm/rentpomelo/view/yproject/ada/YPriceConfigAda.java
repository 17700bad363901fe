/*
 * Shows price configuration entries as RecyclerView rows, each with a title, a price prefixed with
 * a yuan sign, and a price/expire line. The adapter keeps the constructor's list by reference and
 * only reads it. Whoever owns that list sets each entry's select flag and tells the adapter to
 * refresh, and the flag then decides which border the row draws. If a listener is set before rows
 * are bound, tapping a row's button passes that button and the row's current layout position to
 * the listener.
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
import com.tm.rentpomelo.view.yproject.ent.PriceConfigBean;

import java.util.List;

/**
 * @desc 描述：
 * 物价
 */
public class YPriceConfigAda extends RecyclerView.Adapter<YPriceConfigAda.ViewHolder> {
    private Context mContext;
    /**
     * Held as passed and never copied, so changes the caller makes to the list show up after the
     * next notify call; a null list reports zero items.
     */
    private List<PriceConfigBean.DataDTO.ConfigDTO> mList;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Call this before rows are bound, because onBindViewHolder attaches the click handler only
     * when the listener is non-null; rows bound earlier get no handler until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public YPriceConfigAda(Context context, List<PriceConfigBean.DataDTO.ConfigDTO> list) {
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
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout root's size parameters apply.
        return new ViewHolder(mInflater.inflate(R.layout.y_items_price_config, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The entry's tip goes into tv_title and its title into tv_time, so the view names do not
        // match the fields they show.
        holder.tv_title.setText(mList.get(position).getTip());
        holder.tv_time.setText(mList.get(position).getTitle());
        holder.tv_price.setText("¥" + mList.get(position).getMoney());
        // For example, money 30 and expire "month" give "¥30/month".
        holder.tv_timeAndPrice.setText("¥" + mList.get(position).getMoney() + "/" + mList.get(position).getExpire());
        // Holders are recycled, so both branches set a border; a reused row never keeps the
        // previous item's selection look.
        if (mList.get(position).isSelect()) {
            holder.ll_view.setBackgroundResource(R.drawable.y_orange_border_ture);
            // equals is called on the constant, so a null tip falls to the else branch.
            if ("新用户限时".equals(mList.get(position).getTip())) {
                holder.tv_title.setBackgroundResource(R.drawable.y_orange_top_bg_flase);
            } else {
                holder.tv_title.setBackgroundResource(R.drawable.y_orange_top_bg_flase);
            }
        } else {
            holder.ll_view.setBackgroundResource(R.drawable.y_orange_border_flase);
            if ("新用户限时".equals(mList.get(position).getTip())) {
                holder.tv_title.setBackgroundResource(R.drawable.y_orange_top_bg_flase);
            } else {
                holder.tv_title.setBackgroundResource(R.drawable.y_orange_top_bg_flase);
            }
        }
        // Runs on every bind after the text and background are set, so the title row is never
        // shown.
        holder.tv_title.setVisibility(View.GONE);
        //如果设置了回调，则设置点击
        if (onItemClickListener != null) {
            holder.sl_subBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens rather than using the bound
                    // position, so the listener still gets the row's current index if items move
                    // after binding.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.sl_subBtn, layoutPosition);
                }
            });



        }

    }


    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does not have to search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout sl_subBtn;
        LinearLayout ll_view;
        TextView tv_title;
        TextView tv_time;
        TextView tv_price;
        TextView tv_timeAndPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            sl_subBtn = itemView.findViewById(R.id.sl_subBtn);
            ll_view = itemView.findViewById(R.id.ll_view);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_timeAndPrice = itemView.findViewById(R.id.tv_timeAndPrice);
        }
    }
}
