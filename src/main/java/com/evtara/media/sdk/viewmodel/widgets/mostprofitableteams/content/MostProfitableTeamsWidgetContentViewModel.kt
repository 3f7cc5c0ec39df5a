package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content

import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface MostProfitableTeamsWidgetContentViewModel : VMDWidgetContentViewModel,
    AcBodyWidgetViewModel {
    /**
     * Success and loading slots share SuccessStateViewModel; failure uses GenericErrorViewModel.
     */
    val stateViewModel: VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>

    /**
     * Content shown once data is available: tabs, a paged table and a category picker.
     */
    interface SuccessStateViewModel : VMDViewModel {
        val isLoading: Boolean
        // Page shown in the table; changed through setCurrentIndex.
        val currentPageIndex: Int
        // Number of rows per table page, used together with currentPageIndex.
        val maxPlayerPerPage: Int

        val tabs: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDTextContent>>
        val table: VMDListViewModel<SportsTableViewModel>

        // Matches the identifier of one entry in tabs.
        val selectedTabId: String
        val categoryPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
        val categoryPickerValue: VMDTextViewModel
        val categoryPickerValueIcon: VMDImageViewModel
        // Text used when the table has nothing to list.
        val emptyViewText: VMDTextViewModel

        // Header may be null when the widget has no header to act on.
        fun onWidgetHeaderSponsorLogoTapped(widgetHeader: Widget.Header?)
        fun setCurrentIndex(index: Int)
    }

}
