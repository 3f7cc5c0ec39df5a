package com.zenvazo.grandpool.viewmodel.injuries

import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel

/**
 * Injuries tab in the pool hub, exposing one view model per screen state: loading, error, empty
 * and the list.
 */
interface GPInjuriesTabViewModel : GPPoolHubTabViewModel {
    val topAd: GPAdViewModel
    /**
     * Section holding a table whose list mixes injured player rows with ad rows, both typed as
     * ad-compatible items.
     */
    val injuredPlayersSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPAdCompatibleListItemViewModel>>>
    val loading: VMDLoadingViewModel
    val error: GPErrorViewModel
    val empty: GPEmptyViewModel
}
