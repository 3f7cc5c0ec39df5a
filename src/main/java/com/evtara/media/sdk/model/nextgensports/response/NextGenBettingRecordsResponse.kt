package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Response model for NextGen betting records.
 */
@Serializable
public data class NextGenBettingRecordsResponse(
    val topCompetitor: Competitor?,
    val bottomCompetitor: Competitor?,
    val moneyLine: Category?,
    val spread: Category?,
    val overUnder: Category?
) {
    @Serializable
    data class Competitor(
        val competitorId: Int,
        val seoIdentifier: String,
        private val name: String? = null,
        private val nameFr: String? = null,
        private val shortName: String? = null,
        private val shortNameFr: String? = null
    ) {
        /**
         * Excluded from serialization and built once from the private name fields, so a missing
         * name or nameFr becomes an empty string rather than null.
         */
        @Transient
        val localizeName: LocalizeText = LocalizeText(name ?: "", nameFr ?: "")

        @Transient
        val localizeShortName: LocalizeText = LocalizeText(shortName ?: "", shortNameFr ?: "")
    }

    @Serializable
    data class Record(
        val id: String,
        private val label: String? = null,
        private val labelFr: String? = null,
        val bettingRecord: String,
        val nbWins: Int? = null,
        val nbLosses: Int? = null,
        val nbOver: Int? = null,
        val nbUnder: Int? = null
    ) {
        /**
         * Built from label and labelFr at construction and never serialized; either value absent
         * yields an empty string for that language.
         */
        @Transient
        val localizeLabel: LocalizeText = LocalizeText(label ?: "", labelFr ?: "")
    }

    /**
     * Each side keys records by string, so a missing or unknown key gives null on lookup rather
     * than an error.
     */
    @Serializable
    data class Category(
        val top: Map<String, Record>,
        val bottom: Map<String, Record>
    )
}
