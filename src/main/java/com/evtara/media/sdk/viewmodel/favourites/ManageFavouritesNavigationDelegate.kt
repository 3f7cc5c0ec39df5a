package com.evtara.media.sdk.viewmodel.favourites

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Receives the closeKeyboard and navigateBack calls that the controller forwards.
 */
interface ManageFavouritesNavigationDelegate : BaseNavigationDelegate, ManageFavouritesListener
