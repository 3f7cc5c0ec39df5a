package com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Content view model for the field performance widget; loading and success both use the success
 * view model, which exposes isLoading for the loading case.
 */
interface FieldPerformanceWidgetContentViewModel : VMDWidgetContentViewModel {
    val stateViewModel:
        VMDStateViewModel<
            SuccessStateViewModel,
            SuccessStateViewModel,
            GenericErrorViewModel
            >

    /**
     * Data shown once content is available; text components are hidden when their source text is
     * null or empty, and lists are hidden when they have no items.
     */
    interface SuccessStateViewModel : VMDViewModel {
        val categoryPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
        val categoryPickerValue: VMDTextViewModel
        val categoryPickerValueIcon: VMDImageViewModel
        val performance: VMDTextViewModel
        val tabs: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDTextContent>>
        // Identifier of the tab drawn as selected; it is compared with each tab's identifier.
        val selectedTabId: String
        // Uses the same item type as holeStats, but is built from a separate list.
        val pars: VMDListViewModel<HoleStatsItemContent>
        val holeStats: VMDListViewModel<HoleStatsItemContent>
        val par: VMDTextViewModel
        val venue: VMDTextViewModel
        val yards: VMDTextViewModel
        val footer: VMDTextViewModel
        val emptyViewText: VMDTextViewModel
        val isLoading: Boolean
    }
}
