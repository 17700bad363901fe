/*
 * Builds an order screen with two pagers. One is a tabbed pager whose tabs depend on the stored
 * "sex" and "is_mkf" preferences; the other is a two-page pager switched by two text labels.
 * initAllMembersView drives the setup in order: it fills the tab title list, starts the banner
 * request, wires the two-page pager in init_click, picks that pager's start page, and then builds
 * the tabbed pager in initTab. The banner response decides whether the game image shows and, on
 * tap, opens a web page whose URL carries user data signed by createSign and encodeByMD5. The
 * names list is shared by initTab and both tab listeners, which index into it by position.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.BannerBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.fragment.main.order.DtParentFragment;
import com.tm.rentpomelo.view.fragment.main.order.GroupBureauFragment;
import com.tm.rentpomelo.view.fragment.main.order.RedFragment;
import com.tm.rentpomelo.view.fragment.main.order.SendOrderFragment;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class NoPayOrderFragment extends BaseFragment {
    /**
     * Static, so one value is shared by every instance; initAllMembersView sets it to 2 when sex
     * is not 2 and is_member is "0", and nothing in this class resets it.
     */
    public static int index = -1;
    @BindView(R.id._slide_tl)
    SlidingTabLayout fragmentSlideTl;

    @BindView(R.id.order_vp)
    ViewPager firstVp;

    @BindView(R.id.order_parent_layout)
    LinearLayout order_parent_layout;
    @BindView(R.id.game_iv)
    ImageView game_iv;
    /**
     * Set in onAttach and used by the banner callback as the Glide and preferences context, so the
     * request must not outlive the attachment.
     */
    Activity activity;
    /**
     * Tab titles in display order; initTab reads titles from fixed positions in this list, so its
     * layout must match the order built in initAllMembersView.
     */
    private List<String> names = new ArrayList<>();

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Read with a default of 2; it selects which tabs exist and which page each pager opens on.
     */
    int sex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Stores the id under the "from" key of the fragment arguments.
     */
    public static NoPayOrderFragment newInstance(String id) {
        NoPayOrderFragment fragment = new NoPayOrderFragment();
        Bundle args = new Bundle();
        args.putString("from", id);
        fragment.setArguments(args);
        return fragment;
    }

    FragmentPagerAdapter fragmentPagerAdapter;
    @BindView(R.id.ViewPager_Order)
    ViewPager ViewPager_Order;
    @BindView(R.id.TextView_Order_dongtai)
    TextView TextView_Order_dongtai;
    @BindView(R.id.TextView_Order_hongbao)
    TextView TextView_Order_hongbao;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the banner for category "25" and uses only its first item to fill, hide or make
     * clickable the game image.
     */
    private void getBannder() {
        HttpParams params = new HttpParams();
        params.put("cid", "25");
        Tools.getSign(params);
        OkGo.<String>get(URLs.BANNER).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BannerBean>() {
                        }.getType();
                        BannerBean bannerBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A code other than 1 means no usable banner, so the image is hidden.
                        if (bannerBean.getCode() == 1) {
                            // UI work runs only while the fragment is still added, because the
                            // response can arrive after the user has left.
                            if (isAdded()) {
                                if (bannerBean.getData().size() > 0) {
                                    // Prefers original_img and falls back to img when original_img
                                    // is empty.
                                    if (!Tools.isEmpty(bannerBean.getData().get(0).getOriginal_img())) {
                                        Glide.with(activity).load(bannerBean.getData().get(0).getOriginal_img()).into(game_iv);
                                    } else {
                                        Glide.with(activity).load(bannerBean.getData().get(0).getImg()).into(game_iv);
                                    }
                                    // The banner title doubles as the signing key, so without a
                                    // title no signed link can be built and the image is hidden.
                                    if (Tools.isEmpty(bannerBean.getData().get(0).getTitle())) {
                                        game_iv.setVisibility(View.GONE);
                                    } else {
                                        game_iv.setOnClickListener(v -> {
                                            // A tap does nothing unless the user is logged in.
                                            if (Login_Activity.isLogin(activity)) {
                                                Date date = new Date();
                                                long l = date.getTime();
                                                SortedMap<String, Object> signMap = new TreeMap<String, Object>();
                                                String token = Tools.getSharedPreferencesValues(activity, "token");
                                                String nick_name = Tools.getSharedPreferencesValues(activity, "Nick_name");
                                                String header_img = Tools.getSharedPreferencesValues(activity, "header_img");
                                                // Milliseconds are divided by 1000 because the
                                                // signed timestamp is in seconds.
                                                long timestamp = l / 1000;
                                                //设置参与签名的参数
                                                signMap.put("token", token);
                                                signMap.put("nickname", nick_name);
                                                signMap.put("head_icon", header_img);
                                                signMap.put("timestamp", timestamp);
                                                String key = bannerBean.getData().get(0).getTitle();
                                                //调用签名方法
                                                String sign = createSign(signMap, key);
                                                // The query repeats the signed values and adds an
                                                // empty redirect_url, which is not in signMap and so
                                                // is not covered by the sign.
                                                String url = bannerBean.getData().get(0).getUrl() + "?token=" + token + "&nickname=" + nick_name + "&head_icon=" + header_img + "&timestamp=" + timestamp + "&redirect_url=&sign=" + sign;
                                                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", "").putExtra("url", url));
                                            }
                                        });
                                    }
                                } else {
                                    game_iv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // This branch runs even when the fragment is no longer added.
                            game_iv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The TreeMap keeps its keys sorted, so with the keys used above the string is always built in
     * the order head_icon, nickname, timestamp, token. For example, {token="t", nickname="",
     * timestamp=5} with key K gives "timestamp=5&token=t&key=K", which is then hashed.
     */
    public static String createSign(SortedMap<String, Object> packageParams, String key) {
        StringBuffer sb = new StringBuffer();
        Set es = packageParams.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Null and empty-string values are left out of the signed string, so an empty nickname
            // changes which fields the sign covers.
            if (null != v && !"".equals(v)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // The key is always appended last with no trailing "&".
        sb.append("key=" + key);
        String sign = encodeByMD5(sb.toString());
        return sign;
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters, or null when the MD5 algorithm is not
     * available.
     */
    public static String encodeByMD5(String s) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            md5.update(s.getBytes());
            // Signum 1 makes the digest a non-negative number, so no minus sign can appear in the
            // hex output.
            BigInteger bi = new BigInteger(1, md5.digest());
            // %032x pads with leading zeros; a digest starting with zero bytes would otherwise
            // give fewer than 32 characters.
            return String.format("%032x", bi);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        // With is_mkf non-zero the list gets 3 titles when sex is 2 and 4 otherwise, the extra
        // title going in at position 2; with is_mkf 0 it gets 2 titles.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            if (sex == 2) {
                names.add("接单大厅");
            } else {
                names.add("寻人大厅");
            }
            names.add("动态");

            if (sex != 2) {
                names.add("同城组局");
            }
            names.add("红包专区");
        } else {
            names.add("动态");
            names.add("红包专区");
        }
        if (sex != 2 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member").equals("0")) {
            index = 2;
        }
        // init_click must run before the setCurrentItem calls below, because it is what gives
        // ViewPager_Order its adapter.
        getBannder();
        init_click();
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        // Sex 1 without is_mkf starts on page 1 of the two-page pager.
        if (sex == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
            ViewPager_Order.setCurrentItem(1);
            TextView_Order_dongtai.setTextSize(20);
            TextView_Order_dongtai.setBackgroundResource(R.drawable.boder_all_order_20_true);
            TextView_Order_dongtai.setTextColor(getResources().getColor(R.color.black));
            TextView_Order_hongbao.setTextSize(18);
            TextView_Order_hongbao.setBackgroundDrawable(null);
            TextView_Order_hongbao.setTextColor(getResources().getColor(R.color.white));
        }
        // Sex 1 opens on page 1 and sex 2 on page 0; any other value keeps the pager's default
        // page.
        if (sex == 1) {
            ViewPager_Order.setCurrentItem(1);
        } else if (sex == 2) {
            ViewPager_Order.setCurrentItem(0);
        }
        initTab();

    }

    private void initTab() {
        String[] arr = getArr(new ArrayList<String>(names));
        // Fragments are added only when is_mkf is non-zero, in the same order as names: with sex 2
        // the red-packet title sits at index 2, otherwise at index 3 after the group tab.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            mFragments.add(SendOrderFragment.newInstance(names.get(0)));
            mFragments.add(DtParentFragment.newInstance(names.get(1)));
            if (sex != 2) {
                mFragments.add(GroupBureauFragment.newInstance(names.get(2)));
            }
            if (sex != 2) {
                mFragments.add(RedFragment.newInstance(names.get(3)));
            } else {
                mFragments.add(RedFragment.newInstance(names.get(2)));
            }
        }

        // Tabs and pages are paired by position, and the tabbed pager uses the child fragment
        // manager.
        fragmentSlideTl.setViewPager(firstVp, arr, getChildFragmentManager(), mFragments);
        fragmentSlideTl.setCurrentTab(0);
        // Tab 0's indicator is shown by hand, because the listeners below only run on later
        // changes.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);
        // A limit of 5 keeps every tab page alive, since there are at most 4.
        firstVp.setOffscreenPageLimit(5);
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Shows the indicator icon only on the selected tab; onPageSelected below does the
                // same so that swipes and taps stay in sync.
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sex 1 switches to tab 1 after setup.
        if (sex == 1) {
            fragmentSlideTl.setCurrentTab(1);
        }
    }

    /**
     * Copies the list into an array of the same size and order; an empty list gives an empty
     * array.
     */
    public static String[] getArr(List<String> list) {
        String[] s = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            s[i] = list.get(i);
        }
        return s;
    }

    /**
     * Holds the two pages of ViewPager_Order, kept separate from mFragments.
     */
    private ArrayList<Fragment> mFragments_2 = new ArrayList<>();

    public void init_click() {

        // Adds two pages each time it is called, so calling init_click more than once would grow
        // this list.
        mFragments_2.add(DtParentFragment.newInstance("动态"));
        mFragments_2.add(RedFragment.newInstance("红包"));
        ViewPager_Order.setOffscreenPageLimit(4);//缓存数
        // The adapter is created and set only once; later calls reuse the existing one.
        if (fragmentPagerAdapter == null) {
            // Uses the fragment's own fragment manager, not the child manager used by the tabbed
            // pager.
            fragmentPagerAdapter = new FragmentPagerAdapter(getFragmentManager()) {
                @Override
                public int getCount() {
                    return mFragments_2.size();
                }

                public Fragment getItem(int position) {
                    return mFragments_2.get(position);
                }
            };
            fragmentPagerAdapter.notifyDataSetChanged();
            ViewPager_Order.setAdapter(fragmentPagerAdapter);
        }
        //设置监听
        ViewPager_Order.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected label gets size 20, black text and the bordered background, and the
                // other label loses its background and turns white.
                switch (position) {
                    case 0:
                        TextView_Order_dongtai.setTextSize(20);
                        TextView_Order_dongtai.setBackgroundResource(R.drawable.boder_all_order_20_true);
                        TextView_Order_dongtai.setTextColor(getResources().getColor(R.color.black));
                        TextView_Order_hongbao.setTextSize(18);
                        TextView_Order_hongbao.setBackgroundDrawable(null);
                        TextView_Order_hongbao.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 1:
                        TextView_Order_hongbao.setTextSize(20);
                        TextView_Order_hongbao.setBackgroundResource(R.drawable.boder_all_order_20_true);
                        TextView_Order_hongbao.setTextColor(getResources().getColor(R.color.black));
                        TextView_Order_dongtai.setBackgroundDrawable(null);
                        TextView_Order_dongtai.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a label jumps the pager to its page, and the page listener above then restyles
        // both labels.
        TextView_Order_dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPager_Order.setCurrentItem(0);
            }
        });
        TextView_Order_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPager_Order.setCurrentItem(1);
            }
        });
    }


    @Override
    public int getContentViewId() {
        // Supplies the layout resource that holds all of the views bound above.
        return R.layout.orderparentfragment;
    }
}
