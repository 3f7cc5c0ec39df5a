package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.performer.GPPerformer
import com.zenvazo.grandpool.model.poolcategory.PoolCategory

data class GPPoolerAggregation(
    val roster: List<GPMergedPerformer> = emptyList(),
    val pool: Pool
) {
    /**
     * One performer per category slot. Null points stay null so a view can tell a missing score
     * from zero.
     */
    data class GPMergedPerformer(
        val category: PoolCategory,
        val performer: GPPerformer,
        val changePoints: Int?,
        val periodPoints: Int?,
        val totalPoints: Int?,
        val exchanged: Boolean
    )
}
