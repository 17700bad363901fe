/*
 * Lists users for a seat change. Each row shows an avatar, a name, a level number and, for
 * noble_id 1 to 5, a title label. Each row has two buttons that report back through PlaceListener
 * with the row index and an action code: 1 for no_iv and 2 for yes_iv. The adapter keeps no result
 * of its own.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MicPlaceBean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Mic_Change_Place_PopwindowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    PlaceListener placeListener;
    private List<MicPlaceBean> list = new ArrayList<>();

    /**
     * Copies the given entries into the adapter's own list and rebinds every row, so later edits
     * to the caller's list do not show until this is called again.
     */
    public void setList(List<MicPlaceBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setPlaceListener(PlaceListener placeListener) {
        this.placeListener = placeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Mic_Change_Place_PopwindowsAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mic_change_place_popwindowsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Mic_Change_Place_PopwindowsAdapterHolder) holder).showMic_Change_Place_PopwindowsAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Mic_Change_Place_PopwindowsAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_image)
        RoundImageView headImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.vip_tv)
        TextView vipTv;
        @BindView(R.id.no_iv)
        ImageView noIv;
        @BindView(R.id.yes_iv)
        ImageView yesIv;

        /**
         * ButterKnife fills the annotated fields from itemView; they are null before this call.
         */
        public Mic_Change_Place_PopwindowsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showMic_Change_Place_PopwindowsAdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(list.get(position).getHeader_img()).into(headImage);
            nameTv.setText(list.get(position).getNick_name());
            // vipTv shows the numeric level; concatenating with an empty string turns it into
            // text.
            vipTv.setText(""+ list.get(position).getLevel());
            // Made visible first, because a recycled holder may have hidden it for a row without a
            // title.
            levelTv.setVisibility(View.VISIBLE);
            // Only noble_id values 1 to 5 have a title, and any other value, such as 0, hides the
            // label. Example: noble_id 3 shows "亲王".
            if (list.get(position).getNoble_id() == 1) {
                levelTv.setText("藩王");
            } else if (list.get(position).getNoble_id() == 2) {
                levelTv.setText("郡王");
            } else if (list.get(position).getNoble_id() == 3) {
                levelTv.setText("亲王");
            } else if (list.get(position).getNoble_id() == 4) {
                levelTv.setText("皇帝");
            } else if (list.get(position).getNoble_id() == 5) {
                levelTv.setText("上神");
            }else {
                levelTv.setVisibility(View.GONE);
            }
            // Both listeners are replaced on each bind so they carry this row's index.
            // placeListener must be set before either button is tapped.
            noIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    placeListener.Onclick(position, 1);
                }
            });

            yesIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    placeListener.Onclick(position, 2);
                }
            });
        }
    }

    public interface PlaceListener {
        void Onclick(int position, int action);
    }
}
