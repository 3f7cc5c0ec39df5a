package com.evtara.media.sdk.model.configuration.navigation.statistics

import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every field has a default, so a payload carrying only some keys still deserializes; columns and
 * url stay null when absent rather than empty.
 */
@Serializable
data class StatisticsTableConfiguration(
    val title: String = "",
    val url: String? = null,
    val columns: List<Column>? = null,
    val columnsTemplate: String = "",
    val defaultSort: String? = null,
    val defaultOrder: String? = null,
    val stickyRow: Boolean = false,
    val sortable: Boolean = true,
    val stickyRowHeight: Int = 26,
    val defaultRowHeight: Int = 32,
    val defaultColumnWidth: Int = 48,
    val zebraRows: Boolean = true,
    val filters: StatisticsFilterConfiguration? = null,
    val serializationMethod: StatisticsTableSerializationMethod = StatisticsTableSerializationMethod(),
    val id: String? = null,
    val showTotal: Boolean = false,
    val footerExtraStats: List<StatisticsExtraStatsBlockConfiguration> = listOf(),
    val columnsByPosition: Map<String, List<ColumnsByPosition>> = mapOf(),
    val columnsBySport: Map<String, List<String>> = mapOf(),
    val maxNumberOfRow: Int? = null,
    val fillWidthColumnIndex: Int? = null
) : java.io.Serializable {
    /**
     * Only id is required; a column entry without it fails to deserialize.
     */
    @Serializable
    data class Column(
        val id: String,
        val shortName: String = "",
        val fullName: String = "",
        val type: String = "",
        val alignment: String = "Center",
        val sticky: Boolean = false,
        val sortable: Boolean = true,
        val width: Int? = null,
        @SerialName("order") val orderRaw: String = StatsSortOrder.DESCENDING.customKey,
        val deeplink: String? = null,
        val dataType: ColumnDataType? = null,
        val sortingIds: List<String> = listOf(),
        val displayType: ColumnDisplayType? = null,
        val template: String? = null,
        val placeholderText: String = "-",
        val imageWidth: Int? = null,
        val imageHeight: Int? = null,
        val numberOfLines: Int = 1,
        val autoSequence: Boolean = false,
        val readTitleFirstForAccessibility: Boolean = false,
        val negativeIsBetter: Boolean = false,
        val colorPositive: Boolean = false
    ) : java.io.Serializable {
        // Matches orderRaw case-insensitively, falling back to descending
        @Transient
        val order = StatsSortOrder.values().firstOrNull {
            // Any orderRaw that matches no StatsSortOrder customKey, including an empty string,
            // yields DESCENDING rather than failing deserialization.
            orderRaw.equals(it.customKey, ignoreCase = true)
        } ?: StatsSortOrder.DESCENDING

        /**
         * When readTitleFirstForAccessibility is set the title leads with a colon, e.g. "Goals:
         * 3"; otherwise the value leads, e.g. "3 Goals".
         */
        fun accessibilityTitle(value: String) = if (readTitleFirstForAccessibility) {
            "$fullName: $value"
        } else {
            "$value $fullName"
        }

        /**
         * The type string is matched case-insensitively against enum constant names, so "text" and
         * "TEXT" both resolve; an unknown or empty type falls back to DEFAULT.
         */
        fun toItemType() = StatsTableItemType.values().firstOrNull {
            type.equals(
                it.name,
                ignoreCase = true
            )
        } ?: StatsTableItemType.DEFAULT

        companion object {
            const val TYPE_TEXT = "Text"
            const val TYPE_ICON = "Icon"
        }
    }

    @Serializable
    enum class ColumnDataType {
        @SerialName("Player")
        PLAYER
    }

    @Serializable
    enum class ColumnDisplayType {
        @SerialName("Headshot")
        HEADSHOT,

        @SerialName("AbbreviatedNameWithPosition")
        ABBREVIATED_NAME_WITH_POSITION,

        @SerialName("AbbreviatedNameWithPositionAndSubstitute")
        ABBREVIATED_NAME_WITH_POSITION_AND_SUBSTITUTE,

        @SerialName("Differential")
        DIFFERENTIAL,

        @SerialName("AbbreviatedName")
        ABBREVIATED_NAME,

        /**
         * These two serial names start lowercase unlike the others; JSON must match the exact
         * casing, since enum names here are not matched case-insensitively.
         */
        @SerialName("positionMovement")
        POSITION_MOVEMENT,

        @SerialName("positionMovementIcon")
        POSITION_MOVEMENT_ICON,

        @SerialName("PositionWithPoints")
        POSITION_WITH_POINTS,

        @SerialName("NumberWithAbbreviatedName")
        NUMBER_WITH_ABBREVIATED_NAME,

        @SerialName("DisplayName")
        DISPLAY_NAME,

        @SerialName("CountryFlag")
        COUNTRY_FLAG
    }

    /**
     * Pairs a set of positions with the column ids to show for them; columnsByPosition groups
     * these lists under a string key.
     */
    @Serializable
    data class ColumnsByPosition(
        val positions: List<String>,
        val columnIds: List<String>
    ) : java.io.Serializable
}
