package ca.talveno.mobile.android.players.nexplayer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import ca.talveno.mobile.android.common.view.hiddenAnimated
import com.airbnb.lottie.LottieAnimationView
import ca.talveno.mobile.android.R
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import dd.MultiviewViewModel
import q3.lerp
import xr.collectWith
import ca.talveno.mobile.android.common.utils.dimenPx
import zq.safeLet
import zq.setLayoutWidth
import ca.talveno.mobile.android.extensions.toDp
import kotlin.math.roundToInt

/**
 * A FrameLayout whose first child slides horizontally between an open position (minLeft) and a
 * peeking closed position (maxLeft), dragged from the right edge or toggled by tapping the handle.
 */
class MultiviewDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PositionListener {
        fun onPositionChanged(position: Int)
    }

    private val peekWidth =
        dimenPx(R.dimen.multiview_drawer_cameras_peek_width)
    private var hiddenAnimated by hiddenAnimated()
    private var viewModel: MultiviewViewModel? = null

    var listener: PositionListener? = null

    internal val dragCallback = DragCallback()
    private val dragHelper = ViewDragHelper.create(this, dragCallback)

    init {
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT)
        dragCallback.dragHelper = dragHelper
    }

    val contentLeft: Int?
        get() = dragCallback.savedLeft?.let { dragCallback.toContentLeft(it) }

    private fun measureItemHeight(view: View): Int {
        val margin = dimenPx(R.dimen.multiview_camera_item_margin)
        val landscapePeekHeight =
            dimenPx(R.dimen.multiview_drawer_last_camera_peek_height)
        val cHeight = (view.height -
                dimenPx(R.dimen.multiview_cameras_title_height) -
                landscapePeekHeight)
        // Fits three 16:9 items in the height left after the title and the peek of the next item.
        // Example: height 1000, title 100, peek 100, margin 10 gives (800/3 − 10) × 16/9 ≈ 456,
        // plus 10, so 466.
        return ((cHeight / 3f - margin) * (16f / 9f)).roundToInt() + margin
    }

    /**
     * Layout passes put the child back at its laid-out left, so the last drag or settle position
     * is reapplied after every layout.
     */
    private fun offsetContent() {
        safeLet(dragCallback.savedLeft, dragCallback.rootView.left) { savedLeft, rootViewLeft ->
            if (savedLeft != rootViewLeft) {
                dragCallback.rootView.offsetLeftAndRight(savedLeft - rootViewLeft)
            }
        }
    }

    private fun setupInitialLayout() {
        // Measuring needs a real height and width, so the sizing waits for the first layout if
        // this view has not been laid out yet.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // The width is capped at 30% of the drawer width so the cameras column cannot cover
            // most of the screen.
            val camerasHeight = measureItemHeight(this)
                .coerceAtMost((this.width * 0.3f).roundToInt())
            dragCallback.rootView.addOnLayoutChangeListener(RestoreOffsetListener(this))
            dragCallback.rootView.findViewById<View>(R.id.scroll_view_container_landscape)
                .setLayoutWidth(camerasHeight)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first so the sizing runs once, even though setting the width
                    // triggers another layout.
                    view.removeOnLayoutChangeListener(this)
                    val camerasHeight = measureItemHeight(view)
                        .coerceAtMost((view.width * 0.3f).roundToInt())
                    dragCallback.rootView.addOnLayoutChangeListener(
                        RestoreOffsetListener(this@MultiviewDrawer)
                    )
                    dragCallback.rootView
                        .findViewById<View>(R.id.scroll_view_container_landscape)
                        .setLayoutWidth(camerasHeight)
                }
            })
        }
    }

    override fun computeScroll() {
        // Keeps the settle animation running frame by frame until ViewDragHelper reports that it
        // has finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun bindViewModel(viewModel: MultiviewViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        // The drawer starts open, which matches isOpen's initial value.
        viewModel.drawerOpenState().value = true
        viewModel.drawerHiddenState().collectWith(lifecycleOwnerWrapper.lifecycleOwner()) {
            hiddenAnimated = it
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<View>(R.id.handle).apply {
            setOnClickListener { dragCallback.toggle() }
            dragCallback.handle = this
        }
        dragCallback.handleExtraDragArea = findViewById(R.id.handle_extra_drag_area)
        dragCallback.handleArrow = findViewById<LottieAnimationView>(R.id.handle_arrow)
            .apply { frame = openFrames.first }
        dragCallback.rootView = getChildAt(0)

        setupInitialLayout()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        offsetContent()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Touches are consumed only over the captured child, so taps elsewhere pass through to
        // views underneath.
        return dragHelper.isCapturedViewUnder(event.x.toInt(), event.y.toInt())
    }

    internal inner class DragCallback : ViewDragHelper.Callback() {
        lateinit var dragHelper: ViewDragHelper
        lateinit var rootView: View
        lateinit var handle: View
        lateinit var handleExtraDragArea: View
        lateinit var handleArrow: LottieAnimationView
        var savedLeft: Int? = null

        private var isOpen: Boolean = true
        private var openBeforeDrag: Boolean = true

        /**
         * A negative or small left places the child's right edge flush with the drawer's right
         * edge, which is the open position.
         */
        internal val minLeft: Int
            get() = this@MultiviewDrawer.width - rootView.width

        /**
         * In the closed position only the handle, its extra drag area and peekWidth stay visible.
         */
        internal val maxLeft: Int
            get() = this@MultiviewDrawer.width -
                    handle.width -
                    handleExtraDragArea.width -
                    peekWidth

        private val handleAreaWidth: Int
            get() = handle.width + handleExtraDragArea.width

        private val dragRange: Int
            get() = rootView.width - handleAreaWidth

        private fun notifyPosition(left: Int) {
            listener?.onPositionChanged(toContentLeft(left))
            updateHandleArrow(left)
        }

        internal fun settleAtMin() {
            animateTo(minLeft, true)
        }

        internal fun settleAtMax() {
            animateTo(maxLeft, false)
        }

        internal fun toggle() {
            if (isOpen) settleAtMax() else settleAtMin()
        }

        /**
         * The content begins after the extra drag area, so listeners get the left edge of the
         * visible content, not of the whole child.
         */
        internal fun toContentLeft(left: Int): Int {
            return left + handleExtraDragArea.width
        }

        private fun updateHandleArrow(left: Int) {
            val rangeMin = minLeft
            val rangeMax = maxLeft
            val rangeSize = rangeMax - rangeMin
            // Avoids dividing by zero before the views are measured, or when open and closed
            // coincide.
            if (rangeSize == 0) return

            val fraction = (left - rangeMin).toFloat() / rangeSize
            // The arrow's progress is measured from the state the drag began in, so either
            // animation runs 0 to 1 as the drawer moves away from that state.
            val dragFraction = if (openBeforeDrag) fraction else 1 - fraction

            val frames = if (openBeforeDrag) openFrames else closeFrames
            handleArrow.frame = frames.lerp(dragFraction)
        }

        private fun setOpenState(open: Boolean) {
            if (open != isOpen) {
                // The view model is written only on a real change, so collectors don't see
                // repeated values.
                viewModel?.drawerOpenState()?.value = open
            }
            isOpen = open
        }

        private fun animateTo(left: Int, open: Boolean) {
            val rootLeft = rootView.left

            // Skips when the child is already there, since smoothSlideViewTo would not animate and
            // the state would not change.
            if (left - rootLeft == 0) return

            setOpenState(open)

            savedLeft = left
            this@MultiviewDrawer.dragHelper.smoothSlideViewTo(rootView, left, rootView.top)

            invalidate()
        }

        override fun clampViewPositionHorizontal(
            child: View,
            left: Int,
            dx: Int
        ): Int {
            // Lets the child overshoot past fully open by dragMargin and keeps the handle area on
            // screen at the far right.
            val newLeft = left.coerceIn(minLeft - dragMargin, this@MultiviewDrawer.width - handleAreaWidth)
            savedLeft = newLeft
            return newLeft
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // This must be nonzero for ViewDragHelper to capture horizontal drags on the child.
            return if (child == rootView) dragRange + dragMargin else 0
        }

        override fun onEdgeDragStarted(
            edgeFlags: Int,
            pointerId: Int
        ) {
            dragHelper.captureChildView(rootView, pointerId)
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                openBeforeDrag = isOpen
            }
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            notifyPosition(left)
        }

        override fun onViewReleased(
            releasedChild: View,
            xvel: Float,
            yvel: Float
        ) {
            val rangeMin = minLeft
            val rangeMax = maxLeft

            // When releasing from open, the child must stay within the first third of the range to
            // remain open; from closed, within the first half. This favours staying closed when
            // unsure. Velocity is not taken into account.
            val open = releasedChild.left + handleExtraDragArea.width <
                    rangeMin + handleAreaWidth + dragRange / (if (isOpen) 3 else 2)

            setOpenState(open)

            val finalLeft = if (open) rangeMin else rangeMax
            savedLeft = finalLeft
            dragHelper.settleCapturedViewAt(finalLeft, releasedChild.top)

            invalidate()
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Converted to pixels once when the class loads.
         */
        private val dragMargin = 32.toDp()

        // Lottie frame ranges of the handle arrow animation
        private val openFrames = 0..30
        private val closeFrames = 30..60
    }
}
