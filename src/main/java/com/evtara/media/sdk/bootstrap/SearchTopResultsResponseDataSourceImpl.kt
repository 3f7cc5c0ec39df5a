package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.SearchTopResultsResponseDataSource
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse

/**
 * Binds SearchTopResultsResponseDataSource to the expiring flow base with SearchTopResultsResponse
 * as the item type.
 */
internal class SearchTopResultsResponseDataSourceImpl : ExpiringExecutableFlowDataSource<SearchTopResultsResponse>(),
    SearchTopResultsResponseDataSource
