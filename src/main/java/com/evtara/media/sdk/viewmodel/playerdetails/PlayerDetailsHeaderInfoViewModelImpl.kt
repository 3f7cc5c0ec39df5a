package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderUseCase
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import org.reactivestreams.Publisher

internal class PlayerDetailsHeaderInfoViewModelImpl(
    navigationData: PlayerDetailsNavigationData,
    playerDetailsHeaderUseCase: PlayerDetailsHeaderUseCase,
    colorAccent: Publisher<Color>,
    viewModelFactory: ViewModelFactory,
    themeProvider: ThemeProvider
) : MutableViewModel(), PlayerDetailsHeaderInfoViewModel {
    /**
     * The use case is called once here; all derived streams share this one data state.
     */
    private val dataState = playerDetailsHeaderUseCase.getData(navigationData.player, themeProvider)
    private val pending = dataState.map(::isPending)

    /**
     * Content sees only states carrying a value and stays hidden while a load is pending.
     */
    override val content = viewModelFactory.createPlayerDetailsHeaderInfoContentViewModel(
        data = dataState.filterValue(),
        colorAccent = colorAccent,
        hidden = pending
    )

    override val loading = MutableLoadingViewModel().apply {
        // The spinner is the inverse of pending, so exactly one of loading and content shows.
        hidden = pending.reverse()
    }

    /**
     * The whole header hides on error, regardless of pending state.
     */
    override var hidden = dataState.map(::hasError)

    companion object {
        // Passing false means a pending state that still holds a cached value is not counted as
        // pending.
        private fun isPending(state: DataState<*, *>) = state.isPending(false)
        private fun hasError(state: DataState<*, *>) = state.isError()
    }
}
