package co.renrorio.directed.directlink.presentation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

/**
 * This custom View displays a 5 bars signal strength reading
 * Strength between 0 and 5 will appear as the corresponding number filled bars from left to right
 * Bars color follows a red, yellow, green pattern
 * Empty bars are drawn as outlines
 * The SignalStrenghView used dp as measurement values but translate those to pixels
 */
class WssSignalStrenghView : View {

    // Data class for 1 bar
    private class Bar (
        val heightPercentage: Float,
        val valueColor: Int
    ) {
        /**
         * Stays zero-sized until the first size change, so nothing is drawn before layout.
         */
        var rect = RectF(0f, 0f, 0f, 0f)
    }

    // Values
    /**
     * Signal strength must be between 0 and 5 for proper bar graph filling
     */
    var signalStrength: Int = 0
        set(value) {
            // Only a redraw is needed, because the bar layout does not depend on strength.
            field = value
            invalidate()
        }
    var strokeWidth: Float = 0f

    private val bars: ArrayList<Bar> = arrayListOf(
            Bar(
                20f,
                Color.rgb(248, 50, 74)
            ),
            Bar(
                40f,
                Color.rgb(248, 231, 28)
            ),
            Bar(
                60f,
                Color.rgb(248, 231, 28)
            ),
            Bar(
                80f,
                Color.rgb(248, 231, 28)
            ),
            Bar(
                100f,
                Color.rgb(126, 211, 33)
            )
    )
    val emptyColor: Int = Color.rgb(255, 255, 255)
    var nullColor: Int = Color.rgb(255, 255, 255)

    private var barWidthPercentage = 14.3f
    /**
     * Width of a vertical bar. If not changed it will take 14.3% of the available width (Width - stroke widths)
     */
    private var barWidth = 0f
    private var barSpacing = 0f

    // Graphic objects
    private var fillPaint = Paint()
    private var emptyPaint = Paint()

    /**
     * Constructor if instantiated in code
     */
    @SuppressWarnings("unused")
    constructor(context: Context?) : super(context) {
        initialize()
    }

    /**
     * Constructor if instantiated with a xml layout
     */
    @SuppressWarnings("unused")
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    /**
     * Constructor if instantiated with a xml layout
     */
    @SuppressWarnings("unused")
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    /**
     * Constructor if instantiated with a xml layout
     */
    @SuppressWarnings("unused")
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize()
    }

    /**
     *  Initialize the vaues
     */
    private fun initialize() {
        // The paints copy this value here. Setting strokeWidth later changes the layout on the
        // next size change but not the paint stroke.
        strokeWidth = convertDpToPixel(3f, context)

        fillPaint.color = emptyColor
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.strokeWidth = strokeWidth

        emptyPaint.color = nullColor
        emptyPaint.style = Paint.Style.STROKE
        emptyPaint.strokeWidth = strokeWidth
    }

    /**
     *  On size changed, calculate the position of each bars
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        measureBars()
    }

    /**
     * This method calculates the size of each bars and the total spacing between each one.
     * The available width is divided by the number of bars N and N-1 spacers to determine the appropriate size.
     * No full width of a bar is used to determine spacing values as half of the charts uses 1/2 stroke
     * For y-axis, it calculates the resting y position and the end y position.
     * On completion, it invalidates the View.
     */
    private fun measureBars() {
        // Cache for work efficiency
        val halfStroke = strokeWidth / 2
        // Leaves room for a full stroke around each bar. For example, width 300 px and a 9 px
        // stroke give 300 - 45 + 4.5 = 259.5.
        val totalBandWidth = width - strokeWidth * bars.size + halfStroke
        val fullHeight = height.toFloat()

        // 14.3% of 259.5 is about 37.1 px per bar. That leaves (259.5 - 5 × 37.1) / 4 ≈ 18.5 px
        // for each of the four gaps.
        barWidth = (barWidthPercentage * totalBandWidth) / 100

        // Defines spaces between bars
        barSpacing = (totalBandWidth - bars.size * barWidth) / (bars.size - 1)

        // Defines the reset and end coordinates of each bars
        var runningLeft = halfStroke
        bars.forEachIndexed { _, bar ->
            val top = fullHeight - (bar.heightPercentage * fullHeight) / 100 + halfStroke
            val right = barWidth + runningLeft - halfStroke
            bar.rect = RectF(
                    runningLeft,
                    top,
                    right,
                    fullHeight - halfStroke)
            // Each step adds a full stroke as well as the bar width and gap, because the stroke is
            // drawn outside the rect on both sides.
            runningLeft += barWidth + barSpacing + strokeWidth

        }
        this@WssSignalStrenghView.invalidate()
    }


    /**
     * Draw the bar by first finding the color based on the signalStrength variable.
     * If any bar is within 1 and the Strength Nth bar, its filled of the Strenth Nth bar's color.
     * Empty bars are drawn as outlines of the same color, or white when there is no signal.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Pick the bar color related to Nth Strength bar
        var valueColor = emptyColor
        // Values at or below 0, or above 5, keep the empty color. Above 5, every bar is filled
        // white.
        if (signalStrength > 0 && signalStrength <= bars.size) {
            valueColor = bars[signalStrength - 1].valueColor
        }

        // Draw bars
        bars.forEachIndexed { i, bar ->
            val colorUsed = if (i > signalStrength - 1) {
                emptyPaint
            } else {
                fillPaint
            }
            // Both paints get this color again on every draw, so the colors set in initialize
            // never show.
            colorUsed.color = valueColor
            canvas.drawRect(bar.rect, colorUsed)
        }
    }

    /**
     * This helper method converts dp unit to which ever unit works for the device running the app.
     * * @params dp float to convert
     * * @params context the View's context
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        // For example, densityDpi 480 / 160 = 3, so 3 dp becomes 9 px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
