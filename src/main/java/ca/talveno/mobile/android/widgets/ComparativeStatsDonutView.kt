package ca.talveno.mobile.android.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import ca.talveno.mobile.android.R

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.toIntColor

class ComparativeStatsDonutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComparativeStatsChartView(context, attrs, defStyleAttr) {

    private val arcGap = 1.dpToPxFloat
    private val featuredDonutGap = resDimen(R.dimen.comparative_stats_widget_featured_donut_gap)
    private val firstArcPaint = Paint().apply { isAntiAlias = true }
    private val firstArcFadePaint = Paint().apply { isAntiAlias = true }
    private val secondArcPaint = Paint().apply { isAntiAlias = true }
    private val secondArcFadePaint = Paint().apply { isAntiAlias = true }
    private val trackArcPaint = Paint().apply { isAntiAlias = true }
    private val backgroundPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = this@ComparativeStatsDonutView.resColor(R.color.primaryBackgroundColor)
    }
    private val outerBounds = RectF()
    private val centerRect = RectF()
    private val arcBounds = RectF()
    private var firstArcColor: Int = resColor(R.color.primaryBackgroundColor)
        set(value) {
            field = value
            firstArcPaint.color = value
            firstArcFadePaint.apply {
                color = value
                alpha = 0
            }
        }
    private var secondArcColor: Int = resColor(R.color.primaryBackgroundColor)
        set(value) {
            field = value
            secondArcPaint.color = value
            secondArcFadePaint.apply {
                color = value
                alpha = 0
            }
        }
    private var trackArcColor: Int = emptyTrackColor
        set(value) {
            field = value
            trackArcPaint.color = value
            trackArcPaint.alpha = 255
        }

    override var startingRatio = 0.5f

    internal fun bindBarViewModel(viewModel: ComparativeStatDonutChartViewModel) {
        val firstColor = viewModel.firstColor.toIntColor()
        val secondColor = viewModel.secondColor?.toIntColor()
        val emptyTrackColor = this.resColor(R.color.secondaryBackgroundColor)

        if (secondColor != null) {
            // When a second color exists the two colors are swapped, so the view model's second
            // color fills the arc drawn from the start.
            firstArcColor = secondColor
            secondArcColor = firstColor
        } else {
            firstArcColor = firstColor
            secondArcColor = emptyTrackColor
        }
        trackArcColor = emptyTrackColor
        // With one color the split is mirrored, so the first arc owns 1 - ratio; with two colors
        // the view model ratio is used as given.
        targetRatio = if (viewModel.secondColor != null) viewModel.ratio else 1f - viewModel.ratio
        // First and second ratios are swapped here to match the swapped colors above.
        targetFirstRatio = viewModel.secondRatio
        targetSecondRatio = viewModel.firstRatio
        isReadyToAnimate = true
        // Two-color donuts begin their animation at the half-way split, single-color ones at a
        // full circle.
        startingRatio = if (viewModel.secondColor != null) 0.5f else 1f
        setToStartingRatio()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The first arc runs clockwise from the start up to its share of the space left of the
        // split; e.g. ratio 0.25 and firstRatio 0.5 end it at 0.375 of the circle.
        val firstRatioEnd = (1 - ratio) * firstRatio
        // With the second ratio, we invert the direction of the arc (i.e: draw the arc from the right side)
        val secondRatioEnd = 1 - (ratio * secondRatio)

        // Fade arcs share the animated opacity; their setters reset alpha to 0, so they stay
        // invisible until the next draw sets it again.
        firstArcFadePaint.alpha = (255 * opacity).toInt()
        secondArcFadePaint.alpha = (255 * opacity).toInt()

        DonutChartView.drawRatioArc(canvas, arcBounds, 0f, firstRatioEnd, firstArcPaint)
        // The track arc fills the gap between the two solid arcs before the fade arcs are layered
        // over it.
        DonutChartView.drawRatioArc(canvas, arcBounds, firstRatioEnd, secondRatioEnd, trackArcPaint)
        DonutChartView.drawRatioArc(canvas, arcBounds, firstRatioEnd, 1f - ratio, firstArcFadePaint)
        DonutChartView.drawRatioArc(canvas, arcBounds, 1f - ratio, secondRatioEnd, secondArcFadePaint)

        DonutChartView.drawRatioArc(canvas, arcBounds, secondRatioEnd, 1f, secondArcPaint)

        // The background oval covers the middle of the arcs, leaving a ring 12.5% of the size
        // thick on each side.
        canvas.drawOval(outerBounds, backgroundPaint)
        // This rectangle cuts a gap at the top, the start of every arc.
        canvas.drawRect(centerRect, backgroundPaint)

        canvas.save()
        // Rotating by the split angle moves the same rectangle to the boundary between the two
        // sides, drawing the second gap there.
        canvas.rotate(360f * (1 - ratio), canvas.width / 2f, canvas.height / 2f)
        canvas.drawRect(centerRect, backgroundPaint)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = width.toFloat()
        val height = height.toFloat()

        val outerPadding = 0.125f
        outerBounds.set(width * outerPadding, height * outerPadding, width - width * outerPadding, height - height * outerPadding)

        // Arcs are inset by 1dp on each side so antialiased edges are not clipped by the view
        // bounds.
        arcBounds.set(arcGap, arcGap, width - arcGap, height - arcGap)

        // The gap rectangle is centered horizontally, featuredDonutGap wide, and spans from the
        // top edge to the center.
        centerRect.set((width - featuredDonutGap) / 2, 0f, (width + featuredDonutGap) / 2, height / 2)
    }

    companion object
}
