/*
 * Shows skill qualification tiles, each with a Glide-loaded image and a name, drawn from one of
 * three lists: data, game and fun. The lists are set independently. The first non-empty list, in
 * the order data, game, fun, drives both the row count and the binding, so a non-empty data list
 * hides the other two. A tap sends the skill id, the name and a flag to AddListener; the flag is
 * false for data rows and true for game and fun rows.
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
import com.tm.rentpomelo.bean.usercenter.Qualification_Self_Bean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**承接服务个人资质的adapter*/
public class InAdd_Qualifications_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The three sources are checked in this order everywhere. Game is shown only while data is
     * empty, and fun only while both data and game are empty.
     */
    private List<Qualification_Self_Bean.MyBean> data = new ArrayList<>();
    private List<Qualification_Self_Bean.GameBean> game = new ArrayList<>();
    private List<Qualification_Self_Bean.FunBean> fun = new ArrayList<>();

    /**
     * Each setter replaces only its own list and leaves the other two as they were, then redraws
     * every row.
     */
    public void setData(List<Qualification_Self_Bean.MyBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setGame(List<Qualification_Self_Bean.GameBean> game) {
        this.game.clear();
        this.game.addAll(game);
        notifyDataSetChanged();
    }

    public void setFun(List<Qualification_Self_Bean.FunBean> fun) {
        this.fun.clear();
        this.fun.addAll(fun);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Add_Qualifications_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_allclassify_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Add_Qualifications_AdapterHolder) holder).showAdd_Qualifications_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Example: data empty, game with 3 items and fun with 5 items give a count of 3, all rows
        // come from game, and fun is not shown.
        if (data.size() > 0) {
            return data.size();
        } else if (game.size() > 0) {
            return game.size();
        } else return fun.size();
    }

    public class Add_Qualifications_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_child_image)
        RoundImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;

        public Add_Qualifications_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showAdd_Qualifications_AdapterHolder(int position) {
            // Uses the same priority as getItemCount, so position indexes the same list that
            // produced the count.
            if (data.size() > 0) {
                Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(classifyChildImage);
                // Concatenating with "" shows "null" for a missing name instead of throwing.
                classChildeNameTv.setText("" + data.get(position).getSkill_name());
            } else if (game.size() > 0) {
                Glide.with(itemView.getContext()).load(game.get(position).getImg()).into(classifyChildImage);
                classChildeNameTv.setText("" + game.get(position).getSkill_name());
            } else {
                Glide.with(itemView.getContext()).load(fun.get(position).getImg()).into(classifyChildImage);
                classChildeNameTv.setText("" + fun.get(position).getSkill_name());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.size() > 0) {
                        // The skill id becomes a string by concatenation before it is passed on.
                        String skill_id = data.get(position).getSkill_id() + "";
                        String skill_name = data.get(position).getSkill_name();
                        // false marks a data row. Game and fun rows both pass true, so the
                        // receiver cannot tell those two apart by the flag alone.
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
     * Must be set before any tap; a click with no listener throws NullPointerException.
     */
    AddListener addListener;

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public interface AddListener {
        void onclick(String skill_id, String skill_name, boolean isGame);
    }
}
