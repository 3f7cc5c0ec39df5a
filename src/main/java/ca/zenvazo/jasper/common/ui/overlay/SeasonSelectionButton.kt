package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperSeasonSelectionButtonBinding
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class SeasonSelectionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated on first access; the layout is attached to this FrameLayout only when bind first
     * runs.
     */
    private val binding by lazy { inflateBinding(context) }

    private fun inflateBinding(context: Context): ViewJasperSeasonSelectionButtonBinding {
        val inflater = LayoutInflater.from(context)
        return ViewJasperSeasonSelectionButtonBinding.inflate(inflater, this, true)
    }

    fun bind(viewModel: LabelViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.apply {
            setVariable(BR.viewModel, viewModel)
            this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

            // Binds the label view model to this button on top of the data binding variables set
            // above.
            bindViewModel(viewModel, lifecycleOwnerWrapper)
        }
    }
}

/**
 * Lets layouts set viewModel and lifecycleOwnerWrapper on this view as XML attributes; both must
 * be given for the adapter to apply.
 */
@BindingAdapter("viewModel", "lifecycleOwnerWrapper")
fun SeasonSelectionButton.bindSeasonSelectionButton(
    viewModel: LabelViewModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) = bind(viewModel, lifecycleOwnerWrapper)
