package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperToastBinding
import ca.zenvazo.jasper.toast.JasperToastAutoHide
import ca.zenvazo.jasper.toast.JasperToastBackground
import ca.zenvazo.jasper.toast.JasperToastPosition
import ca.zenvazo.jasper.toast.JasperToastTextAlignment
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Toast overlay whose text alignment, background opacity, auto-hide fade and top or bottom
 * placement all come from view model streams.
 */
class JasperToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewJasperToastBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Only used to tell whether bind has run, so unbind on a never-bound view does not inflate the
     * layout just to unbind it.
     */
    private var boundViewModel: JasperToastOverlayViewModel? = null

    fun bind(viewModel: JasperToastOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        boundViewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        LabelViewModelBinder.bind(binding.message, viewModel.message, lifecycleOwnerWrapper)
        ButtonViewModelBinder.bind(binding.closeButton, viewModel.closeButton, lifecycleOwnerWrapper)

        viewModel.textAlignment.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyTextAlignment(it)
        }

        viewModel.backgroundOpacity.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyBackgroundOpacity(it)
        }

        viewModel.autoHide.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyAutoHide(it)
        }

        viewModel.position.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            applyPosition(it)
        }
    }

    private fun applyTextAlignment(textAlignment: JasperToastTextAlignment) {
        binding.message.gravity = when (textAlignment) {
            JasperToastTextAlignment.RIGHT -> Gravity.RIGHT
            JasperToastTextAlignment.CENTERED -> Gravity.CENTER
            JasperToastTextAlignment.LEFT -> Gravity.LEFT
        }
    }

    private fun applyBackgroundOpacity(opacity: JasperToastBackground) {
        // Changes the alpha of the container's background drawable, not the whole view, so the
        // message text stays fully opaque.
        binding.container.background.alpha = when (opacity) {
            JasperToastBackground.OPAQUE -> BACKGROUND_OPAQUE
            JasperToastBackground.SEMI_TRANSPARENT -> BACKGROUND_60_PERCENT
        }
    }

    private fun applyAutoHide(autoHide: JasperToastAutoHide) {
        if (autoHide !is JasperToastAutoHide.Enabled) return
        // Fade out during the last second of the auto-hide delay
        val toastOutAnim = AlphaAnimation(1.0f, 0.0f)
        // With a 5 s delay the fade starts at 4000 ms and lasts 1000 ms, ending exactly at the
        // delay.
        toastOutAnim.duration = ONE_SECOND
        // A delay under one second gives a negative offset, which makes the fade start at once.
        toastOutAnim.startOffset = autoHide.autoHideDelay.inWholeMilliseconds - ONE_SECOND
        // Keeps the toast invisible after the fade ends instead of snapping back to full opacity.
        toastOutAnim.fillAfter = true
        binding.container.startAnimation(toastOutAnim)
    }

    private fun applyPosition(position: JasperToastPosition) {
        val positionTag = when (position) {
            JasperToastPosition.TOP -> ConstraintSet.TOP
            JasperToastPosition.BOTTOM -> ConstraintSet.BOTTOM
        }

        // Both vertical constraints are cleared first so the toast is pinned only to the chosen
        // edge, not stretched between the two.
        val constraintSet = ConstraintSet().apply {
            clone(binding.toastLayout)
            clear(binding.toast.id, ConstraintSet.BOTTOM)
            clear(binding.toast.id, ConstraintSet.TOP)
            connect(binding.toast.id, positionTag, binding.toastLayout.id, positionTag)
        }
        constraintSet.applyTo(binding.toastLayout)
    }

    fun unbind() {
        if (boundViewModel != null) binding.unbind()
    }

    companion object {
        const val ONE_SECOND = 1000L
        /**
         * 60 percent of 255, rounded: 255 × 0.6 = 153.
         */
        const val BACKGROUND_60_PERCENT = 153
        const val BACKGROUND_OPAQUE = 255
    }
}
