/*
 * Shows group cards in a RecyclerView, each styled by its position modulo 3, with a title, a
 * brief, an expected head-count range, a horizontal tag row and up to four circular member
 * avatars. onBindViewHolder hands the position to the holder, which reads the shared data list and
 * builds a new GroupBureauChildAdapter from the card's tags on each bind. Card taps go to the
 * RecycleListener passed to setRecycleListener.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.GroupBean;
import com.tm.rentpomelo.listener.RecycleListener;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.List;

public class GroupBureauAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Invoked from a card's click, which is only wired on cards with three or more users (see the
     * avatar cascade below).
     */
    private RecycleListener recycleListener;
    /**
     * Card data read by index on every bind; the adapter keeps the caller's list reference, so
     * item count and binds follow that list.
     */
    private List<GroupBean.Data> data;
    public GroupBureauAdapter(List<GroupBean.Data> data) {
        this.data=data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GroupBureauAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.groupbureauadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupBureauAdapterHolder groupBureauAdapterHolder=(GroupBureauAdapterHolder)holder;
        groupBureauAdapterHolder.showGroupBureauAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Holds one card's views; the head_v and iv slots 1 to 4 pair up as avatar frames and images,
     * and slot 1 is never hidden.
     */
    public class GroupBureauAdapterHolder extends RecyclerView.ViewHolder {
        View head_v1;
        View head_v2;
        View head_v3;
        View head_v4;
        ImageView iv_1;
        ImageView iv_2;
        ImageView iv_3;
        ImageView iv_4;
        RecyclerView group_rv;
        TextView title_tv;
        TextView sign_tv;
        TextView all_num_tv;
        ImageView group_iv;
        ImageView hot_iv;
        GroupBureauChildAdapter adapter;
        RelativeLayout group_layout;
        public GroupBureauAdapterHolder(View itemView) {
            super(itemView);
            head_v1=itemView.findViewById(R.id.head_v1);
            head_v2=itemView.findViewById(R.id.head_v2);
            head_v3=itemView.findViewById(R.id.head_v3);
            head_v4=itemView.findViewById(R.id.head_v4);
            iv_1=itemView.findViewById(R.id.iv_1);
            iv_2=itemView.findViewById(R.id.iv_2);
            iv_3=itemView.findViewById(R.id.iv_3);
            iv_4=itemView.findViewById(R.id.iv_4);
            group_rv=itemView.findViewById(R.id.group_rv);
            title_tv=itemView.findViewById(R.id.title_tv);
            sign_tv=itemView.findViewById(R.id.sign_tv);
            all_num_tv=itemView.findViewById(R.id.all_num_tv);
            group_iv=itemView.findViewById(R.id.group_iv);
            hot_iv=itemView.findViewById(R.id.hot_iv);
            group_layout =itemView.findViewById(R.id.group_layout);
        }
        /**
         * Binds card po. Views hidden here are made visible again on the next bind that needs
         * them, so a recycled holder does not keep the hidden state of the card it last showed.
         */
        void showGroupBureauAdapterHolder(int po){
// Only position 0 keeps hot_iv. It is reset to VISIBLE for card 0, so a holder that first binds a
// later card and is then reused for card 0 still shows the hot icon.
if(po!=0){
    hot_iv.setVisibility(View.GONE);
}else{
    hot_iv.setVisibility(View.VISIBLE);
}
    // Card style repeats every three positions: po 4 gives 4 % 3 = 1, so the card uses sx2 with
    // group_bc_3. Remainder 1 maps to background 3 and remainder 2 to background 2.
    int position=po%3;
switch (position){
    case 0:
        group_iv.setImageResource(R.mipmap.sx1);
        group_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.group_bc_1));
        break;
    case 1:
        group_iv.setImageResource(R.mipmap.sx2);
        group_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.group_bc_3));
        break;
    case 2:
        group_iv.setImageResource(R.mipmap.sx3);
        group_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.group_bc_2));
        break;
}
            title_tv.setText(data.get(po).getTitle());
            sign_tv.setText(data.get(po).getBrief());
            // Builds the expected size line from min and max, e.g. min 3 and max 6 give 期望3-6人.
            all_num_tv.setText("期望"+data.get(po).getMin()+"-"+data.get(po).getMax()+"人");

            // A fresh horizontal layout manager and tag adapter on each bind, so a recycled holder
            // never shows the tags of the card it held before.
            group_rv.setLayoutManager(new LinearLayoutManager(itemView.getContext(),RecyclerView.HORIZONTAL,false));
            adapter=new GroupBureauChildAdapter(data.get(po).getTags_arr());
            group_rv.setAdapter(adapter);
            // Slots 2 to 4 are made visible first; the cascade below then hides only the slots the
            // user count leaves empty.
            head_v2.setVisibility(View.VISIBLE);
            head_v3.setVisibility(View.VISIBLE);
            head_v4.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            iv_4.setVisibility(View.VISIBLE);
            // Nested size checks load avatars for the first min(n, 4) users and return early,
            // hiding the slots beyond n; e.g. two users load iv_1 and iv_2, then fall to the
            // branch that hides slots 3 and 4.
            if(data.get(po).getUsers_arr().size()>0){
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(po).getUsers_arr().get(0).getHeader_img(),iv_1);
                if(data.get(po).getUsers_arr().size()>1){
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(po).getUsers_arr().get(1).getHeader_img(),iv_2);
                    if(data.get(po).getUsers_arr().size()>2){
                        ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(po).getUsers_arr().get(2).getHeader_img(),iv_3);
                        if(data.get(po).getUsers_arr().size()>3){
                            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(po).getUsers_arr().get(3).getHeader_img(),iv_4);
                        }
                        // Set only in this three-or-more-user branch; cards with fewer users
                        // return before reaching it and leave the item's click listener as it was.
                        itemView.setOnClickListener(view -> {
                            recycleListener.onclick();
                        });
                        return;
                    }
                    // Reached with exactly three users: only the fourth slot is hidden.
                    head_v4.setVisibility(View.GONE);
                    iv_4.setVisibility(View.GONE);
                    return;
                }
                head_v3.setVisibility(View.GONE);
                head_v4.setVisibility(View.GONE);
                iv_3.setVisibility(View.GONE);
                iv_4.setVisibility(View.GONE);
                return;
            }
            // No users: slots 2 to 4 are hidden, while slot 1 stays visible.
            head_v2.setVisibility(View.GONE);
            head_v3.setVisibility(View.GONE);
            head_v4.setVisibility(View.GONE);
            iv_2.setVisibility(View.GONE);
            iv_3.setVisibility(View.GONE);
            iv_4.setVisibility(View.GONE);
        }
    }

    /**
     * Needs to be set before a three-user card is tapped, since the click calls it directly.
     */
    public void setRecycleListener(RecycleListener recycleListener) {
        this.recycleListener = recycleListener;
    }
}
