/*
 * Shows one form's gifts as rows with a thumbnail, a name and a price in 钻, and outlines the
 * picked gift. A row is outlined when the outer form position item is set and the static
 * DsNeedStyle_Activity.gitlist holds this row's position for that form. Taps go back to the outer
 * adapter through GiftOnclick, which stores the choice and rebinds everything, and that in turn
 * rebuilds this adapter.
 */
package com.tm.rentpomelo.dsview.dsadapter;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsNeedStyle_Activity;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;

import java.util.ArrayList;
import java.util.List;

public class DsNeedStyleChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String my_gift_id;
    /**
     * Stays at -2 until setGift runs. DsNeedStyleAdapter passes its form position, which is 0 or
     * more.
     */
    private int item=-2;
    private List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> gift = new ArrayList<>();
    GiftOnclick giftOnclick;
    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    /**
     * Copies the entries into the adapter's own list and records the id string and the form
     * position before redrawing.
     */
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
        return new Qualification_Gift_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qualification_gift_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Qualification_Gift_AdapterHolder gift_adapterHolder = (Qualification_Gift_AdapterHolder) holder;
        gift_adapterHolder.showQualification_Gift_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return gift.size();
    }

    public class Qualification_Gift_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;

        public Qualification_Gift_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showQualification_Gift_AdapterHolder(int position) {
            Glide.with(itemView.getContext())
                    .load(gift.get(position).getThumbnail())
                    .into(giftIv);
            giftAdapterNameTv.setText("" + gift.get(position).getGift_name());
            giftNumTv.setText(gift.get(position).getPrice() + "钻");

         // The item>=0 test guards the gitlist lookup. For example, item 1 with gitlist[1]==3
         // outlines the fourth gift, and every other row has its background cleared because views
         // are recycled.
         if (item>=0&& DsNeedStyle_Activity.gitlist.get(item)==position){
             itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
         }else {
             itemView.setBackground(null);
         }
            // This preselect runs only while item is still -2. Only the first comma-separated id
            // in my_gift_id is compared with the gift id as text, so "7,9" matches gift id 7.
            if (!Tools.isEmpty(my_gift_id) && item==-2)
            {
                if (my_gift_id.split(",")[0].equals(gift.get(position).getGift_id()+"")){
                    // giftOnclick must already be set. The match is reported with 1 as the second
                    // argument, and the row is outlined.
                    giftOnclick.giftOnclick(position,1);
                    itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap reports the row position with -1, and the outer adapter stores that
                    // position in gitlist for its form.
                    giftOnclick.giftOnclick(position,-1);

                }
            });
        }
    }

    public interface GiftOnclick {
        void giftOnclick(int position,int gift);
    }
}
