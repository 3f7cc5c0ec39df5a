package com.evtara.media.sdk.model.configuration.sports.widgets.bio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(ColorBioInfoTypeConfiguration.TYPE_NAME)
data class ColorBioInfoTypeConfiguration(
    override val title: String,
    val valueKey: String,
    val valueForPositive: String
) : BioInfoTypeConfiguration() {

    /**
     * Transient keeps type out of the encoded fields; the serial name already carries the
     * discriminator, and a field with the same name would clash with it.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Doubles as the serial name, so changing it breaks decoding of existing data.
         */
        const val TYPE_NAME: String = "Color"
    }
}
