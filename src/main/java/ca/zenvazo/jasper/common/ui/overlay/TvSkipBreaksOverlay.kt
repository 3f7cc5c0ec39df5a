package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvSkipBreaksOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.breaks.JasperTvSkipBreakViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * TV skip-breaks overlay shown during a skippable break while the controls are hidden; the
 * direction keys and BACK go to its view model while it is visible.
 */
class TvSkipBreaksOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first use.
     */
    private val binding by lazy {
        ViewJasperTvSkipBreaksOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Null until bind; before then, every key event is left unhandled.
     */
    private var viewModel: JasperTvSkipBreakViewModel? = null

    fun bind(
        skipBreakViewModel: JasperTvSkipBreakViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDurationInMs: Long
    ) {
        viewModel = skipBreakViewModel
        binding.setVariable(BR.viewModel, skipBreakViewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // Only actual changes of the hidden flag start a fade: to alpha 0 when hidden and 1 when
        // shown, over fadeDurationInMs.
        skipBreakViewModel.hidden
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                fade(fadeDurationInMs, if (hidden) 0f else 1f)
            }
    }

    /**
     * The four directions and BACK go to the view model. ENTER and every other key return false,
     * so the caller handles them.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        val action = when (event?.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> JasperTvSkipBreaksOverlayRemoteAction.UP
            KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvSkipBreaksOverlayRemoteAction.DOWN
            KeyEvent.KEYCODE_DPAD_RIGHT -> JasperTvSkipBreaksOverlayRemoteAction.RIGHT
            KeyEvent.KEYCODE_DPAD_LEFT -> JasperTvSkipBreaksOverlayRemoteAction.LEFT
            KeyEvent.KEYCODE_BACK -> JasperTvSkipBreaksOverlayRemoteAction.BACK
            else -> return false
        }
        // Returns false while no view model is bound, or when it has no remote action.
        return viewModel?.remoteAction?.execute(action) ?: false
    }
}
