/*
 * Shows a list of skill entries, each an image plus a name, taken from whichever of three lists is
 * filled, checked in the order data, game, fun. Each setter replaces its list's contents and
 * refreshes the whole list. The item count and the row binding test the lists in that same order,
 * so rows and count come from the same list. A tap works out the skill id, then reads two stored
 * preference flags: one pair of values shows a popup that can lead to the pay screen; otherwise
 * count decides whether the need screen opens or the listener gets the id.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.content.Intent;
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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.CommitNeedActivity;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Pay_Activity;
import com.tm.rentpomelo.dsview.dspopwindows.WalkPopWiondow;
import com.tm.rentpomelo.bean.usercenter.Qualification_Self_Bean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DsAddNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chooses the tap route: above zero opens CommitNeedActivity with the id as extra "id", while
     * zero or below hands the id to addNeedListenrer instead.
     */
    private int count = 3;



    AddNeedListenrer addNeedListenrer;


    public void setAddNeedListenrer(DsAddNeedAdapter.AddNeedListenrer addNeedListenrer) {
        this.addNeedListenrer = addNeedListenrer;
    }

    private List<Qualification_Self_Bean.MyBean> data = new ArrayList<>();
    /**
     * Copies the elements into the adapter's own list. While this list is non-empty, game and fun
     * are never shown.
     */
    public void setData(List<Qualification_Self_Bean.MyBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * No refresh is needed, because the click handler reads count when the tap happens, not when
     * the row is bound.
     */
    public void setCount(int count) {
        this.count = count;

    }

    public void setGame(List<Qualification_Self_Bean.GameBean> game) {
        this.game.clear();
        this.game.addAll(game);
        notifyDataSetChanged();
    }
    private List<Qualification_Self_Bean.GameBean> game=new ArrayList(); ;

    public void setFun(List<Qualification_Self_Bean.FunBean> fun) {
        this.fun.clear();
        this.fun.addAll(fun);
        notifyDataSetChanged();
    }
    private List<Qualification_Self_Bean.FunBean> fun=new ArrayList(); ;



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddNeedAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.addneedadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((AddNeedAdapterHolder)holder).showAddNeedAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        // Example: data empty, game with 5 entries and fun with 2 gives 5 rows, all bound from
        // game.
        if (data.size()>0){
            return data.size();
        }else if (game.size()>0){
            return game.size();
        }else {
            return fun.size();
        }
    }

    public class AddNeedAdapterHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.classify_child_image)
        RoundImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;

        public AddNeedAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        void showAddNeedAdapterHolder(int position){
            if (data.size()>0){
                Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(classifyChildImage);
                classChildeNameTv.setText(""+ data.get(position).getSkill_name());
            }else if(game.size()>0){
                Glide.with(itemView.getContext()).load(game.get(position).getImg()).into(classifyChildImage);
                classChildeNameTv.setText(""+ game.get(position).getSkill_name());
            }else{
                Glide.with(itemView.getContext()).load(fun.get(position).getImg()).into(classifyChildImage);
                classChildeNameTv.setText(""+ fun.get(position).getSkill_name());
            }

            // position is the one captured at bind time. The listener is replaced on every bind,
            // so a recycled row uses its new position.
            itemView.setOnClickListener(v -> {
                String id = "";
                if (data.size()>0){
                    id="" + data.get(position).getSkill_id();
                }else if (game.size()>0){
                    id="" + game.get(position).getSkill_id();
                }else {
                    id="" + fun.get(position).getSkill_id();
                }
                    // The popup shows only when is_mkf is non-zero and is_pay is zero, both read
                    // with a default of 0. Any other pair of values takes the else branch.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf",0) != 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0) == 0) {
                    //去付费的时候弹框，否则打开下一页面
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(itemView.getContext(), itemView);
                    // Only type 2 from the popup opens the pay screen; any other type does nothing
                    // here.
                    walkPopWiondow.setTg_listener(type -> {
                        if (type == 2) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), DsLogin_Pay_Activity.class));
                        }
                    });

                } else {

                    if (count > 0) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), CommitNeedActivity.class).putExtra("id", id));
                    } else {
                        addNeedListenrer.Onckick(id);
                    }
                }



            });
        }

    }

    /**
     * Gets the skill id as a string, already prefixed with "" so it is never null, when count is
     * zero or less.
     */
    public interface AddNeedListenrer{

        void Onckick(String tag);

    }

}
