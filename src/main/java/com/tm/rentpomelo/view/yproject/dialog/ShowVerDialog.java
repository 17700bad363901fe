/*
 * Shows a dialog with a profile header (avatar, name, location, and age with a sex icon) and a
 * banner of GetPassDataBean entries. A button's visibility follows the self_status of the banner
 * entry currently reported. onCreate sets the content view and window size, then initViews binds
 * the profile fields and wires the banner. The button is hidden when the shown entry's
 * isSelf_status is true. When tapped, it calls onOnClick on the listener, if one is set, and then
 * dismisses.
 */
package com.tm.rentpomelo.view.yproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.yproject.ada.YVerBannerAdapter;
import com.example.library.banner.BannerLayout;
import com.tm.rentpomelo.view.yproject.ent.GetPassDataBean;

import java.util.List;

public class ShowVerDialog extends Dialog {

    private RecyclerView recyclerView;

    private Activity mActivity;

    /**
     * May be null; the button handler checks it before calling.
     */
    private SelectDialogListener mListener;

    private ImageView iv_back;

    private TextView tv_verBtn;

    private List<GetPassDataBean.DataDTO> list;

    private BannerLayout recycler;

    private ImageView r_img;

    private TextView tv_name,tv_sexAge,tv_location;

    private CardView cv_view;

    /**
     * Only 1 selects the male icon and background; every other value, including 0, gets the female
     * ones.
     */
    private int sex;
    private String age;
    private String location;
    private String imgUrl;
    private String name;


    /**
     * 定义一个选择结果的回调接口
     */
    public interface SelectDialogListener {
        void onOnClick();
    }

    /**
     * list must be non-null: it is sized here, handed to the banner adapter, and indexed by each
     * banner position callback.
     */
    public ShowVerDialog(Activity activity, int theme,SelectDialogListener callback, List<GetPassDataBean.DataDTO> list
            ,String imgUrl
            ,String name
            ,int sex
            ,String age
            ,String location) {
        super(activity, theme);
        mActivity = activity;
        this.mListener = callback;
        this.list = list;
        this.imgUrl = imgUrl;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.location = location;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.y_dialog_show_ver, null);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 设置显示动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.YDialogTheme);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The 50-pixel padding gives the full-width window side margins; onWindowAttributesChanged
        // applies the edited width and height.
        window.getDecorView().setPadding(50, 0, 50, 0);
        this.onWindowAttributesChanged(wl);

        initViews();
    }


    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_verBtn = findViewById(R.id.tv_verBtn);

        recycler = findViewById(R.id.recycler);
        recyclerView = findViewById(R.id.recyclerView);
        r_img = findViewById(R.id.r_img);

        tv_name = findViewById(R.id.tv_name);
        tv_sexAge = findViewById(R.id.tv_sexAge);
        tv_location = findViewById(R.id.tv_location);

        cv_view = findViewById(R.id.cv_view);
        // "#00000000" has zero alpha, so the card paints no background color of its own.
        cv_view.setCardBackgroundColor(Color.parseColor("#00000000"));

        Glide.with(mActivity).load(imgUrl)
                .placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(r_img);

        tv_name.setText(name);
        tv_location.setText(location);

        tv_sexAge.setText(age);
        // Icon and background are chosen together, so the tag never mixes one sex's icon with the
        // other's background.
        if (sex==1){
            Drawable drawablePos = mActivity.getResources().getDrawable(R.mipmap.nan);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawablePos.setBounds(0, 0, drawablePos.getIntrinsicWidth(), drawablePos.getMinimumHeight());
            tv_sexAge.setCompoundDrawables(drawablePos, null, null, null);//只放左边

            tv_sexAge.setBackground(mActivity.getResources().getDrawable(R.drawable.boder_all__sex_mnan));
        } else {
            Drawable drawablePos = mActivity.getResources().getDrawable(R.mipmap.nv);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawablePos.setBounds(0, 0, drawablePos.getIntrinsicWidth(), drawablePos.getMinimumHeight());
            tv_sexAge.setCompoundDrawables(drawablePos, null, null, null);//只放左边

            tv_sexAge.setBackground(mActivity.getResources().getDrawable(R.drawable.boder_all__sex_womnan));
        }

        // Before any banner position is reported, visibility comes from the first entry; an empty
        // list leaves the layout's default visibility.
        if (list.size()>0) {
            if (list.get(0).isSelf_status()) {
                tv_verBtn.setVisibility(View.GONE);
            } else {
                tv_verBtn.setVisibility(View.VISIBLE);
            }
        }

        // Adapter and position callback share the same list, so a reported position is used
        // directly as an index into it.
        YVerBannerAdapter adapter = new YVerBannerAdapter(mActivity, list);

        // Banner item clicks are handled with an empty body, so tapping an item does nothing.
        adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        recycler.setOnBannerItemPosListener(new BannerLayout.OnBannerItemPosListener() {
            @Override
            public void onPos(int position) {
                // For example, if position 2 is reported, list.get(2).isSelf_status() decides
                // whether the button shows.
                if (list.get(position).isSelf_status()){
                    tv_verBtn.setVisibility(View.GONE);
                } else {
                    tv_verBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler.setAdapter(adapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The callback passes no position, so the listener cannot tell from it which banner entry
        // was on screen.
        tv_verBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOnClick();
                }
                dismiss();
            }
        });
    }

}
