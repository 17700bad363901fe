/*
 * Shows a swipeable full-screen pager of videos from the "vod" intent extra, one page per video,
 * each page with its own VideoView and MediaController. initializeData builds parallel lists
 * indexed by page position, plus maps holding each page's saved playback position and playing
 * flag. Page changes save the state of the page being left and restore the state of the page
 * arriving, and onResume restores the current page the same way. onCompletion replays the current
 * page's video from the start. initData must call initializeData before anything indexes into the
 * lists, and onDestroy clears the shared static lists only while this instance still owns them.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DsBig_vidoe_Activity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.include_layout)
    RelativeLayout includeLayout;
    @BindView(R.id.big_pager)
    ViewPager viewPager;
    MyPagerAdapter mAdapter;
    List<ViewGroup> mViewList;
    /**
     * Index of the page now shown; lastItem holds the page shown before the latest selection.
     */
    int currentItem = 0;
    int lastItem = 0;
    private ArrayList<SettingUserInfo.VodBean> vod;
    /**
     * Saved playback position per page index, as returned by getCurrentPosition, seeded to 0 for
     * every page.
     */
    static Map<Integer, Integer> mCurrentPositions;
    /**
     * Per page index, whether the video should play again when its page is shown; seeded true, so
     * every page autoplays on its first visit.
     */
    static Map<Integer, Boolean> mIsPlaying;
    /**
     * Static, so these lists outlive any one instance; initializeData replaces them and onDestroy
     * clears them while they still belong to that instance.
     */
    static List<VideoView> mVideoViewList;
    static List<MediaController> mMediaControllerList;
    /**
     * The list this instance created, so onDestroy can tell whether the static list has since been
     * replaced by another instance.
     */
    private List<VideoView> ownVideoViewList;


    @Override
    protected void onResume() {
        super.onResume();
        // Seeks to the saved position and restarts only if the page was playing; both map lookups
        // unbox values that initializeData put for every index.
        if (mVideoViewList.get(currentItem) != null) {
            mVideoViewList.get(currentItem).seekTo(mCurrentPositions.get(currentItem));
            if (mIsPlaying.get(currentItem)) {
                mVideoViewList.get(currentItem).start();
            }
        }

    }

    @Override
    public int addContentView() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        includeLayout.setBackgroundColor(Color.parseColor("#323232"));

        //获取列表传递过来的
        vod = (ArrayList<SettingUserInfo.VodBean>) getIntent().getSerializableExtra("vod");
        int position = getIntent().getIntExtra("position", 0);
        activityTitleIncludeCenterTv.setText("视频");
        //mViewList是viewpager的数据源
        initializeData();
        // setCurrentItem runs before the listener is added, so onPageSelected does not fire for
        // this jump. Page 0 is paused and the chosen page started by hand: with position 3, video
        // 0 pauses and video 3 starts.
        viewPager.setCurrentItem(position);
        currentItem = viewPager.getCurrentItem();
        if (currentItem != 0) {
            mVideoViewList.get(0).pause();
            mVideoViewList.get(currentItem).start();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the old index before overwriting currentItem, because the save steps
                // below read lastItem.
                lastItem = currentItem;
                currentItem = position;
                activityTitleIncludeCenterTv.setText(position + 1 + "/" + vod.size());

                // Saves the leaving page's state, pausing it only if it was playing, so returning
                // later resumes only videos that were running.
                if (mVideoViewList.get(lastItem) != null) {
                    if (mVideoViewList.get(lastItem).isPlaying()) {
                        mIsPlaying.put(lastItem, true);
                        mVideoViewList.get(lastItem).pause();
                    } else {
                        mIsPlaying.put(lastItem, false);
                    }
                    mCurrentPositions.put(lastItem, mVideoViewList.get(lastItem)
                            .getCurrentPosition());
                }
                // Hides the leaving page's controller so it does not stay visible on the page
                // swiped away.
                if (mMediaControllerList.get(lastItem) != null && mMediaControllerList.get(lastItem).isShowing()) {
                    mMediaControllerList.get(lastItem).setVisibility(View.INVISIBLE);
                }

                // Restores the arriving page: seeks to its saved position, starts it only if its
                // flag is set, and shows its controller for 1000 ms.
                if (mVideoViewList.get(currentItem) != null) {
                    mVideoViewList.get(currentItem)
                            .seekTo(mCurrentPositions.get(currentItem));
                    if (mIsPlaying.get(currentItem)) {
                        mVideoViewList.get(currentItem).start();
                    }
                    mMediaControllerList.get(currentItem).show(1000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Title is 1-based: position 0 of 5 videos shows "1/5". It overwrites the text set earlier
        // in initData, and onPageSelected updates it when the page changes.
        activityTitleIncludeCenterTv.setText(currentItem + 1 + "/" + vod.size());


    }


    /**
     * 初始化数据集合
     */
    private void initializeData() {
        // For each vod entry: inflates a player layout, hides its close icon, gives its VideoView
        // the entry's play URL and its own controller, and registers this activity for completion.
        // Views, video views and controllers share index i with the two maps.
        mViewList = new ArrayList<>();
        mVideoViewList = new ArrayList<>();
        ownVideoViewList = mVideoViewList;
        mMediaControllerList = new ArrayList<>();
        mCurrentPositions = new HashMap<Integer, Integer>();
        mIsPlaying = new HashMap<Integer, Boolean>();
        for (int i = 0; i < vod.size(); i++) {
            RelativeLayout rootView = (RelativeLayout) View
                    .inflate(this, R.layout.activity_player, null);
            VideoView videoView = (VideoView) rootView
                    .findViewById(R.id.video_v);
            ImageView mImageView = (ImageView) rootView
                    .findViewById(R.id.close_iv);
            mImageView.setVisibility(View.GONE);

            MediaController mediaController = new MediaController(this);
            videoView.setVideoURI(Uri.parse(vod.get(i).getPlay_url()));
            videoView.setMediaController(mediaController);
            setListener(videoView);
            mViewList.add(rootView);
            mVideoViewList.add(videoView);
            mMediaControllerList.add(mediaController);
            mCurrentPositions.put(i, 0);
            mIsPlaying.put(i, true);
        }
        // The adapter holds the views inflated above, so pages keep their VideoView and playback
        // state when swiped out and back.
        mAdapter = new MyPagerAdapter(this, mViewList);
        viewPager.setAdapter(mAdapter);
        if (mVideoViewList.get(0) != null) {
            mVideoViewList.get(0).start();
            mIsPlaying.put(0, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and suspends only the current page's video, read from this instance's own list
        // because the static list may belong to another instance.
        if (ownVideoViewList.get(currentItem) != null) {
            ownVideoViewList.get(currentItem).stopPlayback();
            ownVideoViewList.get(currentItem).suspend();
        }
        //退出时清除数据
        if (mVideoViewList == ownVideoViewList) {
            clearList();
        }
    }

    /**
     * 清除List数据
     */
    private void clearList() {
        mVideoViewList.clear();
        mMediaControllerList.clear();
        mCurrentPositions.clear();
        mIsPlaying.clear();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    private void setListener(VideoView videoView) {
        /* 设置视频播放监听 */
        videoView.setOnCompletionListener(this);

    }

    /**
     * 播放完成后的回调函数
     **/
    @Override
    public void onCompletion(MediaPlayer player) {
        // Acts on currentItem, whichever player completed: it resets the position to 0 and the
        // flag to true, then resume and start replay the video.
        if (mVideoViewList.get(currentItem) != null) {
            mCurrentPositions.put(currentItem, 0);
            mIsPlaying.put(currentItem, true);
            mVideoViewList.get(currentItem).resume();
            mVideoViewList.get(currentItem).start();
        }
    }

    /**
     * Pages are pre-built views. instantiateItem adds a view and returns that view as its key, so
     * isViewFromObject compares by identity. destroyItem only detaches the view, and the list
     * keeps it for reuse.
     */
    static class MyPagerAdapter extends PagerAdapter {
        Context context;
        List<ViewGroup> mViewList;

        public MyPagerAdapter(Context context, List<ViewGroup> mViewList) {
            this.context = context;
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            // A null view list gives zero pages instead of failing.
            return mViewList != null ? mViewList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

    }

}
