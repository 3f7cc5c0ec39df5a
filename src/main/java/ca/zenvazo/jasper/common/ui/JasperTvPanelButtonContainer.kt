package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Root of a TV bottom-controls button: the whole container is the focusable button.
 */
class JasperTvPanelButtonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

object JasperTvPanelButtonContainerBinder {
    /**
     * Static for Java callers. A null view model or owner is passed on to ButtonViewModelBinder as
     * given.
     */
    @JvmStatic
    fun bind(view: JasperTvPanelButtonContainer, viewModel: JasperPanelButtonViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
        ButtonViewModelBinder.bind(view, viewModel, lifecycleOwnerWrapper)
    }
}
