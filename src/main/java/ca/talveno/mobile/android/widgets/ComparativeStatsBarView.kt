package ca.talveno.mobile.android.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatBarViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.toIntColor

/**
 * Horizontal comparison bar: the left team's bar grows from the split point towards the start by
 * firstRatio, the right team's towards the end by secondRatio, with a gap at the split.
 */
class ComparativeStatsBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComparativeStatsChartView(context, attrs, defStyleAttr) {

    private val barMiddleGap = resDimen(R.dimen.comparative_stats_widget_bar_middle_gap)
    private val minBarWidth = resDimen(R.dimen.comparative_stats_widget_min_bar_width)
    private val leftPaint = Paint().apply { isAntiAlias = true }
    private val rightPaint = Paint().apply { isAntiAlias = true }
    private val trackPaint = Paint().apply { isAntiAlias = true; color = emptyTrackColor }
    private val leftBounds = RectF()
    private val rightBounds = RectF()
    private val trackBounds = RectF()

    internal fun bindStatBar(viewModel: ComparativeStatBarViewModel) {
        leftPaint.color = viewModel.leftColor.toIntColor()
        rightPaint.color = viewModel.rightColor.toIntColor()
        targetRatio = viewModel.ratio
        targetFirstRatio = viewModel.leftRatio
        targetSecondRatio = viewModel.rightRatio
        // Set before the reset, so the onScrollChanged that setToStartingRatio posts can start the
        // animation.
        isReadyToAnimate = true
        setToStartingRatio()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        onLayoutChart()
    }

    override fun onLayoutChart() {
        val width = width.toFloat()
        val height = height.toFloat()
        // Width is 0 before the first layout, and the ratio below would divide by it.
        if (width == 0f) return
        val halfGap = barMiddleGap / 2f
        // Keeps the split at least a minimum bar plus half the gap from each edge, capped at the
        // middle. For example, width 300, minBarWidth 10 and gap 4 give minRatio 12/300 = 0.04, so
        // a ratio of 0.01 splits at 12 px.
        val minRatio = ((minBarWidth + halfGap) / width).coerceAtMost(0.5f)
        val split = ratio.coerceIn(minRatio, 1f - minRatio) * width
        trackBounds.set(0f, 0f, width, height)
        // Each bar is anchored at the gap and covers its ratio of the space between the gap and
        // its own edge.
        leftBounds.set(split - halfGap - firstRatio * (split - halfGap), 0f, split - halfGap, height)
        rightBounds.set(split + halfGap, 0f, split + halfGap + secondRatio * (width - split - halfGap), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(trackBounds, radius, radius, trackPaint)
        canvas.drawRoundRect(leftBounds, radius, radius, leftPaint)
        canvas.drawRoundRect(rightBounds, radius, radius, rightPaint)
    }
}

@BindingAdapter("view_model")
fun bindComparativeStatsBarView(view: ComparativeStatsBarView, viewModel: ComparativeStatBarViewModel?) {
    // A null view model keeps the previous binding.
    viewModel?.let { view.bindStatBar(it) }
}
