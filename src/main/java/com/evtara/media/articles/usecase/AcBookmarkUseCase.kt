package com.evtara.media.articles.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Bookmark state is keyed by article id; the title is passed only for reporting.
 */
interface AcBookmarkUseCase {
    fun bookmarkArticle(articleId: String, title: String)
    fun isBookmarked(articleId: String): Boolean
    fun isBookmarkedFlow(articleId: String): Flow<Boolean>
    fun unbookmarkArticle(articleId: String, title: String)
}
