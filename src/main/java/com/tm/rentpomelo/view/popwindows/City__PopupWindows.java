/*
 * Presents a two-level province and city picker read from the province.json asset and reports the
 * choices to a PopOnClick callback. init parses the file with Gson, puts a placeholder entry "无选项"
 * before the real provinces and lists them in rv_1. Picking a province loads its cities into rv_2
 * and reveals that list. The chosen province index is kept in adapterPosition1, which the list
 * handlers, the backdrop tap and setAdapterPosition1 all share. The caller must show the window
 * and set popOnClick before any tap or preselection.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.GetJsonDataUtil;
import com.tm.rentpomelo.bean.JsonBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.popwindows.City_PopupWAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择的弹窗
 */
public class City__PopupWindows extends PopupWindow {


    RecyclerView rv_1, rv_2;
    RelativeLayout city_pop_layout;
    City_PopupWAdapter city_popupWAdapter, city_popupWAdapter1;
    PopOnClick popOnClick;

    public void setPopOnClick(PopOnClick popOnClick) {
        this.popOnClick = popOnClick;
    }

    public City__PopupWindows(Context context) {
        super(context);
        init(context);
    }

    void init(final Context mContext) {

        View view = View.inflate(mContext, R.layout.city_popupwindows, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        rv_1 = view.findViewById(R.id.rv_1);
        rv_2 = view.findViewById(R.id.rv_2);
        city_pop_layout = view.findViewById(R.id.city_pop_layout);
        city_popupWAdapter = new City_PopupWAdapter();
        city_popupWAdapter1 = new City_PopupWAdapter();
        rv_1.setLayoutManager(new MyLinearLayoutManager(mContext));
        rv_2.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The city list stays hidden until a province is tapped or preselected.
        rv_2.setVisibility(View.INVISIBLE);
        rv_1.setAdapter(city_popupWAdapter);
        rv_2.setAdapter(city_popupWAdapter1);

        beanBaseBean = new ArrayList<>();
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取json文件数据
        Type listType = new TypeToken<List<JsonBean>>() {
        }.getType();
        List<JsonBean> jsonBean = GsonHelper.gson.fromJson(JsonData, listType);

        // The placeholder province holds one city and one area, both "无选项", so index 0 is a
        // selectable "no choice" entry. Real provinces therefore start at index 1, and the first
        // province in the file ends up at position 1.
        JsonBean bean_1 = new JsonBean();
        bean_1.setName("无选项");
        List<JsonBean.CityBean> cityBeans = new ArrayList<>();
        JsonBean.CityBean cityBean = new JsonBean.CityBean();
        List<String> area = new ArrayList<>();
        area.add("无选项");
        cityBean.setArea(area);
        cityBean.setName("无选项");
        cityBeans.add(cityBean);
        bean_1.setCityList(cityBeans);
        beanBaseBean.add(bean_1);
        beanBaseBean.addAll(jsonBean);
        city_popupWAdapter.setList(beanBaseBean);
        city_popupWAdapter.setCityPopListener(new City_PopupWAdapter.CityPopListener() {
            @Override
            public void Onclick(int position) {
                // The stored index lets the city handler and the backdrop tap report which
                // province the current city list belongs to.
                adapterPosition1 = position;
                beanBaseBean.get(adapterPosition1).getName();
                city_popupWAdapter1.setCity(beanBaseBean.get(position).getCityList());
                city_popupWAdapter.setItemClick(position);
                rv_2.setVisibility(View.VISIBLE);
                // Event code 1 means a province was picked. The window stays open for the city
                // step.
                popOnClick.Onclick(1, beanBaseBean.get(position).getName(), adapterPosition1);

            }
        });
        city_popupWAdapter1.setCityPopListener(new City_PopupWAdapter.CityPopListener() {
            @Override
            public void Onclick(int position) {
                city_popupWAdapter1.setItemClick(position);

                // Event code 2 carries the city name found through the remembered province. For
                // example, province index 3 and city position 0 report the first city of the
                // fourth entry in beanBaseBean, and then the picker closes.
                popOnClick.Onclick(2, beanBaseBean.get(adapterPosition1).getCityList().get(position).getName(), adapterPosition1);
                dismiss();
            }
        });
        city_pop_layout.setOnClickListener(v -> {
            // Event code 3 reports a tap on the backdrop with an empty string. If no province has
            // been chosen yet, the index sent is 0, the placeholder.
            popOnClick.Onclick(3, "", adapterPosition1);
            dismiss();
        });
    }


    public interface PopOnClick {
        void Onclick(int position, String str, int adapterPosition1);
    }

    List<JsonBean> beanBaseBean;

    /**
     * Starts at 0, the placeholder entry added in init.
     */
    private int adapterPosition1 = 0;

    /**
     * Preselects a province the way a tap would, but fires the callback before updating the lists.
     * popOnClick must already be set, and the index must lie within beanBaseBean, counting the
     * placeholder at 0.
     */
    public void setAdapterPosition1(int adapterPosition1) {
        this.adapterPosition1 = adapterPosition1;
        popOnClick.Onclick(1, beanBaseBean.get(adapterPosition1).getName(), adapterPosition1);

        city_popupWAdapter1.setCity(beanBaseBean.get(adapterPosition1).getCityList());
        city_popupWAdapter.setItemClick(adapterPosition1);
        rv_2.setVisibility(View.VISIBLE);
    }
}
