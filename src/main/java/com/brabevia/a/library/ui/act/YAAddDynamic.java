/*
 * Lets the user compose a post made of text, a tag picked from a radio list and up to nine photos,
 * and saves it locally. setPhotos rebuilds the grid over mPicList whenever that list changes. A
 * tap on the grid opens either the picture selector (request code 188) or an image browser, and a
 * long press asks for confirmation before removing a photo. onActivityResult appends the
 * compressed paths the selector returns and rebuilds the grid. On submit, onClick checks the text
 * and photos, builds a YADynamicInfo from the form and the stored user profile, inserts it through
 * DynamicDbController and leaves the screen after a fixed delay.
 */
package com.brabevia.a.library.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.dialog.RadioButtonSelectDialog;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.ui.pictureselection.GridViewAdapter;
import com.brabevia.a.library.ui.pictureselection.PictureSelectorConfig;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.GlideImageEngine;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.imagebrowserlibrary.MNImageBrowser;
import com.brabevia.picture.lib.PictureSelector;
import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YAAddDynamic extends YABaseActivity {
    private ImageView iv_back;
    private TextView tv_title, tv_txtBtn ,tv_btn;
    private FrameLayout fl_titleViewBG;
    private GridView gridView;
    private EditText et_txt;
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Chosen photo paths in display order; the grid adapter, the image browser and the saved post
     * all read this one list.
     */
    private ArrayList<String> mPicList = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        //多图处理
                        List<LocalMedia> multiSelectorImgList = PictureSelector.obtainMultipleResult(data);
                        // Only compressed items are kept, using their compressed path, so if 3
                        // images are picked and 1 of them is not compressed, just 2 paths are
                        // added.
                        for (LocalMedia l : multiSelectorImgList) {
                            if (l.isCompressed()){
                                mPicList.add(l.getCompressPath());
                            }
                        }
                        setPhotos();
                        break;
                }
                break;
        }
    }

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_add_dynamic;
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        fl_titleViewBG = findViewById(R.id.fl_titleViewBG);
        tv_txtBtn = findViewById(R.id.tv_txtBtn);
        et_txt = findViewById(R.id.et_txt);
        tv_btn = findViewById(R.id.tv_btn);
        gridView = findViewById(R.id.gridView);

    }

    @Override
    protected void initData() {
        tv_title.setText("发布动态");
        fl_titleViewBG.setBackgroundColor(Color.parseColor("#ffffff"));
        // Builds the initial grid over the still-empty photo list.
        setPhotos();

    }

    @Override
    protected void initListener() {
        tv_txtBtn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }



    public void setPhotos() {
        // Each call creates a new adapter with a limit of 9 instead of notifying the old one, and
        // re-attaches both listeners below.
        mGridViewAddImgAdapter = new GridViewAdapter(YAAddDynamic.this, mPicList, 9);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last visible child is treated as the add slot unless nine photos are already
                // chosen, in which case it is browsed like any other photo.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 9 ) {
                        MNImageBrowser.with(YAAddDynamic.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList(mPicList)
                                .show(view);
                    } else {
                        // Asks only for the remaining room, e.g. with 4 photos chosen it allows 5
                        // more, and uses 188 so that onActivityResult picks the result up.
                        PictureSelectorConfig.initMultiConfig(YAAddDynamic.this ,  9 - mPicList.size() , 188);
                    }
                } else {
                    MNImageBrowser.with(YAAddDynamic.this)
                            .setCurrentPosition(position)
                            .setImageEngine(new GlideImageEngine())
                            .setImageList(mPicList)
                            .show(view);
                }
            }
        });
        //条目长按点击事件
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // With fewer than nine photos, a long press on the last cell opens nothing but
                // still returns true, so the event is consumed.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 9 ) {
                        //最后一个item
                        DialogUtils.getInstance().showToastDialog(YAAddDynamic.this,
                                "温馨提示", "确定删除当前照片吗？",
                                "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                                    @Override
                                    public void OnRightBtnClick(List<String> dataList) {
                                        // position is captured as final so the callback removes
                                        // the index that was pressed; rebuilding the grid realigns
                                        // the cells with the list.
                                        mPicList.remove(position);
                                        setPhotos();
                                    }

                                    @Override
                                    public void OnLeftBtnClick(List<String> dataList) {

                                    }
                                });
                    }
                } else {
                    //长按所有条删除图片
                    //非最后一个item
                    DialogUtils.getInstance().showToastDialog(YAAddDynamic.this,
                            "温馨提示", "确定删除当前照片吗？",
                            "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                                @Override
                                public void OnRightBtnClick(List<String> dataList) {
                                    mPicList.remove(position);
                                    setPhotos();
                                }

                                @Override
                                public void OnLeftBtnClick(List<String> dataList) {

                                }
                            });
                }
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == iv_back.getId()) {
            YABaseActivity.onBackPressedAct(this);
        } else if (v.getId() == tv_txtBtn.getId()) {
            DialogUtils.getInstance().showRadioButtonSelectDialog(
                    YAAddDynamic.this, "取消",
                    "确定", "标签", tv_txtBtn.getText().toString(),
                    getResources().getStringArray(R.array.list_personal_label),
                    new RadioButtonSelectDialog.SelectDialogListener() {

                        @Override
                        public void onSavelClick(String[] mList) {
                        }

                        @Override
                        public void onItemClick(View view, int position, String[] mList) {
                            // Only the label text changes here; that text is what submit stores as
                            // the post's tag, and onSavelClick adds nothing.
                            tv_txtBtn.setText(mList[position]);
                        }

                        @Override
                        public void onCancelClick(View view) {
                        }
                    });
        }else if (v.getId() == tv_btn.getId()){
            // Checks run in order, first for empty text and then for no photos, and each one
            // returns before anything is written.
            if (StringUtils.isTxtNull(et_txt.getText().toString())){
                CustomToast.INSTANCE.showToast(YAAddDynamic.this,"请输入分享内容");
                return;
            }
            if (mPicList.size() <= 0){
                CustomToast.INSTANCE.showToast(YAAddDynamic.this,"请选择分享照片");
                return;
            }
            String photo = "";
            //多张
            if (mPicList.size() > 0){
                for (int i = 0; i < mPicList.size(); i++) {
                    photo +=( mPicList.get(i) +",");
                }

            }
            YADynamicInfo info = new YADynamicInfo();
            // The id is the current millisecond time cast to int, which keeps only its low 32
            // bits.
            info.setId((int) new Date().getTime());
            info.setHeadimg(PreferencesUtils.getHead());
            info.setNickname(PreferencesUtils.getNikeName());
            info.setTag(tv_txtBtn.getText().toString());
            // Stored in seconds by integer division, e.g. 5,123 ms becomes 5.
            info.setTime((new Date().getTime())/1000);  //秒
            info.setDesc(et_txt.getText().toString());
            info.setPhotos(photo);
            // Counters start at zero and the comment and like fields start empty, so a new post
            // begins with no reads, likes or comments.
            info.setReadNum(0);
            info.setCommentNum(0);
            info.setLikeNum(0);
            info.setIsCommentUser("");
            info.setIsLikeUser("");
            info.setCommentTxt("");
            info.setPhone(PreferencesUtils.getPhone());
            info.setSex(PreferencesUtils.getSex());
            info.setCity(PreferencesUtils.getCity());
            info.setState(PreferencesUtils.getState());
            info.setCountry(PreferencesUtils.getCountry());
            info.setAge(PreferencesUtils.getAge());

            // The insert finishes before the loading dialog appears; the 3.5 second delay only
            // keeps the dialog up before the screen closes.
            DynamicDbController.getInstance(YAAddDynamic.this).insert(info);
            LoadingDialog.showLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.closeDialog();
                    YABaseActivity.onBackPressedAct(YAAddDynamic.this);
                }
            },3500);

        }

    }

    @Override
    protected void initTitle() {

    }
}
