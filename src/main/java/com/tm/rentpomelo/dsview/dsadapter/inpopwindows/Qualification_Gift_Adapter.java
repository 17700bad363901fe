/*
 * Adapter for a horizontal gift picker: each row shows a gift's thumbnail, name and price followed
 * by 钻. The row at index item gets a gray rounded border, and every other row has its background
 * cleared because holders are recycled. Taps go to the owner through GiftOnclick with flag -1, and
 * the owner moves the highlight by calling setItem. While item is still -2, a row whose gift id
 * matches the first entry of my_gift_id reports itself with flag 1 as it binds.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 礼物选择列表
 */
public class Qualification_Gift_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    GiftOnclick giftOnclick;
    /**
     * -2 means no selection has been set yet and enables the preset match below; -1, as the style
     * adapter uses it, clears the highlight without enabling that match.
     */
    private int item=-2;
    private List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> gift=new ArrayList<>();
    private String my_gift_id;
    public void setItem(int item){
        this.item=item;
        notifyDataSetChanged();
    }

    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    /**
     * Replaces the rows with a copy of the given list, keeps the preset id string and redraws
     * every row.
     */
    public void setGift(List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> gift,String my_gift_id) {
        this.gift.clear();
        this.gift.addAll(gift);
        this.my_gift_id=my_gift_id;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Qualification_Gift_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qualification_gift_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((Qualification_Gift_AdapterHolder)holder).showQualification_Gift_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return gift.size();
    }

    public  class  Qualification_Gift_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;
        public Qualification_Gift_AdapterHolder(View itemView) {
            super(itemView);
         ButterKnife.bind(this,itemView);
        }

        void showQualification_Gift_AdapterHolder(int position){
         Glide.with(itemView.getContext()).load(gift.get(position).getThumbnail()).into(giftIv);
         giftAdapterNameTv.setText(""+gift.get(position).getGift_name());
         giftNumTv.setText(gift.get(position).getPrice()+"钻");
            if (item == position) {
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            }else {
                itemView.setBackground(null);
            }
            if (!Tools.isEmpty(my_gift_id)){
                // Only the first comma-separated id counts: with my_gift_id "12,30", only the gift
                // whose id prints as "12" matches.
                if ((item==-2)&&(my_gift_id.split(",")[0].equals(""+gift.get(position).getGift_id()))){
                    // This runs during binding, so it fires again each time the matching row is
                    // rebound while item stays -2.
                    giftOnclick. giftOnclick(position,1);
                    itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
                }
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at this bind; rows change only through setGift,
                    // which rebinds all of them.
                    giftOnclick. giftOnclick(position,-1);
                }
            });
        }
    }
    public interface GiftOnclick{
        void  giftOnclick(int potion,int flag);
    }
}
