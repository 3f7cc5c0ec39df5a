package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.evtara.media.sdk.declarativeviewmodel.components.CodeViewModel
import com.evtara.media.sdk.declarativeviewmodel.components.IdentifiableViewModelWrapper
import com.evtara.media.sdk.declarativeviewmodel.components.TextFieldAndButtonViewModel
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * Contract for the debug screen; nullable members may be absent, and screens must handle null by
 * hiding them.
 */
interface DebugViewModel: BaseDeclarativeViewModel {
    val overridableActionButtons: VMDListViewModel<IdentifiableViewModelWrapper<TextFieldAndButtonViewModel<ColoredTextContent>>>
    val overridableProperties: VMDListViewModel<OverridePropertyListItemViewModel>?
    val saveButton: VMDButtonViewModel<ColoredTextContent>?
    val environmentsPicker: VMDSportsPickerViewModel?
    val environmentsPickerLabel: VMDTextViewModel?
    val playerVersion: VMDTextViewModel
    val playerVersionLabel: VMDTextViewModel
    val testButtons: VMDListViewModel<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>>
    val jwtToken: CodeViewModel
    val jwtTokenLabel: VMDTextViewModel
    val appRating: CodeViewModel
    val appRatingLabel: VMDTextViewModel
    val pushToken: CodeViewModel
    val pushTokenLabel: VMDTextViewModel
    val userLocation: CodeViewModel?
    val userLocationLabel: VMDTextViewModel?
    var userLocationRequestResult: UserLocationRequestResult
    val bettingSelection: CodeViewModel
    val bettingSelectionLabel: VMDTextViewModel
    val subscriptions: CodeViewModel
    val subscriptionsLabel: VMDTextViewModel
    val smartId: CodeViewModel
    val smartIdLabel: VMDTextViewModel
    val networkSubscriptionId: CodeViewModel
    val networkSubscriptionIdLabel: VMDTextViewModel

    /**
     * actionId may be null; extra carries any values the dialog returned alongside the action.
     */
    fun handleDialogAction(actionId: String?, extra: Map<String, Any>)
}
