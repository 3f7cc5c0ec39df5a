package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MultiplexDrawerDataViewModelImpl(
    viewModelFactory: VMDViewModelFactory,
    viewDataList: List<MultiplexContentViewData>,
    selectedContentIds: Flow<List<AxisContentId>>,
    coroutineScope: CoroutineScope,
    onChannelClick: (MultiplexContentViewData) -> Unit
) : VMDViewModelImpl(coroutineScope), MultiplexDrawerViewModel.DataStateViewModel {

    /**
     * Items are built once from viewDataList, so the list length is fixed; only the selected state
     * of each item changes over time.
     */
    override val channels: VMDListViewModel<MultiplexDrawerItemViewModel> =
        VMDComponents.List.of(
            elements = *viewDataList.map {
                viewModelFactory
                    .createMultiplexDrawerItemViewModel(
                        coroutineScope = coroutineScope,
                        viewData = it,
                        selected = selectedContentIds
                            .map { selected -> selected.contains(it.videoViewData.id) },
                        actionBlock = { onChannelClick(it) }
                    )
            }.toTypedArray(),
            coroutineScope = coroutineScope
        )
}
