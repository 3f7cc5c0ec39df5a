package com.evtara.media.articles.repository

import com.evtara.media.articles.model.PersonalizedSuggestedArticlesResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

internal interface AcPersonalizedRepository {
    /**
     * The token is passed per call, so callers choose which value to send.
     */
    fun fetchSuggestedArticles(articleId: String, token: String): Flow<DataState<PersonalizedSuggestedArticlesResponse, Throwable>>
}
