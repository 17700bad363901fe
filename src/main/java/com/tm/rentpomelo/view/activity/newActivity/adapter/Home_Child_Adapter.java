/*
 * Shows six topic tiles, each with a rounded picture, a label and a translucent rounded overlay,
 * and opens TopicListActivity for the tapped topic. getItemCount fixes the count, and the holder
 * picks each tile's image and label by position in a switch. Tile sizes come from the screen
 * width, so tiles scale with the device rather than with the parent view.
 */
package com.tm.rentpomelo.view.activity.newActivity.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.newActivity.TopicListActivity;

/**
 * 描述: 首页二级界面
 */

public class Home_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Home_Child_AdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_child_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Home_Child_AdapterViewHolder) holder).showHome_Child_AdapterViewHolder(position);
    }

    @Override
    public int getItemCount() {
        // Six tiles at positions 0 to 5; the holder's switch picks each tile's picture and label
        // from this position.
        return 6;
    }

    public class Home_Child_AdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView video_rv;
        TextView title_tv;
        ImageView video_iv;

        public Home_Child_AdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            video_rv = itemView.findViewById(R.id.video_rv);
            title_tv = itemView.findViewById(R.id.title_tv);
            video_iv = itemView.findViewById(R.id.video_iv);
        }

        void showHome_Child_AdapterViewHolder(int position) {
            ViewGroup.LayoutParams layoutParams = video_rv.getLayoutParams();
            // Width is a third of the screen less 23 px and height a quarter less 70 px. On a 1080
            // px wide screen that is 1080 / 3 - 23 = 337 by 1080 / 4 - 70 = 200.
            layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 23;
            layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 4 - 70;
            video_rv.setLayoutParams(layoutParams);
            // The overlay image is given exactly the same size as the picture.
            ViewGroup.LayoutParams layoutParams1 = video_iv.getLayoutParams();
            layoutParams1.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 23;
            layoutParams1.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 4 - 70;
            video_iv.setLayoutParams(layoutParams1);
            //圆角
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.color.translucence, video_iv, 6);
            // Row holders are reused, so each case must set both the picture and the label to
            // replace what a previous position left.
            switch (position) {
                case 0:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_1, video_rv, 6);
                    title_tv.setText("看电影");
                    break;
                case 1:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_2, video_rv, 6);
                    title_tv.setText("健身");
                    break;
                case 2:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_3, video_rv, 6);
                    title_tv.setText("蹦迪");
                    break;
                case 3:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_4, video_rv, 6);
                    title_tv.setText("游戏开黑");
                    break;
                case 4:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_6, video_rv, 6);
                    title_tv.setText("喝一杯");
                    break;
                case 5:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_7, video_rv, 6);
                    title_tv.setText("美食");
                    break;
                case 6:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_5, video_rv, 6);
                    title_tv.setText("旅行");
                    break;
            }
            itemView.setOnClickListener(v -> {
                // The label is read back from title_tv at tap time and sent as "title", with the
                // row position as "position". These keys match the arguments that
                // TopicListFragment.newInstance stores.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), TopicListActivity.class).putExtra("title",title_tv.getText().toString()).putExtra("position",position));
            });
        }
    }
}
