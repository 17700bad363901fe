/*
 * Shows a row of guess tiles, each an image chosen by whether its NewGuessIngInfo entry is open. A
 * tap on a tile reaches the listener with the tile's current position, but only if the listener
 * was set before that row was bound.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.ui.ent.NewGuessIngInfo;

import java.util.List;

public class YANewGuessIngAda extends RecyclerView.Adapter<YANewGuessIngAda.ViewHolder> {
    private List<NewGuessIngInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public void setOnItemClickListener(YANewGuessIngAda.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private YANewGuessIngAda.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public YANewGuessIngAda(Context context, List<NewGuessIngInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public YANewGuessIngAda.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new YANewGuessIngAda.ViewHolder(mInflater.inflate(R.layout.items_ya_new_guess_zz, parent, false));
    }

    @Override
    public void onBindViewHolder(final YANewGuessIngAda.ViewHolder holder, final int position) {
        // isOpen true shows the open image and false the closed one. Both branches set an image,
        // so a reused holder never keeps the previous tile's picture.
        if (mList.get(position).isOpen()) {
            holder.iv_guessImg.setImageResource(R.mipmap.ya_open_item);
        }else {
            holder.iv_guessImg.setImageResource(R.mipmap.ya_close_item);
        }

        // A listener set after binding reaches only tiles bound afterwards.
        if (onItemClickListener != null) {
            holder.iv_guessImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the position reflects changes made since binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.iv_guessImg, pos);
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
        ImageView iv_guessImg;

        public ViewHolder(View root) {
            super(root);
            iv_guessImg = root.findViewById(R.id.iv_guessImg);
        }
    }
}
