/*
 * Rotates the whole canvas by DEGREES about the view's centre, lets the ordinary text view draw
 * into it, then restores the canvas.
 */
package com.tm.rentpomelo.view.yproject.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn at a slant, for the corner ribbon of the share dialogs.
 */
public class LeanTextView extends AppCompatTextView {
    private static final int DEGREES = 45;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first lets restore undo the rotation, so later drawing on the same canvas is not
        // tilted.
        canvas.save();
        // The pivot is the centre: a 100 by 40 view turns about (50, 20), so the text stays
        // centred.
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
