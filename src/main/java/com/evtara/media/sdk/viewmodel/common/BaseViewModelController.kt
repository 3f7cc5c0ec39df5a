package com.evtara.media.sdk.viewmodel.common

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Adds the typed view model that each concrete controller must expose.
 */
abstract class BaseViewModelController<NavigationDelegate : BaseNavigationDelegate, VM : ViewModel> :
    BaseSharedViewModelController<NavigationDelegate>() {

    abstract val viewModel: VM
}
