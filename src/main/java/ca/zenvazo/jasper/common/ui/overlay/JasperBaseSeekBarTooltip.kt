package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * Seek bar tooltip base: subclasses inflate their layout and set its variables, then this binds
 * the tooltip's own visibility to the view model.
 */
abstract class JasperBaseSeekBarTooltip<VM : ViewModel> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Overrides set their layout variables and then call super, so the tooltip view itself stays
     * bound to the view model.
     */
    open fun bind(viewModel: VM, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        bindViewModel(viewModel, lifecycleOwnerWrapper)
    }

    /**
     * Each subclass releases its own layout binding.
     */
    abstract fun unbind()
}
