package com.evtara.media.um.binding

import android.animation.ObjectAnimator
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import com.evtara.media.um.common.UmProgressViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.jvm.JvmStatic

object LoadingBinding {
    private fun updateProgressBar(
        animated: Boolean,
        progressBar: ProgressBar,
        integer: Int
    ) {
        // Only forward moves are animated; a drop in progress, or animated false, is applied at
        // once.
        if (animated && integer > progressBar.progress) {
            val objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", integer)
            // Auto-cancel stops an earlier running progress animation on this bar, so quick
            // updates don't fight over the value.
            objectAnimator.setAutoCancel(true)
            objectAnimator.start()
        } else {
            progressBar.progress = integer
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "view_model",
            "lifecycleOwnerWrapper",
            "progressAnimated"
        ],
        requireAll = false
    )
    /**
     * With requireAll false, an unset progressAnimated attribute means no animation.
     */
    fun bindLoadingProgressBar(
        progressBar: ProgressBar,
        progressViewModel: UmProgressViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        progressAnimated: Boolean = false
    ) {
        progressBar.bindViewModel(progressViewModel, lifecycleOwnerWrapper)

        // Each update is observed through the owner's lifecycle, so updates stop with that
        // lifecycle.
        progressViewModel.progress.asLiveData().observe(
            lifecycleOwnerWrapper.lifecycleOwner
        ) {
            updateProgressBar(progressAnimated, progressBar, it)
        }
    }
}
