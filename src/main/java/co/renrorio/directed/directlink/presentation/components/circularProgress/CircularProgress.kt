/*
 * Draws a stroked ring arc. The setters only change state and call invalidate, and onDraw reads
 * that state on the next frame.
 */
package co.renrorio.directed.directlink.presentation.components.circularProgress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring showing a progress of 0..100, or a turning quarter arc while indeterminate.
 */
class CircularProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8 * resources.displayMetrics.density
        color = Color.rgb(0, 150, 136)
    }
    private val oval = RectF()
    private var indeterminate = false
    private var currentProgress = 0.0
    private var startAngle = 0f

    fun setProgressIndeterminate() {
        indeterminate = true
        invalidate()
    }

    fun setCurrentProgress(progress: Double, animate: Boolean) {
        indeterminate = false
        currentProgress = progress.coerceIn(0.0, 100.0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the centred stroke inside the view instead of
        // clipping its outer half.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        if (indeterminate) {
            canvas.drawArc(oval, startAngle, 90f, false, paint)
            // Each indeterminate frame advances the arc 6 degrees and asks for another frame, so
            // the arc keeps turning until a progress value is set.
            startAngle = (startAngle + 6f) % 360f
            postInvalidateOnAnimation()
        } else {
            // The sweep starts at 12 o'clock. 100 percent times 3.6 gives 360 degrees, and 25
            // gives 90.
            canvas.drawArc(oval, -90f, (currentProgress * 3.6).toFloat(), false, paint)
        }
    }
}
