package com.evtara.media.sdk.extensions

import java.io.IOException

/**
 * Checks if a throwable/exception is a network error on the running platform (an [IOException]).
 */
@Suppress("SwallowedException")
internal fun Throwable?.isPlatformNetworkError(): Boolean = this is IOException
