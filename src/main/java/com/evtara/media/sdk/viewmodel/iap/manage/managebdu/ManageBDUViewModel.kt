package com.evtara.media.sdk.viewmodel.iap.manage.managebdu

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * Screen model for the provider subscription section: a title, a button to add a provider, and the
 * details of a linked one.
 */
interface ManageBDUViewModel : BaseDeclarativeViewModel {

    val titleLabel: VMDTextViewModel

    val addProviderButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent>

    val manageBDUDetailsViewModel: ManageBDUDetailsViewModel

    /**
     * A plain value rather than a flow, so loading changes cannot be observed through this
     * property.
     */
    val isLoading: Boolean
}
