package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Sealed so a missing page is the NoCancellation object rather than null.
 */
sealed class CancellationPage {

    /**
     * Only Value is annotated as serializable; NoCancellation is not.
     */
    @Serializable
    data class Value(
        val active: Boolean = false,
        val openingMessage: String,
        val image: String?,
        val eventStartDate: String?,
        val eventEndDate: String?,
        val fallbackMessage: String
    ): CancellationPage()

    object NoCancellation : CancellationPage()
}
