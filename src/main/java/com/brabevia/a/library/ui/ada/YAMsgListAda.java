/*
 * Shows a list of chat conversations, one row per ChatMessageInfo with the other user's avatar,
 * nickname, last message and time. Rows whose phone equals a fixed value hide the message and
 * time; all others show them. A bottom border shows only on the last row. When a listener was set
 * before binding, taps and long presses on a row go to it with that row's current position.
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
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.List;

public class YAMsgListAda extends RecyclerView.Adapter<YAMsgListAda.ViewHolder> {
    private List<ChatMessageInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public void setOnItemClickListener(YAMsgListAda.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private YAMsgListAda.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public YAMsgListAda(Context context, List<ChatMessageInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public YAMsgListAda.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new YAMsgListAda.ViewHolder(mInflater.inflate(R.layout.items_ya_msg_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final YAMsgListAda.ViewHolder holder, final int position) {
        GlideRoundTransUtils.loadHeadImg(mContext,
                holder.iv_userimg, mList.get(position).getTo_user_head());

        holder.tv_name.setText(mList.get(position).getTo_user_nickname());
        // getTo_user_phone must not be null, because equals is called on it. Rows matching the
        // fixed value get their message and time views hidden.
        if (mList.get(position).getTo_user_phone().equals("88888888888")) {
            holder.tv_msg.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
        }else {
            holder.tv_msg.setText(mList.get(position).getMsg());
            // add_time is passed through DateUtilsl.secondToDate and then formatDataForDisplay to
            // get the shown time text.
            holder.tv_time.setText(DateUtilsl.formatDataForDisplay(DateUtilsl
                    .secondToDate(mList.get(position).getAdd_time())));
            // Visibility is set back explicitly because a holder last used for a hidden row would
            // otherwise stay GONE.
            holder.tv_msg.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
        }


        // E.g. with 4 entries only position 3 gets the border. Every other row hides it, which
        // also clears it from reused holders.
        if (mList.size() > 0){
            if (position == mList.size() - 1){
                holder.v_viewBorder.setVisibility(View.VISIBLE);
            }else {
                holder.v_viewBorder.setVisibility(View.GONE);
            }
        }else {
            holder.v_viewBorder.setVisibility(View.GONE);
        }

        if (onItemClickListener != null) {
            holder.ll_subBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the position reflects inserts or removals since
                    // binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.ll_subBtn, pos);
                }
            });

            // Returning true consumes the long press, so the normal click does not also fire.
            holder.ll_subBtn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.ll_subBtn, pos);
                    return true;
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
        View v_viewBorder;
        YARoundImageView iv_userimg;
        TextView tv_name, tv_msg, tv_time;
        public ViewHolder(View root) {
            super(root);
            ll_subBtn = root.findViewById(R.id.ll_subBtn);
            v_viewBorder = root.findViewById(R.id.v_viewBorder);
            iv_userimg = root.findViewById(R.id.iv_userimg);
            tv_name = root.findViewById(R.id.tv_name);
            tv_msg = root.findViewById(R.id.tv_msg);
            tv_time = root.findViewById(R.id.tv_time);
        }
    }
}
