package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A stat shown as "value/total" for each team. A team's bar uses the percentage stat when the feed
 * sends one, else value divided by total.
 */
@Serializable
@SerialName(RatioComparativeStatsTypeConfiguration.TYPE_NAME)
data class RatioComparativeStatsTypeConfiguration(
    override val title: String,
    val valueKey: String,
    val totalKey: String,
    val percentageKey: String = "",
    override val numberFormat: NumberFormatConfiguration? = null,
    override val unit: String? = null
) : ComparativeStatsTypeConfiguration(), java.io.Serializable {

    /**
     * Fixed to TYPE_NAME and never decoded; payloads choose this class with "Ratio".
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME: String = "Ratio"
    }
}
