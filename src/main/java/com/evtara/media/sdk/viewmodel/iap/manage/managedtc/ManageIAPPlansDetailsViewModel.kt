package com.evtara.media.sdk.viewmodel.iap.manage.managedtc

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanDetailsViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * State and child view-models for one managed in-app purchase plan row.
 */
interface ManageIAPPlansDetailsViewModel : BaseDeclarativeViewModel {
    val logo: VMDImageViewModel
    val subscriptionPurchaseTitleAndStatus: VMDTextViewModel
    val subscriptionSubtitleLabel: VMDTextViewModel
    /**
     * The button content pairs text with an image descriptor.
     */
    val manageButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent>
    /**
     * Plan details shown when the row is expanded.
     */
    val iapPlanDetailsViewModel: IAPPlanDetailsViewModel

    /** Per-plan accessibility data */
    val subscriptionAccessibility: AccessibilityViewData

    /**
     * Whether this view-model is in "expanded" state.
     */
    val isExpanded: Boolean

    /**
     * Whether the details panel is currently loading.
     */
    val isLoading: Boolean

    /**
     * Toggle the expanded (detail) state.
     */
    fun toggleDetails()

    /**
     * Set accessibility enabled state.
     */
    fun setAccessibilityEnabled(enabled: Boolean)
}
