package com.evtara.media.sdk.repository.exception

/**
 * Extends Throwable directly, not Exception; the message falls back to "No Favourites" when
 * omitted.
 */
class NoFavouritesException(message: String = "No Favourites") : Throwable(message)
