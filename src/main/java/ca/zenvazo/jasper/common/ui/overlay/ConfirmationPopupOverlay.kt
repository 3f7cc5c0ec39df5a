package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.JasperPlayerDisplayModeHandler
import ca.zenvazo.jasper.databinding.ViewJasperConfirmationPopupBinding
import ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class ConfirmationPopupOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewModel: JasperConfirmationPopupViewModel? = null

    /**
     * Kept as a Lazy so the layout is inflated on first use of binding, not at construction.
     */
    private val bindingLazy = lazy {
        inflateBinding(context, this)
    }

    val binding: ViewJasperConfirmationPopupBinding by bindingLazy

    fun bind(viewModel: JasperConfirmationPopupViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        // The view model is set through setVariable with BR.viewModel.
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        // Adds the underline flag to the existing flags without clearing the others.
        binding.declineButton.paintFlags = binding.declineButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Sizing is adjusted after binding so it applies to the inflated content.
        JasperPlayerDisplayModeHandler.adjustSize(this)
    }

    fun unbind() {
        binding.unbind()
    }

    companion object {
        private fun inflateBinding(context: Context, overlay: ConfirmationPopupOverlay): ViewJasperConfirmationPopupBinding {
            // attachToRoot is true, so the inflated layout becomes a child of this overlay.
            return ViewJasperConfirmationPopupBinding.inflate(LayoutInflater.from(context), overlay, true)
        }
    }
}
