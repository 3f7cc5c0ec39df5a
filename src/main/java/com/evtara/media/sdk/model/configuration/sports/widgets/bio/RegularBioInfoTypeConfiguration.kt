package com.evtara.media.sdk.model.configuration.sports.widgets.bio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(RegularBioInfoTypeConfiguration.TYPE_NAME)
data class RegularBioInfoTypeConfiguration(
    override val title: String,
    val valueKey: String
) : BioInfoTypeConfiguration() {

    /**
     * Excluded from encoding so it cannot clash with the class discriminator taken from the serial
     * name.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Used as the serial name; renaming it changes which input decodes to this class.
         */
        const val TYPE_NAME: String = "Regular"
    }
}
