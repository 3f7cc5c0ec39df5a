package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

interface GPStandingsTabViewModel : GPPoolHubTabViewModel {
    val search: GPSearchViewModel
    val standingsSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<VMDIdentifiableContent>>>
    val expertsSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPoolerItemViewModel>>>
    val groupsSection: GPSectionViewModel<GPHomeGroupsViewModel>
    val loading: VMDLoadingViewModel
    val error: GPErrorViewModel

    /**
     * Reports the last index on screen; near the end of the standings it can drive loading of the
     * next page.
     */
    fun lastVisibleIndex(value: Int)
}
