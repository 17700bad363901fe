/*
 * Feeds a RecyclerView list that mixes two kinds of cards from one Object list: person cards and
 * request cards. setData supplies the list and a city, and setOrder picks the sort mode and
 * refreshes, which decides whether distance is shown. Every row inflates one layout, and
 * onBindViewHolder hands the position to the holder, which checks the element's type, shows one of
 * two sub-layouts, then fills and wires it. Taps go out through WalkListener (voice on person
 * cards) or InviteSign (apply on request cards), or open profile and detail screens directly.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Child_Img_Adapter;
import com.tm.rentpomelo.bean.FristChildBean;
import com.tm.rentpomelo.bean.home.First_ChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a mixed list: each item is either a First_ChildBean.DataBean (person card) or a
 * FristChildBean.ListBean (request card); one view type and layout serve both, and the binder
 * shows one half and hides the other.
 */
public class InChild_List_Hot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds Object so both bean types can share one list; any element that is not a
     * First_ChildBean.DataBean is cast to FristChildBean.ListBean, so other types throw
     * ClassCastException on bind.
     */
    private List<Object> data = new ArrayList<>();
    /**
     * City from setData. Distance is appended to a person card only while this is empty.
     */
    private String city;
    /**
     * Sort mode, compared by string in the binder. Only "附近" or "city" add distance, so the
     * default "online" never shows it.
     */
    private String order = "online";
    /**
     * Must be set before a request card's apply area is tapped, because that click calls it
     * without a null check.
     */
    private InviteSign inviteSign;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it appear on the next bind.
     * Unlike setOrder, it does not refresh the view.
     */
    public void setData(List<Object> data, String city) {
        this.data = data;
        this.city = city;
    }

    /**
     * Calls notifyDataSetChanged because the order value changes each person card's distance text
     * even when the data stays the same.
     */
    public void setOrder(String order) {
        this.order = order;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Only one view type exists, so each row gets the same layout. The binder decides which
        // half of it is visible.
        return new Fragment_List_Hot_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_frist_child_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((Fragment_List_Hot_AdapterHolder) viewHolder).showFragment_List_Hot_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Item count follows the current list. If a list is swapped in through setData without a
        // refresh, the view can go stale.
        return data.size();
    }

    /**
     * Package-private and optional. The voice click checks it for null before use.
     */
    WalkListener walkListener;

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    /**
     * Receives the adapter position of a person card whose voice area was tapped.
     */
    public interface WalkListener {
        void voice_iv(int position);
    }

    /**
     * 设置需求栏点击的监听
     *
     * @param inviteSign
     */
    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    /**
     * Receives the adapter position of a request card whose apply area was tapped.
     */
    public interface InviteSign {
        void voice_iv(int pos);
    }

    public class Fragment_List_Hot_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.chilld_im_rv)
        RecyclerView chilldImRv;
        @BindView(R.id.signature_tv)
        TextView signatureTv;
        @BindView(R.id.apply_layout)
        LinearLayout applyLayout;
        @BindView(R.id.yue_ta_layout)
        LinearLayout yueTaLayout;
        @BindView(R.id.voice_layout)
        LinearLayout voiceLayout;
        @BindView(R.id.city_tv)
        TextView city_tv;
        @BindView(R.id.style_layout)
        LinearLayout style_layout;

        @BindView(R.id.need_layout)
        RelativeLayout need_layout;
        @BindView(R.id.child_layout)
        LinearLayout child_layout;
        @BindView(R.id.child_name_tv)
        TextView child_name_tv;
        @BindView(R.id.child_price_tv)
        TextView child_price_tv;
        @BindView(R.id.skill_name_tv)
        TextView skill_name_tv;
        @BindView(R.id.child_apply_layout)
        LinearLayout child_apply_layout;
        @BindView(R.id.child_age_tv)
        TextView child_age_tv;
        @BindView(R.id.first_child_name_iv)
        ImageView first_child_name_iv;
        @BindView(R.id.yuyin_tv)
        TextView yuyin_tv;
        @BindView(R.id.child_signature_tv)
        TextView child_signature_tv;
        @BindView(R.id.child_satate_tv)
        TextView child_satate_tv;
        @BindView(R.id.start_tv)
        TextView start_tv;
        @BindView(R.id.end_tv)
        TextView end_tv;
        @BindView(R.id.qiwang_tv)
        TextView qiwang_tv;
        @BindView(R.id.first_child1_iv)
        SVGAImageView first_child1_iv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.state_tv)
        TextView state_tv;

        /**
         * Replaced by a new photo adapter on every person-card bind that has images. It is left
         * unchanged when the card has none.
         */
        Fragment_Child_Img_Adapter adapter;

        public Fragment_List_Hot_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Recycled holders keep whatever the previous row set, so each branch sets visibility,
         * text and listeners for the views it uses. Person cards need getSkill() and getImgs() to
         * be non-null, because both are dereferenced without checks.
         */
        void showFragment_List_Hot_AdapterHolder(int position) {
            if (data.get(position) instanceof First_ChildBean.DataBean) {
                // The two sub-layouts are mutually exclusive. Each branch hides the other one so a
                // recycled row never shows both.
                need_layout.setVisibility(View.GONE);
                child_layout.setVisibility(View.VISIBLE);
                First_ChildBean.DataBean dataBean = (First_ChildBean.DataBean) data.get(position);
                // Crops the avatar to a circle and skips the disk cache. Memory caching stays
                // enabled.
                RequestOptions options = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false);
                Glide.with(itemView.getContext()).load(dataBean.getHeader_img()).apply(options).into(firstChildIv);
                SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), first_child1_iv);
                svgaUtils.initAnimator();
                // These defaults undo the bold colored name and the hidden badges a previous row
                // may have set. The coin_sort branches below then override them.
                first_child1_iv.setVisibility(View.VISIBLE);
                nameTv.setTextColor(Color.parseColor("#333333"));
                nameTv.setTypeface(Typeface.DEFAULT);
                vip_iv.setVisibility(View.VISIBLE);
                // coin_sort picks the frame. A value of 3 or 4 gives the "wang" animation, vip1
                // and a bold orange name. A value of 5 gives "huang", vip2 and a bold magenta
                // name. A value of 1 or 2 gives the vip icon with a static frame. Any other value
                // hides the vip badge.
                if (dataBean.getCoin_sort() == 4 || dataBean.getCoin_sort() == 3) {
                    svgaUtils.startAnimator("wang");
                    vip_iv.setImageResource(R.mipmap.vip1);
                    nameTv.setTextColor(Color.parseColor("#FF8C00"));
                    nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else if (dataBean.getCoin_sort() == 5) {
                    nameTv.setTextColor(Color.parseColor("#C71585"));
                    nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    vip_iv.setImageResource(R.mipmap.vip2);
                    svgaUtils.startAnimator("huang");
                } else if (dataBean.getCoin_sort() == 1 || dataBean.getCoin_sort() == 2) {
                    vip_iv.setImageResource(R.mipmap.vip);
                    if (dataBean.getSex() == 2) {
                        Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                    } else {
                        first_child1_iv.setImageResource(R.mipmap.toux_vip);
                    }
                } else {
                    // For coin_sort outside 1 to 5, women still get the girl_icon frame, while men
                    // get no frame.
                    if (dataBean.getSex() == 2) {
                        Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                    } else {
                        first_child1_iv.setVisibility(View.GONE);
                    }
                    vip_iv.setVisibility(View.GONE);
                }

                // The wish line appears only when both the wish object and a skill name exist. A
                // value such as "a,b" is shown as "期望对象：a.b".
                if (Tools.isEmpty(dataBean.getWish_object()) || Tools.isEmpty(dataBean.getSkill().getSkill_name())) {
                    qiwang_tv.setVisibility(View.GONE);
                } else {
                    qiwang_tv.setVisibility(View.VISIBLE);
                    qiwang_tv.setText("期望对象："+dataBean.getWish_object().replace(",","."));
                }
                nameTv.setText(dataBean.getNick_name() + "");
                if (dataBean.getSex() == 1) {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set from its own size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    ageTv.setText("男");
                    ageTv.setTextColor(Color.parseColor("#0FB8FF"));
                } else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    ageTv.setText("女");
                    ageTv.setTextColor(Color.parseColor("#FE5420"));
                }
                if (Tools.isEmpty(dataBean.getSkill().getVoice())) {
                    voiceLayout.setVisibility(View.GONE);
                } else {
                    voiceLayout.setVisibility(View.VISIBLE);
                    // Takes the voice duration from the file name: for "abc_12.mp3" the last "_"
                    // segment is "12.mp3", and the text before the first dot gives "12 ″". It is
                    // set for every card with a voice, skill or not, so yuyin_tv never shows the
                    // previous row's text; parse errors are caught.
                    try {
                        String url1 = dataBean.getSkill().getVoice();
                        String[] array = url1.split("_");
                        String url2 = array[array.length - 1];
                        String[] array2 = url2.split("\\.");
                        if (array2.length > 0) {
                            yuyin_tv.setText(array2[0] + " ″");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                style_layout.setVisibility(View.VISIBLE);

                StringBuffer stringBuffer5 = new StringBuffer();
                stringBuffer5.append(" | ");
                // Builds the detail line in a fixed order: age, then job, then place, then
                // distance, each with a " | " prefix. Age 25 with job "x" gives " | 25岁 | x".
                stringBuffer5.append(dataBean.getAge());
                stringBuffer5.append("岁");
                if (!Tools.isEmpty(dataBean.getJob())) {
                    stringBuffer5.append(" | ");
                    stringBuffer5.append(dataBean.getJob());
                }
                // Without a skill name, any place is shown. With one, men always show it, but
                // others show it only for skill type 2.
                if (!Tools.isEmpty(dataBean.getPlace())) {
                    if (Tools.isEmpty(dataBean.getSkill().getSkill_name())) {
                        stringBuffer5.append(" | ");
                        stringBuffer5.append(dataBean.getPlace());
                    } else {
                        if (dataBean.getSex() == 1) {
                            stringBuffer5.append(" | ");
                            stringBuffer5.append(dataBean.getPlace());
                        } else if (!Tools.isEmpty(dataBean.getPlace()) && dataBean.getSkill().getType() == 2) {
                            stringBuffer5.append(" | ");
                            stringBuffer5.append(dataBean.getPlace());
                        }
                    }
                }
                if (order.equals("附近") || order.equals("city")) {
                    // The string check on the distance is never empty, so in practice the empty
                    // city alone decides this. A distance of 1.234 becomes " | 1.23km".
                    if (!Tools.isEmpty(dataBean.getDistance() + "") && Tools.isEmpty(city)) {
                        String distance = String.format("%.2f", dataBean.getDistance());
                        stringBuffer5.append(" | ");
                        stringBuffer5.append(distance);
                        stringBuffer5.append("km");
                    }
                }
                city_tv.setText(stringBuffer5);

                StringBuffer stringBufferStatus = new StringBuffer();
                if (!Tools.isEmpty(dataBean.getStatus())) {
                    stringBufferStatus.append(" | ");
                    // "在线" becomes "活跃", and any other status gets "活跃" appended, so "5分钟前"
                    // becomes "5分钟前活跃". An empty status falls back to "3天前活跃".
                    stringBufferStatus.append(dataBean.getStatus().contains("在线") ? dataBean.getStatus().replace("在线", "活跃") : (dataBean.getStatus() + "活跃"));
                } else {
                    stringBufferStatus.append(" | ");
                    stringBufferStatus.append("3天前活跃");
                }
                state_tv.setText(stringBufferStatus);

                // A card counts as a service card only when apply_id is nonzero and it has a skill
                // name. The item click below uses the reverse of this test to choose between the
                // detail screen and the profile.
                if (dataBean.getSkill().getApply_id() != 0 && !Tools.isEmpty(dataBean.getSkill().getSkill_name())) {
                    signatureTv.setText(dataBean.getSkill().getExplain() + "");
                    priceTv.setText(dataBean.getMini_price() + "钻/" + dataBean.getSkill().getSpec());
                    styleTv.setText(dataBean.getSkill().getSkill_name());
                    if (dataBean.getSkill().getType() == 2) {
                        applyLayout.setVisibility(View.VISIBLE);
                        yueTaLayout.setVisibility(View.GONE);
                        // For offline skills (type 2), the price set just above is overwritten
                        // with the "线下约玩" label. The apply button replaces the yue-ta button.
                        priceTv.setText("(线下约玩)");
                    } else {
                        applyLayout.setVisibility(View.GONE);
                        yueTaLayout.setVisibility(View.VISIBLE);
                    }
                    style_layout.setVisibility(View.VISIBLE);
                } else {
                    signatureTv.setText(dataBean.getSign() + "");
                    applyLayout.setVisibility(View.GONE);
                    yueTaLayout.setVisibility(View.VISIBLE);
                    style_layout.setVisibility(View.GONE);
                }

                // With images, the nested grid gets a fresh 3-column layout manager and adapter.
                // Without them, the grid is hidden, so a recycled row does not show old photos.
                if (dataBean.getImgs().size() > 0) {
                    chilldImRv.setVisibility(View.VISIBLE);
                    adapter = new Fragment_Child_Img_Adapter();
                    chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext()
                            , 3));
                    chilldImRv.setAdapter(adapter);
                    adapter.setImgs(dataBean.getImgs());
                } else {
                    chilldImRv.setVisibility(View.GONE);
                }

                voiceLayout.setOnClickListener(view -> {
                    if (walkListener != null) {
                        // Passes the position captured when this row was bound.
                        walkListener.voice_iv(position);
                    }
                });
                itemView.setOnClickListener(view -> {
                    // The item click does nothing unless Login_Activity.checkLogin returns true.
                    // It re-reads the list at click time and acts only if the element there is
                    // still a person card.
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        if (data.get(position) instanceof First_ChildBean.DataBean) {
                            First_ChildBean.DataBean dataBean1 = (First_ChildBean.DataBean) data.get(position);
                            if (dataBean1.getSkill().getApply_id() == 0 || Tools.isEmpty(dataBean1.getSkill().getSkill_name())) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",
                                        dataBean1.getUser_id() + ""));
                            } else {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class)
                                        .putExtra("apply_id", dataBean1.getSkill().getApply_id() + ""));
                            }
                        }
                    }
                });
                // The avatar opens the profile directly, without the login check that the item
                // click uses.
                firstChildIv.setOnClickListener(view -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", dataBean.getUser_id() + ""));
                });
            } else {
                need_layout.setVisibility(View.VISIBLE);
                child_layout.setVisibility(View.GONE);
                // Any element that is not a person card is handled as a request card here.
                FristChildBean.ListBean listBean = (FristChildBean.ListBean) data.get(position);
                Glide.with(itemView.getContext()).load(listBean.getHeader_img()).into(first_child_name_iv);
                if (listBean.getSex() == 1) {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    child_age_tv.setCompoundDrawables(drawable, null, null, null);
                    child_age_tv.setText("男");
                    child_age_tv.setTextColor(Color.parseColor("#FE5420"));
                } else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    child_age_tv.setCompoundDrawables(drawable, null, null, null);
                    child_age_tv.setText("女");
                    child_age_tv.setTextColor(Color.parseColor("#0FB8FF"));
                }
                StringBuffer stringBuffer5 = new StringBuffer();
                stringBuffer5.append(" | ");
                stringBuffer5.append(listBean.getAge());
                stringBuffer5.append("岁");
                if (!Tools.isEmpty(listBean.getJob())) {
                    stringBuffer5.append(" | ");
                    stringBuffer5.append(listBean.getJob());
                }
                // Place is added only for skill type 2. Status is then always appended, following
                // the same 在线/活跃 rule as person cards.
                if (listBean.getSkill_type() == 2) {
                    if (!Tools.isEmpty(listBean.getPlace())) {
                        stringBuffer5.append(" | ");
                        stringBuffer5.append(listBean.getPlace());
                    }
                }

                if (!Tools.isEmpty(listBean.getStatus())) {
                    stringBuffer5.append(" | ");
                    stringBuffer5.append(listBean.getStatus().contains("在线") ? listBean.getStatus().replace("在线", "活跃") : (listBean.getStatus() + "活跃"));
                } else {
                    stringBuffer5.append(" | ");
                    stringBuffer5.append("3天前活跃");
                }
                child_satate_tv.setText(stringBuffer5);
                child_name_tv.setText(listBean.getNick_name() + "");
                child_signature_tv.setText(listBean.getExplain() + "");
                // Skill type 1 shows the price with "钻" and the end label, with "给" before it.
                // Other types hide both, and the start text comes from the stored "startString"
                // preference.
                if (listBean.getSkill_type() == 1) {
                    child_price_tv.setText(listBean.getPrice() + "钻");
                    child_price_tv.setVisibility(View.VISIBLE);
                    end_tv.setVisibility(View.VISIBLE);
                    start_tv.setText("给");
                } else {
                    child_price_tv.setVisibility(View.GONE);
                    end_tv.setVisibility(View.GONE);
                    start_tv.setText(Tools.getSharedPreferencesValues(itemView.getContext(), "startString"));
                }

                // The skill name is wrapped in 【】, so a null name prints as 【null】.
                skill_name_tv.setText("【" + listBean.getSkill_name() + "】");

                child_apply_layout.setOnClickListener(view -> {
                    inviteSign.voice_iv(position);
                });
                // The empty listener replaces any item click left from an earlier person-card
                // bind, so tapping a request card does not open a screen.
                itemView.setOnClickListener(view -> {
                });
                first_child_name_iv.setOnClickListener(view -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", listBean.getUser_id() + ""));
                });
            }
        }
    }


}
