/*
 * Lists help topics, one row each with an icon, a title and a short content line. setHeleBeans
 * replaces the list and redraws. Each bind writes one bean into a recycled holder. A tap on any
 * row opens the help detail screen.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
import com.tm.rentpomelo.dsview.activity.user.DsHelp_Detail_Activity;
import com.tm.rentpomelo.bean.activity.HeleBean;

import java.util.ArrayList;
import java.util.List;

public class InHelp_Bottom_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HeleBean> heleBeans=new ArrayList<>();

    /**
     * The items are copied into the adapter's own list after clearing it, so each call replaces
     * the old topics and does not add to them.
     */
    public void setHeleBeans(List<HeleBean> heleBeans) {
        this.heleBeans.clear();
        this.heleBeans.addAll(heleBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.help_bottom_adapter,viewGroup,false);
        return new Help_Bottom_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Help_Bottom_AdapterHolder)viewHolder).showHelp_Bottom_AdapterHolder(heleBeans.get(i));
    }

    @Override
    public int getItemCount() {
        return heleBeans.size();
    }

    /**
     * The holder is static and gets its bean passed in, so it never reaches into the adapter's
     * list.
     */
    public  static  class Help_Bottom_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.help_b_iv)
        ImageView helpBIv;
        @BindView(R.id.help_title_tv)
        TextView helpTitleTv;
        @BindView(R.id.help_content_iv)
        TextView helpContentIv;
        public Help_Bottom_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showHelp_Bottom_AdapterHolder(HeleBean mo){
            helpTitleTv.setText(mo.getTitle());
            helpContentIv.setText(mo.getContent());
            // The image value is turned into an Integer so Glide's load treats it as a drawable
            // resource id, not a URL. The bean must therefore hold a valid resource id.
            Glide.with(itemView.getContext()).load(Integer.valueOf(mo.getImage())).into(helpBIv);
            // The intent has no extras, so every row opens the same detail screen no matter which
            // topic was tapped.
            itemView.setOnClickListener(view->
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), DsHelp_Detail_Activity.class)
            ));
        }
    }
}
