package com.tm.rentpomelo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.WaveCircleView;

/**
 * The ripple around a seat in a voice room whose user is speaking: it ripples whenever it is
 * shown.
 */
public class WhewView extends WaveCircleView {

    public WhewView(Context context) {
        this(context, null);
    }

    public WhewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColor(R.color.login_bc_tv);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            start();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) {
            start();
        } else {
            stop();
        }
    }
}
