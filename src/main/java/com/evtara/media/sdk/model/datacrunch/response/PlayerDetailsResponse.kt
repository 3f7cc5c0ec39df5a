package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PlayerDetailsResponse(
    val displayName: String,
    val number: Int,
    val positionShort: String,
    val positionShortFr: String,
    val birthCity: String,
    val birthStateIso: String? = null,
    val iso: String
) {
    /**
     * Not serialized; rebuilt from positionShort and positionShortFr whenever an instance is
     * created, including after decoding.
     */
    @Transient
    val localizeText = LocalizeText(positionShort, positionShortFr)
}
