package ca.zenvazo.jasper.common.ui.binding

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

import androidx.databinding.BindingAdapter

import ca.zenvazo.jasper.viewmodels.player.upnext.progress.ProgressViewModel

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

import kotlin.jvm.internal.Ref

object ProgressBarBinder {
    private val enableAnimation = true

    /**
     * Binds with no animation and ascending progress.
     */
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bind(
        progressBar: ProgressBar,
        viewModel: ProgressViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        bind(
            progressBar,
            viewModel,
            withAnimationDurationInMs = 0,
            isAscending = true,
            lifecycleOwnerWrapper
        )
    }

    @BindingAdapter("view_model", "withAnimationDurationInMs", "isAscending", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bind(
        progressBar: ProgressBar,
        viewModel: ProgressViewModel,
        withAnimationDurationInMs: Int,
        isAscending: Boolean,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        progressBar.bindViewModel(viewModel, lifecycleOwnerWrapper)

        // Animation writes progress on a 0..1000 scale, so max must match; without animation max
        // is left at its layout value.
        if (withAnimationDurationInMs > 0 && enableAnimation) {
            /*
                The max has to be 1000 so the animation smoothly animates the progress between 0%-100%.
             */
            progressBar.max = 1000
        }

        // Holds the running animator across emissions so a reset can cancel it.
        val anim: Ref.ObjectRef<ObjectAnimator?> = Ref.ObjectRef()
        viewModel.progressPercentage.distinctUntilChanged().observe(lifecycleOwnerWrapper.lifecycleOwner) {
            updateProgressBar(isAscending, anim, progressBar, withAnimationDurationInMs, it.toFloat())
        }
    }

    private fun updateProgressBar(
        isAscending: Boolean,
        anim: Ref.ObjectRef<ObjectAnimator?>,
        progressBar: ProgressBar,
        withAnimationDurationInMs: Int,
        progress: Float,
    ) {
        // A reset to the start point cancels any animation first so it cannot overwrite the jump
        // back.
        if (isAscending && progress == 0f) {
            anim.element?.cancel()
            anim.element = null
            progressBar.progress = 0
        } else if (!isAscending && progress == 1f) {
            anim.element?.cancel()
            anim.element = null
            progressBar.progress = progressBar.max
        } else {
            if (withAnimationDurationInMs > 0 && enableAnimation) {
                // progressPercentage is a fraction: 0.25 animates to 250 out of 1000.
                anim.element = ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    (progress * 1000).toInt()
                )

                anim.element?.apply {
                    duration = withAnimationDurationInMs.toLong()
                    interpolator = LinearInterpolator()
                    // Auto-cancel stops an earlier animator on the same property when this one
                    // starts.
                    setAutoCancel(true)
                    start()
                }
            } else {
                // Without animation the fraction is scaled to 100, so 0.25 gives 25; this matches
                // only a bar whose max is 100.
                progressBar.progress = (progress * 100).toInt()
            }
        }
    }
}
