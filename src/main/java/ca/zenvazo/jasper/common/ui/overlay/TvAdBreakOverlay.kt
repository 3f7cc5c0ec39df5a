package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvPlayerAdOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperTvAdOverlayState
import ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * TV ad break overlay: the ad counter and remaining time, and the progress bar with play/pause
 * once expanded. With a screen reader on, the counter is announced as it changes.
 */
class TvAdBreakOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first use.
     */
    private val binding by lazy {
        ViewJasperTvPlayerAdOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var viewModel: JasperTvPlayerAdOverlayViewModel? = null
    /**
     * Looked up from the view's context the first time it is needed.
     */
    private val accessibilityManager by lazy {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    /**
     * A single listener instance, so that bind and unbindAccessibilityStateChangeListener can
     * remove the same object.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.AccessibilityStateChangeListener { updateLiveRegion(it) }

    fun bind(
        viewModel: JasperTvPlayerAdOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDurationInMs: Long
    ) {
        this.viewModel = viewModel
        // The view model is set through its BR id.
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        // The progress bar binds the same view model on its own.
        binding.tvAdOverlayProgressBar.bind(viewModel, lifecycleOwnerWrapper)

        // Repeated equal states are dropped, so they neither restart the fade nor move focus
        // again.
        viewModel.state
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { state ->
                fade(fadeDurationInMs, if (state == JasperTvAdOverlayState.HIDDEN) 0f else 1f)
                // GONE, so the bar takes no space unless the overlay is expanded.
                binding.tvAdOverlayProgressBar.visibility =
                    if (state == JasperTvAdOverlayState.EXPANDED) View.VISIBLE else View.GONE
                // Focus moves to the progress bar only when expanding, so the remote acts on it.
                if (state == JasperTvAdOverlayState.EXPANDED) binding.tvAdOverlayProgressBar.requestFocus()
            }

        // Removing the listener first keeps repeated binds from registering it twice.
        accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateChangeListener)
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateChangeListener)
        // The listener fires only on changes, so the current state is applied once here.
        updateLiveRegion(accessibilityManager.isEnabled)
    }

    fun unbindAccessibilityStateChangeListener() {
        accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateChangeListener)
    }

    /**
     * A polite live region makes screen readers announce the counter when its text changes. It is
     * switched off while accessibility is off.
     */
    private fun updateLiveRegion(accessibilityEnabled: Boolean) {
        binding.tvAdOverlayLiveRegionAccessibilityHelper.accessibilityLiveRegion =
            if (accessibilityEnabled) View.ACCESSIBILITY_LIVE_REGION_POLITE else View.ACCESSIBILITY_LIVE_REGION_NONE
    }

    /**
     * Only these keys go to the view model; every other key returns false so the caller can handle
     * it. Without a bound view model or remote action, nothing is handled.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        val action = when (event?.keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvGenericRemoteAction.BACK
            KeyEvent.KEYCODE_DPAD_UP -> JasperTvGenericRemoteAction.UP
            KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvGenericRemoteAction.DOWN
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> JasperTvGenericRemoteAction.SELECT
            else -> return false
        }
        return viewModel?.remoteAction?.execute(action) ?: false
    }
}
