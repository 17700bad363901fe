/*
 * Shows a single topic banner: one rounded image with a title beneath it. When an uploaded image
 * url is given, the banner shows that image and the text "人工审核中" (under manual review). Without
 * one, it picks a bundled topic picture and label by matching the title string. Tapping the banner
 * always shows the same review toast.
 */
package com.tm.rentpomelo.view.activity.newActivity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;

public class HuaTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image url passed to the constructor; an empty value selects the built-in topic picture
     * instead.
     */
    String url;
    /**
     * Topic name matched in the switch below to choose a bundled picture; a title outside the
     * listed cases leaves the picture and title untouched.
     */
    String huatititle;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HuaTiAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_child_adapter,parent,false));

    }
    public HuaTiAdapter(String url, String huatititle){
        this.url = url;
        this.huatititle = huatititle;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HuaTiAdapterHolder) holder).showHuaTiAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The banner is always exactly one row, whatever url and title hold.
        return 1;
    }

    public class HuaTiAdapterHolder extends RecyclerView.ViewHolder {
        ImageView video_iv;
        TextView title_tv;
        ImageView video_rv;
        public HuaTiAdapterHolder(@NonNull View itemView) {
            super(itemView);
            video_rv = itemView.findViewById(R.id.video_rv);
            title_tv = itemView.findViewById(R.id.title_tv);
            video_iv = itemView.findViewById(R.id.video_iv);
        }
        void showHuaTiAdapterHolder(int position){
            // Both image views are sized from the screen width; on a 1080 px wide screen each
            // becomes 1057 px wide and 540 px tall, keeping a roughly 2:1 banner.
            ViewGroup.LayoutParams layoutaParams = video_rv.getLayoutParams();
            layoutaParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext())-23;
            layoutaParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext())/2;
            video_rv.setLayoutParams(layoutaParams);

            ViewGroup.LayoutParams layoutaParams1 = video_iv.getLayoutParams();
            layoutaParams1.width = ScreenUtil.getScreenWidthPix(itemView.getContext())-23;
            layoutaParams1.height = ScreenUtil.getScreenWidthPix(itemView.getContext())/2;
            video_iv.setLayoutParams(layoutaParams1);

            // video_iv is loaded with the translucent colour on the same rounded corners of 6, so
            // it sits as a tinted layer matching video_rv's shape.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.color.translucence,video_iv,6);
            if (!Tools.isEmpty(url)){
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),url,video_rv ,6);
                title_tv.setText("人工审核中");
            }else {
                // Each topic name maps to its own huati_N picture and matching label;
                // NewFragment_Warm_Adapter uses the same name-to-picture pairs.
                switch (huatititle){
                    case "看电影":
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_1,video_rv ,6);
                        title_tv.setText("看电影");
                        break;
                    case "健身":
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_2,video_rv ,6);
                        title_tv.setText("健身");
                        break;
                    case "蹦迪":
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_3,video_rv ,6);
                        title_tv.setText("蹦迪");
                        break;
                    case "游戏开黑":
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_4,video_rv ,6);
                        title_tv.setText("游戏开黑");
                        break;
                    case "旅行":
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_5,video_rv ,6);
                        title_tv.setText("旅行");
                        break;
                    case "喝一杯":
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_6,video_rv ,6);
                        title_tv.setText("喝一杯");
                        break;
                    case "美食":
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_7,video_rv ,6);
                        title_tv.setText("美食");
                        break;
                }
            }
            // The click only shows a toast, whether or not a url was given.
            itemView.setOnClickListener(view -> {
                Toast.makeText(itemView.getContext(),"人工审核中",Toast.LENGTH_SHORT).show();
            });
        }
    }
}
