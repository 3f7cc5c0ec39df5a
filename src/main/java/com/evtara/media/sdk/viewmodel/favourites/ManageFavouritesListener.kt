package com.evtara.media.sdk.viewmodel.favourites

/**
 * Implemented by the controller, which forwards closeKeyboard to its navigation delegate.
 */
interface ManageFavouritesListener {
    fun closeKeyboard()
}
