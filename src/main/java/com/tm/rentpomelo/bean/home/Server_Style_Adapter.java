/*
 * Shows a list of SkillDetailBean.Tags in a RecyclerView, one row each. Each row shows the tag
 * name with its count and a background picked by level. setForms replaces the data and asks for a
 * full redraw.
 */
package com.tm.rentpomelo.bean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Server_Style_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SkillDetailBean.Tags> forms = new ArrayList<>();

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show. A null list throws in addAll after clear, leaving the adapter empty.
     */
    public void setForms(List<SkillDetailBean.Tags> list) {
        forms.clear();
        forms.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its layout params without attaching it;
        // RecyclerView attaches it itself.
        return new Server_Style_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_style_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this holder type.
        Server_Style_AdapterHolder holder1 = (Server_Style_AdapterHolder) holder;
        holder1.showServer_Style_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }


    /**
     * Inner, not static, so it can read the adapter's forms list.
     */
    public class Server_Style_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.style_tv)
        TextView style_tv;

        public Server_Style_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showServer_Style_AdapterHolder(int position) {
            // Only levels 1 to 3 set a background. Any other level leaves the view with the
            // background from its layout or from an earlier recycled binding.
            switch (forms.get(position).getLevel()) {
                case 1:
                    style_tv.setBackground(itemView.getResources().getDrawable(R.drawable.bgd_pj));
                    break;
                case 2:
                    style_tv.setBackground(itemView.getResources().getDrawable(R.drawable.bgd_pj1));
                    break;
                case 3:
                    style_tv.setBackground(itemView.getResources().getDrawable(R.drawable.bgd_pj2));
                    break;
            }
            // For tag_name "Kind" and num 5 this shows "Kind(5)".
            style_tv.setText(forms.get(position).getTag_name() + "(" + forms.get(position).getNum() + ")");
        }
    }
}
