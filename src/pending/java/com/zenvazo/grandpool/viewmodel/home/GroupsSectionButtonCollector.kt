package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class GroupsSectionButtonCollector(private val collector: FlowCollector<VMDButtonViewModelImpl<VMDTextImagePairContent>?>,
                                            private val viewModel: GPHomeTabViewModelImpl,
                                            private val scope: CoroutineScope) : FlowCollector<GPUserGroupsViewData> {
    /**
     * The create-group button appears only when groups exist; with no groups null is emitted,
     * leaving the action to the no-groups model. The title is uppercased for display.
     */
    suspend override fun emit(value: GPUserGroupsViewData) {
        collector.emit(if (!value.isEmpty()) VMDComponents.Button.withTextImage(VMDTextImagePairContent(viewModel.groupsCreateGroupTitle.uppercase(), GPImageResource.CHEVRON),
                scope,
                ButtonActionConfigurer(viewModel)) else null)
    }
}
