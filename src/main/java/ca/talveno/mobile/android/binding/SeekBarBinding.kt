package ca.talveno.mobile.android.binding

import android.widget.SeekBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import com.evtara.media.sdk.viewmodel.components.SeekBarViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object SeekBarBinding {
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bind(
        seekBar: SeekBar,
        viewModel: SeekBarViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        // Without a view model nothing is bound, and any earlier listener stays in place.
        viewModel ?: return

        seekBar.bindViewModel(viewModel, lifecycleOwnerWrapper)
        viewModel.maxProgress.observe(lifecycleOwnerWrapper.lifecycleOwner, { applyMax(seekBar, it) })
        viewModel.progress.observe(lifecycleOwnerWrapper.lifecycleOwner, { applyProgress(seekBar, it) })

        seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    bar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Only user drags are sent back; progress set from the view model also calls
                    // this listener and must not loop back as user input.
                    if (fromUser) {
                        viewModel.userProgress.value = progress
                    }
                }

                // The touch flag lets the view model tell a drag in progress from playback
                // progress updates.
                override fun onStartTrackingTouch(bar: SeekBar) {
                    viewModel.userIsTouching.value = true
                }

                override fun onStopTrackingTouch(bar: SeekBar) {
                    viewModel.userIsTouching.value = false
                }
            },
        )
    }

    private fun applyMax(
        bar: SeekBar,
        max: Int,
    ) {
        bar.max = max
    }

    private fun applyProgress(
        bar: SeekBar,
        progress: Int,
    ) {
        bar.progress = progress
    }
}
