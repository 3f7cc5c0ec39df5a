package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvEndScreenOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvEndScreenOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class TvEndScreenOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TvBaseSubview(context, attrs, defStyleAttr) {
    private var viewModel: JasperTvEndScreenViewModel? = null
    private val binding by lazy { inflateBinding(context, this) }
    /**
     * Tracks the latest requested state so a fade-in callback can tell whether a hide arrived
     * meanwhile.
     */
    private var shown = false

    private fun bindTooltip(target: View, tooltip: View) {
        target.setOnFocusChangeListener { view, hasFocus ->
            setTooltipVisibility(tooltip, view, hasFocus)
        }
    }

    private fun toRemoteAction(event: KeyEvent): JasperTvEndScreenOverlayRemoteAction? {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvEndScreenOverlayRemoteAction.BACK
            else -> null
        }
    }

    fun bind(endScreenViewModel: JasperTvEndScreenViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper, fadeDurationInMs: Long) {
        viewModel = endScreenViewModel

        binding.apply {
            setVariable(BR.viewModel, endScreenViewModel)
            setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
            lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        }

        // distinctUntilChanged keeps repeated values from restarting a fade that is already
        // running.
        endScreenViewModel.hidden
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                if (!hidden) {
                    shown = true
                    fade(fadeDurationInMs, 1F) {
                        // Only take focus if the overlay was not hidden again while fading in
                        if (visibility == View.VISIBLE && shown) {
                            binding.replayButton.requestFocus()
                        }
                    }
                } else {
                    shown = false
                    fade(fadeDurationInMs, 0F)
                }
            }

        binding.apply {
            // Each tooltip is shown only while its button holds focus.
            bindTooltip(backButton, tooltipBack)
            bindTooltip(replayButton, tooltipReplay)
        }
    }

    /**
     * Only BACK is forwarded; other keys and a null event return false without reaching the view
     * model.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        return viewModel?.remoteAction?.execute(
            actionContext = event?.let { toRemoteAction(event = it) } ?: return false
        ) ?: false
    }

    companion object {
        private fun inflateBinding(context: Context, overlay: TvEndScreenOverlay) = ViewJasperTvEndScreenOverlayBinding.inflate(
            LayoutInflater.from(context),
            overlay,
            true
        )

        private fun setTooltipVisibility(tooltip: View, view: View, hasFocus: Boolean) {
            tooltip.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
    }
}
