package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.viewmodel.common.BaseViewModelController

/**
 * Binds the leagues view model to its navigation delegate type.
 */
abstract class LeaguesViewModelController :
    BaseViewModelController<LeaguesNavigationDelegate, LeaguesViewModel>()
