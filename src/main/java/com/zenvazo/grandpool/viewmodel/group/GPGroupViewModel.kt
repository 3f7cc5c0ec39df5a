package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPNavStackItem
import com.zenvazo.grandpool.viewmodel.common.GPSectionViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolerItemViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow

/**
 * Group screen contract; it also acts as both action delegates so child view models can route
 * joins, leaves, deletions and pooler removals back here.
 */
public interface GPGroupViewModel :
    VMDLifecycleViewModel,
    GPNavStackItem,
    GPGroupViewModelActionsDelegate,
    GPGroupPoolerItemViewModelActionsDelegate {
    public val header: GPGroupHeaderViewModel

    public val topAd: GPAdViewModel

    /**
     * Sections wrap their content so the view can show or hide a whole block as a unit.
     */
    public val adminControlsSection: GPSectionViewModel<GPGroupAdminViewModel>

    public val adminInvitationsSection:
        GPSectionViewModel<VMDListViewModel<GPGroupListInvitationViewModel>>

    /**
     * Poolers are nested list view models inside a table, so each row can raise its own
     * remove-pooler action.
     */
    public val poolersSection:
        GPSectionViewModel<GPTableListViewModel<VMDListViewModel<GPGroupPoolerItemViewModel>>>

    public val search: GPSearchViewModel

    public val loading: VMDLoadingViewModel

    public val error: GPErrorViewModel

    /**
     * Snackbar messages arrive as a flow, so each emission is a separate message for the view to
     * show.
     */
    public val snackBar: VMDFlow<VMDSnackbarViewData>

    public companion object {
        // Navigation identifier signalled after the group is deleted, so the previous screen can
        // react to the removal.
        public const val NAVIGATION_ID_DID_DELETE_GROUP: String = "navigationIdDidDeleteGroup"
    }
}
