package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null for empty group data, so collectors must handle a missing button; one upstream value
 * gives exactly one downstream value.
 */
internal class GroupsSectionButtonFlow(private val source: Flow<GPUserGroupsViewData>,
                                       private val viewModel: GPHomeTabViewModelImpl,
                                       private val scope: CoroutineScope) : Flow<VMDButtonViewModelImpl<VMDTextImagePairContent>?> {
    suspend override fun collect(collector: FlowCollector<VMDButtonViewModelImpl<VMDTextImagePairContent>?>) {
        source.collect(GroupsSectionButtonCollector(collector, viewModel, scope))
    }
}
