package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds placeholder items from LOADING_VIEW_DATA so the list shows skeleton cards while real data
 * loads; the true flag and empty list are passed to each created item.
 */
internal fun createLoadingState(coroutineScope: CoroutineScope, viewModelFactory: VMDViewModelFactory): VMDStateViewModelImpl<CustomFeedViewModel.DataStateViewModel, CustomFeedViewModel.DataStateViewModel, GenericErrorViewModel> {
    return VMDStateViewModelImpl(
        pendingModel = DataStateSuccessImpl(
            coroutineScope = coroutineScope,
            itemsData = CustomFeedViewModelImpl.LOADING_VIEW_DATA.map {
                viewModelFactory.createCustomFeedArticleNewsViewModel(
                    it,
                    coroutineScope,
                    null,
                    emptyList(),
                    true,
                    LogoType.REGULAR
                )
            }
        ),
        coroutineScope = coroutineScope
    )
}
