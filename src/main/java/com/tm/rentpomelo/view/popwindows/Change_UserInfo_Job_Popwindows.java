/*
 * Shows a full-screen popup at the bottom of the anchor's window listing job tags from the given
 * list, and hands the chosen job's id and name to a LabelInterface callback. The constructor
 * stores the list, then init inflates the layout, shows the window at once, finds the views and
 * fills a JobAdapter laid out by a wrapping flexbox. A single tap reports the choice and closes
 * the popup, so the second title line and the commit button are hidden.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.TagBean;
import com.tm.rentpomelo.view.adapter.popwindows.JobAdapter;

import java.util.List;

/**
 * 修改资料的弹窗
 */
public class Change_UserInfo_Job_Popwindows extends PopupWindow {


    RecyclerView label_rv;
    ImageView close_iv;
    /**
     * Receives the chosen job. Set it right after construction, because the popup is already on
     * screen and the item handler calls it directly.
     */
    LabelInterface labelInterface;
    TextView commit_tv;
    JobAdapter label_adapter;
    TextView title_tv, title_tv1;
    private List<TagBean.JobsDTO> data;

    public void setLabelInterface(LabelInterface labelInterface) {
        this.labelInterface = labelInterface;
    }

    public Change_UserInfo_Job_Popwindows(Context context, View view, List<TagBean.JobsDTO> data, int sex) {
        super(context);
        this.data = data;
        init(context, view, sex);
    }

    void init(final Context mContext, View anchor, int sex) {

        View view = View.inflate(mContext, R.layout.popwindows_change_userinfo_labe, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window gets a background so that PopupWindow can act on touches outside the content
        // and on the back key, together with the two flags that follow.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        label_rv = view.findViewById(R.id.label_rv);
        close_iv = view.findViewById(R.id.close_iv);
        commit_tv = view.findViewById(R.id.commit_tv);
        title_tv = view.findViewById(R.id.title_tv);
        title_tv1 = view.findViewById(R.id.title_tv1);

        close_iv.setOnClickListener(view1 -> {
            dismiss();
        });
        title_tv.setText("请选择您的职业");
        title_tv1.setVisibility(View.GONE);
        // Tags flow left to right in rows, wrap onto a new line when a row is full, and pack
        // toward the start edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        label_rv.setLayoutManager(manager);
        label_adapter = new JobAdapter();
        label_rv.setAdapter(label_adapter);

        label_adapter.setData(data);
        label_adapter.setLabel_adapter(position -> {

            // The adapter position indexes the same list the adapter was given, so position 2
            // reports the third job's id and name.
            labelInterface.Onclick(data.get(position).getJ_id(), data.get(position).getJob());
            dismiss();

        });
        commit_tv.setVisibility(View.GONE);
    }


    public interface LabelInterface {
        void Onclick(String id, String bq);
    }
}
