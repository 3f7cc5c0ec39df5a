@file:JvmName("SportKt")

package com.evtara.media.sdk.model.configuration.sports

/**
 * Maps a null sport to EMPTY so callers never handle null.
 */
fun Sport?.orEmpty() = this ?: Sport.EMPTY
