/*
 * Shows a list of images passed in the intent as zoomable pages in a ViewPager, with a counter
 * title such as "2/5". initData reads the list, builds one ZoomImageView per entry loaded through
 * Glide, picks the starting page and keeps the counter in step with swipes. The back arrow closes
 * the screen.
 */
package com.tm.rentpomelo.dsview.activity.home;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.ZoomImageView;
import com.tm.rentpomelo.dsview.dsadapter.activity.InBigViewAdapter;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.common.base.BaseActivity;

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
    @BindView(R.id.include_layout)
    RelativeLayout include_layout;

    ArrayList<ImgsBean> imgsBean;
    /**
     * Index of the page shown first; it stays 0 when no entry is flagged.
     */
    private int position=0;

    @Override
    public void initData() {
        darkImmerseFontColor();
        include_layout.setBackgroundColor(Color.parseColor("#323232"));
        imgsBean = (ArrayList<ImgsBean>) getIntent().getSerializableExtra("ImgsBean");
        activityTitleIncludeCenterTv.setText("图片");
        List<View> imgs = new ArrayList<>();
        for (int i = 0; i < imgsBean.size(); i++) {
            // Later matches overwrite earlier ones, so with bids [0, 1, 1] the pager opens on
            // index 2.
            if (imgsBean.get(i).getBid()==1){
                position=i;
            }
            ZoomImageView imageView = new ZoomImageView(this);
            // Prefers the original-size URL and falls back to img when it is empty.
            if (!Tools.isEmpty(imgsBean.get(i).getOriginal_img())){
                Glide.with(this).load(imgsBean.get(i).getOriginal_img()).into(imageView);
            }else {
                Glide.with(this).load(imgsBean.get(i).getImg()).into(imageView);
            }
            imgs.add(imageView);
        }
        InBigViewAdapter adapter=new InBigViewAdapter(imgs);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The counter is one-based: starting at index 2 of 3 images shows "3/3".
        activityTitleIncludeCenterTv.setText((position+1)+"/"+imgsBean.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int postion, float v, int i1) {
                activityTitleIncludeCenterTv.setText((postion+1)+"/"+imgsBean.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int addContentView() {
        return R.layout.activity_big_image;
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }
}
