package com.evtara.media.sdk.model.configuration.sports.widgets.bio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Carries no fields, so any entry tagged Unknown decodes regardless of its other keys.
 */
@Serializable
@SerialName(UnknownBioInfoTypeConfiguration.TYPE_NAME)
class UnknownBioInfoTypeConfiguration : BioInfoTypeConfiguration(), java.io.Serializable {
    /**
     * Title is transient and empty, so an Unknown entry decodes without any title field.
     */
    @Transient
    override val title: String = ""

    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Unknown"
    }
}
