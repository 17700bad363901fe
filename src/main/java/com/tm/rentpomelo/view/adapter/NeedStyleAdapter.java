/*
 * Lists the forms of a skill, one row each with a horizontal strip of gifts, and keeps at most one
 * form chosen. The choice lives in two static lists on NeedStyle_Activity indexed by form
 * position: rowsBeanbl says whether a form is checked, and gitlist holds the chosen gift's
 * position in that form or -1. Gift taps from the nested NeedStyleChildAdapter and user taps on
 * the row checkbox both write those lists, then refresh every row so each rebinds from them. Both
 * lists must already hold at least forms.size() entries, since List.set cannot grow them.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.activity.home.NeedStyle_Activity;

import java.util.ArrayList;
import java.util.List;

public class NeedStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Add_Detail_Bean.SkillBean.FormsBean> forms=new ArrayList<>();
    /**
     * Copies the given items into its own list, so later changes to the caller's list do not show
     * until setForm is called again.
     */
    public void setForm(List<Add_Detail_Bean.SkillBean.FormsBean>forms){
        this.forms.clear();
        this.forms.addAll(forms);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Qualification_Style_Child_AdapterHoldler(LayoutInflater.from(parent.getContext()).inflate(R.layout.qualification_style_child_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((Qualification_Style_Child_AdapterHoldler)holder).showQualification_Style_Child_AdapterHoldler(position);
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }
    public class Qualification_Style_Child_AdapterHoldler extends RecyclerView.ViewHolder{
        @BindView(R.id.qualification_child_title_ctv)
        TextView qualificationChildTitleCtv;
        @BindView(R.id.check_bok)
        CheckBox check_bok;
        @BindView(R.id.gift_rv)
        RecyclerView gift_rv;
        NeedStyleChildAdapter adapter;
        boolean isFirst=true;
        public Qualification_Style_Child_AdapterHoldler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * Rebuilds the gift strip on every bind, with a fresh child adapter given this form's
         * position so it can read gitlist for its highlight.
         */
        void showQualification_Style_Child_AdapterHoldler(int position){
            qualificationChildTitleCtv.setText(forms.get(position).getForm_name()+"");
            // 0 = horizontal orientation
            gift_rv.setLayoutManager(new MyLinearLayoutManager(itemView.getContext(),0,false));
            adapter=new NeedStyleChildAdapter();
            adapter.setGift(forms.get(position).getGifts(),forms.get(position).getMy_gift_id(),position);
            gift_rv.setAdapter(adapter);
            adapter.setGiftOnclick(new NeedStyleChildAdapter.GiftOnclick() {
                @Override
                public void giftOnclick(int p,int type) {
                    // Example with three forms: tapping gift 2 in form 1 leaves rowsBeanbl as
                    // false, true, false and gitlist as -1, 2, -1, and the refresh redraws all
                    // rows from those values.
                    NeedStyle_Activity.rowsBeanbl.set(position,true);
                    NeedStyle_Activity.gitlist.set(position,p);
                    check_bok.setChecked(true);
                    for (int i = 0; i <forms.size() ; i++) {
                        if (i!=position){
                            NeedStyle_Activity.rowsBeanbl.set(i,false);
                            NeedStyle_Activity.gitlist.set(i,-1);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // The box is set before the new listener is attached, so a listener left from an
            // earlier bind still fires here; the isPressed check below ignores it.
            check_bok.setChecked(NeedStyle_Activity.rowsBeanbl.get(position));
            check_bok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only user taps pass; programmatic setChecked calls during binding or refresh
                    // leave the state lists alone.
                    if (buttonView.isPressed()) {
                        isFirst=false;
                        // Unchecking clears this form's gift choice; checking clears every other
                        // form's flag and gift so the choice stays single.
                        if (!isChecked){
                            NeedStyle_Activity.gitlist.set(position,-1);
                        }else {
                            for (int i = 0; i < forms.size(); i++) {
                                if (i != position) {
                                    NeedStyle_Activity.rowsBeanbl.set(i, false);
                                    NeedStyle_Activity.gitlist.set(i, -1);
                                }
                                }
                                notifyDataSetChanged();
                        }
                        NeedStyle_Activity.rowsBeanbl.set(position, isChecked);
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }
}
