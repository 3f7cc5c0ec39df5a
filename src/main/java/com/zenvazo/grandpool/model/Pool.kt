package com.zenvazo.grandpool.model

import com.zenvazo.grandpool.model.performer.PlayerPerformer
import com.zenvazo.grandpool.model.poolcategory.PlayerPoolCategory
import com.zenvazo.grandpool.model.poolcategory.PoolCategory
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Pool(
    val id: Int,
    val categories: List<PoolCategory> = emptyList(),
    val periods: List<GPPoolPeriod> = emptyList(),
    val metadata: GPPoolMetadata,
    val expert: GPExpert? = null,
) {
    /**
     * Excluded from serialization and rebuilt from categories on decode; only PlayerPoolCategory
     * entries contribute, flattened in category order.
     */
    @Transient
    val playerPerformers: List<PlayerPerformer> = categories
        .filterIsInstance<PlayerPoolCategory>()
        .flatMap { it.performers }
}
