package com.evtara.media.sdk.viewmodel.widgets.notableplays

import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.HighlightAuthenticationListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListViewModel
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin keeps one instance, so the injected use case and action factory are shared by every row.
 */
@Single
internal class NotablePlayViewModelFactoryImpl(
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val highlightsUseCase: HighlightsUseCase
) : NotablePlayViewModelFactory {

    override fun createNotablePlayListViewModel(
        plays: List<NotablePlayViewData>,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidth: Int,
        listener: HighlightAuthenticationListener
    ): ListViewModel<NotablePlayViewModel> {
        // All rows share the same cancellation manager, so cancelling it stops every row's
        // subscriptions.
        val notablePlayViewModels = plays.map {
            createNotablePlayViewModel(
                notablePlayData = it,
                listener = listener,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                deviceWidth = deviceWidth,
                cancellableManager = cancellableManager
            )
        }

        // An empty list of plays hides the list
        return MutableRawValueListViewModel(
            notablePlayViewModels,
            rawHidden = notablePlayViewModels.isEmpty()
        )
    }

    override fun createNotablePlayViewModel(
        notablePlayData: NotablePlayViewData,
        listener: HighlightAuthenticationListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidth: Int,
        cancellableManager: CancellableManager
    ): NotablePlayViewModel {
        // Each call builds a new row; rows are matched by comparableId and haveTheSameContent
        // rather than by identity.
        return NotablePlayViewModelImpl(
            autoPlayActionFactory,
            highlightsUseCase,
            listener,
            cancellableManager,
            onUserLocationPermissionRequested,
            notablePlayData,
            deviceWidth
        )
    }
}
