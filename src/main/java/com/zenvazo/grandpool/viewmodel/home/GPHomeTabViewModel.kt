package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel

/**
 * Home tab of the pool hub, holding loading and error states, the pooler summary, search and
 * content sections.
 */
interface GPHomeTabViewModel : GPPoolHubTabViewModel {
    val loading: VMDLoadingViewModel

    val error: GPErrorViewModel

    val tradeAvailableBanner: GPTradeAvailableBannerViewModel

    val pooler: GPHomePoolerViewModel

    val search: GPSearchViewModel

    val groupsSection: GPSectionViewModel<GPHomeGroupsViewModel>

    /**
     * Hot and cold sections share the same type, a table list of performer items.
     */
    val hotSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>

    val coldSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPPerformerItemViewModel>>>

    /**
     * Injury rows use ad-compatible items, so ads can be placed among the list rows.
     */
    val injuriesSection: GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPAdCompatibleListItemViewModel>>>

    val topAd: GPAdViewModel

    /**
     * The two divider ads are separate properties, each with its own ad view model.
     */
    val dividerAd0: GPAdViewModel

    val dividerAd1: GPAdViewModel
}
