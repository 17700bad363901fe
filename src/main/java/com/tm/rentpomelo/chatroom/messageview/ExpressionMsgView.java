/*
 * Renders one chat-room expression message as a row holding the sender's name, a level badge and
 * an expression image. Each call to setContent rebuilds the expression ImageView and matches the
 * message's image name against the name list from PulicVoid. It then either loads an animated GIF
 * by URL or shows a result picture for the three game expressions, depending on
 * DataInterface.isIs_Finally(). In the GIF path, a game expression swaps to its result image from
 * a background thread one second after the GIF is ready, unless the row has been bound again by
 * then. Tapping the name or the badge opens UserInfoActivity for the sender.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.utils.HttpUtils;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.message.ChatroomExpression;
import com.tm.rentpomelo.chatroom.utils.DataInterface;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.PulicVoid;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Message view for ChatroomExpression content; any other MessageContent type passed to setContent
 * leaves the view untouched.
 */
public class ExpressionMsgView extends BaseMsgView {

    /**
     * Current expression image, null until the first bind. It is replaced by a new ImageView on
     * every bind so that delayed callbacks from an earlier bind can tell they are stale.
     */
    private ImageView expre_iv;
    /**
     * Level badge, which is also a tap target that opens the sender's profile.
     */
    private ImageView level_iv;
    private TextView name_tv;
    /**
     * Expression names, refreshed from PulicVoid on each bind. The list is read by index in step
     * with imgInt and changed in place when the special name is renamed.
     */
    private List<String> imgName = new ArrayList<>();
    /**
     * Refreshed alongside imgName; only its size is read here, as the bound of the matching loop.
     */
    private List<Integer> imgInt = new ArrayList<>();
    /**
     * Used to start activities, create the ImageView and issue Glide requests, including from the
     * delayed UI-thread runnable.
     */
    Context context;
    View view;

    public ExpressionMsgView(Context context) {
        super(context);
        this.context = context;
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // view and this are the same object and findViewById searches the inflated children.
        view = LayoutInflater.from(getContext()).inflate(R.layout.expressionmsgview, this);
        name_tv = view.findViewById(R.id.name_tv);
        level_iv = view.findViewById(R.id.level_iv);
        // expre_layout is the container that the per-bind ImageView is removed from and added to;
        // the other child views stay for the life of the row.
        expre_layout = view.findViewById(R.id.expre_layout);
    }

    LinearLayout expre_layout;

    @Override
    public void setContent(final MessageContent msgContent, String sendUserId) {
        if (msgContent instanceof ChatroomExpression) {
            // The listener reads the user id at click time from the message of this bind. An id
            // that Tools.isEmpty treats as empty makes the tap do nothing.
            level_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        // Prefixing the id with "" sends it as a String extra; the "mic" and "add"
                        // extras always carry fixed values.
                        context.startActivity(new Intent(context, UserInfoActivity.class)
                                .putExtra("user_id", "" + msgContent.getUserInfo().getUserId())
                                .putExtra("mic", "mic")
                                .putExtra("add", "add"));
                    }
                }
            });
            // Same profile launch as the badge, so tapping either the name or the badge behaves
            // the same.
            name_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        context.startActivity(new Intent(context, UserInfoActivity.class)
                                .putExtra("user_id", "" + msgContent.getUserInfo().getUserId())
                                .putExtra("mic", "mic")
                                .putExtra("add", "add"));
                    }
                }
            });
            // The cast holds because of the instanceof check above. msg is also captured by the
            // delayed runnable, which reads the drawn result from it.
            ChatroomExpression msg = (ChatroomExpression) msgContent;
            // Both lists are refreshed before matching, so the lookup uses whatever PulicVoid
            // returns for -1 at bind time.
            imgInt = PulicVoid.getImagInt(imgInt, -1);
            imgName = PulicVoid.getImageName(imgName, -1);
            // On a rebind, the previous image is detached first so the container holds only one
            // expression image at a time.
            if (expre_iv != null) {
                expre_layout.removeView(expre_iv);
            }
            // A new ImageView is created rather than reusing the old one. A pending delayed
            // callback holds the old instance, and after this assignment its shownIv == expre_iv
            // check fails, so it cannot overwrite this bind's image.
            expre_iv = new ImageView(context);
            // Each side of the square is 32/375 of the screen width, using integer division. For a
            // 1080-pixel-wide screen, 1080 * 32 = 34560 and 34560 / 375 = 92 pixels.
            expre_iv.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidthPix(context) * 32 / 375, ScreenUtil.getScreenWidthPix(context) * 32 / 375));
            // Starting from no drawable and no animation means an unmatched name or result value
            // leaves the image blank.
            expre_iv.setImageDrawable(null);
            expre_iv.clearAnimation();
            // Scans every entry, and each entry equal to the message's image name starts a load
            // into the same view. When nothing matches, no image is loaded.
            for (int i = 0; i < imgInt.size(); i++) {
                if (msg.getImgName().equals(imgName.get(i))) {
                    // When true, the animated GIF is always loaded first, and game expressions
                    // later switch to their result. When false, game expressions show only the
                    // result picture and all others load the GIF.
                    if (DataInterface.isIs_Finally()) {
                        // This one name is loaded under a name with "5" appended. Writing it back
                        // into the list means the URL below and any later read of this index see
                        // the suffixed name.
                        if (imgName.get(i).equals("伴心亮灯"))
                            imgName.set(i, "伴心亮灯5");
                        // Copied to finals so the listener and the delayed runnable can capture
                        // the index and the exact ImageView that this bind created.
                        final int index = i;
                        final ImageView shownIv = expre_iv;
                        // The URL is the list entry followed by ".gif". The listener reacts once
                        // the GIF is ready without changing what Glide displays.
                        Glide.with(context).load("http://cdn.example/" + imgName.get(i) + ".gif").listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the captured view is cleared; returning false still
                                // lets Glide run its normal failure handling on the target.
                                shownIv.setImageDrawable(null);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Only names containing one of the three game keywords get a
                                // delayed result image; any other expression keeps its GIF.
                                if (imgName.get(index).contains("猜拳") || imgName.get(index).contains("抽签") || imgName.get(index).contains("硬币")){
                                    // Show the drawn result one second after the animation has started
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The wait runs on a plain background thread so the
                                                // main thread is not blocked; each ready game GIF
                                                // starts its own thread.
                                                Thread.sleep(1000);

                                                // Glide's into() and view updates must run on the
                                                // main thread, so the swap is posted back there
                                                // after the wait.
                                                HttpUtils.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The name is checked again because the list entry
                                                        // can change during the one-second wait. A row that
                                                        // was bound again in the meantime is left alone.
                                                        if (shownIv == expre_iv && (imgName.get(index).contains("猜拳") || imgName.get(index).contains("抽签") || imgName.get(index).contains("硬币"))){

                                                            // The keyword checked here decides which set of
                                                            // result names is matched. The checks run in the
                                                            // same order as in the non-GIF branch, so both paths
                                                            // pick the same picture for a message.
                                                            if (imgName.get(index).contains("猜拳")) {

                                                                // getRand_imgName() holds the drawn result; a value
                                                                // that matches no case leaves the GIF showing.
                                                                switch (msg.getRand_imgName()) {
                                                                    case "划拳-剪刀":
                                                                        Glide.with(context).load(R.mipmap.scissor).into(expre_iv);

                                                                        break;
                                                                    case "划拳-拳头":
                                                                        Glide.with(context).load(R.mipmap.stone).into(expre_iv);

                                                                        break;
                                                                    case "划拳-布":
                                                                        Glide.with(context).load(R.mipmap.cloth).into(expre_iv);

                                                                        break;
                                                                }

                                                            } else if (imgName.get(index).contains("抽签")) {
                                                                // Nine possible results, each mapped to its own
                                                                // mipmap; any other value keeps the GIF.
                                                                switch (msg.getRand_imgName()) {
                                                                    case "抽签-1":
                                                                        Glide.with(context).load(R.mipmap.a_1).into(expre_iv);

                                                                        break;
                                                                    case "抽签-2":
                                                                        Glide.with(context).load(R.mipmap.a_2).into(expre_iv);

                                                                        break;
                                                                    case "抽签-3":
                                                                        Glide.with(context).load(R.mipmap.a_3).into(expre_iv);

                                                                        break;
                                                                    case "抽签-4":
                                                                        Glide.with(context).load(R.mipmap.a_4).into(expre_iv);

                                                                        break;
                                                                    case "抽签-5":
                                                                        Glide.with(context).load(R.mipmap.a_5).into(expre_iv);

                                                                        break;
                                                                    case "抽签-6":
                                                                        Glide.with(context).load(R.mipmap.a_6).into(expre_iv);

                                                                        break;
                                                                    case "抽签-7":
                                                                        Glide.with(context).load(R.mipmap.a_7).into(expre_iv);

                                                                        break;
                                                                    case "抽签-8":
                                                                        Glide.with(context).load(R.mipmap.a_8).into(expre_iv);

                                                                        break;
                                                                    case "抽签-9":
                                                                        Glide.with(context).load(R.mipmap.a_9).into(expre_iv);

                                                                        break;
                                                                }
                                                            } else if (imgName.get(index).contains("硬币")) {
                                                                // Two possible results; any other value keeps the
                                                                // GIF.
                                                                switch (msg.getRand_imgName()) {
                                                                    case "硬币-笑":
                                                                        Glide.with(context).load(R.mipmap.smile).into(expre_iv);
                                                                        break;
                                                                    case "硬币-哭":
                                                                        Glide.with(context).load(R.mipmap.weep).into(expre_iv);
                                                                        break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                            } catch (InterruptedException e) {
                                                // If the sleeping thread is interrupted, nothing is
                                                // posted and the GIF stays.
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                                // Returning false lets Glide put the GIF into the view itself; the
                                // delayed swap above runs in addition to that.
                                return false;
                            }
                        }).into(expre_iv);
                    } else {
                        // Without the GIF stage, game expressions go straight to their result
                        // picture, chosen exactly as in the delayed runnable.
                        if (imgName.get(i).contains("猜拳") || imgName.get(i).contains("抽签") || imgName.get(i).contains("硬币")) {

                            if (imgName.get(i).contains("猜拳")) {

                                // A result value that matches no case leaves the view empty,
                                // because its drawable was cleared before the loop.
                                switch (msg.getRand_imgName()) {
                                    case "划拳-剪刀":
                                        Glide.with(context).load(R.mipmap.scissor).into(expre_iv);

                                        break;
                                    case "划拳-拳头":
                                        Glide.with(context).load(R.mipmap.stone).into(expre_iv);

                                        break;
                                    case "划拳-布":
                                        Glide.with(context).load(R.mipmap.cloth).into(expre_iv);

                                        break;
                                }

                            } else if (imgName.get(i).contains("抽签")) {
                                switch (msg.getRand_imgName()) {
                                    case "抽签-1":
                                        Glide.with(context).load(R.mipmap.a_1).into(expre_iv);

                                        break;
                                    case "抽签-2":
                                        Glide.with(context).load(R.mipmap.a_2).into(expre_iv);

                                        break;
                                    case "抽签-3":
                                        Glide.with(context).load(R.mipmap.a_3).into(expre_iv);

                                        break;
                                    case "抽签-4":
                                        Glide.with(context).load(R.mipmap.a_4).into(expre_iv);

                                        break;
                                    case "抽签-5":
                                        Glide.with(context).load(R.mipmap.a_5).into(expre_iv);

                                        break;
                                    case "抽签-6":
                                        Glide.with(context).load(R.mipmap.a_6).into(expre_iv);

                                        break;
                                    case "抽签-7":
                                        Glide.with(context).load(R.mipmap.a_7).into(expre_iv);

                                        break;
                                    case "抽签-8":
                                        Glide.with(context).load(R.mipmap.a_8).into(expre_iv);

                                        break;
                                    case "抽签-9":
                                        Glide.with(context).load(R.mipmap.a_9).into(expre_iv);

                                        break;
                                }
                            } else if (imgName.get(i).contains("硬币")) {
                                switch (msg.getRand_imgName()) {
                                    case "硬币-笑":
                                        Glide.with(context).load(R.mipmap.smile).into(expre_iv);
                                        break;
                                    case "硬币-哭":
                                        Glide.with(context).load(R.mipmap.weep).into(expre_iv);
                                        break;
                                }
                            }
                        } else {
                            // Same rename as in the GIF branch, so both paths request the same
                            // file for this name.
                            if (imgName.get(i).equals("伴心亮灯"))
                                imgName.set(i, "伴心亮灯5");
                            // A plain load with no listener, since non-game expressions need no
                            // follow-up step.
                            Glide.with(context).load("http://cdn.example/" + imgName.get(i) + ".gif").into(expre_iv);
                        }
                    }
                }
            }
            // Name and badge are set after the image load starts and do not depend on whether a
            // name matched.
            name_tv.setText(msgContent.getUserInfo().getName());
            // Level 0 uses its own resource, and levels 1 to 40 each map to the room-level badge
            // of the same number.
            switch (msg.getLevel()) {
                case 0:
                    level_iv.setImageResource(R.mipmap.img_level0);
                    break;
                case 1:
                    level_iv.setImageResource(R.mipmap.img_room_level1);
                    break;
                case 2:
                    level_iv.setImageResource(R.mipmap.img_room_level2);
                    break;
                case 3:
                    level_iv.setImageResource(R.mipmap.img_room_level3);
                    break;
                case 4:
                    level_iv.setImageResource(R.mipmap.img_room_level4);
                    break;
                case 5:
                    level_iv.setImageResource(R.mipmap.img_room_level5);
                    break;
                case 6:
                    level_iv.setImageResource(R.mipmap.img_room_level6);
                    break;
                case 7:
                    level_iv.setImageResource(R.mipmap.img_room_level7);
                    break;
                case 8:
                    level_iv.setImageResource(R.mipmap.img_room_level8);
                    break;
                case 9:
                    level_iv.setImageResource(R.mipmap.img_room_level9);
                    break;
                case 10:
                    level_iv.setImageResource(R.mipmap.img_room_level10);
                    break;
                case 11:
                    level_iv.setImageResource(R.mipmap.img_room_level11);
                    break;
                case 12:
                    level_iv.setImageResource(R.mipmap.img_room_level12);
                    break;
                case 13:
                    level_iv.setImageResource(R.mipmap.img_room_level13);
                    break;
                case 14:
                    level_iv.setImageResource(R.mipmap.img_room_level14);
                    break;
                case 15:
                    level_iv.setImageResource(R.mipmap.img_room_level15);
                    break;
                case 16:
                    level_iv.setImageResource(R.mipmap.img_room_level16);
                    break;
                case 17:
                    level_iv.setImageResource(R.mipmap.img_room_level17);
                    break;
                case 18:
                    level_iv.setImageResource(R.mipmap.img_room_level18);
                    break;
                case 19:
                    level_iv.setImageResource(R.mipmap.img_room_level19);
                    break;
                case 20:
                    level_iv.setImageResource(R.mipmap.img_room_level20);
                    break;
                case 21:
                    level_iv.setImageResource(R.mipmap.img_room_level21);
                    break;
                case 22:
                    level_iv.setImageResource(R.mipmap.img_room_level22);
                    break;
                case 23:
                    level_iv.setImageResource(R.mipmap.img_room_level23);
                    break;
                case 24:
                    level_iv.setImageResource(R.mipmap.img_room_level24);
                    break;
                case 25:
                    level_iv.setImageResource(R.mipmap.img_room_level25);
                    break;
                case 26:
                    level_iv.setImageResource(R.mipmap.img_room_level26);
                    break;
                case 27:
                    level_iv.setImageResource(R.mipmap.img_room_level27);
                    break;
                case 28:
                    level_iv.setImageResource(R.mipmap.img_room_level28);
                    break;
                case 29:
                    level_iv.setImageResource(R.mipmap.img_room_level29);
                    break;
                case 30:
                    level_iv.setImageResource(R.mipmap.img_room_level30);
                    break;
                case 31:
                    level_iv.setImageResource(R.mipmap.img_room_level31);
                    break;
                case 32:
                    level_iv.setImageResource(R.mipmap.img_room_level32);
                    break;
                case 33:
                    level_iv.setImageResource(R.mipmap.img_room_level33);
                    break;
                case 34:
                    level_iv.setImageResource(R.mipmap.img_room_level34);
                    break;
                case 35:
                    level_iv.setImageResource(R.mipmap.img_room_level35);
                    break;
                case 36:
                    level_iv.setImageResource(R.mipmap.img_room_leve36);
                    break;
                case 37:
                    level_iv.setImageResource(R.mipmap.img_room_level37);
                    break;
                case 38:
                    level_iv.setImageResource(R.mipmap.img_room_level38);
                    break;
                case 39:
                    level_iv.setImageResource(R.mipmap.img_room_level39);
                    break;
                case 40:
                    level_iv.setImageResource(R.mipmap.img_room_level40);
                    break;
                // Levels outside 0 to 40 set nothing, so the badge keeps whatever image it had
                // from the layout or an earlier bind.
                default:

                    break;
            }
            // The new ImageView is attached last. Glide requests started above still deliver into
            // this instance, and the delayed swap targets the same object.
            expre_layout.addView(expre_iv);
        }
    }
}
