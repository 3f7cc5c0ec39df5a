package ca.talveno.mobile.android.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.math.MathUtils
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.withAlpha
import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityGraphViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.toIntColor
import kotlin.math.abs

class WinProbabilityGraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface OnAnchorsChanged {
        fun onAnchorsChanged(anchors: List<Float>)
    }

    interface OnCursorPositionChanged {
        fun onCursorPositionChanged(x: Float)
    }

    companion object {
        const val TOP_100_ANCHOR = 0
        const val TOP_75_ANCHOR = 1
        const val MIDDLE_ANCHOR = 2
        const val BOTTOM_75_ANCHOR = 3
        const val BOTTOM_100_ANCHOR = 4

        // Grid line endpoints (x1, y1, x2, y2) at 100%, 75%, 50%, 25% and 0%
        private val gridPoints = floatArrayOf(
            0f, 1f, 1f, 1f,
            0f, 0.75f, 1f, 0.75f,
            0f, 0.5f, 1f, 0.5f,
            0f, 0.25f, 1f, 0.25f,
            0f, 0f, 1f, 0f
        )
        private val touchTolerance = 40.dpToPx

        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        @JvmStatic
        fun bindViewModel(view: WinProbabilityGraphView, viewModel: WinProbabilityGraphViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
            view.bindToViewModel(viewModel, lifecycleOwnerWrapper)
        }

        private fun handleSelectedPlay(view: WinProbabilityGraphView, item: WinProbabilityGraphData.Point?) {
            view.selectedPlay = item
        }

        private fun handleCursorMoved(view: WinProbabilityGraphView, x: Float) {
            view.cursorPosition = x
        }

        private fun WinProbabilityGraphView.readTopSpacing() =
            resDimen(R.dimen.win_probability_graph_top_spacing)

        private fun WinProbabilityGraphView.readBottomSpacing() =
            resDimen(R.dimen.win_probability_graph_bottom_spacing)

        private fun WinProbabilityGraphView.readHorizontalSpacing() =
            resDimen(R.dimen.win_probability_graph_horizontal_spacing)

        /**
         * This reads the horizontal spacing dimension as the cursor's top margin.
         */
        private fun WinProbabilityGraphView.readCursorTopMargin() =
            resDimen(R.dimen.win_probability_graph_horizontal_spacing).toFloat()
    }

    private var cursorListener: OnCursorPositionChanged? = null
    private var selectedPlay: WinProbabilityGraphData.Point? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Setting the value also pushes a screen x to the listener. That uses the current width, which
     * is 0 before layout.
     */
    private var cursorPosition: Float = 0f
        set(value) {
            field = value
            invalidate()
            cursorListener?.onCursorPositionChanged(xToScreen(value, width))
        }
    private var isDraggingCursor: Boolean = false
    private var viewPager: ViewPager2? = null
    private var recyclerView: RecyclerView? = null

    private var viewModel: WinProbabilityGraphViewModel? = null
    private var anchorsListener: OnAnchorsChanged? = null

    private val graphPath: Path = Path()

    private val linePaint = Paint().apply {
        color = resColor(R.color.quinaryBorderColor)
        strokeWidth = 4.dpToPxFloat
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private fun createStrokePaint(paint: Paint) = paint.apply {
        strokeWidth = 3.dpToPxFloat
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val topLinePaint: Paint = createStrokePaint(Paint())
    private val bottomLinePaint: Paint = createStrokePaint(Paint())

    private val cursorLinePaint: Paint = Paint().apply {
        color = resColor(R.color.tertiaryImageTintColor)
        style = Paint.Style.STROKE
        strokeWidth = 1.dpToPxFloat
    }

    private val cursorHandlePaint: Paint = Paint().apply {
        color = resColor(R.color.tertiaryImageTintColor)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val cursorHandleOffset: Float = 6.dpToPxFloat
    private val cursorHandleWidth = 11.dpToPxFloat
    private val cursorHandleHeight = 6.dpToPxFloat
    private val cursorHandlePath: Path = Path().apply {
        moveTo(0f, 0f)
        lineTo(cursorHandleWidth, 0f)
        lineTo(cursorHandleWidth / 2, cursorHandleHeight)
        close()
    }

    /**
     * These are lazy because the resources are read through the view's context, and they are
     * reused by every coordinate conversion.
     */
    private val graphTopSpacing by lazy { readTopSpacing() }
    private val graphBottomSpacing by lazy { readBottomSpacing() }
    private val graphHorizontalSpacing by lazy { readHorizontalSpacing() }
    private val graphCursorTopMargin by lazy { readCursorTopMargin() }

    private val pointRadius = 6.dpToPxFloat
    private val innerPointRadius = 4.dpToPxFloat

    private val topRegion = RectF()
    private val bottomRegion = RectF()

    private var anchorLines = floatArrayOf()
    /**
     * anchorLines holds groups of (x1, y1, x2, y2), so index % 4 == 1 picks each grid line's
     * screen y. The anchors come out top to bottom in the TOP_100..BOTTOM_100 order.
     */
    private val horizontalAnchors: List<Float>
        get() {
            val result = mutableListOf<Float>()
            anchorLines.forEachIndexed { index, value ->
                if (index % 4 == 1) {
                    result += value
                }
            }
            return result
        }

    private val gridPaint = Paint().apply {
        color = resColor(R.color.tertiaryDividerColor)
        style = Paint.Style.STROKE
        strokeWidth = 2.dpToPxFloat
    }

    private var selectedPointOuterPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = resColor(R.color.senaryBorderColor)
        style = Paint.Style.FILL
    }

    private var selectedPointInnerPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = resColor(R.color.primaryBackgroundColor)
        style = Paint.Style.FILL
    }

    private var cursorOuterPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = resColor(R.color.senaryBorderColor).withAlpha(128)
        style = Paint.Style.FILL
    }

    private var cursorInnerPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = resColor(R.color.primaryBackgroundColor).withAlpha(128)
        style = Paint.Style.FILL
    }

    private fun bindToViewModel(viewModel: WinProbabilityGraphViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.bindViewModel(viewModel, lifecycleOwnerWrapper)
        this.viewModel = viewModel
        topLinePaint.color = viewModel.graphData.topColor.toIntColor()
        bottomLinePaint.color = viewModel.graphData.bottomColor.toIntColor()

        viewModel.selectedPlay.observe(lifecycleOwnerWrapper.lifecycleOwner) { handleSelectedPlay(this, it) }
        viewModel.cursorPosition.observe(lifecycleOwnerWrapper.lifecycleOwner) { it?.let { x -> handleCursorMoved(this, x) } }
        updateGraph()
    }

    private fun drawCursor(canvas: Canvas) {
        val x = xToScreen(cursorPosition, canvas.width)

        // Vertical line
        val lineStartY = graphCursorTopMargin - cursorHandleOffset
        val lineEndY = canvas.height - graphBottomSpacing
        canvas.drawLine(x, lineStartY, x, lineEndY.toFloat(), cursorLinePaint)

        // Triangle on top
        canvas.save()
        // The handle path is built at the origin, so translating by half its width centers the
        // triangle on the line.
        canvas.translate(x - cursorHandleWidth / 2, lineStartY)
        canvas.drawPath(cursorHandlePath, cursorHandlePaint)
        canvas.restore()
    }

    private fun FloatArray.toScreenPoints() =
        mapIndexed { index, p -> if (index % 2 == 0) xToScreen(p, width) else yToScreen(p, height) }
            .toFloatArray()

    /**
     * Maps a 0..1 fraction into the width minus the horizontal spacing on both sides. For example,
     * width 300 and spacing 10 give 0.5 -> 150. screenXToFraction is the exact inverse of this.
     */
    private fun xToScreen(x: Float, width: Int) = x * (width - graphHorizontalSpacing * 2) + graphHorizontalSpacing

    /**
     * The y fraction is inverted because screen y grows downward: 1 maps to graphTopSpacing and 0
     * maps to height - graphBottomSpacing. For example, with height 200, top 20 and bottom 30,
     * y=0.75 maps to 0.25*150+20 = 57.5.
     */
    private fun yToScreen(y: Float, height: Int) = (1f - y) * (height - graphTopSpacing - graphBottomSpacing) + graphTopSpacing

    private fun setRectBounds(rect: RectF, left: Float, top: Float, right: Float, bottom: Float, width: Int, height: Int) {
        rect.set(xToScreen(left, width), yToScreen(top, height),
            xToScreen(right, width), yToScreen(bottom, height))
    }

    private fun screenXToFraction(x: Float, width: Int): Float =
        (x - graphHorizontalSpacing) / (width - graphHorizontalSpacing * 2)

    /**
     * Layout can run before the view has a size, or before a view model is bound. Grid anchors
     * only need the size, so they are computed before the view-model check. Everything is rebuilt
     * from fractions on each call, so a resize keeps the graph in proportion.
     */
    private fun updateGraph() {
        val w = width
        val h = height
        if (w <= 0 || h <= 0) {
            return
        }
        anchorLines = gridPoints.toScreenPoints()
        val viewModel = viewModel ?: return

        graphPath.reset()
        // An empty points list leaves the path reset, so nothing is drawn for it.
        viewModel.graphData.points.forEachIndexed { index, point ->
            val x = xToScreen(point.x, w)
            val y = yToScreen(point.y, h)
            if (index == 0) {
                graphPath.moveTo(x, y)
            } else {
                graphPath.lineTo(x, y)
            }
        }
        // Fractions are flipped by yToScreen, so top=0.5 and bottom=0 give a rect from the screen
        // midline down to the graph bottom. The names are used as written in onDraw, where the top
        // region takes the bottom color.
        setRectBounds(topRegion, 0f, 0.5f, 1f, 0f, w, h)
        setRectBounds(bottomRegion, 0f, 1f, 1f, 0.5f, w, h)
        // Listeners are told on every rebuild, which includes each layout pass.
        anchorsListener?.onAnchorsChanged(horizontalAnchors) ?: Unit
    }

    /**
     * The current anchors are sent straight away only when a layout has already filled them.
     * Otherwise the first updateGraph delivers them.
     */
    fun onAnchorChanged(onAnchorsChangedListener: OnAnchorsChanged) {
        anchorsListener = onAnchorsChangedListener
        horizontalAnchors.takeIf { it.isNotEmpty() }?.let(onAnchorsChangedListener::onAnchorsChanged)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Finds the nearest RecyclerView and ViewPager2 ancestors once, when attached, so touch
        // handling can block their interception.
        var parent = parent
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        recyclerView = parent as? RecyclerView

        parent = this.parent
        while (parent != null && parent !is ViewPager2) {
            parent = parent.parent
        }
        this.viewPager = parent as? ViewPager2
    }

    /**
     * A screen x is sent here, the same as the cursorPosition setter sends.
     */
    fun onCursorPositionChanged(onCursorPositionChangedListener: OnCursorPositionChanged) {
        this.cursorListener = onCursorPositionChangedListener
        onCursorPositionChangedListener.onCursorPositionChanged(xToScreen(cursorPosition, width))
    }

    /**
     * Drawing order matters: each half is stroked first with linePaint (4dp) and then with the
     * team paint (3dp) clipped to the same region, so a 0.5dp border shows on each side. Below the
     * 50% line the path takes topLinePaint, and above it bottomLinePaint.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLines(anchorLines, gridPaint)
        canvas.save()
        canvas.clipRect(bottomRegion)
        canvas.drawPath(graphPath, linePaint)
        canvas.restore()
        canvas.save()
        canvas.clipRect(bottomRegion)
        canvas.drawPath(graphPath, topLinePaint)
        canvas.restore()
        canvas.save()
        canvas.clipRect(topRegion)
        canvas.drawPath(graphPath, linePaint)
        canvas.restore()
        canvas.save()
        canvas.clipRect(topRegion)
        canvas.drawPath(graphPath, bottomLinePaint)
        canvas.restore()

        val x = xToScreen(cursorPosition, canvas.width)
        if (isDraggingCursor) {
            // The projection dot is drawn only while dragging, and only when the view model
            // returns a y for the cursor fraction.
            viewModel?.calculateProjection(screenXToFraction(x, canvas.width))?.let { y ->
                val projectionY = yToScreen(y, canvas.height)
                canvas.drawCircle(x, projectionY, pointRadius, cursorOuterPaint)
                canvas.drawCircle(x, projectionY, innerPointRadius, cursorInnerPaint)
            }
        }
        selectedPlay?.let {
            val x = xToScreen(it.x, canvas.width)
            val y = yToScreen(it.y, canvas.height)
            canvas.drawCircle(x, y, pointRadius, selectedPointOuterPaint)
            canvas.drawCircle(x, y, innerPointRadius, selectedPointInnerPaint)
        }

        drawCursor(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateGraph()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Dragging only starts when the finger lands within touchTolerance of the cursor.
            // Elsewhere, touches leave the drag state unchanged.
            if (abs(event.x - xToScreen(cursorPosition, width)) <= touchTolerance) {
                // Stops the enclosing pager and list from taking over horizontal or vertical moves
                // while the cursor is dragged.
                viewPager?.requestDisallowInterceptTouchEvent(true)
                recyclerView?.requestDisallowInterceptTouchEvent(true)
                isDraggingCursor = true
                viewModel?.setIsDraggingCursor(true)
            }
        }
        // Only UP releases the parents here. CANCEL still clears the drag state further down.
        if (isDraggingCursor && event.action == MotionEvent.ACTION_UP) {
            viewPager?.requestDisallowInterceptTouchEvent(false)
            recyclerView?.requestDisallowInterceptTouchEvent(false)
        }
        // The x is clamped to the plotted area, so the fraction sent to the view model stays
        // within 0..1. The local cursor changes only when the view model emits back through
        // handleCursorMoved.
        if (isDraggingCursor && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE)) {
            val x = MathUtils.clamp(
                event.x, graphHorizontalSpacing.toFloat(),
                width.toFloat() - graphHorizontalSpacing
            )
            viewModel?.setCursorPosition(screenXToFraction(x, width))
            invalidate()
        }

        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            isDraggingCursor = false
            viewModel?.setIsDraggingCursor(false)
            invalidate()
        }
        return true
    }
}
