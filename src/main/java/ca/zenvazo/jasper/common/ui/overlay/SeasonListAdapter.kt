package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Binds each item's view model and lifecycle wrapper through data binding, choosing the layout by
 * the item's type.
 */
class SeasonListAdapter(lifecycleOwner: LifecycleOwner) : ViewModelAdapter<ListItemViewModel>(
    BR.viewModel,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { viewModel -> layoutIdFor(viewModel) }
)

/**
 * Only season list items are supported. Any other ListItemViewModel throws when its layout is
 * looked up.
 */
private fun layoutIdFor(viewModel: ListItemViewModel) =
    when (viewModel) {
        is JasperSeasonListItemViewModel -> R.layout.view_jasper_season_list_item
        else -> throw RuntimeException("Unsupported viewModel ${viewModel.javaClass.name}")
    }
