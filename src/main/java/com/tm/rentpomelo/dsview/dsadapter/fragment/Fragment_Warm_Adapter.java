/*
 * Shows a list of skill categories from an online category response. Rows 0 and 1 show a
 * five-image banner built from bundled drawables, and every later row shows the item's own image.
 * A tap on the row or on a banner page first checks login. Then, if the stored "is_pay" flag is 0
 * and the adapter type is not "1", it shows a popup that can lead to the pay screen. Otherwise it
 * opens the category list screen with the item's skill id, name and the adapter type.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Pay_Activity;
import com.tm.rentpomelo.view.popwindows.WalkPopWiondow;
import com.tm.rentpomelo.bean.XbBean;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.common.AppContext;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Warm_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and replaced as a whole by setData. The clear-then-addAll pattern means
     * a null list throws after clearing.
     */
    private List<CateBean.DataBean.OnlineBean> data = new ArrayList<>();

    public void setData(List<CateBean.DataBean.OnlineBean> list) {
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    Fragment fragment;

    public Fragment_Warm_Adapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The type defaults to "1", which skips the payment popup on every tap. It is also forwarded
     * as the "type" extra to the category list screen.
     */
    private String type = "1";

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Fragment_Warm_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragement_about_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((Fragment_Warm_AdapterHolder) viewHolder).showFragment_Warm_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Warm_AdapterHolder extends RecyclerView.ViewHolder {
        XBanner xbanner;
        TextView about_play_tv;
        ImageView about_play_image;
        /**
         * A fresh list is built for row 0 or row 1 on each bind. Later rows leave whatever list an
         * earlier bind stored.
         */
        private List<XbBean> list;

        public Fragment_Warm_AdapterHolder(@NonNull View view) {
            super(view);
            this.xbanner = view.findViewById(R.id.xbanner);
            this.about_play_tv = view.findViewById(R.id.about_play_tv);
            this.about_play_image = view.findViewById(R.id.about_play_image);
        }

        void showFragment_Warm_AdapterHolder(int i) {
            about_play_tv.setText(data.get(i).getSkill_name());
            // Visibility is reset on every bind because holders are recycled. A holder last used
            // for row 3 has its banner hidden, so reusing it for row 0 without this reset would
            // show the single image instead of the banner.
            xbanner.setVisibility(View.VISIBLE);
            about_play_image.setVisibility(View.INVISIBLE);
            // Only positions 0 and 1 get banners. Each has its own fixed set of five drawable ids,
            // and the ids are not taken from the data item.
            if (i == 0) {
                list = new ArrayList<>();
                XbBean xbBean1 = new XbBean();
                xbBean1.setId(R.mipmap.rpbanner11);

                XbBean xbBea12 = new XbBean();
                xbBea12.setId(R.mipmap.rpbanner12);

                XbBean xbBean3 = new XbBean();
                xbBean3.setId(R.mipmap.rpbanner13);

                XbBean xbBean4 = new XbBean();
                xbBean4.setId(R.mipmap.banner14);

                XbBean xbBean5 = new XbBean();
                xbBean5.setId(R.mipmap.banner15);

                list.add(xbBean1);
                list.add(xbBea12);
                list.add(xbBean3);
                list.add(xbBean4);
                list.add(xbBean5);
                xbanner.setBannerData(list);
                // The second call supplies warm_item as the page layout for the same five entries.
                // The loadImage callback below then fills each page's R.id.image view.
                xbanner.setBannerData(R.layout.warm_item, list);

                // Each page's model is an XbBean whose id is a drawable resource id. Glide loads
                // that resource into the page's image view.
                xbanner.loadImage((banner, model, view, position) -> {
                    ImageView imageView = view.findViewById(R.id.image);
                    Glide.with(itemView.getContext()).load(((XbBean) model).getId()).into(imageView);
                });

            } else if (i == 1) {
                list = new ArrayList<>();
                XbBean xbBean1 = new XbBean();
                xbBean1.setId(R.mipmap.rpbanner111);

                XbBean xbBea12 = new XbBean();
                xbBea12.setId(R.mipmap.rpbanner112);

                XbBean xbBean3 = new XbBean();
                xbBean3.setId(R.mipmap.rpbanner113);

                XbBean xbBean4 = new XbBean();
                xbBean4.setId(R.mipmap.rpbanner114);

                XbBean xbBean5 = new XbBean();
                xbBean5.setId(R.mipmap.rpbanner115);

                list.add(xbBean1);
                list.add(xbBea12);
                list.add(xbBean3);
                list.add(xbBean4);
                list.add(xbBean5);
                xbanner.setBannerData(list);
                xbanner.setBannerData(R.layout.warm_item, list);

                xbanner.loadImage((banner, model, view, position) -> {
                    ImageView imageView = view.findViewById(R.id.image);
                    Glide.with(itemView.getContext()).load(((XbBean) model).getId()).into(imageView);
                });
            } else {
                // For rows after the first two, only the item's image URL is shown, and the banner
                // stays hidden.
                xbanner.setVisibility(View.INVISIBLE);
                about_play_image.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(data.get(i).getImg()).into(about_play_image);
            }

            // The banner click and the row click run the same gate, so a tap on a banner page
            // leads to the same place as a tap on the row. Both are set again on each bind so that
            // i refers to the current position.
            xbanner.setOnItemClickListener((banner, model, view, position) -> {
                if (Login_Activity.checkLogin(itemView.getContext())) {
                    // Example: with type "2" and is_pay 0, the popup appears. With is_pay 1, or
                    // with type "1", the category list opens directly. A missing is_pay preference
                    // reads as 0.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && !type.equals("1")) {
                        WalkPopWiondow popWiondow = new WalkPopWiondow(itemView.getContext(), itemView);
                        popWiondow.setTg_listener(new WalkPopWiondow.Tg_Listener() {
                            @Override
                            public void Onclick(int number) {
                                // Only choice 2 in the popup leads to the pay screen. Other
                                // choices just close the flow without navigating.
                                if (number == 2) {
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                                }
                            }
                        });
                    } else {
                        // The skill id is sent as a String with "" +. The name and type are passed
                        // along unchanged.
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Frist_Child_List_Activity.class).putExtra("id", "" + data.get(i).getSkill_id()).putExtra("name", data.get(i).getSkill_name()).putExtra("type", type));
                    }
                }
            });

            // A tap anywhere on the row outside the banner follows the same login, payment and
            // navigation rules as the banner click.
            itemView.setOnClickListener(view -> {
                if (Login_Activity.checkLogin(itemView.getContext())) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && !type.equals("1")) {
                        WalkPopWiondow popWiondow = new WalkPopWiondow(itemView.getContext(), itemView);
                        popWiondow.setTg_listener(new WalkPopWiondow.Tg_Listener() {
                            @Override
                            public void Onclick(int number) {
                                if (number == 2) {
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                                }
                            }
                        });
                    } else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Frist_Child_List_Activity.class).putExtra("id", "" + data.get(i).getSkill_id()).putExtra("name", data.get(i).getSkill_name()).putExtra("type", type));
                    }
                }
            });
        }
    }
}
