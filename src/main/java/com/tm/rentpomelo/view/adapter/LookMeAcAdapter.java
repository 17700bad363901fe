/*
 * Shows a horizontal strip of people, each with a status text, a badge and an avatar. Whether the
 * avatar is blurred with name and age hidden, or shown round with name and age, depends on the
 * viewer's saved sex and is_pay preferences, which are read again on every bind. A row tap reports
 * its position through ChildListener, and LookMeAdapter turns it into a user id.
 */
package com.tm.rentpomelo.view.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class LookMeAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so the strip counts zero rows until setRows supplies one.
     */
    private List<LookMeBean.DataDTO.RowsDTO> rows=new ArrayList<>();
    public void  setRows(List<LookMeBean.DataDTO.RowsDTO> rows){
        this.rows=rows;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LookMeAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lookmeacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((LookMeAcAdapterHolder)holder).showLookMeAcAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class LookMeAcAdapterHolder extends RecyclerView.ViewHolder{
        TextView time_tv;
        TextView ageTv,name_tv;
        ImageView iv1_iv,vip_iv,head_iv,bc_iv;
        public LookMeAcAdapterHolder(@NonNull View itemView) {
            super(itemView);
            time_tv=itemView.findViewById(R.id.time_tv);
            ageTv=itemView.findViewById(R.id.age_tv);
            name_tv=itemView.findViewById(R.id.name_tv);
            iv1_iv=itemView.findViewById(R.id.iv1_iv);
            vip_iv=itemView.findViewById(R.id.vip_iv);
            head_iv=itemView.findViewById(R.id.head_iv);
            bc_iv=itemView.findViewById(R.id.bc_iv);
        }
        void showLookMeAcAdapterHolder(int position){
            // time_tv shows the row's status field, not a formatted time.
            time_tv.setText(rows.get(position).getStatus());
            vip_iv.setVisibility(View.VISIBLE);

            // The badge rule checks coin_sort first: 5 gives the svip icon and any other nonzero
            // value the vip icon. Only with coin_sort 0 does is_pay 1 give the pay icon; otherwise
            // the badge is hidden.
            if(rows.get(position).getCoin_sort()==5){//svip
                vip_iv.setImageResource(R.mipmap.svip_icon);
            }else if(rows.get(position).getCoin_sort()!=0){//vip
                vip_iv.setImageResource(R.mipmap.look_vip);
            }else if(rows.get(position).getIs_pay()==1){
                vip_iv.setImageResource(R.mipmap.pay_icon);
            }else{

                vip_iv.setVisibility(View.GONE);

            }
            // For sex 2 this overrides the badge. is_real 1 swaps the image but keeps the
            // visibility set above: with coin_sort 3 the nvzricon shows, while with coin_sort 0
            // and is_pay 0 it stays hidden. Any is_real other than 1 hides the badge.
            if(rows.get(position).getSex()==2){
                if(rows.get(position).getIs_real()==1){
                    vip_iv.setImageResource(R.mipmap.nvzricon);
                }else{
                    vip_iv.setVisibility(View.GONE);
                }
            }
            // A viewer with saved sex 1 and is_pay 0, which are also the defaults when nothing is
            // stored, gets a blurred avatar with name and age hidden. Any other viewer sees them.
            if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"sex",1)==1&&Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                Glide.with(itemView.getContext()).load(rows.get(position).getHeader_img())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(itemView.getContext(),22,5))).into(head_iv);
                name_tv.setVisibility(View.GONE);
                ageTv.setVisibility(View.GONE);
                iv1_iv.setVisibility(View.VISIBLE);
            }else{
                bc_iv.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),rows.get(position).getHeader_img(),head_iv,22);
                // Names longer than three characters are cut to their first two plus two dots. A
                // four-character name shows as two characters and "..", while a three-character
                // name is shown whole.
                name_tv.setText(rows.get(position).getNick_name().length()>3?rows.get(position).getNick_name().substring(0,2)+"..":rows.get(position).getNick_name());
                name_tv.setVisibility(View.VISIBLE);
                ageTv.setVisibility(View.VISIBLE);
                iv1_iv.setVisibility(View.GONE);
                if (rows.get(position).getSex() == 1) {
                    Drawable mDrawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so its
                    // size is set first.
                    mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(mDrawable, null, null, null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                } else {
                    Drawable mDrawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(mDrawable, null, null, null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                }
                // Concatenating with an empty string makes a CharSequence. setText with a bare int
                // would look it up as a string resource id.
                ageTv.setText(""+rows.get(position).getAge());
            }
            itemView.setOnClickListener(view -> {
                // The listener is called without a check, so it must be set before a row can be
                // tapped.
                childListener.onclick(position);
            });

        }

    }
    ChildListener childListener;
    public interface ChildListener{
        void  onclick(int position);
    }
    public void  setChildListener( ChildListener childListener){
        this.childListener=childListener;
    }

}
