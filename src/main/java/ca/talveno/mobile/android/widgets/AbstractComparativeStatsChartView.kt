package ca.talveno.mobile.android.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import ca.talveno.mobile.android.R
import com.dralanor.coffeeshop.extensions.resColor

/**
 * Base of the comparative stats charts: holds the drawn values (ratio, firstRatio, secondRatio,
 * opacity) and animates them from the starting state to the targets the first time the chart is
 * seen on screen after a bind (isReadyToAnimate).
 */
abstract class AbstractComparativeStatsChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewTreeObserver.OnScrollChangedListener {

    protected val emptyTrackColor: Int = resColor(R.color.secondaryBackgroundColor)

    var ratio = 0f
    var firstRatio = 0f
    var secondRatio = 0f
    var opacity = 0f
    var targetRatio = 0f
    var targetFirstRatio = 0f
    var targetSecondRatio = 0f
    var isReadyToAnimate = false
    open var startingRatio = 0.5f

    /**
     * True once the chart has animated or is animating. Set to true by a list whose row already
     * animated, the chart shows its target values at once instead of animating again.
     */
    var animationDoneOrInProgress = false

    /** Called when the chart's animation has run to its end. */
    var doOnAnimationEnd: (() -> Unit)? = null

    private var animator: ValueAnimator? = null
    private val visibleRect = Rect()

    /**
     * Cancel first so the running animator's update listener cannot overwrite the reset values. A
     * cancel also fires onAnimationEnd, so doOnAnimationEnd runs then as well. The posted check
     * lets a chart already on screen animate without waiting for a scroll.
     */
    fun setToStartingRatio() {
        animator?.cancel()
        animationDoneOrInProgress = false
        ratio = startingRatio
        firstRatio = 0f
        secondRatio = 0f
        opacity = 0f
        onLayoutChart()
        invalidate()
        post { onScrollChanged() }
    }

    open fun onLayoutChart() {}

    override fun onScrollChanged() {
        // Runs at most once per bind, and only while some part of the view is visible in the
        // window.
        if (!isReadyToAnimate || !isShown || !getGlobalVisibleRect(visibleRect)) return
        isReadyToAnimate = false
        if (animationDoneOrInProgress) {
            ratio = targetRatio
            firstRatio = targetFirstRatio
            secondRatio = targetSecondRatio
            opacity = 1f
            onLayoutChart()
            invalidate()
            return
        }
        animationDoneOrInProgress = true
        // ratio moves from its current value (startingRatio after a reset), while the other values
        // grow from zero. For example, going from 0.5 to 0.7, an interpolated fraction of 0.5
        // gives 0.6.
        val fromRatio = ratio
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                ratio = fromRatio + (targetRatio - fromRatio) * fraction
                firstRatio = targetFirstRatio * fraction
                secondRatio = targetSecondRatio * fraction
                opacity = fraction
                onLayoutChart()
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    doOnAnimationEnd?.invoke()
                }
            })
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Scrolling in any ancestor triggers the visibility check.
        viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(this)
        // end() jumps to the target values and fires onAnimationEnd, so a detached chart is left
        // fully drawn.
        animator?.end()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ANIMATION_DURATION = 600L
    }
}
