package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.usecase.watchhub.PosterListUseCase
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.flowOf

class PosterListUseCasePreview(
    private val uiState: UIState = UIState.CONTENT
) : PosterListUseCase {
    override fun getPosterListViewData(
        collectionUrl: String,
        collectionId: String,
        showRecommendations: Boolean,
        refreshCache: Boolean,
    ) = flowOf(
        when (uiState) {
            // All request arguments are ignored; only the UI state matters.
            UIState.LOADING -> DataState.pending<List<PosterItemViewData>, Throwable>()
            UIState.ERROR -> DataState.error<List<PosterItemViewData>, Throwable>(Throwable())
            UIState.EMPTY -> DataState.data<List<PosterItemViewData>, Throwable>(listOf())
            // Content uses the loading placeholder list as its data.
            UIState.CONTENT -> DataState.data<List<PosterItemViewData>, Throwable>(PosterItemViewData.LOADING_VIEW_DATA_LIST)
        }
    )
}
