package ca.zenvazo.jasper.common.ui.binding

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Adapter for the debug overlay list. Only text and button debug view models are supported.
 */
class JasperDebugInfoListItemViewModelAdapter(lifecycleOwner: LifecycleOwner) : ViewModelAdapter<ListItemViewModel>(
    BR.viewModel,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { it.resolveLayoutId() }) {
    companion object {
        private fun ListItemViewModel.resolveLayoutId(): Int {
            return when (this) {
                is JasperDebugInfoTextViewModel -> R.layout.view_jasper_debug_text_list_view
                is JasperDebugButtonViewModel -> R.layout.view_jasper_debug_button_list_view
                else -> throw RuntimeException("Unsupported viewModel ${javaClass.name}")
            }
        }
    }
}
