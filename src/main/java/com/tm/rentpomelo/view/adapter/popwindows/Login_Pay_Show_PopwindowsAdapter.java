/*
 * Shows a numbered list of price explanation lines. Each row gets its one-based index and the text
 * at that position in the list passed to the constructor.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.List;

public class Login_Pay_Show_PopwindowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held as given, not copied. Its size is the row count, so it must not be null.
     * Changes to it appear only after the owner triggers a refresh.
     */
    private List<String> price_explain;

    public Login_Pay_Show_PopwindowsAdapter(List<String> price_explain) {
        this.price_explain = price_explain;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Login_Pay_Show_PopwindowsAdapterHolder holder = new Login_Pay_Show_PopwindowsAdapterHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.login_pay_show_popwindowsadapter,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Login_Pay_Show_PopwindowsAdapterHolder bbbb = (Login_Pay_Show_PopwindowsAdapterHolder) holder;
        bbbb.showLogin_Pay_Show_PopwindowsAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return price_explain.size();
    }

    public class Login_Pay_Show_PopwindowsAdapterHolder extends RecyclerView.ViewHolder{
         TextView num_t,content_t;
         public Login_Pay_Show_PopwindowsAdapterHolder(View view){
             super(view);
             num_t=view.findViewById(R.id.num_t);
             content_t=view.findViewById(R.id.content_t);
         }
         void showLogin_Pay_Show_PopwindowsAdapterHolder(int position){
              // Row numbers start at 1: position 0 shows 1 and position 4 shows 5. Concatenating
              // with an empty string keeps setText from treating the number as a resource id.
              num_t.setText((position+1)+"");
              content_t.setText(price_explain.get(position));
         }
    }
}
