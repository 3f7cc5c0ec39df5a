package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTooltipBinding
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

internal class JasperSeekBarTooltip @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : JasperBaseSeekBarTooltip<JasperSeekBarTooltipViewModel>(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy { inflateBinding(context) }
    private val binding by bindingLazy

    private fun inflateBinding(context: Context) = ViewJasperPlayerOverlaySeekbarTooltipBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Data binding variables are set before the base class bind runs.
     */
    override fun bind(viewModel: JasperSeekBarTooltipViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        super.bind(viewModel, lifecycleOwnerWrapper)
    }

    /**
     * The margin is given in dp and converted to pixels; the text size is passed as is.
     */
    fun setTooltipSize(textSize: Float, margin: Int) {
        binding.elapsedTime.textSize = textSize
        val params = binding.elapsedTime.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin.dpToPx
        // The params are reassigned so the view picks up the changed margin.
        binding.elapsedTime.layoutParams = params
    }

    /**
     * Reading binding here inflates the layout if bind was never called.
     */
    override fun unbind() {
        binding.unbind()
    }
}
