package com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface TournamentOddsWidgetContentViewModel : VMDWidgetContentViewModel {
    /**
     * The loading and success slots share one type, so a loading state can carry the same view
     * model that success will show.
     */
    val stateViewModel: VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>

    /**
     * Contents of the success slot: the odds table, the see-more button and the paging state.
     */
    interface SuccessStateViewModel : VMDViewModel {
        val table: VMDListViewModel<SportsTableViewModel>
        val seeMoreOdds: VMDButtonViewModel<VMDTextImageDescriptorPairContent>

        val currentPageIndex: Int

        fun onWidgetHeaderSponsorLogoTapped(widgetHeader: Widget.Header?)
        // Sets the page shown; currentPageIndex reads back the value chosen here.
        fun setSelectedPageIndex(newIndex: Int)

        val isLoading: Boolean
    }
}
