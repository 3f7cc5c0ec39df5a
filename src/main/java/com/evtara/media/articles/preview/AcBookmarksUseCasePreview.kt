package com.evtara.media.articles.preview

import com.evtara.media.articles.usecase.AcBookmarkUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Every article reports as bookmarked, so previews always show the bookmarked state.
 */
class AcBookmarksUseCasePreview: AcBookmarkUseCase {
    override fun isBookmarkedFlow(articleId: String): Flow<Boolean> {
        return flowOf(true)
    }

    override fun isBookmarked(articleId: String): Boolean {
        return true
    }

    /**
     * Bookmark changes are ignored, so the state never toggles.
     */
    override fun bookmarkArticle(articleId: String, title: String) {}

    override fun unbookmarkArticle(articleId: String, title: String) {}
}
