/*
 * Shows a numbered list of price explanation strings, one row per string, with numbering starting
 * at 1.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.List;

public class Login_Pay_Show_PopwindowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> price_explain;

    /**
     * Keeps the caller's list itself rather than a copy, and there is no setter. Changes to that
     * list show only after one of the adapter's notify methods is called from outside.
     */
    public Login_Pay_Show_PopwindowsAdapter(List<String> price_explain) {
        this.price_explain = price_explain;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Login_Pay_Show_PopwindowsAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_pay_show_popwindowsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Login_Pay_Show_PopwindowsAdapterHolder) holder).showLogin_Pay_Show_PopwindowsAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return price_explain.size();
    }

    public class Login_Pay_Show_PopwindowsAdapterHolder extends RecyclerView.ViewHolder {

        TextView num_t, content_t;

        public Login_Pay_Show_PopwindowsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            num_t = itemView.findViewById(R.id.num_t);
            content_t = itemView.findViewById(R.id.content_t);

        }

        void showLogin_Pay_Show_PopwindowsAdapterHolder(int position) {
            // The row number is position plus one, so position 0 shows "1"; appending the empty
            // string turns the int into text.
            num_t.setText(position + 1 + "");
            content_t.setText(price_explain.get(position));
        }
    }
}
