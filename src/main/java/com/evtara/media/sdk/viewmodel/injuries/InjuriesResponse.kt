package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InjuriesResponse(
    val competitor: Competitor,
    val playerInjuries: List<Injury> = listOf()
) {
    /**
     * Every field has a default, so entries missing keys in the payload still decode instead of
     * failing.
     */
    @Serializable
    data class Injury(
        val competitorId: Int? = null,
        val date: String = "",
        val player: Player? = null,
        val description: String = "",
        val descriptionFr: String = "",
        val status: String = "",
        val statusFr: String = ""
    ) {
        /**
         * Built from the English and French fields at construction and skipped by serialization,
         * so it is never read from or written to the payload.
         */
        @Transient
        val localizedDescription: LocalizeText = LocalizeText(description, descriptionFr)

        @Transient
        val localizedStatus: LocalizeText = LocalizeText(status, statusFr)
    }
}
