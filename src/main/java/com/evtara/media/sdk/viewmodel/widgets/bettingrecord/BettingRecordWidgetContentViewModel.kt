package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Widget content whose state wrapper uses the same success type for both loading and loaded
 * states, alongside a generic error.
 */
interface BettingRecordWidgetContentViewModel : VMDWidgetContentViewModel {
    interface SuccessStateViewModel : VMDViewModel {
        val bettingCategories: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDTextContent>>

        val firstColumn: BettingRecordColumnViewModel

        val secondColumn: BettingRecordColumnViewModel

        /**
         * Lets the success view tell whether it is standing in for the loading state.
         */
        val isLoading: Boolean

        /**
         * The header may be null, so handlers must accept its absence.
         */
        fun onWidgetHeaderSponsorLogoTapped(header: Widget.Header?)
    }

    val stateViewModel: VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>
}
