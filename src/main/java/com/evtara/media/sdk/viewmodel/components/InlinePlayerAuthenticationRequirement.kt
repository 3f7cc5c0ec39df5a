package com.evtara.media.sdk.viewmodel.components

sealed class InlinePlayerAuthenticationRequirement {
    /**
     * Playback can start without any authentication check.
     */
    data object NotRequired : InlinePlayerAuthenticationRequirement()
    /**
     * Playback needs authorization against the listed resource codes.
     */
    data class Required(val resourceCodes: List<String>) : InlinePlayerAuthenticationRequirement()
}
