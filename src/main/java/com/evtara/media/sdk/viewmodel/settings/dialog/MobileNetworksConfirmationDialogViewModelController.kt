package com.evtara.media.sdk.viewmodel.settings.dialog

import com.evtara.media.sdk.viewmodel.common.BaseViewModelController

/**
 * Binds the dialog view model to its navigation delegate type, so hosts can depend on this
 * abstract type.
 */
abstract class MobileNetworksConfirmationDialogViewModelController : BaseViewModelController<MobileNetworksConfirmationDialogNavigationDelegate, MobileNetworksConfirmationDialogViewModel>()
