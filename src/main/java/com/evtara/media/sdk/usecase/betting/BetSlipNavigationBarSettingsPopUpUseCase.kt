package com.evtara.media.sdk.usecase.betting

import kotlinx.coroutines.flow.Flow

/**
 * Supplies view data for the navigation bar settings pop-up.
 */
interface BetSlipNavigationBarSettingsPopUpUseCase {
    fun getViewData(): Flow<NavigationBarSettingsPopUpViewData>
}
