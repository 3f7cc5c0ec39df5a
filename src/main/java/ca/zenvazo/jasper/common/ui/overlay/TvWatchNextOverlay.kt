package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvWatchNextOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextOverlayViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import org.reactivestreams.Publisher

class TvWatchNextOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access and attached to this view, so the children exist only once bind or
     * a key handler touches the binding.
     */
    private val binding: ViewJasperTvWatchNextOverlayBinding by lazy {
        inflateBinding(context, this)
    }

    /**
     * Tracks the latest requested state so a fade-in that ends after a later hide does not steal
     * focus.
     */
    private var isShown: Boolean = false

    private var viewModel: JasperWatchNextOverlayViewModel? = null


    fun bind(
        watchNextOverlayViewModel: JasperWatchNextOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDurationInMs: Long
    ) {

        viewModel = watchNextOverlayViewModel
        binding.setVariable(BR.viewModel, watchNextOverlayViewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // distinctUntilChanged keeps repeated hidden values from restarting the fade.
        watchNextOverlayViewModel.hidden
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
               applyVisibility(fadeDurationInMs, isHidden)
            }

        bindSeparators(watchNextOverlayViewModel, lifecycleOwnerWrapper)

        bindFocusTooltip(binding.backButton, binding.tooltipBack)

        bindFocusTooltip(binding.playButton, binding.tooltipPlay)
    }

    /**
     * Each separator follows the field after it: a separator shows only when the next field is
     * shown, so none dangles at the end.
     */
    private fun bindSeparators(viewModel: JasperWatchNextOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        observeVisibility(viewModel.contentDuration.hidden.reverse(), listOf(binding.watchNextYearSeparator), lifecycleOwnerWrapper)
        observeVisibility(viewModel.agvotCode.hidden.reverse(), listOf(binding.watchNextDurationSeparator), lifecycleOwnerWrapper)
        observeVisibility(viewModel.qfrCode.hidden.reverse(), listOf(binding.watchNextAgvotSeparator), lifecycleOwnerWrapper)

        // The described video icon and the separator before it appear and disappear together.
        observeVisibility(viewModel.isDescribedVideo, listOf(binding.watchNextDvIcon, binding.watchNextQfrSeparator), lifecycleOwnerWrapper)
    }

    private fun observeVisibility(
        driver: Publisher<Boolean>,
        views: List<View>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        driver.observe(lifecycleOwnerWrapper.lifecycleOwner) { isVisible ->
            views.setViewsVisible(isVisible)
        }
    }

    /**
     * The tooltip is visible only while its button holds focus.
     */
    private fun bindFocusTooltip(target: View, tooltip: View) {
        target.setOnFocusChangeListener { view, hasFocus ->
            tooltip.toggleTooltipOnFocus(view, hasFocus)
        }
    }

    private fun applyVisibility(fadeAnimationDurationInMS: Long, isHidden: Boolean) {
        if (!isHidden) {
            isShown = true
            fade(
                durationInMilliseconds = fadeAnimationDurationInMS,
                alpha = 1.0f
            ) {
                // Focus moves to play only after the fade-in finishes, and only if still wanted.
                requestPlayFocus()
            }
        } else {
            isShown = false
            fade(
                durationInMilliseconds = fadeAnimationDurationInMS,
                alpha = 0.0f
            )
        }
    }

    private fun requestPlayFocus() {
        // Skips the request when the view is not visible or a hide arrived during the fade.
        if (visibility == View.VISIBLE && isShown)
            binding.playButton.requestFocus()
    }

    companion object{
        private fun inflateBinding(context: Context, parent: ViewGroup)
                : ViewJasperTvWatchNextOverlayBinding {
            // Passing true attaches the inflated layout to this view as its parent.
            return ViewJasperTvWatchNextOverlayBinding.inflate(LayoutInflater.from(context), parent, true)
        }

        private fun List<View>.setViewsVisible(visible: Boolean) {
            forEach {
                // GONE rather than INVISIBLE so hidden items take no space in the row.
                it.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        private fun View.toggleTooltipOnFocus(target: View, hasFocus: Boolean) {
            visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
    }

    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        // Keys with no mapping return false so the caller keeps handling them. The viewModel field
        // is assigned by bind, so this returns false until bind has run.
        return viewModel?.remoteAction?.execute(event?.toRemoteAction() ?: return false) ?: false
    }

    // Both the back key and the "previous" media key act as BACK
    private fun KeyEvent.toRemoteAction(): JasperTvGenericRemoteAction? {
        return when (this.keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> JasperTvGenericRemoteAction.BACK
            else -> null
        }
    }

}
