package com.evtara.media.articles.repository.impl

import com.evtara.media.articles.model.AcOEmbedResponse
import com.evtara.media.articles.model.OEmbedType
import com.evtara.media.articles.network.AcOEmbedApi
import com.evtara.media.articles.repository.AcOEmbedRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Caches oEmbed responses for 24 hours, keyed by every parameter that changes the result.
 */
@Single
internal class AcOEmbedRepositoryImpl(
    private val oEmbedApi: AcOEmbedApi,
    @Named("OEMBED_DATA_SOURCE") private val oembedDataSource: ExpiringExecutableFlowDataSource<AcOEmbedResponse>
) : AcOEmbedRepository {

    override fun fetchMetaEmbed(
        type: OEmbedType,
        url: String,
        maxWidth: Int
    ): Flow<DataState<AcOEmbedResponse, Throwable>> {
        // The key includes maxWidth, so the same url at another width is fetched and cached
        // separately.
        return oembedDataSource.readValue(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$type-$url-$maxWidth",
                expiredInMilliseconds = 86400000, // 24 hours to milliseconds
                requestType = FlowDataSourceRequest.Type.USE_CACHE
            ) {
                oEmbedApi.fetchMetaOEmbed(
                    type,
                    url,
                    maxWidth
                )
            }
        )
    }

    /**
     * TikTok requests vary only by type and url, so the key leaves out width.
     */
    override fun fetchTiktokEmbed(type: OEmbedType, url: String): Flow<DataState<AcOEmbedResponse, Throwable>> {
        return oembedDataSource.readValue(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$type-$url",
                expiredInMilliseconds = 86400000, // 24 hours to milliseconds
                requestType = FlowDataSourceRequest.Type.USE_CACHE
            ) {
                oEmbedApi.fetchTiktokOEmbed(type, url)
            }
        )
    }

    override fun fetchTwitterEmbed(
        type: OEmbedType,
        url: String,
        isDark: Boolean,
        maxWidth: Int
    ): Flow<DataState<AcOEmbedResponse, Throwable>> {
        // Theme and width both change the rendered embed, so both are in the key.
        return oembedDataSource.readValue(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$type-$url-$isDark-$maxWidth",
                expiredInMilliseconds = 86400000,
                requestType = FlowDataSourceRequest.Type.USE_CACHE
            ) {
                oEmbedApi.fetchTwitterOEmbed(type, url, isDark, maxWidth)
            }
        )
    }

    companion object
}
