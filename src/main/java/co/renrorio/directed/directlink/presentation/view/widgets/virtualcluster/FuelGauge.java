/*
 * Draws a fuel gauge on top of the base speedometer: a needle over a 120-degree range, five radial
 * marks across that range, and "E" and "F" labels. The constructors read colors and sizes from XML
 * attributes into fields, then init configures the paints. onSizeChanged builds the needle and
 * mark paths from the view size. onDraw refreshes paint colors from the base getters, then draws
 * the ring, labels, marks, needle and center bolt in that order.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import co.renrorio.directed.directlink.presentation.R;

import com.github.anastr.speedviewlib.Speedometer;

public class FuelGauge extends Speedometer {
    Context mContext;

    // speedometer path
    private Path mIndicatorPath = new Path();
    private Path markPath = new Path();

    // fuel icon
    Bitmap mFuelIcon;

    // paints
    private Paint mSpeedometerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextPaint mIndicatorTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // others values
    private RectF mSpeedometerRect = new RectF();
    private float mSeparatorPaintStrokeWidth;

    // colors
    private int mSpeedometerColor = Color.parseColor("#ffffff");
    private int mPointerColor = Color.WHITE;

    // text size
    private float mUnitTextSize = dpTOpx(11f);

    /**
     * Only the two attribute-taking constructors call initAttributeSet; this one goes straight to
     * init with the field defaults.
     */
    public FuelGauge(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FuelGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttributeSet(context, attrs);
        init();
    }

    public FuelGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttributeSet(context, attrs);
        init();
    }

    private void init() {
        setIndicatorColor(mContext.getResources().getColor(R.color.orange));
        mFuelIcon = getBitmapFromVectorDrawable(R.drawable.ic_gas);
        mSpeedometerPaint.setStyle(Paint.Style.STROKE);
        mSpeedometerPaint.setStrokeCap(Paint.Cap.ROUND);
        mSpeedometerPaint.setColor(mSpeedometerColor);
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setStrokeCap(Paint.Cap.SQUARE);
        speedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mIndicatorTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Rasterizes the drawable at its intrinsic size by drawing it onto a canvas that wraps a new
     * ARGB bitmap; a missing resource throws instead of returning null.
     */
    private Bitmap getBitmapFromVectorDrawable(int drawableId) {
        Drawable drawable = mContext.getDrawable(drawableId);
        if (drawable == null) throw new IllegalArgumentException(String.format("Cannot found drawable [%s].", drawableId));

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds a drawable covers an empty area, so these bounds make it fill the whole
        // bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {

        // Values come by index from the library's PointerSpeedometer styleable and the app's
        // RpmGaugeOptions. The current field value is the fallback, except for the mark width,
        // which falls back to 2dp.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                com.github.anastr.speedviewlib.R.styleable.PointerSpeedometer,
                0, 0);

        TypedArray b = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RpmGaugeOptions,
                0, 0);

        mSpeedometerColor = a.getColor(8, mSpeedometerColor);

        mUnitTextSize = a.getDimension(13, mUnitTextSize);

        mPointerColor = a.getColor(5, mPointerColor);

        mSeparatorPaintStrokeWidth = b.getDimension(0, dpTOpx(2f));

        // Both arrays go back to the shared pool here, so nothing may be read from them
        // afterwards.
        a.recycle();
        b.recycle();

        initAttributeValue();

    }

    private void initAttributeValue() {
        textPaint.setTextSize(mUnitTextSize);
        mMarkPaint.setStrokeWidth(mSeparatorPaintStrokeWidth);
        mIndicatorTextPaint.setTextSize(mUnitTextSize);
        mPointerPaint.setColor(mPointerColor);
    }

    @Override
    protected void defaultValues() {
        MIN_DEGREE = 210;
        // 210 + 120 gives 330, and drawRadialSeparators places its five marks from 210 to 330 to
        // match this span.
        MAX_DEGREE = MIN_DEGREE + 120;
        setMarkColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setCenterCircleColor(Color.WHITE);
        setSpeedTextColor(Color.BLACK);
        setSpeedTextSize(dpTOpx(24f));
        setSpeedometerWidth(dpTOpx(3f));
        setBackgroundCircleColor(Color.parseColor("#48cce9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initDraw();
        drawOuterCircle(canvas);
        drawFullFuelText(canvas);
        drawRadialSeparators(canvas);
        drawIndicator(canvas);
        drawIndicatorBolt(canvas);
    }

    /**
     * Colors are copied from the base getters every frame, so setter calls on the base class show
     * on the next draw.
     */
    private void initDraw() {
        mSpeedometerPaint.setStrokeWidth(getSpeedometerWidth());
        mMarkPaint.setColor(getMarkColor());
        mIndicatorPaint.setColor(getIndicatorColor());
        mCirclePaint.setColor(getCenterCircleColor());
        mIndicatorTextPaint.setColor(getSpeedTextColor());
    }

    private void drawOuterCircle(Canvas canvas) {
        // A 360-degree sweep draws a full ring; the start angle only sets where the stroke begins.
        canvas.drawArc(mSpeedometerRect, MIN_DEGREE, 360, false, mSpeedometerPaint);
    }

    private void drawFullFuelText(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        // Both letters share a baseline at 4/7 of the height; in a 700px-wide view, F sits at
        // x=560 in black and E at x=140 in the secondary color.
        float y = getHeight() * 4/7f;
        canvas.drawText("F", getWidth()-getWidth()*0.2f, y, textPaint);
        textPaint.setColor(getResources().getColor(R.color.virtual_cluster_gauge_text_secondary));
        canvas.drawText("E", getWidth()-getWidth()*0.8f, y, textPaint);
    }

    private void drawRadialSeparators(Canvas canvas) {
        canvas.save();
        // markPath points straight up at 270 degrees, so turning by -60 puts the first mark at
        // 210, the gauge start; each later 30-degree turn gives 240, 270, 300 and 330.
        canvas.rotate(-60, getWidth() / 2f, getHeight() / 2f);

        canvas.drawPath(markPath, mMarkPaint);

        canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(markPath, mMarkPaint);
        // The middle mark, at 270 degrees, is drawn at double width, and the width is then
        // restored for the remaining marks and the next frame.
        float sw = mMarkPaint.getStrokeWidth();
        mMarkPaint.setStrokeWidth(sw * 2);
        canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(markPath, mMarkPaint);
        mMarkPaint.setStrokeWidth(sw);

        canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(markPath, mMarkPaint);
        canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(markPath, mMarkPaint);

        canvas.restore();
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();
        // The needle path points up at 270 degrees, so adding 90 lands it on the needle angle: at
        // 210 the canvas turns 300, and 270 + 300 = 570, which wraps to 210.
        canvas.rotate(getDegree() + 90, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(mIndicatorPath, mIndicatorPaint);
        canvas.restore();
    }

    private void drawIndicatorBolt(Canvas canvas) {
        // This replaces the center color set in initDraw, so the bolt is drawn black with radius
        // width/25, which is 20px for a 500px view.
        mCirclePaint.setColor(Color.BLACK);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 25f, mCirclePaint);
    }

    @Override
    @Deprecated
    public int getLowSpeedColor() {
        return super.getLowSpeedColor();
    }

    /**
     * The range color setters have empty bodies, so values passed to them are dropped and the
     * getters return whatever the base class holds.
     */
    @Override
    @Deprecated
    public void setLowSpeedColor(int lowSpeedColor) {
    }

    @Override
    @Deprecated
    public int getMediumSpeedColor() {
        return super.getMediumSpeedColor();
    }

    @Override
    @Deprecated
    public void setMediumSpeedColor(int mediumSpeedColor) {
    }

    @Override
    @Deprecated
    public int getHighSpeedColor() {
        return super.getHighSpeedColor();
    }

    @Override
    @Deprecated
    public void setHighSpeedColor(int highSpeedColor) {
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The ring stroke is centered on the rect edge, so half the stroke width plus an 8dp
        // margin keeps it inside the view.
        float padding = getSpeedometerWidth() / 2 + dpTOpx(8);


        mSpeedometerRect.set(padding, padding,
                w - padding,
                h - padding);

        // The needle is a teardrop from the center up to 18% of the height, bulging w/20 to each
        // side at 34% of the height. In a 400x400 view the tip is at y=72 and the control points
        // at x=180 and x=220, y=136.
        float indicatorSize = w / 20f;

        mIndicatorPath.reset();
        mIndicatorPath.moveTo(getWidth() / 2f, getHeight() / 2f);
        mIndicatorPath.quadTo(
                (getWidth() / 2f) - indicatorSize,
                getHeight() * 0.34f,
                getWidth() / 2f, getHeight() * 0.18f);
        mIndicatorPath.quadTo(
                (getWidth() / 2f) + indicatorSize,
                getHeight() * 0.34f,
                getWidth() / 2f, getHeight() / 2f);

        markPath.reset();
        // Each mark starts just inside the ring and runs 4dp plus w/16 inward; w/16 is integer
        // division, so a 500px width adds 31px.
        markPath.moveTo(getWidth() / 2f, getSpeedometerWidth() + dpTOpx(8f));
        markPath.lineTo(getWidth() / 2f, getSpeedometerWidth() + dpTOpx(8f) + dpTOpx(4f) + w / 16);
    }

    private void drawFuelIcon(Canvas canvas) {
        canvas.drawBitmap(mFuelIcon, getWidth() / 2f - dpTOpx(12), getHeight() / 5f,
                mCirclePaint);
    }
}
