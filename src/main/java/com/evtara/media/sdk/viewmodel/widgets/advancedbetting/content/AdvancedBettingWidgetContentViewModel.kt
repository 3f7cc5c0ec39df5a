package com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content

import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextImageContent
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingSlipRowViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTextStyle
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Widget content whose state view model uses the success view model for both loading and success;
 * only errors use a different type.
 */
interface AdvancedBettingWidgetContentViewModel : VMDWidgetContentViewModel, AcBodyWidgetViewModel {

    /**
     * Loading and success share SuccessStateViewModel; views tell them apart with isLoading.
     */
    val stateViewModel: VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>

    interface SuccessStateViewModel : VMDViewModel {
        val bettingSlipRowList: VMDListViewModel<BettingSlipRowViewModel>

        val bettingCategories: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDStylizedTextImageContent<BettingTextStyle>>>

        val seeMoreOdds: VMDButtonViewModel<VMDTextImageDescriptorPairContent>

        val addToBettingSlip: VMDButtonViewModel<VMDTextImageDescriptorPairContent>

        val openBettingSlip: VMDButtonViewModel<VMDTextImageDescriptorPairContent>

        // True when the content was built from the loading placeholder data.
        fun isLoading(): Boolean

        // Header may be null; the visit still happens with empty link data.
        fun onWidgetHeaderSponsorLogoTapped(header: Widget.Header?)
    }
}
