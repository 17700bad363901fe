/*
 * Shows a list of operation-log entries. Each row gets its creation time and four text parts cut
 * from the entry's content string. The parts are the acting manager, the action, the affected user
 * and a last word such as the kick result. setData replaces the list and redraws it.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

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

    public void setData(List<LogBean.DataBean> list) {
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frament_log_adapter, viewGroup, false);
        return new Frament_Log_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Frament_Log_AdapterHolder) viewHolder).showFrament_Log_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Frament_Log_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_name_tv)
        TextView userNameTv;

        @BindView(R.id.kick_tv)
        TextView kickTv;

        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.do_tv)
        TextView do_tv;
        @BindView(R.id.manage_user_name_tv)
        TextView manageUserNameTv;
        @BindView(R.id.log_layout)
        LinearLayout logLayout;

        public Frament_Log_AdapterHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void showFrament_Log_AdapterHolder(int position) {
            timeTv.setText(data.get(position).getCreate_time());
            String content = data.get(position).getContent();
            // split takes a regex, but "<tag>" contains no special characters, so it matches
            // literally. Example: "x<tag>Ann<tag>removed<tag>Bob<tag>out" gives five parts. Part 0
            // is ignored, and parts 1 to 4 fill the four fields. The content must be non-null,
            // because split is called on it.
            String[] split = content.split("<tag>");
            // All four fields are blanked first because holders are recycled. Without this, a row
            // whose content has fewer parts would keep text left over from an earlier row.
            manageUserNameTv.setText("");
            do_tv.setText("");
            userNameTv.setText("");
            kickTv.setText("");
            // Each field is filled only if its part exists, so short content leaves the remaining
            // fields empty instead of indexing out of range. Trailing empty parts are dropped by
            // split and count as missing.
            if (split.length >= 2) {
                manageUserNameTv.setText("" + split[1]);
            }
            if (split.length >= 3) {
                do_tv.setText("" + split[2]);
            }
            if (split.length >= 4) {
                userNameTv.setText("" + split[3]);
            }
            if (split.length >= 5) {
                kickTv.setText("" + split[4]);
            }
        }
    }
}
