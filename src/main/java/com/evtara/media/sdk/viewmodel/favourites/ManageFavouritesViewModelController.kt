package com.evtara.media.sdk.viewmodel.favourites

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Every subclass passes the fixed label "manage favourites" to BellViewModelController.
 */
abstract class ManageFavouritesViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<ManageFavouritesNavigationDelegate, ManageFavouritesViewModel>(
    analyticsUseCase,
    "manage favourites"
)
