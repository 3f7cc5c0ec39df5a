package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperLoadingOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.JasperLoadingOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class LoadingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated lazily on first use and attached to this layout.
     */
    private val binding: ViewJasperLoadingOverlayBinding by lazy { ViewJasperLoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true) }
    private var hiddenLiveData: LiveData<Boolean>? = null
    private var lifecycleOwnerWrapper: LifecycleOwnerWrapper? = null

    fun bind(viewModel: JasperLoadingOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper, fadeDurationInMs: Long) {
        // Clears any earlier observer, so bind can be called more than once.
        unbind()

        this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        // distinctUntilChanged stops a fade from restarting when the same hidden value is emitted
        // again.
        hiddenLiveData = viewModel.hidden
            .distinctUntilChanged()
            .asLiveData()

        hiddenLiveData?.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            // Hidden fades to alpha 0 and visible fades to alpha 1, over the given duration.
            fade(fadeDurationInMs, if (it) 0f else 1f)
        }

        with(binding) {
            ImageButtonBinder.bind(
                backButton,
                viewModel.backButton,
                lifecycleOwnerWrapper
            )

            loadingTimeoutWarning.root.bindViewModel(viewModel.loadingTimeoutWarning, lifecycleOwnerWrapper)
            LabelViewModelBinder.bind(loadingTimeoutWarning.loadingTimeoutWarningTitle, viewModel.loadingTimeoutWarning.title, lifecycleOwnerWrapper)
            ButtonViewModelBinder.bind(loadingTimeoutWarning.loadingTimeoutWarningRetryButton, viewModel.loadingTimeoutWarning.retryButton, lifecycleOwnerWrapper)
        }
    }

    /**
     * Sets the back button before a view model is bound; a later bind through ImageButtonBinder
     * may replace these values.
     */
    fun setInitialTemporaryValues(isBackButtonVisible: Boolean, onClickListener: OnClickListener) {
        binding.backButton.apply {
            visibility = if (isBackButtonVisible) View.VISIBLE else View.GONE
            setOnClickListener(onClickListener)
        }
    }

    fun unbind() {
        // Does nothing before the first bind, because the wrapper is still null then.
        lifecycleOwnerWrapper?.let { hiddenLiveData?.removeObservers(it.lifecycleOwner) }
        binding.unbind()
    }

    /**
     * Updates the margins, sizes and text sizes of the overlay's views.
     */
    fun updateSizes(
        indicatorBottomMarginInPixel: Int,
        warningButtonTopMarginInPixel: Int,
        warningButtonHeightInPixel: Int,
        warningTextSize: Float,
        backButtonSize: Int,
        buttonMarginInPixel: Int
    ) {
        binding.loadingSpinner.applyMarginParams { setBottomMargin(indicatorBottomMarginInPixel) }

        with(binding.loadingTimeoutWarning) {
            loadingTimeoutWarningRetryButton.applyMarginParams {
                setTopMarginAndHeight(warningButtonTopMarginInPixel, warningButtonHeightInPixel)
            }

            loadingTimeoutWarningRetryButton.textSize = warningTextSize
            loadingTimeoutWarningTitle.textSize = warningTextSize
        }

        binding.backButton.run {
            setSquareSize(backButtonSize)
            applyMarginParams { setTopAndStartMargin(buttonMarginInPixel) }
        }
    }

    /**
     * Changes are applied only when the params are MarginLayoutParams. Assigning them back makes
     * the view request a new layout.
     */
    private fun View.applyMarginParams(block: MarginLayoutParams.() -> Unit) {
        (layoutParams as? MarginLayoutParams)?.let {
            block(it)
            layoutParams = it
        }
    }

    private fun MarginLayoutParams.setBottomMargin(bottomMargin: Int) {
        this.bottomMargin = bottomMargin
    }

    private fun MarginLayoutParams.setTopMarginAndHeight(topMargin: Int, height: Int) {
        this.topMargin = topMargin
        this.height = height
    }

    private fun MarginLayoutParams.setTopAndStartMargin(topMargin: Int) {
        this.topMargin = topMargin
        // The same value is used for the top and start margins.
        this.marginStart = topMargin
    }

    private fun View.setSquareSize(size: Int) {
        // A positive size is read as dp and converted to pixels. Zero and negative values pass
        // through unchanged, so WRAP_CONTENT (-2) and MATCH_PARENT (-1) keep their meaning.
        val resolvedSize = if (size > 0) size.dpToPx else size
        layoutParams = layoutParams.apply {
            height = resolvedSize
            width = resolvedSize
        }
    }
}
