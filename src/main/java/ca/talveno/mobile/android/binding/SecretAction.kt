package ca.talveno.mobile.android.binding

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object SecretAction {
    @BindingAdapter("secret_action_view_model", "lifecycleOwnerWrapper")
    @JvmStatic
    fun View.bindSecretActionViewModel(
        viewModel: ViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        viewModel.action.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            bindAction(this, it)
        }
        viewModel.isAccessibilityElement.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyAccessibilityElement(this, it)
        }
        viewModel.accessibilityLabel.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyAccessibilityLabel(this, it)
        }
        viewModel.accessibilityHint.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyAccessibilityHint(this, it)
        }
    }

    private fun bindAction(
        view: View,
        action: ViewModelAction,
    ) {
        // With no action, the listener is cleared and the view made non-clickable so it stops
        // taking taps.
        if (action == ViewModelAction.none) {
            view.setOnClickListener(null)
            view.isClickable = false
        } else {
            // A new listener, with its own click count, is made each time the action changes, so
            // the count starts at zero for every new action.
            val onClickListener =
                object : View.OnClickListener {
                    // The action runs on the sixth click in a row; a pause of two seconds after
                    // any click resets the count.
                    private val requiredNumberOfClicks = 6
                    private var clickCount = 0
                    private val resetDelayMs: Long = 2000
                    private val resetRunnable = Runnable { resetClickCount() }

                    private fun resetClickCount() {
                        clickCount = 0
                    }

                    private fun scheduleReset() {
                        // Removing the pending reset first makes each click restart the two-second
                        // window instead of stacking several resets.
                        view.removeCallbacks(resetRunnable)
                        view.postDelayed(resetRunnable, resetDelayMs)
                    }

                    override fun onClick(v: View) {
                        clickCount++

                        if (clickCount == requiredNumberOfClicks) {
                            // Resetting before executing means a seventh quick click starts a new
                            // count rather than firing again.
                            clickCount = 0
                            action.execute(this)
                        }

                        scheduleReset()
                    }
                }
            view.setOnClickListener(onClickListener)
        }
    }

    private fun applyAccessibilityElement(
        view: View,
        accessible: Boolean,
    ) {
        view.importantForAccessibility =
            when {
                accessible -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
                else -> View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
    }

    private fun applyAccessibilityLabel(
        view: View,
        accessibilityLabel: String,
    ) {
        view.contentDescription = accessibilityLabel
    }

    private fun applyAccessibilityHint(
        view: View,
        accessibilityHint: ViewModelAccessibilityHint,
    ) {
        // Replaces the click action's label so accessibility services read the hint as what a tap
        // will do.
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            accessibilityHint.hint,
            null,
        )
        // The new hint is spoken only when asked for and when this view holds accessibility focus,
        // so hints on other views are not read aloud.
        if (accessibilityHint.announceHintChanges && view.isAccessibilityFocused) {
            // Announce the changed hint to accessibility services.
            val hintChangeAnnouncement =
                accessibilityHint.customHintsChangeAnnouncement ?: accessibilityHint.hint
            view.announceForAccessibility(hintChangeAnnouncement)
        }
    }
}
