package com.zenvazo.grandpool.model.performer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(TeamPerformer.TYPE_NAME)
data class TeamPerformer(
    override val id: Int,
    val name: String,
    val city: String,
    val abbreviation: String,
    val popularity: Float? = null,
    val expertPick: Boolean = false,
) : GPPerformer() {

    /**
     * Transient keeps type out of the encoded fields, since the SerialName value already names the
     * subtype in polymorphic JSON.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "team"
    }

}
