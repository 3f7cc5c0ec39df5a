package com.evtara.media.articles.usecase.personalization

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface AcPersonalizedUseCase {
    /**
     * Emits suggestions related to articleId, wrapped in DataState so loading and error states
     * reach the caller.
     */
    fun getPapiSuggestedArticles(articleId: String): Flow<DataState<List<AcPersonalizedSuggestedArticleData>, Throwable>>
}
