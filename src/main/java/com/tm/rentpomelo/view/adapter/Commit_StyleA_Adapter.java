/*
 * Lists gift options with a circular thumbnail, a name and a price, and outlines one selected row
 * in orange. The list is fixed at construction. The owner moves the outline with setItem, which
 * rebinds all rows, and hears taps through ItemOnclickListener, which only reports the position.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.List;

public class Commit_StyleA_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> data;
    /**
     * Selected position; starting at 0 outlines the first gift before any tap, and any value
     * outside 0..size-1 leaves every row without a border.
     */
    private int item=0;
    ItemOnclickListener itemOnclickListener;
    public Commit_StyleA_Adapter(List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> data){
        this.data=data;
    }
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class Commit_StyleA_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView gift_iv;
        TextView gift_adapter_name_tv;
        TextView gift_price_tv;
        public Commit_StyleA_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            gift_iv=itemView.findViewById(R.id.gift_iv);
            gift_adapter_name_tv=itemView.findViewById(R.id.gift_adapter_name_tv);
            gift_price_tv=itemView.findViewById(R.id.gift_price_tv);
        }
        /**
         * The border is set in both branches, and cleared with null in the else branch, because a
         * recycled row may still carry the orange outline from an earlier position.
         */
        void showCommit_StyleA_AdapterHolder(int postion){
            if(postion==item){
                itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_orange_4));
            }else {
                itemView.setBackground(null);
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(postion).getThumbnail(), gift_iv);
            gift_adapter_name_tv.setText(data.get(postion).getGift_name());
            gift_price_tv.setText(data.get(postion).getPrice());
            // Reports the bound position to itemOnclickListener, which must be set through
            // setItemOnclickListener before a row is tapped; the adapter does not change item
            // itself.
            itemView.setOnClickListener(v->{
                itemOnclickListener.OnclickListener(postion);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Commit_StyleA_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.commit_style_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Commit_StyleA_AdapterHolder holder1=(Commit_StyleA_AdapterHolder)holder;
        holder1.showCommit_StyleA_AdapterHolder(position);
    }
    public interface ItemOnclickListener{
        public void OnclickListener(int postion);

    }
    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }
}
