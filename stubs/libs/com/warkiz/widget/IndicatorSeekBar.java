// Stand-in for com.github.warkiz.widget:indicatorseekbar (IndicatorSeekBar), which Maven Central
// does not serve: a horizontal track with a thumb the user drags between min and max. Layouts may
// set isb_min, isb_max and isb_progress.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin = 0;
    private float mMax = 100;
    private float mProgress = 0;
    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("isb_min".equals(name)) {
                mMin = attrs.getAttributeFloatValue(i, mMin);
            } else if ("isb_max".equals(name)) {
                mMax = attrs.getAttributeFloatValue(i, mMax);
            } else if ("isb_progress".equals(name)) {
                mProgress = attrs.getAttributeFloatValue(i, mProgress);
            }
        }
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(dp(2));
        mThumbPaint.setColor(Color.DKGRAY);
        setProgress(mProgress);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    public void setMin(float min) {
        mMin = min;
        setProgress(mProgress);
    }

    public void setMax(float max) {
        mMax = max;
        setProgress(mProgress);
    }

    /** Sets the progress, kept within min and max. */
    public void setProgress(float progress) {
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec),
                resolveSize((int) dp(32), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, right(), y, mTrackPaint);
        float fraction = mMax > mMin ? (mProgress - mMin) / (mMax - mMin) : 0;
        // Only a line and a dot are drawn here, while IndicatorSeekBar also shows an indicator
        // above the thumb with the progress.
        canvas.drawCircle(left() + fraction * (right() - left()), y, dp(8), mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                seekTo(event.getX());
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        int before = getProgress();
        float fraction = Math.max(0, Math.min(1, (x - left()) / (right() - left())));
        setProgress(mMin + fraction * (mMax - mMin));
        if (mListener != null && getProgress() != before) {
            mListener.onSeeking(new SeekParams(getProgress()));
        }
    }

    private float left() {
        return getPaddingLeft() + dp(8);
    }

    private float right() {
        return Math.max(left() + 1, getWidth() - getPaddingRight() - dp(8));
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
