package com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content

import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Content of the previous matchups widget. The success and loading states of stateViewModel both
 * use SuccessStateViewModel, with isLoading telling them apart.
 */
interface PreviousMatchupsWidgetContentViewModel : VMDWidgetContentViewModel, AcBodyWidgetViewModel {
  val stateViewModel: VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>

  interface SuccessStateViewModel : VMDViewModel {
    val tabs: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDContent>>
    val tables: VMDListViewModel<SportsTableViewModel>
    // The index of the selected tab in tabs. selectedPageIndex is the index in tables of the page
    // being shown.
    val selectedTabIndex: Int
    val selectedPageIndex: Int
    fun setSelectedPageIndex(index: Int)
    val isLoading: Boolean
  }
}
