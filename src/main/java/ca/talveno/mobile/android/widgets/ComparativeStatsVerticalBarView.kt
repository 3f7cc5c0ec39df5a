package ca.talveno.mobile.android.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.databinding.BindingAdapter

import ca.talveno.mobile.android.R

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.toIntColor

class ComparativeStatsVerticalBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComparativeStatsChartView(context, attrs, defStyleAttr), ViewTreeObserver.OnScrollChangedListener {

    private val barMiddleGap = resDimen(R.dimen.comparative_stats_vertical_widget_bar_middle_gap)
    private val minBarWidth = resDimen(R.dimen.comparative_stats_widget_min_bar_width)

    private val topBarPaint = Paint()
    private val bottomBarPaint = Paint()

    private val labelTextSize = 12f.dpToPx
    private val labelPadding = 4f.dpToPx

    private val topBarBounds = RectF()
    private val bottomBarBounds = RectF()

    private val topLabelBounds = RectF()
    private val bottomLabelBounds = RectF()

    private var labelPaint = Paint()

    var topColor = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            topBarPaint.color = value
        }

    var bottomColor = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            bottomBarPaint.color = value
        }

    var topText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    var bottomText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    init {
        if (isInEditMode) {
            firstRatio = 1f
            secondRatio = 1f
            ratio = 1f
            topColor = resColor(R.color.brandRedColor)
            bottomColor = resColor(R.color.brandBlueColor)
        }

        labelPaint.color = resColor(R.color.quaternaryBackgroundColor)
        labelPaint.textSize = labelTextSize
        labelPaint.typeface = Typeface.DEFAULT_BOLD
        labelPaint.textAlign = Paint.Align.CENTER
    }

    private fun bindStatBar(viewModel: RegularComparativeStatListItemViewModel) {
        topColor = viewModel.statBar.leftColor.toIntColor()
        bottomColor = viewModel.statBar.rightColor.toIntColor()
        // The 0.01 subtracted from each side ratio keeps the bars a little short of their full
        // extent.
        targetFirstRatio = viewModel.statBar.leftRatio - 0.01f
        targetSecondRatio = viewModel.statBar.rightRatio - 0.01f
        targetRatio = viewModel.statBar.ratio
        isReadyToAnimate = true
        setToStartingRatio()
    }

    private fun updateBottomText(bottomLabel: String) {
        bottomText = bottomLabel
    }

    private fun updateTopText(topLabel: String) {
        topText = topLabel
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(topBarBounds, topBarPaint)
        canvas.drawRect(bottomBarBounds, bottomBarPaint)
        canvas.drawText(topText, topLabelBounds.left, topLabelBounds.top, labelPaint)
        canvas.drawText(bottomText, bottomLabelBounds.left, bottomLabelBounds.top, labelPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        onLayoutChart()
    }

    override fun onLayoutChart() {
        val width = width.toFloat()
        val height = height.toFloat()

        // Before the first layout width or height is 0, which would divide by zero when minRatio
        // is computed below.
        if (width == 0f || height == 0f) {
            return
        }

        val gapHalfHeight = barMiddleGap / 2
        // The split may not come closer to either edge than one minimum bar plus half the middle
        // gap; e.g. a 100px view with 4px bars and a 2px gap needs 5px, a 0.05 ratio.
        val minRatio = (minBarWidth + gapHalfHeight) / height
        val progressRatio = ratio.coerceIn(minRatio, 1f - minRatio)

        val listItemRatio = (progressRatio * height)
        val halfBarHeight = listItemRatio + gapHalfHeight
        val topBarBottom = listItemRatio - gapHalfHeight

        // Make room for the labels based on the target ratios and the label height.
        val topLabelTop = ((labelPadding + labelTextSize) * targetFirstRatio)
        val bottomLabelTop = ((labelPadding + labelTextSize) * targetSecondRatio)
        val fullTopHeight = ((1f - firstRatio) * listItemRatio + topLabelTop)
        // The top bar never ends below its own bottom edge, so its height cannot go negative.
        val topY = minOf(fullTopHeight, topBarBottom)

        val fullBottomHeight = listItemRatio + secondRatio * (height - listItemRatio)
        // Likewise the bottom bar always ends at or below its top edge.
        val bottomY = maxOf(fullBottomHeight - bottomLabelTop, halfBarHeight)

        topBarBounds.set(0f, topY, width, topBarBottom)
        // Only left and top are used, as the text anchor; the label sits above the bar with
        // padding.
        topLabelBounds.set(width / 2, topY - labelPadding, 0f, 0f)

        bottomBarBounds.set(0f, halfBarHeight, width, bottomY)
        // The bottom label's baseline is one text height plus padding under the bar so the text
        // hangs below it.
        bottomLabelBounds.set(width / 2, bottomY + labelPadding + labelTextSize, 0f, 0f)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        fun bindViewModel(view: ComparativeStatsVerticalBarView, viewModel: RegularComparativeStatListItemViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
            view.bindStatBar(viewModel)
            // Labels are updated from streams tied to the given lifecycle owner, so text can
            // change after the bars were bound.
            viewModel.leftLabel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { view.updateTopText(it) }
            viewModel.rightLabel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { view.updateBottomText(it) }
        }
    }
}
