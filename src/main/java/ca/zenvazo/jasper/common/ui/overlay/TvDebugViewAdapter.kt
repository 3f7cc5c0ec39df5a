package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.binding.JasperBaseListItemViewModelAdapter
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugCloseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

class TvDebugViewAdapter(lifecycleOwner: LifecycleOwner) : JasperBaseListItemViewModelAdapter<ListItemViewModel>(
    BR.viewModel,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    layoutMapper = { layoutForViewModel(it) }
) {
    companion object {
        @Suppress("ComplexMethod")
        private fun layoutForViewModel(viewModel: ListItemViewModel): Int {
            // Each supported item type maps to its own row layout.
            return when (viewModel) {
                is JasperDebugInfoTextViewModel -> R.layout.view_jasper_tv_debug_text_list_view
                is JasperDebugButtonViewModel -> R.layout.view_jasper_tv_debug_button_list_view
                is JasperDebugCloseButtonViewModel -> R.layout.view_jasper_tv_debug_close_button_view
                else -> throw RuntimeException("Unsupported viewModel ${viewModel.javaClass.name}")
            }
        }
    }
}
