/*
 * Collects a feedback form made of a type picked from a radio-button dialog into tv_txtBtn, a
 * description typed into et_txt, and up to nine pictures in a grid. setPhotos rebuilds the grid
 * adapter from mPicList whenever that list changes. The picker returns through onActivityResult
 * with request code 188, which appends paths and calls setPhotos again. Submitting checks that
 * type and description are not empty, waits three seconds behind a loading dialog, then shows a
 * confirmation whose right button leaves the screen.
 */
package com.brabevia.a.library.ui.act;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.dialog.RadioButtonSelectDialog;
import com.brabevia.a.library.ui.pictureselection.GridViewAdapter;
import com.brabevia.a.library.ui.pictureselection.PictureSelectorConfig;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.GlideImageEngine;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.imagebrowserlibrary.MNImageBrowser;
import com.brabevia.picture.lib.PictureSelector;
import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class YAFeedback extends YABaseActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_txtBtn;
    private GridView gridView;
    private EditText et_txt;
    private TextView tv_btn;

    private GridViewAdapter mGridViewAddImgAdapter;

    /**
     * Paths of the chosen pictures. The grid adapter is built on this list with a limit of 9, and
     * every addition or removal changes it before setPhotos runs again.
     */
    private ArrayList<String> mPicList =new ArrayList<>();


    @Override
    protected int initRootView() {
        return R.layout.activity_ya_feedback;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_txtBtn = findViewById(R.id.tv_txtBtn);
        et_txt = findViewById(R.id.et_txt);
        tv_btn = findViewById(R.id.tv_btn);
        gridView = findViewById(R.id.gridView);


    }

    @Override
    protected void initData() {
        tv_title.setText("提交反馈");
        setPhotos();

    }

    @Override
    protected void initListener() {
        tv_txtBtn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_btn.setOnClickListener(this);


    }

    /**
     * 设置网格图片列表
     */
    public void setPhotos(){
        // A new adapter and new listeners are made on each call, so every add or remove goes
        // through here to redraw the grid.
        mGridViewAddImgAdapter = new GridViewAdapter(this,mPicList,9);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats the last cell as the add tile unless nine pictures are held.
                // With nine, that cell is the ninth picture and is opened in the image browser.
                if(position == parent.getChildCount()-1){
                    if(mPicList.size() == 9){
                        MNImageBrowser.with(YAFeedback.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList(mPicList)
                                .show(view);
                    }else{
                        // Asks the picker only for the slots left, so with 3 pictures held it
                        // allows 6 more. Results come back to onActivityResult under code 188.
                        PictureSelectorConfig.initMultiConfig(YAFeedback.this,9 - mPicList.size(), 188);
                    }
                }else{
                    MNImageBrowser.with(YAFeedback.this)
                            .setCurrentPosition(position)
                            .setImageEngine(new GlideImageEngine())
                            .setImageList(mPicList)
                            .show(view);
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press on the last cell asks to delete only when it is a picture, that is
                // when nine are held; on the add tile it does nothing.
                if (position == parent.getChildCount()-1) {
                    if(mPicList.size() == 9){
                        DialogUtils.getInstance().showToastDialog(YAFeedback.this,"温馨提示","确定删除当前照片吗？","取消","删除",true,new DialogUtils.DialogTwoBtnClickListener(){

                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {

                            }

                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                // Removes the picture at the pressed index and redraws the grid
                                // from the shortened list.
                                mPicList.remove(position);
                                setPhotos();
                            }
                        });
                    }
                } else {
                    DialogUtils.getInstance().showToastDialog(YAFeedback.this,"温馨提示","确定删除当前照片吗？","取消","删除",true,new DialogUtils.DialogTwoBtnClickListener(){

                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {

                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            mPicList.remove(position);
                            setPhotos();
                        }
                    });
                }
                // Returning true consumes the long press, so the item click handler does not also
                // run.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            YABaseActivity.onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_txtBtn) {
            // The dialog is given the current type text so the present choice can be shown.
            // Picking an item writes it straight into tv_txtBtn, while cancel and save add
            // nothing.
            DialogUtils.getInstance().showRadioButtonSelectDialog(this, "取消", "确定", "反馈类型",tv_txtBtn.getText().toString(), getResources().getStringArray(R.array.list_feedback_type), new RadioButtonSelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(View view, int position, String[] mList) {
                    tv_txtBtn.setText(mList[position]);
                }

                @Override
                public void onCancelClick(View v) {
                }

                @Override
                public void onSavelClick(String[] mList) {

                }
            });
        } else if (v.getId() == R.id.tv_btn) {
            // Type is checked before description, so with both empty only the type prompt is
            // shown.
            if(StringUtils.isTxtNull(tv_txtBtn.getText().toString())){
                CustomToast.INSTANCE.showToast(YAFeedback.this,"请选择反馈类型");
                return;
            }
            if(StringUtils.isTxtNull(et_txt.getText().toString())){
                CustomToast.INSTANCE.showToast(YAFeedback.this,"请输入反馈类型描述");
                return;
            }
            LoadingDialog.showLoading();
            // After three seconds the loading dialog closes and the confirmation appears. Its
            // right button leaves this screen, and the left one only dismisses the dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.closeDialog();
                    DialogUtils.getInstance().showToastDialog(YAFeedback.this,"温馨提示","已成功提交反馈描述，请耐心等待客服处理","取消", "确定", true, new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {
                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            YABaseActivity.onBackPressedAct(YAFeedback.this);
                        }
                    });

                }
            }, 3000);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,  resultCode,  data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the pictures unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://添加图片
                    List<LocalMedia> resultList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : resultList1) {
                        // Only compressed items are kept, by their compressed path; picking three
                        // items of which two were compressed adds two.
                        if (media.isCompressed()) {
                            //带压缩图片
                            mPicList.add(media.getCompressPath());
                        }
                    }
                    setPhotos();
                    break;

            }
        }

    }
}
