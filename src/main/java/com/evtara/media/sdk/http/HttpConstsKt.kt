package com.evtara.media.sdk.http

/**
 * Header name used as the key in request header maps.
 */
internal const val Accept = "Accept"

internal const val FormUrlEncoded = "application/x-www-form-urlencoded"
