package com.evtara.media.articles.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * This will contain all the needed queries functions from discoveryApi,
 * that we need to execute from application.
 */
@Single
internal class ArticlesDiscoveryApi(
    private val acApolloClientProvider: AcApolloClientProvider
) {
    /**
     * Emits the cached article, if any, and then further responses as the normalized cache changes
     * for this query. With fetchThrows = true, a failure on the fetch is thrown into the flow
     * rather than emitted as a response, so collectors must catch it.
     */
    fun getArticle(
        brand: String,
        sourceId: String
    ): Flow<ApolloResponse<GetArticleQuery.Data>> =
        acApolloClientProvider
            .apolloClient
            .query(
                query = GetArticleQuery(
                    brand = brand,
                    sourceId = sourceId
                ))
            .watch(
                fetchThrows = true
            )
}
