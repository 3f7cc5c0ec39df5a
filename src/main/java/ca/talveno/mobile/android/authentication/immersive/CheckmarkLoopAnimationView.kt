package ca.talveno.mobile.android.authentication.immersive

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class CheckmarkLoopAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Repeats the segment between the "In-Start" and "In-End" markers forever until setSuccess is
     * called.
     */
    fun playLoop() {
        val loopStart = "In-Start"
        val loopEnd = "In-End"
        setMinAndMaxFrame(loopStart, loopEnd, true)
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }

    fun setSuccess(animationComplete: () -> Unit) {
        val outroEnd = "Out-End"
        // Stops at the outro marker and plays once, ending the infinite loop.
        setMaxFrame(outroEnd)
        repeatCount = 0
        // Completion fires 20 frames before the end marker's start frame.
        val adjustedEndMarker = composition?.getMarker(outroEnd)?.startFrame?.minus(20)
        if (adjustedEndMarker != null) {
            val animationCompleteListener = object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // Checked on every frame; the listener removes itself so completion runs only
                    // once.
                    if (frame >= adjustedEndMarker) {
                        animationComplete.invoke()
                        removeUpdateListener(this)
                    }
                }
            }
            addAnimatorUpdateListener(animationCompleteListener)
        } else {
            animationComplete.invoke()
        }
    }
}
