package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Adapter for the episode list; rows are diffed with GenericViewModelDiffCallback.
 */
class EpisodeListAdapter(
    lifecycleOwner: LifecycleOwner
) : ViewModelAdapter<ListItemViewModel>(
    viewModelVariableId = BR.viewModel,
    lifecycleVariableId = BR.lifecycleOwnerWrapper,
    lifecycleOwner = lifecycleOwner,
    diffCallback = GenericViewModelDiffCallback(),
    layoutMapper = { layoutIdFor(it) }
) {
    companion object {
        private fun layoutIdFor(viewModel: ListItemViewModel): Int {
            // Only episode items are supported; any other view model throws when its layout is
            // chosen.
            return when (viewModel) {
                is JasperEpisodeListItemViewModel -> R.layout.view_jasper_episode_list_item
                else -> throw RuntimeException("Unsupported viewModel ${viewModel.javaClass.name}")
            }
        }
    }
}
