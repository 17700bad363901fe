/*
 * Shows a picker with a fixed three rows. Each row pairs a tier name with a price read from a
 * GuardBean, and the row at index onClockItem is drawn with its selected image.
 * setGuardBeanBaseBean supplies the prices, setUrl supplies an image shared by every row, and
 * setOnClockItem moves the highlight; both data setters call notifyDataSetChanged, so all rows are
 * rebound. A tap only reports the row index through OnitemCheck, and the caller can pass that
 * index back through setOnClockItem to move the highlight.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.bean.activity.GuardBean;

import java.util.List;

public class Guard_Popwindow_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected until
     * setOnClockItem is called.
     */
    private int onClockItem = 0;
    List<Integer> data;
    GuardBean guardBeanBaseBean;
    String url;

    /**
     * Must be called before the list binds, since every bind reads its prices from
     * guardBeanBaseBean.
     */
    public void setGuardBeanBaseBean(GuardBean guardBeanBaseBean, List<Integer> data) {
        this.guardBeanBaseBean = guardBeanBaseBean;
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * There is no notify here, so a new url only reaches rows as they are rebound, for example
     * after one of the other setters runs.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnClockItem(int onClockItem) {
        this.onClockItem = onClockItem;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Guard_Popwindow_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guard_popwindow_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Guard_Popwindow_AdapterHolder) holder).showGuard_Popwindow_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three, matching the three cases handled in binding, whatever
        // the size of data.
        return 3;
    }

    public class Guard_Popwindow_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView guard_iv, guard_iv1, online_image;
        TextView name_tv, price_tv;

        public Guard_Popwindow_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            guard_iv = itemView.findViewById(R.id.guard_iv);
            guard_iv1 = itemView.findViewById(R.id.guard_iv1);
            online_image = itemView.findViewById(R.id.online_image);
            name_tv = itemView.findViewById(R.id.name_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
        }

        /**
         * guard_iv holds the selected image and guard_iv1 the plain one. Every row gets both
         * images, and visibility decides which one shows.
         */
        void showGuard_Popwindow_AdapterHolder(int position) {
            guard_iv.setVisibility(View.GONE);
            guard_iv1.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    guard_iv.setImageResource(R.mipmap.xmx_selected);
                    guard_iv1.setImageResource(R.mipmap.dsxmx);
                    break;
                case 1:
                    guard_iv.setImageResource(R.mipmap.dsxtx_selected);
                    guard_iv1.setImageResource(R.mipmap.xtx);
                    break;
                case 2:
                    guard_iv.setImageResource(R.mipmap.rpcp_selected);
                    guard_iv1.setImageResource(R.mipmap.rpcp);
                    break;
                default:
                    break;
            }

            // Resets to the plain image on every bind, because a recycled holder may still show
            // the highlight from another row.
            guard_iv.setVisibility(View.GONE);
            guard_iv1.setVisibility(View.VISIBLE);

            // Example: with onClockItem at 1, row 1 shows dsxtx_selected while rows 0 and 2 show
            // their plain images.
            if (position == onClockItem) {
                guard_iv.setVisibility(View.VISIBLE);
                guard_iv1.setVisibility(View.GONE);
            }

            if (position == 0) {
                name_tv.setText("小萌新");
                // The price text is the tier value, then "钻", a slash and the unit. A getGuard_1
                // of 10 gives "10钻/" followed by whatever getUnit returns.
                price_tv.setText(guardBeanBaseBean.getGuard_1() + "钻" + "/" + guardBeanBaseBean.getUnit());
            } else if (position == 1) {
                name_tv.setText("小甜心");
                price_tv.setText(guardBeanBaseBean.getGuard_2() + "钻" + "/" + guardBeanBaseBean.getUnit());
            } else if (position == 2) {
                name_tv.setText("CP");
                price_tv.setText(guardBeanBaseBean.getGuard_3() + "钻" + "/" + guardBeanBaseBean.getUnit());
            }

            // When Tools.isEmpty reports the url as empty, no load starts and the view keeps
            // whatever image it already had, which may come from a recycled row.
            if (!Tools.isEmpty(url)) {
                Glide.with(itemView.getContext()).load(url).into(online_image);
            }

            // The listener is replaced on each bind so it reports this row's index. onitemCheck
            // must be set before any tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onitemCheck.itemCheck(position);
                }
            });

        }

    }

    OnitemCheck onitemCheck;

    public void setOnitemCheck(OnitemCheck onitemCheck) {
        this.onitemCheck = onitemCheck;
    }

    public interface OnitemCheck {
        void itemCheck(int position);
    }
}
