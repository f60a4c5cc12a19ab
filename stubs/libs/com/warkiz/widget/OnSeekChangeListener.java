// Stand-in for com.github.warkiz.widget:indicatorseekbar (OnSeekChangeListener), which Maven
// Central does not serve.
package com.warkiz.widget;

/** Told when the user drags an IndicatorSeekBar. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
