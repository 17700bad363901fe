/*
 * Shows a paged, pull-to-refresh list of entries loaded from URLs.REGISTER. Each row can play its
 * voice clip with a seconds countdown, and can unlock the row's wx or qq contact through
 * URLs.UNLOCK. getOrder fills the shared data list and posts to handler, which pushes the list
 * into the adapter. The adapter's WalkListener drives playback (voiceStart, runnable, mHander) and
 * unlocking. An unlock popup needs the balance cached by getBalance; a tap made before it has
 * loaded only starts another fetch.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Frist_Register_Adapter;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 注册功能
 */

public class NewRegisterFragment extends BaseFragment {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    private Fragment_Frist_Register_Adapter adapter;
    /**
     * Page number sent to the server, starting at 1; reset to 1 on refresh and incremented on
     * load-more.
     */
    private int page = 1;
    /**
     * Copied from the last successful response's hasNext; load-more only fetches while it is true.
     */
    private boolean hasmore = true;
    /**
     * Adapter index of the row whose clip was last chosen, -1 until then; used both to spot a
     * second tap on the same row and to find that row's label view.
     */
    private int position =-1;
    Activity activity;
    /**
     * Last parsed balance response; itemOnclick shows no popup while it or its data is null.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;
    /**
     * Free unlock count, re-read from the "Free_nums" preference on each contact tap and
     * decremented and saved after each successful unlock.
     */
    int free_num;
    /**
     * The "from" argument is stored in the bundle but not read back in this class.
     */
    public static NewRegisterFragment newInstance(String from) {
        NewRegisterFragment mFragment = new NewRegisterFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initAllMembersView(final Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        // The adapter gets the same list object that getOrder clears and appends to; handler later
        // passes it again together with the city via setData.
        adapter=new Fragment_Frist_Register_Adapter( data);
        firstChildRv.setAdapter(adapter);
        firstChildRv.getLayoutManager().setAutoMeasureEnabled(false);
        // Refresh resets paging so that getOrder replaces the list and clears the duplicate set;
        // the spinner is closed after 1000 ms regardless of when the request returns.
        refreshFind.setOnRefreshListener((refresh)-> {
                page=1;
                hasmore = true;
                refreshFind.finishRefresh(1000);
                getOrder();
        });
        // The footer is closed even when nothing is fetched, so it stops spinning once the server
        // reports no further pages.
        refreshFind.setOnLoadMoreListener(refresh -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setWalkListener(new Fragment_Frist_Register_Adapter.WalkListener() {
            @Override
            public void voice_iv(int positions) {
                // A tap on the row that is already playing stops it (122). A tap on another row
                // while a clip plays records the new row and restarts (121, which ends in
                // voiceStart). Otherwise playback starts at once.
                if(((position ==positions)&&(mediaPlayer!=null)&&mediaPlayer.isPlaying())){
                    handler.obtainMessage(122).sendToTarget();
                }else{
                    position =positions;
                    // uri has to be set before voiceStart, whose worker thread reads it.
                    uri=Uri.parse(data.get(position).getVoice());
                    if((mediaPlayer!=null)&&mediaPlayer.isPlaying()){
                        handler.obtainMessage(121).sendToTarget();
                    }else{
                        voiceStart();
                    }
                }
            }
            @Override
            public void itemOnclick(int position,int type) {
                // Users whose "is_pay" preference is 0 are sent to certification instead of
                // unlocking.
                if(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0)==0){
                    goToCertification(activity);
                }else{
                    // A row with two entries in gets is left alone. A row whose first entry
                    // matches the tapped type is also left alone: for example, gets ["wx"] with
                    // type 1 returns, while gets ["qq"] with type 1 goes on to unlock wx.
                    if(data.get(position).getGets().size()!=2){
                        //1 微信 2是qq
                        if((type == 1 && data.get(position).getGets().size() > 0 && data.get(position).getGets().get(0).equals("wx")) ||
                                type == 2 && data.get(position).getGets().size() > 0 && data.get(position).getGets().get(0).equals("qq")){
                            return;
                        }
                        free_num= Tools.getSharedPreferencesValues(activity, "Free_nums", 0);

                        // The price key depends on the row. With a skill name, skill_type 1 uses
                        // "unlock_money_line" and any other type uses "unlock_money". Without a
                        // skill name, "unlock_money_line" is used.
                        String  U_Money="";
                        if(!Tools.isEmpty(data.get(position).getSkill_name())){
                            U_Money=Tools.getSharedPreferencesValues(activity,data.get(position).getSkill_type()!=1 ? "unlock_money":"unlock_money_line");
                        }else{
                            U_Money=Tools.getSharedPreferencesValues(activity, "unlock_money_line");
                        }
                        // No popup can show the balance total yet, so this tap only requests it
                        // and the user has to tap again.
                        if(balanceBeanBaseBean==null||balanceBeanBaseBean.getData()==null){
                            getBalance();
                            return;
                        }
                        // With free unlocks left, confirming the popup unlocks straight away;
                        // otherwise the other popup checks the balance against the price first.
                        if(free_num>0){
                            UserQQPopWiondow popup = new UserQQPopWiondow(activity, refreshFind, type ==1?"wx":"qq",U_Money, free_num, balanceBeanBaseBean.getData().getTotal());
                            popup.setTg_listener(view -> {
                                popup.dismiss();
                                if(free_num > 0){
                                    UNLOCK(type ==1?"wx":"qq",position);
                                }
                            });
                        }else{
                            // Final copy of the price so the confirm lambda can compare against
                            // it.
                            String  finalU_Money = U_Money;
                            SkiillNoNumPopWiondow popup = new SkiillNoNumPopWiondow(activity, refreshFind, type ==1?"wx":"qq",U_Money, free_num, balanceBeanBaseBean.getData().getTotal());
                            popup.setTg_listener(view -> {
                                popup.dismiss();
                                // Both strings are parsed as doubles: a total of "5" against a
                                // price of "3" unlocks, while "2" against "3" leads to top-up.
                                if(Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(finalU_Money)){
                                    UNLOCK(type ==1?"wx":"qq",position);
                                }else {
                                    // Members ("is_member" equal to "1") get a toast and go
                                    // straight to top-up; others get NoMoneyWiondow, whose confirm
                                    // opens top-up.
                                    if(Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_member"), "1")){
                                        Toast.makeText(activity, "钻石不足", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(activity, Top_Uping_Activity.class));
                                    }else{
                                        NoMoneyWiondow popup_no =new NoMoneyWiondow(activity,refreshFind,"钻石不足，请充值！");

                                        popup_no.setTg_listener(() -> startActivity(new Intent(activity, Top_Uping_Activity.class)));
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });

        // Fetched up front so the first contact tap normally already has a total to show.
        getBalance();//获取钻石余额信息
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        HttpParams httpParams = new HttpParams();
        // As in the other requests, getSign is applied after all parameters are put.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.BALANCE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<BalanceBean>>() {
                }.getType();
                // The cached bean is replaced even when the response reports failure; itemOnclick
                // treats a null data part as not loaded.
                balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!balanceBeanBaseBean.isSuccess()) {
                    UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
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
     * id is the contact type "wx" or "qq", not a row id; the row's user id goes out as "id" and
     * decMoney is always 1. On success the saved free count drops by one, and the type is appended
     * to the row's gets so itemOnclick treats it as unlocked. The list is then redrawn and the
     * balance reloaded.
     */
    private void UNLOCK(final String id, int position) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", id);
        httpParams.put("id", data.get(position).getUser_id());
        httpParams.put("decMoney", 1);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.UNLOCK).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bs = GsonHelper.gson.fromJson(response.body(), type);
                if (bs.isSuccess()) {
                    free_num -= 1;
                    Tools.setSharedPreferencesValues(activity, "Free_nums", free_num);
                    if(id.equals("wx")){
                        data.get(position).getGets().add("wx");
                    }else{
                        data.get(position).getGets().add("qq");
                    }
                    adapter.notifyDataSetChanged();
                    getBalance();
                } else {
                    Toast.makeText(activity, "" + bs.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Acts only while the fragment is added and visible. The posted task runs on the main thread,
     * waits 300 ms, then autoRefresh fires the refresh listener and so getOrder for page 1.
     */
    public  void Refresh(){
        if(isAdded()&&isVisible()){
            refreshFind.post(()->{
                try {
                    Thread.sleep(300);
                    refreshFind.autoRefresh();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            });
        }
    }
    /**
     * Seconds shown on the playing row's label. It is set to the clip length when the clip is
     * prepared, and runnable counts it down by one each tick.
     */
    int  duration=0;
    MediaPlayer mediaPlayer;
    TextView yuyin_tv;
    Uri uri;
    Thread thread;
    /**
     * Cancels and releases any previous player, then prepares a new one for uri on a background
     * thread. Once prepared, it writes the length into the tapped row's label, starts playback and
     * schedules the first tick one second later.
     */
    private void voiceStart() {
        if (mediaPlayer != null) {
            mHander.removeCallbacks(runnable);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        final MediaPlayer player=new MediaPlayer();
        // The field points at the new player at once, so stop and restart messages, onPause and
        // onDestroy can reach it while it is still preparing.
        mediaPlayer=player;
        thread=new Thread(()-> {
            try {
                player.setDataSource(activity,uri);
                player.prepareAsync();
                player.setOnPreparedListener(mediaPlayer -> {

                    // The label is looked up by adapter position, so it must be the row the user
                    // tapped; if that row is no longer laid out, the clip does not play.
                    View row = firstChildRv.getLayoutManager().findViewByPosition(position);
                    if (row == null) {
                        return;
                    }
                    yuyin_tv=row.findViewById(R.id.yuyin_tv);
                    // Integer division: a 4500 ms clip shows 4.
                    duration=mediaPlayer.getDuration()/1000;
                    yuyin_tv.setText(duration+" ″");
                    mediaPlayer.start();
                    mHander.postDelayed(runnable,1000);

                });
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
        });
                thread.start();

    }


    /**
     * Each tick sends the current duration as "count" and only then decrements it, so a 3-second
     * clip sends 3, 2, 1 and then 0.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            Message message=new Message();
            message.what=0;
            Bundle bundle=new Bundle();
            bundle.putInt("count",duration--);
            message.setData(bundle);
            mHander.sendMessage(message);

        }
    };
    /**
     * A positive count is shown and schedules the next tick; a count of 0 puts the full clip
     * length back on the label and schedules nothing. Ticks stop once mediaPlayer is null.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg){
            super.handleMessage(msg);
            int message=msg.getData().getInt("count");

            if(message==0){
                    if(mediaPlayer!=null){
                        duration=mediaPlayer.getDuration()/1000;
                        yuyin_tv.setText(duration+" ″");
                    }
            }else if(message>0)
            {
                if(mediaPlayer!=null){
                    mHander.postDelayed(runnable,1000);
                    yuyin_tv.setText(message+" ″");
                }
            }
        }
    };

    /**
     * 121 and 122 both cancel the countdown, reset the label to the clip length and release the
     * player; 121 then starts the newly chosen clip. Any other code (getOrder sends 0) pushes the
     * list into the adapter.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==121){
                mHander.removeCallbacks(runnable);
                duration=mediaPlayer.getDuration()/1000;
                yuyin_tv.setText(duration+" ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
                voiceStart();
            }else if(msg.what==122){
                mHander.removeCallbacks(runnable);
                duration=mediaPlayer.getDuration()/1000;
                yuyin_tv.setText(duration+" ″");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
            }else{
                adapter.setData(data,squareBeanBaseBean.getData().getCity());
                // After page 1 only the rows appended since start are announced: for example,
                // start 20 and 35 rows inserts 15 items at index 20.
                if (page > 1) {
                    adapter.notifyItemRangeInserted(start, data.size() - start);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Row list shared with the adapter; cleared on page 1 and appended to on later pages.
     */
    private List<SquareBean.DataBean> data = new ArrayList<>();
    private BaseBean<SquareBean> squareBeanBaseBean;

    /**
     * Size of data before the latest page was appended.
     */
    private int start = 0;

    /**
     * User ids already in data, used to drop repeated users across pages; cleared together with
     * data on page 1.
     */
    private final Set<String> setSum = new HashSet<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    /**
     * Pausing only stops playback; the player is released in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer=null;
        thread=null;

    }
    /**
     * The attached activity is kept as the context for layouts, preferences, popups and requests.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity=(Activity)context;
    }
    /**
     * Requests the current page with getPublish 1. On success it updates hasmore, rebuilds or
     * extends data without duplicate users, and posts to handler to refresh the adapter. It shows
     * settingLayout only when the list is empty. On a failure response or network error it closes
     * the refresh spinner.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("getPublish", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REGISTER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //处理获取到的json 数据
                Type type = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (squareBeanBaseBean.isSuccess()) {
                    hasmore = squareBeanBaseBean.getData().isHasNext();
                    if (data == null){
                        data = new ArrayList<>();
                    }

                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                    }

                    // Read after the page-1 clear, so start is 0 for the first page.
                    start = data.size();

                    for (SquareBean.DataBean message : squareBeanBaseBean.getData().getData()) {
                        // Set.add returns false for a user id already seen, so a page can add
                        // fewer rows than the server returned.
                        if (setSum.add(message.getUser_id())) {
                            data.add(message);
                        }
                    }

                    refreshFind.finishRefresh(1000);
                    handler.obtainMessage().sendToTarget();
                    if (data.size() > 0) {
                        settingLayout.setVisibility(View.GONE);
                    } else {
                        settingLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    //处理数据错误
                    UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                    refreshFind.finishRefresh();
                }

            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshFind.finishRefresh();
                //处理获取数据失败
            }
        });
    }
}
