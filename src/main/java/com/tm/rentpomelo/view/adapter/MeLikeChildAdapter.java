/*
 * Shows a list of MeLikeBean rows as cards in a RecyclerView, each with an avatar, a shortened
 * nickname, an age with a sex icon, a badge and a like button. Rows arrive through setRows and
 * start as an empty list. Tapping a card opens UserInfoActivity for that row's user_id. Tapping
 * the like button calls one of two LikeChildListener methods chosen by the row's type, and the
 * same type also picks the button's image.
 */
package com.tm.rentpomelo.view.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.MeLikeBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class MeLikeChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Starts empty, so getItemCount returns 0 before setRows is called.
     */
    private List<MeLikeBean.DataDTO.RowsDTO> rows=new ArrayList<>();


    /**
     * Only the reference is swapped; the list is redrawn once the adapter is notified.
     */
    public void setRows(List<MeLikeBean.DataDTO.RowsDTO> rows) {
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LikeChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likechildadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LikeChildAdapterHolder)holder).showLikeChildAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class LikeChildAdapterHolder extends RecyclerView.ViewHolder{
        ImageView head_iv,bc_iv,vip_iv,iv1_iv;
        TextView name_tv, ageTv;
        ImageView like_iv;
        public LikeChildAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv=itemView.findViewById(R.id.head_iv);
            bc_iv=itemView.findViewById(R.id.bc_iv);
            vip_iv=itemView.findViewById(R.id.vip_iv);
            iv1_iv=itemView.findViewById(R.id.iv1_iv);
            name_tv=itemView.findViewById(R.id.name_tv);
            ageTv=itemView.findViewById(R.id.age_tv);
            like_iv=itemView.findViewById(R.id.like_iv);
        }

        @SuppressLint("NewApi")
        void showLikeChildAdapterHolder(int position) {
            // Reset to visible because the sex 2 branch below may have hidden it on an earlier
            // bind of the same holder. coin_sort 5 gives svip_icon, any other nonzero value gives
            // mine_vip1, and 0 gives pay_icon.
            vip_iv.setVisibility(View.VISIBLE);
            if (rows.get(position).getCoin_sort()==5){
                vip_iv.setImageResource(R.mipmap.svip_icon);
            }else if (rows.get(position).getCoin_sort()!=0){
                vip_iv.setImageResource(R.mipmap.mine_vip1);
            }else {
                vip_iv.setImageResource(R.mipmap.pay_icon);
            }
            //实名认证
            if (rows.get(position).getSex()==2){
                // For sex 2 the badge picked above is replaced: is_real 1 shows nvzricon, and any
                // other value hides it.
                if (rows.get(position).getIs_real()==1){
                    vip_iv.setImageResource(R.mipmap.nvzricon);
                }else {
                    vip_iv.setVisibility(View.GONE);
                }
            }
            itemView.setOnClickListener(v -> {
                // The row is read at tap time using the position kept from bind time, and its
                // user_id is passed to UserInfoActivity as the "user_id" extra.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",rows.get(position).getUser_id()));
            });
            // bc_iv and iv1_iv are set on every bind, so a recycled holder always shows the
            // background and hides iv1_iv.
            bc_iv.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),rows.get(position).getHeader_img(),head_iv,18);
            // Names longer than three characters keep only their first two plus "..", so "Nicole"
            // becomes "Ni..".
            name_tv.setText(rows.get(position).getNick_name().length()>3?rows.get(position).getNick_name().substring(0,2)+"..":rows.get(position).getNick_name());
            name_tv.setVisibility(View.VISIBLE);
            ageTv.setVisibility(View.VISIBLE);
            iv1_iv.setVisibility(View.GONE);
            if(rows.get(position).getSex() == 1){
                //男
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables uses these bounds as they are, so an unbounded drawable
                // would not show.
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
            // Concatenating into a String stops setText from treating the int age as a string
            // resource id.
            ageTv.setText(""+rows.get(position).getAge());
            // Type 1 calls StartOnclick and any other type calls Onclick. likeListener is read
            // only at tap time, so it must be set before the button is tapped.
            like_iv.setOnClickListener(v -> {
                if (rows.get(position).getType()==1){
                    likeListener.StartOnclick(position);
                }else {
                    likeListener.Onclick(position);
                }
            });
            // This uses the same type test as the click handler, so the image shown matches the
            // callback a tap will trigger.
            if (rows.get(position).getType()==1){
                like_iv.setImageResource(R.mipmap.quliaot);

            }else {
                like_iv.setImageResource(R.mipmap.dengdaiduifangxihuan);

            }
        }
    }
    LikeChildListener likeListener;
    public void setLikeListener(LikeChildListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Both methods receive the position of the row whose like button was tapped.
     */
    public interface LikeChildListener{
        void Onclick(int position);
        void StartOnclick(int position);
    }
}
