/*
 * Binds a list of strings to rows of the login_pay_adapter layout, one row per string.
 * onCreateViewHolder inflates a row into the inner holder, and onBindViewHolder casts to that
 * holder and delegates to its show method, which reads the outer list by position.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.List;

public class DsLogin_Pay_TopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and never copied; getItemCount reads its size, so it must not be null, and
     * later changes to it show only after the caller notifies the adapter.
     */
    private List<String> price_text;
   public DsLogin_Pay_TopAdapter(List<String> price_text){
       this.price_text=price_text;
   }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Login_Pay_TopAdapterHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_pay_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Login_Pay_TopAdapterHoder login_pay_topAdapterHoder=(Login_Pay_TopAdapterHoder)holder;
        login_pay_topAdapterHoder.showLogin_Pay_TopAdapterHoder(position);
    }

    @Override
    public int getItemCount() {
        return price_text.size();
    }
    public class Login_Pay_TopAdapterHoder extends RecyclerView.ViewHolder{
        TextView logy_pay_iv,pay_text_tv;
       public Login_Pay_TopAdapterHoder(@NonNull View itemView) {
            super(itemView);
            logy_pay_iv=itemView.findViewById(R.id.logy_pay_iv);
            pay_text_tv=itemView.findViewById(R.id.pay_text_tv);
        }
        void showLogin_Pay_TopAdapterHoder(int position){
           pay_text_tv.setText(price_text.get(position));
           // Every bind hides logy_pay_iv, so rows never show that view whatever its layout
           // default is.
           logy_pay_iv.setVisibility(View.GONE);
        }
    }
}
