package ca.talveno.mobile.android.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.databinding.ViewSwipeIndicatorBinding
import com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class SwipeUpIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        fun bind(view: SwipeUpIndicator, viewModel: SwipeUpViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
            view.binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            view.binding.viewModel = viewModel

            viewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                view.setHiddenAnimated(hidden)
            }
        }
    }

    private val binding = ViewSwipeIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    private var hidden = false

    private var applied = false

    fun setHiddenAnimated(hidden: Boolean) {
        // Repeated values are ignored once applied, so a running loop is not restarted.
        if (!applied || this.hidden != hidden) {
            this.hidden = hidden

            // Until a view model is bound, only the flag changes and no animation runs.
            binding.viewModel?.let { viewModel ->
                applied = true
                if (hidden) {
                    fadeOutAndHide(viewModel)
                } else {
                    showAnimated(viewModel)
                }
            }
        }
    }

    // Fades in, then fades out again, looping until hidden
    private fun showAnimated(viewModel: SwipeUpViewModel, startDelay: Long = 0) {
        alpha = 0f
        visibility = View.VISIBLE

        animate().apply {
            // A cancelled animation skips its end action, so this stops the loop that was running.
            cancel()
            alpha(1f)
                .setDuration(viewModel.alphaDuration)
                .setStartDelay(startDelay)
                .withStartAction {
                    playIconAnimations()
                }
                .withEndAction {
                    fadeOutAnimated(viewModel)
                }
        }.start()
    }

    private fun fadeOutAnimated(viewModel: SwipeUpViewModel) {
        animate().apply {
            cancel()
            alpha(0f)
                .setDuration(viewModel.alphaDuration)
                .setStartDelay(viewModel.alphaDelay)
                .withEndAction {
                    // Each new fade-in waits one alphaDuration. For example, with alphaDuration
                    // 500 and alphaDelay 1000, a cycle is 500 fading in, 1000 held, 500 fading
                    // out, then 500 hidden.
                    showAnimated(viewModel, viewModel.alphaDuration)
                }
        }.start()
    }

    private fun fadeOutAndHide(viewModel: SwipeUpViewModel) {
        animate().apply {
            cancel()
            alpha(0f)
                .setDuration(viewModel.alphaDuration)
                .setStartDelay(0)
                .withEndAction {
                    visibility = View.GONE
                }
        }.start()
    }

    private fun playIconAnimations() {
        listOf(binding.swipeIndicatorLeftIcon, binding.swipeIndicatorRightIcon).forEach {
            // Rewinds the icons so each cycle starts them from the first frame.
            it.frame = 0
            it.playAnimation()
        }
    }
}
