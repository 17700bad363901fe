/*
 * Opens the image picker library in one of four set-ups: multi-select gallery, single-select
 * gallery with circular crop, single-select gallery with square crop, and camera with square crop.
 * Three of them first check that the app holds the storage read permission. If it doesn't, they
 * show an explanation dialog and request permissions through RxPermissions when the user agrees.
 * The picker opens only if that request is granted; otherwise a second dialog leads to the app's
 * settings page. Chosen images come back to the calling activity's onActivityResult under the
 * request code each method passes to forResult.
 */
package com.brabevia.a.library.ui.pictureselection;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.brabevia.a.library.R;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.utils.AppUtils;
import com.brabevia.a.library.utils.PermissionPageUtils;
import com.brabevia.picture.lib.PictureSelector;
import com.brabevia.picture.lib.config.PictureMimeType;
import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.List;

import rx.Observer;

/**
 * 图片选择器的配置
 */
public class PictureSelectorConfig {

    /**
     * 开启论坛多图片选择
     * @param activity
     */
    public static void initMultiConfig(Activity activity,int maxTotal,int formTo) {
        //先判断是否开启相册权限
        boolean isOpenStore = activity.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, AppUtils.getPackageName(activity)) == PackageManager.PERMISSION_GRANTED;//相册权限
        // formTo becomes the onActivityResult request code, so each caller picks its own and must
        // check for the same value there; maxTotal caps how many images may be picked.
        if(isOpenStore) {
            // create binds the picker to the calling activity, so that activity receives the
            // result.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_Sina_style)//主题样式设置
                    .maxSelectNum(maxTotal)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .openClickSound(false)// 是否开启点击声音
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cropCompressQuality(50)// 裁剪压缩质量 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(formTo);//结果回调onActivityResult code
        }else {
            // Without the permission nothing opens yet: this dialog explains why, and only its
            // right button goes on to request access.
            DialogUtils.getInstance().showToastDialog(activity, "请允许访问相册","清晰可见的照片 = 更多观看次数和点赞次数。", "拒绝","允许",true,new DialogUtils.DialogTwoBtnClickListener() {
                // The refuse button does nothing further, so the picker stays closed.
                @Override
                public void OnLeftBtnClick(List<String> data) {

                }

                @Override
                public void OnRightBtnClick(List<String> data) {
                    // The permission request is made only after the user agrees in the dialog, so
                    // the system prompt follows the explanation.
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    // Both storage permissions are requested together; RxPermissions emits a
                    // single true only when all of them are granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.READ_EXTERNAL_STORAGE  )
                            .subscribe(new Observer<Boolean> () {
                                // Nothing to do on completion, because onNext has already handled
                                // the one result.
                                @Override
                                public void onCompleted() {

                                }

                                // A failed request is ignored, so neither the picker nor the
                                // settings dialog appears.
                                @Override
                                public void onError(Throwable e) {

                                }

                                // Receives the combined result of the request once.
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // true means every requested permission was granted.
                                    if (aBoolean) {
                                        // The set-up after a late grant differs from the one
                                        // above: three images per row instead of four, and no crop
                                        // compress quality or minimum compress size is set. A
                                        // change to one branch does not reach the other.
                                        PictureSelector.create(activity)
                                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                .theme(R.style.picture_Sina_style)//主题样式设置
                                                .maxSelectNum(maxTotal)// 最大图片选择数量
                                                .minSelectNum(0)// 最小选择数量
                                                .imageSpanCount(3)// 每行显示个数
                                                .selectionMode(2)// 多选
                                                .previewImage(true)// 是否可预览图片
                                                .previewVideo(false)// 是否可预览视频
                                                .enablePreviewAudio(false) // 是否可播放音频
                                                .isCamera(false)// 是否显示拍照按钮
                                                .enableCrop(false)// 是否裁剪
                                                .compress(true)// 是否压缩
                                                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                .isGif(false)// 是否显示gif图片
                                                .circleDimmedLayer(false)// 是否圆形裁剪
                                                .openClickSound(false)// 是否开启点击声音
                                                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                                .forResult(formTo);//结果回调onActivityResult code
                                    }else{
                                        // On refusal a second dialog offers to open the settings
                                        // page; its cancel button, like the first dialog's refuse
                                        // button, ends the flow.
                                        DialogUtils.getInstance().showToastDialog(activity, "选择一张照片",activity.getString(R.string.permissins_photos_txt), "取消","前往设置》",true,new DialogUtils.DialogTwoBtnClickListener() {
                                            @Override
                                            public void OnLeftBtnClick(List<String> data) { }

                                            @Override
                                            public void OnRightBtnClick(List<String> data) {
                                                // Only the activity and this app's package name are
                                                // passed; the created instance is not kept.
                                                new PermissionPageUtils(activity, AppUtils.getPackageName(activity));
                                            }
                                        });
                                    }
                                }
                            });
                }
            });
        }
    }


    /**
     * 单选，裁剪
     * @param activity
     */
    public static void initSingleConfig(Activity activity) {
        // Unlike the other entry points, this opens the picker with no permission check first. One
        // image is picked and cropped in a circular mask, and the result returns under request
        // code 188.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)//主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 从相册单选一张图片并裁剪
     * @param activity
     */
    public static void openGallery(Activity activity,List<LocalMedia> selectList) {
        //先判断是否开启相册权限
        boolean isOpenStore = activity.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, AppUtils.getPackageName(activity)) == PackageManager.PERMISSION_GRANTED;//相册权限
        // Same permission gate as initMultiConfig. selectList goes to the picker as the images
        // already chosen. The square-cropped result returns under request code 1880, the same code
        // openCamera uses, so the caller cannot tell the two apart by code alone.
        if(isOpenStore) {
            // At least one image must be chosen before confirming, and it is cropped and
            // compressed before the result returns.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_Sina_style)//主题样式设置
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(1)// 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .setOutputCameraPath("/YLXA/cache/")
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1,1)// Crop比例
                    .hideBottomControls(true)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cropCompressQuality(50)// 裁剪压缩质量 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1880);//结果回调onActivityResult code
        }else{
            // The dialog text differs from initMultiConfig's but the flow is the same: refuse ends
            // it, and allow starts the permission request.
            DialogUtils.getInstance().showToastDialog(activity, "请允许访问相册","一张您的脸清晰可见的照片 = 更多观看次数和点赞次数。", "拒绝","允许",true,new DialogUtils.DialogTwoBtnClickListener() {
                @Override
                public void OnLeftBtnClick(List<String> data) {

                }

                // Runs only when the user agrees in the explanation dialog.
                @Override
                public void OnRightBtnClick(List<String> data) {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    // Requests both storage permissions; the single Boolean emitted is true only
                    // if both are granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.READ_EXTERNAL_STORAGE  )
                            .subscribe(new Observer<Boolean> () {
                                @Override
                                public void onCompleted() {

                                }

                                // An error ends the flow without opening anything.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // true only when both permissions were granted.
                                    if (aBoolean) {
                                        // After a late grant the settings differ from the branch
                                        // above: list thumbnails load at 100 by 100 instead of 160
                                        // by 160, and the crop grid is shown.
                                        PictureSelector.create(activity)
                                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                .theme(R.style.picture_Sina_style)//主题样式设置
                                                .minSelectNum(1)// 最小选择数量
                                                .imageSpanCount(4)// 每行显示个数
                                                .selectionMode(1)// 单选
                                                .previewImage(true)// 是否可预览图片
                                                .previewVideo(false)// 是否可预览视频
                                                .enablePreviewAudio(false) // 是否可播放音频
                                                .isCamera(false)// 是否显示拍照按钮
                                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                                .imageFormat(".png")// 拍照保存图片格式后缀
                                                .setOutputCameraPath("/YLXA/cache/")
                                                .enableCrop(true)// 是否裁剪
                                                .compress(true)// 是否压缩
                                                .synOrAsy(true)// 同步true或异步false 压缩
                                                .glideOverride(100, 100)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                .withAspectRatio(1,1)// Crop比例
                                                .hideBottomControls(true)// 是否显示uCrop工具栏
                                                .isGif(false)// 是否显示gif图片
                                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                                .circleDimmedLayer(false)// 是否圆形裁剪
                                                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                                .selectionMedia(selectList)// 是否传入已选图片
                                                .cropCompressQuality(50)// 裁剪压缩质量 int
                                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                                .forResult(1880);//结果回调onActivityResult code
                                    }else{
                                        // Refusal leads to the same settings dialog as in
                                        // initMultiConfig.
                                        DialogUtils.getInstance().showToastDialog(activity, "选择一张照片",activity.getString(R.string.permissins_photos_txt), "取消","前往设置》",true,new DialogUtils.DialogTwoBtnClickListener() {
                                            @Override
                                            public void OnLeftBtnClick(List<String> data) { }

                                            @Override
                                            public void OnRightBtnClick(List<String> data) {
                                                // Hands the activity and this app's package name to
                                                // the settings helper.
                                                new PermissionPageUtils(activity, AppUtils.getPackageName(activity));
                                            }
                                        });
                                    }
                                }
                            });
                }
            });
        }
    }


    /**
     * Takes one photo with the camera instead of opening the gallery, crops it square and returns
     * it under request code 1880. Only the storage read permission is checked before opening; the
     * camera permission is requested only on the dialog path below.
     */
    public static void openCamera(Activity activity,List<LocalMedia> selectList) {
        //先判断是否开启相册权限
        boolean isOpenStore = activity.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, AppUtils.getPackageName(activity)) == PackageManager.PERMISSION_GRANTED;//相册权限
        if(isOpenStore) {
            // With the permission already held, crop output is compressed at quality 70 and files
            // under 90 KB skip compression; the branch after a late grant uses 50 and 100 instead.
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_Sina_style)//主题样式设置
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(1)// 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// Crop比例 int aspect_ratio_x, int aspect_ratio_y
                    .hideBottomControls(true)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cropCompressQuality(70)// 裁剪压缩质量 int
                    .minimumCompressSize(90)// 小于90kb的图片不压缩
                    .forResult(1880);//结果回调onActivityResult code
        }else{
            // This dialog and the settings dialog below use English text, unlike the gallery
            // flows.
            DialogUtils.getInstance().showToastDialog(activity, "Take a Selfie","A photo where your face is clearly visible = more views & likes.", "No","Ok",true,new DialogUtils.DialogTwoBtnClickListener() {
                @Override
                public void OnLeftBtnClick(List<String> data) {

                }

                // Runs only when the user presses the dialog's right button.
                @Override
                public void OnRightBtnClick(List<String> data) {
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    // Camera is requested together with both storage permissions; the emitted true
                    // needs all three granted.
                    rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.READ_EXTERNAL_STORAGE  )
                            .subscribe(new Observer<Boolean> () {
                                @Override
                                public void onCompleted() {

                                }

                                // An error ends the flow without opening the camera.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // true only when all three permissions were granted.
                                    if (aBoolean) {
                                        PictureSelector.create(activity)
                                                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                .theme(R.style.picture_Sina_style)//主题样式设置
                                                .minSelectNum(1)// 最小选择数量
                                                .selectionMode(1)// 单选
                                                .previewImage(true)// 是否可预览图片
                                                .previewVideo(false)// 是否可预览视频
                                                .enablePreviewAudio(false) // 是否可播放音频
                                                .isCamera(false)// 是否显示拍照按钮
                                                .enableCrop(true)// 是否裁剪
                                                .compress(true)// 是否压缩
                                                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                .withAspectRatio(1, 1)// Crop比例 int aspect_ratio_x, int aspect_ratio_y
                                                .hideBottomControls(true)// 是否显示uCrop工具栏
                                                .isGif(false)// 是否显示gif图片
                                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                                .circleDimmedLayer(false)// 是否圆形裁剪
                                                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                                .openClickSound(false)// 是否开启点击声音
                                                .selectionMedia(selectList)// 是否传入已选图片
                                                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                                .cropCompressQuality(50)// 裁剪压缩质量 int
                                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                                .forResult(1880);//结果回调onActivityResult code
                                    }else{
                                        // Refusing any of the three leads to the settings dialog,
                                        // which uses the camera explanation string.
                                        DialogUtils.getInstance().showToastDialog(activity, "Take a Selfie",activity.getString(R.string.permissins_camera_txt),"Cancel","Go to Settings",true,new DialogUtils.DialogTwoBtnClickListener() {
                                            @Override
                                            public void OnLeftBtnClick(List<String> data) { }

                                            @Override
                                            public void OnRightBtnClick(List<String> data) {
                                                // Hands the activity and this app's package name to
                                                // the settings helper, as in the gallery flows.
                                                new PermissionPageUtils(activity, AppUtils.getPackageName(activity));
                                            }
                                        });
                                    }
                                }
                            });
                }
            });
        }
    }
}
