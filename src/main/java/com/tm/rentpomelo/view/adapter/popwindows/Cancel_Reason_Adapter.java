/*
 * Lists four fixed cancellation reasons in a RecyclerView, each row's text chosen by its position
 * rather than read from a data list. The adapter holds no state and exposes no click callback, so
 * its rows are display-only.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;

public class Cancel_Reason_Adapter   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cancel_reason,parent,false);

        return new Cancel_Reason_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Cancel_Reason_AdapterHolder)holder).showCancel_Reason_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Hardcoded to match the four cases in the holder's switch; changing one requires changing
        // the other.
        return 4;
    }

    public class Cancel_Reason_AdapterHolder extends RecyclerView.ViewHolder {
        TextView change_tv;
        public Cancel_Reason_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            change_tv=itemView.findViewById(R.id.change_tv);
        }
        void showCancel_Reason_AdapterHolder(int position){
            // Positions 0 to 3 each map to one reason text; any other position would leave a
            // recycled row's previous text in place.
            switch (position){
                case 0:
                    change_tv.setText("邀请内容填写错误");
                    break;
                case 1:
                    change_tv.setText("邀请时间选择错误");

                    break;
                case 2:
                    change_tv.setText("邀请内容与实际不符");

                    break;
                case 3:
                    change_tv.setText("其他原因");

                    break;
            }
        }

    }
}
