package ca.talveno.mobile.android.common.utils

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * No-op TransitionListener so subclasses override only the callbacks they need; open so it can be
 * extended.
 */
open class TransitionListenerAdapter : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }
}
