/*
 * Sets up a screen with five tabs. A SlidingTabLayout sits over a CustomViewPager, and each page
 * is its own child fragment. initAllMembersView fills the title list and then calls initTab.
 * initTab turns the titles into an array and builds one fragment per title, in the same order,
 * passing each fragment its title. It then hands the titles and fragments together to the tab
 * layout.
 */
package com.tm.rentpomelo.view.fragment.main.chatchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.view.fragment.main.startshowchild.Fragment_CP;
import com.tm.rentpomelo.view.fragment.main.startshowchild.Fragment_Guard;
import com.tm.rentpomelo.view.fragment.main.startshowchild.Fragment_LuckList;
import com.tm.rentpomelo.view.fragment.main.startshowchild.Fragment_Nobility;
import com.tm.rentpomelo.view.fragment.main.startshowchild.Fragment_True_Love;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChatRoom_Star_Show extends BaseFragment {
    Activity activity;
    /**
     * Tab titles. Their order sets both the tab order and which child fragment gets which title.
     */
    private List<String> names = new ArrayList<>();
    @BindView(R.id.chat_room_start_tl)
    SlidingTabLayout chatRoomStartTl;
    @BindView(R.id.chat_room_vp)
    CustomViewPager chatroomVp;
    /**
     * Child fragments in tab order. Index i must match names index i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chattoom_star_show;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity, otherwise the cast throws.
        activity = (Activity) context;
    }

    /**
     * 获取Fragment实例.
     */
    public static Fragment_ChatRoom_Star_Show newInstance(String from) {
        // The given value is stored in the arguments under the key "from".
        Fragment_ChatRoom_Star_Show myCenterFM = new Fragment_ChatRoom_Star_Show();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        myCenterFM.setArguments(bundle);
        return myCenterFM;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Five titles are appended. initTab reads indexes 0 to 4 by position, so this count and
        // order must stay in step with the fragments built there.
        names.add("真爱");
        names.add("守护");
        names.add("CP");
        names.add("爵位");
        names.add("手气榜");
        initTab();
    }

    private void initTab() {
        List<String> strings1 = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            strings1.add(names.get(i));
        }
        // The tab layout takes titles as an array, so the list copy is converted here.
        String[] aa = getArr(strings1);
        mFragments.add(Fragment_True_Love.newInstance(names.get(0)));
        mFragments.add(Fragment_Guard.newInstance(names.get(1)));
        mFragments.add(Fragment_CP.newInstance(names.get(2)));
        mFragments.add(Fragment_Nobility.newInstance(names.get(3)));
        mFragments.add(Fragment_LuckList.newInstance(names.get(4)));
        // The tab layout pairs aa[i] with mFragments.get(i) and wires the view pager to them
        // through the activity's fragment manager.
        chatRoomStartTl.setViewPager(chatroomVp, aa, getActivity(), mFragments);
    }

    /**
     * Copies the list into an array of the same length and order. An empty list gives a
     * zero-length array.
     */
    public static String[] getArr(List<String> strings) {
        String[] s = new String[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            s[i] = strings.get(i);
        }
        return s;
    }

}
