package com.evtara.media.articles.repository

import com.evtara.media.articles.graphql.fragment.ArticleFields
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 *  Data API for the discovery endpoint
 */
interface AcDiscoveryArticlesRepository {
    /**
     * Wraps the article lookup in a DataState stream, carrying either ArticleFields or the
     * failure.
     */
    fun getArticle(sourceId: String): Flow<DataState<ArticleFields, Throwable>>
}
