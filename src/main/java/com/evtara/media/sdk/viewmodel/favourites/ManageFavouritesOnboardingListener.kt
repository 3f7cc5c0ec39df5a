package com.evtara.media.sdk.viewmodel.favourites

import com.evtara.media.sdk.viewmodel.common.ToolbarListener

/**
 * Adds skipOnboarding to the toolbar callbacks; the controller implements only ToolbarListener.
 */
interface ManageFavouritesOnboardingListener : ToolbarListener {
    fun skipOnboarding()
}
