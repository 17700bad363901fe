/*
 * Lists help topics from HeleBean entries, each row showing a title, a content text and an image
 * loaded with Glide. setHeleBeans replaces the adapter's own copy and rebinds every row. Row views
 * are filled by ButterKnife through the binding class generated for the holder. A tap on any row
 * opens Help_Detail_Activity without passing the tapped topic.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.HeleBean;
import com.tm.rentpomelo.view.activity.user.Help_Detail_Activity;

import java.util.ArrayList;
import java.util.List;

public class Help_Bottom_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy. Because it is cleared and then refilled, the caller's later edits do
     * not reach the adapter.
     */
    private List<HeleBean> heleBeans = new ArrayList<>();

    public void setHeleBeans(List<HeleBean> heleBeans) {
        this.heleBeans.clear();
        this.heleBeans.addAll(heleBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Help_Bottom_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.help_bottom_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Help_Bottom_AdapterHolder) holder).showHelp_Bottom_AdapterHolder(heleBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return heleBeans.size();
    }

    public class Help_Bottom_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.help_b_iv)
        ImageView helpBIv;
        @BindView(R.id.help_title_tv)
        TextView helpTitleTv;
        @BindView(R.id.help_content_iv)
        TextView helpContentIv;

        public Help_Bottom_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields, which stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

        void showHelp_Bottom_AdapterHolder(HeleBean heleBean) {
            helpTitleTv.setText(heleBean.getTitle());
            helpContentIv.setText(heleBean.getContent());
            // Starting a new Glide load into helpBIv replaces any earlier request for that view,
            // so a recycled row does not keep loading the old topic's image.
            Glide.with(itemView.getContext())
                    .load(heleBean.getImage())
                    .into(helpBIv);
            // The target activity gets no extras, so every row opens it the same way.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Help_Detail_Activity.class));
                }
            });
        }
    }
}
