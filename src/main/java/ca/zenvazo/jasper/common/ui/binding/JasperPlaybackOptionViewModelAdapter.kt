package ca.zenvazo.jasper.common.ui.binding

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Every playback option uses the same settings row layout.
 */
class JasperPlaybackOptionViewModelAdapter(lifecycleOwner: LifecycleOwner) : ViewModelAdapter<JasperOptionListItemViewModel>(
    BR.viewModel,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { it.resolveLayoutId() }) {
    companion object {
        private fun JasperOptionListItemViewModel.resolveLayoutId(): Int {
            return R.layout.view_jasper_settings_option
        }
    }
}
