package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

 /**
  * Contract shared by the welcome page and its platform views.
  */
 interface AccountWelcomePageViewModel : BaseDeclarativeViewModel {
    val backgroundImage: VMDImageViewModel
    /**
     * Separate from backgroundImage so views can swap images on orientation change.
     */
    val backgroundImageLandscape: VMDImageViewModel
    val brandLogo: VMDImageViewModel
    val closeButton: VMDButtonViewModel<VMDImageContent>
    /**
     * DataStateViewModel fills the first two type slots, and ErrorStateViewModel fills the third.
     */
    val stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel>

     /**
      * Shown in place of the data state and offers a retry.
      */
     interface ErrorStateViewModel : VMDViewModel {
        val descriptionLabel: VMDTextViewModel
        val retryButton: VMDButtonViewModel<VMDTextContent>
    }

     interface DataStateViewModel : VMDViewModel {
        /**
         * A plain Boolean rather than a view model.
         */
        val isLoading: Boolean
        val subscribeButton: VMDButtonViewModel<VMDTextContent>
        val subscribeWarningLogo: VMDImageViewModel
        val subscribeWarningText: VMDTextViewModel
        val restorePurchaseButton: VMDButtonViewModel<VMDContent>
        val signInButton: VMDButtonViewModel<VMDTextContent>
        val signInWarningText: VMDTextViewModel
        val title: VMDTextViewModel
        val titleBold: VMDTextViewModel
        val whatIsTSNPlusButton: VMDButtonViewModel<VMDTextContent>
    }
}
