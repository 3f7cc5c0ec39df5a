package com.evtara.media.sdk.viewmodel.common

/**
 * Alias kept for older callers; it is the same type as the base controller.
 */
@Deprecated("Use BaseSharedViewModelController instead")
typealias ViewModelController = BaseSharedViewModelController<BaseNavigationDelegate>
