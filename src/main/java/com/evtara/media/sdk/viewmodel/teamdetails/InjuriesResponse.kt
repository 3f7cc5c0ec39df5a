package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InjuriesResponse(
    val competitor: Competitor,
    val playerInjuries: List<Injury> = emptyList()
) {
    /**
     * Every field has a default, so any key may be missing from the payload.
     */
    @Serializable
    data class Injury(
        val competitorId: Int? = null,
        val date: String = "",
        val player: Player? = null,
        val description: String = "",
        val descriptionFr: String = "",
        val status: String = "",
        val statusFr: String = "",
    ) {
        /**
         * Not serialized; rebuilt from description and descriptionFr whenever an Injury is
         * created, including when decoded.
         */
        @Transient
        val localizedDescription = LocalizeText(description, descriptionFr)

        @Transient
        val localizedStatus = LocalizeText(status, statusFr)
    }
}
