/*
 * Runs a fruit guessing game between the user and a scripted opponent, with the "gameType" extra
 * deciding whether the user answers descriptions or writes them. One random index, randomNum,
 * picks the same fruit across the image, answer and description arrays for the whole game.
 * addGuessInfo adds chat bubbles to mList, redraws through setAdapter and schedules the opponent's
 * next message on handler after a delay taken from longsTime. onClick sends the user's dialog text
 * back into that cycle, and currentTimes counts rounds until reaching playNum ends the game with a
 * match or no-match dialog. handler and runnable are shared by all scheduled steps and are cleared
 * on back, on the match dialog's right button and in onDestroy.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.ui.ada.YAGuessAda;
import com.brabevia.a.library.ui.ent.GuessInfo;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class YAGuessIng extends YABaseActivity {

    private ImageView iv_back, iv_img;  // 图标
    private TextView tv_title, tv_btn, tv_toastType; // 标题内容，按钮，提示内容
    private FrameLayout fl_titleViewBG;  // Title 布局

    private RecyclerView recyclerView;
    private YAGuessAda mAdapter;

    Bundle bundle;
    /**
     * Chosen once in initViews and used as the same index into drawableList, answerYesTxtList and
     * the three describeTxtList arrays, so one game always refers to one fruit.
     */
    private int randomNum = 0;               // 随机数
    /**
     * Index of the last round, counted from 0: with 2 the game allows rounds 0, 1 and 2, so three
     * descriptions or three guesses.
     */
    private int playNum = 2;                 // 玩法的次数
    /**
     * Math.random() is below 1, so the cast gives 0 or 1, fixed for this screen's lifetime and
     * read only when the opponent answers the describer's final round.
     */
    private int isMatch = (int) (Math.random() * 2);           // 是否匹配成功:0，1
    /**
     * Zero-based round index; it goes up only after a wrong answer that does not end the game.
     */
    private int currentTimes = 0;            // 当前次数
    /**
     * A new Handler is stored here each time a step is scheduled, so the cancel calls only reach
     * the instance created last.
     */
    private Handler handler;                 // 定时器
    private Runnable runnable;               // 定时器任务

    /**
     * List
     */
    private List<UserInfo> mUserList = new ArrayList<>();
    /**
     * Bubbles shown in the list; while the opponent is "busy" the last entry is a placeholder that
     * the delayed runnable removes before adding the real message.
     */
    private List<GuessInfo> mList = new ArrayList<>();

    /**
     * 8张图，答案（是），描述文案，答案（否）
     */
    private Integer[] drawableList = new Integer[]{R.drawable.ya_cc_img1, R.drawable.ya_cc_img2, R.drawable.ya_cc_img3, R.drawable.ya_cc_img4, R.drawable.ya_cc_img5, R.drawable.ya_cc_img6, R.drawable.ya_cc_img7, R.drawable.ya_cc_img8};
    /**
     * These arrays are parallel to drawableList and read at randomNum, so their entries must stay
     * aligned index by index with the images.
     */
    private String[] answerYesTxtList = new String[]{"香蕉", "榴莲", "葡萄", "火龙果", "樱桃", "苹果", "葡萄", "柠檬"};
    private String[] describeTxtList1 = new String[]{"这是一个很粗很大可以吃的，且颜色是黄色的", "黄黄的，外面一圈都是刺刺", "像一颗颗碧玉似的翡翠，晶莹剔透", "外面红红的，里面有的是红的有的是白的", "是一种水果，夏天常见，样子也很可爱", "每天吃什么，疾病远离我", "颜色多种多样。有的暗红色的，有的是淡绿色的，有的是淡紫色的，有的又是紫里透红的", "黄黄的，酸酸的，圆圆的"};
    private String[] describeTxtList2 = new String[]{"黄澄澄的，把它竖起来像个电话桶，横起来像一座拱桥，倒过来像一艘弯弯的小船", "喜欢的人会感觉非常好吃，而不喜欢的人单纯闻到味道就会远远避开", "大小不一，颜色各异。有白色、紫色、绿色、红色……", "它椭圆的身体上披着紫红色的外衣，外衣上还镶嵌着许多黄绿色的鳞片，看上去好像一名穿着铠甲的战士。", "大又红的好似珍珠玛瑙般晶莹剔透，味道很甜。", "上下都凹下去一个个小口，看样子像一个气球", "在阳光的照耀下，五光十色，一颗颗可爱的闪闪发光", "椭圆形，两端突起稍尖，颜色为鲜黄，具浓郁香气"};
    private String[] describeTxtList3 = new String[]{"未成熟的，颜色是青色的，味道有些苦涩", "它的外壳炖鸡汤营养价值非常高", "密密麻麻的，像满天繁星，令人眼花缭乱", "它的形状像一个小灯笼，还像一个小太阳", "成熟的樱桃，圆圆的像小白兔的眼睛一样美丽，看着它使人直流口水。", "圆圆的 ,有大有小。常见的有三种:红的、青的、黄的。", "圆圆的，摸起来滑溜溜的，非常舒服", "切成一片片后看着像汽车的小轱辘"};
    /**
     * Wrong answers, picked at random without regard to randomNum.
     */
    private String[] answerNoTxtList = new String[]{"哈密瓜", "菠萝", "山竹", "西瓜", "芒果", "西瓜", "是什么", "摸不着头脑"};

    /**
     * 对方描述或回答前的随机等待时间（毫秒）
     */
    private long[] longsTime = new long[]{4000, 6000, 8000, 10000, 12000, 14000, 18000, 20000, 22000, 24000, 26000, 30000, 35000, 40000, 45000, 50000, 55000};

    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 1);  // 设置状态栏
        return R.layout.activity_ya_guessing;
    }

    @Override
    protected void initTitle() {
        // Every later step reads "gameType" from this bundle, so the starting intent must carry
        // it.
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_btn = findViewById(R.id.tv_btn);
        iv_img = findViewById(R.id.iv_img);
        recyclerView = findViewById(R.id.recyclerView);
        tv_toastType = findViewById(R.id.tv_toastType);
        fl_titleViewBG = findViewById(R.id.fl_titleViewBG);
        // nextInt(drawableList.length - 1) is nextInt(7) with eight images, giving an index from 0
        // to 6.
        randomNum = new Random().nextInt(drawableList.length - 1);
    }

    @Override
    protected void initData() {
        tv_title.setText("互选猜猜猜");
        tv_title.setTextColor(Color.parseColor("#ffffff"));
        iv_back.setImageResource(R.mipmap.ya_fanhui);
        fl_titleViewBG.setBackgroundColor(getResources().getColor(R.color.p_transparent));
        // A missing "gameType" makes this String switch throw a NullPointerException; any other
        // value matches no case and leaves the screen without a started round.
        switch (bundle.getString("gameType")) {
            case "你是回答方":
                // 从对方描述文案中猜实物
                playNum = 2;
                tv_toastType.setText("请从对方描述文案中猜实物");
                // The answerer's game starts at once by asking the opponent for the first
                // description.
                addGuessInfo("对方正在描述中");
                break;
            case "你是描述方":
                // 请从外形颜色用途等描述
                tv_toastType.setText("请从外形颜色用途等描述");
                tv_btn.setText("开始第 1 轮描述");
                // The describer sees the target image from the start; the answerer only sees it
                // after guessing right.
                iv_img.setImageResource(drawableList[randomNum]);
                break;
        }
        // Candidates for the match dialog; when this stays empty a correct result just closes the
        // screen instead.
        mUserList.addAll(UserDbController.getInstance(this).searchAll());
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }


    public void setAdapter() {
        try {
            // On an empty list the previous adapter stays on screen.
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // A fresh adapter is built on every call rather than notifying the old one, and
                // the role is passed so it can lay out bubbles for this side.
                mAdapter = new YAGuessAda(this, mList, bundle.getString("gameType"));
                recyclerView.setAdapter(mAdapter);
                recyclerView.scrollToPosition(mList.size() - 1);  // 刷新数据之后滚动到底部
            }
        } catch (Exception e) {

        }
    }

    /**
     * 添加谜语和回答
     */
    public void addGuessInfo(String gvTxt) {
        switch (bundle.getString("gameType")) {
            case "你是回答方":
                // 显示对方描述中，随机延时后给出描述
                GuessInfo info = new GuessInfo();
                info.setContent(gvTxt);
                // Opponent messages use leftOrRight true and answering true; the user's own
                // bubbles use leftOrRight false.
                info.setCorrectOrMistake(true);
                info.setLeftOrRight(true);
                info.setAnswering(true);
                mList.add(info);
                setAdapter();
                // Blocks taps while the opponent is describing; the text set next is also checked
                // in onClick as a second guard.
                tv_btn.setClickable(false);
                tv_btn.setText("等待对方描述中");

                handler = new Handler();
                runnable = new Runnable() {
                    public void run() {
                        if (mList.size() > 0) {
                            // Drops the "describing" placeholder added just above, which is still
                            // last because the button stayed disabled meanwhile.
                            mList.remove(mList.size() - 1);

                            setAdapter();
                        }

                        GuessInfo e = new GuessInfo();
                        // Round 0 shows the first description, round 1 the second, round 2 the
                        // third; any later round falls back to the first list.
                        if (currentTimes == 0) {
                            e.setContent(describeTxtList1[randomNum]);
                        } else if (currentTimes == 1) {
                            e.setContent(describeTxtList2[randomNum]);
                        } else if (currentTimes == 2) {
                            e.setContent(describeTxtList3[randomNum]);
                        } else {
                            e.setContent(describeTxtList1[randomNum]);
                        }
                        e.setCorrectOrMistake(true);
                        e.setLeftOrRight(true);
                        e.setAnswering(true);
                        tv_btn.setClickable(true);
                        // Example: after one wrong guess currentTimes is 1, so the button reads
                        // round 2.
                        tv_btn.setText("开始第 " + (currentTimes + 1) + " 轮回答");
                        mList.add(e);
                        setAdapter();
                    }
                };
                // The index comes from nextInt(16), so the wait is between 4000 and 50000 ms.
                handler.postDelayed(runnable, longsTime[new Random().nextInt(longsTime.length - 1)]);
                break;
            case "你是描述方":
                // 先显示自己的描述，随后对方在随机延时后回答
                tv_btn.setClickable(false);
                GuessInfo myInfo = new GuessInfo();
                myInfo.setContent(gvTxt);
                myInfo.setCorrectOrMistake(true);
                myInfo.setLeftOrRight(false);
                myInfo.setAnswering(false);
                mList.add(myInfo);
                setAdapter();
                // This outer 2000 ms callback is posted on the stored handler, so onDestroy and
                // the back button can cancel it.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // 对方回答内容
                        GuessInfo anserInfo = new GuessInfo();
                        anserInfo.setContent("正在回答中");
                        anserInfo.setCorrectOrMistake(true);
                        anserInfo.setLeftOrRight(true);
                        anserInfo.setAnswering(true);
                        // Placeholder bubble that the inner runnable removes when the real answer
                        // is ready.
                        mList.add(anserInfo);
                        setAdapter();
                        tv_btn.setText("等待对方回答中");

                        handler = new Handler();
                        runnable = new Runnable() {
                            public void run() {
                                GuessInfo e = new GuessInfo();
                                if (mList.size() > 0) {
                                    // Removes the "answering" placeholder, which is the last entry
                                    // at this point.
                                    mList.remove(mList.size() - 1);
                                    setAdapter();
                                }

                                // Only the answer to the final description can be right; earlier
                                // rounds always get a wrong answer from the else branch.
                                if (currentTimes == playNum) {
                                    // The outcome was fixed by isMatch when the screen was
                                    // created, not by what the user wrote.
                                    if (isMatch == 1) {
                                        e.setContent("我的答案是:  " + answerYesTxtList[randomNum]);
                                        e.setCorrectOrMistake(true);
                                        e.setLeftOrRight(true);
                                        e.setAnswering(false);
                                        tv_btn.setClickable(false);
                                        tv_btn.setText("游戏结束");
                                        if (mUserList.size() > 0) {
                                            // Offers one user picked at random from the stored
                                            // list.
                                            DialogUtils.getInstance().showMatchUserDialog(YAGuessIng.this, mUserList.get(new Random().nextInt(mUserList.size())), new DialogUtils.DialogTwoBtnClickListener() {
                                                @Override
                                                public void OnLeftBtnClick(List<String> dataList) {
                                                    Bundle b = new Bundle();
                                                    // The dialog's list is read as phone at 0, head at 1
                                                    // and username at 2, and passed on under those keys
                                                    // to the message screen.
                                                    b.putString("username", dataList.get(2));
                                                    b.putString("phone", dataList.get(0));
                                                    b.putString("head", dataList.get(1));
                                                    AppManager.getInstance().jumpActivity(YAGuessIng.this, YASendMsg.class, b);
                                                    // Closes this screen after opening the message
                                                    // screen, so back returns past the game.
                                                    onBackPressedAct(YAGuessIng.this);
                                                }

                                                @Override
                                                public void OnRightBtnClick(List<String> dataList) {
                                                    if (handler != null) {
                                                        // Clears what is queued on the current handler
                                                        // before leaving the screen.
                                                        handler.removeCallbacks(runnable);
                                                        handler.removeCallbacksAndMessages(null);
                                                        handler = null;
                                                    }
                                                    onBackPressedAct(YAGuessIng.this);
                                                }
                                            });
                                        } else {
                                            onBackPressedAct(YAGuessIng.this);
                                        }
                                    } else {
                                        // Picks a wrong answer from the first seven entries of
                                        // answerNoTxtList.
                                        e.setContent("我的答案是:  " + answerNoTxtList[new Random().nextInt(answerNoTxtList.length - 1)]);
                                        e.setCorrectOrMistake(false);
                                        e.setLeftOrRight(true);
                                        e.setAnswering(false);
                                        tv_btn.setClickable(false);
                                        tv_btn.setText("游戏结束");
                                        DialogUtils.getInstance().showNoMatchUserDialog(YAGuessIng.this, new DialogUtils.DialogTwoBtnClickListener() {
                                            @Override
                                            public void OnLeftBtnClick(List<String> dataList) {
                                                // Also closes the YAGuess screen, then waits 500 ms
                                                // before closing this one.
                                                AppManager.getInstance().finishActivity(YAGuess.class);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        onBackPressedAct(YAGuessIng.this);
                                                    }
                                                }, 500);
                                            }

                                            @Override
                                            public void OnRightBtnClick(List<String> dataList) {
                                                onBackPressedAct(YAGuessIng.this);
                                            }
                                        });
                                    }
                                } else {
                                    e.setContent("我的答案是:  " + answerNoTxtList[new Random().nextInt(answerNoTxtList.length - 1)]);
                                    e.setCorrectOrMistake(false);
                                    e.setLeftOrRight(true);
                                    e.setAnswering(false);
                                    tv_btn.setClickable(true);
                                    // Example: after the first description currentTimes goes from
                                    // 0 to 1 and the button reads round 2; the third description
                                    // runs with currentTimes 2 and takes the final branch above.
                                    currentTimes++;
                                    tv_btn.setText("开始第 " + (currentTimes + 1) + " 轮描述");
                                }
                                mList.add(e);
                                setAdapter();
                            }
                        };
                        handler.postDelayed(runnable, longsTime[new Random().nextInt(longsTime.length - 1)]);
                    }
                }, 2000);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending steps on the handler held in the field so no callback updates views after
        // the screen is gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Same cancellation as in onDestroy, done before leaving so no scheduled step runs
            // during the exit.
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_btn) {
            switch (bundle.getString("gameType")) {
                case "你是回答方":
                    // Ignores taps while the opponent is still describing, checked by the button's
                    // current text.
                    if (!(tv_btn.getText().toString().equals("等待对方描述中"))) {
                        DialogUtils.getInstance().showDescriptiveCopyDialog(this, bundle.getString("gameType"), new DialogUtils.DialogOneBtnBackClickListener() {
                            @Override
                            public void OnOneClick(String text) {
                                GuessInfo info = new GuessInfo();
                                // Exact string match against the fruit at randomNum: any extra
                                // space or other wording counts as wrong.
                                if (answerYesTxtList[randomNum].equals(text)) {
                                    info.setContent("我的回答:  " + text);
                                    info.setCorrectOrMistake(true);
                                    info.setLeftOrRight(false);
                                    info.setAnswering(false);
                                    tv_btn.setClickable(false);
                                    tv_btn.setText("游戏结束");
                                    mList.add(info);
                                    setAdapter();
                                    // Reveals the target image only on a correct guess.
                                    iv_img.setImageResource(drawableList[randomNum]);
                                    if (mUserList.size() > 0) {
                                        DialogUtils.getInstance().showMatchUserDialog(YAGuessIng.this, mUserList.get(new Random().nextInt(mUserList.size())), new DialogUtils.DialogTwoBtnClickListener() {
                                            @Override
                                            public void OnLeftBtnClick(List<String> dataList) {
                                                Bundle b = new Bundle();
                                                b.putString("username", dataList.get(2));
                                                b.putString("phone", dataList.get(0));
                                                b.putString("head", dataList.get(1));
                                                AppManager.getInstance().jumpActivity(YAGuessIng.this, YASendMsg.class, b);
                                                onBackPressedAct(YAGuessIng.this);
                                            }

                                            @Override
                                            public void OnRightBtnClick(List<String> dataList) {
                                                if (handler != null) {
                                                    handler.removeCallbacks(runnable);
                                                    handler.removeCallbacksAndMessages(null);
                                                    handler = null;
                                                }
                                                onBackPressedAct(YAGuessIng.this);
                                            }
                                        });
                                    } else {
                                        onBackPressedAct(YAGuessIng.this);
                                    }
                                } else {
                                    // The third wrong guess ends the game: guesses in rounds 0 and
                                    // 1 raise currentTimes to 1 and then 2, and the next wrong one
                                    // meets currentTimes >= playNum.
                                    if (currentTimes >= playNum) {
                                        info.setContent("我的回答:  " + text);
                                        info.setCorrectOrMistake(false);
                                        info.setLeftOrRight(false);
                                        info.setAnswering(false);

                                        tv_btn.setClickable(false);
                                        tv_btn.setText("游戏结束");
                                        mList.add(info);
                                        setAdapter();
                                        DialogUtils.getInstance().showNoMatchUserDialog(YAGuessIng.this, new DialogUtils.DialogTwoBtnClickListener() {
                                            @Override
                                            public void OnLeftBtnClick(List<String> dataList) {
                                                AppManager.getInstance().finishActivity(YAGuess.class);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        onBackPressedAct(YAGuessIng.this);
                                                    }
                                                }, 500);
                                            }

                                            @Override
                                            public void OnRightBtnClick(List<String> dataList) {
                                                onBackPressedAct(YAGuessIng.this);
                                            }
                                        });
                                    } else {
                                        info.setContent("我的回答:  " + text);
                                        info.setCorrectOrMistake(false);
                                        info.setLeftOrRight(false);
                                        info.setAnswering(false);

                                        tv_btn.setClickable(false);
                                        mList.add(info);
                                        setAdapter();
                                        // Advancing here makes the next description come from the
                                        // next describeTxtList.
                                        currentTimes++;

                                        // Waits 2000 ms before showing the opponent describing
                                        // again, on the stored handler, so onDestroy and the back
                                        // button can cancel it.
                                        handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            public void run() {
                                                // Starts the next cycle with a new placeholder and a
                                                // random wait for the opponent's description.
                                                addGuessInfo("对方正在描述中");
                                            }
                                        }, 2000);
                                    }
                                }
                            }
                        });
                    }
                    break;
                case "你是描述方":
                    // The describer's text goes to addGuessInfo, which shows it and then schedules
                    // the opponent's answer.
                    DialogUtils.getInstance().showDescriptiveCopyDialog(this, bundle.getString("gameType"), new DialogUtils.DialogOneBtnBackClickListener() {
                        @Override
                        public void OnOneClick(String text) {
                            addGuessInfo(text);
                        }
                    });
                    break;
            }
        }
    }
}
