package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperPlayerAdOverlayProgressBarTvBinding
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * TV ad progress bar that moves the play/pause button's visual focus state with this container's
 * own focus.
 */
class JasperTvAdsProgressBarContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewJasperPlayerAdOverlayProgressBarTvBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // The container holds focus itself, so gaining or losing it is forwarded to the play/pause
        // button as its highlighted or unfocused state.
        setOnFocusChangeListener { _, hasFocus ->
            updatePlayPauseFocus(hasFocus)
        }
    }

    private fun updatePlayPauseFocus(hasFocus: Boolean) {
        binding.playPauseButton.updateFocusState(
            if (hasFocus) JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON else JasperTvSeekbarFocusState.NOT_FOCUSED
        )
    }

    /**
     * Only sets data binding variables; focus handling is wired in init and does not depend on
     * bind.
     */
    fun bind(adOverlayViewModel: JasperPlayerAdOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariable(BR.viewModel, adOverlayViewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
    }
}
