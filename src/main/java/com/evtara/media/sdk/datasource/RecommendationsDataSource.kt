package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching CollectionRecommendations as an ExpiringValue per request.
 */
interface RecommendationsDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<CollectionRecommendations>, ExpiringValue<CollectionRecommendations>>
