package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every field has a default, so missing keys decode to empty or null values instead of failing.
 */
@Serializable
data class PlayerActivityReportResponse(
    val id: String = "",
    val competitorId: Int? = null,
    val playerId: Int? = null,
    val playerSeoIdentifier: String? = null,
    @SerialName("playerTransactions") val playerActivityReport: List<PlayerActivity> = emptyList(),
    val playerAwards: List<PlayerAward> = emptyList(),
    val playerScoutingReport: PlayerScoutingReport? = null,
) {

    @Serializable
    data class PlayerActivity(
        val date: String = "",
        val description: String = "",
        val descriptionFr: String = ""
    ) {
        /**
         * Built once at construction from the decoded fields and never serialized; because it is a
         * body property, not a constructor parameter, it is also left out of equals, hashCode and
         * copy.
         */
        @Transient
        val localizedDescription = LocalizeText(description, descriptionFr)
    }

    @Serializable
    data class PlayerAward(
        val season: String = "",
        val description: String = "",
        val sortOrder: Int = 0,
    )

    @Serializable
    data class PlayerScoutingReport(
        val assets: String? = null,
        val careerPotential: String? = null,
        val flaws: String? = null,
    )
}
