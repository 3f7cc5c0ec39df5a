package com.zenvazo.grandpool.model.performer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serial name is the polymorphic discriminator, so payloads tagged "player" decode here.
 */
@Serializable
@SerialName(PlayerPerformer.TYPE_NAME)
data class PlayerPerformer (
    override val id: Int,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    val injured: Boolean,
    val team: Team,
    val popularity: Float? = null,
    val expertPick: Boolean = false
): GPPerformer() {
    @Serializable
    data class Team (
        val id: Int,
        val name: String,
        val city: String,
        val abbreviation: String
    )

    companion object {
        const val TYPE_NAME = "player"
    }

    /**
     * Left out of serialized output, since the class discriminator already carries this value.
     */
    @Transient
    override val type = TYPE_NAME
}
