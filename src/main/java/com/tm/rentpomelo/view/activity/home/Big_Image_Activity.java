/*
 * Shows a list of images passed in the intent as a swipeable pager of zoomable views, opens at the
 * image flagged as selected, and keeps a current/total counter in the title bar. initData reads
 * the "ImgsBean" extra, builds one ZoomImageView per entry loaded through Glide, and hands the
 * views to BigViewAdapter. The back icon finishes the activity.
 */
package com.tm.rentpomelo.view.activity.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.ZoomImageView;
import com.tm.rentpomelo.view.adapter.activity.BigViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Big_Image_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.big_pager)
    ViewPager viewPager;
    /**
     * Filled from the intent extra in initData, and its order decides the page order in the pager.
     */
    ArrayList<ImgsBean> imgsBean;
    /**
     * Index of the page shown first; it stays 0 when no entry has bid 1.
     */
    private int position = 0;
    @Override
    public int addContentView() {
        return R.layout.activity_big_image;
    }

    @BindView(R.id.include_layout)
    RelativeLayout include_layout;

    @Override
    public void initData() {
        darkImmerseFontColor();
        include_layout.setBackgroundColor(Color.parseColor("#323232"));
        //获取对应的图片数据
        imgsBean = (ArrayList<ImgsBean>) getIntent().getSerializableExtra("ImgsBean");
        activityTitleIncludeCenterTv.setText("图片");
        //初始化数据 --- 根据所点击的图片位置显示 把所有图片显示在这里
        List<View> list = new ArrayList<>();
        // If several entries have bid 1, the last one wins, because position is overwritten on
        // each match; bids 0,1,1 give position 2.
        for (int i = 0; i < imgsBean.size(); i++) {
            if (imgsBean.get(i).getBid() == 1){
                position = i;
            }
            ZoomImageView view = new ZoomImageView(this);
            //Glide 加载视图
            if (!Tools.isEmpty(imgsBean.get(i).getOriginal_img())){
                Glide.with(this).load(imgsBean.get(i).getOriginal_img()).into(view);
            }else {
                Glide.with(this).load(imgsBean.get(i).getImg()).into(view);
            }
            list.add(view);
        }
        BigViewAdapter adapter = new BigViewAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The counter is one-based, so position 2 of 5 images shows "3/5".
        activityTitleIncludeCenterTv.setText((position+1) + "/" + imgsBean.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The parameter hides the field position and is the index of the leftmost page on
                // screen during the scroll. Updating the counter here keeps it moving while the
                // user drags, not only once a page settles.
                activityTitleIncludeCenterTv.setText((position+1) + "/" + imgsBean.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //控件点击事件
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        // Only the back icon is registered in @OnClick, so the switch has a single case.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

}
