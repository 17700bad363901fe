/*
 * Lets the signed-in user edit their profile: head image, up to nine photos, name, description,
 * location, age and tag. initViews and initData fill the screen from PreferencesUtils. Every edit
 * made here calls saveInfo right away: a picker or dialog choice, a photo added or removed, or a
 * new head image. saveInfo builds a whole UserInfo from the on-screen values and the fields below,
 * then updates the database record for the user's phone number. The three-level location lists
 * must be built by initJsonData before showPickerView reads them.
 */
package com.brabevia.a.library.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.RadioButtonSelectDialog;
import com.brabevia.a.library.dialog.StatisticsTimeChoiceDialog;
import com.brabevia.a.library.utils.GetJsonDataUtil;
import com.brabevia.a.library.ui.ent.JsonBean;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.pictureselection.GridViewAdapter;
import com.brabevia.a.library.ui.pictureselection.PictureSelectorConfig;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.GlideImageEngine;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.YARoundImageView;
import com.brabevia.imagebrowserlibrary.MNImageBrowser;
import com.brabevia.picture.lib.PictureSelector;
import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;

//编辑个人中心
public class YAEditAboutMe extends YABaseActivity {

    private ImageView iv_back;
    private TextView tv_title, tv_txtName, tv_txtDesc, tv_dwBtn, tv_ageBtn, tv_tagBtn;
    private GridViewAdapter mGridViewAddImgAdapter;
    private FrameLayout fl_titleViewBG;
    private YARoundImageView iv_img;
    private LinearLayout ll_closeViewBtn;
    /**
     * Holds the gallery selection for the head image. It is cleared before the gallery opens and
     * replaced by the result for request code 1880.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Head image path written by saveInfo. It starts as the stored head image and is replaced by
     * the cut path of a newly picked image.
     */
    private String pathUrl = "";
    private GridView gridView;

    /**
     * Photo paths in display order. The grid adapter and the image browser are handed this same
     * list, and saveInfo joins it into one string.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * The three option lists run in parallel: options2Items.get(i) holds the city names of entry
     * i, and options3Items.get(i).get(c) holds the area names of that city.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Location fields start from the stored values, so saveInfo keeps the old location when the
     * picker is never used.
     */
    private String countryStr = PreferencesUtils.getCountry();
    private String stateStr = PreferencesUtils.getState();
    private String cityStr = PreferencesUtils.getCity();

    @Override
    protected void initTitle() {

    }

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_edit_about_me;
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);

        gridView = findViewById(R.id.gridView);

        iv_img = findViewById(R.id.iv_img);
        ll_closeViewBtn = findViewById(R.id.ll_closeViewBtn);
        tv_txtName = findViewById(R.id.tv_txtName);
        tv_txtDesc = findViewById(R.id.tv_txtDesc);
        tv_dwBtn = findViewById(R.id.tv_dwBtn);
        tv_ageBtn = findViewById(R.id.tv_ageBtn);
        tv_tagBtn = findViewById(R.id.tv_tagBtn);
        fl_titleViewBG = findViewById(R.id.fl_titleViewBG);


        // The stored list is comma-separated with a trailing comma from saveInfo. StringTokenizer
        // skips empty tokens, so "a,b," yields just [a, b].
        if (!StringUtils.isTxtNull(PreferencesUtils.getPhotoslist())) {
            mPicList.clear();
            StringTokenizer grabs = new StringTokenizer(PreferencesUtils.getPhotoslist(), ",");
            while (grabs.hasMoreTokens()) {
                mPicList.add(grabs.nextToken());
            }
        }

    }


    @Override
    protected void initData() {
        tv_title.setText("编辑个人");
        fl_titleViewBG.setBackgroundColor(getResources().getColor(R.color.p_transparent));
        pathUrl = PreferencesUtils.getHead();
        GlideRoundTransUtils.loadHeadImg(this, iv_img, PreferencesUtils.getHead());
        // The photo grid is built from mPicList, which initViews has already filled.
        setPhotos();
        tv_ageBtn.setText(String.valueOf(PreferencesUtils.getAge()));
        tv_dwBtn.setText(PreferencesUtils.getLocationStr(PreferencesUtils.getCity(), PreferencesUtils.getState(), PreferencesUtils.getCountry()));
        tv_tagBtn.setText(String.valueOf(PreferencesUtils.getTag()));
        // showPickerView reads the lists this fills, so this must run before the location row can
        // be tapped.
        initJsonData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Name and description are re-read each time the screen comes forward, so values stored
        // while another screen was on top are shown here.
        tv_txtName.setText(PreferencesUtils.getNikeName());
        tv_txtDesc.setText(PreferencesUtils.getDesc());
    }

    /**
     * Each call creates a fresh adapter (maximum 9 photos) and fresh listeners over mPicList, so
     * the grid matches the list after an add or a remove. The hint view is only shown here, when
     * photos exist and getDelPhotosToast is false; it is hidden only through its own click.
     */
    public void setPhotos() {
        if (mPicList.size() > 0) {
            if (!PreferencesUtils.getDelPhotosToast()) {
                ll_closeViewBtn.setVisibility(View.VISIBLE);
            }
        }


        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList, 9);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last displayed cell is a photo only when there are 9 photos, and then it
                // opens the browser. Otherwise it opens the multi-selector for the free slots
                // under request code 188: with 4 photos, up to 5 more.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 9) {
                        MNImageBrowser.with(YAEditAboutMe.this)
                                .setCurrentPosition(position)//设置当前要显示的图片位置
                                .setImageEngine(new GlideImageEngine())//设置加载引擎
                                .setImageList(mPicList)//设置图片引用列表
                                .show(view);//启动
                    } else {
                        PictureSelectorConfig.initMultiConfig(YAEditAboutMe.this, 9 - mPicList.size(), 188);
                    }
                } else {
                    MNImageBrowser.with(YAEditAboutMe.this)
                            .setCurrentPosition(position)//设置当前要显示的图片位置
                            .setImageEngine(new GlideImageEngine())//设置加载引擎
                            .setImageList(mPicList)//设置图片引用列表
                            .show(view);//启动
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // A long press on the last cell offers deletion only when there are 9 photos; with
                // fewer photos the press is consumed and nothing happens.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 9) {
                        DialogUtils.getInstance().showToastDialog(YAEditAboutMe.this, "温馨提示", "确定删除当前照片吗？", "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {

                            }

                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                // Removes the photo by grid position, then rebuilds the grid and
                                // saves, so the stored list drops the photo at once.
                                mPicList.remove(position);
                                setPhotos();
                                saveInfo();
                            }
                        });
                    }

                } else {
                    DialogUtils.getInstance().showToastDialog(YAEditAboutMe.this, "温馨提示", "确定删除当前照片吗？", "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {

                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            mPicList.remove(position);
                            setPhotos();
                            saveInfo();
                        }
                    });
                }


                // Returning true marks the long press as handled, so the item click does not also
                // fire.
                return true;
            }
        });
    }


    @Override
    protected void initListener() {
        iv_img.setOnClickListener(this);
        ll_closeViewBtn.setOnClickListener(this);
        tv_txtName.setOnClickListener(this);
        tv_txtDesc.setOnClickListener(this);
        tv_dwBtn.setOnClickListener(this);
        tv_ageBtn.setOnClickListener(this);
        tv_tagBtn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * The three selected positions index the parallel lists. For example, (1, 2, 0) gives country
     * options1Items[1], state options2Items[1][2] and city options3Items[1][2][0]. The row then
     * shows "country-state-city" and the result is saved.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
//返回的分别是三个级别的选中位置
                countryStr = options1Items.get(options1).getPickerViewText();
                stateStr = options2Items.get(options1).get(options2);
                cityStr = options3Items.get(options1).get(options2).get(options3);
                tv_dwBtn.setText(countryStr + "-" + stateStr + "-" + cityStr);
                saveInfo();//保存信息
            }
        })
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#95989A"))
                .setSubmitColor(Color.parseColor("#00E7C1"))
                .setDividerColor(Color.parseColor("#f6f6f6"))
                .setTextColorCenter(Color.parseColor("#00E7C1"))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads province.json from assets and parses it into options1Items. For each entry, its city
     * names go to options2Items and one area list per city goes to options3Items, keeping all
     * three lists aligned by index.
     */
    private void initJsonData() {
        ArrayList<JsonBean> jsonBean;
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // With this blank entry, choosing such a city in the picker sets cityStr to an
                    // empty string.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array, converting each element to a JsonBean with Gson. Any exception stops
     * parsing and returns the entries parsed so far, so unreadable input gives an empty list and
     * an empty picker.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Dispatches by the id of the tapped view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.iv_img) {
            selectList.clear();
            PictureSelectorConfig.openGallery(this, selectList);

        } else if (v.getId() == R.id.ll_closeViewBtn) {
            // Stores true under "del_phots_toast" and hides the hint view.
            PreferencesUtils.put(this, "del_phots_toast", true);
            ll_closeViewBtn.setVisibility(View.GONE);

        } else if (v.getId() == R.id.tv_txtName) {
            // isNameOrDesc true asks the profile screen to edit the user name; the current text is
            // passed as its starting content.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNameOrDesc", true);
            bundle.putString("title", "用户名");
            bundle.putString("content", tv_txtName.getText().toString());
            AppManager.getInstance().jumpActivity(this, YAPersonalProfileAct.class, bundle);
        } else if (v.getId() == R.id.tv_txtDesc) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNameOrDesc", false);
            bundle.putString("title", "个人描述");
            bundle.putString("content", tv_txtDesc.getText().toString());
            AppManager.getInstance().jumpActivity(this, YAPersonalProfileAct.class, bundle);

        } else if (v.getId() == R.id.tv_dwBtn) {
            showPickerView();
        } else if (v.getId() == R.id.tv_ageBtn) {
            // The displayed age is the current year minus the year read from the chosen date. If
            // the chosen year is 30 less than the current year, the row shows 30, and then the
            // profile is saved.
            DialogUtils.getInstance().showStatisticsTimeChoiceDialog(this, "", new StatisticsTimeChoiceDialog.StatisticsTimeChoiceListener() {
                @Override
                public void onOKBtnClick(String timeText) {
                    //这里返回时间
                    tv_ageBtn.setText(String.valueOf(Integer.parseInt(DateUtilsl.getYearTime()) - DateUtilsl.getDateYMDTime("yyyy", timeText)));
                    saveInfo();//保存信息
                }
            });


        } else if (v.getId() == R.id.tv_tagBtn) {
            // The label list comes from the list_personal_label array. Picking one replaces the
            // tag text and saves; the cancel and save callbacks do nothing.
            DialogUtils.getInstance().showRadioButtonSelectDialog(this, "取消", "确定", "个人标签", tv_tagBtn.getText().toString(), getResources().getStringArray(R.array.list_personal_label), new RadioButtonSelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(View view, int position, String[] mList) {
                    tv_tagBtn.setText(mList[position]);
                    saveInfo();//保存信息
                }

                @Override
                public void onCancelClick(View v) {

                }

                @Override
                public void onSavelClick(String[] mList) {

                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked RESULT_OK are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://普通选择
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only compressed items are added, using their compressed path; any other
                    // items are dropped.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            mPicList.add(media.getCompressPath());
                        }
                    }
                    setPhotos();
                    saveInfo();//保存信息
                    break;
                // Request code 1880 takes the first result's cut path as the new head image, shows
                // it and saves it. This reads item 0, so the result must contain at least one
                // item.
                case 1880:
                    this.selectList = PictureSelector.obtainMultipleResult(data);

                    GlideRoundTransUtils.loadHeadImg(this, iv_img, PictureSelector.obtainMultipleResult(data).get(0).getCutPath());
                    pathUrl = PictureSelector.obtainMultipleResult(data).get(0).getCutPath();
                    saveInfo();//保存信息
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Joins the photos with a comma after each one, so [a, b] becomes "a,b,". Name, description,
     * tag and age come from the views; location, head path and photos come from the fields;
     * everything else is copied from preferences. The age text must parse as an integer, because
     * Integer.parseInt throws otherwise.
     */
    public void saveInfo() {
        String imgStrlistStr = "";
        if (mPicList.size() > 0) {
            for (int i = 0; i < mPicList.size(); i++) {
                imgStrlistStr += mPicList.get(i) + ",";
            }
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setPhone(PreferencesUtils.getPhone());
        userInfo.setPassword(PreferencesUtils.getPassword());
        userInfo.setNickname(tv_txtName.getText().toString());
        userInfo.setSex(PreferencesUtils.getSex());
        userInfo.setDesc(tv_txtDesc.getText().toString());
        userInfo.setTag(tv_tagBtn.getText().toString());
        userInfo.setCity(cityStr);
        userInfo.setState(stateStr);
        userInfo.setCountry(countryStr);
        userInfo.setAge(Integer.parseInt(tv_ageBtn.getText().toString()));
        userInfo.setHeadimg(pathUrl);
        userInfo.setPhotoslist(imgStrlistStr);
        userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone());
        userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
        userInfo.setLikeUser(PreferencesUtils.getLikeUser());
        userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
        userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
        userInfo.setFanUser(PreferencesUtils.getFanUser());
        userInfo.setPostUser(PreferencesUtils.getPostUser());
        // Writes the record matched by phone number. A success toast follows every save.
        UserDbController.getInstance(this).update(YAEditAboutMe.this, userInfo);//根据电话号码修改个人中心信息

        CustomToast.INSTANCE.showToast(YAEditAboutMe.this, "更新成功!");
    }


}
