package com.zenvazo.grandpool.viewmodel.createpooler

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow

/**
 * Screen contract for creating a pooler; lifecycle hooks come from VMDLifecycleViewModel.
 */
interface GPCreatePoolerViewModel : VMDLifecycleViewModel {
    val navBar: GPNavBarViewModel

    val titleLabel: VMDTextViewModel
    val firstNameInput: VMDTextFieldViewModel
    val firstNameLabel: VMDTextViewModel
    val lastNameInput: VMDTextFieldViewModel
    val lastNameLabel: VMDTextViewModel
    val phoneNumberInput: VMDTextFieldViewModel
    val phoneNumberLabel: VMDTextViewModel
    val emailLabel: VMDTextViewModel
    val emailInput: VMDTextFieldViewModel
    val emailIcon: VMDImageViewModel

    val ageGroupLabel: VMDTextViewModel
    val ageGroupValue: VMDTextViewModel
    val ageGroupPickerIcon: VMDImageViewModel
    /**
     * Picker items hold only text content, so each age group option is a plain label.
     */
    val ageGroupPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent>>

    val notificationsToggle: VMDToggleViewModel<VMDTextContent>
    val rulesLabel1: VMDTextViewModel
    /**
     * The second rules line is a button, not a label, so it can react to taps.
     */
    val rulesLabel2: VMDButtonViewModel<VMDTextContent>

    val submitButton: VMDButtonViewModel<VMDContent>

    /**
     * Snackbar data arrives as a flow, so several messages can be emitted over the screen's
     * lifetime.
     */
    val snackBar: VMDFlow<VMDSnackbarViewData>
}
