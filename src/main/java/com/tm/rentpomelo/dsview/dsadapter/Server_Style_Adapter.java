/*
 * Lists the service forms of an entry, one row each, showing the form name and an icon chosen from
 * that name. setForms replaces the whole list and redraws it, and each bound row reads its entry
 * by position.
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

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.Server_CountBean;

import java.util.ArrayList;
import java.util.List;

public class Server_Style_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list. setForms refills it in place, so getItemCount follows it.
     */
    private List<Server_CountBean.FormsBean> forms = new ArrayList<>();

    public void setForms(List<Server_CountBean.FormsBean> forms) {
        this.forms.clear();
        this.forms.addAll(forms);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Style_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_style_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Server_Style_AdapterHolder server_style_adapterHolder = (Server_Style_AdapterHolder) holder;
        server_style_adapterHolder.showServer_Style_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    public class Server_Style_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.style_tv)
        TextView style_tv;
        @BindView(R.id.style_iv)
        ImageView style_iv;

        public Server_Style_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills style_tv and style_iv through the matching view binding class before any bind
            // uses them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The icon is chosen by substring, checked in order. A name containing the first phrase
         * gets xianxia_icon, and a name containing any of the next three gets dsyuyin_icon. Every
         * other name gets dstuwen_icon. A name that matches both groups takes the first icon. An
         * icon is always set, so a recycled row never keeps an old one.
         */
        void showServer_Style_AdapterHolder(int position) {
            if (forms.get(position).getForm_name().contains("线下约玩")) {
                style_iv.setImageResource(R.mipmap.xianxia_icon);
            } else if (forms.get(position).getForm_name().contains("视频聊天")
                    || forms.get(position).getForm_name().contains("连麦")
                    || forms.get(position).getForm_name().contains("打电话")) {
                style_iv.setImageResource(R.mipmap.dsyuyin_icon);
            } else {
                style_iv.setImageResource(R.mipmap.dstuwen_icon);
            }

            style_tv.setText(forms.get(position).getForm_name());
        }
    }

}
