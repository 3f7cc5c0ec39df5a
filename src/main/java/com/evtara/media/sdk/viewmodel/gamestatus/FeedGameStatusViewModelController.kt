package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel

/**
 * Controller for the feed game status view model; subclasses define how refresh reloads its data.
 */
abstract class FeedGameStatusViewModelController : BaseViewModelController<GameStatusNavigationDelegate, FeedGameStatusViewModel>() {
    abstract fun refresh()
}
