package ca.talveno.mobile.android.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.viewmodel.components.DonutSlice
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.trikot.viewmodels.toIntColor

/**
 * Ring chart: each slice takes its share of the total, clockwise from the top, over a track shown
 * while there are no slices. The ring is 15% of the view's size thick.
 */
class DonutChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val slicePaint = Paint().apply { isAntiAlias = true }
    private val trackPaint = Paint().apply { isAntiAlias = true; color = resColor(R.color.secondaryBackgroundColor) }
    private val holePaint = Paint().apply { isAntiAlias = true; color = resColor(R.color.primaryBackgroundColor) }
    private val bounds = RectF()
    private val holeBounds = RectF()

    var slices: List<DonutSlice> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A centred square, so a non-square view still draws a circle.
        val size = minOf(w, h).toFloat()
        val left = (w - size) / 2
        val top = (h - size) / 2
        bounds.set(left, top, left + size, top + size)
        // The ring takes 15% of the side on each edge. At 200 px the hole is 140 px wide.
        val ring = size * RING_RATIO
        holeBounds.set(bounds.left + ring, bounds.top + ring, bounds.right - ring, bounds.bottom - ring)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Slices are scaled by their sum, so percents need not add up to 100. For example, 30 and
        // 10 draw as 3/4 and 1/4.
        val total = slices.sumOf { it.percents.toDouble() }.toFloat()
        // With no slices, or a sum of zero or less, only the full track is drawn.
        if (total <= 0f) {
            canvas.drawOval(bounds, trackPaint)
        } else {
            var start = 0f
            slices.forEach { slice ->
                val end = start + slice.percents / total
                slicePaint.color = slice.color.toIntColor()
                drawRatioArc(canvas, bounds, start, end, slicePaint)
                start = end
            }
        }
        // The hole is drawn last, over the filled pie pieces, which turns them into a ring.
        canvas.drawOval(holeBounds, holePaint)
    }

    companion object {
        private const val RING_RATIO = 0.15f

        /**
         * Fills the pie piece between two fractions of the circle, 0 being the top and turning
         * clockwise.
         */
        fun drawRatioArc(canvas: Canvas, bounds: RectF, startRatio: Float, endRatio: Float, paint: Paint) {
            if (endRatio <= startRatio) return
            // The -90 moves angle 0 from the right side to the top. A positive sweep turns
            // clockwise, and useCenter fills the piece to the centre.
            canvas.drawArc(bounds, 360f * startRatio - 90f, 360f * (endRatio - startRatio), true, paint)
        }
    }
}

@BindingAdapter("slices")
fun bindDonutChartView(view: DonutChartView, slices: List<DonutSlice>?) {
    view.slices = slices.orEmpty()
}
