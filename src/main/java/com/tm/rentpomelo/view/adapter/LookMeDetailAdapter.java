/*
 * Binds a list of LookMeBean rows to cards in a RecyclerView, one card per row, built from the
 * lookmedetailadapter layout. onBindViewHolder passes each position to the holder. The holder
 * reads that row from the shared rows list and picks a badge. It then either blurs the avatar and
 * hides the name and age, or shows them, depending on two values stored in shared preferences for
 * the current user. Taps are forwarded by position to the ChildListener set through
 * setChildListener, so that must be called before a card is tapped.
 */
package com.tm.rentpomelo.view.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.LookMeBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.textpic.BlurTransformation;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;

import java.util.List;

public class LookMeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor, and both getItemCount and every bind read this list
     * directly, so a change to it shows only once the adapter is notified.
     */
    private List<LookMeBean.DataDTO.RowsDTO> rows;
    public LookMeDetailAdapter(List<LookMeBean.DataDTO.RowsDTO> rows) {
        this.rows = rows;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the layout's size parameters
        // and leaves attaching the view to RecyclerView.
        return new LookMeDetailAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lookmedetailadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LookMeDetailAdapterHolder)holder).shoLookMeDetailAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
    /**
     * Declared as an inner class so binding can read the adapter's rows and childListener
     * directly.
     */
    public class LookMeDetailAdapterHolder extends RecyclerView.ViewHolder{
        TextView time_tv,ageTv,name_tv;
        ImageView iv1_iv,vip_iv,head_iv,bc_iv;
        public LookMeDetailAdapterHolder(@NonNull View itemView) {
            super(itemView);
            time_tv=itemView.findViewById(R.id.time_tv);
            ageTv=itemView.findViewById(R.id.age_tv);
            name_tv=itemView.findViewById(R.id.name_tv);
            iv1_iv=itemView.findViewById(R.id.iv1_iv);
            vip_iv=itemView.findViewById(R.id.vip_iv);
            head_iv=itemView.findViewById(R.id.head_iv);

            bc_iv=itemView.findViewById(R.id.bc_iv);
        }

        @SuppressLint("NewApi")
        void shoLookMeDetailAdapterHolder(int position) {
            time_tv.setText(rows.get(position).getStatus());

            // Visibility is reset first because later branches may hide the badge. The image then
            // follows coin_sort, then is_pay: coin_sort 5 shows svip_icon, 3 shows look_vip, and 0
            // with is_pay 1 shows pay_icon.
            vip_iv.setVisibility(View.VISIBLE);
            if (rows.get(position).getCoin_sort()==5){
                vip_iv.setImageResource(R.mipmap.svip_icon);
            }else if (rows.get(position).getCoin_sort()!=0){
                vip_iv.setImageResource(R.mipmap.look_vip);
            }else {
                if (rows.get(position).getIs_pay()==1){
                    vip_iv.setImageResource(R.mipmap.pay_icon);
                }else {
                    // The badge is hidden here; each bind makes it visible again before the
                    // badge is chosen, so a recycled holder does not keep it hidden.
                    vip_iv.setVisibility(View.GONE);
                }
            }
            //实名认证
            if (rows.get(position).getSex()==2){
                // For sex 2 this replaces whatever badge was picked above: is_real 1 shows
                // nvzricon, and any other value hides the badge.
                if (rows.get(position).getIs_real()==1){
                    vip_iv.setImageResource(R.mipmap.nvzricon);
                }else {
                    vip_iv.setVisibility(View.GONE);
                }
            }
            // Both preferences belong to the current user, not the row, with defaults 1 and 0, so
            // a missing value counts as a match. Only when sex is 1 and is_pay is 0 is the avatar
            // blurred and the name and age hidden.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1)==1&&Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){

                // The header image goes through Glide with a BlurTransformation built with the
                // arguments 8 and 5, instead of the rounded loader used in the other branch.
                Glide.with(itemView.getContext()).load(rows.get(position).getHeader_img()).apply(RequestOptions.bitmapTransform(new BlurTransformation(itemView.getContext(),8,5))).into(head_iv);
                name_tv.setVisibility(View.GONE);
                ageTv.setVisibility(View.GONE);
                iv1_iv.setVisibility(View.VISIBLE);
            }else {
                bc_iv.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),rows.get(position).getHeader_img(),head_iv,10);
                // Names longer than three characters are cut to their first two plus "..", so
                // "Alexander" becomes "Al..", while "Bob" is shown as is.
                name_tv.setText(rows.get(position).getNick_name().length()>3?rows.get(position).getNick_name().substring(0,2)+"..":rows.get(position).getNick_name());
                name_tv.setVisibility(View.VISIBLE);
                ageTv.setVisibility(View.VISIBLE);
                iv1_iv.setVisibility(View.GONE);
                if(rows.get(position).getSex() == 1){
                    //男
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // here first; without this the icon would have no size.
                    drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(drawable,null,null,null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                }else {
                    //女
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(drawable,null,null,null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                }
                // Concatenating into a String makes setText show the age as text; passing the int
                // alone would make it be looked up as a string resource id.
                ageTv.setText(""+rows.get(position).getAge());

            }

            // The lambda keeps the position given at bind time, and childListener is read only
            // when the card is tapped.
            itemView.setOnClickListener(v -> {
                childListener.onclick(position);
            });
        }
    }
    ChildListener childListener;
    public void setChildListener(ChildListener childListener) {
        this.childListener = childListener;
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface ChildListener{
        void onclick(int position);
    }
}
