package com.evtara.media.sdk.viewmodel.favourites

import com.evtara.media.sdk.viewmodel.common.RootViewModel
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.FavouriteGridItemViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.FavouritesFloatingPanelViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface ManageFavouritesViewModel : RootViewModel {
    /**
     * Fixed when the view model is created, from ManageFavouritesNavigationData.onboardingMode.
     */
    val onboardingMode: Boolean
    val searchEmptyView: LabelViewModel
    val searchCancel: ButtonViewModel
    val searchInput: InputTextViewModel
    val favouritesFloatingPanel: FavouritesFloatingPanelViewModel
    val leagueTabs: ListViewModel<TextAndIconTabViewModel>
    val favouriteOptionGrid: ListViewModel<FavouriteGridItemViewModel>
    val onboardingTitle: LabelViewModel
    val onboardingDescription: LabelViewModel
    val onboardingDone: ButtonViewModel

    fun cancelSearch()
    /**
     * The view reports keyboard visibility here; requests to close the keyboard go back through
     * ManageFavouritesListener.closeKeyboard.
     */
    fun setKeyboardVisible(visible: Boolean)
}
