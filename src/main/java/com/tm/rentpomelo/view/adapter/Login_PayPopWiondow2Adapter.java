/*
 * Shows a list of users, each with a circular avatar and nickname, and marks one row as selected
 * by its background. The selected row is the index held in type, which starts at 0, and setType
 * moves the mark and redraws every row. Tapping a row only reports its position to
 * PopWiondow2Listener. The selection changes only when the caller then calls setType.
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
import com.tm.rentpomelo.bean.LoginPayUserBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.List;

public class Login_PayPopWiondow2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LoginPayUserBean> listBeans;

    public Login_PayPopWiondow2Adapter(List<LoginPayUserBean> list) {
        this.listBeans = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Login_PayPopWiondow2AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_paypopwiondow2adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Login_PayPopWiondow2AdapterHolder) holder).showLogin_PayPopWiondow2AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public class Login_PayPopWiondow2AdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv;

        public Login_PayPopWiondow2AdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

        void showLogin_PayPopWiondow2AdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), listBeans.get(position).getHeader_img(), head_iv);
            name_tv.setText(listBeans.get(position).getNick_name());
            // Each bind sets the background either way, so a recycled view that was selected loses
            // the mark when bound to another position.
            if (type == position) {
                itemView.setBackgroundResource(R.mipmap.xuanzhogn);
            }else {
                itemView.setBackgroundResource(R.mipmap.weixuanzhogn);
            }
            itemView.setOnClickListener(view -> {
                // The position is the one captured at bind time. The listener must be set before
                // rows can be tapped.
                listener.Onclick(position);
            });
        }
    }

    public void setType(int type) {
        this.type = type;
        // notifyDataSetChanged rebinds all rows so both the old and the new selected rows repaint.
        notifyDataSetChanged();
    }

    /**
     * Index of the selected row. 0 selects the first user until setType says otherwise, and a
     * value outside the list selects none.
     */
    private int type = 0;
    PopWiondow2Listener listener;

    public interface PopWiondow2Listener {
        void Onclick(int po);
    }

    public void setListener(PopWiondow2Listener listener) {
        this.listener = listener;
    }
}
