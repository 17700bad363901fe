/*
 * Card holder for a slide view of ImgsBean items. It inflates the load_1 layout for each card,
 * loads the item's image into the main ImageView with Glide without animation, and picks a fixed
 * top overlay by card position. Positions 0 to 4 get overlays wenan_1 to wenan_5, and position 5
 * hides the overlay.
 */
package com.tm.rentpomelo.cardpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crazysunj.cardslideview.CardHolder;
import com.crazysunj.cardslideview.CardViewHolder;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.ImgsBean;

public class LoadCardHandler implements CardHolder<ImgsBean> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the caller adds the returned view to the container itself.
        return inflater.inflate(R.layout.load_1,container,false);
    }

    @Override
    public void onBindView(CardViewHolder holder, ImgsBean data,int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.load_iv);
        ImageView imageViewigtop = (ImageView) holder.getView(R.id.load_t_iv);
        // dontAnimate stops Glide's default transition when the image appears.
        RequestOptions options1 = new RequestOptions()
                .dontAnimate();//禁用Glide默认动画
        Glide.with(imageView.getContext())
                .load(data.getImg())
                .apply(options1)
                .into(imageView);
        // Cases 0 to 4 change only the image resource, not visibility. Any position above 5
        // matches no case and leaves the overlay as it already was.
        switch (position){
            case 0:
                imageViewigtop.setImageResource(R.mipmap.wenan_1);
                break;
            case 1:
                imageViewigtop.setImageResource(R.mipmap.wenan_2);
                break;
            case 2:
                imageViewigtop.setImageResource(R.mipmap.wenan_3);
                break;
            case 3:
                imageViewigtop.setImageResource(R.mipmap.wenan_4);
                break;
            case 4:
                imageViewigtop.setImageResource(R.mipmap.wenan_5);
                break;
            case 5:
                imageViewigtop.setVisibility(View.GONE);
                break;
        }
    }
}
