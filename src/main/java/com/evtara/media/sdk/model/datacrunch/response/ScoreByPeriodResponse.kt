package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
data class ScoreByPeriodResponse(
    val away: Team,
    val home: Team
) {
    @Serializable
    data class Team(
        val competitor: Competitor,
        @SerialName("scoreByPeriod")
        val scoreByPeriodJson: Map<String, JsonObject>,
        val extraInfo: ExtraInfo? = null
    ) {
        // Periods are kept as raw JSON and decoded on demand with the caller's Json instance.
        fun getScoreByPeriod(json: Json): Map<String, ScoreByPeriod> {
            // Keys are kept as they are, and only the values are decoded.
            return scoreByPeriodJson.mapValues {
                // Decoding happens on every call and is not cached; an entry that fails to match
                // ScoreByPeriod makes the decode throw, and the whole map is lost rather than just
                // that entry.
                json.decodeFromJsonElement(ScoreByPeriod.serializer(), it.value)
            }
        }

        @Serializable
        data class ExtraInfo(
            val footerTxt: String? = null,
            val footerTxtFr: String? = null
        ) {
            /**
             * Excluded from serialization and built once at construction; a missing footer text
             * becomes the orDefault() value instead of null.
             */
            @Transient
            val localizedFooterText = LocalizeText(footerTxt.orDefault(),
                footerTxtFr.orDefault()
            )
        }

        @Serializable
        data class ScoreByPeriod(
            val period: Int,
            private val periodTitle: String? = null,
            private val periodTitleFr: String? = null,
            val score: String? = null,
            val shots: Int? = null,
            val penaltyMinutes: Int? = null,
            val errors: Int? = null,
            val hits: Int? = null,
        ) {
            /**
             * Not serialized, so it is never written out and the raw titles stay private; a null
             * title in either language falls back to orDefault().
             */
            @Transient
            val localizedPeriodTitle = LocalizeText(periodTitle.orDefault(),
                periodTitleFr.orDefault()
            )
        }
    }
}
