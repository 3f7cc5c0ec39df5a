package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic decoding picks this class when the discriminator equals "PlayerAwards"; TYPE_NAME
 * repeats that string, so change both together.
 */
@Serializable
@SerialName("PlayerAwards")
data class PlayerAwardsWidget(
    val url: String
) : StatsTableWidget() {

    /**
     * Transient keeps type out of the JSON, so decoding never overwrites it.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "PlayerAwards"
    }
}
