package ca.zenvazo.jasper.common.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import ca.zenvazo.jasper.R

/**
 * animatedValue is an Int here only because the animator is built with ValueAnimator.ofInt.
 */
private fun updateBottomPadding(view: View, animator: ValueAnimator) {
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, animator.animatedValue as Int)
}

private fun updateTopPadding(view: View, animator: ValueAnimator) {
    view.setPadding(view.paddingLeft, animator.animatedValue as Int, view.paddingRight, view.paddingBottom)
}

/**
 * Visibility is set before the callback, so the callback sees the final state.
 */
private fun setVisibilityAndNotify(view: View, visibility: Int, completionBlock: (() -> Unit)?) {
    view.visibility = visibility
    completionBlock?.invoke()
}

/**
 * Animates padding values of a View.
 *
 * @param finalTopPadding Final top padding in pixels.
 * @param finalBottomPadding Final bottom padding in pixels.
 * @param animationDuration Duration of the animation in milliseconds.
 */
fun View.animateVerticalPadding(finalTopPadding: Int, finalBottomPadding: Int, animationDuration: Long = 300) {
    // Both animators start from the current padding, so a call during a running animation
    // continues from wherever the padding is now. Running animators are not cancelled, so
    // overlapping calls can fight over the padding.
    val topPaddingAnimator = ValueAnimator.ofInt(paddingTop, finalTopPadding).apply {
        addUpdateListener { updateTopPadding(this@animateVerticalPadding, it) }
        interpolator = AccelerateDecelerateInterpolator()
        duration = animationDuration
    }

    val bottomPaddingAnimator = ValueAnimator.ofInt(paddingBottom, finalBottomPadding).apply {
        addUpdateListener { updateBottomPadding(this@animateVerticalPadding, it) }
        interpolator = AccelerateDecelerateInterpolator()
        duration = animationDuration
    }

    // The two animators run side by side with the same duration and interpolator, so top and
    // bottom move in step.
    topPaddingAnimator.start()
    bottomPaddingAnimator.start()
}

/**
 * Applies a fade animation to a [View].
 *
 * @param durationInMilliseconds Duration of the animation, in milliseconds
 * @param alpha Alpha to fade to
 * @param interpolator Interpolator to use while animating
 * @param hiddenVisibility Visibility to apply to the view if the view's alpha ends at 0
 * @param endVisibility Visibility to apply to the view at the end of the animation
 * @param completionBlock Completion block execute upon animation completion
 */
fun View.fade(
    durationInMilliseconds: Long,
    alpha: Float,
    interpolator: Interpolator = LinearInterpolator(),
    hiddenVisibility: Int = View.GONE,
    endVisibility: Int = if (alpha == 0f) hiddenVisibility else View.VISIBLE,
    completionBlock: (() -> Unit)? = null
) {
    // The view must be visible before fading in, otherwise the alpha change would not be seen;
    // fading to 0 leaves visibility alone until the end action.
    if (alpha > 0f) this.visibility = View.VISIBLE

    // Any view Animation running (such as a slide) is stopped so it does not fight the property
    // animation below.
    this.animation?.cancel()
    this.clearAnimation()

    // withEndAction runs only when the animation finishes normally, so a cancelled fade neither
    // sets endVisibility nor calls completionBlock.
    this.animate()
        .alpha(alpha)
        .setDuration(durationInMilliseconds)
        .setInterpolator(interpolator)
        .withEndAction { setVisibilityAndNotify(this, endVisibility, completionBlock) }
        .start()
}

/**
 * Scale down slowly a [View] to scale x/y 0.9x.
 */
fun View.scaleDown() {
    // Scale values are absolute, so repeated calls stay at 0.9 instead of shrinking further.
    animate().scaleX(0.9f).scaleY(0.9f)
        .setDuration(300)
        .start()
    }

/**
 * Scale up slowly a [View] to scale x/y 1x.
 */
fun View.scaleUp() {
    animate().scaleX(1f).scaleY(1f)
        .setDuration(300)
        .start()}

/**
 * Slide down slowly a [View] by 5f.
 */
fun View.slideDown() {
    // Translation is absolute, 5 pixels below the layout position, not 5 more each call.
    animate().translationY(5f)
        .setDuration(300)
        .start()}

/**
 * Animate a view to slide in (show animation).
 *
 * @param completionBlock Completion block execute upon animation completion
 */
fun View.slideIn(completionBlock: (() -> Unit)? = null) {
    val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_right)
    // The view is made visible only once the animation starts, so it does not flash in its final
    // spot beforehand.
    fadeInAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationStart(animation: Animation) {
            visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animation) {
            completionBlock?.invoke()
        }
    })
    startAnimation(fadeInAnimation)
}

/**
 * Slides the [View] to the left with an alpha animation.
 *
 * @param onAnimationEnd Block to execute when the animation ends.
 */
fun View.slideInLeftWithAlpha(onAnimationEnd: () -> Unit) {
    val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_left_with_alpha)
    fadeInAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationStart(animation: Animation) {
            visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd()
        }
    })
    startAnimation(fadeInAnimation)
}

/**
 * Slides the [View] to the right with an alpha animation.
 *
 * @param onAnimationEnd Block to execute when the animation ends.
 */
fun View.slideInRightWithAlpha(onAnimationEnd: () -> Unit) {
    val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_right_with_alpha)
    fadeOutAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationStart(animation: Animation) {
            visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd()
        }
    })
    startAnimation(fadeOutAnimation)
}

/**
 * Slides a [View] from the bottom.
 * @param completionBlock Completion block execute upon animation completion
 */
fun View.slideInTvPanel(completionBlock: (() -> Unit)? = null) {
    // Visibility is set in onAnimationStart so the panel stays hidden until the slide begins.
    val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom_tv)
    animation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationStart(animation: Animation) {
            visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animation) {
            completionBlock?.invoke()
        }
    })
    startAnimation(animation)
}

/**
 * Slide left slowly a [View] by -3f.
 */
fun View.slideLeft() {
    // Translation is an absolute -3 pixels, so a later slideRight moves to +3, not back to 0.
    animate().translationX(-3f)
        .setDuration(300)
        .start()}

/**
 * Animate a view to slide out (hide animation).
 *
 * @param completionBlock Completion block execute upon animation completion
 */
fun View.slideOut(completionBlock: (() -> Unit)? = null) {
    val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out_right)
    // GONE is applied at the end so the view stays visible for the whole slide out, and it is set
    // before completionBlock runs.
    fadeOutAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationEnd(animation: Animation) {
            visibility = View.GONE
            completionBlock?.invoke()
        }
    })
    startAnimation(fadeOutAnimation)
}

/**
 * Slides out a [View] from the bottom.
 * @param completionBlock Completion block execute upon animation completion
 */
fun View.slideOutTvPanel(completionBlock: (() -> Unit)? = null) {
    val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom_tv)
    animation.setAnimationListener(object : JasperAnimationListener() {
        // The panel is set to GONE before completionBlock runs, so the callback sees it hidden.
        override fun onAnimationEnd(animation: Animation) {
            visibility = View.GONE
            completionBlock?.invoke()
        }
    })
    startAnimation(animation)
}

/**
 * Slides right slowly a [View] by 3f.
 */
fun View.slideRight() {
    animate().translationX(3f)
        .setDuration(300)
        .start()}

/**
 * Slide up slowly a [View] by -5f.
 */
fun View.slideUp() {
    animate().translationY(-5f)
        .setDuration(300)
        .start()}
