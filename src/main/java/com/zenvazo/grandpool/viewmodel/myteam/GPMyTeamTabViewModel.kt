package com.zenvazo.grandpool.viewmodel.myteam

import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel

/**
 * Combines the pool hub tab and pooler profile contracts, and adds a banner ad shown above the
 * content.
 */
interface GPMyTeamTabViewModel : GPPoolHubTabViewModel, GPDalnoRixViewModel {
    val topAd: GPAdViewModel
}
