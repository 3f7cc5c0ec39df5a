package com.evtara.media.sdk.viewmodel.iap.manage

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.ManageBDUViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managedtc.ManageIAPPlansViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface ManageSubscriptionsViewModel : BaseDeclarativeViewModel {
    val navigationBarViewModel: VMDNavigationBarViewModel
    /**
     * The data and loading slots share one type, so the loading placeholder can be drawn with the
     * same layout as the loaded screen.
     */
    val stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>

    interface DataStateViewModel : VMDViewModel {
        val manageIAPPlansViewModel: ManageIAPPlansViewModel
        // Null when there is nothing to show for this section; the other members are always
        // present.
        val manageBDUViewModel: ManageBDUViewModel?
        val titleLabel: VMDTextViewModel
        val subtitleLabel: VMDTextViewModel
    }
}
