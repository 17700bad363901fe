/*
 * Shows a popup at the bottom of the anchor's window where the user picks up to five hobby tags
 * from a list of TagsDTO and submits their tag texts as one comma-joined string. A static Boolean
 * list, chenck, mirrors the tags by index and starts all false. Item taps toggle entries within
 * the limit, and the commit button reads the list to build the result. After the callback fires,
 * chenck is cleared and set to null, and the popup closes.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.TagBean;
import com.tm.rentpomelo.view.adapter.activity.Label_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改资料的弹窗
 */
public class Change_UserInfo_labe_Popwindows extends PopupWindow {


    RecyclerView label_rv;
    ImageView close_iv;
    LabelInterface labelInterface;
    TextView commit_tv;
    Label_Adapter label_adapter;
    /**
     * Indexed by the same positions that the adapter reports and that chenck stores.
     */
    private final List<TagBean.TagsDTO> data;

    public void setLabelInterface(LabelInterface labelInterface) {
        this.labelInterface = labelInterface;
    }

    public Change_UserInfo_labe_Popwindows(Context context, View view, List<TagBean.TagsDTO> data) {
        super(context);
        this.data = data;
        init(context, view);
    }

    void init(final Context mContext, View anchor) {

        View view = View.inflate(mContext, R.layout.change_userinfo_job_popwindows, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        label_rv = view.findViewById(R.id.label_rv);
        close_iv = view.findViewById(R.id.close_iv);
        commit_tv = view.findViewById(R.id.commit_tv);

        close_iv.setOnClickListener(view1 -> {
            dismiss();

        });

        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        label_rv.setLayoutManager(manager);
        label_adapter = new Label_Adapter();
        label_rv.setAdapter(label_adapter);
        // One false entry is added per tag, so chenck.get(i) and data.get(i) refer to the same
        // tag.
        chenck = new ArrayList<>();
        chenck.clear();
        for (int i = 0; i < data.size(); i++) {
            chenck.add(false);
        }

        label_adapter.setData(data);

        label_adapter.setLabel_adapter(position -> {
            // The toggle is applied before counting. If the new total is 6, above the limit of 5,
            // the tap is reverted to unselected and the method returns without a redraw.
            chenck.set(position, !chenck.get(position));
            int is_chenck = 0;
            for (int i = 0; i < data.size(); i++) {
                if (chenck.get(i)) {
                    is_chenck = is_chenck + 1;
                }
            }
            if (is_chenck > 5) {
                Toast.makeText(mContext, "爱好最多选择五个", Toast.LENGTH_SHORT).show();
                chenck.set(position, false);
                return;
            }
            label_adapter.notifyDataSetChanged();
        });


        commit_tv.setOnClickListener(v -> {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < chenck.size(); i++) {
                if (chenck.get(i)) {

                    // Each selected tag's text is followed by a comma. The tags "run" and "read"
                    // give "run,read,", and the last character is removed before the callback.
                    sb.append(data.get(i).getTag()).append(",");
                }
            }
            // With nothing selected the builder stays empty, so a prompt is shown and the popup
            // stays open.
            if (sb.length() < 2) {

                Toast.makeText(mContext, "请选择爱好", Toast.LENGTH_SHORT).show();
                return;
            }

            labelInterface.Onclick(sb.substring(0, sb.length() - 1));
            // The list is cleared and nulled only after the callback returns. chenck then stays
            // null until another instance of this class runs init.
            chenck.clear();
            chenck = null;
            dismiss();

        });
    }

    /**
     * Because the field is static, all instances of this class share one list, and each new
     * popup's init replaces it.
     */
    public static List<Boolean> chenck;

    public interface LabelInterface {
        void Onclick(String tag);
    }
}
