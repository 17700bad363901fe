/*
 * Shows one of two string lists as rows, each marked with an icon or an index. price_text is used
 * whenever it is non-empty, and its rows get an icon background in logy_pay_iv. Otherwise
 * price_explain is shown and logy_pay_iv holds a numbered index. getItemCount and binding make the
 * same non-empty test, so both always use the same list.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.List;

public class Login_Pay_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both lists are held exactly as passed in and must be non-null; there is no setter, so new
     * lists need a new adapter.
     */
    private List<String> price_text;
    private List<String> price_explain;

    public Login_Pay_Adapter(List<String> price_text, List<String> price_explain) {
        this.price_text = price_text;
        this.price_explain = price_explain;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Login_Pay_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_pay_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Login_Pay_AdapterHolder login_pay_adapterHolder = (Login_Pay_AdapterHolder) holder;
        login_pay_adapterHolder.showLogin_Pay_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // If price_text has items its size is used, otherwise the size of price_explain, which may
        // also be zero.
        if (price_text.size() > 0) {
            return price_text.size();
        } else {
            return price_explain.size();
        }
    }


    public class Login_Pay_AdapterHolder extends RecyclerView.ViewHolder {
        TextView pay_text_tv;
        RelativeLayout login_adapter_layout;
        TextView logy_pay_iv;

        public Login_Pay_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            pay_text_tv = itemView.findViewById(R.id.pay_text_tv);
            login_adapter_layout = itemView.findViewById(R.id.login_adapter_layout);
            logy_pay_iv = itemView.findViewById(R.id.logy_pay_iv);
        }

        void showLogin_Pay_AdapterHolder(int position) {
            if (price_text.size() > 0) {
                logy_pay_iv.setBackground(itemView.getResources().getDrawable(R.mipmap.tb));
            } else {
                // "0" is put before the 1-based index: position 0 shows "01", position 2 shows
                // "03".
                logy_pay_iv.setText("0"+(position+1));
            }
            pay_text_tv.setText(price_text.size() > 0 ? price_text.get(position) : price_explain.get(position));
        }
    }

}
