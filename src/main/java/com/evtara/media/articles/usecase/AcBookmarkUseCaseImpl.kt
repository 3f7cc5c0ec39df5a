package com.evtara.media.articles.usecase

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.repository.AcBookmarkStatusRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class AcBookmarkUseCaseImpl(private val bookmarkStatusRepository: AcBookmarkStatusRepository,
                            @Named("ANALYTICS_RECEIVER")private val analyticsReceiver: AcAnalyticsReceiver
):AcBookmarkUseCase{
    override fun isBookmarked(articleId: String): Boolean =bookmarkStatusRepository.isArticleBookmarked(articleId)

    override fun isBookmarkedFlow(articleId: String):Flow<Boolean> = bookmarkStatusRepository.isArticleBookmarkedFlow(articleId)

    /**
     * Stores the bookmark first, then reports it, so analytics fires only after the repository
     * call returns without throwing.
     */
    override fun bookmarkArticle(articleId: String, title: String) {
        bookmarkStatusRepository.markArticleAsBookmarked(articleId)
        analyticsReceiver.onFavoriteArticleAdded(articleId, title)
    }

    /**
     * Mirrors bookmarkArticle: the repository is updated before the removal is reported to
     * analytics.
     */
    override fun unbookmarkArticle(articleId: String, title: String) {
        bookmarkStatusRepository.unmarkArticleAsBookmarked(articleId)
        analyticsReceiver.onFavoriteArticleRemoved(articleId, title)
    }
}
