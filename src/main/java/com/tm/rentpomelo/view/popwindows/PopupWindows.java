/*
 * Bottom sheet for choosing a photo source. The constructor inflates it, fades in the whole view,
 * slides in the inner panel, shows it immediately and wires the buttons; every button tap
 * dismisses the window. A choice reaches the showPhoto listener as a code: 1 for camera, 2 for the
 * photo library, 3 for delete. Camera and library first check their runtime permission; if it is
 * missing they only request it from the passed activity, and the listener is not called on that
 * tap. setHasDelete and setSHowe show or hide optional rows after construction.
 */
package com.tm.rentpomelo.view.popwindows;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tm.rentpomelo.R;

public class PopupWindows extends PopupWindow {

    Context mContext;

    Activity activity;

    /**
     * Optional row that setSHowe shows or hides.
     */
    private LinearLayout car_layout;

    View item_v;

    showPhoto showPhoto;

    /**
     * Holds the delete button. The button itself is always made visible, so whether delete is
     * offered depends only on setHasDelete.
     */
    LinearLayout delete_layout;

    Button delete_Photo;

    public void setHasDelete(boolean hasDelete) {
        if (hasDelete) delete_layout.setVisibility(View.VISIBLE);
        else delete_layout.setVisibility(View.GONE);
    }

    public void setSHowe(boolean hasdwg) {
        if (hasdwg) {
            car_layout.setVisibility(View.VISIBLE);
        } else {
            car_layout.setVisibility(View.GONE);
        }
    }

    public PopupWindows(final Context mContext, View showPopupView, Activity activity) {
        // Built without a context. The size, flags and content view are all set below before the
        // window is shown.
        super();
        this.mContext = mContext;
        this.activity = activity;

        View customerView = View.inflate(mContext, R.layout.item_popupwindows, null);
        customerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) customerView.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils
                .loadAnimation(mContext, R.anim.push_bottom_in_2));

        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(customerView);
        showAtLocation(showPopupView, Gravity.BOTTOM, 0, 0);
        // Reapplies the width, height and flags to the window that is now on screen.
        update();
        car_layout = (LinearLayout) customerView.findViewById(R.id.car_layout);
        Button item_popupwindows_camera = (Button) customerView.findViewById(R.id.item_popupwindows_camera);
        Button item_popupwindows_Photo = (Button) customerView.findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = (Button) customerView.findViewById(R.id.item_popupwindows_cancel);
        delete_Photo = (Button) customerView.findViewById(R.id.delete_Photo);
        delete_layout = (LinearLayout) customerView.findViewById(R.id.delete_layout);
        // Tapping item_v only dismisses the window, the same as the cancel button.
        item_v = customerView.findViewById(R.id.item_v);
        delete_Photo.setVisibility(View.VISIBLE);
        delete_Photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setShowPhoto must be called before the user taps
                // any choice.
                showPhoto.onclick(3);
                dismiss();
            }
        });
        item_v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        item_popupwindows_camera.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Both permission requests use request code 0. After a grant the sheet is
                    // already gone, so the user has to open it and choose again.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
                } else {
                    showPhoto.onclick(1);
                }
                // Dismisses whether or not the permission was granted.
                dismiss();
            }
        });

        item_popupwindows_Photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    showPhoto.onclick(2);
                }
                dismiss();
            }
        });

        item_popupwindows_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface showPhoto {
        void onclick(int type);
    }

    public void setShowPhoto(PopupWindows.showPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }


}
