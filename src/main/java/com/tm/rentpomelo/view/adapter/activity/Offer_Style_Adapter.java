/*
 * Lists offer styles by name from one of two sources: the OfferBean forms list set by setForm, or
 * the CateDetailBean form list set by setFormBeans. Whenever the forms list is non-empty, it
 * decides both the row count and the names, and the other list is ignored. Each row reports its
 * position through OfferStyleOnclick when clicked.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
    /**
     * Replaces this list and refreshes. It is only shown while the forms list from setForm is
     * empty.
     */
    public void setFormBeans(List<CateDetailBean.FormBean> formBeans) {
        this.formBeans.clear();
        this.formBeans.addAll(formBeans);
        notifyDataSetChanged();
    }

    private List<CateDetailBean.FormBean> formBeans = new ArrayList<>();

    public void setOfferStyleOnclick(Offer_Style_Adapter.OfferStyleOnclick offerStyleOnclick) {
        this.offerStyleOnclick = offerStyleOnclick;
    }

    OfferStyleOnclick offerStyleOnclick;

    public interface OfferStyleOnclick {
        void Onclicl(int poisition);
    }

    /**
     * Replacing with an empty list makes the adapter fall back to formBeans on the next refresh.
     */
    public void setForm(List<OfferBean.RowsBean.FormsBean> form) {
        this.form.clear();
        this.form.addAll(form);
        notifyDataSetChanged();
    }

    private List<OfferBean.RowsBean.FormsBean> form = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Offer_Style_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_style_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Offer_Style_AdapterHolder offerStyleAdapterHolder = (Offer_Style_AdapterHolder) holder;
        offerStyleAdapterHolder.showOffer_Style_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Uses the same priority as the bind method, so count and contents always come from the
        // same list. With both lists empty the count is 0.
        if (form.size() > 0) return form.size();
        return formBeans.size();
    }

    public class Offer_Style_AdapterHolder extends RecyclerView.ViewHolder {
        TextView offer_style_tv;

        public Offer_Style_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            offer_style_tv = itemView.findViewById(R.id.offer_style_tv);
        }

        void showOffer_Style_AdapterHolder(final int position) {
            // Example: with 3 forms and 5 formBeans, 3 rows show form names. After setForm with an
            // empty list, 5 rows show formBeans names.
            if (form.size() > 0) {
                offer_style_tv.setText("" + form.get(position).getForm_name());
            } else {
                offer_style_tv.setText("" + formBeans.get(position).getForm_name());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. A listener must be set through
                    // setOfferStyleOnclick before clicks arrive.
                    offerStyleOnclick.Onclicl(position);
                }
            });
        }


    }
}
