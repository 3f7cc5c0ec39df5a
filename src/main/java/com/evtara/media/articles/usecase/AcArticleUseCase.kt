package com.evtara.media.articles.usecase

import com.evtara.media.articles.model.AcRelatedArticle
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface AcArticleUseCase {
    /**
     * Emits loading, data or error states; content width is a flow so the layout can be recomputed
     * when it changes.
     */
    fun getArticleData(
        articleId: String,
        relatedArticles: List<AcRelatedArticle>,
        advertisementPathOverride: String?,
        bodyContentWidth: Flow<Float>
    ): Flow<DataState<ArticleViewData, Throwable>>
}
