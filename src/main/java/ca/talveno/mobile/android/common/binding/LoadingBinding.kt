package ca.talveno.mobile.android.common.binding

import android.animation.ObjectAnimator
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import com.evtara.media.sdk.viewmodel.components.ProgressViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

@Suppress("TooManyFunctions")
object LoadingBinding {
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["view_model", "lifecycleOwnerWrapper", "progressAnimated"])
    fun bindLoadingProgressBar(
        progressBar: ProgressBar,
        progressViewModel: ProgressViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        progressAnimated: Boolean = false
    ) {
        progressBar.bindViewModel(progressViewModel, lifecycleOwnerWrapper)
        progressViewModel.progress.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            setProgressMaybeAnimated(progressAnimated, progressBar, it.toInt())
        }
    }

    private fun setProgressMaybeAnimated(animation: Boolean, progressBar: ProgressBar, progress: Int) {
        // Only increases are animated; a drop, such as a reset to 0, is applied at once, because
        // animating backwards would show the bar running in reverse.
        if (animation && progress > progressBar.progress) {
            ObjectAnimator.ofInt(progressBar, "progress", progress).apply {
                // Auto-cancel stops a running progress animation when a newer one starts, so rapid
                // updates don't fight over the value.
                setAutoCancel(true)
                start()
            }
        } else {
            progressBar.progress = progress
        }
    }
}
