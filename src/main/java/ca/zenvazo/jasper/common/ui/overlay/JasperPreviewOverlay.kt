package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder
import ca.zenvazo.jasper.databinding.ViewJasperPreviewPlayerBinding
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayViewModel
import com.dralanor.trikot.viewmodels.ImageViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class JasperPreviewOverlay @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy { inflateBinding(context) }
    /**
     * Inflated on first access; bind is the first place that reads it.
     */
    private val binding by bindingLazy

    private fun inflateBinding(context: Context) = ViewJasperPreviewPlayerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The root binding is set up before the individual children are bound to their view model
     * parts.
     */
    fun bind(previewViewModel: JasperPreviewOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.root.bindViewModel(previewViewModel, lifecycleOwnerWrapper)
        ImageViewModelBinder.bind(binding.thumbnail, previewViewModel.backgroundImage, lifecycleOwnerWrapper)
        ImageButtonBinder.bind(binding.playButton, previewViewModel.playButton, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(binding.contentTitle, previewViewModel.contentTitle, lifecycleOwnerWrapper)
    }
}
