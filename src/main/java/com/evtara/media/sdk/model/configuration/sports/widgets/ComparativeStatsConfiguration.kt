package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.ComparativeStatsTypeConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic WidgetsConfiguration input picks this class when its discriminator equals TYPE_NAME.
 */
@Serializable
@SerialName(ComparativeStatsConfiguration.TYPE_NAME)
data class ComparativeStatsConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
) : WidgetsConfiguration<ComparativeStatsConfiguration.SportConfiguration>(),
    java.io.Serializable {

    @Transient
    override val type: String = TYPE_NAME

    /**
     * SportConfiguration model.
     * @property statsType defines what kind of the Comparative Stats Widget will be used plus its properties depending
     * on the sports type. Each statsType has its own properties
     */
    @Serializable
    data class SportConfiguration(val statsType: Map<String, StatTypeConfiguration>) :
        WidgetsSportConfiguration,
        java.io.Serializable

    /**
     * StatTypeConfiguration - contains rollups that defines elements used in the widget and headerStyle to configure its header
     * @property stats list of rollups that defines elements used in the widget
     * @property headerStyle Enum value which defines the way header will look like in the widget. @sample HeaderStyle
     */
    @Serializable
    data class StatTypeConfiguration(
        val stats: List<ComparativeStatsTypeConfiguration>,
        val headerStyle: HeaderStyle = HeaderStyle.REGULAR,
    ) : java.io.Serializable

    /**
     * A missing headerStyle decodes as REGULAR through the StatTypeConfiguration default.
     */
    @Serializable
    enum class HeaderStyle {
        /**
         * JSON carries these PascalCase names, not the constant names; any other string fails to
         * decode.
         */
        @SerialName("Regular")
        REGULAR,

        @SerialName("SingleGraph")
        SINGLE_GRAPH,

        @SerialName("DoubleGraph")
        DOUBLE_GRAPH,

        @SerialName("TripleVertical")
        TRIPLE_VERTICAL,

        @SerialName("ExpectedGoals")
        EXPECTED_GOALS,
    }

    companion object {
        const val TYPE_NAME = "ComparativeStats"
    }
}
