package com.zenvazo.grandpool.viewmodel.moresection.rewards

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel

/**
 * Screen listing either prizes or promotions, depending on the reward type it was built with.
 */
interface GPRewardsViewModel : VMDLifecycleViewModel {
    val navBar: GPNavBarViewModel
    val items: VMDListViewModel<GPRewardItemViewModel>
}
