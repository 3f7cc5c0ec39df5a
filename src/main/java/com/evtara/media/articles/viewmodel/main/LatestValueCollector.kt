package com.evtara.media.articles.viewmodel.main

internal class LatestValueCollector(private val viewModel: AcArticleDataStateViewModelImpl) {
    /**
     * The flag is ignored; every call notifies the view model that the article was shown.
     */
    suspend fun invokeWithFlag(@Suppress("UNUSED_PARAMETER") flag: Boolean) {
        viewModel.trackArticleShown()
    }
}
