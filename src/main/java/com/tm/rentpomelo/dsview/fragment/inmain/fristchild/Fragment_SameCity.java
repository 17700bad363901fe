/*
 * Shows a paged, pull-to-refresh list of same-city entries, plays each entry's voice clip with a
 * seconds countdown, and walks the user through signing up for an entry. getCateScreen sends the
 * page number and the sort and sex filters, drops entries whose user id is already listed, and
 * either resets or extends the shared data list the adapter reads. Playback is split across three
 * parts: voiceStart prepares a player off the main thread, handler stops or swaps clips, and
 * mHander with runnable count the label down once a second. inviteUpdate checks eligibility first,
 * and only its last branch leads to inviteSign, which sends the signup.
 */
package com.tm.rentpomelo.dsview.fragment.inmain.fristchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.dsview.activity.user.DsAdd_Detail_Acticity;
import com.tm.rentpomelo.dsview.dsadapter.fragment.Fragment_List_Hot_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkillPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.TrueRePopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Fragment_SameCity extends BaseFragment {

    @BindView(R.id.samecity_rv)
    RecyclerView samecityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    /**
     * Captured in onAttach and used as the Context for the player, the popups and every Intent
     * this fragment starts.
     */
    private Activity activity;
    /**
     * The countdown label of the row whose clip was last prepared; both handlers write to it, so
     * they expect a clip to have reached its prepared callback.
     */
    TextView yuyin_tv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /**
     * getCateScreen reads the "from" argument to choose time or distance sorting, so instances
     * need to be created here; without arguments, getArguments() returns null there.
     */
    public static Fragment_SameCity newInstance(String title) {
        Fragment_SameCity fragment = new Fragment_SameCity();
        Bundle bundle = new Bundle();
        bundle.putString("from", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_samecity;
    }

    private Fragment_List_Hot_Adapter adapter;
    /**
     * Index of the row whose clip is current, or -1 before any tap; it detects a second tap on the
     * same row and locates that row's view once the clip is prepared.
     */
    private int position=-1;
    /**
     * Seconds left on the current clip; set when a clip is prepared or stopped, and decremented by
     * runnable.
     */
    private int duration = 0;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        samecityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        samecityRv.setNestedScrollingEnabled(false);
        adapter = new Fragment_List_Hot_Adapter(data);
        samecityRv.setAdapter(adapter);

        // Pull-to-refresh starts again from page 1; getCateScreen clears the list and the seen ids
        // when page is 1.
        refreshFind.setOnRefreshListener(refreshlayout -> {
            hasmore=true;
            page=1;
            getCateScreen();
        });

        // The loading footer is closed at once rather than when the response arrives; no request
        // is sent once hasmore is false.
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            page++;
            if (hasmore) {
                getCateScreen();
            }
            refreshFind.finishLoadMore();
        });

        // The eligibility check receives the need's skill id, while the entry's own id is sent
        // later by inviteSign.
        adapter.setInviteSign(position -> inviteUpdate(data.get(position).getNeed().getSkill_id()+"",data.get(position).getNeed()));

        // Example: while row 3 plays, tapping row 3 sends 122 and stops it, and tapping row 5
        // stores 5 and row 5's voice uri and then sends 121 to swap clips. position and uri are
        // set before 121 or voiceStart because both of those read them.
        adapter.setWalkListener(position -> {
            First_ChildBean.DataBean bean = data.get(position);
            if (this.position==position&&mediaPlayer!=null&&mediaPlayer.isPlaying()){
                handler.obtainMessage(122).sendToTarget();
            }else {
                this.position = position;
                uri = Uri.parse(bean.getSkill().getVoice());
                if (mediaPlayer!= null && mediaPlayer.isPlaying()) {
                    handler.obtainMessage(121).sendToTarget();
                }else {
                    voiceStart();
                }
            }
        });
    }

    // Ticks the remaining playback seconds down once per second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle b = new Bundle();
            // Sends the current value and then decrements it; with duration 5, the message carries
            // 5 and duration becomes 4.
            b.putInt("count", duration--);
            message.setData(b);
            mHander.sendMessage(message);
        }
    };

    /**
     * Builds a fresh player, then sets uri on a worker thread; prepareAsync returns at once and the
     * prepared callback does the UI work.
     */
    private void voiceStart() {
        // Releases any previous player first, so that only one player exists at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        thread = new Thread(() -> {
            try {
                player.setDataSource(activity, uri);
                player.prepareAsync();
                // Runs once the asynchronous prepare completes, which is where the label and the
                // countdown start.
                player.setOnPreparedListener(mediaPlayer -> {
                    // The row for position must be laid out on screen; findViewByPosition returns
                    // null for off-screen rows, in which case the clip is dropped.
                    View row = samecityRv.getLayoutManager().findViewByPosition(position);
                    if (row == null) {
                        mediaPlayer.release();
                        if (this.mediaPlayer == mediaPlayer) this.mediaPlayer = null;
                        return;
                    }
                    yuyin_tv = row.findViewById(R.id.yuyin_tv);
                    // Whole seconds, truncated: a clip of 12,750 ms shows 12.
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                    mediaPlayer.start();
                    // The first tick comes one second later; mHander reposts runnable for as long
                    // as the count it receives is positive.
                    mHander.postDelayed(runnable, 1000);
                });
            } catch (IOException | IllegalStateException e) {
                // If the source cannot be set, the error is only logged and mediaPlayer keeps the
                // unprepared player.
                e.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * The checks run in this order: real-name status, then whether the user has the skill, then
     * the daily quota, then whether the need is the user's own. Only an entry that passes all of
     * them reaches the confirm and tag popups that lead to inviteSign.
     */
    private void inviteUpdate(String id,First_ChildBean.DataBean.NeedBean listBean) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<String>post(URLs.INVITEUPDATE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                }.getType();
                BaseBean<InviteUpdate> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // When getIs_real is 0, the popup leads to TwoTrueActivity.
                    if (bean.getData().getIs_real()==0){
                        new TrueRePopWiondow(activity, refreshFind,1,"报名").setTg_listener(i -> startActivity(new Intent(activity , TwoTrueActivity.class)));
                    }else if (bean.getData().getHasSkill()!=1){
                        // A type of 0, or one equal to the need's skill type, offers
                        // DsAdd_Detail_Acticity with the skill id; any other type only shows a
                        // message that depends on whether the type is 2.
                        if (bean.getData().getType()==0||listBean.getSkill_type()==bean.getData().getType()){
                            new SkillPopWiondow(activity, refreshFind,-1,"当前未申请【"+listBean.getSkill_name()+"】技能\n无法报名，去申请技能吧").setTg_listener(i ->
                                    startActivity(new Intent(activity , DsAdd_Detail_Acticity.class).putExtra("id",id)));
                        }else {
                            if (bean.getData().getType()==2){
                                new SkillPopWiondow(activity, refreshFind,listBean.getSkill_type(),"你已经拥有线下技能，暂时无法报名线上技能");
                            }else {
                                new SkillPopWiondow(activity, refreshFind,listBean.getSkill_type(),"你已经拥有线上技能，暂时无法报名线下技能");
                            }
                        }
                    }else {
                        // Example: with NeedSignNum 3, a num of 3 shows the used-up toast, while a
                        // num of 1 opens the confirm popup with 2 signups left.
                        if (bean.getData().getNum()>=bean.getData().getNeedSignNum()){
                            Toast.makeText(activity,"今日"+bean.getData().getNeedSignNum()+"次报名次数已用完",Toast.LENGTH_SHORT).show();
                        }else {
                            // Blocks signing up for one's own need by comparing the first eight
                            // characters of the stored token with the need's user id.
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0,8).equals(listBean.getUser_id()+"")){
                                Toast.makeText(activity,"不能报名自己发布的需求！",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Confirming opens the tag popup, and the string chosen there becomes
                            // the remark sent with the entry id.
                            new SkilTruelPopWiondow(activity, refreshFind,bean.getData().getNeedSignNum()-bean.getData().getNum())
                                    .setTg_listener(() -> new UserInfoNeedPopWiondows(activity, refreshFind, bean.getData().getTags())
                                    .setTg_listener(s -> inviteSign(listBean.getId()+"",s)));
                        }
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * The server message is shown whether or not the call succeeds; on success,
     * MainActivity.changNum is set to 1 before MainActivity is started.
     */
    private void inviteSign(String id,String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("remark", remark);
        OkGo.<String>post(URLs.INVITESIGN).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<Object>>() {
                }.getType();
                BaseBean<Object> bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()){
                    MainActivity.changNum = 1;
                    startActivity(new Intent(activity, MainActivity.class));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Does nothing unless the fragment is added and visible. Type 1 empties the list and the
     * adapter at once; any other type waits 300 ms inside the posted task and then calls
     * autoRefresh, which runs the pull-to-refresh listener.
     */
    public void Refresh(int type) {
        if (isAdded() && isVisible()) {
            if (type == 1) {
                data.clear();
                adapter.notifyDataSetChanged();
                handler.obtainMessage().sendToTarget();
            } else {
                refreshFind.post(() -> {
                    try {
                        Thread.sleep(300);
                        refreshFind.autoRefresh();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    private int page = 1;
    private List<First_ChildBean.DataBean> data = new ArrayList<>();
    /**
     * User ids already in data, so a user appears only once across all loaded pages; it is cleared
     * together with the list on page 1.
     */
    private Set<String> setSum = new HashSet<>();

    // 121: stop the current clip and play the newly selected one; 122: stop the current clip
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 121) {
                mHander.removeCallbacks(runnable);
                // Before the player is released, the old row's label is reset to the full length;
                // this needs mediaPlayer and yuyin_tv to be non-null.
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                // Starts the newly chosen clip, using the position and uri the walk listener
                // already stored.
                voiceStart();
            } else if (msg.what == 122) {
                mHander.removeCallbacks(runnable);
                duration = mediaPlayer.getDuration() / 1000;
                yuyin_tv.setText(duration + " ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    };
    private Uri uri;

    private void getCateScreen() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("order", "city");
        params.put("pageSize", 10);
        // The first tab's title selects time sorting; any other title falls back to distance.
        if (Objects.equals(getArguments().getSerializable("from"), "时间排序")) {
            params.put("desc", "time");
        } else {
            params.put("desc", "distance");
        }
        // The sex filter is sent only when a sexType has been stored, meaning the stored value is
        // not the default of -1.
        if (-1 != Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType",-1)) {
            params.put("sex", Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType",-1));
        }
        OkGo.<String>post(URLs.CATE_SCREEN).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<First_ChildBean>>() {
                }.getType();
                BaseBean<First_ChildBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // A code of 1 is treated as success; any other code closes the header and shows
                // the server message without touching the list.
                if (bean.getCode() == 1) {
                    hasmore = bean.getData().isHasNext();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                    }
                    // Records the size before appending so that later pages notify only the new
                    // rows: with 10 rows and 7 new ones left after removing duplicates,
                    // notifyItemRangeInserted(10, 7) is called.
                    start = data.size();
                    for (First_ChildBean.DataBean dataBean : bean.getData().getData()) {
                        if (setSum.add(dataBean.getUser_id())) {
                            data.add(dataBean);
                        }
                    }
                    // Closes the refresh header 1000 ms later.
                    refreshFind.finishRefresh(1000);
                    Log.v("this", start + "=====size++" + data.size());
                    adapter.setData(data);
                    if (page > 1) {
                        adapter.notifyItemRangeInserted(start, data.size() - start);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    if ((!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show")) && Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show"),"1"))&&(!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline")) && (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline"),"1")||Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"),"1")))&&!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"))||Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex",1)==2){
                        invite_no_layout.setVisibility(View.GONE);
                    }else {
                        invite_no_layout.setVisibility(View.GONE);
                    }
                } else {
                    refreshFind.finishRefresh();
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshFind.finishRefresh();
            }
        });

    }

    /**
     * Copied from the server's isHasNext; when it is false, load-more sends no request.
     */
    private boolean hasmore;
    private int start=0;

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback but keeps the player, which onDestroy or the next clip releases.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Shared by the worker thread's prepared callback, both handlers and the lifecycle methods; it
     * is null whenever no clip is loaded.
     */
    MediaPlayer mediaPlayer;
    Thread thread;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();  //释放资源
        }
        mediaPlayer = null;
        // The worker thread is only dereferenced here, not interrupted.
        thread = null;
    }

    // Shows the countdown; resets the label to the full length when it reaches zero
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            int num = data.getInt("count");
            Log.v("this", "num===" + num);
            // Example: with a 3-second clip, the label shows 3, then the ticks deliver 3, 2, 1 and
            // 0; 3, 2 and 1 are shown, and 0 restores the full length and stops reposting.
            if (num == 0) {
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration() / 1000;
                    yuyin_tv.setText(duration + " ″");
                }
            } else if (num > 0) {
                if (mediaPlayer != null) {
                    // Reposts only while a player exists, so once a handler sets mediaPlayer to
                    // null, the countdown stops at its next tick.
                    mHander.postDelayed(runnable, 1000);
                    yuyin_tv.setText(num + " ″");
                }
            }
        }
    };
}
