/*
 * Shows a ranked list of users by reward, each row with a medal or rank number, an avatar, a nick
 * name, a count and a total. The list is held by reference and read on each bind. Tapping the
 * avatar opens that user's profile.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.RewarBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.List;

public class ShareRegisterPaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null before the adapter is attached, since getItemCount reads its size; setList
     * swaps it without notifying.
     */
    private List<RewarBean> list;

    public void setList(List<RewarBean> list) {
        this.list = list;
    }

    public ShareRegisterPaiAdapter(List<RewarBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shareregisterpaiadapter,parent,false);
        return new ShareRegisterPaiAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareRegisterPaiAdapterHolder viewHolder = (ShareRegisterPaiAdapterHolder) holder;
        viewHolder.showShareRegisterPaiAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ShareRegisterPaiAdapterHolder extends RecyclerView.ViewHolder{
        TextView num_iv,name_tv,num_tv,money_tv;
        ImageView head_iv;
        public ShareRegisterPaiAdapterHolder(@NonNull View itemView) {
            super(itemView);
            num_iv = itemView.findViewById(R.id.num_iv);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
        }
        void showShareRegisterPaiAdapterHolder(int position)
        {
            // Ranks 1 to 3 use medal images and later rows show position + 1; the number text is
            // cleared first so recycled holders show none on the top three rows.
            num_iv.setText("");
            switch (position)
            {
                case 0:
                    num_iv.setBackgroundResource(R.mipmap.share_1);
                    break;
                case 1:
                    num_iv.setBackgroundResource(R.mipmap.share_2);
                    break;
                case 2:
                    num_iv.setBackgroundResource(R.mipmap.share_3);
                    break;
                default:
                    num_iv.setBackgroundResource(0);
                    num_iv.setText((position+1)+"");
                    break;
            }
            // Avatar and nick name come from the bean's nested user object, so that object must be
            // non-null.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),list.get(position).getUser().getHeader_img(),head_iv);
            name_tv.setText(list.get(position).getUser().getNick_name());
            // Count and total are turned into text by joining with an empty string.
            num_tv.setText(list.get(position).getNum()+"");
            money_tv.setText(list.get(position).getTotal()+"");
            // Unlike the avatar, the user id here is read from the bean itself, not from its
            // nested user.
            head_iv.setOnClickListener(view ->{itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",list.get(position).getUser_id()));
            });
        }
    }
}
