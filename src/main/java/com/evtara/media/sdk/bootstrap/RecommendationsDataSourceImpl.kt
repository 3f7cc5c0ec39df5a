package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.RecommendationsDataSource
import com.evtara.media.sdk.model.papi.CollectionRecommendations

/**
 * The payload is CollectionRecommendations from the papi model package, not a datacrunch response.
 */
class RecommendationsDataSourceImpl : ExpiringExecutableHotDataSource<CollectionRecommendations>(), RecommendationsDataSource
