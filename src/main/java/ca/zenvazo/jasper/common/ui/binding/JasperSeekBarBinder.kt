package ca.zenvazo.jasper.common.ui.binding

import android.view.View

import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarBinding
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTvBinding
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * Binds seek bar view models to their overlay layouts; a null view model leaves the views unbound.
 */
object JasperSeekBarBinder {

    fun bind(
        seekBarBinding: ViewJasperPlayerOverlaySeekbarBinding,
        seekBarViewModel: JasperSeekBarViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        bindJasperSeekBar(seekBarBinding, seekBarViewModel, lifecycleOwnerWrapper)
    }

    fun bind(
        seekBarBinding: ViewJasperPlayerOverlaySeekbarTvBinding,
        seekBarViewModel: JasperTvSeekBarViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // A null view model skips all binding, leaving the views in their layout defaults.
        seekBarViewModel?.let { seekBarViewModel ->
            seekBarBinding.root.bindViewModel(seekBarViewModel, lifecycleOwnerWrapper)
            seekBarBinding.seekbarTooltip.bind(seekBarViewModel.tvSeekBarTooltip, lifecycleOwnerWrapper)

            val seekBar = seekBarBinding.seekBar
            // The TV bar takes its state from the view model directly and gets no change listener,
            // unlike the mobile bar.
            seekBar.bind(seekBarViewModel)

            seekBarViewModel.duration.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                // Duration is in milliseconds and the bar works in whole seconds, so 90500 ms
                // gives max 90; the remainder is dropped.
                seekBar.max = (it / 1000L).toInt()
            }
            seekBarViewModel.tvProgress.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                // Same seconds scale as max, so progress 45999 ms shows as 45.
                seekBar.progress = (it / 1000L).toInt()
            }
            seekBarViewModel.adMarkers.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                seekBar.markers = it
            }

            LabelViewModelBinder.bind(
                seekBarBinding.elapsedTime,
                seekBarViewModel.elapsedTimeLabel,
                lifecycleOwnerWrapper
            )
            LabelViewModelBinder.bind(
                seekBarBinding.remainingTime,
                seekBarViewModel.remainingTimeLabel,
                lifecycleOwnerWrapper
            )
        }
    }

    /**
     * The mobile bar gets a change listener for scrubbing, only the remaining-time label, and
     * accessibility wiring.
     */
    private fun bindJasperSeekBar(
        seekBarBinding: ViewJasperPlayerOverlaySeekbarBinding,
        seekBarViewModel: JasperSeekBarViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        seekBarViewModel?.let { seekBarViewModel ->
            seekBarBinding.root.bindViewModel(seekBarViewModel, lifecycleOwnerWrapper)
            seekBarBinding.seekbarTooltip.bind(seekBarViewModel.seekBarTooltip, lifecycleOwnerWrapper)

            val seekBar = seekBarBinding.seekBar
            seekBarViewModel.duration.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                seekBar.max = (it / 1000L).toInt()
            }
            seekBarViewModel.progress.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                seekBar.progress = (it / 1000L).toInt()
            }

            seekBarViewModel.adMarkers.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                seekBar.markers = it
            }

            // The listener turns bar seconds back into milliseconds for the view model, the
            // reverse of the observers above.
            seekBar.setOnSeekBarChangeListener(JasperSeekBarChangeListener(seekBarBinding, seekBarViewModel))
            LabelViewModelBinder.bind(
                seekBarBinding.remainingTime,
                seekBarViewModel.remainingTimeLabel,
                lifecycleOwnerWrapper
            )

            // safeCombine waits for both label and value, so the description is only set once each
            // has emitted, e.g. "Progress, 1:05".
            seekBarViewModel.progressView.accessibilityLabel
                .safeCombine(seekBarViewModel.accessibilityValue)
                .observe(lifecycleOwnerWrapper.lifecycleOwner) { (label, value) ->
                    seekBar.contentDescription = "$label, $value"
                }

            seekBarViewModel.progressView.isAccessibilityElement.observe(
                lifecycleOwnerWrapper.lifecycleOwner
            ) {
                // Hides the bar from accessibility services when the view model marks it as not an
                // element.
                seekBar.setImportantForAccessibility(if (it) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            }
        }
    }
}
