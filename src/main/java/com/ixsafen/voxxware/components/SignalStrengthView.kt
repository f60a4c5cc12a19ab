/*
 * Custom view that draws a row of five bars of rising height as a signal meter. onSizeChanged
 * calls measureBars, which computes each bar's rectangle from the current size and strokeWidth and
 * stores it on the Bar. onDraw only paints those stored rectangles. Setting signalStrength
 * triggers a redraw in which bars up to that count are filled and the rest are outlined.
 */
package com.ixsafen.voxxware.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

class SignalStrengthView : View {

    private var barWidth: Float = 0F

    private var barSpacing: Float = 0F

    /**
     * Count of lit bars. A value from 1 to 5 gives every bar that bar's color. Zero or below
     * outlines all bars, and above 5 fills all bars, both in emptyColor.
     */
    var signalStrength: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Set to 3dp in initialize. measureBars reads it only on a size change, and the paints keep
     * the value they were given at init.
     */
    var strokeWidth: Float = 0F

    private var barWidthPercentage: Float = 14.3F

    private var fillPaint: Paint = Paint()

    private var emptyPaint: Paint = Paint()

    private val bars: ArrayList<Bar> = arrayListOf(
        Bar(20F, Color.rgb(248, 50, 74)),
        Bar(40F, Color.rgb(248, 231, 28)),
        Bar(60F, Color.rgb(248, 231, 28)),
        Bar(80F, Color.rgb(248, 231, 28)),
        Bar(100F, Color.rgb(126, 211, 33))
    )

    val emptyColor: Int = Color.WHITE

    var nullColor: Int = Color.WHITE

    constructor(context: Context?) : super(context) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize()
    }

    private fun initialize() {
        strokeWidth = convertDpToPixel(3F, context)
        fillPaint.color = emptyColor
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.strokeWidth = strokeWidth
        emptyPaint.color = nullColor
        emptyPaint.style = Paint.Style.STROKE
        emptyPaint.strokeWidth = strokeWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        measureBars()
    }

    private fun measureBars() {
        val startHorizontal = strokeWidth / 2F
        val startVertical = startHorizontal
        // Example: a view 300px wide with a 6px stroke has 300 - 30 + 3 = 273 usable, giving bars
        // 39.04 wide and (273 - 195.2) / 4 = 19.45 apart.
        val width = width.toFloat() - strokeWidth * this.bars.size + startHorizontal
        val height = height.toFloat()
        this.barWidth = barWidthPercentage * width / 100F
        // Dividing by bars.size - 1 requires at least two bars.
        this.barSpacing = (width - this.bars.size * this.barWidth) / (this.bars.size - 1)
        var currentHorizontal = startHorizontal
        var currentVertical: Float

        for (i in this.bars) {

            // Tops scale with heightPercentage, and everything is inset by half the stroke so the
            // outline stays inside the view; at height 100 and stroke 6, the 20% bar spans 83 to
            // 97.
            currentVertical = height - i.heightPercentage * height / 100F + startVertical
            i.rect = RectF(
                currentHorizontal,
                currentVertical,
                currentHorizontal + this.barWidth - startHorizontal,
                height - startVertical
            )
            currentHorizontal += (this.barWidth + this.barSpacing + strokeWidth)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var signalColor: Int? = null
        if ((0 < signalStrength) and (signalStrength <= bars.size)) {
            signalColor = bars[signalStrength - 1].valueColor
        } else {
            // empty signal color
            signalColor = emptyColor
        }

        for (i in 0 until bars.size) {
            val paint: Paint

            val bar: Bar = bars[i]
            if (i > signalStrength - 1) {
                paint = emptyPaint
            } else {
                paint = fillPaint
            }
            // Both paints get signalColor here, so the colors set in initialize are overwritten on
            // every draw.
            paint.color = signalColor
            canvas.drawRect(bar.rect, paint)
        }
    }

    private class Bar(val heightPercentage: Float, val valueColor: Int) {
        var rect: RectF = RectF(0F, 0F, 0F, 0F)
    }

    private fun convertDpToPixel(dp: Float, context: Context): Float {
        // Scales by densityDpi over 160, so 3dp becomes 9px at 480 dpi.
        return dp * (context.getResources().getDisplayMetrics().densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

}
