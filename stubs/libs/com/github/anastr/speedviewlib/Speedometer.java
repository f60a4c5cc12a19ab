// Stand-in for com.github.anastr:speedviewlib (Speedometer), which Maven Central does not serve:
// a gauge View whose needle angle follows the speed between MIN_DEGREE and MAX_DEGREE. Subclasses
// set their look in defaultValues() and draw over what onDraw draws here.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public abstract class Speedometer extends View {
    /** Angles of the lowest and highest speed, in degrees clockwise from 3 o'clock. */
    protected int MIN_DEGREE = 135;
    protected int MAX_DEGREE = 135 + 270;

    protected TextPaint speedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float minSpeed = 0;
    private float maxSpeed = 100;
    private float speed = 0;
    private float speedometerWidth;
    private int indicatorColor;
    private int markColor;
    private int centerCircleColor;
    private int lowSpeedColor;
    private int mediumSpeedColor;
    private int highSpeedColor;

    public Speedometer(Context context) {
        this(context, null);
    }

    public Speedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Speedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        speedTextPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextAlign(Paint.Align.CENTER);
        defaultValues();
    }

    /** Sets the gauge's angles and colors; runs once, from the constructor. */
    protected abstract void defaultValues();

    public float dpTOpx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Moves the needle to the speed, kept within the gauge's range. */
    public void speedTo(float speed) {
        // The needle jumps straight to the value here, while speedviewlib's speedTo animates it
        // over a default duration.
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    /** Moves the needle to a percentage (0..100) of the range. */
    public void speedPercentTo(int percent) {
        speedTo(minSpeed + (maxSpeed - minSpeed) * percent / 100f);
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        speedTo(speed);
    }

    /** The needle's angle for the current speed. */
    public float getDegree() {
        return MIN_DEGREE + (MAX_DEGREE - MIN_DEGREE) * (speed - minSpeed) / (maxSpeed - minSpeed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the background circle and the whole-number speed are drawn here. The width and the
        // indicator, mark, center-circle and speed-range colors set below are stored but never
        // drawn, while speedviewlib draws with them.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
                backgroundCirclePaint);
        canvas.drawText(String.valueOf((int) speed), getWidth() / 2f, getHeight() * 0.8f, speedTextPaint);
    }

    public float getSpeedometerWidth() {
        return speedometerWidth;
    }

    public void setSpeedometerWidth(float speedometerWidth) {
        this.speedometerWidth = speedometerWidth;
        invalidate();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public int getMarkColor() {
        return markColor;
    }

    public void setMarkColor(int markColor) {
        this.markColor = markColor;
        invalidate();
    }

    public int getCenterCircleColor() {
        return centerCircleColor;
    }

    public void setCenterCircleColor(int centerCircleColor) {
        this.centerCircleColor = centerCircleColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    public int getSpeedTextColor() {
        return speedTextPaint.getColor();
    }

    public void setSpeedTextColor(int speedTextColor) {
        speedTextPaint.setColor(speedTextColor);
        invalidate();
    }

    public void setSpeedTextSize(float speedTextSize) {
        speedTextPaint.setTextSize(speedTextSize);
        invalidate();
    }

    public void setBackgroundCircleColor(int backgroundCircleColor) {
        backgroundCirclePaint.setColor(backgroundCircleColor);
        invalidate();
    }

    public int getLowSpeedColor() {
        return lowSpeedColor;
    }

    public void setLowSpeedColor(int lowSpeedColor) {
        this.lowSpeedColor = lowSpeedColor;
        invalidate();
    }

    public int getMediumSpeedColor() {
        return mediumSpeedColor;
    }

    public void setMediumSpeedColor(int mediumSpeedColor) {
        this.mediumSpeedColor = mediumSpeedColor;
        invalidate();
    }

    public int getHighSpeedColor() {
        return highSpeedColor;
    }

    public void setHighSpeedColor(int highSpeedColor) {
        this.highSpeedColor = highSpeedColor;
        invalidate();
    }
}
