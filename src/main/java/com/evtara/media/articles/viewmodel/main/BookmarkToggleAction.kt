package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.usecase.AcBookmarkUseCase

internal class BookmarkToggleAction(
    private val bookmarkUseCase: AcBookmarkUseCase,
    private val viewModel: AcArticleDataStateViewModelImpl
) {
    suspend operator fun invoke() {
        // The current state is read from the use case each time, not cached, so the toggle follows
        // the stored bookmark state.
        val currentIsBookmarked = bookmarkUseCase.isBookmarked(viewModel.articleViewData.articleId)
        val articleId = viewModel.articleViewData.articleId
        // A missing title is passed as an empty string.
        val title = viewModel.articleViewData.articleTitle ?: ""
        if (currentIsBookmarked) {
            bookmarkUseCase.unbookmarkArticle(articleId, title)
        } else {
            bookmarkUseCase.bookmarkArticle(articleId, title)
            // Called only when a bookmark is added, after bookmarkArticle returns; removing one
            // triggers no callback.
            viewModel.onBookmarkAdded.invoke()
        }
    }
}
