package com.evtara.media.sdk.model.nextgensports.standing

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable

/**
 * One competitor's row of a next gen standings table: the competitor's fields ("id",
 * "competitorId", "seoIdentifier", "shortName", "shortNameFr", ...) and its stats by key, each
 * stat with its per-language text ({"localizedValue": {"en": "12", "fr": "12"}}).
 */
@Serializable
data class CompetitorStanding(
    val competitor: Map<String, String?> = emptyMap(),
    val stats: Map<String, Stat?>? = null,
) {
    /**
     * Null when the stat has no text; a stat key may also map to null itself.
     */
    @Serializable
    data class Stat(val localizedValue: LocalizeText? = null)
}
