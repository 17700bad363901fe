/*
 * Plays a list of videos passed in the intent as pages of a ViewPager, starting at the given
 * position and showing a current/total counter in the title. initData inflates one player layout
 * per VodBean and sets up an IjkVideoView with a StandardVideoController and a Glide thumbnail. It
 * then gives the pages to BigViewAdapter. The page listener and onDestroy share the position field
 * and datas to find which page's player to stop, so datas must be filled by initData before
 * onDestroy runs.
 */
package com.tm.rentpomelo.view.activity.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.view.adapter.activity.BigViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Big_vidoe_Activity extends BaseActivity {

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
     * Read from the "vod" extra, and its order sets the page order.
     */
    private ArrayList<SettingUserInfo.VodBean> vod;
    /**
     * Tracks the page whose player is stopped on leaving that page or on destroy. It starts as the
     * "position" extra, which defaults to 0.
     */
    private int position = 0;
    @BindView(R.id.include_layout)
    RelativeLayout includeLayout;

    @Override
    public int addContentView() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        includeLayout.setBackgroundColor(Color.parseColor("#323232"));
        //获取对应的视频数据
        vod = (ArrayList<SettingUserInfo.VodBean>) getIntent().getSerializableExtra("vod");
        //获取所点击的位置信息
        position = getIntent().getIntExtra("position", 0);
        activityTitleIncludeCenterTv.setText("视频");
        //初始化数据 --- 把所有视频显示在这里
        datas = new ArrayList<>();
        for (SettingUserInfo.VodBean bean : vod) {
            // Inflated without a parent, so the page gets its layout params only when the adapter
            // attaches it.
            View layout = LayoutInflater.from(this).inflate(R.layout.activity_player, null
                    , false);
            IjkVideoView player = (IjkVideoView) layout.findViewById(R.id.play_player);
            ImageView closeIv = (ImageView)layout.findViewById(R.id.close_iv);
            // The close button of the shared player layout is hidden inside this pager.
            closeIv.setVisibility(View.GONE);
            StandardVideoController controller = new StandardVideoController(this);

            PlayerConfig playerConfig = new PlayerConfig.Builder()
                    .addToPlayerManager()//将IjkPlayer实例添加到PlayerManager单例管理中
                    .build();

            // The thumbnail is loaded from the play URL itself, with white shown while it loads
            // and on error.
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions()
                    .placeholder(android.R.color.white)
                    .error(android.R.color.white))
                    .load(bean.getPlay_url()).into(controller.getThumb());
            // Every page gets its own player, controller and config, all built up front, so n
            // videos create n players before any page is shown.
            player.setPlayerConfig(playerConfig);
            player.setUrl(bean.getPlay_url());
            player.setTitle("");
            player.setVideoController(controller);
            datas.add(layout);
        }
        BigViewAdapter adapter = new BigViewAdapter(datas);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // With position 1 and 4 videos the title reads "2/4".
        activityTitleIncludeCenterTv.setText((position + 1) + "/" + vod.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The counter follows i, the leftmost page in view during the scroll, so it
                // changes while dragging.
                activityTitleIncludeCenterTv.setText((i + 1) + "/" + vod.size());
                // A drag that snaps back leaves the current item as it was; only a page really
                // selected stops the player of the page left.
                if (viewPager.getCurrentItem() == position) {
                    return;
                }
                // Stops the player of the page recorded in position, then records the scroll index
                // i in its place, so the next stop targets that page.
                IjkVideoView player = datas.get(position).findViewById(R.id.play_player);
                player.stopPlayback();
                position = i;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    //控件点击事件
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * Page views in the same order as vod, so an index into one matches the other.
     */
    private List<View> datas;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the player on the recorded page is stopped here; position must be a valid index
        // into datas at this point.
        IjkVideoView player = datas.get(position).findViewById(R.id.play_player);
        player.stopPlayback();
    }
}
