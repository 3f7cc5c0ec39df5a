package ca.talveno.mobile.android.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.ColorFilter

import androidx.annotation.ColorInt

import ca.talveno.mobile.android.common.utils.getAnimationEndMarker
import ca.talveno.mobile.android.common.utils.getAnimationStartMarker
import ca.talveno.mobile.android.common.utils.moveToState
import ca.talveno.mobile.android.common.utils.runWithMarkers

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.value.LottieFrameInfo

import kotlin.math.roundToInt

/**
 * Lottie icon that plays toward its pressed or released state and tints the active and inactive
 * layers with the given colours.
 */
class LottieIconDrawable(
    @ColorInt
    private var colorActive: Int,
    @ColorInt
    private var colorInactive: Int,
) : LottieDrawable() {

    private var pressed: Boolean = false

    /**
     * Runs once after an animation ends, then moves toward the latest pressed state, so a press
     * that comes mid-animation is not lost.
     */
    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            updateStateMarkers(pressed)
            composition.moveToState(
                active = pressed,
                animate = true,
                playAnimation = ::playAnimation,
                setFrame = ::setFrame,
            )
        }
    }

    private fun setupCallbacks(composition: LottieComposition) {
        updateStateMarkers(pressed)

        // Starts on the end of the current state's animation, or else the start of the opposite
        // one; with neither, DEFAULT_FRAME is used.
        val defaultMarker = composition.getAnimationEndMarker(pressed)
            ?: composition.getAnimationStartMarker(!pressed)

        setFrame(defaultMarker?.startFrame?.roundToInt() ?: LottieConfig.DEFAULT_FRAME)

        addValueCallback(LottieConfig.ACTIVE_KEYPATH, LottieProperty.COLOR_FILTER, ::activeColorFilter)
        addValueCallback(LottieConfig.INACTIVE_KEYPATH, LottieProperty.COLOR_FILTER, ::inactiveColorFilter)
    }

    private fun activeColorFilter(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter = SimpleColorFilter(colorActive)

    private fun inactiveColorFilter(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter = SimpleColorFilter(colorInactive)

    private fun updateStateMarkers(pressed: Boolean) {
        composition.runWithMarkers(pressed) { minFrame, maxFrame ->
            setMinAndMaxFrame(minFrame.toInt(), maxFrame.toInt())
        }
    }

    override fun isStateful(): Boolean = true

    /**
     * Only the pressed flag is tracked; other state changes go straight to super.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val newState = state.indexOf(android.R.attr.state_pressed) != -1

        if (newState == pressed) {
            return super.onStateChange(state)
        }

        pressed = newState

        composition?.let {
            if (!isAnimating) {
                updateStateMarkers(pressed)
                it.moveToState(
                    active = pressed,
                    animate = true,
                    playAnimation = ::playAnimation,
                    setFrame = ::setFrame,
                )
            } else {
                // Removing before adding keeps the listener from being registered twice on quick
                // repeated presses.
                removeAnimatorListener(animationEndListener)
                addAnimatorListener(animationEndListener)
            }
        }

        return super.onStateChange(state)
    }

    override fun setComposition(composition: LottieComposition?): Boolean {
        val result = super.setComposition(composition)
        // Callbacks are set only when the composition was accepted, because they read its markers.
        if (result && composition != null) {
            setupCallbacks(composition)
        }
        return result
    }
}
