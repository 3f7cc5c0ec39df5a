package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvUpNextBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvUpNextOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextOverlayViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * TV up next card: fades in and out with the view model, takes focus on its close button when
 * shown, and hands BACK to the view model.
 */
class TvUpNextOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewJasperTvUpNextBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var viewModel: JasperUpNextOverlayViewModel? = null
    /**
     * Holds the latest hidden state and is read when a fade ends. A fade that finishes after the
     * card has been hidden again does not take focus.
     */
    private var shown = false

    fun bind(
        upNextViewModel: JasperUpNextOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDurationInMs: Long
    ) {
        viewModel = upNextViewModel
        binding.setVariable(BR.viewModel, upNextViewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        upNextViewModel.hidden
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                shown = !hidden
                fade(fadeDurationInMs, if (hidden) 0f else 1f) {
                    // Focus is requested only if the card is still visible and still meant to be
                    // shown once the fade has finished.
                    if (visibility == View.VISIBLE && shown) binding.upNextCloseButton.requestFocus()
                }
            }

        // The close tooltip is visible only while the close button has focus.
        binding.upNextCloseButton.setOnFocusChangeListener { _, hasFocus ->
            binding.tooltipCloseButton.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only BACK is handled; every other key returns false.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        val action = when (event?.keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvUpNextOverlayRemoteAction.BACK
            else -> return false
        }
        return viewModel?.remoteAction?.execute(action) ?: false
    }
}
