package com.dralanor.pilot.components

/** An image loaded from [url], with a local placeholder shown while it loads, or when it fails or has no url. */
public data class PilotRemoteImage(
    val url: String?,
    val placeholderImageResource: PilotImageResource? = null,
)
