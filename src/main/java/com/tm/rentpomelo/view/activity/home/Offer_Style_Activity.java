/*
 * Shows a list of forms, lets the user pick one and returns the choice to the calling screen.
 * initData reads up to three extras and fills the adapter from rowsBean's forms when that extra is
 * present, otherwise from cateDetailBean's forms. It then registers a row-click callback. The
 * callback puts the chosen form into a result Intent as "FormBean", sets a result code that
 * depends on the id extra and on which bean was supplied, and finishes. The back icon finishes
 * with no result.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateDetailBean;
import com.tm.rentpomelo.bean.home.OfferBean;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.activity.Offer_Style_Adapter;

import java.io.Serializable;

public class Offer_Style_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.offer_rv)
    RecyclerView offerRv;

    private OfferBean.RowsBean rowsBean;
    CateDetailBean cateDetailBean;
    Offer_Style_Adapter adapter;

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The title text means "form".
        activityTitleIncludeCenterTv.setText("形式");
        if (getIntent().hasExtra("rowsBean")) {
            rowsBean = (OfferBean.RowsBean) getIntent().getSerializableExtra("rowsBean");
        }
        if (getIntent().hasExtra("bean")) {
            cateDetailBean = (CateDetailBean) getIntent().getSerializableExtra("bean");
        }
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id",-1);
        }
        offerRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Offer_Style_Adapter();
        offerRv.setAdapter(adapter);
        // Without rowsBean the list comes from cateDetailBean, so a caller must send one of the
        // two extras.
        if(rowsBean!=null){
            adapter.setForm(rowsBean.getForms());
        }else{
            adapter.setFormBeans(cateDetailBean.getForm());
        }

        adapter.setOfferStyleOnclick(position -> {
            Intent intent = new Intent();
            // An id other than -1 sends cateDetailBean's form at the tapped row with code 1112.
            // Otherwise rowsBean's form goes out with 121, or cateDetailBean's with 122.
            if (id != -1) {
                // The cast selects the Serializable overload of putExtra.
                intent.putExtra("FormBean", (Serializable) cateDetailBean.getForm().get(position));
                setResult(1112, intent);
            }  else {
                if(rowsBean!=null){
                    intent.putExtra("FormBean", (Serializable) rowsBean.getForms().get(position));
                    setResult(121, intent);
                }else{
                intent.putExtra("FormBean", (Serializable) cateDetailBean.getForm().get(position));
                setResult(122, intent);
                }
            }
            finish();
        });

    }
    /**
     * -1 means no id extra was given. initData is the only place that changes it.
     */
    private int id = -1;


    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }
    @Override
    public int addContentView() {

        return R.layout.activity_offer_style;
    }

}
