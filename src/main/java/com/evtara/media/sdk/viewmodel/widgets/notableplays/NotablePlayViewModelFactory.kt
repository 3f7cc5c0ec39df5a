package com.evtara.media.sdk.viewmodel.widgets.notableplays

import com.evtara.media.sdk.viewmodel.widgets.HighlightAuthenticationListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * Builds notable play rows and the list that holds them.
 */
interface NotablePlayViewModelFactory {
    fun createNotablePlayListViewModel(
        plays: List<NotablePlayViewData>,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidth: Int,
        listener: HighlightAuthenticationListener
    ): ListViewModel<NotablePlayViewModel>

    /**
     * The listener may be null, in which case tapping the row does nothing.
     */
    fun createNotablePlayViewModel(
        notablePlayData: NotablePlayViewData,
        listener: HighlightAuthenticationListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidth: Int,
        cancellableManager: CancellableManager
    ): NotablePlayViewModel
}
