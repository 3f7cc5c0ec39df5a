package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serial name doubles as the polymorphic discriminator, so it must stay equal to TYPE_NAME for
 * payloads to decode into this class.
 */
@SerialName(ScoringSummaryConfiguration.TYPE_NAME)
@Serializable
data class ScoringSummaryConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = mapOf()
) : PerPeriodWidgetConfiguration() {
    /**
     * Transient keeps type out of the encoded fields; it is fixed by the serial name instead of
     * read from input.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        internal const val TYPE_NAME = "ScoringSummary"
    }
}
