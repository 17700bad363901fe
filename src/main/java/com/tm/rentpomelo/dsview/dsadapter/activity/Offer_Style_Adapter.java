/*
 * Shows form names as tappable rows drawn from one of two lists: OfferBean forms set through
 * setForm, or CateDetailBean forms set through setFormBeans. Whenever the first list is non-empty
 * it wins. getItemCount and the binder apply the same test, so a position always indexes the list
 * that was counted. Taps report only the row position to an OfferStyleOnclick.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateDetailBean;
import com.tm.rentpomelo.bean.home.OfferBean;

import java.util.ArrayList;
import java.util.List;

public class Offer_Style_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OfferBean.RowsBean.FormsBean> form=new ArrayList<>();
    private List<CateDetailBean.FormBean> formBeans=new ArrayList<>();

    /**
     * Replaces the second list. Its rows only appear while the first list is empty, e.g. after
     * setForm is given an empty list.
     */
    public void setFormBeans(List<CateDetailBean.FormBean> formBeann){
        formBeans.clear();
        formBeans.addAll(formBeann);
        notifyDataSetChanged();
    }
    OfferStyleOnclick offerStyleOnclick;
    public void setOfferStyleOnclick(OfferStyleOnclick offerStyleOnclicks){
        this.offerStyleOnclick=offerStyleOnclicks;
    }
    public void setForm(List<OfferBean.RowsBean.FormsBean> forms){
        form.clear();
        form.addAll(forms);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Offer_Style_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_style_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Offer_Style_AdapterHolder)holder).showOffer_Style_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // With three forms and five form beans the count is 3. With no forms it is 5.
        if (form.size()>0){
            return form.size();
        }else{
            return formBeans.size();
        }
    }

    public class Offer_Style_AdapterHolder extends RecyclerView.ViewHolder {
       TextView offer_style_tv;
        public Offer_Style_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            offer_style_tv=itemView.findViewById(R.id.offer_style_tv);
        }
        void showOffer_Style_AdapterHolder(int position){
            if (form.size()>0){
                offer_style_tv.setText(""+form.get(position).getForm_name());
            }else{
                offer_style_tv.setText(""+formBeans.get(position).getForm_name());
            }

            // The callback gets the adapter position, not a value from the bean. The listener must
            // be set before a tap.
            itemView.setOnClickListener(v->{
                offerStyleOnclick.Onclicl(position);
            });
        }
    }
    public interface OfferStyleOnclick{
        void Onclicl(int form_id);
    }
}
