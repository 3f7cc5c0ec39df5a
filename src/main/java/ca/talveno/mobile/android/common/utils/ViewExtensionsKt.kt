package ca.talveno.mobile.android.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.view.OneShotPreDrawListener
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dralanor.coffeeshop.util.view.ViewIterables
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.HiddenVisibility
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import org.reactivestreams.Publisher

/**
 * Checks only the direct parent, not further ancestors.
 */
inline fun <reified T> View.findFirstParentOfType(): T? {
    return parent as? T
}

inline fun <reified T> View.findViewsByType(): List<T> {
    return ViewIterables.filter(ViewIterables.getViewIterable(this), T::class.java).toList()
}

/**
 * True if either dimension is positive, so a view with zero height but nonzero width counts.
 */
val View.hasPositiveSize: Boolean
    get() = width > 0 || height > 0

/**
 * Returns null and runs nothing when the layout params are not of type T; otherwise asks for a new
 * layout so the change takes effect.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.applyLayoutParams(block: T.() -> Unit): T? {
    return (layoutParams as? T)?.apply {
        block()
        requestLayout()
    }
}

fun View.bindHidden(
    hiddenPublisher: Publisher<Boolean>,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    hiddenVisibility: HiddenVisibility? = null
) {
    // The observation follows the wrapped lifecycle owner, so it stops with that owner.
    hiddenPublisher.observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
        applyHiddenVisibility(this, hiddenVisibility, isHidden)
    }
}

private fun applyHiddenVisibility(view: View, hiddenVisibility: HiddenVisibility?, isHidden: Boolean) {
    view.visibility = when (isHidden) {
        // Hidden views default to GONE unless a HiddenVisibility value is given.
        true -> hiddenVisibility?.visibility ?: View.GONE
        false -> View.VISIBLE
    }
}

fun View.fade(
    durationInMillis: Long,
    alpha: Float,
    interpolator: TimeInterpolator = LinearInterpolator(),
    withStartAction: Runnable? = null,
    withEndAction: Runnable? = null
) {
    animate()
        .alpha(alpha).setDuration(durationInMillis).setInterpolator(interpolator)
        .withStartAction(withStartAction)
        .withEndAction(withEndAction)
        .start()
}

fun View.translateY(
    durationInMillis: Long,
    offsetY: Float,
    interpolator: TimeInterpolator = LinearInterpolator()
) {
    animate()
        .translationY(offsetY).setDuration(durationInMillis).setInterpolator(interpolator)
        .start()
}

fun View.animateElevation(targetElevation: Float): Animator {
    // Starts from the current elevation, so calls made mid-animation continue from where the view
    // is.
    val animation = ValueAnimator.ofFloat(this.elevation, targetElevation)
    animation.addUpdateListener { applyAnimatedElevation(it) }
    animation.start()
    return animation
}

private fun View.applyAnimatedElevation(animator: ValueAnimator) {
    elevation = animator.animatedValue as Float
}

/**
 * Runs function at once if the view already has a nonzero measured size; otherwise checks again
 * before each draw until it has one.
 */
fun View.doOnPreDrawWhenMeasured(lifecycleOwner: LifecycleOwner, function: () -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        function()
    } else {
        // The listener removes itself after one pre-draw, so each retry registers a new one.
        OneShotPreDrawListener
            .add(this@doOnPreDrawWhenMeasured) { doOnPreDrawWhenMeasured(lifecycleOwner, function) }
    }
}

fun <T : View> T.doOnMeasureChange(lifecycleOwner: LifecycleOwner, f: (T, Int, Int) -> Unit) {
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Starting at 0x0 means the first layout with a nonzero size triggers f; a view that stays
        // 0x0 never does.
        private var width: Int = 0
        private var height: Int = 0

        override fun onGlobalLayout() {
            // Calls f only when either measured dimension changed since the last call.
            if (this@doOnMeasureChange.measuredWidth != width || this@doOnMeasureChange.measuredHeight != height) {
                width = this@doOnMeasureChange.measuredWidth
                height = this@doOnMeasureChange.measuredHeight
                f(this@doOnMeasureChange, width, height)
            }
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(listener)
    // Removes the layout listener when the owner is destroyed, so it does not outlive the owner.
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
            super.onDestroy(owner)
        }
    })
}

fun View.animateBackgroundColor(@ColorInt toColor: Int): Animator {
    // Only a plain ColorDrawable background gives a start colour; anything else starts from
    // transparent.
    val fromColor = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    // ofArgb interpolates each ARGB channel, avoiding the odd colours of interpolating the packed
    // int.
    val animation: ValueAnimator = ValueAnimator.ofArgb(fromColor, toColor)

    animation.addUpdateListener { applyAnimatedBackgroundColor(it) }
    animation.start()

    return animation
}

fun View.crossfadeWith(
    target: View,
    interpolator: TimeInterpolator,
    onEnd: (() -> Unit)? = null
) {
    // Resetting to fully visible makes the fade start from opaque even if a previous crossfade
    // left this view half-faded.
    alpha = 1.0f
    visibility = View.VISIBLE

    this.animate()
        .alpha(0f)
        .setInterpolator(interpolator)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hideAfterFade()
            }

            override fun onAnimationCancel(animation: Animator) {
                hideAfterFade()
            }

            private fun hideAfterFade() {
                // Alpha is restored once hidden so a later show needs no reset; INVISIBLE keeps
                // its layout space.
                this@crossfadeWith.alpha = 1.0f
                this@crossfadeWith.visibility = View.INVISIBLE
            }
        })
        .start()

    // The target starts transparent but VISIBLE so it fades in over this view.
    target.alpha = 0f
    target.visibility = View.VISIBLE

    target.animate()
        .alpha(1f)
        .setInterpolator(interpolator)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showTarget()
                // onEnd runs on end or cancel, so callers get it in both cases.
                invokeIfPresent(onEnd)
            }

            override fun onAnimationCancel(animation: Animator) {
                showTarget()
                invokeIfPresent(onEnd)
            }

            private fun showTarget() {
                target.alpha = 1f
            }
        })
        .start()
}

private fun invokeIfPresent(onEnd: (() -> Unit)?) {
    onEnd?.invoke()
}

private fun View.applyAnimatedBackgroundColor(animator: ValueAnimator) {
    setBackgroundColor(animator.animatedValue as Int)
}

fun View.startDialogInTransition(content: View) {
    alpha = 0f
    animate()
        .alpha(1f)
        .setInterpolator(FastOutLinearInInterpolator())
        .setDuration(200L)
        .start()

    content.alpha = 0f
    content.scaleX = 0.85f
    content.scaleY = 0.85f

    // Content fades in over 150 ms while scaling from 85% over 200 ms; the two animate() calls
    // share one animator, so the later durations and interpolator may apply to both.
    content.animate()
        .alpha(1f)
        .setInterpolator(FastOutLinearInInterpolator())
        .setDuration(150L)
        .start()

    content.animate()
        .scaleX(1f)
        .scaleY(1f)
        .setInterpolator(FastOutLinearInInterpolator())
        .setDuration(200L)
        .start()
}

fun View.startDialogOutTransition(animationComplete: (() -> Unit)? = null) {
    animate()
        .alpha(0f)
        .setDuration(150L)
        .setInterpolator(FastOutLinearInInterpolator())
        .withEndAction { invokeIfPresent(animationComplete) }
        .start()
}
