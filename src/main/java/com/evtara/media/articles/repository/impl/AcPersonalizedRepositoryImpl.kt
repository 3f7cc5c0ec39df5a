package com.evtara.media.articles.repository.impl

import com.evtara.media.articles.model.PersonalizedSuggestedArticlesResponse
import com.evtara.media.articles.network.PersonalizedApi
import com.evtara.media.articles.repository.AcPersonalizedRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Suggestions are cached per article and token for one minute.
 */
@Single
internal class AcPersonalizedRepositoryImpl(
    private val personalizedApi: PersonalizedApi,
    @Named("PERSONALIZED_DATA_SOURCE") private val personalizedDataSource: ExpiringExecutableFlowDataSource<PersonalizedSuggestedArticlesResponse>
) : AcPersonalizedRepository {

    override fun fetchSuggestedArticles(
        articleId: String,
        token: String
    ): Flow<DataState<PersonalizedSuggestedArticlesResponse, Throwable>> {
        return personalizedDataSource.readValue(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$articleId-$token",
                expiredInMilliseconds = 60000,
                requestType = FlowDataSourceRequest.Type.USE_CACHE
            ) {
                personalizedApi.fetchSuggestedArticles(articleId, token)
            }
        )
    }

    companion object
}
