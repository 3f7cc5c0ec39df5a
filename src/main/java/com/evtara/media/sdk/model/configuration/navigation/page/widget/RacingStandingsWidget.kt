package com.evtara.media.sdk.model.configuration.navigation.page.widget

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.serialization.EnumWithCustomKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized as a polymorphic StatsTableWidget subtype; the serial name is the discriminator value
 * that selects this class when decoding.
 */
@Serializable
@SerialName(RacingStandingsWidget.TYPE_NAME)
data class RacingStandingsWidget(
    val url: String,
    val tabs: List<Tab> = listOf(),
    val maxNumberOfRows: Int? = null,
    val defaultSortOrder: String? = null,
    val defaultSort: String? = null
) : StatsTableWidget() {

    /**
     * Transient so the type is fixed by the class rather than read from input.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * Always true for this widget, even when tabs decodes as empty.
     */
    @Transient
    override val hasTabs: Boolean = true

    companion object {
        const val TYPE_NAME: String = "RacingStandings"
    }

    enum class RacingStandingsWidgetType(override val customKey: String) : EnumWithCustomKey<String> {
        DRIVER("driver"),
        CONSTRUCTOR("constructor"),
        UNKNOWN("unknown")
    }

    @Serializable
    data class Tab(
        @SerialName("type") val rawType: String,
        val title: String,
        val columns: List<StatisticsTableConfiguration.Column>
    ) : java.io.Serializable {
        // Falls back to UNKNOWN when the raw type matches no known key.
        @Transient
        val type: RacingStandingsWidgetType = RacingStandingsWidgetType.entries.firstOrNull {
            // Matching ignores case, so "Driver" and "DRIVER" both resolve to DRIVER.
            it.customKey.equals(rawType, ignoreCase = true)
        } ?: RacingStandingsWidgetType.UNKNOWN
    }
}
