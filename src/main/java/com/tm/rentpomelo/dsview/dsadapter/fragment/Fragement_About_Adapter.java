/*
 * Binds a list of online skill entries to rows of the fragement_about_item layout. Row 0 shows an
 * XBanner of five fixed local images instead of the entry's picture, and every other row loads the
 * entry's img with Glide. setData replaces the adapter's own copy of the list and refreshes
 * everything, and setType supplies the value sent as the "type" extra. Clicks on a row or on the
 * banner pass the same gate: a login check, then the stored "is_pay" flag, and only then a launch
 * of Frist_Child_List_Activity with the entry's skill id, type and name.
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

public class Fragement_About_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Fragment fragment;
    /**
     * Defaults to "1" until setType is called. It is read at click time, so a later setType
     * changes what rows that are already bound send.
     */
    private String type = "1";
    private List<CateBean.DataBean.OnlineBean> data = new ArrayList<>();

    public Fragement_About_Adapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Clears and refills the internal list rather than keeping the caller's list, so later changes
     * to the argument do not reach the adapter. A null argument throws from addAll, and
     * notifyDataSetChanged rebinds every row.
     */
    public void setData(List<CateBean.DataBean.OnlineBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragement_About_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragement_about_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragement_About_AdapterHolder) holder).showFragement_About_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragement_About_AdapterHolder extends RecyclerView.ViewHolder {
        XBanner xbanner;
        TextView about_play_tv;
        ImageView about_play_image;
        private List<XbBean> list;

        public Fragement_About_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            xbanner = itemView.findViewById(R.id.xbanner);
            about_play_tv = itemView.findViewById(R.id.about_play_tv);
            about_play_image = itemView.findViewById(R.id.about_play_image);
        }

        void showFragement_About_AdapterHolder(final int position) {
            // Row 0 always becomes the banner, whatever entry comes first. Its skill_name still
            // fills about_play_tv below, but its img is never loaded.
            if (position == 0) {
                xbanner.setVisibility(View.VISIBLE);
                about_play_image.setVisibility(View.INVISIBLE);
                // The banner list is rebuilt on every bind of row 0. Each XbBean carries a
                // drawable resource id, not a URL.
                list = new ArrayList<>();
                XbBean xbBean1 = new XbBean();
                xbBean1.setId(R.mipmap.banner1);
                XbBean xbBean2 = new XbBean();
                xbBean2.setId(R.mipmap.banner2);
                XbBean xbBean3 = new XbBean();
                xbBean3.setId(R.mipmap.banner3);
                XbBean xbBean4 = new XbBean();
                xbBean4.setId(R.mipmap.banner4);
                XbBean xbBean5 = new XbBean();
                xbBean5.setId(R.mipmap.banner5);
                list.add(xbBean1);
                list.add(xbBean2);
                list.add(xbBean3);
                list.add(xbBean4);
                list.add(xbBean5);
                xbanner.setBannerData(list);
                xbanner.setBannerData(R.layout.warm_item, list);
                // For each banner page, finds R.id.image inside the warm_item view and has Glide
                // load the stored resource id into it.
                xbanner.loadImage((banner, model, view, position1) -> {
                            ImageView imageView = view.findViewById(R.id.image);
                            Glide.with(itemView.getContext()).load(((XbBean) model).getId()).into(imageView);

                        }
                );
            } else {
                // Row 0 sets these visibilities back, so a recycled holder shows the right view.
                xbanner.setVisibility(View.INVISIBLE);
                about_play_image.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(about_play_image);
            }
            // Registered on every bind, even when the banner is invisible. It opens the row's
            // entry chosen by the bound position, not by the banner page index position1.
            xbanner.setOnItemClickListener((banner, model, view, position1) -> {
                // When isLogin reports false, checkLogin is called and the click ends there.
                if (!Login_Activity.isLogin(itemView.getContext())) {
                    Login_Activity.checkLogin(itemView.getContext());
                    return;
                }
                // An "is_pay" of 0, which is also the default when nothing is stored, leads to a
                // WalkPopWiondow listener instead of the list screen. Only its code 2 opens
                // Login_Pay_Activity.
                int is_pay1 = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                if (is_pay1 == 0) {
                    new WalkPopWiondow(itemView.getContext(), itemView).setTg_listener(code -> {
                        if (code == 2) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                        }
                    });
                    return;
                }
                // checkLogin is asked once more and its result gates the launch. The id extra is
                // the skill id made into a String by concatenation, so 12 becomes "12".
                boolean islogin = Login_Activity.checkLogin(itemView.getContext());
                if (islogin) {
                    itemView.getContext().startActivity(
                            new Intent(itemView.getContext(), Frist_Child_List_Activity.class).putExtra("id", data.get(position).getSkill_id() + "")
                                    .putExtra("type", type)
                                    .putExtra("name",data.get(position).getSkill_name())
                    );
                }

            });

            about_play_tv.setText(data.get(position).getSkill_name());
            // Same gate and launch as the banner listener. It reads data by the bound position
            // when tapped, so after a later setData it sees whatever entry now holds that index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Login_Activity.isLogin(itemView.getContext())) {
                        Login_Activity.checkLogin(itemView.getContext());
                        return;
                    }
                    int is_pay1 = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                    if (is_pay1 == 0) {
                        new WalkPopWiondow(itemView.getContext(), itemView).setTg_listener(code -> {
                            if (code == 2) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                            }
                        });
                        return;
                    }

                    boolean islogin = Login_Activity.checkLogin(itemView.getContext());
                    if (islogin) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Frist_Child_List_Activity.class).putExtra("id", data.get(position).getSkill_id() + "")
                                .putExtra("type", type)
                                .putExtra("name",data.get(position).getSkill_name())
                        );
                    }

                }
            });


        }

    }
}
