/*
 * Shows classification tiles from one list of online category beans, loading each image with Glide
 * and showing the skill name under it. The host fills the list with setData and receives the skill
 * id, name and type of the tapped tile through AllClassInteface.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**所有分类的adapter*/
public class InAllClassify_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy of the beans; setData copies into it and redraws every row, and a null argument
     * fails at addAll.
     */
    private List<CateBean.DataBean.OnlineBean> data = new ArrayList<>();

    public void setData(List<CateBean.DataBean.OnlineBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllClassify_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_allclassify_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AllClassify_Child_AdapterHolder) holder).showAdapter(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class AllClassify_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_child_image)
        RoundImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;

        public AllClassify_Child_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showAdapter(CateBean.DataBean.OnlineBean bean) {
            Glide.with(itemView.getContext()).load(bean.getImg()).into(classifyChildImage);
            // Concatenating with "" shows "null" for a missing name instead of throwing.
            classChildeNameTv.setText("" + bean.getSkill_name());
            // The skill id becomes a string by concatenation, and type is passed through
            // unchanged. allClassInteface must be set before a tap, or the click throws
            // NullPointerException.
            itemView.setOnClickListener(view ->  allClassInteface.onclick(bean.getSkill_id() + "", bean.getSkill_name(), bean.getType()));
        }
    }

    AllClassInteface allClassInteface;

    public void setAllClassInteface(AllClassInteface allClassInteface) {
        this.allClassInteface = allClassInteface;
    }

    public interface AllClassInteface {
        void onclick(String skill_id, String skill_name, int type);
    }
}
