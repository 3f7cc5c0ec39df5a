package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.SearchContentsResponseDataSource
import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.SearchResponse

/**
 * Content results share the generic SearchResponse wrapper with article results but have a
 * separate binding.
 */
internal class SearchContentsResponseDataSourceImpl : ExpiringExecutableFlowDataSource<SearchResponse<Content>>(), SearchContentsResponseDataSource
