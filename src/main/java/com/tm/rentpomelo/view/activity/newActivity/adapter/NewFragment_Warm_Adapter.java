/*
 * Shows a fixed grid of topic shortcuts, each row with a circular topic picture and its name. The
 * adapter holds no data: the row count is constant and each position maps directly to a bundled
 * picture and label. The name-to-picture pairs match HuaTiAdapter, so a topic keeps the same
 * picture in both lists.
 */
package com.tm.rentpomelo.view.activity.newActivity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

public class NewFragment_Warm_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewFragment_Warm_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragement_about_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NewFragment_Warm_AdapterHolder) holder).showNewFragment_Warm_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six, so only positions 0 through 5 are ever bound.
        return 6;
    }

    public class NewFragment_Warm_AdapterHolder extends RecyclerView.ViewHolder {
        TextView about_play_tv;
        TextView num_tv;
        ImageView about_play_image;
        public NewFragment_Warm_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            about_play_image = itemView.findViewById(R.id.about_play_image);
        }
        void showNewFragment_Warm_AdapterHolder(int position){
            // Position order is not the huati_N order: position 4 uses huati_6 with "喝一杯" and
            // position 5 uses huati_7 with "美食", keeping the same name-to-picture pairs as
            // HuaTiAdapter.
            switch (position){
                case 0:
                    // Pictures here are cropped to circles, while HuaTiAdapter shows the same ones
                    // with rounded corners.
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.huati_1,about_play_image);
                    about_play_tv.setText("看电影");
                    break;
                case 1:
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.huati_2,about_play_image);
                    about_play_tv.setText("健身");
                    break;
                case 2:
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.huati_3,about_play_image);
                    about_play_tv.setText("蹦迪");
                    break;
                case 3:
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.huati_4,about_play_image);
                    about_play_tv.setText("游戏开黑");
                    break;
                case 4:
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.huati_6,about_play_image);
                    about_play_tv.setText("喝一杯");
                    break;
                case 5:
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.huati_7,about_play_image);
                    about_play_tv.setText("美食");
                    break;
                case 6:
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.huati_5,about_play_image);
                    about_play_tv.setText("旅行");
                    break;
            }
        }
    }
}
