/*
 * Shows log entries in a RecyclerView, each with its creation time and up to four pieces of its
 * content text. setData copies the given list into the adapter's own list and redraws. Each row
 * splits its content on the <tag> marker and places the pieces into four text views.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.LogBean;

import java.util.ArrayList;
import java.util.List;

public class Frament_Log_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LogBean.DataBean> data = new ArrayList<>();

    /**
     * Replaces the contents of the owned list rather than keeping the caller's list.
     */
    public void setData(List<LogBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frament_log_adapter, parent, false);
        return new Frament_Log_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Frament_Log_AdapterHolder vh = (Frament_Log_AdapterHolder) holder;
        vh.showFrament_Log_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Frament_Log_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_user_name_tv)
        TextView manageUserNameTv;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.kick_tv)
        TextView kickTv;
        @BindView(R.id.log_layout)
        LinearLayout logLayout;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.do_tv)
        TextView do_tv;

        public Frament_Log_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFrament_Log_AdapterHolder(int position) {

            timeTv.setText(data.get(position).getCreate_time());
            // content parts are separated by <tag>; the first part is not shown
            String[] ss = data.get(position).getContent().split("<tag>");
            // Clears all four fields first, because a recycled holder may still show pieces from
            // an earlier, longer entry.
            manageUserNameTv.setText("");
            do_tv.setText("");
            userNameTv.setText("");
            kickTv.setText("");
            // Each field is filled only if its piece exists. For example, "x<tag>A<tag>D<tag>B"
            // splits into 4 parts, giving A, D and B, with kickTv left empty. String.split also
            // drops trailing empty pieces, so "x<tag>A<tag>" yields only A.
            if (ss.length >= 2) {
                manageUserNameTv.setText("" + ss[1]);
            }
            if (ss.length >= 3) {
                do_tv.setText("" + ss[2]);
            }
            if (ss.length >= 4) {
                userNameTv.setText("" + ss[3]);
            }
            if (ss.length >= 5) {
                kickTv.setText("" + ss[4]);
            }
        }
    }
}
