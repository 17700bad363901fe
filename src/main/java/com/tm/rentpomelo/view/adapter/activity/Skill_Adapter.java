/*
 * Shows a set of skill cells drawn from whichever of three lists, data, game or fun, is the first
 * non-empty one in that order; each setter replaces only its own list and redraws. getItemCount,
 * the holder's bind code and its click code all apply this same precedence to pick a list. Tapping
 * a cell passes the skill id as a string, the skill name and a flag to the AddListener.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Skill_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CateBean.Underline> data = new ArrayList<>();
    private List<CateBean.Underline> game = new ArrayList<>();
    private List<CateBean.Underline> fun = new ArrayList<>();

    /**
     * Filling data hides game and fun entirely, even if they also hold items, because data is
     * checked first everywhere.
     */
    public void setData(List<CateBean.Underline> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setGame(List<CateBean.Underline> game) {
        this.game.clear();
        this.game.addAll(game);
        notifyDataSetChanged();
    }

    public void setFun(List<CateBean.Underline> fun) {
        this.fun.clear();
        this.fun.addAll(fun);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Add_Qualifications_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_allclassify_child, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Add_Qualifications_AdapterHolder) holder).showAdd_Qualifications_AdapterHolder(position);
    }

    /**
     * For example, with data empty, game holding 4 items and fun holding 6, the count is 4. fun is
     * used only when both other lists are empty, and with all three empty the count is 0.
     */
    @Override
    public int getItemCount() {
        if (data.size() > 0) {
            return data.size();
        } else if (game.size() > 0) {
            return game.size();
        } else {
            return fun.size();
        }
    }

    public class Add_Qualifications_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classify_child_image)
        ImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;

        public Add_Qualifications_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position must be below the size of the list chosen by the same precedence as
         * getItemCount, or the get calls fail.
         */
        void showAdd_Qualifications_AdapterHolder(final int position) {
            if (data.size() > 0) {
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getImg(), classifyChildImage);
                Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(classifyChildImage);
                classChildeNameTv.setText("" + data.get(position).getSkill_name());
            } else if (game.size() > 0) {
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), game.get(position).getImg(), classifyChildImage);
                classChildeNameTv.setText("" + game.get(position).getSkill_name());
            } else {
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), fun.get(position).getImg(), classifyChildImage);
                classChildeNameTv.setText("" + fun.get(position).getSkill_name());
            }

            // The click handler checks the lists again at click time instead of reusing the branch
            // taken while binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.size() > 0) {
                        String skill_id = data.get(position).getSkill_id() + "";
                        String skill_name = data.get(position).getSkill_name();
                        // isGame is false only for the data list; game and fun both report true.
                        addListener.onclick(skill_id, skill_name, false);
                    } else if (game.size() > 0) {
                        String skill_id = game.get(position).getSkill_id() + "";
                        String skill_name = game.get(position).getSkill_name();
                        addListener.onclick(skill_id, skill_name, true);
                    } else {
                        String skill_id = fun.get(position).getSkill_id() + "";
                        String skill_name = fun.get(position).getSkill_name();
                        addListener.onclick(skill_id, skill_name, true);
                    }
                }
            });
        }
    }

    /**
     * Must be set before any cell is tapped, since the click handler calls it without a null
     * check.
     */
    AddListener addListener;

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public interface AddListener {
        void onclick(String skill_id, String skill_name, boolean isGame);
    }
}
