/*
 * Shows a numbered list of payment or price text rows built from two string lists. price_text is
 * shown when it has entries, and price_explain otherwise. A number badge appears on each row
 * whenever price_explain is non-empty.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

import java.util.List;

public class InLogin_Pay_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String>price_text;
    private  List<String>price_explain;

    /**
     * Both lists are kept by reference and must be non-null, because item count and binding call
     * size() on them. Later changes to them show after a notify call.
     */
    public InLogin_Pay_Adapter(List<String> price_text, List<String> price_explain) {
          this.price_text=price_text;
          this.price_explain=price_explain;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.login_pay_adapter,viewGroup,false);
        return new Login_Pay_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Login_Pay_AdapterHolder)viewHolder).showLogin_Pay_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        // price_text wins when it is non-empty. For example, with price_text empty and
        // price_explain of size 3 there are 3 rows, taken from price_explain.
        return price_text.size()>0?price_text.size():price_explain.size();
    }

    public class Login_Pay_AdapterHolder extends RecyclerView.ViewHolder{
        TextView pay_text_tv;
        RelativeLayout login_adapter_layout;
        TextView logy_pay_iv;
        public Login_Pay_AdapterHolder(@NonNull View itemView) {
            super(itemView);
             pay_text_tv=itemView.findViewById(R.id.pay_text_tv);
             login_adapter_layout=itemView.findViewById(R.id.login_adapter_layout);
             logy_pay_iv=itemView.findViewById(R.id.logy_pay_iv);
        }
        void showLogin_Pay_AdapterHolder(int i){
            // Same choice as getItemCount, so the index always falls within the list that set the
            // count.
            pay_text_tv.setText(price_text.size()>0?price_text.get(i):price_explain.get(i));
            // The badge shows a 1-based number, so position 0 shows "1". It depends only on
            // price_explain, so with both lists non-empty the rows show price_text and still carry
            // numbers.
            if(price_explain.size()>0){
                logy_pay_iv.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.ty));
                logy_pay_iv.setText(""+(i+1));
            }
        }
    }
}
