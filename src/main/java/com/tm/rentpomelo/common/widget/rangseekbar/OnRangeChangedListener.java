package com.tm.rentpomelo.common.widget.rangseekbar;

/**
 * Callbacks of a RangeSeekBar: the values of both thumbs on each change, and the start and end of
 * a drag (isLeft tells which thumb).
 */
public interface OnRangeChangedListener {
    /**
     * Values run from 0 to 100 with left never above right. RangeSeekBar always passes isFromUser
     * as true.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
