package com.evtara.media.sdk.viewmodel.common

/**
 * Shared controller with the base navigation delegate and no extra members.
 */
class TabbingSectionViewModelController : BaseSharedViewModelController<BaseNavigationDelegate>() {
}
