package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.BrandValue
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.nextgensports.DateTimeTzDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A free-agent signing: the player, the team that signed them, the contract, and per-brand notes.
 */
@Serializable
data class NextGenSigning(
    val signingId: String,
    @Serializable(with = DateTimeTzDeserializer::class)
    val signingDate: DateTimeTz? = null,
    val teamSigned: Team,
    val player: Player,
    val contract: Contract,
    val statistics: List<Statistic> = emptyList(),
    val informations: LocalizeText = LocalizeText("", ""),
    val url: LocalizeText = LocalizeText("", ""),
    val isMajorSigning: BrandValue<Boolean> = BrandValue(false, false),
    val isCanadianSigning: Boolean = false,
) {
    /**
     * Only the team's seo identifier is read from the feed.
     */
    @Serializable
    data class Team(val seoIdentifier: String = "")

    /**
     * name is required, and value may be absent when the stat has no figure.
     */
    @Serializable
    data class Statistic(val name: String, val value: String? = null)

    /**
     * Every field has a default, so a sparse player still decodes.
     */
    @Serializable
    data class Player(
        val playerName: String? = null,
        val age: Int? = null,
        val position: Position? = null,
        val handedness: LocalizeText = LocalizeText("", ""),
        val batHandedness: LocalizeText = LocalizeText("", ""),
    ) {
        /**
         * Only the short position label is kept, in both languages.
         */
        @Serializable
        data class Position(val localizeShort: LocalizeText = LocalizeText("", ""))
    }

    /** salary and capHit are whole amounts as text; term is the length of the contract. */
    @Serializable
    data class Contract(
        @SerialName("type") private val rawType: String? = null,
        val term: String? = null,
        val salary: String? = null,
        val capHit: String? = null,
    ) {
        /**
         * Matched ignoring case, so "ufa" gives UFA. A missing or unrecognized type gives UNKNOWN,
         * never null.
         */
        @Transient
        val type: ContractType = ContractType.entries.firstOrNull { it.customKey.equals(rawType, true) } ?: ContractType.UNKNOWN

        enum class ContractType(val customKey: String) {
            UFA("UFA"),
            RFA("RFA"),
            /**
             * The fallback type; it is not meant to be matched from the feed.
             */
            UNKNOWN("")
        }
    }
}
