package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Next-gen player stat model in the context of a stats request
 */
@Serializable
data class NextGenPlayerStat(
    // Player the stat belongs to
    val player: Player? = null,

    // The competitor associated with the stat
    val competitor: Competitor? = null,

    // Stat value
    val value: String? = null,

    // Player rank in the list
    val rank: Int? = null,

    // True if the player is tied in the ranking
    val tie: Boolean? = null,

    // full stat name
    @SerialName("statName")
    private val rawStatName: String? = null,
    @SerialName("statNameFr")
    private val rawStatNameFr: String? = null,

    // stat short name
    @SerialName("statShortName")
    private val rawStatShortName: String? = null,
    @SerialName("statShortNameFr")
    private val rawStatShortNameFr: String? = null
) {
    /**
     * Built once from the decoded fields and excluded from serialization; a missing English or
     * French name falls back to orDefault() rather than null, so callers always get a
     * LocalizeText.
     */
    @Transient
    val localizedStatName = LocalizeText(rawStatName.orDefault(), rawStatNameFr.orDefault())

    /**
     * Same rule for the short name: each language is resolved independently, so one language can
     * be present while the other uses the default.
     */
    @Transient
    val localizedStatShortName = LocalizeText(rawStatShortName.orDefault(), rawStatShortNameFr.orDefault())

}
