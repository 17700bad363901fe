/*
 * RecyclerView adapter over a list of UserInfo, used for any list of users. Each bind loads the
 * avatar through GlideRoundTransUtils and fills in the name and description. When a listener is
 * set, it also attaches tap and long-press handlers to the row container. The constructor keeps
 * the caller's list reference, so the caller changes that list and then notifies the adapter.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.List;

/**
 * User list (blocked users, fans, follows): avatar, name and self-description; a tap or a long
 * press on the row goes to the listener.
 */
public class YABlockedAda extends RecyclerView.Adapter<YABlockedAda.ViewHolder> {
    private List<UserInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Handlers are attached only in onBindViewHolder, so a listener set after rows are bound
     * reaches those rows only when they are bound again.
     */
    public void setOnItemClickListener(YABlockedAda.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private YABlockedAda.OnItemClickListener onItemClickListener;

    /**
     * Both callbacks receive the row container and its current layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public YABlockedAda(Context context, List<UserInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public YABlockedAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        return new YABlockedAda.ViewHolder(mInflater.inflate(R.layout.items_ya_blocked, parent, false));
    }

    @Override
    public void onBindViewHolder(final YABlockedAda.ViewHolder holder, final int position) {
        GlideRoundTransUtils.loadHeadImg(mContext, holder.iv_userimg, mList.get(position).getHeadimg());
        holder.tv_name.setText(mList.get(position).getNickname());
        holder.tv_desc.setText(mList.get(position).getDesc());

        if (onItemClickListener != null) {
            holder.ll_subBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, not taken from the bound
                    // position, so it stays correct if rows have moved since binding.
                    onItemClickListener.onItemClick(holder.ll_subBtn, holder.getLayoutPosition());
                }
            });
            holder.ll_subBtn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.ll_subBtn, holder.getLayoutPosition());
                    // Returning true consumes the long press, so the tap handler does not fire as
                    // well.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_subBtn;
        YARoundImageView iv_userimg;
        TextView tv_name, tv_desc;

        public ViewHolder(View root) {
            super(root);
            ll_subBtn = root.findViewById(R.id.ll_subBtn);
            iv_userimg = root.findViewById(R.id.iv_userimg);
            tv_name = root.findViewById(R.id.tv_name);
            tv_desc = root.findViewById(R.id.tv_desc);
        }
    }
}
