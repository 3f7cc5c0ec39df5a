package ca.talveno.mobile.android.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.ViewWidgetGameFlowChartItemBinding
import com.evtara.media.sdk.usecase.widgets.PointCoordinate
import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartCurveViewModel
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setMargins
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.toIntColor

/**
 * Draws a polyline through normalized chart coordinates and places one child item view per chart
 * element on top of it. Coordinates are in 0..1 with y pointing up; scaleToView flips y to screen
 * space.
 */
class PathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Setting the paint triggers a redraw, because onDraw skips drawing while it is null.
     */
    private var paint: Paint? = null
        set(value) {
            field = value
            invalidate()
        }
    private val path = Path()
    /**
     * Setting the coordinates requests layout, so onMeasure runs again and rebuilds the path from
     * them.
     */
    private var normalizedCoordinates: List<PointCoordinate> = listOf()
        set(value) {
            field = value
            requestLayout()
        }

    private val selectedSize = resDimen(R.dimen.widgets_game_flow_item_size_selected)
    private val unselectedSize = resDimen(R.dimen.widgets_game_flow_item_size_unselected)

    /**
     * The measured size is published here so that item positions are recomputed whenever the view
     * size changes; it starts at 0 before the first measure.
     */
    private val widthSubject = Publishers.behaviorSubject(0)
    private val heightSubject = Publishers.behaviorSubject(0)

    init {
        // A FrameLayout skips onDraw by default, and without this call the curve would never be
        // painted.
        setWillNotDraw(false)
    }

    fun bindViewModel(viewModel: GameFlowChartCurveViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // Item views are rebuilt only when the curve data or the measured size actually changes,
        // since distinctUntilChanged filters repeated sizes from onMeasure.
        safeCombine(
            viewModel.curveData,
            widthSubject.distinctUntilChanged(),
            heightSubject.distinctUntilChanged()
        )
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { (curveData, width, height) ->
                normalizedCoordinates = viewModel.chartData.rawElements.map {
                    it.coordinate
                }
                // Every emission removes and re-inflates all item views, which drops their
                // previous positions and selection sizes.
                addItemViews(viewModel.chartData.rawElements, curveData.lineColor, width, height, lifecycleOwnerWrapper)
            }
        viewModel.curveData.observe(lifecycleOwnerWrapper.lifecycleOwner) { curveData ->
            paint = Paint().apply {
                color = Color(
                    curveData.lineColor.red,
                    curveData.lineColor.green,
                    curveData.lineColor.blue,
                    curveData.alpha
                ).toIntColor()
                style = Paint.Style.STROKE
                strokeWidth = curveData.thickness.dpToPxFloat

                if (curveData.isDotted) {
                    // This makes 20 px dashes separated by 20 px gaps, in raw pixels rather than
                    // dp.
                    pathEffect = DashPathEffect(floatArrayOf(20f, 20f), 0f)
                }
            }
        }
    }

    private fun bindItemSelection(
        item: ChartItemViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        binding: ViewWidgetGameFlowChartItemBinding,
        measuredWidth: Int,
        measuredHeight: Int,
        paddingLeft: Int,
        paddingRight: Int,
        paddingTop: Int,
        paddingBottom: Int
    ) {
        val rootView = binding.root
        val selectedCircle = binding.selectedCircle
        item.selected.observe(lifecycleOwnerWrapper.lifecycleOwner) { selected ->
            updateItemView(
                rootView,
                item,
                selectedCircle,
                measuredWidth,
                measuredHeight,
                paddingLeft,
                paddingRight,
                paddingTop,
                paddingBottom,
                selected
            )
        }
    }

    /**
     * Maps a normalized point into the padded content area. For example, with width 200, padding
     * 10 on each side, and x 0.5, the result is 10 + 0.5 × 180 = 100. A y of 1 maps to paddingTop,
     * which is the top edge.
     */
    private fun scaleToView(
        point: PointCoordinate,
        viewWidth: Int,
        viewHeight: Int,
        paddingLeft: Float,
        paddingRight: Float,
        paddingTop: Float,
        paddingBottom: Float
    ): PointCoordinate {
        val xSpace = viewWidth - paddingLeft - paddingRight
        val ySpace = viewHeight - paddingTop - paddingBottom

        return PointCoordinate(
            paddingLeft + point.x * xSpace,
            paddingTop + (1f - point.y) * ySpace
        )
    }

    private fun addItemViews(
        items: List<ChartItemViewModel>,
        curveColor: Color,
        measuredWidth: Int,
        measuredHeight: Int,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The padding is captured once here, so each item keeps the values from when it was added
        // even if the padding changes later.
        val paddingLeft = this.paddingLeft
        val paddingRight = this.paddingRight
        val paddingTop = this.paddingTop
        val paddingBottom = this.paddingBottom
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        items.forEach { item ->
            val binding = ViewWidgetGameFlowChartItemBinding.inflate(inflater, this, false)
            binding.selectedCircle.setColorFilter(curveColor.toIntColor())
            binding.setVariables(item, lifecycleOwnerWrapper.lifecycleOwner)
            // Items start at the unselected size and are anchored top-start, so the margins set in
            // updateItemView act as absolute x/y offsets.
            addView(binding.root, FrameLayout.LayoutParams(unselectedSize, unselectedSize).apply {
                gravity = Gravity.START or Gravity.TOP
            })
            bindItemSelection(
                item,
                lifecycleOwnerWrapper,
                binding,
                measuredWidth,
                measuredHeight,
                paddingLeft,
                paddingRight,
                paddingTop,
                paddingBottom
            )
        }
    }

    private fun updatePath(
        viewWidth: Int,
        viewHeight: Int,
        paddingLeft: Float,
        paddingRight: Float,
        paddingTop: Float,
        paddingBottom: Float
    ) {
        val newPath = Path()
        // The first point starts the subpath and every later point joins to it. An empty list
        // leaves the path empty, and a single point draws nothing visible.
        normalizedCoordinates
            .map { scaleToView(it, viewWidth, viewHeight, paddingLeft, paddingRight, paddingTop, paddingBottom) }
            .forEachIndexed { index, point ->
                if (index == 0) {
                    newPath.moveTo(point.x, point.y)
                } else {
                    newPath.lineTo(point.x, point.y)
                }
            }
        // The path is reused and refilled in place, so onDraw always reads the same instance.
        path.reset()
        path.addPath(newPath)
    }

    private fun updateItemView(
        itemView: View,
        item: ChartItemViewModel,
        selectedCircle: ImageView,
        measuredWidth: Int,
        measuredHeight: Int,
        paddingLeft: Int,
        paddingRight: Int,
        paddingTop: Int,
        paddingBottom: Int,
        selected: Boolean
    ) {
        // This centres the item on its scaled coordinate. The half-size offset is taken from the
        // current size, so the item stays centred when selection grows or shrinks it.
        val itemSize = if (selected) selectedSize else unselectedSize
        itemView.layoutParams = itemView.layoutParams.apply {
            width = itemSize
            height = itemSize
        }
        // A selected item stacks above goal items, and goal items stack above the rest.
        itemView.elevation = if (selected) 2f else if (item.isGoal) 1f else 0f
        selectedCircle.visibility = if (selected) View.VISIBLE else View.GONE

        val point = scaleToView(
            item.coordinate,
            measuredWidth,
            measuredHeight,
            paddingLeft.toFloat(),
            paddingRight.toFloat(),
            paddingTop.toFloat(),
            paddingBottom.toFloat()
        )
        val offset = itemSize / 2
        // The padding is subtracted because FrameLayout already offsets children by it. For
        // example, a point x of 100 with paddingLeft 10 and an item size of 20 gives a left margin
        // of 80.
        itemView.setMargins(
            (point.x - offset - paddingLeft.toFloat()).toInt(),
            0,
            (point.y - offset - paddingTop.toFloat()).toInt(),
            0
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.let { canvas.drawPath(path, it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        widthSubject.value = width
        heightSubject.value = height
        // The path is rebuilt on every measure pass, using the latest coordinates and padding.
        updatePath(width, height, paddingLeft.toFloat(), paddingRight.toFloat(), paddingTop.toFloat(), paddingBottom.toFloat())
    }

    companion object {
        @JvmStatic
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        fun bindViewModel(
            view: PathView,
            viewModel: GameFlowChartCurveViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            view.bindViewModel(viewModel, lifecycleOwnerWrapper)
        }
    }
}
