package com.evtara.media.sdk.model.configuration.navigation.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Also java.io.Serializable, so every nested type must be too, or Java serialization of the whole
 * tree fails.
 */
@Serializable
data class StatisticsFilterConfiguration(
    val groups: List<Group>,
) : java.io.Serializable {
    @Serializable
    data class Group(
        val title: String,
        val filters: List<FilterItem>,
    ) : java.io.Serializable

    @Serializable
    data class FilterItem(
        val filterType: FilterType,
        val dataSourceType: DataSourceType,
        val field: String,
        val options: List<FilterOption> = emptyList(),
        val selectAllTitle: String? = null,
    ) : java.io.Serializable

    @Serializable
    data class FilterOption(
        val title: String,
        val value: String,
    ) : java.io.Serializable

    @Serializable
    enum class FilterType {
        /**
         * Serialized as "client" rather than the constant name, so renaming CLIENT leaves the wire
         * format unchanged.
         */
        @SerialName("client")
        CLIENT,

        @SerialName("api")
        API
    }

    @Serializable
    enum class DataSourceType {
        @SerialName("team")
        TEAM,

        @SerialName("options")
        OPTIONS,
    }
}
