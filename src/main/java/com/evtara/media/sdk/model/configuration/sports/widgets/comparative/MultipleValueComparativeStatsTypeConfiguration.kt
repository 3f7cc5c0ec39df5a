package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(MultipleValueComparativeStatsTypeConfiguration.TYPE_NAME)
data class MultipleValueComparativeStatsTypeConfiguration(
    override val title: String,
    val firstValueKey: String,
    val secondValueKey: String,
    override val numberFormat: NumberFormatConfiguration? = null,
    override val unit: String? = null,
) : ComparativeStatsTypeConfiguration() {

    /**
     * Marked Transient so the type is not written as a property; the SerialName discriminator
     * carries it, and after decoding it is always TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Must match the SerialName above, which is the discriminator value expected in the input.
         */
        const val TYPE_NAME = "MultipleValue"
    }
}
