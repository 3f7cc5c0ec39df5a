package com.evtara.media.articles.repository.impl

import com.evtara.media.articles.extensions.mapApolloResponse
import com.evtara.media.articles.graphql.ArticlesDiscoveryApi
import com.evtara.media.articles.graphql.GetArticleQuery
import com.evtara.media.articles.graphql.fragment.ArticleFields
import com.evtara.media.articles.repository.AcConfigurationRepository
import com.evtara.media.articles.repository.AcDiscoveryArticlesRepository
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class AcDiscoveryDiscoveryArticlesRepositoryImpl(
    private val articlesApi: ArticlesDiscoveryApi,
    private val configurationRepository: AcConfigurationRepository
) : AcDiscoveryArticlesRepository {

    /**
     * A response with no getArticle maps to null rather than failing here.
     */
    private fun mapArticleFields(data: GetArticleQuery.Data) =
        data.getArticle?.let { getArticle ->
            with(GetArticleQuery.Data.GetArticle) { getArticle.articleFields() }
        }


    /**
     * Read once per call, so a later configuration change only affects later requests.
     */
    private fun getBrandApiCode() = configurationRepository.configuration.value.discoveryApiConfiguration.brandApiCode

    override fun getArticle(sourceId: String): Flow<DataState<ArticleFields, Throwable>> {
        // The brand code is taken when getArticle is called, not when the flow is collected.
        val data = articlesApi.getArticle(getBrandApiCode(), sourceId)
        return data.mapApolloResponse { mapArticleFields(it) }
    }

}
