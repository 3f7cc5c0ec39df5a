package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData

// Combines the group view data and a list into a pair.
internal class PairViewDataLambda {
    /**
     * A null group view data is kept in the pair rather than filtered out.
     */
    suspend operator fun invoke(
        t1: GPGroupViewData?,
        t2: List<*>,
    ): Pair<GPGroupViewData?, List<*>> = t1 to t2
}
