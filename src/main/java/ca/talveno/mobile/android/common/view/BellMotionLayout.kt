package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionScene
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ca.talveno.mobile.android.common.utils.TransitionListenerAdapter
import ca.talveno.mobile.android.main.activity.MainActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Instrumented
class BellMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    fun playTransition(
        activity: MainActivity,
        @IdRes transitionId: Int,
        onTransitionChange: ((progress: Float) -> Unit)? = null,
        onTransitionCompleted: (() -> Unit)? = null,
        setConstraints: ((transition: MotionScene.Transition) -> Unit)? = null
    ) {
        val transition = getTransition(transitionId)
        // Shared by the listener, the posted timeout and the coroutine, so completion runs once
        // whichever path fires first.
        var onCompletedCalled = false

        // Runs the completion callback only once, optionally logging why it was forced
        fun checkCompleted(function: (() -> Unit)?, message: String? = null) {
            if (!onCompletedCalled) {
                if (message != null) {
                    LogInstrumentation.w(LOG_TAG, message)
                }
                function?.invoke()
                onCompletedCalled = true
            }
        }

        // Set animation progress to 0, apply constraints
        setTransition(transition)
        // Restarts from the beginning even if this transition was already played.
        progress = 0f

        setConstraints?.invoke(transition)
        // Constraint changes made in setConstraints are only applied after updateState().
        if (setConstraints != null) {
            // Force flush constraint changes
            updateState()
        }

        setTransitionListener(object : TransitionListenerAdapter() {

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                onTransitionChange?.invoke(progress)
                // Reaching progress 1 without onTransitionCompleted can happen, so a timeout is
                // armed as a backstop.
                if (progress == 1f) {
                    scheduleTimeout()
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                checkCompleted(onTransitionCompleted)
            }

            // Time out if onTransitionCompleted() was not called 250ms after onTransitionChange() with progress 1.0
            private fun scheduleTimeout() {
                postDelayed({
                    checkCompleted(
                        onTransitionCompleted,
                        "onTransitionChange() was called with p3 1.0 but onTransitionCompleted() was not called"
                    )
                }, SCHEDULED_TIMEOUT_DURATION)
            }
        })

        // Listener is installed before starting so no early callback is missed.
        transitionToEnd()

        activity.lifecycleScope.launch {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Fallback for when neither listener callback fires: waits the transition's full
                // duration plus the same 250 ms margin.
                delay(transition.duration.toLong() + SCHEDULED_TIMEOUT_DURATION)
                checkCompleted(
                    onTransitionCompleted,
                    "onTransitionChange() and onTransitionCompleted() were not called, timeouting completion"
                )
                // Cancels the whole launch so repeatOnLifecycle does not rerun the delay on the
                // next STARTED.
                this@launch.cancel()
            }
        }
    }

    companion object {
        private val LOG_TAG = javaClass.simpleName
        private const val SCHEDULED_TIMEOUT_DURATION = 250L
    }
}
