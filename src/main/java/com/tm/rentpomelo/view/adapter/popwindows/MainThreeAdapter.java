/*
 * Shows each string of an array as one text row in a RecyclerView. The array given to the
 * constructor sets both the row count and the text.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class MainThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference. It must not be null, since getItemCount reads its length.
     */
    private String[] join;

    public MainThreeAdapter(String[] join) {
       this.join=join;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainThreeAdapterHolder(
                 LayoutInflater.from(parent.getContext()).inflate(R.layout.mainthreeadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainThreeAdapterHolder bbb = (MainThreeAdapterHolder) holder;
        bbb.showMainThreeAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The row count equals the array length, so an empty array shows no rows.
        return join.length;
    }

    public class MainThreeAdapterHolder extends RecyclerView.ViewHolder{
          TextView pay_text_tv;
          public MainThreeAdapterHolder(View view){
              super(view);
              pay_text_tv=view.findViewById(R.id.pay_text_tv);
          }
          void showMainThreeAdapterHolder(int position){
               // The row at a position shows join at that index. For example, with three strings,
               // position 2 shows the last one.
               pay_text_tv.setText(join[position]);
          }
    }
}
