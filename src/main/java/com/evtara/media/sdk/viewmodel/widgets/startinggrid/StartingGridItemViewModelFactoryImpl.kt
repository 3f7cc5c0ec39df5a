package com.evtara.media.sdk.viewmodel.widgets.startinggrid

import org.koin.core.annotation.Single

/**
 * Single shared instance, since the factory holds no state.
 */
@Single
class StartingGridItemViewModelFactoryImpl: StartingGridItemViewModelFactory {
    override fun createStartingGridItemGroupViewModel(
        groupIndex: Int,
        data: List<StartingGridItemViewModelFactory.StartingGridItemViewModelData>
    ): StartingGridListItemGroupViewModel {
        // The group index becomes the list diff id, so two groups with the same index compare as
        // the same item.
        return StartingGridListItemGroupViewModelImpl(groupIndex.toString(), data)
    }
}
