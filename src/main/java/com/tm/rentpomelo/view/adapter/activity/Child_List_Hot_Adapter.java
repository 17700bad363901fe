/*
 * Shows a list of user profile rows in a RecyclerView, using one row layout for every position.
 * Only list items that are First_ChildBean.DataBean objects are drawn; any other object gets a row
 * of zero height. setData swaps the list and city without refreshing, while setOrder stores the
 * order and redraws every row. Binding chooses badge icons from sex, is_real and coin_sort, and
 * builds the job, place and activity texts. Several passes that overwrite one another decide which
 * skill, price and spec views show, then a nested three-column image grid is filled. Tapping the
 * row opens service details or the user's page, and tapping the avatar opens the user's page.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * There is a single view type, so every position gets the same holder and layout whatever object
 * the list holds there.
 */
public class Child_List_Hot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private InviteSign inviteSign;
    /**
     * Elements may be of any type; rows bind content only for First_ChildBean.DataBean elements.
     */
    private List<Object> data = new ArrayList<>();
    private String order = "online";
    private String city;

    /**
     * Keeps the caller's list itself rather than a copy and sends no change notice, so the rows
     * redraw only when the caller or setOrder notifies the adapter.
     */
    public void setData(List<Object> data, String city) {
        this.data = data;
        this.city = city;
    }

    public void setOrder(String order) {
        this.order = order;
        // Redraws every visible row. Nothing in the binding code shown here reads order.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout parameters of the row root are resolved.
        return new Fragment_List_Hot_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((Fragment_List_Hot_AdapterHolder) viewHolder).showFragment_List_Hot_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner, not static, class so that binding can read the adapter's data list directly.
     */
    public class Fragment_List_Hot_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.chilld_im_rv)
        RecyclerView chilldImRv;
        @BindView(R.id.apply_layout)
        LinearLayout applyLayout;
        @BindView(R.id.city_tv)
        TextView city_tv;
        @BindView(R.id.state_tv)
        TextView state_tv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.bao_ming_tv)
        TextView bao_ming_tv;
        @BindView(R.id.TextView_FirstChile_signature)
        TextView TextView_FirstChile_signature;
        @BindView(R.id.style_tv1)
        TextView style_tv1;
        @BindView(R.id.price_tv1)
        TextView price_tv1;
        @BindView(R.id.tv_topView)
        TextView tv_topView;
        @BindView(R.id.ImageView_FirstChild_zuanshi)
        ImageView ImageView_FirstChild_zuanshi;
        @BindView(R.id.spe_tv1)
        TextView spe_tv1;
        @BindView(R.id.TextView_FirstChild_noprice)
        TextView TextView_FirstChild_noprice;
        @BindView(R.id.ImageView_FirstChild_vip)
        ImageView ImageView_FirstChild_vip;
        /**
         * Nested image adapter for chilldImRv. It is created anew when the bean has photos, and
         * reused if it exists when the photo list is empty.
         */
        Fragment_Child_Img_Adapter adapter;

        public Fragment_List_Hot_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every bound row must use the same overwrite order below. Later blocks read the text and
         * visibility that earlier blocks set, for example style_tv1's "暂无技能" and the diamond
         * icon's visibility.
         */
        void showFragment_List_Hot_AdapterHolder(final int position) {
            // A row that draws nothing (an item of another type) takes no height.
            itemView.getLayoutParams().height = data.get(position) instanceof First_ChildBean.DataBean ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            if (data.get(position) instanceof First_ChildBean.DataBean) {
                final First_ChildBean.DataBean bean = (First_ChildBean.DataBean) data.get(position);

                //认证标签
                ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                // Women (sex 2) with a nonzero is_real get nvzricon. Men get an icon by coin_sort:
                // 5 gives svip_icon, 1 to 4 give mine_vip1, and any other value, such as 0, gives
                // mine_e. Every other row, for example sex 2 with is_real 0, hides the icon.
                if (bean.getSex() == 2 && bean.getIs_real() != 0) {
                    ImageView_FirstChild_vip.setImageResource(R.mipmap.nvzricon);
                    ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                } else if (bean.getSex() == 1) {
                    ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                    if (bean.getCoin_sort() == 5) {
                        ImageView_FirstChild_vip.setImageResource(R.mipmap.svip_icon);
                        ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                    } else if (bean.getCoin_sort() > 0 && bean.getCoin_sort() < 5) {
                        ImageView_FirstChild_vip.setImageResource(R.mipmap.mine_vip1);
                        ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                    } else {
                        ImageView_FirstChild_vip.setImageResource(R.mipmap.mine_e);
                        ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView_FirstChild_vip.setVisibility(View.GONE);
                }


                //会员等级图标
                vip_iv.setVisibility(View.VISIBLE);
                // This badge does not depend on sex: coin_sort 3 or 4 gives vip1, 5 gives vip2, 1
                // or 2 gives vip, and other values hide it. So a man with coin_sort 3 shows vip1
                // here and mine_vip1 above.
                if (bean.getCoin_sort() == 4 || bean.getCoin_sort() == 3) {
                    vip_iv.setImageResource(R.mipmap.vip1);
                } else if (bean.getCoin_sort() == 5) {
                    vip_iv.setImageResource(R.mipmap.vip2);
                } else if (bean.getCoin_sort() == 1 || bean.getCoin_sort() == 2) {
                    vip_iv.setImageResource(R.mipmap.vip);
                } else {
                    vip_iv.setVisibility(View.GONE);
                }
                //判断该账号是否有置顶
                if (bean.getTop_id() > 0) {
                    tv_topView.setVisibility(View.VISIBLE);
                } else {
                    tv_topView.setVisibility(View.GONE);
                }


                //CITY_TV 显示的定位
                StringBuffer buffer = new StringBuffer();
                // Builds "job · place". For example, job "A" and place "B" give "A · B", and an
                // empty job gives " · B". The place is added only when there is no skill name,
                // when sex is 1, or when the skill type is 2. getSkill() is dereferenced here
                // outside any try block, so a null skill throws out of binding.
                if (!Tools.isEmpty(bean.getJob())) {
                    buffer.append(bean.getJob());
                }
                //有地点时追加地点
                if (!Tools.isEmpty(bean.getPlace())) {

                    //有技能时只有男性或技能type为2才显示地点
                    if (Tools.isEmpty(bean.getSkill().getSkill_name())) {
                        buffer.append(" · ");
                        buffer.append(bean.getPlace());
                    } else {
                        if (bean.getSex() == 1) {
                            buffer.append(" · ");
                            buffer.append(bean.getPlace());
                        } else if (!Tools.isEmpty(bean.getPlace()) && bean.getSkill().getType() == 2) {
                            buffer.append(" · ");
                            buffer.append(bean.getPlace());
                        }

                    }


                }


                city_tv.setText(buffer);

                //Status_TV
                StringBuffer buffer1 = new StringBuffer();
                // A status containing "在线" has it replaced by "活跃", and any other non-empty status
                // gets "活跃" appended. For example, "3小时前" becomes "3小时前活跃", and an empty status
                // becomes "最近活跃".
                if (!Tools.isEmpty(bean.getStatus())) {
                    if (bean.getStatus().contains("在线")) {
                        buffer1.append(bean.getStatus().replace("在线", "活跃"));
                    } else {
                        buffer1.append(bean.getStatus() + "活跃");
                    }

                } else {
                    buffer1.append("最近活跃");
                }

                // "当前在线" was turned into "当前活跃" above, so this restores the exact text "当前在线".
                // That text is what the next check colours green; every other status is grey.
                if (!buffer1.toString().equals("当前活跃")) {
                    state_tv.setText(buffer1);
                } else {
                    state_tv.setText("当前在线");
                }

                if (state_tv.getText().toString().equals("当前在线")) {
                    state_tv.setTextColor(Color.parseColor("#20C040"));
                } else {
                    state_tv.setTextColor(Color.parseColor("#666666"));
                }


                RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), bean.getHeader_img(), firstChildIv, 10);
                //取出技能
                if (Tools.isEmpty(bean.getSkill().getSkill_name())) {
                    // 如果个性签名不等于null 那么就显示并且赋值
                    if (bean.getSign() != null) {
                        // This first signature pass runs only when there is no skill name. The
                        // truncating pass further down overwrites it unless an exception ends the
                        // outer try before that pass.
                        TextView_FirstChile_signature.setText("" + bean.getSign());

                        TextView_FirstChile_signature.setVisibility(View.VISIBLE);
                    }

                    //否则显示技能说明
                    else if (bean.getSkill().getExplain() != null) {

                        TextView_FirstChile_signature.setText("" + bean.getSkill().getExplain());
                        TextView_FirstChile_signature.setVisibility(View.VISIBLE);
                    }
                    //都没有就继续隐藏
                    else {
                        TextView_FirstChile_signature.setVisibility(View.GONE);
                    }
                }

                ageTv.setText("" + bean.getAge());


                if (bean.getSex() == 1) {
                    Drawable nan = itemView.getResources().getDrawable(R.mipmap.nan);
                    // setCompoundDrawables draws a drawable with the bounds it already has, so
                    // bounds must be set first or the sex icon gets no size.
                    nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                    ageTv.setCompoundDrawables(nan, null, null, null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                } else {
                    Drawable nv = itemView.getResources().getDrawable(R.mipmap.nv);
                    nv.setBounds(0, 0, nv.getIntrinsicWidth(), nv.getMinimumHeight());
                    ageTv.setCompoundDrawables(nv, null, null, null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                }

                if (bean.getSex() != 1) {
                    bao_ming_tv.setText("搭讪");
                }
                // applyLayout is hidden first and only shown for a type-2 skill with an apply
                // entry.
                applyLayout.setVisibility(View.GONE);
                if (bean.getSkill().getApply_id() != 0) {
                    if (!Tools.isEmpty(bean.getSkill().getSkill_name()) && bean.getSkill().getType() == 2) {
                        applyLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Writes the skill name, or "暂无技能" when it is empty. An empty mini_price also
                // forces "暂无技能" and hides the price, diamond and spec views, even when a skill
                // name exists.
                try {
                    if (!Tools.isEmpty(bean.getSkill().getSkill_name())) {
                        style_tv1.setText("" + bean.getSkill().getSkill_name());
                    } else {
                        style_tv1.setText("暂无技能");
                    }

                    if (!Tools.isEmpty(bean.getMini_price())) {
                        price_tv1.setText("" + bean.getMini_price());
                        price_tv1.setVisibility(View.VISIBLE);
                        ImageView_FirstChild_zuanshi.setVisibility(View.VISIBLE);
                        spe_tv1.setText("" + bean.getSkill().getSpec());
                        spe_tv1.setVisibility(View.VISIBLE);
                    } else {
                        price_tv1.setVisibility(View.GONE);
                        style_tv1.setText("暂无技能");
                        ImageView_FirstChild_zuanshi.setVisibility(View.GONE);
                        spe_tv1.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Type 2 skills show no price; spe_tv1 shows mini_price itself, or "时间待定" when
                    // mini_price is empty or "0".
                    if (bean.getSkill().getType() == 2) {
                        price_tv1.setVisibility(View.GONE);
                        ImageView_FirstChild_zuanshi.setVisibility(View.GONE);
                        spe_tv1.setVisibility(View.VISIBLE);
                        if (Tools.isEmpty(bean.getMini_price()) || bean.getMini_price().equals("0")) {
                            spe_tv1.setText("时间待定");
                        } else {
                            spe_tv1.setText(bean.getMini_price());

                        }

                        TextView_FirstChild_noprice.setVisibility(View.INVISIBLE);

                    }
                    // With no skill, the three price views are hidden. Otherwise the "时间待定"
                    // placeholder is undone when mini_price is non-empty, which can only mean it
                    // was "0". For example, type 2 with mini_price "0" ends up showing the spec
                    // and a price of "0" beside the diamond.
                    if (style_tv1.getText().equals("暂无技能")) {
                        ImageView_FirstChild_zuanshi.setVisibility(View.GONE);
                        price_tv1.setVisibility(View.GONE);
                        spe_tv1.setVisibility(View.GONE);
                    } else {
                        if (spe_tv1.getText().equals("时间待定") && !Tools.isEmpty(bean.getMini_price())) {
                            spe_tv1.setVisibility(View.VISIBLE);
                            spe_tv1.setText(bean.getSkill().getSpec());
                            if (!Tools.isEmpty(bean.getMini_price())) {
                                ImageView_FirstChild_zuanshi.setVisibility(View.VISIBLE);
                                price_tv1.setVisibility(View.VISIBLE);
                                price_tv1.setText(bean.getMini_price());

                            }
                        }
                    }
                    // For type 1, a skill name shows only when the spec is also non-empty; a
                    // missing spec downgrades the row to "暂无技能".
                    if (bean.getSkill().getType() == 1) {
                        style_tv1.setVisibility(View.VISIBLE);
                        if (!Tools.isEmpty(bean.getSkill().getSkill_name()) && !Tools.isEmpty(bean.getSkill().getSpec())) {

                            style_tv1.setText("" + bean.getSkill().getSkill_name());
                        } else {
                            style_tv1.setText("暂无技能");
                        }

                    }
                    // Type 1 shows price and diamond and hides the no-price label. Any other type
                    // hides price and diamond and shows that label, which overrides the INVISIBLE
                    // that was set for type 2 above.
                    if (bean.getSkill().getType() == 1) {
                        price_tv1.setVisibility(View.VISIBLE);
                        ImageView_FirstChild_zuanshi.setVisibility(View.VISIBLE);
                        TextView_FirstChild_noprice.setVisibility(View.GONE);
                    } else {
                        price_tv1.setVisibility(View.GONE);
                        ImageView_FirstChild_zuanshi.setVisibility(View.GONE);
                        TextView_FirstChild_noprice.setVisibility(View.VISIBLE);
                    }

                    //这里判断钻石有没用显示
                    if (ImageView_FirstChild_zuanshi.getVisibility() == View.VISIBLE) {
                        spe_tv1.setText("| " + bean.getSkill().getSpec());
                    } else {
                        spe_tv1.setText(bean.getSkill().getSpec());
                    }

                    try {
                        // The type check above may have made the price views visible again, so
                        // rows that ended as "暂无技能" hide them once more.
                        if (style_tv1.getText().toString().trim().equals("暂无技能")) {

                            price_tv1.setVisibility(View.GONE);
                            ImageView_FirstChild_zuanshi.setVisibility(View.GONE);
                            spe_tv1.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        // Names longer than three characters keep their first three and get "...".
                        // For example, "ABCDE" shows "ABC...". A null nickname throws here and is
                        // only printed.
                        String nick_name = bean.getNick_name();
                        if (nick_name.length() > 3) {
                            nameTv.setText(nick_name.substring(0, 3) + "...");
                        } else {
                            nameTv.setText("" + bean.getNick_name());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //接下来是添加个性签名
                    if (!Tools.isEmpty(bean.getSign())) {
                        TextView_FirstChile_signature.setVisibility(View.VISIBLE);
                        if (bean.getSign().length() >= 30) {
                            TextView_FirstChile_signature.setText(bean.getSign().substring(0, 30) + "...");
                        } else {
                            TextView_FirstChile_signature.setText("" + bean.getSign());
                        }
                    } else {
                        if (!Tools.isEmpty(bean.getSkill().getExplain())) {
                            TextView_FirstChile_signature.setVisibility(View.VISIBLE);
                            if (bean.getSkill().getExplain().length() >= 30) {
                                TextView_FirstChile_signature.setText(bean.getSkill().getExplain().substring(0, 30) + "...");
                            } else {
                                TextView_FirstChile_signature.setText("" + bean.getSkill().getExplain());
                            }
                        } else {
                            TextView_FirstChile_signature.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // getImgs() is read without a null check. A row that ended as "暂无技能" shows three
                // copies of the header image instead of its photos. For example, a bean with five
                // photos and no skill still shows three avatar tiles.
                if (bean.getImgs().size() > 0) {
                    chilldImRv.setVisibility(View.VISIBLE);
                    //加载图片
                    adapter = new Fragment_Child_Img_Adapter();
                    chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                    chilldImRv.setAdapter(adapter);
                    List<String> list = new ArrayList<>();
                    try {
                        if (style_tv1.getText().toString().trim().equals("暂无技能")) {

                            list.add(bean.getHeader_img());
                            list.add(bean.getHeader_img());
                            list.add(bean.getHeader_img());
                            adapter.setImgs(list);
                        } else {
                            adapter.setImgs(bean.getImgs());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With an empty photo list the grid stays visible. The adapter is reused when
                    // present; with a skill it receives that empty list, and without a skill it
                    // receives the three header images.
                    chilldImRv.setVisibility(View.VISIBLE);

                    if (adapter == null) {
                        adapter = new Fragment_Child_Img_Adapter();
                        chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                        chilldImRv.setAdapter(adapter);
                    }
                    List<String> list = new ArrayList<>();
                    try {
                        if (style_tv1.getText().toString().trim().equals("暂无技能")) {

                            list.add(bean.getHeader_img());
                            list.add(bean.getHeader_img());
                            list.add(bean.getHeader_img());
                            adapter.setImgs(list);
                        } else {
                            adapter.setImgs(bean.getImgs());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // The listener captures this bind's bean and replaces any listener from an earlier
                // bind, so a recycled row opens its current user. Nothing opens unless checkLogin
                // passes. A nonzero apply_id with a skill name leads to Server_Detail_Activity;
                // otherwise the user page opens. Both ids are passed as strings.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //有技能时跳转到服务详情，否则跳转到他用户的界面
                        if (Login_Activity.checkLogin(itemView.getContext()))
                            if (bean.getSkill().getApply_id() != 0 && !Tools.isEmpty(bean.getSkill().getSkill_name())) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class)
                                        .putExtra("apply_id", "" + bean.getSkill().getApply_id()));
                            } else {

                                //这里需要跳转到他用户的界面，
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                                        .putExtra("user_id", "" + bean.getUser_id()));

                            }
                    }
                });

                // Tapping the avatar opens the user page directly, with no login check and no
                // skill check.
                firstChildIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //这里需要跳转到他用户的界面，
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                                .putExtra("user_id", "" + bean.getUser_id()));
                    }
                });

            }
        }
    }

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    WalkListener walkListener;

    /**
     * Each callback receives a tab status integer, and itemOnclick also receives a position. Each
     * setWalkListener call replaces the one stored listener.
     */
    public interface WalkListener {
        void itemOnclick(int position, int TabStatus);

        void voice_iv(int TabStatus);

    }

    public void setInviteSign(Child_List_Hot_Adapter.InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    public interface InviteSign {
        void voice_iv(int TabStatus);
    }

}
