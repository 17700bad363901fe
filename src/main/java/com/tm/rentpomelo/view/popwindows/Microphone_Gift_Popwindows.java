/*
 * Bottom popup for a chat room: the user picks one or more seats and a gift with a count and sends
 * it, or switches to a pack tab to open boxes. Constructing it inflates the layout, wires the
 * click and text listeners and shows it at the bottom of the parent view straight away; setData
 * must then supply the gift list, the pack contents and the box images. The static checklist holds
 * one selection flag per seat, in the same order as the wheat list, and both the seat grid and the
 * send flow read it. Sending posts to the gift endpoint, then broadcasts a ChatroomGift message,
 * calls the host's refresh callback and dismisses the popup. Opening a box posts to the box
 * endpoint and passes the returned rows to Open_Pack_Popwindows.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.BoxBean;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.bean.activity.OpenPackBean;
import com.tm.rentpomelo.bean.activity.PackBean;
import com.tm.rentpomelo.bean.home.JoinRoomBean;
import com.tm.rentpomelo.chatroom.ChatroomKit;
import com.tm.rentpomelo.chatroom.message.ChatroomGift;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.LuckList_Activity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.activity.PackAdapter;
import com.tm.rentpomelo.view.adapter.popwindows.Conversation_Gift_Popwindows_Adapter;
import com.tm.rentpomelo.view.adapter.popwindows.Microphone_Gift_H_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Microphone_Gift_Popwindows extends PopupWindow {

    @BindView(R.id.gift_rv)
    RecyclerView gift_rv;
    @BindView(R.id.gift_head_rv)
    RecyclerView gift_head_rv;

    @BindView(R.id.gift_pay_tv)
    TextView gift_pay_tv;
    @BindView(R.id.gift_v)
    View gift_v;
    @BindView(R.id.pack_tv)
    TextView pack_tv;
    @BindView(R.id.gift_tv)
    TextView gift_tv;
    @BindView(R.id.gift_layout)
    RelativeLayout gift_layout;
    @BindView(R.id.back_layout)
    RelativeLayout back_layout;

    @BindView(R.id.gift_price_tv)
    TextView gift_price_tv;
    @BindView(R.id.gitf_minus_tv)
    TextView gitf_minus_tv;
    @BindView(R.id.gitf_num_tv)
    EditText gitf_num_tv;
    @BindView(R.id.gitf_add_tv)
    TextView gitf_add_tv;
    @BindView(R.id.gift_reward_tv)
    TextView gift_reward_tv;

    @BindView(R.id.pop_gift_layout)
    View pop_gift_layout;

    @BindView(R.id.pack_layout)
    LinearLayout pack_layout;
    @BindView(R.id.pack_rv)
    RecyclerView pack_rv;
    @BindView(R.id.send_iv)
    ImageView send_iv;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.sack_minus_tv)
    TextView sack_minus_tv;
    @BindView(R.id.sack_num_tv)
    EditText sack_num_tv;
    @BindView(R.id.sack_add_tv)
    TextView sack_add_tv;
    @BindView(R.id.open_one_tv)
    TextView open_one_tv;
    @BindView(R.id.open_more_tv)
    TextView open_more_tv;


    /**
     * Adapter for the gift grid; its click callback updates giftcheck, which indexes into data.
     */
    Conversation_Gift_Popwindows_Adapter adapter;
    Microphone_Gift_H_Adapter h_adapter;
    PackAdapter packAdapter;
    BoxBean boxBean;

    /**
     * Index of the selected gift in data; it starts at 0, so data must hold at least one gift
     * before the send button is used.
     */
    int giftcheck = 0;
    /**
     * Comma-joined strings rebuilt on every send click; countInfo keeps its trailing comma until
     * payGift trims it.
     */
    String to_user = "";
    String nick_names = "";
    String countInfo = "";
    Context context;
    /**
     * Balance shown in gift_price_tv when init runs; setTotalMoney updates the label but not this
     * field.
     */
    Double totalMoney;
    List<JoinRoomBean.WheatBean> wheat;
    String user_id;
    View parent;
    /**
     * One flag per entry in wheat, by index; being static, it is shared by every instance and is
     * replaced each time the constructor runs.
     */
    public static List<Boolean> checklist;
    private List<GiftListBean.DataBean> data;
    PackBean packBean;
    int level;
    private String room_id;

    public void setPayGiftListener(PayGiftListener payGiftListener) {
        this.payGiftListener = payGiftListener;
    }

    PayGiftListener payGiftListener;

    /**
     * Only writes the label, so it depends on init having bound gift_price_tv, which the
     * constructor ensures.
     */
    public void setTotalMoney(Double totalMoney) {
        gift_price_tv.setText(totalMoney + "钻");
    }

    /**
     * The constructor shows the popup, because init ends up calling showAtLocation before
     * returning.
     */
    public Microphone_Gift_Popwindows(Context mContext, View parent, List<JoinRoomBean.WheatBean> u,
                                      Double totalMoney, int level, String room_id, String user_id) {
        super(mContext);
        wheat = u;
        this.parent = parent;
        this.level = level;
        context = mContext;
        this.room_id = room_id;
        this.user_id = user_id;

        this.totalMoney = totalMoney;
        data = new ArrayList<>();
        checklist = new ArrayList<>();
        // Preselects seats: with a null user_id every seat is checked; otherwise only seats whose
        // user id equals it. For example, seats with user ids 5 and 7 and user_id "7" give [false,
        // true].
        for (int j = 0; j < u.size(); j++) {

            if (user_id == null) {
                checklist.add(true);
            } else {
                if (u.get(j).getUser_id().equals(user_id)) {
                    checklist.add(true);
                } else {
                    checklist.add(false);
                }
            }
        }

        // init runs after checklist is filled because it hands wheat to the seat adapter, whose
        // clicks toggle checklist by the same positions.
        init(mContext, parent);
    }

    /**
     * Replaces the gift list in place so the adapter and giftcheck keep indexing the same list;
     * packBean and boxBean are kept for the pack tab and the box handlers.
     */
    public void setData(List<GiftListBean.DataBean> mData, PackBean packBean, BoxBean boxBean) {
        this.data.clear();
        data.addAll(mData);
        this.packBean = packBean;
        this.boxBean = boxBean;
        adapter.setData(mData);
        // boxBean must be non-null here; the box-6 gift image is the default picture in send_iv.
        Glide.with(context).load(boxBean.getBox6().getGift().getImg()).into(send_iv);
    }

    void init(final Context mContext, final View parent) {
        View view = View.inflate(mContext, R.layout.popwindows_microphone_gift, null);
        // ButterKnife fills the annotated fields; the findViewById calls below assign the same
        // fields again from the same view.
        ButterKnife.bind(this, view);

        //设置动画
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        //设置弹窗的View
        this.setContentView(view);
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        this.setWidth(w);
        this.setHeight(h);
        // A background drawable is set together with focusable and outside-touchable so that
        // touches outside the window can dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Shows the popup before the listeners are wired; the wiring below still applies to the
        // views already on screen.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        gift_rv = view.findViewById(R.id.gift_rv);
        gift_head_rv = view.findViewById(R.id.gift_head_rv);

        gift_pay_tv = view.findViewById(R.id.gift_pay_tv);
        gift_v = view.findViewById(R.id.gift_v);
        pack_tv = view.findViewById(R.id.pack_tv);
        gift_tv = view.findViewById(R.id.gift_tv);
        gift_layout = view.findViewById(R.id.gift_layout);
        back_layout = view.findViewById(R.id.back_layout);

        gift_price_tv = view.findViewById(R.id.gift_price_tv);
        gitf_minus_tv = view.findViewById(R.id.gitf_minus_tv);
        gitf_num_tv = view.findViewById(R.id.gitf_num_tv);
        gitf_add_tv = view.findViewById(R.id.gitf_add_tv);
        gift_reward_tv = view.findViewById(R.id.gift_reward_tv);

        pop_gift_layout = view.findViewById(R.id.pop_gift_layout);
        gift_price_tv.setText(totalMoney + "钻");
        // The gift count watcher does nothing; empty input is handled in the click handlers
        // instead.
        gitf_num_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        gitf_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0;
                // An empty count is first set to 1, so a click on empty input yields 2.
                if (Tools.isEmpty(gitf_num_tv.getText().toString().trim())) {
                    gitf_num_tv.setText("1");
                }
                // Integer.valueOf throws NumberFormatException if the field holds text that is not
                // an integer.
                count = Integer.valueOf(gitf_num_tv.getText().toString()) + 1;
                gitf_num_tv.setText(count + "");
            }
        });
        gitf_minus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0;
                if (Tools.isEmpty(gitf_num_tv.getText().toString())) {
                    gitf_num_tv.setText("1");
                }
                count = Integer.valueOf(gitf_num_tv.getText().toString());
                // The count never goes below 1: 3 becomes 2, while 1 stays 1.
                if (count == 1) {
                    gitf_num_tv.setText("1");
                } else {
                    count--;
                    gitf_num_tv.setText(count + "");
                }
            }
        });


        pack_layout = view.findViewById(R.id.pack_layout);
        pack_rv = view.findViewById(R.id.pack_rv);
        send_iv = view.findViewById(R.id.send_iv);
        more_tv = view.findViewById(R.id.more_tv);
        sack_minus_tv = view.findViewById(R.id.sack_minus_tv);
        sack_num_tv = view.findViewById(R.id.sack_num_tv);
        sack_add_tv = view.findViewById(R.id.sack_add_tv);
        open_one_tv = view.findViewById(R.id.open_one_tv);
        open_more_tv = view.findViewById(R.id.open_more_tv);

        // No empty check here; the sack_num_tv watcher below keeps that field from staying empty
        // or zero.
        sack_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0;
                count = Integer.valueOf(sack_num_tv.getText().toString()) + 1;
                sack_num_tv.setText(count + "");
            }
        });
        sack_minus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = Integer.valueOf(sack_num_tv.getText().toString());

                if (count == 1) {
                    sack_num_tv.setText("1");
                } else {
                    count--;
                    sack_num_tv.setText(count + "");
                }

            }
        });
        pack_rv.setLayoutManager(new GridLayoutManager(mContext, 5));

        packAdapter = new PackAdapter();
        pack_rv.setAdapter(packAdapter);
        // Selecting a pack row of type 6, 5 or 4 shows back_layout and loads the matching box's
        // gift image into send_iv; any other type hides it. The selected row is then stored in
        // packAdapter for the open buttons.
        packAdapter.setItemClick(new PackAdapter.ItemClick() {
            @Override
            public void onclickItem(int postion) {
                if (packBean.getData().getRows().get(postion).getType() == 6) {
                    back_layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(boxBean.getBox6().getGift().getImg()).into(send_iv);
                } else if (packBean.getData().getRows().get(postion).getType() == 5) {
                    back_layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(boxBean.getBox5().getGift().getImg()).into(send_iv);
                } else if (packBean.getData().getRows().get(postion).getType() == 4) {
                    back_layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(boxBean.getBox4().getGift().getImg()).into(send_iv);
                } else {
                    back_layout.setVisibility(View.GONE);
                }
                packAdapter.setItemcheck(postion);
            }
        });
        // Opens one box of the selected row's type; it relies on setData having supplied packBean
        // and on a row having been selected.
        open_one_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBox(packBean.getData().getRows().get(packAdapter.getItemcheck()).getType(), 1);
            }
        });
        sack_num_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Empty or zero input is reset to "1". The setText call fires this watcher again, but
            // the text is then "1", so the recursion stops after one pass.
            @Override
            public void afterTextChanged(Editable s) {
                if (Tools.isEmpty(sack_num_tv.getText().toString())) {
                    sack_num_tv.setText("1");
                } else if (Integer.valueOf(sack_num_tv.getText().toString()) == 0) {
                    sack_num_tv.setText("1");
                }
            }
        });

        // Opens as many boxes as the field shows; the watcher above keeps that value at 1 or more,
        // unless the user leaves it empty.
        open_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBox(packBean.getData().getRows().get(packAdapter.getItemcheck()).getType(), Integer.valueOf(sack_num_tv.getText().toString()));
            }
        });
        // Starts LuckList_Activity with a "mic" extra.
        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, LuckList_Activity.class).putExtra("mic", "mic"));
            }
        });
        // Switches to the gift tab by swapping which layout is visible and which tab label is
        // highlighted.
        gift_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pack_layout.setVisibility(View.GONE);
                gift_layout.setVisibility(View.VISIBLE);
                gift_tv.setTextColor(Color.parseColor("#fdf241"));
                pack_tv.setTextColor(Color.parseColor("#ffffff"));

            }
        });
        pack_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pack tab opens only after setData has supplied packBean; its rows are
                // reloaded into the adapter on each switch.
                if (packBean != null) {
                    gift_layout.setVisibility(View.GONE);
                    pack_layout.setVisibility(View.VISIBLE);
                    pack_tv.setTextColor(Color.parseColor("#fdf241"));
                    gift_tv.setTextColor(Color.parseColor("#ffffff"));
                    packAdapter.setRows(packBean.getData().getRows());
                }
            }
        });

        gift_reward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three strings are cleared and then rebuilt from the current checklist, so
                // they always reflect the seats selected at click time.
                int size = 0;
                nick_names = "";
                countInfo = "";
                to_user = "";

                // For selected seats with user ids 5 and 7 and seat ids 1 and 2, to_user becomes
                // "5,7," and countInfo "1,2,"; the trailing comma is trimmed later.
                for (int i = 0; i < checklist.size(); i++) {
                    if (checklist.get(i)) {
                        size++;
                        to_user = to_user + wheat.get(i).getUser_id() + ",";
                        nick_names = nick_names + wheat.get(i).getNick_name() + ",";
                        countInfo = countInfo + wheat.get(i).getWheat_id() + ",";
                    }
                }
                if (Tools.isEmpty(gitf_num_tv.getText().toString().trim())) {
                    gitf_num_tv.setText("1");
                }
                // Per-seat count times selected seats, e.g. 3 × 2 = 6, compared with the selected
                // gift's num field.
                int gift_total_count = Integer.valueOf(gitf_num_tv.getText().toString().trim()) * size;
                // Either branch sends the gift when at least one seat is selected and shows a
                // toast otherwise; only the per-seat count is sent, not the total.
                if (gift_total_count >= Integer.valueOf(data.get(giftcheck).getNum().trim())) {

                    if (to_user.length() > 0) {
                        // Trims the trailing comma, so "5,7," is sent as "5,7".
                        payGift(to_user.substring(0, to_user.length() - 1), gitf_num_tv.getText().toString().trim(), data.get(giftcheck));
                    } else {
                        Toast.makeText(mContext, "没有人可进行打赏", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (to_user.length() > 0) {
                        payGift(to_user.substring(0, to_user.length() - 1), gitf_num_tv.getText().toString().trim(), data.get(giftcheck));
                    } else {
                        Toast.makeText(mContext, "没有人可进行打赏", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        gift_rv.setLayoutManager(new GridLayoutManager(mContext, 5));

        adapter = new Conversation_Gift_Popwindows_Adapter();
        gift_rv.setAdapter(adapter);
        // Records the clicked position as the gift to send and lets the adapter mark it.
        adapter.setGiftOnclickListener(new Conversation_Gift_Popwindows_Adapter.GiftOnclickListener() {
            @Override
            public void giftOnclick(int position) {
                giftcheck = position;
                adapter.setItem(position);
            }
        });

        // Seat grid of nine columns; each click flips that seat's flag in checklist, which the
        // send flow reads.
        gift_head_rv.setLayoutManager(new GridLayoutManager(mContext, 9));
        h_adapter = new Microphone_Gift_H_Adapter();
        h_adapter.setWheat(wheat);
        gift_head_rv.setAdapter(h_adapter);

        h_adapter.setGiftHListener(new Microphone_Gift_H_Adapter.GiftHListener() {
            @Override
            public void Onclick(int position) {
                checklist.set(position, !checklist.get(position));
                h_adapter.setCheckItem(position);
            }
        });

        // Opens Top_Uping_Activity and closes this popup.
        gift_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, Top_Uping_Activity.class));
                dismiss();

            }
        });
        // gift_v dismisses the popup when tapped.
        gift_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Posts the box type, count and room to OPEN_BOX, with the parameters passed through
     * Tools.getSign first. The body is parsed twice: once as BaseBean to check success, and again
     * as a list of OpenPackBean to get the results.
     */
    public void getBox(final int types, int num) {

        HttpParams params = new HttpParams();
        params.put("type", types, new boolean[0]);
        params.put("num", num, new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);

        Tools.getSign(params);
        OkGo.<String>post(URLs.OPEN_BOX)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean mModel = GsonHelper.gson.fromJson(response.body(), type);
                        if (mModel.isSuccess()) {
                            Type type2 = new TypeToken<BaseListBean<OpenPackBean>>() {
                            }.getType();

                            BaseListBean mModel2 = GsonHelper.gson.fromJson(response.body(), type2);
                            if (mModel2.isSuccess()) {
                                // On success the results go to a new Open_Pack_Popwindows built on
                                // the same parent view with the same type, and this popup is
                                // dismissed; on failure the server's message is shown as a toast.
                                new Open_Pack_Popwindows(context, parent, mModel2.getRows(), types);
                                dismiss();

                            } else {
                                UIhelper.ToastMessage(mModel2.getMsg());

                            }
                        } else {
                            UIhelper.ToastMessage(mModel.getMsg());

                        }

                    }

                    // Unlike payGift, the start and error callbacks here show no loading dialog.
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
     * Sends the gift to the comma-joined user ids. It reads the countInfo field built by the send
     * click, so it must follow that click; the trailing comma is removed here.
     */
    private void payGift(String user, final String totalcount, final GiftListBean.DataBean dataBean) {
        HttpParams params = new HttpParams();
        params.put("id", dataBean.getGift_id(), new boolean[0]);
        params.put("to_user", user, new boolean[0]);
        params.put("room_id", room_id, new boolean[0]);
        params.put("countInfo", countInfo.substring(0, countInfo.length() - 1), new boolean[0]);
        params.put("num", totalcount, new boolean[0]);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GIFTGIVING)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog opened in onStart is closed on both success and
                        // error.
                        UIhelper.stopLoadingDialog();

                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean mModel = GsonHelper.gson.fromJson(response.body(), type);
                        if (mModel.isSuccess()) {
                            String nick_name = "";
                            String userid = "";
                            // Names and ids are rebuilt from checklist when the response arrives,
                            // so seat toggles made while the request was pending change who the
                            // chat message names.
                            for (int j = 0; j < checklist.size(); j++) {
                                if (checklist.get(j)) {
                                    nick_name += wheat.get(j).getNick_name() + ",";
                                    userid += wheat.get(j).getUser_id() + ",";
                                }
                            }

                            // Trims the trailing comma; with nothing selected the strings stay
                            // empty and are left as they are.
                            if (userid.length() > 1) {
                                userid = userid.substring(0, userid.length() - 1);
                            }
                            if (nick_name.length() > 1) {
                                nick_name = nick_name.substring(0, nick_name.length() - 1);
                            }


                            // Builds the chat room gift message from the sender's level, the
                            // selected gift's display fields and the recipients, then broadcasts
                            // it through ChatroomKit.
                            ChatroomGift micGift = new ChatroomGift();
                            micGift.setLevel(level);

                            micGift.setGifturl(dataBean.getThumbnail());
                            micGift.setThumbnail(dataBean.getImg());
                            micGift.setTo_user(nick_name);
                            micGift.setNumber(Integer.valueOf(totalcount));
                            micGift.setGiftName(dataBean.getGift_name());
                            micGift.setIs_push(dataBean.getIs_push());
                            micGift.setTo_room_jsonString(room_id);
                            micGift.setTo_userids(userid);
                            micGift.setOrigin_x(dataBean.getOrigin_x());
                            micGift.setOrigin_y(dataBean.getOrigin_y());
                            micGift.setImage_width(dataBean.getImage_width());
                            micGift.setImage_height(dataBean.getImage_height());
                            ChatroomKit.sendMessage(micGift);
                            // payGiftListener must have been set via setPayGiftListener before a
                            // gift succeeds, since it is called here without a check.
                            payGiftListener.refresh();
                            dismiss();
                        } else if (mModel.getMsg().equals("余额不足")) {
                            UIhelper.ToastMessage("余额不足,请充值");
                        } else {
                            UIhelper.ToastMessage(mModel.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(context);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Callback supplied by the host through setPayGiftListener; refresh is called after a
     * successful gift send.
     */
    public interface PayGiftListener {
        void pay(int level, String user, String nick_names, String countInfo, String totalcount, GiftListBean.DataBean dataBean, String room_id, String user_id);

        void refresh();
    }

}
