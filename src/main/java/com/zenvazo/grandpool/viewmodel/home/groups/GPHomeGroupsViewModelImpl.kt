package com.zenvazo.grandpool.viewmodel.home.groups

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The standings tab's row of the user's groups: one card per group, each opening that group.
 */
class GPHomeGroupsViewModelImpl(
    groupsViewData: GPUserGroupsViewData,
    coroutineScope: CoroutineScope,
    onNavigateToGroup: (Int) -> Unit
) : GPGroupListViewModel(coroutineScope), KoinComponent {
    /**
     * Cards follow the order of groupsViewData.groups and are built once; each resolves two Koin
     * dependencies and opens its group through onNavigateToGroup.
     */
    override val elements: List<GPGroupListElementViewModel> = groupsViewData.groups.map {
        GPGroupListGroupViewModelImpl(get(), get(), coroutineScope, it, onNavigateToGroup)
    }
}
