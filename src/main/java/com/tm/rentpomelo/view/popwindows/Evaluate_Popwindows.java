/*
 * Builds and immediately shows a rating popup. title_rv lists the WaitBean data entries, which act
 * as levels, and evapop_rv lists the tags of the selected entry, both as wrapping rows of chips.
 * setWaitBeanBaseBean must be called after construction to fill both lists. It selects entry 0
 * first. Tapping a level swaps in that entry's level and tags and clears the previous checks.
 * Commit joins the checked tags with commas and passes them, with the order id and the current
 * level, to CommitListener, or shows a toast and stays open when none are checked.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import com.tm.rentpomelo.bean.activity.WaitBean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.Evaluate_Adapter;
import com.tm.rentpomelo.view.adapter.popwindows.Evaluate_Popwindows_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Evaluate_Popwindows extends PopupWindow {

    RecyclerView evapop_rv,title_rv;

    Evaluate_Adapter evaluate_adapter;

    /**
     * Static, so it is shared by every instance of this class. It holds the same tag objects
     * handed to the tag adapter, which is how commit reads checked flags set on them.
     */
    public static List<WaitBean.DataDTO.TagsDTO> tagsBeanList = new ArrayList<>();

    Evaluate_Popwindows_Adapter adapter;
    CommitListener commitListener;
    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public interface CommitListener{
        /**
         * Called with the comma-joined checked tags, the order id given to the constructor, and
         * the level of the selected entry.
         */
        void Onclick(String tag,String order_id,int level);
    }


    WaitBean waitBeanBaseBean;

    /**
     * Needs getData() to hold at least one entry. It copies entry 0's tags into tagsBeanList,
     * resets each tag's checked flag, numbers each tag by position (0, 1, 2, …), takes entry 0's
     * level, then gives all entries to the level adapter and entry 0's tags to the tag adapter.
     * The adapters are created in init, so this only works after construction.
     */
    public void setWaitBeanBaseBean(WaitBean waitBeanBaseBean) {
        this.waitBeanBaseBean = waitBeanBaseBean;
        // Clearing first stops tags of an earlier bean from staying in the shared list.
        tagsBeanList.clear();
        for (int i=0;i<waitBeanBaseBean.getData().get(0).getTags().size();i++){
            tagsBeanList.add(waitBeanBaseBean.getData().get(0).getTags().get(i));
            tagsBeanList.get(i).setChencked(false);
            tagsBeanList.get(i).setItem(i);
        }
        level = waitBeanBaseBean.getData().get(0).getLevel();
        evaluate_adapter.setTags(waitBeanBaseBean.getData());
        adapter.setTags(waitBeanBaseBean.getData().get(0).getTags());
    }

    Context context;
    ImageView close_iv;
    TextView commit_tv;



    /**
     * Rebuilt from scratch on every commit tap.
     */
    private String tags;

    /**
     * Stores the context and order id before init runs, then builds and shows the popup. Both
     * lists stay empty until setWaitBeanBaseBean is called.
     */
    public Evaluate_Popwindows(Context context, View view, String order_id){
        super(context);
        this.context=context;
        this.order_id = order_id;
        init(context,view);
    }
    private String order_id;
    /**
     * Starts as the level of entry 0 and is replaced whenever another entry is tapped.
     */
    private int level;
    void init(Context mContext,View parent){
        View view=View.inflate(mContext, R.layout.evalute_popwindows,null);
        ButterKnife.bind(this,view);

        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        evapop_rv=view.findViewById(R.id.evapop_rv);
        title_rv=view.findViewById(R.id.title_rv);
        close_iv=view.findViewById(R.id.close_iv);
        commit_tv=view.findViewById(R.id.commit_tv);

        // Both lists lay out items in rows that wrap onto new lines, starting from the left.
        FlexboxLayoutManager flexboxLayoutManager1=new FlexboxLayoutManager(mContext);
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        title_rv.setLayoutManager(flexboxLayoutManager1);
        evaluate_adapter=new Evaluate_Adapter();
        title_rv.setAdapter(evaluate_adapter);

        FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        evapop_rv.setLayoutManager(flexboxLayoutManager);
        // The tag adapter is attached to evapop_rv only at the end of init, after its tap listener
        // is set.
        adapter=new Evaluate_Popwindows_Adapter();


        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

       // For a tapped entry index, this repeats what setWaitBeanBaseBean does for entry 0. It sets
       // the level, refills the shared list with that entry's tags, clears their checks and
       // renumbers them. It then tells the level adapter which index was picked and gives the tag
       // adapter the new tags.
       evaluate_adapter.setEvaluateListener(new Evaluate_Adapter.EvaluateListener() {
           @Override
           public void Onclick(int item) {
               level = waitBeanBaseBean.getData().get(item).getLevel();
               tagsBeanList.clear();
               for (int i=0;i<waitBeanBaseBean.getData().get(item).getTags().size();i++){
                   tagsBeanList.add(waitBeanBaseBean.getData().get(item).getTags().get(i));
                   tagsBeanList.get(i).setChencked(false);
                   tagsBeanList.get(i).setItem(i);
               }
               evaluate_adapter.setChick(item);
               adapter.setTags(waitBeanBaseBean.getData().get(item).getTags());
           }
       });


       // Example: if tags "A" and "C" are checked, the loop builds "A,C,", and the trim turns it
       // into "A,C".
       commit_tv.setOnClickListener(view1 -> {
           tags="";
           for (int i=0;i<tagsBeanList.size();i++){
               if (tagsBeanList.get(i).isChencked()){
                   tags+=tagsBeanList.get(i).getTag()+",";
               }
           }
           // drop the trailing comma
           if (tags.length()>1)
           tags=tags.substring(0,tags.length()-1);
           // If Tools.isEmpty judges the result empty, a toast asks for a tag, the listener is not
           // called, and the popup stays open.
           if (Tools.isEmpty(tags)){
               Toast.makeText(mContext, "请选择标签", Toast.LENGTH_SHORT).show();
               return;
           }
           // The listener must be set before commit is tapped. The popup closes only after the
           // listener returns.
           commitListener.Onclick(tags,order_id,level);
           dismiss();
       });


        // A tag tap hands its index back to the same adapter's setItem, so the adapter keeps the
        // selection state.
        adapter.setEvaluteListener(new Evaluate_Popwindows_Adapter.EvaluteListener() {
            @Override
            public void Onclicl(int item) {
                adapter.setItem(item);
            }
        });
        evapop_rv.setAdapter(adapter);
    }
}
