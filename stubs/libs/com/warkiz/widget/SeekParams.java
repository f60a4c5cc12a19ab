// Stand-in for com.github.warkiz.widget:indicatorseekbar (SeekParams), which Maven Central does
// not serve.
package com.warkiz.widget;

/** The state of an IndicatorSeekBar while it is dragged. */
public class SeekParams {
    /** The progress, rounded to an int. */
    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
