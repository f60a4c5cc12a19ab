/*
 * Draws a tachometer on top of the base speedometer: a needle over a 225-degree range, eight
 * numbered labels, eight long and eight short radial marks, an "x1000" caption and an outer ring.
 * The constructors read XML attributes into fields before init configures the paints.
 * onSizeChanged builds the needle and mark paths, along with the sizes the label positions depend
 * on. onDraw refreshes colors and draws each layer, drawing the ring last so it sits on top.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import co.renrorio.directed.directlink.presentation.R;

import com.github.anastr.speedviewlib.Speedometer;

public class RpmGauge extends Speedometer {
    /**
     * Set in init and read by the draw helpers to resolve color resources.
     */
    Context mContext;

    //RPM
    TextPaint mRpmTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    //Text Gauge
    TextPaint mGaugeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // paths
    private Path mIndicatorPath = new Path();
    private Path mSeparatorPath = new Path();
    private Path mSubSeparatorPath = new Path();

    // paints
    private Paint mSpeedometerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSeparatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextPaint mIndicatorTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // others values
    private RectF mSpeedometerRect = new RectF();
    private float mSeparatorPaintStrokeWidth;
    float mIndicatorSizeTrim;
    /**
     * These three sizes are zero until onSizeChanged sets them from the width. mMarkSize only sets
     * the label radius, while mSubMarkSize sets the long mark length.
     */
    float mMarkSize;
    float mSubMarkSize;

    // colors
    private int mSpeedometerColor = Color.parseColor("#eeeeee");

    // text size
    private float mUnitTextSize = dpTOpx(11f);

    /**
     * Only the attribute-taking constructors call initAttributeSet. It must come before init,
     * because init copies mSpeedometerColor into the ring paint.
     */
    public RpmGauge(Context context) {
        super(context);
        init(context);
    }

    public RpmGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributeSet(context, attrs);
        init(context);
    }

    public RpmGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributeSet(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // gauge text
        mGaugeTextPaint.setColor(context.getResources().getColor(R.color.virtual_cluster_gauge_text_secondary));
        //UNIT TEXT
        mRpmTextPaint.setColor(context.getResources().getColor(R.color.virtual_cluster_gauge_text_primary));
        //BASIC PAINT
        mSpeedometerPaint.setStyle(Paint.Style.STROKE);
        mSpeedometerPaint.setStrokeCap(Paint.Cap.SQUARE);
        mSpeedometerPaint.setColor(mSpeedometerColor);
        mSeparatorPaint.setStyle(Paint.Style.STROKE);
        mSeparatorPaint.setStrokeCap(Paint.Cap.SQUARE);
        speedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mIndicatorTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {

        // Values come by index from the library's PointerSpeedometer styleable and the app's
        // RpmGaugeOptions. The current field value is the fallback, except for the mark width,
        // which falls back to 2dp; both arrays are recycled right after reading.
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

        mSeparatorPaintStrokeWidth = b.getDimension(0, dpTOpx(2f));

        a.recycle();
        b.recycle();

        initAttributeValue();

    }

    private void initAttributeValue() {
        mSeparatorPaint.setStrokeWidth(mSeparatorPaintStrokeWidth);
        mRpmTextPaint.setTextSize(mUnitTextSize);
        mGaugeTextPaint.setTextSize(mUnitTextSize);
        mIndicatorTextPaint.setTextSize(mUnitTextSize);
    }

    @Override
    protected void defaultValues() {
        MIN_DEGREE = 160;
        // 160 + 225 gives 385, the angle of the last short mark drawn by drawRadialSubSeparators.
        MAX_DEGREE = MIN_DEGREE + 225;
        setIndicatorColor(ContextCompat.getColor(getContext(), R.color.orange));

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
        drawSectionsRpmText(canvas);
        drawTopRpmText(canvas);
        drawRadialSeparators(canvas);
        drawRadialSubSeparators(canvas);
        drawIndicator(canvas);
        drawIndicatorBolt(canvas);
        drawOuterCircle(canvas);
    }

    private void initDraw() {
        mSpeedometerPaint.setStrokeWidth(getSpeedometerWidth());
        mSeparatorPaint.setColor(getMarkColor());
        // The needle color comes from a resource every frame, so the indicator color set in
        // defaultValues does not reach this paint.
        mIndicatorPaint.setColor(ContextCompat.getColor(mContext, R.color.virtual_cluster_indicator));
        mCirclePaint.setColor(getCenterCircleColor());
        mIndicatorTextPaint.setColor(getSpeedTextColor());
    }

    private void drawSectionsRpmText(Canvas canvas) {
        mIndicatorTextPaint.setTextAlign(Paint.Align.CENTER);
        // With mMarkSize = w/8, the labels sit on a circle of radius w/4. For a 400px square view
        // that is 100px, so label 1 at 180 degrees lands at x=100, y=200 around the center (200,
        // 200).
        float radius = (getWidth() / 2f) - (mMarkSize * 2f);

        // Labels 1 to 8 go at 180, 210 and so on up to 390 degrees, 30 apart, each centered on its
        // computed point as a text baseline.
        for(int i=0, offset = 180; i < 8; i++, offset+=30){
            Pair<Double, Double> coord = getRadialPositioningDegree(offset, radius);
            canvas.drawText(String.valueOf(i+1), coord.first.floatValue(), coord.second.floatValue(), mIndicatorTextPaint);
        }
    }

    private void drawTopRpmText(Canvas canvas) {
        mRpmTextPaint.setTextAlign(Paint.Align.CENTER);
        // The color is reset each frame to the secondary shade, replacing the primary color set in
        // init; the baseline sits at 3/7 of the height, so y=300 for a 700px height.
        mRpmTextPaint.setColor(mContext.getResources().getColor(R.color.virtual_cluster_gauge_text_secondary));
        float y = getHeight() * 3/7f;

        canvas.drawText("x1000", getWidth()/2f, y, mRpmTextPaint);
    }

    private void drawRadialSeparators(Canvas canvas) {
        canvas.save();
        // The path points up at 270 degrees, so a 250-degree turn puts the first long mark at 160,
        // the gauge start; the eight marks then cover 160 to 370 in 30-degree steps.
        canvas.rotate(250f, getWidth() / 2f, getHeight() / 2f);

        for(float i=0; i < 8; i++) {
            canvas.drawPath(mSeparatorPath, mSeparatorPaint);
            canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.restore();
    }

    private void drawRadialSubSeparators(Canvas canvas) {
        canvas.save();
        // Starting 15 degrees later, at 175, places each short mark midway between two long ones,
        // with the last at 385, the gauge end.
        canvas.rotate(265f, getWidth() / 2f, getHeight() / 2f);

        for(float i=0; i < 8; i++) {
            canvas.drawPath(mSubSeparatorPath, mSeparatorPaint);
            canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.restore();
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();
        // Adding 90 turns the upward-pointing needle path onto the needle angle, since 270 + 90
        // wraps to 0.
        canvas.rotate(getDegree() + 90, getWidth() / 2f, getHeight() / 2f);

        canvas.drawPath(mIndicatorPath, mIndicatorPaint);

        canvas.restore();
    }

    private void drawIndicatorBolt(Canvas canvas) {
        // Painted black over initDraw's center color with radius width/25, covering the base of
        // the needle drawn just before it.
        mCirclePaint.setColor(Color.BLACK);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 25f, mCirclePaint);
    }

    private void drawOuterCircle(Canvas canvas) {
        // A full 360-degree sweep makes the start angle only set where the stroke begins.
        canvas.drawArc(mSpeedometerRect, MIN_DEGREE, 360, false, mSpeedometerPaint);
    }

    /**
     * The method calculates the coordinates of a point around a circle knowing it's angle (clockwise)
     */
    private Pair<Double, Double> getRadialPositioningDegree(double degree, float distance) {
        double radian = Math.toRadians(degree);
        return getRadialPositioningRadian(radian, distance);
    }

    /**
     * The method calculates the coordinates of a point around a circle knowing it's angle (clockwise)
     */
    private Pair<Double, Double> getRadialPositioningRadian(double radian, float distance) {
        float centroX = getWidth()/2f;
        float centroY = getWidth()/2f;
        double cosine = Math.cos((radian));
        double sine = Math.sin(radian);

        // Screen y grows downward, so at 270 degrees cos is 0 and sin is -1, which puts the point
        // distance pixels straight above the center.
        double xPos = centroX + cosine * distance;
        double yPos = centroY + sine * distance;

        return new Pair<>(xPos, yPos);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The ring stroke is centered on the rect edge, so half the stroke width plus an 8dp
        // margin keeps it inside the view.
        float padding = getSpeedometerWidth() / 2 + dpTOpx(8);
        mSpeedometerRect.set(padding, padding, w - padding, h - padding);

        // Indicator
        mIndicatorSizeTrim = w / 20f;
        // This is the same teardrop needle as in the fuel gauge: it runs from the center to 18% of
        // the height and bulges mIndicatorSizeTrim to each side at 34% of the height.
        mIndicatorPath.reset();
        mIndicatorPath.moveTo(getWidth() / 2f, getHeight() / 2f);
        mIndicatorPath.quadTo(
                (getWidth() / 2f) - mIndicatorSizeTrim,
                getHeight() * 0.34f,
                getWidth() / 2f, getHeight() * 0.18f);
        mIndicatorPath.quadTo(
                (getWidth() / 2f) + mIndicatorSizeTrim,
                getHeight() * 0.34f,
                getWidth() / 2f, getHeight() / 2f);

        // mark gauge path
        mSubMarkSize = w / 16;
        // Both sizes use integer division of the int width before widening, so w=500 gives 31 and
        // 62.
        mMarkSize = w / 8;

        mSeparatorPath.reset();
        mSeparatorPath.moveTo(getWidth() / 2f, getSpeedometerWidth() + dpTOpx(8f));
        // Long marks start just inside the ring and run 4dp plus mSubMarkSize inward.
        mSeparatorPath.lineTo(getWidth() / 2f, getSpeedometerWidth() + dpTOpx(8f) + dpTOpx(4f) + mSubMarkSize);

        mSubSeparatorPath.reset();
        mSubSeparatorPath.moveTo(getWidth() / 2f, getSpeedometerWidth() + dpTOpx(8f));
        // Short marks start at the same point but end at 12dp + w/64, so they are 4dp + w/64 long,
        // which adds 7px for a 500px width.
        mSubSeparatorPath.lineTo(getWidth() / 2f, getSpeedometerWidth() + dpTOpx(12f) + w / 64);
    }
}
