/*
 * Shows a scrolling list of red-packet posts, one row per entry of rows, and reports taps on a
 * packet to whoever registered a RedListener. The owner fills the list through setRows, which
 * swaps the reference and redraws every row. Each bind then reads the entry at its position and
 * sets the age label, the poster's details, the open or used-up state, the description, and up to
 * four avatars of users who already took a share. The sex value given at construction picks which
 * controls act. With 2, the image of an open packet takes clicks. With 1, the grab button is
 * hidden, and the amount taken is shown when the poster's id matches uid, which comes from the
 * stored token.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.RedListBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RedFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RedListBean.DataDTO.RowsDTO> rows;
    /**
     * Mode flag fixed at construction. The bind code tests it for 1 and 2, and any other value
     * gets neither special case but still hides xnsTv.
     */
    int sex = 0;
    /**
     * First eight characters of the stored token, or empty when the token is shorter. It is
     * compared with a poster's user_id when sex is 1.
     */
    String uid;

    public RedFragmentAdapter(int sex) {
        this.sex = sex;
        String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
        // length > 7 means at least eight characters, so substring(0, 8) stays in range; e.g. a
        // token "ab12cd34xyz" gives uid "ab12cd34".
        if (token.length() > 7) {
            uid = token.substring(0, 8);
        } else {
            uid = "";
        }
        // Starts empty so getItemCount returns 0 before the first setRows.
        rows = new ArrayList<>();
    }

    public void setRows(List<RedListBean.DataDTO.RowsDTO> rows) {
        // The caller's list is kept as-is and must be non-null, since getItemCount calls size on
        // it.
        this.rows = rows;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // There is only one view type, so viewType is ignored and every row uses the same layout.
        // attachToRoot is false because RecyclerView adds the row itself.
        return new RedFragmentAdapterHolder(inflater.inflate(R.layout.redfragmentadapter, parent, false));
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to RedFragmentAdapterHolder always
     * succeeds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RedFragmentAdapterHolder) holder).showRedFragmentAdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * The holder is an inner class, not a static one, so it reads the adapter's rows, sex, uid and
     * redListener directly.
     */
    public class RedFragmentAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(R.id.xns_tv)
        TextView xnsTv;
        @BindView(R.id.hongbao_iv)
        ImageView hongbaoIv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.red_state_tv)
        TextView redStateTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.q_red_tv)
        TextView qRedTv;
        @BindView(R.id.qed_tv)
        TextView qedTv;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        @BindView(R.id.iv_layout)
        RelativeLayout ivLayout;
        @BindView(R.id.q_num_tv)
        TextView qNumTv;
        @BindView(R.id.end_num_tv)
        TextView end_num_tv;
        @BindView(R.id.end_tv1)
        TextView end_tv1;
        @BindView(R.id.red_item_layout)
        RelativeLayout red_item_layout;
        @BindView(R.id.head_v1)
        View head_v1;
        @BindView(R.id.head_v2)
        View head_v2;
        @BindView(R.id.head_v3)
        View head_v3;
        @BindView(R.id.head_v4)
        View head_v4;


        /**
         * Rewrites the row's views from the entry at position, because a recycled holder still
         * shows the previous entry. That is why the branches set visibility both ways rather than
         * only showing views.
         */
        void showRedFragmentAdapterHolder(int position) {
            Date date = new Date();

            // Converts the post's creation time to a millisecond timestamp so it can be compared
            // with the current clock.
            long dateToTimeStamp = DateUtil.dateToTimeStamp(rows.get(position).getCreate_time());
            // Age of the packet in milliseconds. The thresholds are one minute, one hour and one
            // day. An older packet shows its age in whole days.
            long diff = date.getTime() - dateToTimeStamp;
            // A negative diff, from a creation time ahead of the device clock, also lands here.
            // E.g. diff 150000 skips this branch and takes the next one: 150000 / 60000 = 2, shown
            // as "2分钟前".
            if (diff <= 1000 * 60) {
                time_tv.setText("刚刚");
            } else if (diff <= 1000 * 60 * 60) {
                // The int cast applies to diff before the division. That is harmless here because
                // this branch bounds diff to one hour.
                int num = (int) diff / (1000 * 60);
                time_tv.setText(num + "分钟前");
            } else if (diff <= 1000 * 60 * 60 * 24) {
                int num = (int) diff / (1000 * 60 * 60);
                time_tv.setText(num + "小时前");
            } else {
                // The day count uses long arithmetic, since diff can exceed the int range here;
                // e.g. 200000000 / 86400000 = 2 days.
                long num = diff / (1000L * 60 * 60 * 24);
                time_tv.setText(num + "天前");
            }


            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), rows.get(position).getUserInfo().getHeader_img(), headIv);
            // The listener captures the position from this bind and opens the poster's profile,
            // sending user_id as a string extra. Nothing happens when the id is empty.
            headIv.setOnClickListener(view -> {
                if (!Tools.isEmpty(rows.get(position).getUserInfo().getUser_id())) {

                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + rows.get(position).getUserInfo().getUser_id()));
                }
            });
            nameTv.setText(rows.get(position).getUserInfo().getNick_name());
            cityTv.setText(rows.get(position).getUserInfo().getPlace());

            // A packet counts as open when it still has shares left and is not expired. Any
            // is_expire value other than 1 counts as not expired.
            if (rows.get(position).getRemaining_packet() > 0 && rows.get(position).getIs_expire() != 1) {
                numTv.setText(rows.get(position).getRemaining_packet() + "");
                hongbaoIv.setImageResource(R.mipmap.hongbao);
                end_tv1.setText("剩");
                end_tv1.setTextColor(Color.parseColor("#ffffff"));
                numTv.setVisibility(View.VISIBLE);
                qRedTv.setVisibility(View.VISIBLE);
                // The packet image gets a click listener only when sex is 2. A sold-out packet
                // clears it below.
                if (sex == 2) {
                    hongbaoIv.setOnClickListener(view -> {
                        redListener.onclick(position);
                    });
                }

                end_num_tv.setVisibility(View.VISIBLE);

                xnsTv.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.red_icona));
                red_item_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.ketix));
            } else {
                end_tv1.setText("抢光了");
                end_tv1.setTextColor(Color.parseColor("#999999"));
                // Clearing the listener stops a recycled row from keeping a packet click handler
                // left over from an earlier open entry.
                hongbaoIv.setOnClickListener(null);
                numTv.setVisibility(View.GONE);
                qRedTv.setVisibility(View.GONE);

                end_num_tv.setVisibility(View.GONE);

                hongbaoIv.setImageResource(R.mipmap.hbend);
                xnsTv.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.red_icon2));
                red_item_layout.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_white_4));
            }
            // This runs after the open/used-up block. A packet the viewer already took therefore
            // hides the grab button even when shares remain, and shows the amount taken instead.
            if (rows.get(position).getIs_get() == 1) {
                qedTv.setVisibility(View.VISIBLE);
                qRedTv.setVisibility(View.GONE);
                qedTv.setText("已抢：¥" + rows.get(position).getGet_money());
            } else {
                qedTv.setVisibility(View.GONE);

            }
            // This runs after the is_get block, so when sex is 1 its choice for qedTv overrides
            // the one made there.
            if (sex == 1) {

                qRedTv.setVisibility(View.GONE);
                if (rows.get(position).getUserInfo().getUser_id().equals(uid)) {
                    qedTv.setVisibility(View.VISIBLE);

                    // Amount already taken, computed as total minus remaining and formatted to one
                    // decimal; e.g. total 10 and remaining 3.5 give "6.5".
                    String m = String.format("%.1f", Double.valueOf(rows.get(position).getTotal_amount()) - Double.valueOf(rows.get(position).getRemaining_amount()));
                    qedTv.setText("已抢：¥" + m);

                } else {
                    qedTv.setVisibility(View.GONE);
                }
            } else {
                xnsTv.setVisibility(View.GONE);
            }

            // Type 3 gets the city-wide wording and a highlighted label. Every other type shares
            // the ordinary label style and differs only in the content text.
            if (rows.get(position).getType() == 3) {
                contentTv.setText("我发出了" + rows.get(position).getNum() + "个同城红包,共" + rows.get(position).getTotal_amount() + "元");
                redStateTv.setText("同城大额红包");
                redStateTv.setTextColor(Color.parseColor("#FFDF00"));
                redStateTv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_red2_2));
            } else {
                if (rows.get(position).getType() == 2) {
                    // Nicknames longer than three characters are cut to three plus ".."; e.g.
                    // "abcdef" with num 5 becomes "abc..主动发出了5个红包,快来抢吧".
                    if (rows.get(position).getUserInfo().getNick_name().length() > 3) {
                        contentTv.setText(rows.get(position).getUserInfo().getNick_name().substring(0, 3) + ".." + "主动发出了" + rows.get(position).getNum() + "个红包,快来抢吧");

                    } else {
                        contentTv.setText(rows.get(position).getUserInfo().getNick_name() + "主动发出了" + rows.get(position).getNum() + "个红包,快来抢吧");

                    }
                } else {
                    contentTv.setText("我开通了" + rows.get(position).getName() + "，发出了" + rows.get(position).getNum() + "个红包~");

                }

                redStateTv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_red1_2));
                redStateTv.setText("普通红包");
                redStateTv.setTextColor(Color.parseColor("#333333"));
            }
            // Shows the number of takers and at most four avatars. Takers beyond four add to the
            // count only.
            if (rows.get(position).getLuckUsers().size() > 0) {
                ivLayout.setVisibility(View.VISIBLE);
                qNumTv.setVisibility(View.VISIBLE);
                qNumTv.setText("等" + rows.get(position).getLuckUsers().size() + "位已抢");

                // All four slots are hidden first, then the nested checks reveal one slot per
                // taker in order. E.g. two takers show iv1 and iv2 with head_v1 and head_v2, and
                // leave slots 3 and 4 hidden.
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);

                head_v1.setVisibility(View.GONE);
                head_v2.setVisibility(View.GONE);
                head_v3.setVisibility(View.GONE);
                head_v4.setVisibility(View.GONE);
                if (rows.get(position).getLuckUsers().size() > 0) {
                    iv1.setVisibility(View.VISIBLE);
                    head_v1.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), rows.get(position).getLuckUsers().get(0).getHeader_img(), iv1);
                    if (rows.get(position).getLuckUsers().size() > 1) {
                        iv2.setVisibility(View.VISIBLE);
                        head_v2.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), rows.get(position).getLuckUsers().get(1).getHeader_img(), iv2);
                        if (rows.get(position).getLuckUsers().size() > 2) {
                            iv3.setVisibility(View.VISIBLE);
                            head_v3.setVisibility(View.VISIBLE);
                            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), rows.get(position).getLuckUsers().get(2).getHeader_img(), iv3);
                            if (rows.get(position).getLuckUsers().size() > 3) {
                                iv4.setVisibility(View.VISIBLE);
                                head_v4.setVisibility(View.VISIBLE);
                                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), rows.get(position).getLuckUsers().get(3).getHeader_img(), iv4);
                            }
                        }
                    }
                }
            } else {
                ivLayout.setVisibility(View.GONE);
                qNumTv.setVisibility(View.GONE);
            }

            // The grab button gets this listener on every bind, even while hidden. redListener is
            // looked up at tap time, so it may be set after binding but must be set before the
            // first tap.
            qRedTv.setOnClickListener(view -> {
                redListener.onclick(position);
            });
        }

        public RedFragmentAdapterHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields above through the binding class named
            // after this holder. The layout must therefore contain every one of those ids.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives a row position, which is an index into the list most recently passed to setRows.
     * The grab button sends it, and so does the packet image when sex is 2.
     */
    public interface RedListener {
        void onclick(int position);
    }

    /**
     * Not set by the constructor, so it stays null until setRedListener is called.
     */
    RedFragmentAdapter.RedListener redListener;

    public void setRedListener(RedListener redListener) {
        this.redListener = redListener;
    }
}
