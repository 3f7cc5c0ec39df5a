package com.zenvazo.grandpool.model.poolcategory

import com.zenvazo.grandpool.model.performer.GPPerformer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A category of a type this version doesn't know; it has no performers.
 */
@Serializable
@SerialName(UnknownPoolCategory.TYPE_NAME)
class UnknownPoolCategory(
    override val id: Int = 0,
    override val number: Int = 0,
    override val title: String = "",
) : PoolCategory() {
    /**
     * Both overrides are Transient and never decoded, so performers stays empty and type stays
     * TYPE_NAME whatever the JSON holds.
     */
    @Transient
    override val performers: List<GPPerformer> = emptyList()

    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "unknown"
    }
}
