package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Success state wrapping a fixed list; the items are copied into the list view model once, at
 * construction.
 */
internal class DataStateSuccessImpl(
    coroutineScope: CoroutineScope,
    itemsData: List<CustomFeedItemViewModel>
) : CustomFeedViewModel.DataStateViewModel, VMDViewModelImpl(coroutineScope) {
    override val items: VMDListViewModel<CustomFeedItemViewModel> = VMDComponents.List.of(
        *itemsData.toTypedArray(),
        coroutineScope = coroutineScope
    )
}
