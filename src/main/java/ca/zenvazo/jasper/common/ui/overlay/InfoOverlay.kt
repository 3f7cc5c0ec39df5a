package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.databinding.ViewJasperInfoOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * The mobile content information panel; its layout binds every field from the view model.
 */
class InfoOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view on first use, whether that is bind or unbind.
     */
    private val binding by lazy { ViewJasperInfoOverlayBinding.inflate(LayoutInflater.from(context), this, true) }

    fun bind(viewModel: JasperInfoOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.viewModel = viewModel
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        // With a lifecycle owner set, the layout's LiveData expressions update while that owner is
        // active.
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
    }

    fun unbind() {
        // Releases the layout's bindings to the view model.
        binding.unbind()
    }
}
