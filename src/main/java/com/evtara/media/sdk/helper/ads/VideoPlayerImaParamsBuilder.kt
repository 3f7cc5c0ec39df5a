package com.evtara.media.sdk.helper.ads

/**
 * Each implementation fixes its own sz value and category rule.
 */
internal interface VideoPlayerImaParamsBuilder {

    fun build(): CommonImaParams
}
