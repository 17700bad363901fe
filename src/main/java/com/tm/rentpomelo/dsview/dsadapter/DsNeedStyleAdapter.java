/*
 * Lists service forms, and each row holds a title, a checkbox and a horizontal nested list of
 * gifts from DsNeedStyleChildAdapter. Selection lives in two static lists on DsNeedStyle_Activity,
 * indexed by form position: rowsBeanbl says whether a form is checked, and gitlist holds the
 * chosen gift position or -1. Picking a gift or checking a box marks that form, clears every other
 * form and then rebinds all rows. Both lists need at least as many entries as there are forms
 * before any bind.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsNeedStyle_Activity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;

import java.util.ArrayList;
import java.util.List;

public class DsNeedStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list, and setForm copies entries into it, so later changes to the
     * caller's list are not seen.
     */
    private List<Add_Detail_Bean.SkillBean.FormsBean> forms = new ArrayList<>();

    public void setForm(List<Add_Detail_Bean.SkillBean.FormsBean> forms) {
        this.forms.clear();
        this.forms.addAll(forms);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Qualification_Style_Child_AdapterHoldler(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.qualification_style_child_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Qualification_Style_Child_AdapterHoldler style_child_adapterHoldler = (Qualification_Style_Child_AdapterHoldler) holder;
        style_child_adapterHoldler.showQualification_Style_Child_AdapterHoldler(position);
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    public class Qualification_Style_Child_AdapterHoldler extends RecyclerView.ViewHolder {
        @BindView(R.id.qualification_child_title_ctv)
        TextView qualificationChildTitleCtv;
        @BindView(R.id.check_bok)
        CheckBox check_bok;
        @BindView(R.id.gift_rv)
        RecyclerView gift_rv;
        DsNeedStyleChildAdapter adapter;
        boolean isFirst = true;

        public Qualification_Style_Child_AdapterHoldler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showQualification_Style_Child_AdapterHoldler(int position) {
            qualificationChildTitleCtv.setText("" + forms.get(position).getForm_name());
            // A new layout manager and child adapter are built on every bind, so a recycled holder
            // does not keep the previous form's gifts.
            gift_rv.setLayoutManager(new MyLinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new DsNeedStyleChildAdapter();
            // Passing the form position as item lets the child outline the gift stored in gitlist
            // for this form.
            adapter.setGift(forms.get(position).getGifts(), forms.get(position).getMy_gift_id(), position);
            gift_rv.setAdapter(adapter);
            adapter.setGiftOnclick(new DsNeedStyleChildAdapter.GiftOnclick() {
                @Override
                public void giftOnclick(int position_child, int gift) {
                    DsNeedStyle_Activity.rowsBeanbl.set(position, true);
                    DsNeedStyle_Activity.gitlist.set(position, position_child);
                    check_bok.setChecked(true);
                    for (int i = 0; i < forms.size(); i++) {
                        if (i != position) {
                            DsNeedStyle_Activity.rowsBeanbl.set(i, false);
                            DsNeedStyle_Activity.gitlist.set(i, -1);
                        }
                    }
                    notifyDataSetChanged();

                }
            });
            // A listener left from a recycled row may still fire on this programmatic change, but
            // its isPressed check ignores it.
            check_bok.setChecked(DsNeedStyle_Activity.rowsBeanbl.get(position));
            check_bok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed()) {//当被手动点击时才触发
                        isFirst = false;
                        // Unchecking clears only this form's gift. Checking clears the flag and
                        // gift of every other form and leaves this form's stored gift as it was.
                        if (!isChecked) {
                            DsNeedStyle_Activity.gitlist.set(position, -1);
                        } else {
                            for (int i = 0; i < forms.size(); i++) {
                                if (i!=position){
                                    DsNeedStyle_Activity.rowsBeanbl.set(i, false);
                                    DsNeedStyle_Activity.gitlist.set(i, -1);
                                }
                            }
                            notifyDataSetChanged();
                        }
                        // This form's own flag is written after the others are cleared, and then
                        // the whole list is rebound.
                        DsNeedStyle_Activity.rowsBeanbl.set(position, isChecked);
                        notifyDataSetChanged();

                    }
                }
            });
        }
    }
}
