/*
 * Turns a list of hall users into rows inflated from one layout, showing each avatar as a circle
 * with the name and the age with a 岁 suffix. The adapter keeps the caller's list, not a copy, so
 * the caller changes that list and then notifies. On each bind the avatar and the row's button
 * share one click handler. It passes the tapped view and the holder's current position to an
 * optional listener, which tells the two apart by the view.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.yproject.ent.PlayHallFemaleBean;

import java.util.List;

/**
 * The users of the female hall: avatar, name and age, and a button. A tap on the avatar or the
 * button reports the view and the row.
 */
public class YAboutPlayHallFemaleAda extends RecyclerView.Adapter<YAboutPlayHallFemaleAda.ViewHolder> {
    private final Context mContext;
    /** The caller's list itself: it appends pages and calls notifyDataSetChanged. */
    private final List<PlayHallFemaleBean.DataDTOX.DataDTO> mList;
    /**
     * While null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public YAboutPlayHallFemaleAda(Context context, List<PlayHallFemaleBean.DataDTOX.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.y_items_about_play_hall_female, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PlayHallFemaleBean.DataDTOX.DataDTO item = mList.get(position);
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, item.getHeader_img(), holder.head_iv);
        holder.tv_name.setText(item.getNick_name());
        // For example, an age of 23 shows "23岁".
        holder.tv_age.setText(item.getAge() + "岁");
        View.OnClickListener click = v -> {
            if (onItemClickListener != null) {
                // Reads the position at click time, not at bind time, so it stays right if rows
                // shift after binding.
                onItemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        };
        holder.head_iv.setOnClickListener(click);
        holder.ll_subBtn.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView tv_name;
        TextView tv_age;
        View ll_subBtn;

        ViewHolder(View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_age = itemView.findViewById(R.id.tv_age);
            ll_subBtn = itemView.findViewById(R.id.ll_subBtn);
        }
    }
}
