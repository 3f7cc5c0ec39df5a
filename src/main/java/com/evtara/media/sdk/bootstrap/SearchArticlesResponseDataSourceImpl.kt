package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.SearchArticlesResponseDataSource
import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.sapi.SearchResponse

/**
 * Article results share the generic SearchResponse wrapper with content results but have a
 * separate binding.
 */
internal class SearchArticlesResponseDataSourceImpl : ExpiringExecutableFlowDataSource<SearchResponse<Article>>(), SearchArticlesResponseDataSource
