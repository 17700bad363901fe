/*
 * Bottom popup that lists a user's skills in a horizontal row through Conversation_Server_Adapter,
 * which is built with the given user id. The constructor stores the skill list before init runs,
 * because init passes it to the adapter right after attaching the adapter. The window closes when
 * the adapter fires its server callback or when gift_v is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.view.adapter.activity.Conversation_Server_Adapter;

import java.util.List;

public class Conversation_Skill_Popwindows extends PopupWindow {

    public Conversation_Skill_Popwindows(Context context, View parent, List<SettingUserInfo.SkillListBean> skill_list, String uiser_id) {
        super(context);
        // Must be assigned before init, which reads it when filling the adapter.
        this.skill_list = skill_list;
        init(context, parent,uiser_id);
    }

    RecyclerView gift_rv;
    View gift_v;
    Conversation_Server_Adapter adapter;
    private List<SettingUserInfo.SkillListBean> skill_list;

    void init(Context mContext, View parent, String uiser_id) {
        final View view = View.inflate(mContext, R.layout.conversation_skill_ppwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable drawable = new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        gift_rv=view.findViewById(R.id.gift_rv);
        gift_v=view.findViewById(R.id.gift_v);

        gift_rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        adapter = new Conversation_Server_Adapter(uiser_id);
        // The adapter's callback takes no arguments, and this popup only closes in response; any
        // other action on that tap is left to the adapter.
        adapter.setServerOnclick(() -> {
            dismiss();
        });

        gift_rv.setAdapter(adapter);
        // The list is handed over after setAdapter, so the adapter already attached to the row
        // receives it directly.
        adapter.setSkill_list(skill_list);

        gift_v.setOnClickListener(view1 -> {
            dismiss();
        });

    }
}
