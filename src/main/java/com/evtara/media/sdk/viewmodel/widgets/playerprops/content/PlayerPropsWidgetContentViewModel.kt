package com.evtara.media.sdk.viewmodel.widgets.playerprops.content

import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Content of the player props widget. Both the loading and the success state use
 * DataStateViewModel, and errors use GenericErrorViewModel.
 */
interface PlayerPropsWidgetContentViewModel : VMDWidgetContentViewModel, AcBodyWidgetViewModel {
    val stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>

    /**
     * Data shown once player props are available, including the paging state of the players list.
     */
    interface DataStateViewModel : VMDViewModel {
        val maxPlayerPerPage: Int
        val currentPageIndex: Int

        val categoryPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>

        val categoryPickerValue: VMDTextViewModel

        val categoryPickerValueIcon: VMDImageViewModel

        val playerProps: VMDListViewModel<PlayerPropViewModel>

        val openBettingSlip: VMDButtonViewModel<VMDTextImageDescriptorPairContent>

        val emptyViewText: VMDTextViewModel

        // Sets the current page of playerProps. The page size is maxPlayerPerPage.
        fun setCurrentIndex(index: Int)
    }
}
