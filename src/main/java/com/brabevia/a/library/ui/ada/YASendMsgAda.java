/*
 * Shows a chat conversation, one row per SendMessageInfo, placed left or right by its isMe value.
 * Left rows take the avatar stored in the message. Right rows take the current user's avatar from
 * PreferencesUtils, so they need no per-message image.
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
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.List;

public class YASendMsgAda extends RecyclerView.Adapter<YASendMsgAda.ViewHolder> {
    private List<SendMessageInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public void setOnItemClickListener(YASendMsgAda.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private YASendMsgAda.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public YASendMsgAda(Context context, List<SendMessageInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public YASendMsgAda.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new YASendMsgAda.ViewHolder(mInflater.inflate(R.layout.items_ya_send_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(final YASendMsgAda.ViewHolder holder, final int position) {
        // Both sides are hidden first because holders are reused; otherwise a row moving from left
        // to right could show both bubbles.
        holder.ll_leftView.setVisibility(View.GONE);
        holder.ll_rightView.setVisibility(View.GONE);

        // Only 0 counts as the other party; any other value, e.g. 1 or -1, puts the message on the
        // right as the current user's.
        if (mList.get(position).getIsMe() == 0){
            holder.ll_leftView.setVisibility(View.VISIBLE);
            GlideRoundTransUtils.loadHeadImg(mContext,
                    holder.iv_userimgL, mList.get(position).getTo_user_head());

            holder.tv_leftTxt.setText(mList.get(position).getMsg());
        }else {
            holder.ll_rightView.setVisibility(View.VISIBLE);
            // 自己头像
            GlideRoundTransUtils.loadHeadImg(mContext,
                    holder.iv_userimgR, PreferencesUtils.getHead());

            // The text comes from the entry on either side; only the avatar source differs.
            holder.tv_rightTxt.setText(mList.get(position).getMsg());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_leftView, ll_rightView;
        YARoundImageView iv_userimgL, iv_userimgR;
        TextView tv_leftTxt, tv_rightTxt;

        public ViewHolder(View root) {
            super(root);
            ll_leftView = root.findViewById(R.id.ll_leftView);
            iv_userimgL = root.findViewById(R.id.iv_userimgL);
            tv_leftTxt = root.findViewById(R.id.tv_leftTxt);

            ll_rightView = root.findViewById(R.id.ll_rightView);
            iv_userimgR = root.findViewById(R.id.iv_userimgR);
            tv_rightTxt = root.findViewById(R.id.tv_rightTxt);
        }
    }
}
