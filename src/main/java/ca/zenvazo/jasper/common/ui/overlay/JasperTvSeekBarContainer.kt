package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import ca.zenvazo.jasper.common.ui.AccessibilityCustomEventHandler
import ca.zenvazo.jasper.common.ui.JasperTvAccessibilityDirectionHandler
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder
import ca.zenvazo.jasper.common.ui.binding.JasperSeekBarBinder
import ca.zenvazo.jasper.common.ui.shouldPreventRepeatedActions
import ca.zenvazo.jasper.common.utils.JasperMutableAccessibilityDelegate
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.common.utils.observeAndroidTvAccessibilityHint
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTvBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.HiddenVisibility
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class JasperTvSeekBarContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    AccessibilityCustomEventHandler,
    JasperTvAccessibilityDirectionHandler {

    /**
     * Inflation is lazy and attaches to this layout on first access, which is in bind().
     */
    private val binding: ViewJasperPlayerOverlaySeekbarTvBinding by lazy {
        ViewJasperPlayerOverlaySeekbarTvBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var seekBarViewModel: JasperTvSeekBarViewModel? = null

    private val customAccessibilityDelegate: JasperMutableAccessibilityDelegate?
        get() = ViewCompat.getAccessibilityDelegate(this) as? JasperMutableAccessibilityDelegate

    init {
        isFocusable = true
        isClickable = true

        setOnFocusChangeListener { _, hasFocus ->
            seekBarViewModel?.onContainerFocusChanged(hasFocus)
            // On focus gain the live region is made assertive for a short time, so announcements
            // made on focus are read right away.
            if (hasFocus) setAccessibilityLiveRegionAssertiveTemporarily()
        }
    }

    /**
     * LEFT becomes REWIND and RIGHT becomes FORWARD; all other actions pass through unchanged.
     */
    private fun remapSeekDirection(action: JasperTvSeekbarRemoteAction): JasperTvSeekbarRemoteAction = when (action) {
        JasperTvSeekbarRemoteAction.LEFT -> JasperTvSeekbarRemoteAction.REWIND
        JasperTvSeekbarRemoteAction.RIGHT -> JasperTvSeekbarRemoteAction.FORWARD
        else -> action
    }

    /**
     * Returns null for unmapped keys, and callers then treat the event as not handled.
     */
    private fun toRemoteAction(event: KeyEvent): JasperTvSeekbarRemoteAction? {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> JasperTvSeekbarRemoteAction.LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> JasperTvSeekbarRemoteAction.RIGHT
            KeyEvent.KEYCODE_DPAD_UP -> JasperTvSeekbarRemoteAction.UP
            KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvSeekbarRemoteAction.DOWN
             KeyEvent.KEYCODE_BACK -> JasperTvSeekbarRemoteAction.BACK

            // Previous/skip backward buttons
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD, KeyEvent.KEYCODE_BUTTON_L1 ->
                JasperTvSeekbarRemoteAction.SKIP_BACKWARD
            // Next/skip forward buttons
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD, KeyEvent.KEYCODE_BUTTON_R1 ->
                JasperTvSeekbarRemoteAction.SKIP_FORWARD
            KeyEvent.KEYCODE_MEDIA_PLAY -> JasperTvSeekbarRemoteAction.PLAY
            KeyEvent.KEYCODE_MEDIA_PAUSE -> JasperTvSeekbarRemoteAction.PAUSE
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> JasperTvSeekbarRemoteAction.PLAY_PAUSE

            // ENTER and DPAD_CENTER both map to SELECT.
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_DPAD_CENTER -> JasperTvSeekbarRemoteAction.SELECT
            else -> null
        }
    }

    private fun bindAccessibility(
        seekBarViewModel: JasperTvSeekBarViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The custom delegate must be installed first, since customAccessibilityDelegate reads it
        // back from the view and would be null for the observers below.
        ViewCompat.setAccessibilityDelegate(
            this,
            JasperMutableAccessibilityDelegate().setButtonClassName()
        )

        seekBarViewModel.accessibilityAnnouncementPublisher.observe(lifecycleOwnerWrapper.lifecycleOwner) { announcement ->
            this@JasperTvSeekBarContainer.announceForAccessibility(announcement)
        }

        seekBarViewModel.androidTvAccessibilityLabel.observe(lifecycleOwnerWrapper.lifecycleOwner) { label ->
            this@JasperTvSeekBarContainer.contentDescription = label
        }

        seekBarViewModel.androidTvShouldSetSeekbarAsButtonClass
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { shouldSetButtonClass ->
                if (shouldSetButtonClass) {
                    customAccessibilityDelegate?.setButtonClassName()
                } else {
                    // An empty class name replaces the button class set earlier, when the view
                    // model no longer wants the seek bar announced as a button.
                    customAccessibilityDelegate?.updateClassName("")
                }
            }

        // The hint callback sends SELECT, so the accessibility default action acts like pressing
        // the center D-pad button.
        this.observeAndroidTvAccessibilityHint(
            seekBarViewModel.androidTvAccessibilityHint,
            lifecycleOwnerWrapper,
            customAccessibilityDelegate
        ) { _, _ ->
            seekBarViewModel.keyDownRemoteAction.execute(JasperTvSeekbarRemoteAction.SELECT)
        }
    }

    fun bind(
        seekBarViewModel: JasperTvSeekBarViewModel,
        playerOverlayViewModel: JasperControlOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // It is stored before the accessibility and key handlers are bound, because they read this
        // field.
        this.seekBarViewModel = seekBarViewModel
        this.bindViewModel(seekBarViewModel, lifecycleOwnerWrapper)
        bindAccessibility(seekBarViewModel, lifecycleOwnerWrapper)

        JasperSeekBarBinder.bind(binding, seekBarViewModel, lifecycleOwnerWrapper)
        ImageButtonBinder.bind(
            binding.playPauseButton,
            playerOverlayViewModel.playPauseButton,
            lifecycleOwnerWrapper,
            HiddenVisibility.INVISIBLE
        )

        // The seek bar is linked to its tooltip view, which is also in this layout.
        binding.seekBar.setTooltip(binding.seekbarTooltip)

        ButtonViewModelBinder.bind(
            binding.liveIndicatorButton,
            playerOverlayViewModel.liveIndicator,
            lifecycleOwnerWrapper
        )

        // Start in the unfocused state
        notifyContainerUnfocused()

        // The play/pause button and the seek bar both follow the same focus state from the view
        // model.
        seekBarViewModel.focusState.observe(lifecycleOwnerWrapper.lifecycleOwner) { state ->
            binding.playPauseButton.updateFocusState(state)
            binding.seekBar.updateFocusState(state)
        }
    }

    /**
     * Only FOCUS_LEFT and FOCUS_RIGHT are handled, mapped to REWIND and FORWARD; any other
     * direction, or a missing view model, returns false.
     */
    override fun handleAccessibilityCustomDirection(direction: Int): Boolean {
        return seekBarViewModel?.keyDownRemoteAction?.let { keyDownRemoteAction ->
            val action = when (direction) {
                FOCUS_LEFT -> JasperTvSeekbarRemoteAction.REWIND
                FOCUS_RIGHT -> JasperTvSeekbarRemoteAction.FORWARD
                else -> null
            }
            // The result is whatever execute returns, and false when no action matches.
            return@let action?.let(keyDownRemoteAction::execute)
        } ?: false
    }

    override fun handleAccessibilityCustomKeyDownEvent(event: KeyEvent?): Boolean {
        return seekBarViewModel?.keyDownRemoteAction?.let { keyDownRemoteAction ->
            val action = event?.let(::toRemoteAction)?.let(::remapSeekDirection)
            return@let action?.let(keyDownRemoteAction::execute)
        } ?: false
    }

    override fun handleAccessibilityCustomKeyUpEvent(event: KeyEvent?): Boolean {
        return seekBarViewModel?.keyUpRemoteAction?.let { keyUpRemoteAction ->
            val action = event?.let(::toRemoteAction)?.let(::remapSeekDirection)
            return@let action?.let(keyUpRemoteAction::execute)
        } ?: false
    }

    /**
     * On Fire TV, briefly make the live region assertive when the seek bar container gains focus,
     * then reset it after a short delay.
     */
    private fun setAccessibilityLiveRegionAssertiveTemporarily() {
        // The live region change applies only on Fire TV; on other devices focus changes leave it
        // untouched.
        if (!context.isFireTv()) return
        accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_ASSERTIVE
        // The reset is posted 600 ms later on the main looper and is not cancelled, so it can run
        // after focus has moved away or the view has detached.
        Handler(Looper.getMainLooper()).postDelayed({
            accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_NONE
        }, 600)
    }

    private fun notifyContainerUnfocused() {
        seekBarViewModel?.onContainerFocusChanged(false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Repeated key-down events are consumed here and never reach the view model; key-up has no
        // such check, so each release still passes through.
        if (event.shouldPreventRepeatedActions()) { return true }

        return seekBarViewModel?.keyDownRemoteAction?.let { keyDownRemoteAction ->
            val handled = event?.let(::toRemoteAction)?.let(keyDownRemoteAction::execute) ?: false
            handled || super.onKeyDown(keyCode, event)
        } ?: super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        seekBarViewModel?.keyUpRemoteAction?.let { keyUpRemoteAction ->
            val handled = event?.let(::toRemoteAction)?.let(keyUpRemoteAction::execute) ?: false
            // The return from inside let leaves onKeyUp, so the fallback below only runs when
            // there is no view model or no key-up action.
            return handled || super.onKeyUp(keyCode, event)
        }
        return super.onKeyUp(keyCode, event)
    }
}
