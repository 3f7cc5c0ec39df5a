package com.zenvazo.grandpool.model.performer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(UnknownPerformer.TYPE_NAME)
class UnknownPerformer(
    override val id: Int = 0,
) : GPPerformer() {

    /**
     * The id defaults to 0, so an unknown entry decodes even without an id.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "unknown"
    }
}
