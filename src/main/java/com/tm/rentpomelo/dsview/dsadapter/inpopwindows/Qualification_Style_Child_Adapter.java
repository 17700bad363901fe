/*
 * Adapter listing the forms of a skill, each row with a title, a check box and a nested horizontal
 * gift picker. Each row's checked state and chosen gift index are written into the static lists
 * Style_Activity.rowsBeanbl and gitlist at the row's position, so those lists need at least as
 * many entries as forms before rows bind. Until the user touches a row, a preset gift id in the
 * form checks the box and, through the gift adapter's flag-1 callback, stores the index of the
 * matching gift.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.user.Style_Activity;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;

import java.util.ArrayList;
import java.util.List;

public class Qualification_Style_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Add_Detail_Bean.SkillBean.FormsBean> forms=new ArrayList<>();
    // Forms the user has checked, unchecked or picked a gift in; their preset gift is not applied again.
    private List<Integer> chosenRows=new ArrayList<>();
    public void setForm(List<Add_Detail_Bean.SkillBean.FormsBean> forms){
        this.forms.clear();
        this.forms.addAll(forms);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Qualification_Style_Child_AdapterHoldler(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qualification_style_child_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Qualification_Style_Child_AdapterHoldler)holder).showQualification_Style_Child_AdapterHoldler(position);
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }
    public  class  Qualification_Style_Child_AdapterHoldler extends RecyclerView.ViewHolder{
        @BindView(R.id.qualification_child_title_ctv)
        TextView qualificationChildTitleCtv;
        @BindView(R.id.check_bok)
        CheckBox check_bok;
        @BindView(R.id.gift_rv)
        RecyclerView gift_rv;
        Qualification_Gift_Adapter adapter;
        /**
         * isFirst is false, from each bind, for a form in chosenRows; then the preset gift no longer
         * re-checks the box or overwrites the stored choice on rebind.
         */
        boolean isFirst=true;
        public Qualification_Style_Child_AdapterHoldler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showQualification_Style_Child_AdapterHoldler(int position){
            qualificationChildTitleCtv.setText(""+forms.get(position).getForm_name());
            gift_rv.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            // A new gift adapter is built on every bind; for a form the user has chosen in, it
            // starts from the stored gift index, so the preset gift is not applied again.
            adapter=new Qualification_Gift_Adapter();
            adapter.setGift(forms.get(position).getGifts(),forms.get(position).getMy_gift_id());
            isFirst=!chosenRows.contains(position);
            // Example: if gitlist holds 3 at this position, gift 3 is highlighted; if it holds -1,
            // nothing is, and since item is then not -2 the preset gift is not matched again.
            if (!isFirst) adapter.setItem(Style_Activity.gitlist.get(position));

            gift_rv.setAdapter(adapter);
            adapter.setGiftOnclick(new Qualification_Gift_Adapter.GiftOnclick() {
                @Override
                public void giftOnclick(int potion,int flag) {
                    // flag -1 is a user tap and moves the highlight; flag 1 comes from the preset
                    // match and only records the choice below.
                    if (flag==-1){
                        adapter.setItem(potion);
                        chosenRows.add(position);
                    }
                    Style_Activity.rowsBeanbl.set(position, true);
                    Style_Activity.gitlist.set(position,potion);
                    check_bok.setChecked(true);
                }
            });
            // Boolean.TRUE.equals treats a null entry as unchecked.
            check_bok.setChecked(Boolean.TRUE.equals(Style_Activity.rowsBeanbl.get(position)));
            if (!Tools.isEmpty(forms.get(position).getMy_gift_id())){
                if (isFirst){
                    Style_Activity.rowsBeanbl.set(position, true);
                    check_bok.setChecked(true);
                }
            }

            // The listener is attached after the setChecked calls above; on a recycled holder the
            // previous bind's listener is still attached while those calls run.
            check_bok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed separates user taps from programmatic setChecked calls, such as
                    // those during binding and in the gift callback, so those calls neither mark
                    // the row chosen nor rewrite the lists.
                    if (buttonView.isPressed()) {
                        isFirst=false;
                        chosenRows.add(position);
                        if (!isChecked) {
                            // Unchecking clears the gift highlight and stores -1 as the row's gift
                            // index.
                            adapter.setItem(-1);
                            Style_Activity.gitlist.set(position, -1);
                        }
                        Style_Activity.rowsBeanbl.set(position, isChecked);
                    }
                }
            });
        }
    }
 }
