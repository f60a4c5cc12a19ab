/*
 * Draws a round speed dial on top of the base speedometer from the speedviewlib library. The
 * superclass paints first, then onDraw layers speed labels, a unit caption, major and minor ticks,
 * a needle, a center bolt and a full outer ring. Geometry that depends on the view size is rebuilt
 * in onSizeChanged: the ring rectangle, the needle path, the tick paths and the tick lengths.
 * Paint colors are refreshed from the base-class getters at the start of every draw. The dial
 * sweeps 240 degrees from 160 in canvas angles, where 0 points right and angles grow clockwise.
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

public class SpeedGauge extends Speedometer {
    private static final String DEFAULT_OVERLAY_TEXT = "Km/h";

    TextPaint mRpmTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    TextPaint mGaugeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    Context mContext;
    float mIndicatorSizeTrim;
    String mOverlayText;
    float mSubMarkSize;
    /**
     * Tick lengths beyond the fixed margin, recomputed in onSizeChanged; both stay zero until the
     * first layout.
     */
    float mMarkSize;
    private float mSeparatorPaintStrokeWidth;
    private Path mIndicatorPath, mSeparatorPath, mSubSeparatorPath;
    private Paint mSpeedometerPaint, mIndicatorPaint, mCirclePaint, mSeparatorPaint;
    private TextPaint mIndicatorTextPaint;
    private RectF mSpeedometerRect;
    private int mSpeedometerColor;
    private float mUnitTextSize;

    /**
     * Every constructor allocates the same paints, paths and defaults before calling init. Only
     * the attribute-taking constructors read XML, so this one leaves the separator stroke width
     * and the text sizes at the paint defaults.
     */
    public SpeedGauge(Context context) {
        super(context);

        mIndicatorPath = new Path();
        mSeparatorPath = new Path();
        mSubSeparatorPath = new Path();
        mSpeedometerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSeparatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mSpeedometerRect = new RectF();
        mSpeedometerColor = Color.parseColor("#eeeeee");
        // The 11dp label size is replaced by the styled dimension when one is present.
        mUnitTextSize = dpTOpx(11f);

        init(context);
    }

    public SpeedGauge(Context context, AttributeSet attrs) {
        super(context, attrs);

        mIndicatorPath = new Path();
        mSeparatorPath = new Path();
        mSubSeparatorPath = new Path();
        mSpeedometerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSeparatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mSpeedometerRect = new RectF();
        mSpeedometerColor = Color.parseColor("#eeeeee");
        mUnitTextSize = dpTOpx(11f);

        // Attributes are read before init so that init colors the ring with any mSpeedometerColor
        // taken from XML.
        initAttributeSet(context, attrs);
        init(context);
    }

    public SpeedGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mIndicatorPath = new Path();
        mSeparatorPath = new Path();
        mSubSeparatorPath = new Path();
        mSpeedometerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSeparatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mSpeedometerRect = new RectF();
        mSpeedometerColor = Color.parseColor("#eeeeee");
        mUnitTextSize = dpTOpx(11f);

        initAttributeSet(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        mGaugeTextPaint.setColor(context.getResources().getColor(R.color.virtual_cluster_gauge_text_secondary));

        mRpmTextPaint.setColor(context.getResources().getColor(R.color.virtual_cluster_gauge_text_primary));

        mSpeedometerPaint.setStyle(Paint.Style.STROKE);
        mSpeedometerPaint.setStrokeCap(Paint.Cap.SQUARE);
        mSpeedometerPaint.setColor(mSpeedometerColor);

        mSeparatorPaint.setStyle(Paint.Style.STROKE);
        mSeparatorPaint.setStrokeCap(Paint.Cap.SQUARE);

        speedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        mIndicatorTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        // Two typed arrays are read: the library's PointerSpeedometer attributes and the app's
        // RpmGaugeOptions. The integers passed to getColor and getDimension are positions in those
        // styleable arrays, so they depend on the attribute order declared there.
        final TypedArray speedometerArray = context.getTheme().obtainStyledAttributes(
                attrs,
                com.github.anastr.speedviewlib.R.styleable.PointerSpeedometer,
                0, 0);

        final TypedArray gaugeArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RpmGaugeOptions,
                0, 0);

        mSpeedometerColor = speedometerArray.getColor(8, mSpeedometerColor);
        mUnitTextSize = speedometerArray.getDimension(13, mUnitTextSize);
        mSeparatorPaintStrokeWidth = gaugeArray.getDimension(0, dpTOpx(2));

        // Both arrays are recycled here, so nothing may be read from them after this point.
        speedometerArray.recycle();
        gaugeArray.recycle();

        // Pushes the sizes just read into the paints; the separator width falls back to 2dp.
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
        // Represents the angle, in degrees, where the speedometer starts
        MIN_DEGREE = 160;

        // Represents the angle, in degrees, where the speedometer ends
        MAX_DEGREE = MIN_DEGREE + 240;
        // Colors and sizes set here are read back through the getters by initDraw on every frame.
        setIndicatorColor(ContextCompat.getColor(getContext(), R.color.orange));
        setMarkColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setCenterCircleColor(Color.WHITE);
        setSpeedTextColor(Color.BLACK);
        setSpeedTextSize(dpTOpx(24));
        setSpeedometerWidth(dpTOpx(3));
        setBackgroundCircleColor(Color.parseColor("#48cce9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paints must be synced before any overlay is drawn. The calls below run in z-order, so
        // the bolt covers the needle's base and the ring is drawn last.
        initDraw();

        drawSectionsRpmText(canvas);

        drawTopText(canvas);

        drawRadialSeparators(canvas);
        drawRadialSubSeparators(canvas);

        drawIndicator(canvas);

        drawIndicatorBolt(canvas);

        drawOuterCircle(canvas);
    }

    private void initDraw() {
        // Copying the current base-class settings into the local paints makes setter calls made
        // after construction show on the next frame. The needle color comes from a resource, not
        // from setIndicatorColor.
        mSpeedometerPaint.setStrokeWidth(getSpeedometerWidth());
        mSeparatorPaint.setColor(getMarkColor());
        mIndicatorPaint.setColor(ContextCompat.getColor(mContext, R.color.virtual_cluster_indicator));
        mCirclePaint.setColor(getCenterCircleColor());
        mIndicatorTextPaint.setColor(getSpeedTextColor());
    }

    /**
     * Draw the speed labels in a ring around the gauge.
     * @param canvas
     */
    private void drawSectionsRpmText(Canvas canvas) {
        String text;
        mIndicatorTextPaint.setTextAlign(Paint.Align.CENTER);
        Pair<Double, Double> center;
        // The label radius is half the width minus 4.5 major-tick lengths; with w = 320, mMarkSize
        // = 20 and the radius is 160 - 90 = 70 px.
        float textWidth = getWidth()/2f - (mMarkSize)*4.5f;

        int indicatorAngle = 180;

        // Six labels, 20 to 220 in steps of 40, are placed every 40 degrees from 180. Label 20
        // sits at 180 (left), 100 at 260, and 220 at 380, which is 20 degrees below the right
        // side.
        for (int i = 0; i < 6; i++) {
            center = getRadialPositioningDegree(indicatorAngle, textWidth);
            text = String.valueOf(i * 40 + 20);
            canvas.drawText(text, center.first.floatValue(), center.second.floatValue(), mIndicatorTextPaint);
            indicatorAngle += 40;
        }
    }

    /**
     * Draw the overlay text to the gauge
     * @param canvas
     */
    private void drawTopText(Canvas canvas) {
        float y;
        String text;

        mRpmTextPaint.setTextAlign(Paint.Align.CENTER);

        // The color is reset every frame, so changes made to this paint's color elsewhere do not
        // last.
        mRpmTextPaint.setColor(mContext.getResources().getColor(R.color.virtual_cluster_gauge_text_secondary));
        text = getOverlayText();
        // The baseline sits at three sevenths of the height, just above center; h = 350 gives y =
        // 150.
        y = (3 * getHeight()) / 7f;
        canvas.drawText(text, getWidth()/2f, y, mRpmTextPaint);
    }

    private void drawRadialSeparators(Canvas canvas) {
        canvas.save();
        // The separator path points straight up (270 degrees), so a 250-degree turn puts the first
        // major tick at 160, matching MIN_DEGREE; eight steps of 30 end at 370.
        canvas.rotate(250, getWidth() / 2f, getHeight() / 2f);
        for (float i = 0; i < 8; i++) {
            canvas.drawPath(mSeparatorPath, mSeparatorPaint);
            canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.restore();
    }

    private void drawRadialSubSeparators(Canvas canvas) {
        canvas.save();
        // Minor ticks start at 170, and 24 steps of 10 reach 400, matching MAX_DEGREE. They share
        // mSeparatorPaint, so they take the major ticks' color and width.
        canvas.rotate(260, getWidth() / 2f, getHeight() / 2f);
        for (float i = 0; i < 24; i++) {
            canvas.drawPath(mSubSeparatorPath, mSeparatorPaint);
            canvas.rotate(10, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.restore();
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();
        // The needle path also points up, so adding 90 maps 270 + degree + 90 back to the degree
        // itself, putting the tip at getDegree().
        canvas.rotate(getDegree() + 90, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(mIndicatorPath, mIndicatorPaint);
        canvas.restore();
    }

    private void drawIndicatorBolt(Canvas canvas) {
        // This is set after initDraw applied the center-circle color, so the bolt is always black;
        // its radius is width / 25, e.g. 16 px at w = 400.
        mCirclePaint.setColor(Color.BLACK);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 25f,
                mCirclePaint);
    }

    private void drawOuterCircle(Canvas canvas) {
        // A 360-degree sweep draws the whole circle; MIN_DEGREE only sets where the stroke begins.
        canvas.drawArc(mSpeedometerRect, MIN_DEGREE, 360, false, mSpeedometerPaint);
    }

    /**
     * Find the position for an indicator using the location of the center and
     * trigonometry to orient along the radial grid.
     * @param angleDegree the angle, in degrees
     * @param distanceFromCenterPx the radial length
     * @return position for text in the form of x and y
     */
    private Pair<Double, Double> getRadialPositioningDegree(double angleDegree, float distanceFromCenterPx) {
        return getRadialPositioningRadian(Math.toRadians(angleDegree), distanceFromCenterPx);
    }

    public String getOverlayText() {
        // Only null falls back to the default caption.
        if (mOverlayText == null) {
            return DEFAULT_OVERLAY_TEXT;
        }
        return mOverlayText;
    }

    private Pair<Double, Double> getRadialPositioningRadian(double angleRadian, float distanceFromCenterPx) {
        double x = getWidth() / 2f + Math.cos(angleRadian) * distanceFromCenterPx;
        // Sine is added to y, so angles between 0 and 180 land below the center on screen.
        double y = getWidth() / 2f + Math.sin(angleRadian) * distanceFromCenterPx;
        return new Pair<>(x, y);
    }

    /**
     * This takes effect on the next draw, since nothing here calls invalidate.
     */
    public void setOverlayText(String overlayText) {
        mOverlayText = overlayText;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The inset of half the stroke keeps the ring's stroke inside the view, plus an 8dp
        // margin.
        float pad = getSpeedometerWidth() / 2f + dpTOpx(8f);
        mSpeedometerRect.set(pad, pad, w - pad, h - pad);

        // The needle is a leaf shape from the center to 18% of the height, bulging w / 20 to each
        // side at 34% of the height. For w = h = 400 the trim is 20, the control points sit at x
        // 180 and 220 with y 136, and the tip is at y 72.
        mIndicatorSizeTrim = w / 20f;

        mIndicatorPath.reset();
        mIndicatorPath.moveTo(w / 2f, h / 2f);
        mIndicatorPath.quadTo(w / 2f - mIndicatorSizeTrim, h * 0.34f, w / 2f, h * 0.18f);
        mIndicatorPath.quadTo(w / 2f + mIndicatorSizeTrim, h * 0.34f, w / 2f, h / 2f);

        float separatorMargin = dpTOpx(12f);
        float separatorStartX = dpTOpx(8F);
        // Since w is an int, both divisions truncate before conversion: w = 400 gives a minor
        // length of 6 (not 6.25) and a major length of 25.
        mSubMarkSize = w/64;
        mMarkSize=w/16;
        mSeparatorPath.reset();
        // Ticks begin 8dp below the ring width from the top edge; major ones run 4dp plus
        // mMarkSize, and minor ones 4dp plus mSubMarkSize.
        mSeparatorPath.moveTo(w / 2f, getSpeedometerWidth() + separatorStartX);
        mSeparatorPath.lineTo(w / 2f, getSpeedometerWidth() + separatorMargin + mMarkSize);

        mSubSeparatorPath.reset();
        mSubSeparatorPath.moveTo(w / 2f, getSpeedometerWidth() + separatorStartX);
        mSubSeparatorPath.lineTo(w / 2f, getSpeedometerWidth() + separatorMargin + mSubMarkSize);
    }
}
