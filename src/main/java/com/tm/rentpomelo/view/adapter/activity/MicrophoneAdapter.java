/*
 * Binds a list of seat records (JoinRoomBean.WheatBean) into a RecyclerView of microphone seats.
 * It skips the list's first entry, so adapter position p shows wheat index p+1. Each bind first
 * resets the recycled holder's views. It then layers on, depending on roomType and seat position:
 * a talking wave, a closed marker, a countdown, expression GIFs or result images, a badge, the
 * avatar and the name. The countdown and expression flows report outward through EventBus
 * OpenEvent posts and the updateTime callback, and taps go through ChangeHead. setWheat replaces
 * the list and clears imageViewList, which the binds then refill with avatar views.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.utils.HttpUtils;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.OpenEvent;
import com.tm.rentpomelo.bean.home.JoinRoomBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.widget.WhewView;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.PulicVoid;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.utils.WaveCircleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * roomType and showTime are adapter-wide, so changing either affects every later bind, not only
 * one row.
 */
public class MicrophoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Room layout mode. 1 selects the medal backgrounds, the lz1 icon group and smaller size
     * ratios, while 2, 3 and 4 are checked separately for the first and last seats' head icons.
     */
    private int roomType = 1;
    /**
     * Read on each bind that has a positive countdown; when true, the updateTime listener receives
     * the seat's remaining count. It changes only through notifyPosition.
     */
    private boolean showTime = true;
    /**
     * Seat records. Index 0 is never shown by this adapter, because every holder reads
     * wheat.get(position + 1).
     */
    private List<JoinRoomBean.WheatBean> wheat = new ArrayList<>();

    /**
     * Takes effect on the next bind only; no refresh is requested here.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Clears the avatar view list before the full refresh so the rebinds rebuild it from scratch.
     * The given list reference is kept, so later changes the caller makes to it are seen on the
     * next bind.
     */
    public void setWheat(List<JoinRoomBean.WheatBean> wheat) {
        imageViewList.clear();
        this.wheat = wheat;
        notifyDataSetChanged();
    }

    /**
     * Sets the adapter-wide showTime flag and rebinds only position po. Because the flag stays
     * set, any other row bound later also uses the new value.
     */
    public void notifyPosition(int po, boolean tu) {
        showTime = tu;
        notifyItemChanged(po);
    }

    /**
     * Receives wheat indexes (adapter position + 1) on taps. It must be set before any seat is
     * tapped, because onClick calls it directly.
     */
    ChangeHead changeHead;

    public void setChangeHead(ChangeHead changeHead) {
        this.changeHead = changeHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type; viewType is not read.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.microphoneadapter, parent, false);
        return new MicrophoneAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MicrophoneAdapterHolder) holder).showMicrophoneAdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        // One fewer than the list size because the first record is skipped. With 9 records, 8
        // seats are shown at positions 0 to 7, reading indexes 1 to 8.
        return wheat.size() - 1;
    }

    /**
     * Keeps per-holder state that survives recycling: count, the last computed countdown, and the
     * two image lists that are refilled on binds.
     */
    public class MicrophoneAdapterHolder extends RecyclerView.ViewHolder {
        /**
         * Last countdown computed for whatever seat this holder showed before. It is compared with
         * the new value to decide whether to post an OpenEvent.
         */
        private int count = 0;

        /**
         * Reloaded from PulicVoid whenever the bound seat has a non-empty showex. Its size bounds
         * the search loop, and imgName is indexed in step with it.
         */
        private List<Integer> imgInt = new ArrayList<>();

        /**
         * Matched against showex by index. One entry may be rewritten in place to pick a different
         * GIF file name.
         */
        private List<String> imgName = new ArrayList<>();
        ImageView microp_circle_iv;
        WaveCircleView text_waveView;
        ImageView room_vip_head_image;
        TextView name_tv, t_tv, time_tv;
        ImageView back_iv;
        WhewView whew_view;
        ImageView mic_iv;
        ImageView layout_alignRight;
        RelativeLayout lz_layout;
        ImageView lz_top_iv, lz_bottom_right_iv, lz_bottom_left_iv;
        RelativeLayout lz_layout1;
        ImageView lz_top_iv1, lz_bottom_right_iv1, lz_bottom_left_iv1;

        /**
         * Looks up each child once. layout_alignRight is bound to the fengjing_iv id. The lz and
         * lz1 views are two sets of three icons, used for other room types and for roomType 1
         * respectively.
         */
        public MicrophoneAdapterHolder(View itemView) {
            super(itemView);
            microp_circle_iv = itemView.findViewById(R.id.microp_circle_iv);
            text_waveView = itemView.findViewById(R.id.text_waveView);

            room_vip_head_image = (ImageView) itemView.findViewById(R.id.room_vip_head_image);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            back_iv = (ImageView) itemView.findViewById(R.id.back_iv);
            whew_view = (WhewView) itemView.findViewById(R.id.whew_view);
            mic_iv = (ImageView) itemView.findViewById(R.id.mic_iv);

            t_tv = itemView.findViewById(R.id.t_tv);
            time_tv = itemView.findViewById(R.id.time_tv);

            layout_alignRight = itemView.findViewById(R.id.fengjing_iv);
            lz_layout = itemView.findViewById(R.id.lz_layout);
            lz_top_iv = itemView.findViewById(R.id.lz_top_iv);
            lz_bottom_right_iv = itemView.findViewById(R.id.lz_bottom_right_iv);
            lz_bottom_left_iv = itemView.findViewById(R.id.lz_bottom_left_iv);

            lz_layout1 = itemView.findViewById(R.id.lz_layout1);
            lz_top_iv1 = itemView.findViewById(R.id.lz_top_iv1);
            lz_bottom_right_iv1 = itemView.findViewById(R.id.lz_bottom_right_iv1);
            lz_bottom_left_iv1 = itemView.findViewById(R.id.lz_bottom_left_iv1);

        }

        /**
         * Binds wheat.get(position + 1) in a fixed order: reset, talk wave, closed marker,
         * countdown, expression, seat background, badge, head and name, seal, click listener,
         * avatar list. Later steps overwrite earlier ones, so for example the seal icon replaces
         * any head resource chosen before it.
         */
        void showMicrophoneAdapterHolder(final int position) {
            // Reset to defaults first, because the holder is recycled and may still show a
            // previous seat's icons, groups or wave.
            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
            mic_iv.setVisibility(View.GONE);
            back_iv.setVisibility(View.GONE);
            lz_layout.setVisibility(View.GONE);
            lz_layout1.setVisibility(View.GONE);
            microp_circle_iv.setVisibility(View.GONE);
            text_waveView.setVisibility(View.GONE);

            // A user_id of "0" marks an empty seat. Only an occupied seat whose isTalk() is true
            // gets a started wave.
            if (!wheat.get(position + 1).getUser_id().equals("0")) {
                if (wheat.get(position + 1).isTalk()) {
                    text_waveView.setVisibility(View.VISIBLE);
                    text_waveView.setColor(R.color.login_bc_tv);
                    text_waveView.start();
                } else {
                    text_waveView.stop();
                    text_waveView.setVisibility(View.GONE);
                }
            } else {
                // Stop is called for empty seats as well as hiding the view, since this holder may
                // have started the wave for an earlier seat.
                text_waveView.stop();
            }

            // is_close 1 shows the closed-seat marker; any other value hides it.
            if (wheat.get(position + 1).getIs_close() == 1) {
                layout_alignRight.setVisibility(View.VISIBLE);
            } else {
                layout_alignRight.setVisibility(View.GONE);
            }

            // CENTER is the default scale for the icon-style heads; only a loaded remote avatar
            // switches to CENTER_CROP further down.
            room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
            // Remaining time is getDown() minus the current timestamp divided by 1000, cast to
            // int, minus PulicVoid.time; only the timestamp is divided. Example: getDown() 1000,
            // timestamp/1000 990 and PulicVoid.time 3 give 7. An OpenEvent carrying the new count
            // is posted when the old count minus the new one is at most 2: old 10 and new 9 posts,
            // old 10 and new 5 does not. On a fresh holder count is 0, so any new value of -2 or
            // more posts.
            if (count - ((int) (wheat.get(position + 1).getDown() - (DateUtil.dateToTimeStamp(getCurrentSystemTime())) / 1000) - PulicVoid.time) <= 2) {
                count = (int) (wheat.get(position + 1).getDown() - (DateUtil.dateToTimeStamp(getCurrentSystemTime())) / 1000) - PulicVoid.time;
                OpenEvent openEvent = new OpenEvent();
                openEvent.setTime(count);
                EventBus.getDefault().post(openEvent);
            } else {
                // The count is stored in both branches, so the next bind of this holder compares
                // against it.
                count = (int) (wheat.get(position + 1).getDown() - (DateUtil.dateToTimeStamp(getCurrentSystemTime())) / 1000) - PulicVoid.time;
            }

            // Only positive counts are displayed; zero or a negative value hides the label.
            if (count > 0) {
                time_tv.setVisibility(View.VISIBLE);
                time_tv.setText(count + "");
                RelativeLayout.LayoutParams rayParams = (RelativeLayout.LayoutParams) time_tv.getLayoutParams();
                // The size scales with screen width against a 375-unit reference using integer
                // division. On a 1080-pixel screen, 1080*22/375 gives 63 and 1080*63/375 gives 181
                // pixels.
                rayParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 22 / 375;
                rayParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 63 / 375;
                if (roomType == 1) {
                    // roomType 1 uses a smaller label: 1080*18/375 gives 51 and 1080*50/375 gives
                    // 144 pixels. It also sets fixed pixel margins of 35 left, 28 right and 15
                    // bottom.
                    rayParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 18 / 375;
                    rayParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 50 / 375;
                    rayParams.setMargins(35, 0, 28, 15);
                    time_tv.setLayoutParams(rayParams);
                }
                time_tv.setLayoutParams(rayParams);
                // The listener must be registered through setUpdateTime before any seat with a
                // positive count binds while showTime is true. It gets the adapter position, not
                // the wheat index.
                if (showTime) {
                    updateTime.upDate(position, count);
                }
            } else {
                time_tv.setVisibility(View.GONE);
            }

            // showex names the expression to display. The PulicVoid lists are reloaded and
            // searched for an equal name; the special-name branch breaks after a match, while the
            // GIF branch keeps looping.
            if (!Tools.isEmpty(wheat.get(position + 1).getShowex())) {
                imgInt = PulicVoid.getImagInt(imgInt, -1);
                imgName = PulicVoid.getImageName(imgName, -1);
                for (int a = 0; a < imgInt.size(); a++) {
                    if (wheat.get(position + 1).getShowex().equals(imgName.get(a))) {
                        // This name gets the three-icon group instead of a GIF. What it shows
                        // depends on whether the seat belongs to the current user and on
                        // getExtra().
                        if (imgName.get(a).equals("伴心龙珠")) {
                            // The current user is recognised by comparing the seat's user_id with
                            // the first 8 characters of the stored token, so the token must be at
                            // least 8 characters long.
                            String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                            if (wheat.get(position + 1).getUser_id().equals(token.substring(0, 8))) {
                                // For the current user, extra "0" hides both groups. Any other
                                // value, empty included, shows the icons parsed from
                                // getRand_imgName().
                                if (!Tools.isEmpty(wheat.get(position + 1).getExtra()) && wheat.get(position + 1).getExtra().equals("0")) {
                                    lz_layout.setVisibility(View.GONE);
                                    lz_layout1.setVisibility(View.GONE);
                                    break;
                                } else {
                                    // roomType 1 fills the lz1 views and other types fill the lz
                                    // views; the same split applies in each branch below.
                                    if (roomType == 1) {
                                        showLz(wheat.get(position + 1).getRand_imgName(), lz_layout1, lz_top_iv1, lz_bottom_left_iv1, lz_bottom_right_iv1);
                                    } else {
                                        showLz(wheat.get(position + 1).getRand_imgName(), lz_layout, lz_top_iv, lz_bottom_left_iv, lz_bottom_right_iv);
                                    }
                                    break;
                                }
                            } else {
                                // For other users, extra "0" hides both groups and "1" shows the
                                // lz_icon_show placeholder on all three icons. "2" shows the
                                // parsed icons, and any other value, empty included, hides.
                                if (!Tools.isEmpty(wheat.get(position + 1).getExtra()) && wheat.get(position + 1).getExtra().equals("0")) {
                                    lz_layout.setVisibility(View.GONE);
                                    lz_layout1.setVisibility(View.GONE);
                                    break;
                                } else if (!Tools.isEmpty(wheat.get(position + 1).getExtra()) && wheat.get(position + 1).getExtra().equals("1")) {
                                    if (roomType == 1) {
                                        lz_layout1.setVisibility(View.VISIBLE);
                                        lz_top_iv1.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_right_iv1.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_left_iv1.setImageResource(R.mipmap.lz_icon_show);
                                    } else {
                                        lz_layout.setVisibility(View.VISIBLE);
                                        lz_top_iv.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon_show);
                                    }
                                    break;
                                } else if (!Tools.isEmpty(wheat.get(position + 1).getExtra()) && wheat.get(position + 1).getExtra().equals("2")) {
                                    if (roomType == 1) {
                                        showLz(wheat.get(position + 1).getRand_imgName(), lz_layout1, lz_top_iv1, lz_bottom_left_iv1, lz_bottom_right_iv1);
                                    } else {
                                        showLz(wheat.get(position + 1).getRand_imgName(), lz_layout, lz_top_iv, lz_bottom_left_iv, lz_bottom_right_iv);
                                    }
                                    break;
                                } else {
                                    lz_layout.setVisibility(View.GONE);
                                    lz_layout1.setVisibility(View.GONE);
                                    break;
                                }
                            }
                        } else {
                            // Any other matched name plays a GIF in mic_iv, loaded from a remote
                            // file named after the imgName entry.
                            mic_iv.setVisibility(View.VISIBLE);
                            // This one name is swapped in place for "伴心亮灯5" before the URL is
                            // built. The change stays in imgName until the next bind reloads the
                            // list.
                            if (imgName.get(a).equals("伴心亮灯")) {
                                imgName.set(a, "伴心亮灯5");
                            }

                            // Copy of the loop index for use in the listener's inner classes,
                            // which need an effectively final variable.
                            final int finalA = a;
                            Glide.with(itemView.getContext())
                                    .load("http://file.cdn.example/" + imgName.get(a) + ".gif")
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Returning false leaves the failure to Glide's own
                                            // handling. No event is posted, and mic_iv stays
                                            // visible.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {//休眠2s
                                                        // The GIF stays on screen during this 2 s pause;
                                                        // afterwards a result image replaces it or mic_iv is
                                                        // hidden.
                                                        Thread.sleep(2000);
                                                        HttpUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                Context ctx = itemView.getContext();
                                                                // Skips all further work when the hosting Activity
                                                                // is finishing or destroyed, because Glide refuses
                                                                // to start loads for a destroyed Activity.
                                                                if (ctx instanceof Activity && (((Activity) ctx).isFinishing() || ((Activity) ctx).isDestroyed())) {
                                                                    return;
                                                                }
                                                                // Names containing "猜拳", "抽签" or "硬币" are outcome
                                                                // expressions. getRand_imgName() picks a static
                                                                // result image to replace the GIF, and a value that
                                                                // matches no case leaves the GIF in place.
                                                                if (imgName.get(finalA).contains("猜拳") || imgName.get(finalA).contains("抽签") || imgName.get(finalA).contains("硬币")) {
                                                                    if (imgName.get(finalA).contains("猜拳")) {
                                                                        if (!Tools.isEmpty(wheat.get(position + 1).getRand_imgName())) {
                                                                            // Returns early when not on the main thread, so in
                                                                            // that case the result image, the delayed hide and
                                                                            // both events are all skipped.
                                                                            if (!Tools.isMainThread())
                                                                                return;
                                                                            // Result names are matched exactly; for example
                                                                            // "划拳-剪刀" selects R.mipmap.scissor.
                                                                            switch (wheat.get(position + 1).getRand_imgName()) {
                                                                                case "划拳-剪刀":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.scissor)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "划拳-拳头":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.stone)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "划拳-布":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.cloth)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                            }
                                                                        }
                                                                    } else if (imgName.get(finalA).contains("抽签")) {
                                                                        if (!Tools.isEmpty(wheat.get(position + 1).getRand_imgName())) {
                                                                            if (!Tools.isMainThread())
                                                                                return;
                                                                            // Each "抽签-N" value, for N from 1 to 9, maps to
                                                                            // R.mipmap.a_N.
                                                                            switch (wheat.get(position + 1).getRand_imgName()) {
                                                                                case "抽签-1":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_1)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "抽签-2":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_2)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "抽签-3":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_3)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "抽签-4":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_4)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "抽签-5":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_5)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "抽签-6":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_6)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "抽签-7":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_7)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "抽签-8":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_8)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "抽签-9":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.a_9)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                            }
                                                                        }
                                                                    } else if (imgName.get(finalA).contains("硬币")) {
                                                                        if (!Tools.isEmpty(wheat.get(position + 1).getRand_imgName())) {
                                                                            if (!Tools.isMainThread())
                                                                                return;
                                                                            // Only two results exist here, mapping to smile and
                                                                            // weep.
                                                                            switch (wheat.get(position + 1).getRand_imgName()) {
                                                                                case "硬币-笑":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.smile)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                                case "硬币-哭":
                                                                                    Glide.with(itemView.getContext())
                                                                                            .load(R.mipmap.weep)
                                                                                            .into(mic_iv);
                                                                                    break;
                                                                            }
                                                                        }
                                                                    }
                                                                    // The result stays visible for 1 s more. A second
                                                                    // background thread then posts the hide back to the
                                                                    // UI thread.
                                                                    new Thread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            try {
                                                                                Thread.sleep(1000);
                                                                                HttpUtils.runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        mic_iv.setVisibility(View.GONE);
                                                                                    }
                                                                                });
                                                                            } catch (InterruptedException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    }).start();
                                                                    // Two events are posted in order: expression 1 with
                                                                    // no name, then expression 2 carrying the seat's
                                                                    // showex.
                                                                    OpenEvent openEvent = new OpenEvent();
                                                                    openEvent.setExpression(1);
                                                                    EventBus.getDefault().post(openEvent);
                                                                    OpenEvent nameEvent = new OpenEvent();
                                                                    nameEvent.setExpression(2);
                                                                    nameEvent.setExpressionname(wheat.get(position + 1).getShowex());
                                                                    EventBus.getDefault().post(nameEvent);
                                                                } else {
                                                                    // Non-outcome expressions post only the expression 2
                                                                    // event with the name and hide mic_iv at once, so
                                                                    // the GIF shows for about the 2 s pause.
                                                                    OpenEvent openEvent = new OpenEvent();
                                                                    openEvent.setExpression(2);
                                                                    openEvent.setExpressionname(wheat.get(position + 1).getShowex());
                                                                    EventBus.getDefault().post(openEvent);
                                                                    mic_iv.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        });

                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                            return false;
                                        }

                                    })
                                    .into(mic_iv);
                        }
                    }
                }
            }

            // The seat background is shown after the expression step for every seat, empty or
            // occupied.
            back_iv.setVisibility(View.VISIBLE);

            // roomType 1 ranks seats by position: 0 gets gold, 1 gets argentum, and every later
            // seat gets cuprum.
            if (roomType == 1) {
                if (position == 0) {
                    back_iv.setImageResource(R.mipmap.gold);
                } else if (position == 1) {
                    back_iv.setImageResource(R.mipmap.argentum);
                } else {
                    back_iv.setImageResource(R.mipmap.cuprum);
                }
            } else {
                // Other room types share one round background; the lines after it pick the head
                // icon and the whew_view state.
                back_iv.setImageResource(R.drawable.round_bc_yellow_1);
                if (position == wheat.size() - 1) {
                    if ((roomType == 2 || roomType == 4) && wheat.get(position + 1).getIs_show() != 1) {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                    } else {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_boss);
                        name_tv.setText("");
                    }
                }
                // Puts the default icon and centered scale back before the first-seat check below.
                room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);

                // Like the other lookups, this reads wheat.get(position + 1), so it uses this
                // seat's own show flag.
                if (wheat.get(position + 1).getShow() == 1) {
                    whew_view.setVisibility(View.VISIBLE);
                } else {
                    whew_view.setVisibility(View.GONE);
                }
                // The first seat shows the reception icon unless roomType is 2 or 4 with is_show
                // not 1, or roomType is 3; those keep the default icon. Its name is cleared either
                // way.
                if (position == 0) {
                    if ((roomType == 2 || roomType == 4) && wheat.get(position + 1).getIs_show() != 1) {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                    } else if (roomType == 3) {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                    } else {
                        room_vip_head_image.setImageResource(R.mipmap.reception);
                    }
                    name_tv.setText("");
                }
            }

            // A non-zero status shows the seat's getCount() in the badge; status 0 hides it.
            if (wheat.get(position + 1).getStatus() != 0) {
                t_tv.setVisibility(View.VISIBLE);
                t_tv.setText("" + wheat.get(position + 1).getCount());
            } else {
                t_tv.setVisibility(View.GONE);
            }

            if (wheat.get(position + 1).getUser_id().equals("0")) {//用户id为0,显示默认头像
                room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                name_tv.setText("");
                // roomType 1 gives empty seats a top margin scaled from screen width: 1080*17/375
                // gives 48 pixels.
                if (roomType == 1) {
                    if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) room_vip_head_image.getLayoutParams();
                        lp.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 17 / 375, 0, 0);
                        room_vip_head_image.setLayoutParams(lp);
                    }
                } else {
                    if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) room_vip_head_image.getLayoutParams();
                        // Other room types use 11/400 of the width: 1080*11/400 gives 29 pixels
                        // after integer division.
                        lp.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 11 / 400, 0, 0);
                        room_vip_head_image.setLayoutParams(lp);
                    }
                    // position size-2 is the last seat shown, since getItemCount is size-1; with 9
                    // records that is position 7. It shows the boss icon unless roomType is 2 or 4
                    // with is_show not 1.
                    if (position == wheat.size() - 2) {
                        if ((roomType == 2 || roomType == 4) && wheat.get(position + 1).getIs_show() != 1) {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        } else {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_boss);
                        }
                        name_tv.setText("");
                    }
                    // Same first-seat rule as the occupied-seat check above for non-1 room types.
                    if (position == 0) {
                        if ((roomType == 2 || roomType == 4) && wheat.get(position + 1).getIs_show() != 1) {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        } else if (roomType == 3) {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        } else {
                            room_vip_head_image.setImageResource(R.mipmap.reception);
                        }
                        name_tv.setText("");
                    }
                }
            } else {
                // Occupied seat. The name set here is set again below by the last-seat rule, and
                // the head falls back to the default icon when header_img is empty.
                name_tv.setText(wheat.get(position + 1).getNick_name());
                if (Tools.isEmpty(wheat.get(position + 1).getHeader_img())) {
                    room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                    room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                } else {
                    ViewGroup.LayoutParams para = room_vip_head_image.getLayoutParams();
                    if (roomType == 1) {
                        // roomType 1 sizes the avatar to 51/375 by 48/375 of screen width: 146 by
                        // 138 pixels on a 1080-pixel screen.
                        para.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 51 / 375;
                        para.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 48 / 375;
                        room_vip_head_image.setLayoutParams(para);
                    }
                    if (roomType == 1) {
                        // The top margin is 18/375 of the width for roomType 1 (51 pixels at 1080)
                        // and 10/375 otherwise (28 pixels).
                        if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams) {
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) room_vip_head_image.getLayoutParams();
                            lp.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 18 / 375, 0, 0);
                            room_vip_head_image.setLayoutParams(lp);
                        }
                    } else {
                        if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams) {
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) room_vip_head_image.getLayoutParams();
                            lp.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 10 / 375, 0, 0);
                            room_vip_head_image.setLayoutParams(lp);
                        }
                    }
                    // The remote avatar is loaded only when the nickname is non-empty. With an
                    // empty nickname, the head keeps the default icon set earlier in this bind.
                    if (!Tools.isEmpty(wheat.get(position + 1).getNick_name())) {
                        room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(itemView.getContext()).load(wheat.get(position + 1).getHeader_img()).into(room_vip_head_image);
                    }
                    Log.v("this", position + "=====" + room_vip_head_image.getTag());
                }
                if ((roomType == 2 || roomType == 4) && position == 0) {
                    name_tv.setText("");
                }
                // The last seat shown gets the "老板-" prefix before its nickname; every other
                // occupied seat shows the plain nickname.
                if (position == wheat.size() - 2) {
                    name_tv.setText("老板-" + wheat.get(position + 1).getNick_name());
                } else {
                    name_tv.setText(wheat.get(position + 1).getNick_name());
                }
            }
            // Any st value other than 1 sets the seal icon, after all the head choices above.
            if (wheat.get(position + 1).getSt() != 1) {
                room_vip_head_image.setImageResource(R.mipmap.seal);
            }

            // A new listener is set on every bind so the tap reports this bind's seat. The
            // callback receives the wheat index, position + 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeHead.onclick(position + 1);
                }
            });
            // imageViewList collects head views in bind order until it holds 8; after that, each
            // bind replaces the entry at its position. Example: the first eight binds append, and
            // a later bind of position 3 overwrites index 3.
            if (imageViewList.size() == 8) {
                imageViewList.set(position, room_vip_head_image);
            } else {
                imageViewList.add(room_vip_head_image);
            }
        }
    }

    /**
     * Parses rand_imgName as numbers joined by "、" (top, bottom-left, bottom-right) and shows each
     * as lz_iconN; "3、7、12" sets lz_icon3, lz_icon7 and lz_icon12. A string without "、" changes
     * nothing, and a value outside 1 to 13 leaves that icon unchanged. The string needs at least
     * three numeric parts, or Integer.valueOf or the array access throws.
     */
    private void showLz(String rand_imgName, RelativeLayout lz_layout, ImageView lz_top_iv, ImageView lz_bottom_left_iv, ImageView lz_bottom_right_iv) {
        if (rand_imgName != null && rand_imgName.contains("、")) {
            String[] split = rand_imgName.split("、");
            if (split.length > 0) {
                // The group is made visible before the icons are set, so it appears even when a
                // value matches no case.
                lz_layout.setVisibility(View.VISIBLE);
                switch (Integer.valueOf(split[0])) {
                    case 1:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon1);
                        break;
                    case 2:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon2);
                        break;
                    case 3:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon3);
                        break;
                    case 4:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon4);
                        break;
                    case 5:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon5);
                        break;
                    case 6:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon6);
                        break;
                    case 7:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon7);
                        break;
                    case 8:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon8);
                        break;
                    case 9:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon9);
                        break;
                    case 10:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon10);
                        break;
                    case 11:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon11);
                        break;
                    case 12:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon12);
                        break;
                    case 13:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon13);
                        break;
                }
                // The second part fills the bottom-left icon.
                switch (Integer.valueOf(split[1])) {
                    case 1:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon1);
                        break;
                    case 2:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon2);
                        break;
                    case 3:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon3);
                        break;
                    case 4:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon4);
                        break;
                    case 5:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon5);
                        break;
                    case 6:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon6);
                        break;
                    case 7:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon7);
                        break;
                    case 8:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon8);
                        break;
                    case 9:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon9);
                        break;
                    case 10:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon10);
                        break;
                    case 11:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon11);
                        break;
                    case 12:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon12);
                        break;
                    case 13:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon13);
                        break;
                }
                // The third part fills the bottom-right icon.
                switch (Integer.valueOf(split[2])) {
                    case 1:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon1);
                        break;
                    case 2:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon2);
                        break;
                    case 3:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon3);
                        break;
                    case 4:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon4);
                        break;
                    case 5:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon5);
                        break;
                    case 6:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon6);
                        break;
                    case 7:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon7);
                        break;
                    case 8:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon8);
                        break;
                    case 9:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon9);
                        break;
                    case 10:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon10);
                        break;
                    case 11:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon11);
                        break;
                    case 12:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon12);
                        break;
                    case 13:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon13);
                        break;
                }
            }
        }
    }

    /**
     * Exposed directly and through getImageViewList as the same list object, so callers see each
     * later bind's changes.
     */
    public List<ImageView> imageViewList = new ArrayList<>();

    public List<ImageView> getImageViewList() {
        return imageViewList;
    }

    /**
     * Called from binds with a positive countdown while showTime is true, with the adapter
     * position and the remaining count.
     */
    updateTime updateTime;

    public void setUpdateTime(updateTime updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * upDate receives the adapter position, unlike ChangeHead, which receives the wheat index.
     */
    public interface updateTime {
        void upDate(int position, int time);
    }

    /**
     * The countdown passes this string to DateUtil.dateToTimeStamp. Because the format stops at
     * seconds, any sub-second part of the current time is lost before that call.
     */
    private String getCurrentSystemTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return format.format(date);
    }

    /**
     * onclick gets the wheat index of the tapped seat, one more than its adapter position.
     */
    public interface ChangeHead {
        void onclick(int position);
    }
}
