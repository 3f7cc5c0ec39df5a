package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerViewData
import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.usecase.viewdata.PerformersViewData
import com.dralanor.trikot.foundation.Quadruple

/**
 * Bundles four upstream results into one value; items stays untyped, so callers must cast its
 * elements themselves.
 */
class CombineDataLambda {
    suspend operator fun invoke(
        poolerData: GPPoolerViewData,
        performersData: PerformersViewData,
        items: List<*>,
        groupsData: GPUserGroupsViewData
    ): Quadruple<GPPoolerViewData, PerformersViewData, List<*>, GPUserGroupsViewData> =
        Quadruple(first = poolerData, second = performersData, third = items, fourth = groupsData)
}
