/*
 * Shows a fixed list of two help rows whose content comes entirely from the inflated layout, and
 * opens the help detail screen when either row is tapped.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.user.DsHelp_Detail_Activity;

/**帮助反馈的adapter*/
public class Help_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Help_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.help_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Help_AdapterHolder) holder).showHelp_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // The count is the constant 2 and no data list backs it, so both rows show the same layout
        // with nothing bound per position.
        return 2;
    }

    public static class Help_AdapterHolder extends RecyclerView.ViewHolder {
        public Help_AdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        void showHelp_AdapterHolder() {
            // Starts DsHelp_Detail_Activity from the row's context with no extras, so the detail
            // screen receives nothing that tells it which row was tapped.
            itemView.setOnClickListener(view ->
                    itemView.getContext().startActivity(new Intent(itemView.getContext()
                            , DsHelp_Detail_Activity.class)));
        }
    }
}
