package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(ScoreByPeriodConfiguration.TYPE_NAME)
data class ScoreByPeriodConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap()
) : WidgetsConfiguration<ScoreByPeriodConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * Transient keeps type out of the JSON; the SerialName class discriminator already carries
     * TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    @Serializable
    data class SportConfiguration(
        val tabs: List<Tab>,
    ) : WidgetsSportConfiguration, java.io.Serializable {
        fun getColumnWidthForTab(tabName: String?): Int {
            // An unmatched or null tab name falls back to Tab.STATISTICS_COLUMN_WIDTH (45), so a
            // missing tab renders like a tab with no width set.
            return tabs.firstOrNull { it.key == tabName }?.columnWidth ?: Tab.STATISTICS_COLUMN_WIDTH
        }

        @Serializable
        data class Tab(
            val key: String,
            val title: String? = "",
            val columnWidth: Int = STATISTICS_COLUMN_WIDTH,
        ): java.io.Serializable {
            companion object {
                const val STATISTICS_COLUMN_WIDTH = 45
            }
        }
    }

    companion object {
        /**
         * Must match the discriminator value in incoming configuration, or this class is never
         * selected.
         */
        const val TYPE_NAME = "ScoreByPeriod"
    }
}
