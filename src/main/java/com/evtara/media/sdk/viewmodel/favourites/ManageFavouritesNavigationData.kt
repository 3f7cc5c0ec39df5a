package com.evtara.media.sdk.viewmodel.favourites

import kotlinx.serialization.Serializable

/**
 * The controller reads onboardingMode only once, when it creates its view model.
 */
@Serializable
data class ManageFavouritesNavigationData(val onboardingMode: Boolean)
