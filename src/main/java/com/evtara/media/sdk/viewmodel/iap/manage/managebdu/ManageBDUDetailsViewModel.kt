package com.evtara.media.sdk.viewmodel.iap.manage.managebdu

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Abstract base for a provider details panel that can expand and offer unlink, change and manage
 * actions.
 */
interface ManageBDUDetailsViewModel: BaseDeclarativeViewModel {

    /**
     * Read-only here; implementations decide how it changes, typically through toggleDetails.
     */
    val isExpanded: Boolean
    val unlinkButton: VMDButtonViewModel<VMDTextContent>
    val changeButton: VMDButtonViewModel<VMDTextContent>
    val manageButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent>
    val providerTitleAndStatusLabel: VMDTextViewModel
    val providerSubtitleLabel: VMDTextViewModel
    val providerAccessibility: AccessibilityViewData
    /**
     * Views should show progress while this is true.
     */
    val isLoading: Boolean

    fun setAccessibilityEnabled(enabled: Boolean)

    fun toggleDetails()

}
