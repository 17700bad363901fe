/*
 * A TextView that draws a circular progress indicator behind its own text: an outer ring, a filled
 * inner disc, then either a clockwise arc (STROKE) or a pie wedge (FILL) for progress/max.
 * Colours, widths, text size, max, label visibility and style are read from XML attributes at
 * construction and can be changed through setters. setProgress requests a redraw; the other
 * setters take effect at the next draw. All geometry comes from the view's width only, so the
 * circle is centred at (width/2, width/2).
 */
package com.tm.rentpomelo.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tm.rentpomelo.R;

public class RoundProgressBar extends AppCompatTextView {

    /**
     * One Paint is reused for every shape in onDraw, so each step sets stroke width, colour and
     * style again before it draws.
     */
    private Paint paint = new Paint();
    private int roundColor;
    private int fillRoundColor;
    private int roundProgressColor;

    private int textColor;
    private float textSize;
    private float roundWidth;

    private int max;
    private int progress;
    private boolean textIsDisplayable;
    private int style;

    /**
     * Values of the style attribute; any other value draws no progress arc.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Defaults apply when an attribute is absent. The dimension defaults 15 and 5 are raw
        // pixels, not dp.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        fillRoundColor = mTypedArray.getColor(R.styleable.RoundProgressBar_fillRoundColor, Color.WHITE); // 填充色
        roundColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED); // 外圈色
        roundProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color
                .GREEN);

        textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);

        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);

        style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, 0);

        // Must come after every read; the TypedArray cannot be used once recycled.
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int centre = getWidth() / 2; // 获取圆心的x坐标
        float mid = centre;

        // Pulling the radius in by half the stroke keeps the ring inside the view. Width 100 and
        // roundWidth 10 give centre 50 and radius 45, so the stroke spans 40 to 50 from the centre
        // and reaches the edges exactly.
        float wid= roundWidth / 2; // 圆环宽度的一半
        int radius = (int)(mid- wid); // 圆环的半径

        paint.setStrokeWidth(roundWidth ); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        paint.setAlpha((int) (this.getAlpha() * 255));
        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(mid, mid, radius, paint); // 画出外圈



        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        // A max of 0 gives a float NaN, which casts to percent 0 and hides the label. The integer
        // arc sweep below needs its own check for it.
        int percent = (int)(((float)progress / (float)max) * 100); // 中间的进度百分比，
        // 先换成float型，否则整数相除会被截断
        float textWidth = paint.measureText(percent + "%"); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // The label is drawn only in STROKE style with a non-zero percent. Its baseline sits half
        // a text size below the centre.
        if (textIsDisplayable && percent != 0 && style == STROKE) {


                canvas.drawText(percent + "%", mid - textWidth / 2, mid + textSize/2, paint); // 画出进度百分比



        }


        paint.setStrokeWidth(this.roundWidth ); // 设置圆环的宽度
        paint.setColor(roundProgressColor); // 设置进度的颜色

        // Bounds of the same circle as the ring, so the arc lies on top of it.
        RectF oval = new RectF(centre - radius,  centre - radius,  centre
                + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

        // The disc is drawn after the ring and before super.onDraw. The TextView's own text
        // therefore appears over the disc, and the progress arc over everything.
        paint.setColor(fillRoundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mid, mid, radius, paint); // 画出内部填充的圆
        super.onDraw(canvas);

        switch (style) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The sweep starts at 3 o'clock and runs clockwise in whole degrees: progress 25
                // of 100 gives 9000 / 100 = 90, and progress 1 of 7 truncates to 51. 360 *
                // progress overflows int once progress exceeds 5,965,232.
                canvas.drawArc(oval, 0, max == 0 ? 0 : 360 * progress / max, false, paint); // 根据进度画圆弧
                break;
            }
            case FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);


                // setProgress keeps progress at or below max, so a max of 0 forces progress to 0
                // and this check also avoids dividing by zero. useCenter true turns the arc into a
                // pie slice.
                if (progress != 0)
                    canvas.drawArc(oval, 0, 360 * progress / max, true, paint); // 根据进度画圆弧

                break;
            }
        }

    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Lowering max does not clamp the stored progress and does not request a redraw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw; values above max are clamped to max. The second check therefore
     * always passes and a redraw is always requested. postInvalidate may be called from any
     * thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public int getCricleColor() {
        return roundColor;
    }

    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Overrides TextView's setTextColor(int), so only the percent label colour changes; the
     * TextView's own text colour is left unchanged.
     */
    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The underscore keeps these apart from TextView's getTextSize and setTextSize, which keep
     * their TextView behaviour.
     */
    public float getTextSize_() {
        return textSize;
    }

    public void setTextSize_(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public int getFillRoundColor() {
        return fillRoundColor;
    }

    public void setFillRoundColor(int fillRoundColor) {
        this.fillRoundColor = fillRoundColor;
    }
}
