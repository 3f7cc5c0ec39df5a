package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.binding.JasperBaseListItemViewModelAdapter

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Every item, whatever its view model type, uses the same row layout.
 */
internal class TvPanelViewAdapter(lifecycleOwner: LifecycleOwner) :
    JasperBaseListItemViewModelAdapter<ListItemViewModel>(
        viewModelVariableId = BR.viewModel,
        lifecycleVariableId = BR.lifecycleOwnerWrapper,
        lifecycleOwner = lifecycleOwner,
        layoutMapper = { _: ListItemViewModel ->
            R.layout.view_jasper_tv_panel_list_item
        }
    )
