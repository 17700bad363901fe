/*
 * Shows a ranked list of related users, each with a rank badge, an avatar, a nick name, a sex
 * label and an amount. The constructor's type picks which number fills the amount column. A tap on
 * the avatar opens that user's profile. It inflates the same row layout as
 * ShareRegisterPaiAdapter, but fills the name and number views with other data.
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
import com.tm.rentpomelo.bean.GPHBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.List;

public class ShareDetailPaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read directly on each bind; setList does not notify, so the caller
     * must refresh the adapter.
     */
    private List<GPHBean.DataDTO> list;
    /**
     * Mode flag: 1 shows each record's amount, any other value shows its total.
     */
    private int type = 0;
    public void setList(List<GPHBean.DataDTO> list) {
        this.list = list;
    }

    public ShareDetailPaiAdapter(List<GPHBean.DataDTO> list,int type) {
        this.list = list;
        this.type = type;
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
            num_iv.setText("");
            // Positions 0, 1 and 2 get the three medal backgrounds; from position 3 on the row
            // shows position + 1, so position 3 reads "4".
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
                    // Because holders are recycled, the text is cleared before the switch so
                    // ranks 1 to 3 never keep an old number.
                    num_iv.setBackgroundResource(0);
                    num_iv.setText((position+1)+"");
                    break;
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),list.get(position).getRelation_user().getHeader_img(),head_iv);
            // The nick name goes into num_tv and the sex label into name_tv.
            num_tv.setText(list.get(position).getRelation_user().getNick_name());
            // Sex 1 gives "男"; any other value, including 0, gives "女".
            name_tv.setText(list.get(position).getRelation_user().getSex() == 1 ? "男" : "女");
            // e.g. constructed with type 1, a record's getAmount fills money_tv; with type 0 its
            // getTotal does.
            if (type == 1)
            {
                money_tv.setText(list.get(position).getAmount()+"");
            }else {
                money_tv.setText(list.get(position).getTotal()+"");
            }
            // Opens the profile with the relation user's id under "user_id"; position is the one
            // captured at bind time.
            head_iv.setOnClickListener(view ->{itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",list.get(position).getRelation_user().getUser_id()));
            });
        }
    }
}
