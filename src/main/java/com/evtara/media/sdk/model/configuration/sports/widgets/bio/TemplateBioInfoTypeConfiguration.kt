package com.evtara.media.sdk.model.configuration.sports.widgets.bio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serial name Template is the discriminator value that selects this subclass when decoding
 * polymorphic bio info entries.
 */
@Serializable
@SerialName(TemplateBioInfoTypeConfiguration.TYPE_NAME)
data class TemplateBioInfoTypeConfiguration(
    override val title: String,
    val template: String
): BioInfoTypeConfiguration(), java.io.Serializable {
    /**
     * Transient keeps type out of the encoded fields, since the discriminator already carries it.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Template"
    }
}
