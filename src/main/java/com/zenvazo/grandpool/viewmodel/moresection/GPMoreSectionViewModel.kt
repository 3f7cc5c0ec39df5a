package com.zenvazo.grandpool.viewmodel.moresection

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel

/**
 * More section screen: nav bar, the person header and the list of menu rows.
 */
interface GPMoreSectionViewModel : VMDLifecycleViewModel {
    val navBar: GPNavBarViewModel
    val person: GPPersonViewModel
    val items: VMDListViewModel<GPMoreSectionItemViewModel>
}
