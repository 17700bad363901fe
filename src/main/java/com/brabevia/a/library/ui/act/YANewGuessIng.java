/*
 * Runs a turn-based card game against a simulated opponent on a 3-column grid of nine shuffled
 * cards. initData builds and shuffles the deck into mRandomList, which the adapter displays, and
 * it picks one stored user from the local database. A tap goes through onItemClick to openCard,
 * which marks the card open, blocks further taps with isMe and shows a dialog for the card's type.
 * That dialog's buttons call userOpenCard, which opens a random unopened card for the opponent on
 * a chain of Handler delays. The chain ends in nextPlay, which re-enables taps, or a bomb card
 * ends the game.
 */
package com.brabevia.a.library.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.ui.ada.YANewGuessIngAda;
import com.brabevia.a.library.ui.ent.NewGuessIngInfo;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.views.YARoundImageView;
import com.brabevia.picture.lib.PictureSelector;
import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Screen for one game, acting as the grid's item-click listener and, through initListener, as the
 * click listener for the back button and the photo view.
 */
public class YANewGuessIng extends YABaseActivity implements YANewGuessIngAda.OnItemClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private FrameLayout fl_titleViewBG;

    private RecyclerView recyclerView;

    /**
     * The tip image, the two text views and the round photo together form the status area, and
     * every turn step shows or hides them in a fixed combination.
     */
    private ImageView tv_tipImg;
    private TextView tv_btnTxt;

    private TextView tv_tipTxt;
    private YARoundImageView riv_img;

    private YANewGuessIngAda mAdapter;

    /**
     * Ordered deck, used only while initData builds it: randomList removes every element, so the
     * list is empty afterwards.
     */
    private ArrayList<NewGuessIngInfo> mList = new ArrayList<>();
    /**
     * Shuffled deck handed to the adapter, whose open flags are changed in place and then redrawn
     * through setAdapter.
     */
    private ArrayList<NewGuessIngInfo> mRandomList = new ArrayList<>();

    /**
     * Scratch list, rebuilt on every opponent turn from the cards in mRandomList that are not yet
     * open.
     */
    private ArrayList<NewGuessIngInfo> mRemainingList = new ArrayList<>();

    /**
     * Media returned by the picker, passed to the task dialog together with userHade, the crop
     * path of the first picked item.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Users loaded once in initData, and randomUserPos picks one of them for the whole game, so
     * the match dialog and the opponent's photo show the same user.
     */
    private List<UserInfo> mUserList = new ArrayList<>();
    private int randomUserPos = 0;

    private String userHade = "";

    /**
     * Turn counter, starting at 1 and raised by userOpenCard, which nextPlay uses to choose the
     * round image.
     */
    private int playNum = 1;

    /**
     * Gate for taps: openCard only proceeds while it is true, openCard clears it and nextPlay sets
     * it again.
     */
    private boolean isMe = true;

    //延迟执行的随机范围
    private long[] longsTime = new long[]{3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000, 12000, 14000, 15000,3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000, 12000, 14000, 15000};

    /**
     * Handles the picker result for the task card, and in both branches the dialog's buttons clear
     * userHade and pass the turn to the opponent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // When RESULT_OK arrives with any other request code, nothing is shown and the turn
            // does not pass.
            if (requestCode == 1880) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // obtainMultipleResult is read a second time here, and get(0) needs at least one
                // picked item.
                userHade = PictureSelector.obtainMultipleResult(data).get(0).getCutPath();
                DialogUtils.getInstance().showTaskDialog(YANewGuessIng.this, userHade,selectList, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {
                        userHade = "";
                        userOpenCard();
                    }

                    @Override
                    public void OnRightBtnClick(List<String> dataList) {
                        userHade = "";
                        userOpenCard();
                    }
                });
            }
        } else {
            // When the picker is cancelled or fails, the task dialog is shown again with the
            // previous userHade and selectList, so the player still has to finish the card.
            DialogUtils.getInstance().showTaskDialog(YANewGuessIng.this, userHade,selectList, new DialogUtils.DialogTwoBtnClickListener() {
                @Override
                public void OnLeftBtnClick(List<String> dataList) {
                    userHade = "";
                    userOpenCard();
                }

                @Override
                public void OnRightBtnClick(List<String> dataList) {
                    userHade = "";
                    userOpenCard();
                }
            });
        }

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int initRootView() {
        // Sets the status bar style before the layout is returned for inflation.
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 5);
        return R.layout.activity_ya_new_guess_ing;
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        fl_titleViewBG = findViewById(R.id.fl_titleViewBG);
        recyclerView = findViewById(R.id.recyclerView);

        tv_tipImg = findViewById(R.id.tv_tipImg);
        tv_btnTxt = findViewById(R.id.tv_btnTxt);
        tv_tipTxt = findViewById(R.id.tv_tipTxt);

        riv_img = findViewById(R.id.riv_img);


        // The initial status area matches what nextPlay shows for round 1: a prompt to pick a
        // card, the round image, and no tip text or photo.
        tv_title.setText("心动找找找");
        tv_title.setTextColor(Color.parseColor("#ffffff"));
        fl_titleViewBG.setBackgroundColor(getResources().getColor(R.color.p_transparent));
        iv_back.setImageResource(R.mipmap.ya_back_pic_pic2);

        tv_btnTxt.setText("请选择你要打开的卡片");
        tv_tipImg.setImageResource(R.mipmap.ya_diyilun);
        tv_tipImg.setVisibility(View.VISIBLE);
        tv_btnTxt.setVisibility(View.VISIBLE);
        tv_tipTxt.setVisibility(View.GONE);
        riv_img.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // Builds nine cards with ids 1 to 9. Types 1, 3 and 4 occur twice and types 2, 5 and 6
        // once, so the deck holds exactly one bomb. Ids are unique, and the opponent turn uses
        // them to find its card again after the shuffle.
        NewGuessIngInfo info = new NewGuessIngInfo();
        info.setId(1);
        info.setType(1);//智障
        info.setOpen(false);
        NewGuessIngInfo info1 = new NewGuessIngInfo();
        info1.setId(2);
        info1.setType(2);//任务
        info1.setOpen(false);
        NewGuessIngInfo info2 = new NewGuessIngInfo();
        info2.setId(3);
        info2.setType(3);//没什么用
        info2.setOpen(false);
        NewGuessIngInfo info3 = new NewGuessIngInfo();
        info3.setId(4);
        info3.setType(4);//问答
        info3.setOpen(false);
        NewGuessIngInfo info4 = new NewGuessIngInfo();
        info4.setId(5);
        info4.setType(5);//心动
        info4.setOpen(false);
        NewGuessIngInfo info5 = new NewGuessIngInfo();
        info5.setId(6);
        info5.setType(6);//炸弹
        info5.setOpen(false);

        NewGuessIngInfo info6 = new NewGuessIngInfo();
        info6.setId(7);
        info6.setType(1);
        info6.setOpen(false);
        NewGuessIngInfo info7 = new NewGuessIngInfo();
        info7.setId(8);
        info7.setType(3);
        info7.setOpen(false);
        NewGuessIngInfo info8 = new NewGuessIngInfo();
        info8.setId(9);
        info8.setType(4);
        info8.setOpen(false);

        mList.add(info);
        mList.add(info1);
        mList.add(info2);
        mList.add(info3);
        mList.add(info4);
        mList.add(info5);
        mList.add(info6);
        mList.add(info7);
        mList.add(info8);

        // The shuffled copy goes into mRandomList before setAdapter binds it. setAdapter uses
        // recyclerView, so initViews must already have run.
        mRandomList.addAll(randomList(mList));
        setAdapter();
        mUserList.addAll(UserDbController.getInstance(YANewGuessIng.this).searchAll());
        Random mRandom = new Random();
        // With no stored users the position stays 0, and every later use of it first checks that
        // mUserList is not empty.
        randomUserPos = mUserList.size() > 0 ? mRandom.nextInt(mUserList.size()) : 0;
    }

    /**
     * On the first call it builds a 3-column vertical grid bound to mRandomList. Later calls only
     * redraw, so the open flags changed in mRandomList appear on screen.
     */
    public void setAdapter() {
        try {
            if (mAdapter == null) {
                LinearLayoutManager manager = new GridLayoutManager(this, 3);
                manager.setOrientation(GridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                mAdapter = new YANewGuessIngAda(YANewGuessIng.this, mRandomList);
                mAdapter.setOnItemClickListener(YANewGuessIng.this);
                recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shuffles by drawing elements out of array at random and appending them to a new list. The
     * input ends up empty, and it must not start empty, because the do-while draws once before
     * checking and nextInt(0) throws.
     */
    public <V> ArrayList<V> randomList(ArrayList<V> array) {
        ArrayList<V> result = new ArrayList<>(array.size());
        do {
            // Example with [A, B, C]: drawing index 1 removes B, then index 0 removes A, then C is
            // left, giving [B, A, C].
            result.add(array.remove(Math.abs(new Random().nextInt(array.size()))));
        } while (array.size() > 0);
        return result;
    }

    @Override
    protected void initListener() {
        // Both clicks reach onClick, which tells them apart by view id.
        iv_back.setOnClickListener(this);
        riv_img.setOnClickListener(this);
    }

    /**
     * Handles the player's card: it marks the card open, redraws, locks taps and shows the dialog
     * for the card's type. Every dialog path either hands the turn to userOpenCard or leaves the
     * screen.
     */
    public void openCard(int pos) {
        // Ignores taps on cards already open and taps made while the opponent's turn is still
        // running.
        if (mRandomList.get(pos).isOpen() || !isMe)
            return;
        mRandomList.get(pos).setOpen(true);
        setAdapter();
        // isMe is cleared before the dialog is shown, so taps made behind the dialog cannot open a
        // second card in the same turn.
        isMe = false;
        switch (mRandomList.get(pos).getType()) {
            case 1:
                DialogUtils.getInstance().showSelfDestructDialog(YANewGuessIng.this, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {
                        userOpenCard();
                    }

                    @Override
                    public void OnRightBtnClick(List<String> dataList) {
                        userOpenCard();
                    }
                });
                break;
            case 2:
                // The task dialog gets the current photo path and selection. Both buttons clear
                // the path, so the next task card starts with no photo.
                DialogUtils.getInstance().showTaskDialog(YANewGuessIng.this, userHade,selectList, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {
                        userHade = "";
                        userOpenCard();
                    }

                    @Override
                    public void OnRightBtnClick(List<String> dataList) {
                        userHade = "";
                        userOpenCard();
                    }
                });
                break;
            case 3:
                DialogUtils.getInstance().showNoTaskDialog(YANewGuessIng.this, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {
                        userOpenCard();
                    }

                    @Override
                    public void OnRightBtnClick(List<String> dataList) {
                        userOpenCard();
                    }
                });
                break;
            case 4:
                DialogUtils.getInstance().showQuestionDialog(YANewGuessIng.this, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {
                        userOpenCard();
                    }

                    @Override
                    public void OnRightBtnClick(List<String> dataList) {
                        userOpenCard();
                    }
                });
                break;
            case 5:
                DialogUtils.getInstance().showHeartbeatDialog(YANewGuessIng.this, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {
                        userOpenCard();
                    }

                    @Override
                    public void OnRightBtnClick(List<String> dataList) {
                        // The heart card's right button either offers a match with the preselected
                        // user or, with no stored users, closes the screen.
                        if (mUserList.size() > 0) {
                            DialogUtils.getInstance().showMatchUserDialog(YANewGuessIng.this, mUserList.get(randomUserPos), new DialogUtils.DialogTwoBtnClickListener() {
                                @Override
                                public void OnLeftBtnClick(List<String> dataList) {
                                }

                                @Override
                                public void OnRightBtnClick(List<String> dataList) {
                                    // The match dialog returns its data in a fixed order: index 0
                                    // is sent as phone, index 1 as head and index 2 as username.
                                    // The message screen is then opened and this one closed.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("username", dataList.get(2));
                                    bundle.putString("phone", dataList.get(0));
                                    bundle.putString("head", dataList.get(1));
                                    AppManager.getInstance().jumpActivity(YANewGuessIng.this, YASendMsg.class, bundle);
                                    YABaseActivity.onBackPressedAct(YANewGuessIng.this);
                                }
                            });
                            // The opponent's turn starts straight away, while the match dialog is
                            // still open.
                            userOpenCard();
                        } else {
                            YABaseActivity.onBackPressedAct(YANewGuessIng.this);
                        }
                    }
                });
                break;
            case 6:
                DialogUtils.getInstance().showBombDialog(YANewGuessIng.this, "很遗憾您抽到了\n炸弹", new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {
                        YABaseActivity.onBackPressedAct(YANewGuessIng.this);
                    }

                    @Override
                    public void OnRightBtnClick(List<String> dataList) {
                        // Closes the YAGuess activity through AppManager, then closes this screen
                        // 500 ms later. isMe stays false, so no further card can be opened in
                        // between.
                        AppManager.getInstance().finishActivity(YAGuess.class);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                YABaseActivity.onBackPressedAct(YANewGuessIng.this);
                            }
                        }, 500);
                    }
                });
                break;
        }
    }

    /**
     * Simulates the opponent's turn: it raises playNum, picks a random unopened card, opens it
     * 3000 ms later and shows that card's outcome in the status area on further delays. For every
     * type except the bomb, nextPlay then hands the turn back.
     */
    public void userOpenCard() {
        playNum++;
        mRemainingList.clear();
        // Collects the cards still closed, which include every card except those opened by either
        // side.
        for (int i = 0; i < mRandomList.size(); i++) {
            if (!mRandomList.get(i).isOpen()) {
                mRemainingList.add(mRandomList.get(i));
            }
        }
        // When no closed card remains, nothing is scheduled, so isMe stays false and the grid
        // takes no more taps.
        if (mRemainingList.size() > 0) {
            Random mRandom = new Random();
            int pos = mRandom.nextInt(mRemainingList.size() - 1);
            // The id is kept rather than the index, because the index refers to mRemainingList.
            // The delayed code looks the card up again in mRandomList by this id.
            final int openPosID = mRemainingList.get(pos).getId();
            tv_btnTxt.setText("对方正在选取卡片，请稍等...");
            // The status text shows the opponent choosing during the 3000 ms before its card is
            // revealed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_btnTxt.setText("对方正在完成卡片提示内容中...");
                    for (int i = 0; i < mRandomList.size(); i++) {
                        if (mRandomList.get(i).getId() == openPosID) {
                            mRandomList.get(i).setOpen(true);
                            setAdapter();
                            // For types 1, 3 and 4 the outcome appears 4000 ms after the reveal.
                            // nextPlay follows after the 4000 ms plus a random delay, so with a
                            // draw of 7000 the player regains the turn 14000 ms after userOpenCard
                            // was called (3000 + 11000).
                            switch (mRandomList.get(i).getType()) {
                                case 1:
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_tipImg.setVisibility(View.VISIBLE);
                                            tv_btnTxt.setVisibility(View.VISIBLE);
                                            tv_tipTxt.setVisibility(View.GONE);
                                            riv_img.setVisibility(View.GONE);
                                            tv_tipImg.setImageResource(R.mipmap.ya_zibaoka);
                                            tv_btnTxt.setText("我是个智障，啊哈哈哈");
                                            tv_tipTxt.setText("等待对方完成任务中···");
                                        }
                                    }, 4000);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            nextPlay();
                                        }
                                    }, longsTime[new Random().nextInt(longsTime.length - 1)] + 4000);
                                    break;
                                case 2:
                                    // The task card has three steps: the task text at 4000 ms, the
                                    // preselected user's photo at 8000 ms, and nextPlay at a
                                    // random delay plus 8000 ms, which is at least 11000 ms after
                                    // the reveal.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_tipImg.setVisibility(View.VISIBLE);
                                            tv_btnTxt.setVisibility(View.VISIBLE);
                                            tv_tipTxt.setVisibility(View.VISIBLE);
                                            riv_img.setVisibility(View.GONE);
                                            tv_tipImg.setImageResource(R.mipmap.ya_renwuka);
                                            tv_btnTxt.setText("上传一张自己的照片");
                                            tv_tipTxt.setText("等待对方完成任务中···");
                                        }
                                    }, 4000);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_tipImg.setVisibility(View.VISIBLE);
                                            tv_btnTxt.setVisibility(View.GONE);
                                            tv_tipTxt.setVisibility(View.VISIBLE);
                                            riv_img.setVisibility(View.VISIBLE);
                                            // With no stored users the photo view is shown but
                                            // nothing is loaded into it.
                                            if (mUserList.size() > 0) {
                                                GlideRoundTransUtils.loadHeadImg(YANewGuessIng.this,riv_img, mUserList.get(randomUserPos).getHeadimg());
                                            }
                                            tv_tipImg.setImageResource(R.mipmap.ya_renwuka);
                                            tv_tipTxt.setText("上传一张自己的照片");
                                        }
                                    }, 8000);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            nextPlay();
                                        }
                                    }, longsTime[new Random().nextInt(longsTime.length - 1)] + 8000);
                                    break;
                                case 3:
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_tipImg.setVisibility(View.VISIBLE);
                                            tv_btnTxt.setVisibility(View.VISIBLE);
                                            tv_tipTxt.setVisibility(View.GONE);
                                            riv_img.setVisibility(View.GONE);
                                            tv_tipImg.setImageResource(R.mipmap.ya_meishenyongka);
                                            tv_btnTxt.setText("无责任 无所事事");
                                        }
                                    }, 4000);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            nextPlay();
                                        }
                                    }, longsTime[new Random().nextInt(longsTime.length - 1)] + 4000);
                                    break;
                                case 4:
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_tipImg.setVisibility(View.VISIBLE);
                                            tv_btnTxt.setVisibility(View.VISIBLE);
                                            tv_tipTxt.setVisibility(View.GONE);
                                            riv_img.setVisibility(View.GONE);
                                            tv_tipImg.setImageResource(R.mipmap.ya_wendaka);
                                            tv_btnTxt.setText("我很讨厌非常邋遢的男生,那种穿衣服一年怎 么换我喜欢长相很猥琐的男生");
                                        }
                                    }, 4000);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            nextPlay();
                                        }
                                    }, longsTime[new Random().nextInt(longsTime.length - 1)] + 4000);
                                    break;
                                case 5:
                                    // For the heart card the outcome and nextPlay are scheduled on
                                    // two separate random draws, the first plus 4000 ms and the
                                    // second with nothing added.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_tipImg.setVisibility(View.VISIBLE);
                                            tv_btnTxt.setVisibility(View.VISIBLE);
                                            tv_tipTxt.setVisibility(View.GONE);
                                            riv_img.setVisibility(View.GONE);
                                            tv_tipImg.setImageResource(R.mipmap.ya_xindongshenka);
                                            tv_btnTxt.setText("对方获得心动卡");
                                        }
                                    }, longsTime[new Random().nextInt(longsTime.length - 1)] + 4000);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            nextPlay();
                                        }
                                    }, longsTime[new Random().nextInt(longsTime.length - 1)]);
                                    break;
                                case 6:
                                    // The opponent's bomb shows its result straight away, without
                                    // a delay, and schedules no nextPlay. The game only ends
                                    // through the dialog's buttons.
                                    tv_tipImg.setVisibility(View.VISIBLE);
                                    tv_btnTxt.setVisibility(View.VISIBLE);
                                    tv_tipTxt.setVisibility(View.GONE);
                                    riv_img.setVisibility(View.GONE);
                                    tv_btnTxt.setText("对局将自动结束");
                                    DialogUtils.getInstance().showBombDialog(YANewGuessIng.this, "很遗憾对面抽到了\n炸弹", new DialogUtils.DialogTwoBtnClickListener() {
                                        @Override
                                        public void OnLeftBtnClick(List<String> dataList) {
                                            YABaseActivity.onBackPressedAct(YANewGuessIng.this);
                                        }

                                        @Override
                                        public void OnRightBtnClick(List<String> dataList) {
                                            AppManager.getInstance().finishActivity(YAGuess.class);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    YABaseActivity.onBackPressedAct(YANewGuessIng.this);
                                                }
                                            }, 500);
                                        }
                                    });
                                    break;
                            }
                            // Stops the search once the card with the matching id has been
                            // handled, since ids are unique.
                            break;
                        }
                    }
                }
            }, 3000);
        }
        // Logs the turn counter after every opponent turn.
        Log.e("TAG", "playNum==:" + playNum);


    }

    /**
     * Returns the turn to the player: it resets the status area to the pick prompt, shows the
     * image for the current round and re-enables taps.
     */
    public void nextPlay() {
        tv_btnTxt.setText("请选择你要打开的卡片");
        tv_tipImg.setVisibility(View.VISIBLE);
        tv_btnTxt.setVisibility(View.VISIBLE);
        tv_tipTxt.setVisibility(View.GONE);
        riv_img.setVisibility(View.GONE);
        // playNum is already raised by userOpenCard, so after the player's first card it is 2 and
        // shows the second-round image. Values above 6 leave the previous image in place.
        switch (playNum) {
            case 1:
                tv_tipImg.setImageResource(R.mipmap.ya_diyilun);
                break;
            case 2:
                tv_tipImg.setImageResource(R.mipmap.ya_dierlun);
                break;
            case 3:
                tv_tipImg.setImageResource(R.mipmap.ya_disanlun);
                break;
            case 4:
                tv_tipImg.setImageResource(R.mipmap.ya_disilun);
                break;
            case 5:
                tv_tipImg.setImageResource(R.mipmap.ya_diwulun);
                break;
            case 6:
                tv_tipImg.setImageResource(R.mipmap.ya_diliulun);
                break;
        }
        isMe = true;
    }

    @Override
    public void onItemClick(View view, int position) {
        openCard(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            YABaseActivity.onBackPressedAct(YANewGuessIng.this);
        } else if (id == R.id.riv_img) {

        }
    }
}
