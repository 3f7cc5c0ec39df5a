package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.Serializable

@Serializable
abstract class PerPeriodWidgetConfiguration :
    WidgetsConfiguration<PerPeriodWidgetConfiguration.SportConfiguration>(),
    java.io.Serializable {

    /**
     * Every field has a default, so decoding succeeds when keys are absent; empty periods show
     * unless disabled.
     */
    @Serializable
    data class SportConfiguration(
        val displayEmptyPeriod: Boolean = true,
        val useDetailedPeriodHeader: Boolean = false,
        val firstColumnTitle: String? = null,
        val firstColumnField: String? = null,
        val emptyPeriodLabel: String? = null,
        val shouldDisplayGoalAsImage: Boolean = false
    ) : WidgetsSportConfiguration, java.io.Serializable
}
