package com.evtara.media.sdk.viewmodel.dialog

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController

/**
 * Fixes the controller to the base navigation delegate and this view model type.
 */
abstract class DialogViewModelController : BaseViewModelController<BaseNavigationDelegate, DialogViewModel>()
