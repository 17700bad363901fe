/*
 * Builds a full-screen popup from the shared item_popupwindows layout and switches it to its
 * delete variant: the car section is hidden, the delete view is shown, and the second button is
 * relabelled. Everything happens in the constructor, including showing the window at the bottom of
 * the parent, so the object is on screen as soon as it exists. Tapping item_v or the cancel button
 * only closes the popup. Tapping the relabelled button first calls the registered showPhoto
 * callback and then closes, so setShowPhoto has to be called before the user can tap.
 */
package com.tm.rentpomelo.view.popwindows;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tm.rentpomelo.R;

public class JuBaoPopupWindows extends PopupWindow {

    Context mContext;
    showPhoto showPhoto;
    private LinearLayout car_layout;
    Activity activity;
    Button delete_Photo;
    LinearLayout delete_layout;
    View item_v;

    /**
     * Stores the callback that the relabelled button invokes. Call it right after construction,
     * because the window is already visible by then.
     */
    public void setShowPhoto(JuBaoPopupWindows.showPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }

    /**
     * The parent view is used only as the anchor for showAtLocation with bottom gravity and zero
     * offsets. Views are looked up after the window is shown, which works because the content view
     * is already inflated.
     */
    public JuBaoPopupWindows(final Context mContext, View parent) {
        this.mContext = mContext;
        View view = View.inflate(mContext, R.layout.item_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // Showing happens inside the constructor, so callers do not call show themselves. update()
        // then applies the size, focus and touch settings made above to the window that is now
        // showing.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        car_layout = view.findViewById(R.id.car_layout);
        Button item_popupwindows_camera = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button item_popupwindows_Photo = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        delete_Photo = view.findViewById(R.id.delete_Photo);
        delete_layout = view.findViewById(R.id.delete_layout);
        item_v = view.findViewById(R.id.item_v);


        // These two visibility changes turn the shared layout into its delete form.
        delete_Photo.setVisibility(View.VISIBLE);
        car_layout.setVisibility(View.GONE);

        // The photo button is reused as the action button; its click handler below runs the
        // callback instead of opening photos.
        item_popupwindows_Photo.setText("删除");
        // Tapping item_v closes the popup without notifying the callback.
        item_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller sees the tap while the popup is
                // still showing. The qualified this refers to the field, which has the same name
                // as the interface type.
                JuBaoPopupWindows.this.showPhoto.onclick();
                dismiss();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Single no-argument callback fired by the relabelled button.
     */
    public interface showPhoto {
        public void onclick();
    }
}
