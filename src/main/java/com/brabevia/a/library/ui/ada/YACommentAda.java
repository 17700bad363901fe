/*
 * Adapter over the CommentInfo list passed to the constructor, which keeps that reference. Each
 * bind loads the avatar through GlideRoundTransUtils and sets the name and text. When a listener
 * is set, a tap on the row container reports the container and the holder's current layout
 * position.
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
import com.brabevia.a.library.ui.ent.CommentInfo;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.List;

/**
 * Comments of a dynamic: avatar, name and text; a tap on the row goes to the listener.
 */
public class YACommentAda extends RecyclerView.Adapter<YACommentAda.ViewHolder> {
    private List<CommentInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Taps are wired during binding, so set the listener before the list is shown, or bind the
     * rows again afterwards.
     */
    public void setOnItemClickListener(YACommentAda.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private YACommentAda.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public YACommentAda(Context context, List<CommentInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public YACommentAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching them; RecyclerView adds them to the parent.
        return new YACommentAda.ViewHolder(mInflater.inflate(R.layout.items_ya_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final YACommentAda.ViewHolder holder, final int position) {
        GlideRoundTransUtils.loadHeadImg(mContext, holder.iv_userimg, mList.get(position).getHeadimg());
        holder.tv_name.setText(mList.get(position).getNickname());
        // The comment text comes from the desc field of CommentInfo.
        holder.tv_desc.setText(mList.get(position).getDesc());

        // With no listener, no tap handler is attached to the row.
        if (onItemClickListener != null) {
            holder.ll_subBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, so it follows moves made after
                    // binding.
                    onItemClickListener.onItemClick(holder.ll_subBtn, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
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
