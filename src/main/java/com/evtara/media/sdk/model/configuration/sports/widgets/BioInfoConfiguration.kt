package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.configuration.sports.widgets.bio.BioInfoTypeConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic entries whose type discriminator equals TYPE_NAME decode to this class;
 * nextGenSports may be absent and then defaults to an empty map.
 */
@Serializable
@SerialName(BioInfoConfiguration.TYPE_NAME)
public data class BioInfoConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
) : WidgetsConfiguration<BioInfoConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * Every field has a default, so an empty object decodes.
     */
    @Serializable
    public data class SportConfiguration(
        val info: List<BioInfoTypeConfiguration> = emptyList(),
        val emptyLabel: String = "",
        val dateKeys: List<String> = emptyList(),
    ) : WidgetsSportConfiguration, java.io.Serializable

    @Transient
    override val type: String = TYPE_NAME

    public companion object {
        public const val TYPE_NAME: String = "Bio"
    }
}
