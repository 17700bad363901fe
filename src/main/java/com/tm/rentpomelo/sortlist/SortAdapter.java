package com.tm.rentpomelo.sortlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.FriendBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.msg.Change_Friend_Actiivty;
import com.tm.rentpomelo.view.activity.msg.Manage_Friend_Actiivty;

import java.util.List;

/**
 * The friends sorted by letter, each letter's first row headed by the letter; the check box of
 * row n sets entry n of the screen's booleanList (Manage_Friend_Actiivty's on that screen,
 * Change_Friend_Actiivty's otherwise).
 */
public class SortAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FriendBean> list;

    public SortAdapter(Context mContext, List<FriendBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.sortlist_item, parent, false);
            holder = new ViewHolder();
            holder.catalog = view.findViewById(R.id.sortlist_catalog);
            holder.head = view.findViewById(R.id.sortlist_head_iv);
            holder.name = view.findViewById(R.id.sortlist_name_tv);
            holder.check = view.findViewById(R.id.sortlist_check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FriendBean bean = list.get(position);
        // The list must already be sorted by letter, because a row shows its letter whenever it
        // differs from the row above. Unsorted, one letter would head several runs.
        if (position == 0 || !bean.getSortLetters().equals(list.get(position - 1).getSortLetters())) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(bean.getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.name.setText(bean.getUsername());
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, bean.getHeadurl(), holder.head);
        // Chosen again on each bind, from the screen this adapter was made with.
        final List<Boolean> selected = mContext instanceof Manage_Friend_Actiivty
                ? Manage_Friend_Actiivty.booleanList : Change_Friend_Actiivty.booleanList;
        // Clears the recycled row's old listener first, so setChecked doesn't write this row's
        // state into another row's entry.
        holder.check.setOnCheckedChangeListener(null);
        // The selection must line up with list by index. Rows past its end show unchecked.
        holder.check.setChecked(position < selected.size() && selected.get(position));
        holder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Clicks on rows past the end of the selection are not stored.
            if (position < selected.size()) {
                selected.set(position, isChecked);
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView catalog;
        ImageView head;
        TextView name;
        CheckBox check;
    }
}
