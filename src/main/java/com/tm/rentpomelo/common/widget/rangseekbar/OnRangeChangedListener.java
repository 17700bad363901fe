package com.tm.rentpomelo.common.widget.rangseekbar;

/**
 * Told when a thumb of a RangeSeekBar moves, and when the user starts and stops dragging one.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
