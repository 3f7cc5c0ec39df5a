package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.common.VMDRefreshableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The same DataStateViewModel type is used for both loaded variants, so the state holds either an
 * EmptyViewModel or a ContentViewModel and callers tell them apart by type.
 */
interface WatchHubScheduleTableViewModel : VMDRefreshableViewModel {
  val stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>

  val isRefreshing: Boolean

  interface EmptyViewModel : DataStateViewModel {
    val image: VMDImageViewModel

    val emptyMessage: VMDTextViewModel
  }

  interface ContentViewModel : DataStateViewModel {
    val content: VMDListViewModel<WatchHubScheduleTableItemViewModel>

    /**
     * Null means no row is scrolled to automatically.
     */
    val autoScrollItemIdentifier: String?
  }

  /**
   * Marker type that lets both the empty and content view models fill the same state slot.
   */
  interface DataStateViewModel : VMDViewModel
}
