package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Must equal TYPE_NAME, so the serial name and the type property agree.
 */
@SerialName("Percentage")
@Serializable
data class PercentageComparativeStatsTypeConfiguration(
    override val title: String,
    val percentageKey: String,
    override val numberFormat: NumberFormatConfiguration? = null,
    override val unit: String? = null
): ComparativeStatsTypeConfiguration() {
    /**
     * Not encoded or decoded; always TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Percentage"
    }
}
