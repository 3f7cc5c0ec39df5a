package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData

internal class StandingsDataCombiner {
    /**
     * Bundles the three sources into one Triple unchanged; items stays untyped, so callers must
     * cast its elements themselves.
     */
    suspend operator fun invoke(
        userGroups: GPUserGroupsViewData,
        items: List<*>,
        paginatedData: GPPaginatedViewData<*>
    ): Triple<GPUserGroupsViewData, List<*>, GPPaginatedViewData<*>> {
        return Triple(userGroups, items, paginatedData)
    }
}
