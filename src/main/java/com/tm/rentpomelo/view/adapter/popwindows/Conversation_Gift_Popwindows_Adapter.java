/*
 * Displays gift entries, each with a thumbnail, a name and a price, and outlines one selected row.
 * The selection is the index held in item, which starts at 0, so the first gift is outlined by
 * default. A tap does not change the selection; it reports the tapped position to
 * GiftOnclickListener, leaving the caller to call setItem. setData replaces the entries and
 * refreshes the whole list.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class Conversation_Gift_Popwindows_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<GiftListBean.DataBean>data=new ArrayList<>();

    /**
     * Index of the outlined gift; a value outside the list outlines none.
     */
    int item=0;

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }
    public  boolean setCover=false;

    public void setSetCover(boolean setCover) {
        this.setCover = setCover;
    }

    GiftOnclickListener giftOnclickListener;
    public void setGiftOnclickListener(GiftOnclickListener giftOnclickListener){
        this.giftOnclickListener=giftOnclickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<GiftListBean.DataBean> data) {
        this.data.clear();
        // Copies entries into this adapter's own list, so the caller may reuse its list
        // afterwards.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Conversation_Gift_Popwindows_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_gift_popwindows_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Conversation_Gift_Popwindows_AdapterHolder)holder).showConversation_Gift_Popwindows_AdapterHolder(data.get(position),position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Conversation_Gift_Popwindows_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView gift_iv;
        TextView gift_name_tv;
        TextView gift_price_tv;
        TextView back_num_tv;

        RelativeLayout gift_adapter_layout;
        public Conversation_Gift_Popwindows_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            gift_adapter_layout=itemView.findViewById(R.id.gift_adapter_layout);
            gift_iv=itemView.findViewById(R.id.gift_iv);
            gift_name_tv=itemView.findViewById(R.id.gift_name_tv);
            gift_price_tv=itemView.findViewById(R.id.gift_price_tv);
            back_num_tv=itemView.findViewById(R.id.back_num_tv);
        }
        void showConversation_Gift_Popwindows_AdapterHolder(GiftListBean.DataBean dataBean,int position){
            // The thumbnail is loaded only when Tools.isMainThread returns true; otherwise the
            // image view is left as it was.
            if (Tools.isMainThread()){
                Glide.with(itemView.getContext()).load(dataBean.getThumbnail()).into(gift_iv);

            }
            // A fixed unit suffix is appended to the price, so a price of 10 shows as "10钻".
            gift_price_tv.setText(dataBean.getPrice()+"钻");
            gift_name_tv.setText(dataBean.getGift_name());


            // The else branch clears the background so a recycled row loses an outline from an
            // earlier binding.
            if (position==item){
                gift_adapter_layout.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_all_line_yellow_4));
            }else {
                gift_adapter_layout.setBackground(null);
            }
            // A listener must be registered before the user taps.
            itemView.setOnClickListener(view -> giftOnclickListener.giftOnclick(position));
        }

    }
    public interface GiftOnclickListener{
        void giftOnclick(int position);
    }
}
