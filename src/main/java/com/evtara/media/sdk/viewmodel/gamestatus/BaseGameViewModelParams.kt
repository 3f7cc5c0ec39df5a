package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.highlights.list.HiddenHorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.dralanor.trikot.kword.I18N

/**
 * Shared inputs for every game view model; the default highlight list is hidden, so no highlights
 * show unless one is passed.
 */
data class BaseGameViewModelParams(
    val eventId: String,
    val leagueDatacrunchId: String,
    val brand: Brand,
    val supportLightContrast: Boolean,
    val userPreferencesUseCase: UserPreferencesUseCase,
    val timezoneOffsetProvider: TimezoneOffsetProvider,
    val i18N: I18N,
    val horizontalHighlightList: HorizontalHighlightListViewModel = HiddenHorizontalHighlightListViewModel(),
    val titlePrefix: String? = null
)
