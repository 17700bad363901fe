/*
 * Renders a chatroom entry or exit announcement for one user. The constructor inflates the layout
 * once and caches its child views, and setContent fills them from a ChatroomWelcome message. The
 * user's level picks the name colour and a level badge, while the exit flag and noble rank pick
 * the greeting text, icon and background. Three tap targets open that user's profile. Because
 * setContent sets some properties only on some paths, it first restores visibility so that a
 * reused view does not carry over state from an earlier message.
 */
package com.tm.rentpomelo.chatroom.messageview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.message.ChatroomWelcome;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import io.rong.imlib.model.MessageContent;

public class WelcomeMsgView extends BaseMsgView {
    /**
     * Cached child views of the welcomemsgview layout, looked up once in the constructor and
     * rewritten on every setContent call.
     */
    private TextView username;
    /**
     * An ImageView that shows the noble rank icon; it is hidden for exits and for plain greetings.
     */
    private ImageView msgText;
    /**
     * Holds the arrival or exit phrase, including the popularity bonus for higher noble ranks.
     */
    private  TextView hot_tv;
    /**
     * Holds the welcome word, the noble-rank label, or an empty string on exit.
     */
    private  TextView welcome_tv;
    private ImageView level_iv;
    /**
     * Container whose background drawable marks the message as a plain or a noble greeting.
     */
    RelativeLayout come_layout;
    /**
     * Kept from the constructor so the click listeners can start the profile activity.
     */
    Context context;

    View view;

    public WelcomeMsgView(Context context) {
        super(context);
        // Inflating with this view as the root attaches the layout to it, so the lookups below
        // search the inflated hierarchy.
        view = LayoutInflater.from(getContext()).inflate(R.layout.welcomemsgview, this);
        username = view.findViewById(R.id.username);
        msgText = view.findViewById(R.id.msg_text);
        come_layout=view.findViewById(R.id.come_layout);
        level_iv=view.findViewById(R.id.level_iv);
        hot_tv=view.findViewById(R.id.hot_tv);
        welcome_tv=view.findViewById(R.id.welcome_tv);
        this.context = context;

    }

    /**
     * Fills the cached views from a ChatroomWelcome; any other content type leaves the view
     * untouched. The listeners capture msgContent, so a tap reads the user id at click time from
     * the message most recently bound to this view.
     */
    @Override
    public void setContent(final MessageContent msgContent, String senderUserId) {
        if (msgContent instanceof ChatroomWelcome) {
            ChatroomWelcome welcome = (ChatroomWelcome) msgContent;
            // Concatenating with an empty string turns the name into text, so a null name is shown
            // as the word null.
            username.setText(welcome.getUserInfo().getName() + "");
            // Both icons are reset to visible because the level-0, exit and plain-greeting paths
            // hide them, and a reused view would otherwise keep them hidden.
            level_iv.setVisibility(View.VISIBLE);
             msgText.setVisibility(View.VISIBLE);
            // The numeric level is turned into a string to match the case labels, so level 7
            // becomes "7" and selects img_room_level7 with its colour. A level outside 0 to 40
            // matches no case, so the name colour and badge keep what the view already had.
            switch (welcome.getLevel() + "") {
                case "0":
                    // Level 0 has no badge and shows the name in grey.
                    level_iv.setVisibility(View.GONE);
                    username.setTextColor(Color.parseColor("#c3c3c3"));
                    break;
                case "1":
                    // Each level from 1 to 40 pairs one colour with its own badge drawable; some
                    // colours repeat, such as #4a5bfd for levels 17 and 28.
                    username.setTextColor(Color.parseColor("#ff4848"));
                    level_iv.setImageResource(R.mipmap.img_room_level1);
                    break;
                case "2":
                    username.setTextColor(Color.parseColor("#fd4af1"));
                    level_iv.setImageResource(R.mipmap.img_room_level2);
                    break;
                case "3":
                    username.setTextColor(Color.parseColor("#8d48fd"));
                    level_iv.setImageResource(R.mipmap.img_room_level3);
                    break;
                case "4":
                    username.setTextColor(Color.parseColor("#c948fd"));
                    level_iv.setImageResource(R.mipmap.img_room_level4);
                    break;

                case "5":
                    username.setTextColor(Color.parseColor("#fd4a9c"));
                    level_iv.setImageResource(R.mipmap.img_room_level5);
                    break;
                case "6":
                    username.setTextColor(Color.parseColor("#77fd47"));
                    level_iv.setImageResource(R.mipmap.img_room_level6);
                    break;
                case "7":
                    username.setTextColor(Color.parseColor("#ff3535"));
                    level_iv.setImageResource(R.mipmap.img_room_level7);
                    break;
                case "8":
                    username.setTextColor(Color.parseColor("#5a48fd"));
                    level_iv.setImageResource(R.mipmap.img_room_level8);
                    break;
                case "9":
                    username.setTextColor(Color.parseColor("#4262e1"));
                    level_iv.setImageResource(R.mipmap.img_room_level9);
                    break;
                case "10":
                    username.setTextColor(Color.parseColor("#4cbdfd"));
                    level_iv.setImageResource(R.mipmap.img_room_level10);
                    break;

                case "11":
                    username.setTextColor(Color.parseColor("#48effb"));
                    level_iv.setImageResource(R.mipmap.img_room_level11);
                    break;
                case "12":
                    username.setTextColor(Color.parseColor("#4afd9f"));
                    level_iv.setImageResource(R.mipmap.img_room_level12);
                    break;
                case "13":
                    username.setTextColor(Color.parseColor("#0a0aff"));
                    level_iv.setImageResource(R.mipmap.img_room_level13);
                    break;
                case "14":
                    username.setTextColor(Color.parseColor("#0dff0d"));
                    level_iv.setImageResource(R.mipmap.img_room_level14);
                    break;
                case "15":
                    username.setTextColor(Color.parseColor("#99fd47"));
                    level_iv.setImageResource(R.mipmap.img_room_level15);
                    break;
                case "16":
                    username.setTextColor(Color.parseColor("#ffb857"));
                    level_iv.setImageResource(R.mipmap.img_room_level16);
                    break;

                case "17":
                    username.setTextColor(Color.parseColor("#4a5bfd"));
                    level_iv.setImageResource(R.mipmap.img_room_level17);
                    break;
                case "18":
                    username.setTextColor(Color.parseColor("#fd4a4a"));
                    level_iv.setImageResource(R.mipmap.img_room_level18);
                    break;
                case "19":
                    username.setTextColor(Color.parseColor("#cffd47"));
                    level_iv.setImageResource(R.mipmap.img_room_level19);
                    break;
                case "20":
                    username.setTextColor(Color.parseColor("#f9fe58"));
                    level_iv.setImageResource(R.mipmap.img_room_level20);
                    break;

                case "21":
                    username.setTextColor(Color.parseColor("#eb2c6e"));
                    level_iv.setImageResource(R.mipmap.img_room_level21);
                    break;
                case "22":
                    username.setTextColor(Color.parseColor("#f589a2"));
                    level_iv.setImageResource(R.mipmap.img_room_level22);
                    break;
                case "23":
                    username.setTextColor(Color.parseColor("#79b19a"));
                    level_iv.setImageResource(R.mipmap.img_room_level23);
                    break;
                case "24":
                    username.setTextColor(Color.parseColor("#21b6c3"));
                    level_iv.setImageResource(R.mipmap.img_room_level24);
                    break;
                case "25":
                    username.setTextColor(Color.parseColor("#18b86a"));
                    level_iv.setImageResource(R.mipmap.img_room_level25);
                    break;

                case "26":
                    username.setTextColor(Color.parseColor("#ee7fa0"));
                    level_iv.setImageResource(R.mipmap.img_room_level26);
                    break;
                case "27":
                    username.setTextColor(Color.parseColor("#e96a3b"));
                    level_iv.setImageResource(R.mipmap.img_room_level27);
                    break;
                case "28":
                    username.setTextColor(Color.parseColor("#4a5bfd"));
                    level_iv.setImageResource(R.mipmap.img_room_level28);
                    break;
                case "29":
                    username.setTextColor(Color.parseColor("#fd4a4a"));
                    level_iv.setImageResource(R.mipmap.img_room_level29);
                    break;
                case "30":
                    username.setTextColor(Color.parseColor("#d99750"));
                    level_iv.setImageResource(R.mipmap.img_room_level30);
                    break;
                case "31":
                    username.setTextColor(Color.parseColor("#be5641"));
                    level_iv.setImageResource(R.mipmap.img_room_level31);
                    break;
                case "32":
                    username.setTextColor(Color.parseColor("#e5206a"));
                    level_iv.setImageResource(R.mipmap.img_room_level32);
                    break;

                case "33":
                    username.setTextColor(Color.parseColor("#eb6666"));
                    level_iv.setImageResource(R.mipmap.img_room_level33);
                    break;
                case "34":
                    username.setTextColor(Color.parseColor("#d9447a"));
                    level_iv.setImageResource(R.mipmap.img_room_level34);
                    break;
                case "35":
                    username.setTextColor(Color.parseColor("#84c0bc"));
                    level_iv.setImageResource(R.mipmap.img_room_level35);
                    break;
                case "36":
                    username.setTextColor(Color.parseColor("#1b5c95"));
                    level_iv.setImageResource(R.mipmap.img_room_leve36);
                    break;
                case "37":
                    username.setTextColor(Color.parseColor("#5e1e48"));
                    level_iv.setImageResource(R.mipmap.img_room_level37);
                    break;
                case "38":
                    username.setTextColor(Color.parseColor("#fd4848"));
                    level_iv.setImageResource(R.mipmap.img_room_level38);
                    break;
                case "39":
                    username.setTextColor(Color.parseColor("#ca1f76"));
                    level_iv.setImageResource(R.mipmap.img_room_level39);
                    break;
                case "40":
                    username.setTextColor(Color.parseColor("#cf926e"));
                    level_iv.setImageResource(R.mipmap.img_room_level40);
                    break;

            }

            // The icon, badge and name all open the same profile screen for the message's user,
            // passing the user id plus fixed mic and add extras; nothing happens when
            // Tools.isEmpty reports the id as empty.
            msgText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId())
                                .putExtra("mic", "mic").putExtra("add", "add"));
                    }
                }
            });
            // Same profile launch as the icon, so tapping the level badge behaves identically.
            level_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId())
                                .putExtra("mic", "mic").putExtra("add", "add"));
                    }
                }
            });
            // Same profile launch for taps on the user name.
            username.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("user_id", "" + msgContent.getUserInfo().getUserId())
                                .putExtra("mic", "mic").putExtra("add", "add"));
                    }
                }
            });

            // An isOut value of "1" marks the user leaving: the noble icon is hidden, the prefix
            // is cleared and the text reads "left the room" in white on the plain background. Any
            // other value, including an empty one, is treated as an arrival.
            if(!Tools.isEmpty(welcome.getIsOut()) && welcome.getIsOut().equals("1")){

                 msgText.setVisibility(GONE);
                  welcome_tv.setText("");
                hot_tv.setText("退出了房间");
                hot_tv.setTextColor(Color.parseColor("#ffffff"));
                come_layout.setBackgroundResource(R.drawable.boder_all_circular_home);

            }else {

                // The noble background is applied first and is replaced below when the plain
                // greeting applies.
                come_layout.setBackgroundResource(R.drawable.boder_all_circular_wellcome);

                // The noble greeting needs both a level and a noble title
                if (welcome.getLevel() == 0  || welcome.getNoble_id()==0){
                    // Plain greeting: "welcome" and "arrived" around the name, both in white, with
                    // no noble icon; for example, level 12 with noble_id 0 lands here while still
                    // showing its level badge.
                    come_layout.setBackgroundResource(R.drawable.boder_all_circular_home);
                    hot_tv.setText(" 光临");
                    hot_tv.setTextColor(Color.parseColor("#ffffff"));
                    welcome_tv.setText("欢迎 ");
                    welcome_tv.setTextColor(Color.parseColor("#ffffff"));
                    msgText.setVisibility(View.GONE);
                }else{

                    // Noble arrivals replace the level colour of the name with one fixed colour
                    // and label the prefix as a noble rank.
                    username.setTextColor(Color.parseColor("#ca1f76"));
                     welcome_tv.setText("爵位身份 ");
                    welcome_tv.setTextColor(Color.parseColor("#ffffff"));
                    // noble_id values 1 to 5 each pick their own rank icon; ranks 3, 4 and 5 add a
                    // popularity bonus of 200, 500 and 1000 to the arrival text.
                    if(welcome.getNoble_id()==1){
                        msgText.setImageResource(R.mipmap.img_room_fw);
                         hot_tv.setText("大驾光临");
                    }else if(welcome.getNoble_id()==2){
                        msgText.setImageResource(R.mipmap.img_room_jw);
                        hot_tv.setText("大驾光临");
                    }else if(welcome.getNoble_id()==3){
                        msgText.setImageResource(R.mipmap.img_room_qw);
                        hot_tv.setText("大驾光临");
                        hot_tv.setText("大驾光临,人气+200");

                    }else if(welcome.getNoble_id()==4){
                        msgText.setImageResource(R.mipmap.img_room_hd);
                         hot_tv.setText("大驾光临,人气+500");
                    }else if(welcome.getNoble_id()==5){
                        msgText.setImageResource(R.mipmap.img_room_god);
                        hot_tv.setText("大驾光临,人气+1000");
                    }else{
                        // Any other nonzero noble id shows a generic "welcome" phrase and keeps
                        // the noble background.
                        hot_tv.setText("欢迎光临");
                        come_layout.setBackgroundResource(R.drawable.boder_all_circular_wellcome);
                    }

                }




            }

        }
    }
}
