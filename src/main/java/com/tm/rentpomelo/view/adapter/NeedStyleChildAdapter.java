/*
 * Shows the gifts of one form as cells with picture, name and price, and reports cell taps to a
 * GiftOnclick callback. setGift fills the list together with the form's position and an id string.
 * Binding then highlights the cell whose position NeedStyle_Activity.gitlist records for that
 * form. The parent row's callback writes that list and refreshes, so a tap shows as a highlight
 * only after the next bind.
 */
package com.tm.rentpomelo.view.adapter;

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
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.NeedStyle_Activity;

import java.util.ArrayList;
import java.util.List;

public class NeedStyleChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> gift=new ArrayList<>();
    private String  my_gift_id;
    /**
     * Form position from setGift; it is -2 until set, and -2 is the only value that lets the
     * preselect branch in binding run.
     */
    private int  item=-2;
    public interface GiftOnclick{
        /**
         * gift is the cell position; type is -1 for a tap and 1 for the automatic preselect during
         * binding.
         */
        public void giftOnclick(int gift,int type);
    }
    GiftOnclick giftOnclick;
    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;

    }

    public void setGift(List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> gift,String my_gift_id,int item) {
        this.gift.clear();
        this.gift.addAll(gift);
        this.my_gift_id=my_gift_id;
        this.item=item;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Qualification_Gift_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qualification_gift_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ((Qualification_Gift_AdapterHolder)holder).showQualification_Gift_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return gift.size();
    }
    public class Qualification_Gift_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;
        public Qualification_Gift_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showQualification_Gift_AdapterHolder(int p){
            Glide.with(itemView.getContext()).load(gift.get(p).getThumbnail()).into(giftIv);
            giftAdapterNameTv.setText(gift.get(p).getGift_name()+"");
            giftNumTv.setText(gift.get(p).getPrice()+"钻");
            // A negative item skips gitlist entirely, so no cell of an unset form is highlighted
            // here.
            if (item>=0&&NeedStyle_Activity.gitlist.get(item)==p){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            }else {
                itemView.setBackground(null);
            }
            // Matches only the first comma-separated id: with my_gift_id "12,15", the cell whose
            // gift id is 12 fires the callback and gets the highlight.
            if (!Tools.isEmpty(my_gift_id)&&item==-2&&my_gift_id.split(",")[0].equals(gift.get(p).getGift_id()+"")){
                giftOnclick.giftOnclick(p,1);
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            }
            // giftOnclick must be set before a cell is tapped or preselected, since it is called
            // without a null check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftOnclick.giftOnclick(p,-1);
                }
            });
        }
    }
}
