package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A [ComparativeStatsTypeConfiguration] with a [title], the [valueKey] of the value to show,
 * and an optional [numberFormat] and [unit]. For format details, see [NumberFormatConfiguration]
 */
@Serializable
@SerialName(ValueComparativeStatsTypeConfiguration.TYPE_NAME)
data class ValueComparativeStatsTypeConfiguration(
    override val title: String,
    val valueKey: String,
    override val numberFormat: NumberFormatConfiguration? = null,
    override val unit: String? = null
) : ComparativeStatsTypeConfiguration(),
    java.io.Serializable {

    /**
     * Marked transient so the class discriminator is not written twice; the value always comes
     * from TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME: String = "Value"
    }
}
