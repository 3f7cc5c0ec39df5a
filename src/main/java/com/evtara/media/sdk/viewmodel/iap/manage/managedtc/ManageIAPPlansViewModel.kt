package com.evtara.media.sdk.viewmodel.iap.manage.managedtc

import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Screen-level view model for managing in-app purchase plans, holding the title, the DTC plan card
 * and the add-subscription button.
 */
interface ManageIAPPlansViewModel: VMDViewModel {
    val titleLabel: VMDTextViewModel
    val manageIAPPlansDetailsViewModel: ManageIAPPlansDetailsViewModel
    val addSubscriptionButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent>
    /**
     * A plain value, not a flow, so it cannot change after the view model is built.
     */
    val isLoading: Boolean
}
