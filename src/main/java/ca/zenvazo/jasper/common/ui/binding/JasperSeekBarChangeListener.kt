package ca.zenvazo.jasper.common.ui.binding

import android.view.ViewGroup
import android.widget.SeekBar

import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarBinding
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

class JasperSeekBarChangeListener(
    seekBarBinding: ViewJasperPlayerOverlaySeekbarBinding,
    seekBarViewModel: JasperSeekBarViewModel
) : SeekBar.OnSeekBarChangeListener {
    private val binding: ViewJasperPlayerOverlaySeekbarBinding = seekBarBinding
    private val viewModel: JasperSeekBarViewModel = seekBarViewModel
    private var isTracking = false

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is in seconds, so 45 becomes 45000 ms.
        val timestamp = progress * 1000L
        // A tap outside a drag has no start/stop callbacks, so scrubbing is opened and closed
        // around the single timestamp update.
        if (fromUser && !isTracking) {
            // When the user performs the click on the seekbar
            viewModel.setIsUserScrubbing(true)
            viewModel.setCurrentScrubTimestamp(timestamp)
            viewModel.setIsUserScrubbing(false)
        } else {
            viewModel.setCurrentScrubTimestamp(timestamp)
        }

        seekBar?.let {
            // The tooltip is centred on the thumb: its x is the thumb centre minus half its own
            // width.
            val halfTooltipWidth = binding.seekbarTooltip.width / 2.0f
            val seekBarX = binding.root.x
            val thumbX = it.thumb.bounds.let { bounds ->
                bounds.left + bounds.width() / 2.0f
            } + seekBarX
            val seekBarTotalX =
                thumbX + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
            // Right-most x that keeps the whole tooltip inside the root; a tooltip wider than the
            // root makes this negative.
            val endX = (binding.root.width - binding.seekbarTooltip.width).toFloat()

            // Keep the tooltip within the bounds of the root view
            binding.seekbarTooltip.x =
                (seekBarTotalX - halfTooltipWidth).let { x -> if (x > endX) endX else x.coerceAtLeast(0f) }
        }
    }

    /**
     * isTracking makes drag updates only move the timestamp while scrubbing stays open until the
     * touch stops.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTracking = true
        viewModel.setIsUserScrubbing(true)
        seekBar?.let {
            viewModel.setCurrentScrubTimestamp(it.progress * 1000L)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTracking = false
        viewModel.setIsUserScrubbing(false)
    }
}
