/*
 * Lists user entries, each row showing avatar, nickname, level, signature, skill and minimum
 * price, and forwards taps to a WalkListener. setData copies a new list and redraws all rows, and
 * onBindViewHolder passes each position to the holder, which reads its entry from the adapter's
 * data list and wires three click handlers. Tapping the row or yue_iv calls Onclickk, while
 * tapping yuyin_tv calls voice_iv with the row's position. The handlers call the listener without
 * a null check, so setWalkListener must run before any row is tapped.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class Walk_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int positiont = -1;
    private String time = "";

    WalkListener walkListener;

    private List<SquareBean.DataBean> data = new ArrayList<>();

    /**
     * Clears before copying, so a null argument throws from addAll after the list is already
     * emptied.
     */
    public void setData(List<SquareBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Stores the position and time, then rebinds only that single row instead of the whole list.
     */
    public void setPositiont(int positiont, String time) {
        this.positiont = positiont;
        this.time = time;
        notifyItemChanged(positiont);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Walk_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.walk_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Walk_AdapterHolder walk_adapterHolder = (Walk_AdapterHolder) holder;
        walk_adapterHolder.showWalk_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }


    public interface WalkListener {
        public void Onclickk();

        public void voice_iv(int position);
    }

    public class Walk_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView yue_iv;
        ImageView walk_iv;
        TextView name_tv;
        TextView vip_tv;
        TextView price_tv;
        TextView content_tv;
        TextView style_tv;
        TextView yuyin_tv;

        /**
         * Views are looked up directly by id; a missing id leaves its field null, and the bind
         * step then throws when it uses it.
         */
        public Walk_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            walk_iv = itemView.findViewById(R.id.walk_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            vip_tv = itemView.findViewById(R.id.vip_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            style_tv = itemView.findViewById(R.id.style_tv);
            yue_iv = itemView.findViewById(R.id.yue_iv);
            yuyin_tv = itemView.findViewById(R.id.yuyin_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
        }

        void showWalk_AdapterHolder(final int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(walk_iv);
            name_tv.setText(data.get(position).getNick_name());
            vip_tv.setText(data.get(position).getLevel());
            // An empty custom signature, as judged by Tools.isEmpty, falls back to the plain sign;
            // otherwise the custom one is shown.
            if (Tools.isEmpty(data.get(position).getCustom_sign()))
                content_tv.setText(data.get(position).getSign());
            else content_tv.setText(data.get(position).getCustom_sign());
            style_tv.setText(data.get(position).getSkill_name());
            // The price is joined with the yuan sign, so a value of 50 shows as 50元.
            price_tv.setText(data.get(position).getMini_price() + "元");
            // Listeners are recreated on every bind so each one captures the position of the entry
            // now in this reused holder.
            yue_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws if no listener was set before the tap.
                    walkListener.Onclickk();
                }
            });
            yuyin_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    walkListener.voice_iv(position);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    walkListener.Onclickk();
                }
            });
        }
    }
}
