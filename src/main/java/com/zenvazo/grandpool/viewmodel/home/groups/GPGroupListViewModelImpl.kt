package com.zenvazo.grandpool.viewmodel.home.groups

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.zenvazo.grandpool.usecase.GPGroupInvitationResponseUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class GPGroupListViewModelImpl(
    i18N: I18N,
    groupInvitationResponseUseCase: GPGroupInvitationResponseUseCase,
    colorResourceProvider: GPColorResourceProvider,
    analyticsTracker: GPAnalyticsTracker,
    pageTitle: String,
    coroutineScope: CoroutineScope,
    groupsViewData: GPUserGroupsViewData,
    onNavigateToGroup: ((Int) -> Unit),
    searchAction: () -> Unit,
    searchActionEnabled: Boolean,
    onInvitationsChanged: () -> Unit,
    snackBar: MutableSharedFlow<VMDSnackbarViewData>
) : GPGroupListViewModel(coroutineScope) {

    // Invitations first, then groups, then the optional search entry
    override val elements: List<GPGroupListElementViewModel> = buildList {
        // Each invite row shares the snackbar flow and onInvitationsChanged, so responding to an
        // invite can report an error and ask the owner to rebuild this list.
        addAll(groupsViewData.invites.map {
            GPGroupListInvitationViewModelImpl(
                i18N = i18N,
                groupInvitationResponseUseCase = groupInvitationResponseUseCase,
                analyticsTracker = analyticsTracker,
                groupInviteViewData = it,
                pageTitle = pageTitle,
                onInvitationsChanged = onInvitationsChanged,
                coroutineScope = coroutineScope,
                snackBar = snackBar
            )
        })

        // Group rows get only the navigation callback, passing an Int to onNavigateToGroup.
        addAll(groupsViewData.groups.map {
            GPGroupListGroupViewModelImpl(
                i18N = i18N,
                colorResourceProvider = colorResourceProvider,
                coroutineScope = coroutineScope,
                homeGroupViewData = it,
                onNavigateToGroup = onNavigateToGroup
            )
        })

        // With searchActionEnabled false, searchAction is never used; with no invites or groups
        // the list may hold only the search entry or be empty.
        if (searchActionEnabled) {
            add(GPGroupListSearchViewModelImpl(searchAction, coroutineScope))
        }
    }
}
